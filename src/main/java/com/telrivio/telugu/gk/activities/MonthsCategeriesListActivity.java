/*
 * Lists the categories read from a bundled JSON asset for the month chosen on the previous screen,
 * and opens the tapped category on ListScreenWithTwoLinesActivity. onCreate reads the month's
 * title and position from the intent extras. When online, it shows the banner and preloads an
 * interstitial, then parses the asset into lstTeluguGKData and binds that list to the ListView. A
 * tap stores its index in itemClickPosition and then either shows the preloaded interstitial or
 * navigates at once; after an ad, the dismiss or show-failure callback does the navigation. The
 * category asset is the same for every month, so the month reaches the next screen only through
 * the title and position extras.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.adapter.ListViewAdapter;
import com.telrivio.telugu.gk.model.TeluguGKData;
import com.telrivio.telugu.gk.utils.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthsCategeriesListActivity extends Activity {
    /**
     * Holds one entry per category in asset order; the adapter and itemClickNavigation both index
     * into it, so its order must stay fixed once the list is bound.
     */
    private final ArrayList<TeluguGKData> lstTeluguGKData = new ArrayList<>();
    /**
     * Written on every tap before any ad is shown, because navigation may run later from an ad
     * callback, which has no access to the tap's position argument and reads it from here.
     */
    private int itemClickPosition = 0;
    /**
     * Month title and month index received from MonthsListActivity; both are passed on unchanged
     * as monthtitle and monthposition.
     */
    private String title;
    private int position;
    //AdView
    private AdView mAdView;
    //intrestial ad
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The extras must be present, under the key names that MonthsListActivity puts.
        title = getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        //Banner Ad from bottom
        mAdView = findViewById(R.id.adViewListAllScreen);
        // The banner starts hidden and is shown only when the connectivity check passes; the
        // interstitial is preloaded only in that case, so taps made while it was offline at
        // creation always navigate directly.
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
            loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG)
                    .show();
        }
        // A null or empty result from a failed asset read skips parsing, which leaves the list
        // with no adapter and no click listener.
        String strData = loadJSONFromAsset();
        if (!TextUtils.isEmpty(strData)) {
            parsingJsonData(strData);
        }
        TextView txtListTitle = findViewById(R.id.txtListTitle);
        txtListTitle.setText(title);
    }
//pre loading ad
    private void loadAd() {
        // Loads one interstitial asynchronously; on success it is kept in mInterstitialAd together
        // with callbacks that carry out the pending navigation once the ad closes or fails to
        // show.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_add),
                AppConstants.addRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Navigation waits until this point, so the tapped
                                        // category opens only after the user closes the ad.
                                        itemClickNavigation();
                                        // Cleared so that a later tap cannot reuse an ad that has
                                        // already been shown and instead falls back to direct
                                        // navigation until another ad loads.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Requests the next interstitial, though
                                        // itemClickNavigation has already called finish() on this
                                        // activity.
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show still opens the tapped category.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad failed to show.");
                                        itemClickNavigation();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // With no ad held, the click listener navigates immediately on every tap.
                        mInterstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage());
                    }
                });
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("monthscategorieslist.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Any read failure yields null, which onCreate treats the same as an empty file.
            return null;
        }
        return json;
    }

    private void parsingJsonData(String strData) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(strData);
            JSONArray m_jArry = obj.getJSONArray("categories");
            if (m_jArry != null) {
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    // Only the name field is read; every category gets an empty description.
                    lstTeluguGKData.add(new TeluguGKData(jo_inside.getString("name"), ""));
                }
            }
            ListView lv = findViewById(R.id.listscreen);
            ListViewAdapter adapter = new ListViewAdapter(this, R.layout.item_list,
                    lstTeluguGKData);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    itemClickPosition = position;
                    if (AppConstants.IsNetConnected(MonthsCategeriesListActivity.this)) {
                        // With a loaded ad, navigation waits for the ad's dismiss or show-failure
                        // callback; with no ad, or when offline, the tap navigates immediately.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MonthsCategeriesListActivity.this);
                        } else {
                            itemClickNavigation();
                        }
                    } else {
                        itemClickNavigation();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void itemClickNavigation() {
        Intent intLoad = new Intent(MonthsCategeriesListActivity.this,
                ListScreenWithTwoLinesActivity.class);
        // Carries both the month (title and position) and the tapped category (title and index),
        // so the next screen can pick its data.
        intLoad.putExtra("monthtitle", title);
        // itemClickPosition indexes lstTeluguGKData directly; this matches because the adapter is
        // built from the same list in the same order.
        intLoad.putExtra("categorytitle", lstTeluguGKData.get(itemClickPosition).getTitle());
        intLoad.putExtra("categoryposition", itemClickPosition);
        intLoad.putExtra("monthposition", position);
        startActivity(intLoad);
        // finish() drops this screen from the back stack.
        finish();
    }

    @Override
    public void onPause() {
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
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back starts a new MonthsListActivity instead of popping the stack, since that screen
        // finished itself when it opened this one.
        Intent intent = new Intent(MonthsCategeriesListActivity.this,
                MonthsListActivity.class);
        startActivity(intent);
        finish();
    }
}
