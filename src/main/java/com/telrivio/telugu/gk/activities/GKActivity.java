/*
 * Reads a category list from the categories.json asset into TeluguGKData items, shows them in a
 * ListView, and on a tap opens the screen that matches the tapped row's position. When
 * AppConstants reports a connection, it loads a banner and an interstitial. A tap then shows the
 * interstitial first if one is ready, and the screen opens only after the ad is dismissed or fails
 * to show. The tapped position is kept in a field so the list listener and the ad callbacks share
 * it, and each dismissed or failed interstitial triggers the next load. Back opens
 * FirstScreenActivity and closes this one.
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

public class GKActivity extends Activity {
    /**
     * Filled once by parsingJsonData and passed as is to the adapter and to DetailActivity2's
     * extras. It stays empty if the asset cannot be read.
     */
    private final ArrayList<TeluguGKData> lstTeluguGKData = new ArrayList<>();
    /**
     * Row of the last tap. It is read by itemClickNavigation, which may run from an ad callback
     * long after the tap handler has returned.
     */
    private int itemClickPosition = 0;
    private AdView mAdView;
    /**
     * Null until a load succeeds, and null again after the ad is shown or fails to show, so a
     * non-null value means an ad is ready.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adViewListAllScreen);
        mAdView.setVisibility(View.GONE);
        // Both ad requests are made only with a connection. Offline, only a toast is shown, and
        // taps navigate straight away.
        if(AppConstants.IsNetConnected(GKActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
            loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(GKActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        // A null or empty result from a failed read skips parsing, which leaves the list view with
        // no adapter and no tap handler.
        final String json = loadJSONFromAsset();
        if (!TextUtils.isEmpty(json))
            parsingJsonData(json);

        TextView txtListTitle = findViewById(R.id.txtListTitle);
        txtListTitle.setText("GK");
    }

    /**
     * Requests one interstitial. On success, the ad is stored with a callback that navigates for
     * the pending tap and then requests the next ad. A failed load leaves the field null and makes
     * no new request, so later taps navigate directly.
     */
    private void loadAd(){
        //Interstitial
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_add), AppConstants.addRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");

                        // The callback is attached before the ad can be shown, because a tap shows
                        // the ad only once mInterstitialAd is non-null.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Navigation waits for dismissal, so the chosen screen opens after
                                // the ad closes.
                                itemClickNavigation();
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Requesting again here keeps an ad ready for the next tap.
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                // The tap still opens its screen, and the next ad is requested.
                                itemClickNavigation();
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the field makes taps fall back to direct navigation.
                        mInterstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    /**
     * Sizes one buffer from available(), fills it with a single read and decodes it as UTF-8. Any
     * IOException returns null.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("categories.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            // Returning null makes onCreate skip parsing.
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Builds one TeluguGKData per element of the top-level "category" array from its "name" and
     * "desc" strings, then binds the list and its tap handler. A missing key or a non-object
     * element throws JSONException. That stops the loop with the earlier items kept, and the
     * adapter is never set.
     */
    private void parsingJsonData(String jsonInput) {
        try {
            JSONObject obj = new JSONObject(jsonInput);
            JSONArray jsonArray = obj.getJSONArray("category");

            if(jsonArray!=null){
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject joCategory = jsonArray.getJSONObject(i);

                    lstTeluguGKData.add(new TeluguGKData(joCategory.getString("name"),
                            joCategory.getString("desc")));
                }
            }

            ListView lst = findViewById(R.id.listscreen);
            // The adapter holds the same list, so row positions equal indices into lstTeluguGKData.
            lst.setAdapter(new ListViewAdapter(this, R.layout.item_list, lstTeluguGKData));
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Stored before any ad is shown, since the dismissal callback reads the
                    // position from this field.
                    itemClickPosition = position;
                    if(AppConstants.IsNetConnected(GKActivity.this)) {
                        // With no ad ready, the tap navigates at once instead of waiting for a
                        // load.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(GKActivity.this);
                        } else {
                            itemClickNavigation();
                        }
                    }else{
                        // Offline, ads are skipped even if one was loaded earlier.
                        itemClickNavigation();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored row position to a target screen through fixed sets of positions, checked in
     * order, and the first match wins. For example, position 12 falls in the second set and opens
     * TableFourColumnsActivity with that row's title and 12 as "position", while position 9 opens
     * DetailActivity2 with the whole list. Positions 0 to 71 each match one branch; 72 or above
     * starts nothing.
     */
    private void itemClickNavigation(){
        if (itemClickPosition == 9 || itemClickPosition == 29 || itemClickPosition == 61 ||
                itemClickPosition == 62 || itemClickPosition == 63 || itemClickPosition == 64 ||
                itemClickPosition == 65 || itemClickPosition == 66 || itemClickPosition == 67 ||
                itemClickPosition == 68 || itemClickPosition == 69 || itemClickPosition == 70 ||
                itemClickPosition == 71){

                Bundle bundle = new Bundle();
                bundle.putInt("CURRENT_POSITION", itemClickPosition);
                // DetailActivity2 gets the whole list plus the index and picks the entry itself,
                // unlike the other screens, which get only a title and a position.
                bundle.putParcelableArrayList("DATA_LIST",lstTeluguGKData);

                Intent intent = new Intent(GKActivity.this, DetailActivity2.class);
                intent.putExtras(bundle);
                startActivity(intent);
        }else if (itemClickPosition == 0 || itemClickPosition == 12 ||
                itemClickPosition == 17 || itemClickPosition == 51){

                Intent intent = new Intent(GKActivity.this, TableFourColumnsActivity.class);
                // get(itemClickPosition) succeeds because the position comes from an adapter over
                // this same list.
                intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
                intent.putExtra("position", itemClickPosition);
                startActivity(intent);
        } else if (itemClickPosition == 1 || itemClickPosition == 2 || itemClickPosition == 4 ||
                itemClickPosition == 5 || itemClickPosition == 7 || itemClickPosition == 8 ||
                itemClickPosition == 10 || itemClickPosition == 11 || itemClickPosition == 13 ||
                itemClickPosition == 14 || itemClickPosition == 15 || itemClickPosition == 16 ||
                itemClickPosition == 18 || itemClickPosition == 22 || itemClickPosition == 23 ||
                itemClickPosition == 24 || itemClickPosition == 25 || itemClickPosition == 26 ||
                itemClickPosition == 27 || itemClickPosition == 30 || itemClickPosition == 31 ||
                itemClickPosition == 32 || itemClickPosition == 33 || itemClickPosition == 34 ||
                itemClickPosition == 35 || itemClickPosition == 36 || itemClickPosition == 37 ||
                itemClickPosition == 39 || itemClickPosition == 40 || itemClickPosition == 41 ||
                itemClickPosition == 42 || itemClickPosition == 43 || itemClickPosition == 48 ||
                itemClickPosition == 52 || itemClickPosition == 53 || itemClickPosition == 54 ||
                itemClickPosition == 55 || itemClickPosition == 56 || itemClickPosition == 57 ||
                itemClickPosition == 58 || itemClickPosition == 59 || itemClickPosition == 60){

            Intent intent = new Intent(GKActivity.this, GKTableActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if (itemClickPosition == 3 || itemClickPosition == 6 ||
                itemClickPosition == 28 || itemClickPosition == 38 || itemClickPosition == 46 ||
                itemClickPosition == 47 || itemClickPosition == 49 || itemClickPosition == 50){

            Intent intent = new Intent(GKActivity.this, TableThreeColumnsActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if(itemClickPosition == 19){
            Intent intent = new Intent(GKActivity.this, VitaminssActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if(itemClickPosition == 20){
            Intent intent = new Intent(GKActivity.this, GrandhuluActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if(itemClickPosition == 21){
            Intent intent = new Intent(GKActivity.this, BloodGroupsActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if(itemClickPosition == 44){
            Intent intent = new Intent(GKActivity.this, ManuvuluBactiriaVyadhuluActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        } else if(itemClickPosition == 45){
            Intent intent = new Intent(GKActivity.this, ManavuluSiliendrayaluvyadhuluActivity.class);
            intent.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intent.putExtra("position", itemClickPosition);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Starts FirstScreenActivity without flags and finishes this activity, so it is removed
        // from the back stack.
        Intent intent = new Intent(GKActivity.this, FirstScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded to the banner around the activity's own calls.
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
        // Dropping the reference lets the loaded interstitial be released with the activity.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onDestroy();
    }
}
