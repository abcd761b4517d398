/*
 * Draws a four-column table for one topic, reading its rows from a JSON asset picked by the list
 * position passed in. onCreate reads title and position from the extras and shows the banner when
 * online, then calls loadJSONFromAsset. That method calls getFileNameByPosition, which returns the
 * asset name and also sets the four header strings, so it must run before addHeaders.
 * parsingJsonData fills tableModelArrayList from the "Info" array and then builds the table,
 * header row first and data rows after. Each row is a TableRow holding a horizontal LinearLayout
 * of four text cells separated by thin black views.
 */
package com.telrivio.telugu.gk.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.model.TableModel;
import com.telrivio.telugu.gk.utils.AppConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableFourColumnsActivity extends Activity {
    /**
     * tl is looked up in parsingJsonData and must be set before addHeaders and addData run; tr is
     * reused as the row currently being built in both methods.
     */
    private TableLayout tl;
    private TableRow tr;
    private TextView companyTV, valueTV;
    private final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();
    /**
     * Set only by getFileNameByPosition; for a position it does not handle they stay null.
     */
    private String header1, header2, header3, header4;
    private String title;
    /**
     * List index from the caller; it selects both the asset file and the header texts.
     */
    private int position;
    private TextView txtTitle;
    //AdView
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        //Banner Ad from bottom
        mAdView = findViewById(R.id.adViewTableScreen);
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG)
                    .show();
        }
        // The extras must carry title and position; only positions 0, 12, 17 and 51 map to a
        // table.
        title =getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        txtTitle = findViewById(R.id.txtTableTitle);
        txtTitle.setText(title);

        String strData = loadJSONFromAsset();
        if (!TextUtils.isEmpty(strData)) {
            parsingJsonData(strData);
        }
    }

    private String loadJSONFromAsset() {
        String json = null;
        try {
            // The asset name comes from getFileNameByPosition, which fills the headers as a side
            // effect; any IOException here returns null, and nothing is drawn.
            InputStream is = getAssets().open(getFileNameByPosition(position));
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

    private String getFileNameByPosition(int position) {
        // Stays empty for any position other than 0, 12, 17 or 51; for example, position 17
        // selects the alkaloids file and its four headers.
        String fileName = "";
        if (position == 0) {//high court
            fileName = "cat51_high_court_table.json";
            header1 = "హైకోర్టు పేరు";
            header2 = "ప్రాదేశిక అధికారం";
            header3 = "ఉన్ననగరం";
            header4 = "బెంచ్\u200cలు";
        } else if (position == 12) {//world math
            fileName = "cat63_world_mathalu.json";
            header1 = "మతం";
            header2 = "స్థాపకులు";
            header3 = "పూజించే ప్రదేశం";
            header4 = "గ్రంధం";
        }else if (position == 17) {//alkaiods
            fileName = "cat68_alkaiods.json";
            header1 = "మొక్క";
            header2 = "ఆల్కలాయిడ్ పేరు";
            header3 = "తయారయ్యే భాగం";
            header4 = "ఉపయోగాలు";
        }else if (position == 51) {//india ladies cms
            fileName = "cat102_india_ladies_cms.json";
            header1 = "పేరు";
            header2 = "పపనిచేసిన రాష్ట్రం";
            header3 = "పార్టీ";
            header4 = "కాలం";
        }
        return fileName;
    }

    private void parsingJsonData(String strData) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(strData);
            // Each Info entry needs col1 to col4 as strings; the first failure throws
            // JSONException, which skips the whole table build, headers included.
            JSONArray m_jArry = obj.getJSONArray("Info");
            if (m_jArry != null) {
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    tableModelArrayList.add(new TableModel(jo_inside.getString("col1"),
                            jo_inside.getString("col2"), jo_inside.getString("col3"),
                            jo_inside.getString("col4")));
                }
            }
            tl = findViewById(R.id.maintable);
            // Headers go in before data, so the header row is the table's first child.
            addHeaders();
            addData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This function add the headers to the table
     **/
    public void addHeaders() {
        /** Create a TableRow dynamically **/
        tr = new TableRow(this);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(R.drawable.border);
        layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Four cells of 24.5 plus three separators of 0.5 give 98 + 1.5 = 99.5 of the 100 weight,
        // so the four columns share the width equally and the last 0.5 stays empty.
        layout.setWeightSum(100);
        /** Creating a TextView to add to the row **/
        TextView slNo = new TextView(this);
        slNo.setText(header1);
        slNo.setTextSize(20);
        slNo.setGravity(Gravity.CENTER);
        slNo.setTextColor(Color.RED);
        slNo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // A width of 0 with a weight lets the LinearLayout size the cell purely from its weight
        // share, regardless of text length.
        slNo.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
        slNo.setPadding(20, 20, 20, 20);
        layout.addView(slNo);

        View v_sep1 = new View(this);
        // The separator uses TableRow.LayoutParams, a subtype of LinearLayout.LayoutParams, so its
        // 0.5 weight still applies inside the LinearLayout and gives about half a percent of the
        // row width.
        v_sep1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
        v_sep1.setBackgroundColor(Color.BLACK);
        layout.addView(v_sep1);

        TextView companyTV = new TextView(this);
        companyTV.setText(header2);
        companyTV.setTextSize(20);
        companyTV.setGravity(Gravity.CENTER);
        companyTV.setTextColor(Color.RED);
        companyTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
        companyTV.setPadding(20, 20, 20, 20);
        companyTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        layout.addView(companyTV);


        View v_sep2 = new View(this);
        v_sep2.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
        v_sep2.setBackgroundColor(Color.BLACK);
        layout.addView(v_sep2);

        TextView countryTV = new TextView(this);
        countryTV.setText(header3);
        countryTV.setTextSize(20);
        countryTV.setGravity(Gravity.CENTER);
        countryTV.setTextColor(Color.RED);
        countryTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
        countryTV.setPadding(20, 20, 20, 20);
        countryTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        layout.addView(countryTV);


        View v_sep3 = new View(this);
        v_sep3.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
        v_sep3.setBackgroundColor(Color.BLACK);
        layout.addView(v_sep3);

        TextView valueTV = new TextView(this);
        valueTV.setText(header4);
        valueTV.setTextSize(20);
        valueTV.setGravity(Gravity.CENTER);
        valueTV.setTextColor(Color.RED);
        valueTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
        valueTV.setPadding(20, 20, 20, 20);
        valueTV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        layout.addView(valueTV);

        // The LinearLayout is the row's only child, so the TableLayout sees a single column, and
        // the visible column widths come from the weights rather than from table column sizing.
        tr.addView(layout);
        /** Add the TableRow to the TableLayout **/
        tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This function add the data to the table
     **/
    public void addData() {
        TextView companyTV, valueTV;
        // Adds one TableRow per parsed entry, in asset order; an empty Info array leaves only the
        // header row.
        for (int i = 0; i < tableModelArrayList.size(); i++) {
            /** Create a TableRow dynamically **/
            tr = new TableRow(this);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);
            tr.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundResource(R.drawable.border);
            layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Unlike the header layout, each data layout also centers its children, so shorter
            // cells sit vertically centered beside taller ones whose text wraps.
            layout.setGravity(Gravity.CENTER);
            layout.setWeightSum(100);
            /** Creating a TextView to add to the row **/
            TextView slNoTV = new TextView(this);
            slNoTV.setText(tableModelArrayList.get(i).getCol1());
            slNoTV.setGravity(Gravity.CENTER);
            slNoTV.setTextSize(18);
            slNoTV.setTextColor(Color.BLACK);
            slNoTV.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
            // Data cells use smaller text (18 against 20), black instead of red and 5 px padding
            // instead of 20, so data rows read lighter than the header.
            slNoTV.setPadding(5, 5, 5, 5);
            layout.addView(slNoTV);

            /** Creating a separator line **/
            View v_sep1 = new View(this);
            v_sep1.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
            v_sep1.setBackgroundColor(Color.BLACK);
            layout.addView(v_sep1);

            /** Creating another textview **/
            companyTV = new TextView(this);
            companyTV.setText(tableModelArrayList.get(i).getCol2());
            companyTV.setGravity(Gravity.CENTER);
            companyTV.setTextSize(18);
            companyTV.setTextColor(Color.BLACK);
            companyTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
            companyTV.setPadding(5, 5, 5, 5);
            layout.addView(companyTV);

            View v_sep2 = new View(this);
            v_sep2.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
            v_sep2.setBackgroundColor(Color.BLACK);
            layout.addView(v_sep2);

            /** Creating another textview **/
            TextView countryTV = new TextView(this);
            countryTV.setText(tableModelArrayList.get(i).getCol3());
            countryTV.setGravity(Gravity.CENTER);
            countryTV.setTextSize(18);
            countryTV.setTextColor(Color.BLACK);
            countryTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
            countryTV.setPadding(5, 5, 5, 5);
            layout.addView(countryTV);

            View v_sep3 = new View(this);
            v_sep3.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
            v_sep3.setBackgroundColor(Color.BLACK);
            layout.addView(v_sep3);

            /** Creating another textview **/
            valueTV = new TextView(this);
            valueTV.setText(tableModelArrayList.get(i).getCol4());
            valueTV.setGravity(Gravity.CENTER);
            valueTV.setTextSize(18);
            valueTV.setTextColor(Color.BLACK);
            valueTV.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 24.5f));
            valueTV.setPadding(5, 5, 5, 5);
            layout.addView(valueTV);

            tr.addView(layout);
            /** Add the TableRow to the TableLayout **/
            tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        }
    }

    @Override
    public void onBackPressed() {
        Intent loadIntent = new Intent(TableFourColumnsActivity.this,
                GKActivity.class);
        // CLEAR_TOP removes any activities above an existing GKActivity in the task, so repeated
        // back presses do not pile up copies; this screen then finishes.
        loadIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loadIntent);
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
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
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
