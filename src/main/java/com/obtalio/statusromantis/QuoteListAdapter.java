/*
 * Shows each quote entry as a one-line platform list row. A click on the row starts SingleItemView
 * with the quote text and its link as extras under MainActivity's keys.
 */
package com.obtalio.statusromantis;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row for each quote; a tap opens the quote in SingleItemView.
 */
class QuoteListAdapter extends ArrayAdapter<HashMap<String, String>> {

    final MainActivity main;

    QuoteListAdapter(MainActivity main, ArrayList<HashMap<String, String>> entries)
    {
        super(main, 0, entries);
        this.main = main;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView, and a recycled
        // convertView is one of this adapter's own rows.
        TextView row = (TextView) (convertView != null ? convertView
                : main.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
        final HashMap<String, String> entry = getItem(position);
        row.setText(entry.get(MainActivity.quoteKey));
        // The listener is set anew on each bind, so a recycled row opens its current entry.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(main, SingleItemView.class);
                intent.putExtra(MainActivity.quoteKey, entry.get(MainActivity.quoteKey));
                intent.putExtra(MainActivity.linkKey, entry.get(MainActivity.linkKey));
                main.startActivity(intent);
            }
        });
        return row;
    }
}
