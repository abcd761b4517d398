/*
 * Shows one month's current-affairs entries for one category as a two-line list, with a banner ad
 * above it. onCreate reads the month and category positions from the launching intent and maps the
 * month position to a JSON file in the app's assets. It reads that file whole into a string, picks
 * the category's array, and builds a TwoLinesListViewAdapter from each entry's title and desc. The
 * ad view is paused, resumed and destroyed along with the activity, and Back reopens that month's
 * category list.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.adapter.TwoLinesListViewAdapter;
import com.telrivio.telugu.gk.model.TeluguGKData;
import com.telrivio.telugu.gk.utils.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListScreenWithTwoLinesActivity extends Activity {

    /**
     * Appended to only by parsingJsonData, without clearing first; the adapter is handed this same
     * list.
     */
    private final ArrayList<TeluguGKData> lstTeluguGKData = new ArrayList<>();
    private AdView mAdView;
    private String monthtitle, categorytitle;
    private int categoryposition, monthposition;
    private TextView item_label1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listscreen_with_two_columns);
        mAdView = findViewById(R.id.adViewListAllScreen1twocolumns);
        // The ad is loaded only when a connection is detected, but the list still loads either way
        // because its data comes from local assets.
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        // The launching intent must carry extras; Bundle.getInt returns 0 for a missing position
        // key, which selects the first month or category.
        monthtitle = getIntent().getExtras().getString("monthtitle");
        categorytitle = getIntent().getExtras().getString("categorytitle");
        categoryposition = getIntent().getExtras().getInt("categoryposition");
        monthposition = getIntent().getExtras().getInt("monthposition");

        item_label1 = findViewById(R.id.item_label1);
        item_label1.setText(monthtitle + " - " + categorytitle);
        // TextUtils.isEmpty also covers the null returned on a read failure, so parsing is skipped
        // and the views stay as the layout defines them.
        String json = loadJSONFromAsset();
        if (!TextUtils.isEmpty(json)) {
            parsingJsonData(json);
        }
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {

            // The whole asset is read into one buffer sized by available() and then decoded as
            // UTF-8.
            InputStream is = getAssets().open(getFileNameByPosition());

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers treat null as "no data".
            return null;
        }
        return json;
    }


    /**
     * Position 0 is the newest month, and each higher position goes one month earlier: position 3
     * gives 2022_8_august.json and position 11 gives 2021_12_dec.json. Any position outside 0 to
     * 11 returns null.
     */
    private String getFileNameByPosition() {
        String filename = null;
        switch (monthposition) {
            case 0:
                filename = "2022_11_nov.json";
                break;
            case 1:
                filename = "2022_10_oct.json";
                break;
            case 2:
                filename = "2022_9_sep.json";
                break;
            case 3:
                filename = "2022_8_august.json";
                break;
            case 4:
                filename = "2022_7_july.json";
                break;
            case 5:
                filename = "2022_6_june.json";
                break;
            case 6:
                filename = "2022_5_may.json";
                break;
            case 7:
                filename = "2022_4_april.json";
                break;
            case 8:
                filename = "2022_3_march.json";
                break;
            case 9:
                filename = "2022_2_feb.json";
                break;
            case 10:
                filename = "2022_1_jan.json";
                break;
            case 11:
                filename = "2021_12_dec.json";
                break;
        }
        return filename;
    }

    private void parsingJsonData(String json) {

        try {
            JSONArray jsonObjectTitle;
            // Every month file is read under the same top-level key "jan"; if that key is absent,
            // getJSONObject throws and the catch below leaves the list unfilled.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("jan");
            // Category positions 0 to 8 select an array key, and the keys must match the asset
            // spelling exactly, e.g. "finanace". Any other position gives null, which shows the
            // empty text instead.
            if (categoryposition == 0) { //International
                jsonObjectTitle = jsonObject.getJSONArray("international");
            } else if (categoryposition == 1) { //National
                jsonObjectTitle = jsonObject.getJSONArray("national");
            } else if (categoryposition == 2) { //States
                jsonObjectTitle = jsonObject.getJSONArray("states");
            } else if (categoryposition == 3) { //Finanace
                jsonObjectTitle = jsonObject.getJSONArray("finanace");
            } else if (categoryposition == 4) { //indiaworld
                jsonObjectTitle = jsonObject.getJSONArray("indiaworld");
            } else if (categoryposition == 5) { //sciencetechnology
                jsonObjectTitle = jsonObject.getJSONArray("sciencetechnology");
            } else if (categoryposition == 6) { //awards
                jsonObjectTitle = jsonObject.getJSONArray("awards");
            } else if (categoryposition == 7) { //sports
                jsonObjectTitle = jsonObject.getJSONArray("sports");
            } else if (categoryposition == 8) { //Persons
                jsonObjectTitle = jsonObject.getJSONArray("persons");
            } else {
                jsonObjectTitle = null;
            }
            ListView listView = findViewById(R.id.listscreen1);
            TextView emptyText = findViewById(R.id.emptyText);
            // A missing or zero-length array hides the list and shows emptyText, so an empty
            // category is not left as a blank screen.
            if (jsonObjectTitle != null && jsonObjectTitle.length() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                for (int index = 0; index < jsonObjectTitle.length(); index++) {
                    JSONObject jsonobject = jsonObjectTitle.getJSONObject(index);
                    // getString throws if an entry lacks title or desc. Because the adapter is
                    // attached only after the loop, entries already added are then never shown.
                    String title = jsonobject.getString("title");
                    String desc = jsonobject.getString("desc");
                    lstTeluguGKData.add(new TeluguGKData(title, desc));
                }
                if (lstTeluguGKData != null && lstTeluguGKData.size() > 0) {
                    TwoLinesListViewAdapter adapter = new TwoLinesListViewAdapter(ListScreenWithTwoLinesActivity.this, R.layout.list_item_two_lines, lstTeluguGKData);
                    listView.setAdapter(adapter);
                    // Rows are display-only; no item click handling is attached.
                    listView.setOnItemClickListener(null);
                }
            } else {
                listView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException ex) {
            // Parse errors are only logged, and any visibility already set above is kept.
            ex.printStackTrace();
        }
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
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop this screen: it starts MonthsCategeriesListActivity with the
        // month under the keys "title" and "position", then finishes this activity so it is not
        // kept behind.
        Intent intent = new Intent(this, MonthsCategeriesListActivity.class);
        intent.putExtra("title", monthtitle);
        intent.putExtra("position", monthposition);
        startActivity(intent);
        finish();
    }
}
