/*
 * Binds each app entry map to an applist_item row: the title and description go into text views,
 * the icon is loaded through ImageLoader, and a click starts a view intent for the entry's link.
 * Rows are recycled, so each bind resets all three fields and replaces the listener.
 */
package com.obtalio.statusromantis;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row for each app: its icon, title and description; a tap opens its link.
 */
class AppListAdapter extends ArrayAdapter<HashMap<String, String>> {

    final AppActivity activity;
    final ImageLoader imageLoader;

    AppListAdapter(AppActivity activity, ArrayList<HashMap<String, String>> entries)
    {
        super(activity, 0, entries);
        this.activity = activity;
        // There is one loader per adapter, so its memory cache lasts as long as the list; tests
        // read downloaded icons back through imageLoader.memoryCache.
        imageLoader = new ImageLoader(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.applist_item, parent, false);
        final HashMap<String, String> entry = getItem(position);
        ((TextView) row.findViewById(R.id.apptitle)).setText(entry.get(AppActivity.titleKey));
        ((TextView) row.findViewById(R.id.appdesc)).setText(entry.get("appdesc"));
        imageLoader.displayImage(entry.get(AppActivity.iconKey), row.findViewById(R.id.appicon));
        // A new listener is set on every bind and captures this row's entry, so a recycled row
        // never opens the link of the app it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.get(AppActivity.linkKey))));
            }
        });
        return row;
    }
}
