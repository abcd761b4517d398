/*
 * Start screen whose two buttons lead to the GK topic list and the current-affairs months list.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrivio.telugu.gk.R;

/** Opens the GK list or the current-affairs months list; both start this screen again on Back. */
public class FirstScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        findViewById(R.id.btnGK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(GKActivity.class);
            }
        });
        findViewById(R.id.btnCurrentAffairs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(MonthsListActivity.class);
            }
        });
    }

    /**
     * Starts the chosen screen and finishes this one, so this screen leaves the back stack and
     * Back from the target cannot return to it.
     */
    private void open(Class<? extends Activity> screen) {
        startActivity(new Intent(FirstScreenActivity.this, screen));
        finish();
    }
}
