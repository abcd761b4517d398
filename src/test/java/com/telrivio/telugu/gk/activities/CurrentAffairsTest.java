/*
 * Walks the current-affairs chain from the months list to the categories to one category's items,
 * then back again with Back, checking titles, row counts and the first item's two lines. A second
 * test opens the items screen directly for all 12 months times 9 categories, 108 pairs, and
 * expects exactly one item in each.
 */
package com.telrivio.telugu.gk.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.telrivio.telugu.gk.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {
    @Test
    public void monthThenCategoryShowsThatMonthsItemsAndBackWalksTheChainBack() {
        MonthsListActivity months = Robolectric.buildActivity(MonthsListActivity.class).setup().get();
        ListView monthList = months.findViewById(R.id.listscreen);
        // Twelve rows, the same month count the second test loops over.
        assertEquals(12, monthList.getAdapter().getCount());
        // Position 3 is the fourth row; the next screen takes that month's name as its title.
        monthList.performItemClick(null, 3, 3);

        MonthsCategeriesListActivity categories = Screens.opened(months, MonthsCategeriesListActivity.class);
        assertEquals("ఆగస్టు 2022", title(categories, R.id.txtListTitle));
        ListView categoryList = categories.findViewById(R.id.listscreen);
        // Nine category rows, matching the nine category positions the second test loops over.
        assertEquals(9, categoryList.getAdapter().getCount());
        // Position 7 picks the eighth category.
        categoryList.performItemClick(null, 7, 7);

        ListScreenWithTwoLinesActivity items = Screens.opened(categories, ListScreenWithTwoLinesActivity.class);
        // The items screen joins the month and category titles with " - ".
        assertEquals("ఆగస్టు 2022 - క్రీడలు", title(items, R.id.item_label1));
        ListView itemList = items.findViewById(R.id.listscreen1);
        // Screens.texts returns the row's title, then its desc, built by getView with no view to
        // recycle.
        assertEquals(Arrays.asList("కామన్వెల్త్ క్రీడల్లో 61 పతకాలు",
                "బర్మింగ్‌హామ్ కామన్వెల్త్ క్రీడల్లో భారత్ 22 స్వర్ణాలు సహా 61 పతకాలతో నాలుగో స్థానంలో నిలిచింది."),
                Screens.texts(itemList.getAdapter().getView(0, null, itemList)));

        // Back starts the categories screen again, and its title must still name the chosen month,
        // so the month has to travel with that intent.
        items.onBackPressed();
        categories = Screens.opened(items, MonthsCategeriesListActivity.class);
        assertEquals("ఆగస్టు 2022", title(categories, R.id.txtListTitle));
        categories.onBackPressed();
        Screens.opened(categories, MonthsListActivity.class);
    }

    @Test
    public void everyMonthFileHasItemsInAllNineCategories() {
        for (int month = 0; month < 12; month++) {
            for (int category = 0; category < 9; category++) {
                // The screen takes zero-based month and category positions as extras.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListScreenWithTwoLinesActivity.class)
                        .putExtra("monthposition", month).putExtra("categoryposition", category);
                ListView items = Robolectric.buildActivity(ListScreenWithTwoLinesActivity.class, intent)
                        .setup().get().findViewById(R.id.listscreen1);
                // The message names the failing pair, for example "3/7" for month 3, category 7.
                assertEquals(month + "/" + category, 1, items.getAdapter().getCount());
            }
        }
    }

    private static String title(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
