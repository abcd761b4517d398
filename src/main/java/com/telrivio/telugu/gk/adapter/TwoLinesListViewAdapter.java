/*
 * Binds TeluguGKData entries to rows that ArrayAdapter inflates from the given layout or recycles,
 * then overwrites both text views with the entry's fields.
 */
package com.telrivio.telugu.gk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrivio.telugu.gk.R;
import com.telrivio.telugu.gk.model.TeluguGKData;

import java.util.ArrayList;

/** Shows each entry's title and, below it, its desc in a row of list_item_two_lines. */
public class TwoLinesListViewAdapter extends ArrayAdapter<TeluguGKData> {
    public TwoLinesListViewAdapter(Context context, int layout, ArrayList<TeluguGKData> items) {
        // Naming txtItemTitle lets ArrayAdapter accept a row whose root is not a TextView. The
        // layout must hold both txtItemTitle and txtItemDesc, or getView gets null from
        // findViewById and throws.
        super(context, layout, R.id.txtItemTitle, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass first writes the item's toString into txtItemTitle; the title replaces it
        // below.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.txtItemTitle)).setText(getItem(position).getTitle());
        ((TextView) row.findViewById(R.id.txtItemDesc)).setText(getItem(position).getDesc());
        return row;
    }
}
