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
    private final ArrayList<TeluguGKData> lstTeluguJokes = new ArrayList<>();
    /**
     * Position of the last tapped row, kept so navigation can run after the interstitial is
     * dismissed.
     */
    private int itClPo = 0;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAdView = (AdView) findViewById(R.id.adViewListAllScreen);
        mAdView.setVisibility(View.GONE);
        if(AppConstants.IsNetConnected(GKActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
            // The interstitial is only requested when online; offline the field stays null and
            // taps navigate directly.
            loadAd();
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(GKActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        final String json = loadJSONFromAsset();
        if (!TextUtils.isEmpty(json))
            parsingJsonData(json);

        TextView txtListTitle = (TextView) findViewById(R.id.txtListTitle);
        txtListTitle.setText("GK");
    }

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

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Navigation runs only after the user closes the ad, so the tapped
                                // item opens behind it.
                                itemClickNaviagtion();
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Preload the next interstitial so the following tap can show one.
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
                                itemClickNaviagtion();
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
                        // Leaving the field null makes later taps skip straight to navigation.
                        mInterstitialAd = null;

                        // The formatted message is built but never logged or stored.
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("categories.json");

            // available() is taken as the whole asset size; a single read() may also return fewer
            // bytes than requested, which would leave trailing zero bytes in the string.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null makes onCreate skip parsing, leaving the list empty with no adapter
            // set.
            return null;
        }
        return json;
    }

    private void parsingJsonData(String jsonInput) {
        try {
            JSONObject obj = new JSONObject(jsonInput);
            // getJSONArray throws when "category" is missing, so the null check below never fails;
            // the exception skips setting the adapter.
            JSONArray jsonArray = obj.getJSONArray("category");

            if(jsonArray!=null){
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject joCategory = jsonArray.getJSONObject(i);

                    // Each entry needs both "name" and "desc"; a missing key aborts the whole
                    // parse and drops later entries.
                    lstTeluguJokes.add(new TeluguGKData(joCategory.getString("name"),
                            joCategory.getString("desc")));
                }
            }

            ListView lst = (ListView) findViewById(R.id.listscreen);
            // The adapter holds the same list, so row positions equal indices into lstTeluguJokes.
            lst.setAdapter(new ListViewAdapter(this, R.layout.item_list, lstTeluguJokes));
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Saved before any ad is shown because the dismiss callback reads it later.
                    itClPo = position;
                    if(AppConstants.IsNetConnected(GKActivity.this)) {
                        // Offline the interstitial is never shown, even if one was loaded earlier.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(GKActivity.this);
                        } else {
                            itemClickNaviagtion();
                        }
                    }else{
                        itemClickNaviagtion();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void itemClickNaviagtion(){
        // The hard-coded positions map rows of categories.json to screens; reordering or inserting
        // entries in that file changes which screen each row opens.
        if (itClPo == 9 || itClPo == 29 || itClPo == 61 ||
                itClPo == 62 || itClPo == 63 || itClPo == 64 ||
                itClPo == 65 || itClPo == 66 || itClPo == 67 ||
                itClPo == 68 || itClPo == 69 || itClPo == 70 ||
                itClPo == 71){

                Bundle bundle = new Bundle();
                bundle.putInt("CURRENT_POSITION", itClPo);
                // The whole list is passed so DetailActivity2 can index it with CURRENT_POSITION.
                bundle.putParcelableArrayList("DATA_LIST",lstTeluguJokes);

                Intent intent = new Intent(GKActivity.this, DetailActivity2.class);
                intent.putExtras(bundle);
                startActivity(intent);
        }else if (itClPo == 0 || itClPo == 12 ||
                itClPo == 17 || itClPo == 51){

                Intent intent = new Intent(GKActivity.this, TableFourColumnsActivity.class);
                // Each table screen receives the title plus the raw position, which it presumably
                // uses to pick its own content.
                intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
                intent.putExtra("position", itClPo);
                startActivity(intent);
        } else if (itClPo == 1 || itClPo == 2 || itClPo == 4 ||
                itClPo == 5 || itClPo == 7 || itClPo == 8 ||
                itClPo == 10 || itClPo == 11 || itClPo == 13 ||
                itClPo == 14 || itClPo == 15 || itClPo == 16 ||
                itClPo == 18 || itClPo == 22 || itClPo == 23 ||
                itClPo == 24 || itClPo == 25 || itClPo == 26 ||
                itClPo == 27 || itClPo == 30 || itClPo == 31 ||
                itClPo == 32 || itClPo == 33 || itClPo == 34 ||
                itClPo == 35 || itClPo == 36 || itClPo == 37 ||
                itClPo == 39 || itClPo == 40 || itClPo == 41 ||
                itClPo == 42 || itClPo == 43 || itClPo == 48 ||
                itClPo == 52 || itClPo == 53 || itClPo == 54 ||
                itClPo == 55 || itClPo == 56 || itClPo == 57 ||
                itClPo == 58 || itClPo == 59 || itClPo == 60){

            Intent intent = new Intent(GKActivity.this, GKTableActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if (itClPo == 3 || itClPo == 6 ||
                itClPo == 28 || itClPo == 38 || itClPo == 46 ||
                itClPo == 47 || itClPo == 49 || itClPo == 50){

            Intent intent = new Intent(GKActivity.this, TableThreeColumnsActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if(itClPo == 19){
            Intent intent = new Intent(GKActivity.this, VitaminssActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if(itClPo == 20){
            Intent intent = new Intent(GKActivity.this, GrandhuluActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if(itClPo == 21){
            Intent intent = new Intent(GKActivity.this, BloodGroupsActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if(itClPo == 44){
            Intent intent = new Intent(GKActivity.this, ManuvuluBactiriaVyadhuluActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        } else if(itClPo == 45){
            Intent intent = new Intent(GKActivity.this, ManavuluSiliendrayaluvyadhuluActivity.class);
            intent.putExtra("title", lstTeluguJokes.get(itClPo).getTitle());
            intent.putExtra("position", itClPo);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts FirstScreenActivity and finishes this one instead of popping the
        // stack.
        Intent intent = new Intent(GKActivity.this, FirstScreenActivity.class);
        startActivity(intent);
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
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Dropping the reference only; the ad itself has no destroy call here.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        super.onDestroy();
    }
}
