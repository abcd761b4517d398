package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.TeluguGKApp;

public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Waits a fixed 5000 ms before trying the app-open ad, regardless of how long startup
        // takes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Application application = getApplication();
                // If the application is not an instance of TeluguGKApp, log an error message and
                // start the next screen without showing the app open ad.
                if (!(application instanceof TeluguGKApp)) {
                    Log.e("LOG_TAG", "Failed to cast application to MyApplication.");
                    startMainActivity();
                    return;
                }
                // Show the app open ad.
                ((TeluguGKApp) application)
                        .showAdIfAvailable(
                                SplashActivity.this,
                                new TeluguGKApp.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        // Navigation happens only through this callback, so the
                                        // first screen opens only once the listener is called.
                                        startMainActivity();
                                    }
                                });
            }
        }, 5000);
    }

    private void startMainActivity() {
        Intent intent = new Intent(SplashActivity.this, FirstScreenActivity.class);
        startActivity(intent);
        // Finishing keeps Back from returning to the splash screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends drops the pending start of the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
