package com.telrivio.telugu.gk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrivio.telugu.gk.model.TeluguGKData;

import java.util.ArrayList;

/** Shows each entry's title in a row of the given layout, whose root is a TextView. */
public class ListViewAdapter extends ArrayAdapter<TeluguGKData> {
    public ListViewAdapter(Context context, int layout, ArrayList<TeluguGKData> items) {
        super(context, layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With this constructor ArrayAdapter throws unless the layout's root is a TextView, so the
        // cast always holds.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Replaces the toString() text that ArrayAdapter puts in the row.
        row.setText(getItem(position).getTitle());
        return row;
    }
}
