/*
 * Exercises the GK topic list: its 72 rows, a tap that passes through the interstitial to an HTML
 * article, offline behaviour with no banner and no ad, and the Parcel round trip of a topic. Ads
 * are detected through log lines under the tag "Ads".
 */
package com.telrivio.telugu.gk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.model.TeluguGKData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GKListTest {
    @Test
    public void listsTheSeventyTwoTopicsOfCategoriesJson() {
        GKActivity gk = Robolectric.buildActivity(GKActivity.class).setup().get();
        ListView list = gk.findViewById(R.id.listscreen);
        // Rows run from position 0 to 71; the first and last titles pin the order.
        assertEquals(72, list.getAdapter().getCount());
        assertEquals("భారతదేశంలోని హైకోర్టులు", rowText(list, 0));
        assertEquals("పంచాయతీరాజ్ వ్యవస్థ", rowText(list, 71));
        assertEquals("GK", ((TextView) gk.findViewById(R.id.txtListTitle)).getText().toString());
    }

    @Test
    public void articleRowOpensAfterTheInterstitialWithItsTitleAndHtmlAndBackReturns() {
        GKActivity gk = Robolectric.buildActivity(GKActivity.class).setup().get();
        ListView list = gk.findViewById(R.id.listscreen);
        // Row 29 is an article, not a table, so it opens DetailActivity2.
        list.performItemClick(null, 29, 29);
        // One "Ads" line: the interstitial shown before the article opens.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        DetailActivity2 detail = Screens.opened(gk, DetailActivity2.class);
        assertEquals("సౌర కుటుంబం", ((TextView) detail.findViewById(R.id.text2)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) detail.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL();
        // The page wraps the topic title in an h3 and refers to the bundled font asset.
        assertTrue(page.data.contains("<h3>సౌర కుటుంబం</h3>"));
        assertTrue(page.data.contains("file:///android_asset/font/gautami.ttf"));

        // Back starts the list again and finishes the article.
        detail.onBackPressed();
        Screens.opened(detail, GKActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void offlineHidesTheBannerToastsAndOpensATappedRowAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AppConstants.IsNetConnected return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GKActivity gk = Robolectric.buildActivity(GKActivity.class).setup().get();
        // Offline, the banner is set to GONE and a toast asks for a connection.
        assertEquals(View.GONE, gk.findViewById(R.id.adViewListAllScreen).getVisibility());
        assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());

        ((ListView) gk.findViewById(R.id.listscreen)).performItemClick(null, 0, 0);
        // Row 0 opens a four-column table directly, and no ad line is logged.
        Screens.opened(gk, TableFourColumnsActivity.class);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void topicSurvivesParcelling() {
        ArrayList<TeluguGKData> topics = new ArrayList<>();
        topics.add(new TeluguGKData("శీర్షిక", "<p>వివరణ</p>"));
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(topics);
        // Rewinds to the start; without this the read would begin after the written data.
        parcel.setDataPosition(0);
        // createTypedArrayList rebuilds each entry through CREATOR.
        TeluguGKData copy = parcel.createTypedArrayList(TeluguGKData.CREATOR).get(0);
        assertEquals("శీర్షిక", copy.getTitle());
        assertEquals("<p>వివరణ</p>", copy.getDesc());
    }

    private static String rowText(ListView list, int position) {
        // The row's root is a TextView, as ListViewAdapter requires.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
