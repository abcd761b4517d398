/*
 * Shows one entry of a list passed in by the launching screen: its title in a TextView, and its
 * description as HTML in a WebView using a font from the app's assets. The list and the chosen
 * index arrive as intent extras. A banner ad loads only when AppConstants reports a connection,
 * and it is paused, resumed and destroyed along with the activity. Back leads to GKActivity.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.model.TeluguGKData;
import com.telrivio.telugu.gk.utils.AppConstants;

import java.util.ArrayList;

public class DetailActivity2 extends Activity {
    private AdView mAdView;
    private int currentPosition;
    /**
     * Static, so it outlives the activity instance: when a launch carries no extras, the list from
     * the previous launch is still used.
     */
    private static ArrayList<TeluguGKData> data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The banner starts hidden and is shown only after the connection check passes.
        mAdView = findViewById(R.id.detailsAdView99999);
        mAdView.setVisibility(View.GONE);
        if(AppConstants.IsNetConnected(DetailActivity2.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(DetailActivity2.this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt gives 0 when the key is absent, so the first entry is the default; the index
            // must be below data.size() or get throws.
            currentPosition = extras.getInt("CURRENT_POSITION");
            data =extras.getParcelableArrayList("DATA_LIST");
        }

        // With no list or an empty list, the views keep their layout content and nothing is
        // loaded.
        if(data!=null && data.size()>0) {
            TextView textView = findViewById(R.id.text2);
            textView.setText(data.get(currentPosition).getTitle());

            WebView webView = findViewById(R.id.WebView);
            // disable long press on the WebView
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no selection or context menu
                    // starts.
                    return true;
                }
            });
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);

            webView.getSettings();

            webView.setBackgroundColor(Color.TRANSPARENT);
            String mimeType = "text/html";
            String encoding = "UTF-8";
            String htmlText = data.get(currentPosition).getDesc();
            final String myFont = "MyFont";
            String style = "<html><head>" + "<style type=\"text/css\">@font-face {" +
                            "font-family: " + myFont + ";" +
                            "src: url(\"file:///android_asset/font/gautami.ttf\")" +
                            "}" +
                            "body {" +
                            "font-family: " + myFont + ";" +
                            "font-size: large;" +
                            "text-align: justify;" +
                            "color: #000;" +
                            " background-color: #fff;" +
                            "}</style>" +
                            "</head><body style='margin:0;padding:10;'>" +
                            htmlText + "</body></html>";
            // The page string is declared UTF-8, so non-ASCII text in the description is decoded
            // correctly.
            webView.loadDataWithBaseURL(null, style, mimeType, encoding, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a fresh GKActivity in place of the one below it in the back stack.
        Intent intent = new Intent(DetailActivity2.this, GKActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
