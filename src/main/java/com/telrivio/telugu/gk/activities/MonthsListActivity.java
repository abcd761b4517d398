/*
 * Shows the month list from the monthslist.json asset under a fixed Telugu heading, and opens
 * MonthsCategeriesListActivity for the tapped month. onCreate shows a banner only when online,
 * then loads and parses the asset; each "categories" entry supplies a name and a desc for one row.
 * A tap stores its index and passes it, with the row's title, to the next screen, and this screen
 * then finishes. Back goes to FirstScreenActivity.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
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

public class MonthsListActivity extends Activity {
    /**
     * Rows in asset order; the tapped index looks up the title directly, which relies on the
     * adapter being built from this same list.
     */
    private final ArrayList<TeluguGKData> lstTeluguGKData = new ArrayList<>();
    private int itemClickPosition = 0;
    //AdView
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Banner Ad from bottom
        mAdView = findViewById(R.id.adViewListAllScreen);
        // The banner stays hidden until the connectivity check passes; when offline, only a toast
        // is shown, and the list still loads from the asset.
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG)
                    .show();
        }
        // A failed read returns null, so both parsing and list binding are skipped.
        String strData = loadJSONFromAsset();
        if (!TextUtils.isEmpty(strData)) {
            parsingJsonData(strData);
        }
        TextView txtListTitle = findViewById(R.id.txtListTitle);
        txtListTitle.setText("కరెంట్ అఫైర్స్");
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("monthslist.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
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
                    // Both name and desc are required in each entry; a missing key throws
                    // JSONException, which stops parsing and leaves the ListView without an
                    // adapter.
                    lstTeluguGKData.add(new TeluguGKData(jo_inside.getString("name"),
                            jo_inside.getString("desc")));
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
                    itemClickNavigation();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void itemClickNavigation() {
        // Only indices 0 through 13 open a month, and a tap on any later row does nothing; for
        // example, tapping row 5 passes that row's title and position 5.
        if (itemClickPosition == 0 || itemClickPosition == 1 || itemClickPosition == 2 ||
                itemClickPosition == 3 || itemClickPosition == 4 || itemClickPosition == 5
                || itemClickPosition == 6 || itemClickPosition == 7 || itemClickPosition == 8
                || itemClickPosition == 9 || itemClickPosition == 10 || itemClickPosition == 11
                || itemClickPosition == 12 || itemClickPosition == 13) {
            Intent intLoad = new Intent(MonthsListActivity.this,
                    MonthsCategeriesListActivity.class);
            intLoad.putExtra("title", lstTeluguGKData.get(itemClickPosition).getTitle());
            intLoad.putExtra("position", itemClickPosition);
            startActivity(intLoad);
            // Finishing here is why the category screen's back handler starts a new instance of
            // this activity rather than returning to it.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a new FirstScreenActivity rather than popping the stack.
        Intent intent = new Intent(MonthsListActivity.this,
                FirstScreenActivity.class);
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
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
