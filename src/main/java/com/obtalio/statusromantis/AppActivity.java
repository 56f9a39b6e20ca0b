/*
 * Shows a list of app entries loaded from a remote JSON feed. onCreate checks connectivity.
 * Offline, it shows a toast and finishes; online, it hands a new LoadItemsTask to AppLoadRunnable,
 * which runs on its own thread. The task's doInBackground fetches the feed through JsonFetcher,
 * copies four string fields of each element into a HashMap and collects the maps in entries.
 * onPostExecute then binds entries to the list view through AppListAdapter and dismisses
 * progressDialog.
 */
package com.obtalio.statusromantis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Keys for an entry's title, icon and link; their values match the literal keys that
     * doInBackground puts into each map.
     */
    static String titleKey = "appteks";
    static String iconKey = "appflag";
    static String linkKey = "applink";

    // feed Object
    JSONObject feedObject;
    // data array
    JSONArray items = null;

    /**
     * One map per feed item with keys appteks, appflag, appdesc and applink; doInBackground
     * replaces it with a new list and onPostExecute reads it.
     */
    ArrayList<HashMap<String, String>> entries;

    // Adapter
    AppListAdapter adapter;

    //Widget used in listview Layout
    ListView listView;
    ProgressDialog progressDialog;

    final void openMain(){
        startActivity(new Intent(AppActivity.this, MainActivity.class));
        finish();
    }

    /**
     * True when an active network exists and is connected or connecting; false when there is no
     * active network at all.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity and finishes this screen before the default back handling runs.
        startActivity(new Intent(AppActivity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applist);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a connection the feed is never requested: a toast is shown and the activity
        // finishes at once.
        if (isOnline()) {
            new Thread(new AppLoadRunnable(this, new LoadItemsTask())).start();
        }
        else{
            Toast.makeText(getBaseContext(), "Database could not be found, please ensure you have a valid connection",
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class LoadItemsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set true by the constructor and cleared after a NullPointerException; doInBackground
         * skips all its work while it is false.
         */
        private boolean active;

        private LoadItemsTask() {
            this.active = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            if(active) {
                entries = new ArrayList<>();
                // feedObject first holds the whole feed and is then overwritten with each item in
                // turn; a null result from fetch makes getJSONArray throw NullPointerException,
                // which is caught below.
                feedObject = JsonFetcher.fetch("http://feed.example/engine/service/feeder/appjson_id.txt");

                try {
                    items = feedObject.getJSONArray("item");
                    for (int i = 0; i < items.length(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        feedObject = items.getJSONObject(i);
                        // getString throws JSONException when a field is absent, which ends the
                        // loop and keeps only the entries added so far.
                        map.put("appteks", feedObject.getString("appteks"));
                        map.put("appflag", feedObject.getString("appflag"));
                        map.put("appdesc", feedObject.getString("appdesc"));
                        map.put("applink", feedObject.getString("applink"));
                        entries.add(map);
                    }
                    // Success returns here, so the error toast below is reached only after one of
                    // the caught exceptions.
                    return null;
                } catch (JSONException e) {
                    Log.e("Error","");
                    if(progressDialog!=null)
                        progressDialog.dismiss();
                } catch (NullPointerException ne) {
                    if(progressDialog!=null)
                        progressDialog.dismiss();
                    Log.e("Error","",ne);
                    active = false;
                }
                // Toasts can only be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Something Error, please try again later", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            // Cancellation sends the user back to MainActivity and closes this screen.
            openMain();
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Runs on the UI thread after doInBackground, even after a failure, so the list may be
            // bound to a partial or empty entries list.
            adapter = new AppListAdapter(AppActivity.this, entries);
            listView = findViewById(R.id.applist);
            listView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }
}
