/*
 * Shows one two-column reference table whose category is chosen by the "position" extra of the
 * starting intent, with a banner ad above it when the device is online. onCreate reads the title
 * and position, and loadJSONFromAsset calls getFileNameByPosition, which both picks the asset file
 * and sets the two header strings. The file's text goes to parsingJsonData, which fills
 * tableModelArrayList and then builds the table with addHeaders followed by addData. The header
 * fields, the list and the table layout are shared state, so this order matters: headers must be
 * set before addHeaders runs, and tl must be found before either builder uses it.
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
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

/**
 * Builds every table row in code instead of from a layout, so each row is a fresh TableRow holding
 * one bordered horizontal LinearLayout.
 */
public class GKTableActivity extends Activity {

	private TableLayout tl;
	/**
	 * tr, companyTV and valueTV are reassigned for every row built, so after loading they refer
	 * only to the last row's views.
	 */
	private TableRow tr;
	private TextView companyTV;
	private TextView valueTV, txtTitle;
	private String title, header1, header2;
	private int position;
	private AdView mAdView;

	/**
	 * Filled once by parsingJsonData, in file order; each entry becomes one data row, left column
	 * from getQuestion and right column from getAnswer.
	 */
	final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_table);

		// The banner starts hidden and is shown and loaded only when AppConstants reports a
		// connection; offline, it stays hidden and a long toast is shown.
		mAdView = findViewById(R.id.adViewTableScreen);
		mAdView.setVisibility(View.GONE);
		if (AppConstants.IsNetConnected(this)) {
			mAdView.setVisibility(View.VISIBLE);
			mAdView.loadAd(AppConstants.addRequest());
		} else {
			mAdView.setVisibility(View.GONE);
			Toast.makeText(GKTableActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
		}

		// Both values come from the extras of the intent that opened this screen; position selects
		// the category in getFileNameByPosition.
		title = getIntent().getExtras().getString("title");
		position = getIntent().getExtras().getInt("position");

		txtTitle = findViewById(R.id.txtTableTitle);
		txtTitle.setText(title);

		// Returns null on a read error, so the isEmpty check skips parsing, and the screen shows
		// only the title and the ad.
		String strJSonData = loadJSONFromAsset();
		if (!TextUtils.isEmpty(strJSonData)) {
			parsingJsonData(strJSonData);
		}
	}

	/**
	 * Reads the whole asset into memory and decodes it as UTF-8 text; as a side effect it sets
	 * header1 and header2 through getFileNameByPosition.
	 */
	private String loadJSONFromAsset() {
		String json = null;
		try {
			InputStream is = getAssets().open(getFileNameByPosition());
			// The buffer is sized from available() and filled by one read call, so the returned
			// text covers only the bytes that call delivered.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			// Null signals failure to onCreate, which then leaves the table empty.
			return null;
		}
		return json;
	}

	// Sets the column headers for the selected category and returns its asset file name.
	private String getFileNameByPosition() {
		String file = null;
		// Only the positions listed below are mapped; any other position, for example 3 or 6,
		// leaves file null and the headers unset.
		if (position == 1) {
			header1 = "మొక్క సాధారణ నామం";
			header2 = "శాస్త్రీయ నామం";
			file = "cat52_mokkalu_sastriyanamalu.json";
		} else if (position == 2) {
			header1 = "సంస్థ";
			header2 = "ప్ర\u200cదేశం";
			file = "cat53_parisodhana_samastalu.json";
		} else if (position == 4) {
			header1 = "గ్రంథం";
			header2 = "రచయిత";
			file = "cat55_pramuka_kridakarulu_pustakalu.json";
		} else if (position == 5) {
			header1 = "ప్రాంతం";
			header2 = "ప్రసిద్ధ పరిశ్రమ";
			file = "cat56_world_parisramika_nagaralu.json";
		} else if (position == 7) {
			header1 = "సరస్సు";
			header2 = "ప్రాంతం/ రాష్ట్రం";
			file = "cat58_india_pradhana_sarassulu.json";
		} else if (position == 8) {
			header1 = "ప్రధాన సరస్సు";
			header2 = "దేశం";
			file = "cat59_world_pradhana_sarassulu.json";
		} else if (position == 10) {
			header1 = "సంఘటన";
			header2 = "వ్యక్తి";
			file = "cat61_international_incidentss.json";
		} else if (position == 11) {
			header1 = "రాష్ట్రం";
			header2 = "తెగలు";
			file = "cat62_india_girijan_tegalu.json";
		} else if (position == 13) {
			header1 = "పాట";
			header2 = "రచయిత";
			file = "cat64_patalu_rachayathalu.json";
		} else if (position == 14) {
			header1 = "ర\u200cకం";
			header2 = "ఫోబియా పేరు";
			file = "cat65_rakarakala_pobhiyalau.json";
		} else if (position == 15) {
			header1 = "లోహం";
			// The two leading tab characters are part of the header text as shown on screen.
			header2 = "\t\tమిశ్రమం";
			file = "cat66_lohalu_misramalu.json";
		} else if (position == 16) {
			header1 = "సాధారణ ద్రవం";
			header2 = "pH విలువ";
			file = "cat67_ph_viluvalu.json";
		} else if (position == 18) {
			header1 = "పరికరం";
			header2 = "ఉపయోగం";
			file = "cat69_vividha_parikaralu_upayogalu.json";
		} else if (position == 19) {
			header1 = "విటమిన్";
			header2 = "లోపం వల్ల వచ్చే వ్యాధి";
			file = "cat70_vitaminlu.json";
		} else if (position == 20) {
			header1 = "గ్రంథం";
			header2 = "రచయిత";
			file = "cat71_grandhalu.json";
		} else if (position == 21) {
			header1 = "రక్తవర్గం";
			header2 = "రక్తం తీసుకోగలిగే వర్గాలు";
			file = "cat72_raktha_vargalu.json";
		} else if (position == 22) {
			header1 = "భాగం";
			header2 = "ఎముకల సంఖ్య";
			file = "cat73_manavalu_vividhabagala_emukala_number.json";
		} else if (position == 23) {
			header1 = "క్షీరదం";
			header2 = "గర్భావధి కాలం(రోజుల్లో)";
			file = "cat74_shkiiradhalu_pregencytime.json";
		} else if (position == 24) {
			header1 = "తల్లిదండ్రులు";
			header2 = "పిల్లల్లో అవకాశమున్న రక్తవర్గం";
			file = "cat75_parents_childs_bloodgroup.json";
		} else if (position == 25) {
			header1 = "అధ్యయన అంశం";
			header2 = "అధ్యయన అంశం పేరు";
			file = "cat76_rakarakala_adhyana_sastralu.json";
		} else if (position == 26) {
			header1 = "అంశం";
			header2 = "పేరు";
			file = "cat77_rivalyutions.json";
		} else if (position == 27) {
			header1 = "రేఖలు";
			header2 = "తెలిపే అంశం";
			file = "cat78_samanathalu_theliperekhalu.json";
		} else if (position == 30) {
			header1 = "హార్మోనులు";
			header2 = "ఉపయోగాలు";
			file = "cat81_mokkalu_vividha_harmones.json";
		} else if (position == 31) {
			header1 = "అణువిద్యుత్ కేంద్రాలు";
			header2 = "రాష్ర్టాలు";
			file = "cat82_anu_vidyhuth_kendhralu.json";
		} else if (position == 32) {
			header1 = "క్రిడలు";
			header2 = "ఆటగళ్ళ సంఖ్య";
			file = "cat83_kridalu_atagalla_sankya.json";
		} else if (position == 33) {
			header1 = "దేశం పేరు";
			header2 = "ఏజెన్సీ పేరు";
			file = "cat84_secret_agencies.json";
		} else if (position == 34) {
			header1 = "సముద్రతీరం పేరు";
			header2 = "ప్రదేశం";
			file = "cat85_samudhra_teram_perlu.json";
		} else if (position == 35) {
			header1 = "నది";
			header2 = "పట్టణం";
			file = "cat86_india_nadi_odduna_gala_nagaraalu.json";
		} else if (position == 36) {
			header1 = "సంస్థ పేరు";
			header2 = "ప్రధాన కార్యాలయం";
			file = "cat87_world_organizations.json";
		} else if (position == 37) {
			header1 = "అవయవం";
			header2 = "వివరణ";
			file = "cat88_manava_sariramlo_avayavalu.json";
		} else if (position == 39) {
			header1 = "ఓడరేవు పేరు";
			header2 = "ప్రత్యేకత";
			file = "cat90_odarevulu.json";
		} else if (position == 40) {
			header1 = "దేశ రాజ్యాంగం";
			header2 = "గ్రహించిన అంశాలు";
			file = "cat91_grahinchina_amsaalu.json";
		} else if (position == 41) {
			header1 = "S.No";
			header2 = "ప్రముఖుల వ్యాఖ్యానాలు";
			file = "cat92_rajyangam_pramukula_vakhyalu.json";
		} else if (position == 42) {
			header1 = "రసాయనం";
			header2 = "ఉపయోగం";
			file = "cat93_vividha_rasayanalu_usages.json";
		} else if (position == 43) {
			header1 = "ప్రత్యేకత";
			header2 = "పేరు";
			file = "cat94_world_aniamls_big_small.json";
		} else if (position == 44) {
			header1 = "వ్యాధి";
			header2 = "బ్యాక్టీరియా";
			file = "cat95_manavulu_bacteria_vyadhulu.json";
		} else if (position == 45) {
			header1 = "వ్యాధి";
			header2 = "శిలీంధ్రం";
			file = "cat96_manavulu_siliendhra_vyadhulu.json";
		} else if (position == 48) {
			header1 = "పరిశ్రమ";
			header2 = "శ్రామికులు/ కార్మికులకు వచ్చే జబ్బు";
			file = "cat99_parisramalu_jabbulu.json";
		} else if (position == 52) {
			header1 = "వయస్సు";
			header2 = "హృదయ స్పందన రేటు";
			file = "cat103_vividha_vayyasulaalo_hrudhaya_spadana_retu.json";
		} else if (position == 53) {
			header1 = "జీవులు";
			header2 = "హృదయంలో ఉన్న గదుల సంఖ్య";
			file = "cat104_vividha_jivulu_vati_hrudhayamlo_unna_gadhula_sankya.json";
		} else if (position == 54) {
			header1 = "విటమిన్ పేరు";
			header2 = "రసాయన నామం";
			file = "cat105_vitaminlu_rasayana_namaalu.json";
		} else if (position == 55) {
			header1 = "కార్బోహైడ్రేట్ పేరు";
			header2 = "ప్రత్యేకత";
			file = "cat106_karbohydrates.json";
		} else if (position == 56) {
			header1 = "మూలకం";
			header2 = "సాంకేతికం";
			file = "cat107_mulakalu_sankethik_namalu.json";
		} else if (position == 57) {
			header1 = "జంతువులు";
			header2 = "ఆయురార్ధం(సంవత్సరాలలో)";
			file = "cat108_janthvulu_ayurdham.json";
		} else if (position == 58) {
			header1 = "వయస్సు";
			header2 = "శ్వాసక్రియా రేటు(నిమిషానికి)";
			file = "cat109_vividha_vayyassulaalo_swasakriya_retu.json";
		} else if (position == 59) {
			header1 = "వ్యక్తి ";
			header2 = "పదవి";
			file = "indiawhoiswho.json";
		} else if (position == 60) {
			header1 = "అంశం";
			header2 = "గ్రహీతలు";
			file = "nobelprizes.json";
		}
		// Null when the position matched no branch.
		return file;
	}

	/**
	 * Expects a top-level object whose "Info" array holds objects with string fields "col1" and
	 * "col2"; for example, {"Info":[{"col1":"A","col2":"B"}]} yields one TableModel and a table of
	 * a header row plus one data row.
	 */
	private void parsingJsonData(String strJSonData) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(strJSonData);
			// getJSONArray throws if "Info" is missing, and getString throws if an element lacks
			// col1 or col2; either jumps to the catch before addHeaders runs, so no table is drawn
			// at all, even for rows already parsed.
			JSONArray array = jsonObject.getJSONArray("Info");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					tableModelArrayList.add(
							new TableModel(object.getString("col1"), object.getString("col2")));
				}
			}
			// The layout must be looked up here, before addHeaders and addData, because both add
			// their rows to tl.
			tl = findViewById(R.id.maintable);
			addHeaders();
			addData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a single bold red header row; the cells are laid out with weights so that data rows
	 * using the same weights line up under them.
	 */
	public void addHeaders() {
		tr = new TableRow(this);
		tr.setGravity(Gravity.CENTER_HORIZONTAL);
		tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		final LinearLayout line = new LinearLayout(this);
		line.setBackgroundResource(R.drawable.border);
		line.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		line.setOrientation(LinearLayout.HORIZONTAL);
		// The weights add up to this sum: 49.75 + 0.5 + 49.75 = 100. On a 1000 px wide row each
		// text cell gets about 497 px and the black divider about 5 px.
		line.setWeightSum(100f);

		final TextView tv = new TextView(this);
		tv.setText(header1);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.RED);
		tv.setTextSize(20);
		tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		// A width of 0 with a weight makes the LinearLayout share out the width by weight instead
		// of by text length; text size 20 is in the default scaled-pixel unit, while padding is in
		// raw pixels.
		tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 49.75f));
		tv.setPadding(20, 20, 20, 20);
		line.addView(tv);

		final View view = new View(this);
		// TableRow.LayoutParams is a subclass of LinearLayout.LayoutParams, so the weight is still
		// honoured inside the LinearLayout parent.
		view.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
		view.setBackgroundColor(Color.BLACK);
		line.addView(view);

		final TextView tv1 = new TextView(this);
		tv1.setText(header2);
		tv1.setGravity(Gravity.CENTER);
		tv1.setTextColor(Color.RED);
		tv1.setTextSize(20);
		tv1.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 49.75f));
		tv1.setPadding(20, 20, 20, 20);
		tv1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		line.addView(tv1);
		tr.addView(line);

		// Being added first, the header row stays at the top of the table.
		tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Appends one row per list entry, in list order, after the header; an empty list leaves just
	 * the header row.
	 */
	public void addData() {
		for (int i = 0; i < tableModelArrayList.size(); i++) {
			tr = new TableRow(this);
			tr.setBackgroundColor(Color.WHITE);
			tr.setGravity(Gravity.CENTER_HORIZONTAL);
			tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			final LinearLayout line = new LinearLayout(this);
			line.setBackgroundResource(R.drawable.border);
			line.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			line.setOrientation(LinearLayout.HORIZONTAL);
			line.setGravity(Gravity.CENTER);
			line.setWeightSum(100f);

			companyTV = new TextView(this);
			companyTV.setGravity(Gravity.CENTER);
			// Only the left cell is centred; the right cell keeps the default gravity, and
			// setSingleLine(false) on both lets long text wrap within the cell's weighted width.
			companyTV.setText(tableModelArrayList.get(i).getQuestion());
			companyTV.setTextColor(Color.BLACK);
			companyTV.setSingleLine(false);
			companyTV.setTextSize(18);
			companyTV.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 49.75f));
			companyTV.setPadding(5, 5, 5, 5);
			companyTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			line.addView(companyTV);

			final View view = new View(this);
			view.setLayoutParams(new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
			view.setBackgroundColor(Color.BLACK);
			line.addView(view);

			valueTV = new TextView(this);
			valueTV.setText(tableModelArrayList.get(i).getAnswer());
			valueTV.setTextColor(Color.BLACK);
			valueTV.setSingleLine(false);
			valueTV.setTextSize(18);
			valueTV.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 49.75f));
			valueTV.setPadding(5, 5, 5, 5);
			valueTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			line.addView(valueTV);
			tr.addView(line);

			// Each data row gets its own LayoutParams, so no params object is shared between rows.
			tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void onBackPressed() {
		// Back opens a new GKActivity in place of the one below it in the back stack, and then
		// finishes this screen.
		Intent i = new Intent(GKTableActivity.this, GKActivity.class);
		// With this flag, any activities above an existing GKActivity in the task are cleared as
		// the new intent is delivered.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public void onPause() {
		// The null checks in the three lifecycle methods guard the case where findViewById in
		// onCreate found no ad view; each call is forwarded before the superclass method runs.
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
		// Destroying the ad view here releases it together with this screen, so it is never used
		// after onDestroy.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
