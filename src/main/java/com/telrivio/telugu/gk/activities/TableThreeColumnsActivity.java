/*
 * Shows a three-column reference table. onCreate reads the "title" and "position" extras and maps
 * the position to a bundled JSON asset and three column headers. It then parses the asset's "Info"
 * array into TableModel rows and builds a header row followed by one row per model inside the
 * layout's TableLayout. getFileNameByPosition sets the header fields as a side effect, so it must
 * run (via loadJSONFromAsset) before addHeaders reads them. A banner ad loads only when
 * AppConstants reports a connection, and the lifecycle overrides forward pause, resume and destroy
 * to it.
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

public class TableThreeColumnsActivity extends Activity{

    /**
     * Table container, looked up only inside parsingJsonData, so addHeaders and addData depend on
     * being called from there after that lookup.
     */
    private TableLayout tl;
    /**
     * Shared row reference; addHeaders and every addData iteration overwrite it with a fresh row
     * before filling and attaching it.
     */
    private TableRow tr;
    private TextView txtTitle;
    /**
     * Parsed rows in the order they appear in the asset; the list is only appended to, never
     * cleared.
     */
    private final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();
    private String title;
    private int position;
    /**
     * Set only by getFileNameByPosition; they stay null when the position has no mapping.
     */
    private String header1, header2, header3;
    private AdView mAdView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        mAdView = findViewById(R.id.adViewTableScreen);
        // Hidden first so the banner only becomes visible on the connected branch.
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(TableThreeColumnsActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.addRequest());
        }else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(TableThreeColumnsActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        // The launching intent must carry extras; a missing "position" key makes getInt return 0,
        // which has no file mapping below.
        title = getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        txtTitle = findViewById(R.id.txtTableTitle);
        txtTitle.setText(title);
        // loadJSONFromAsset returns null when the asset can't be read; isEmpty treats null and ""
        // alike, so in either case no rows and no headers are built and only the title shows.
        String data = loadJSONFromAsset();
        if (!TextUtils.isEmpty(data)) {
            parsingJsonData(data);
        }
    }

    private String  loadJSONFromAsset() {
        String json = null;
        try {
            // Choosing the file name here is also what fills header1 to header3 for the header
            // row.
            InputStream is = getAssets().open(getFileNameByPosition(position));
            int size = is.available();
            // The buffer is sized from available() and filled by one read call before the bytes
            // are decoded as UTF-8.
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

    /**
     * Maps a list position to an asset file and its three header labels; only positions 3, 6, 28,
     * 38, 46, 47, 49 and 50 are mapped. For example, position 28 returns "cat79_ganulu.json" with
     * its three Telugu headers, while position 4 returns null and leaves the headers unchanged.
     */
    private String getFileNameByPosition(int position) {
        String fileName = null;
        if (position==3) {
            fileName = "cat54_mukyamina_kamitilu.json";
            header1 = "కమిటీ";
            header2 = "అధ్యక్షుడు లేదా చైర్మన్";
            header3 = "కమిటీ ఏర్పాటు ఉద్దేశం";
        }else if (position==6){
            fileName = "cat57_india_parisramika_nagaralu.json";
            header1 = "ప్రాంతం";
            header2 = "రాష్ట్రం";
            header3 = "ప్రసిద్ధి చెందిన పరిశ్రమ";
        }else if (position==28){
            fileName = "cat79_ganulu.json";
            header1 = "గనులు";
            header2 = "ఖనిజం";
            header3 = "రాష్ట్రం";
        }else if (position==38){
            fileName = "cat89_india_jalapathalu.json";
            header1 = "జలపాతం";
            header2 = "నది";
            header3 = "ప్రాంతం";
        }else if (position==46){
            fileName = "cat97_mokkalu_vyadhulu.json";
            header1 = "వ్యాధి";
            header2 = "వ్యాధి కారకం";
            header3 = "వ్యాధికి గురయ్యే మొక్కలు";
        }else if (position==47){
            fileName = "cat98_airpolution_adharalu_kalushyapadhardhalu_prabhavalu.json";
            header1 = "ఆధారం";
            header2 = "కాలుష్య పదార్థాలు";
            header3 = "ప్రభావాలు";
        }else if (position==49){
            fileName = "cat100_vividhajivulu_swasendhriyalu_swasacriyalu.json";
            header1 = "జీవులు";
            header2 = "శ్వాసేంద్రియాలు";
            header3 = "శ్వాసక్రియ";
        }else if (position==50){
            fileName = "cat101_indian_scientists_krushi.json";
            header1 = "శాస్త్రవేత్త";
            header2 = "పరిశోధన";
            header3 = "గౌరవ పురస్కారాలు";
        }

        return fileName;
    }
    private void parsingJsonData(String data){
        try {
            //getting the whole json object from the json file
            JSONObject obj = new JSONObject(data);
            //we have the array named Info inside the object
            //so here we are getting that Info
            JSONArray infoArray = obj.getJSONArray("Info");
            // Every element must hold string keys col1, col2 and col3; a missing key makes
            // getString throw, which ends the loop and skips both addHeaders and addData, though
            // rows parsed before it stay in the list.
            if (infoArray!=null) {
                for (int i=0;i<infoArray.length();i++){
                    JSONObject tableObj = infoArray.getJSONObject(i);
                    String col1 = tableObj.getString("col1");
                    String col2 = tableObj.getString("col2");
                    String col3 = tableObj.getString("col3");
                    TableModel tableModel = new TableModel(col1, col2, col3);
                    tableModelArrayList.add(tableModel);
                }
            }
            // The table is located only here, after parsing, so the header and data rows are
            // attached in one pass.
            tl = findViewById(R.id.maintable);

            // Headers go first so they form the table's top row, above the data rows in asset
            // order.
            addHeaders();
            addData();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addHeaders(){
        /** Create a TableRow dynamically **/
        tr = new TableRow(this);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        // Each row wraps its cells in a horizontal LinearLayout with a weight sum of 100: three
        // cells of 33 plus two separators of 0.5 give 33 × 3 + 0.5 × 2 = 100, so the cells and
        // lines fill the full width.
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundResource(R.drawable.border);
        layout.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setWeightSum(100);

        /** Creating a TextView to add to the row **/
        TextView tv_col1 = new TextView(this);
        tv_col1.setText(header1);
        tv_col1.setGravity(Gravity.CENTER);
        tv_col1.setTextColor(Color.RED);
        tv_col1.setTextSize(20);
        tv_col1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Width 0 with weight 33 lets the LinearLayout split the width by weight, giving each
        // column about a third regardless of text length.
        tv_col1.setLayoutParams(new LinearLayout.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 33.0f));
        tv_col1.setPadding(20, 20, 20, 20);
        layout.addView(tv_col1);

        /** Add separtor between columns **/
        View v_sep1 = new View(this);
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so this 0.5 weight is honoured
        // by the enclosing LinearLayout, producing a thin black vertical line.
        v_sep1.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,
                0.5f));
        v_sep1.setBackgroundColor(Color.BLACK);
        layout.addView(v_sep1);

        TextView tv_col2 = new TextView(this);
        tv_col2.setText(header2);
        tv_col2.setTextSize(20);
        tv_col2.setGravity(Gravity.CENTER);
        tv_col2.setTextColor(Color.RED);
        tv_col2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,
                33.0f));
        tv_col2.setPadding(20, 20, 20, 20);
        tv_col2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        layout.addView(tv_col2);

        View v_sep2 = new View(this);
        v_sep2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,
                0.5f));
        v_sep2.setBackgroundColor(Color.BLACK);
        layout.addView(v_sep2);

        TextView tv_col3 = new TextView(this);
        tv_col3.setText(header3);
        tv_col3.setTextSize(20);
        tv_col3.setGravity(Gravity.CENTER);
        tv_col3.setTextColor(Color.RED);
        tv_col3.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,
                33.0f));
        tv_col3.setPadding(20, 20, 20, 20);
        tv_col3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        layout.addView(tv_col3);


        tr.addView(layout);
        // Adding the row with MATCH_PARENT width stretches the bordered header across the table.
        tl.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * This function add the data to the table
     **/
    public void addData() {

        // One row is built per parsed model; with an empty list only the header row appears.
        for (int current = 0; current < tableModelArrayList.size(); current++) {

            /** Create a TableRow dynamically **/
            tr = new TableRow(this);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);
            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.FILL_PARENT));


            LinearLayout layout = new LinearLayout(this);
            layout.setBackgroundResource(R.drawable.border);
            layout.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Centring the layout's content keeps cells of differing heights vertically aligned
            // within the bordered row.
            layout.setGravity(Gravity.CENTER);
            layout.setWeightSum(100);

            /** Creating a TextView to add to the row **/
            TextView t1 = new TextView(this);
            // Cell text comes straight from the model's first column; the data cells use smaller
            // black text and tighter padding than the red bold headers.
            t1.setText(tableModelArrayList.get(current).getCol1());
            t1.setGravity(Gravity.CENTER);
            t1.setTextSize(18);
            t1.setTextColor(Color.BLACK);
            t1.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 33.0f));
            t1.setPadding(5, 5, 5, 5);

            layout.addView(t1);

            /** Add separtor between columns **/
            View v_sep1 = new View(this);
            v_sep1.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
            v_sep1.setBackgroundColor(Color.BLACK);
            layout.addView(v_sep1);

            /** Creating a TextView to add to the row **/
            TextView t2 = new TextView(this);
            t2.setText(tableModelArrayList.get(current).getCol2());
            t2.setGravity(Gravity.CENTER);
            t2.setTextSize(18);
            t2.setTextColor(Color.BLACK);
            // Same 33 weight as the first cell, keeping data columns aligned with the header
            // columns above.
            t2.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 33.0f));
            t2.setPadding(5, 5, 5, 5);


            layout.addView(t2);

            View v_sep2 = new View(this);
            v_sep2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
            v_sep2.setBackgroundColor(Color.BLACK);
            layout.addView(v_sep2);

            /** Creating a TextView to add to the row **/
            TextView t3 = new TextView(this);
            t3.setText(tableModelArrayList.get(current).getCol3());
            t3.setGravity(Gravity.CENTER);
            t3.setTextSize(18);
            t3.setTextColor(Color.BLACK);
            t3.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 33.0f));
            t3.setPadding(5, 5, 5, 5);

            layout.addView(t3);

            tr.addView(layout);
            // Each data row is attached immediately, so rows appear in the same order as the
            // "Info" array.
            tl.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.FILL_PARENT));
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens GKActivity explicitly, in place of the one below it in the stack, and
        // finishes this screen.
        startActivity(new Intent(TableThreeColumnsActivity.this, GKActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing here removes this screen so it is not left behind the GKActivity that was just
        // started.
        finish();
    }

    @Override
    public void onPause() {
        // The ad view is assigned in onCreate; the null check guards calls that arrive before that
        // assignment.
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

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Destroying the ad view before super.onDestroy releases its resources while the
            // activity is still intact.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
