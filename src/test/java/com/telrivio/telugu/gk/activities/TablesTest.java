/*
 * Opens table screens with an intent carrying "title" and "position" extras, where position picks
 * the GK topic, and checks the header row and data rows each screen builds. Further tests cover
 * the five topic subclasses, the three- and four-column tables, and every one of the 72 GK rows.
 * Each row must open either an article with an h3 heading or a table with more than a header row.
 */
package com.telrivio.telugu.gk.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.telrivio.telugu.gk.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    @Test
    public void twoColumnTableShowsItsHeadersThenOneRowAnItemInFileOrder() {
        // Position 1 is a two-column topic.
        TableLayout table = open(GKTableActivity.class, "మొక్కలు - శాస్త్రీయ నామాలు", 1)
                .findViewById(R.id.maintable);
        // One header row plus three data rows, in the order the data lists them.
        assertEquals(4, table.getChildCount());
        assertEquals(Arrays.asList("మొక్క సాధారణ నామం", "శాస్త్రీయ నామం"), Screens.texts(table.getChildAt(0)));
        assertEquals(Arrays.asList("వరి", "ఒరైజా సటైవా"), Screens.texts(table.getChildAt(1)));
        // Child 3 is the third and last data row.
        assertEquals(Arrays.asList("వేప", "అజాడిరక్టా ఇండికా"), Screens.texts(table.getChildAt(3)));
    }

    @Test
    public void eachTopicScreenOpensWithItsTitleHeadersAndRows() {
        List<Class<? extends GKTableActivity>> screens = Arrays.asList(VitaminssActivity.class,
                GrandhuluActivity.class, BloodGroupsActivity.class,
                ManuvuluBactiriaVyadhuluActivity.class, ManavuluSiliendrayaluvyadhuluActivity.class);
        // The three arrays line up by index: screen i opens position positions[i] and expects
        // firstHeaders[i].
        int[] positions = {19, 20, 21, 44, 45};
        String[] firstHeaders = {"విటమిన్", "గ్రంథం", "రక్తవర్గం", "వ్యాధి", "వ్యాధి"};
        for (int i = 0; i < positions.length; i++) {
            Activity screen = open(screens.get(i), "శీర్షిక", positions[i]);
            // The title shown is the one passed in, whatever the topic.
            assertEquals("శీర్షిక", ((TextView) screen.findViewById(R.id.txtTableTitle)).getText().toString());
            TableLayout table = screen.findViewById(R.id.maintable);
            assertEquals(firstHeaders[i], Screens.texts(table.getChildAt(0)).get(0));
            assertEquals(4, table.getChildCount());
        }
    }

    @Test
    public void threeAndFourColumnTablesPutEachColumnInItsPlace() {
        // Position 28 has three columns.
        TableLayout three = open(TableThreeColumnsActivity.class, "గనులు", 28).findViewById(R.id.maintable);
        assertEquals(Arrays.asList("గనులు", "ఖనిజం", "రాష్ట్రం"), Screens.texts(three.getChildAt(0)));
        assertEquals(Arrays.asList("ఝరియా", "బొగ్గు", "జార్ఖండ్"), Screens.texts(three.getChildAt(1)));
        assertEquals(4, three.getChildCount());

        // Position 12 has four columns; child 2 is its second data row.
        TableLayout four = open(TableFourColumnsActivity.class, "మతాలు", 12).findViewById(R.id.maintable);
        assertEquals(Arrays.asList("మతం", "స్థాపకులు", "పూజించే ప్రదేశం", "గ్రంధం"),
                Screens.texts(four.getChildAt(0)));
        assertEquals(Arrays.asList("సిక్కుమతం", "గురునానక్", "గురుద్వారా", "గురు గ్రంథ్ సాహిబ్"),
                Screens.texts(four.getChildAt(2)));
        assertEquals(4, four.getChildCount());
    }

    @Test
    public void everyGKRowOpensAScreenWithContent() {
        GKActivity gk = Robolectric.buildActivity(GKActivity.class).setup().get();
        ListView list = gk.findViewById(R.id.listscreen);
        // 72 is the row count GKListTest checks.
        for (int position = 0; position < 72; position++) {
            list.performItemClick(null, position, position);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            Intent next = shadowOf(gk).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Article screens must load a page with an h3; every other screen is a table and must
            // have a data row beyond the header.
            if (screen instanceof DetailActivity2) {
                assertTrue("position " + position, shadowOf((WebView) screen.findViewById(R.id.WebView))
                        .getLastLoadDataWithBaseURL().data.contains("<h3>"));
            } else {
                TableLayout table = screen.findViewById(R.id.maintable);
                assertTrue("position " + position, table.getChildCount() > 1);
            }
        }
    }

    private static Activity open(Class<? extends Activity> screen, String title, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", title).putExtra("position", position);
        // setup runs the screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure, since the method declares no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }
}
