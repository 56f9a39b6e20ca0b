/*
 * Main screen: a shuffled list of quotes from a remote JSON feed, with a navigation drawer, a
 * banner ad and a more button. onCreate initialises the ad network and wires the button, scroll
 * listener and drawer. Online, it hands a new LoadQuotesTask to QuoteLoadRunnable on its own
 * thread; offline, it shows a toast and finishes. LoadQuotesTask fetches one numbered page,
 * falling back to the first page, shuffles the items and fills entries. onPostExecute binds
 * entries to the list and shows the more button again. pageSeed persists between tasks, so each
 * run asks for the next page.
 */
package com.obtalio.statusromantis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
  static String quoteKey = "quote";
  static String linkKey = "link";

  DrawerLayout drawerLayout;
  android.support.v7.app.ActionBarDrawerToggle drawerToggle;
  NavigationView navigationView;
  private AdView adView;

  JSONObject feedObject;

  JSONArray items = null;

  Random random = new Random();
  /**
   * Starts between 1601 and 1630, because nextInt(30) gives 0 to 29; doInBackground increments it
   * before fetching, so the first page read is 1602 to 1631.
   */
  int pageSeed = 1601+random.nextInt(30);

  /**
   * Replaced by a new list on each doInBackground; each map holds the keys quote and link.
   */
  ArrayList<HashMap<String, String>> entries;

  QuoteListAdapter adapter;

  ListView listView;
  ProgressDialog progressDialog;
  Button moreButton;


  private Intent buildStoreIntent(String urlBase) {
    String url = String.format("%s?id=%s", urlBase, getPackageName());
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    return intent;
  }

  private void setupNavigationListener(NavigationView navigationView) {

    navigationView.setNavigationItemSelectedListener(
        new NavigationItemListener(this));
  }

  /**
   * Finds the drawer views, installs a NavDrawerToggle as drawer listener and connects
   * NavigationItemListener; bringToFront and requestLayout put the navigation view above the
   * drawer's other children.
   */
  private void initDrawer() {
    drawerLayout = findViewById(R.id.drawer_layout);
    navigationView = findViewById(R.id.navigation_view);
    createDrawerToggle();
    if (navigationView != null) {
      setupNavigationListener(navigationView);
    }

    navigationView.bringToFront();
    navigationView.requestLayout();

  }

  /**
   * Starts a fresh MainActivity and finishes the current one; a cancelled LoadQuotesTask calls it.
   */
  final void openMain() {
    startActivity(new Intent(MainActivity.this, MainActivity.class));
    finish();
  }

  private void createDrawerToggle() {
    drawerToggle =
        new NavDrawerToggle(this, this, drawerLayout,
                R.string.drawer_open, R.string.drawer_close);
      drawerLayout.setDrawerListener(drawerToggle);
  }


  /**
   * Opens a chooser to send a plain-text invitation containing the store link; any exception while
   * building or starting it is swallowed.
   */
  public void shareApp() {
    try {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      String shareBody = "Status Romantis";
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Romantis");
      sendIntent.putExtra(
          Intent.EXTRA_TEXT,
          "\n" + shareBody + " untuk social media dan update statusmu"
              + "\n\n"
              + "https://play.google.com/store/apps/details?id="
              + "com.obtalio.statusromantis"
              + " \n\n");
      startActivity(Intent.createChooser(sendIntent, "Share Using"));
    } catch (Exception e) {
    }
  }

  public void showPrivacyPolicy() {
      AlertDialog dialog = new AlertDialog.Builder(this)
              .setPositiveButton(android.R.string.ok, null)
              .setIcon(R.drawable.ic_privacy)
              .setMessage(Html.fromHtml("Status Romantis is committed to protecting your privacy. We will always keep " +
                      "your information secure and be transparent about the way we use it, as detailed in our <a href='http://app-maker.example/app/privacy/srapp/privacypolicy.html'>Privacy Policy</a>"))
              .create();
      // The link in the message becomes clickable only because the movement method is set after
      // show, once the message view exists.
      dialog.show();
      ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

  protected void closeDrawer() {
    if (drawerLayout != null) {
      drawerLayout.closeDrawer(Gravity.START);
    }
  }

  @Override
  public void onBackPressed() {

    // While the drawer is open, back closes it instead of leaving the activity.
    if (isDrawerOpen()) {
      closeDrawer();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ad SDK is initialised before the banner view is created and loaded.
    AudienceNetworkAds.initialize(this);
    setContentView(R.layout.mainlayout);
    listView = findViewById(R.id.listview);

      AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
      adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
      LinearLayout adContainer = findViewById(R.id.adContainer);
      adContainer.addView(adView);
      adView.loadAd();

    moreButton = findViewById(R.id.buttonmore);
    moreButton.setOnClickListener(new MoreButtonClickListener(this));

    listView.setOnScrollListener(new QuoteScrollListener(this));

    if (getSupportActionBar() != null)
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    initDrawer();

    // Replaces the toggle that initDrawer installed with a MainDrawerToggle, which becomes the
    // drawer listener; syncState makes the toggle icon match the drawer's current state.
    drawerLayout = findViewById(R.id.drawer_layout);
    drawerToggle = new MainDrawerToggle(this, this, drawerLayout,
        R.string.drawer_open, R.string.drawer_close);
    drawerLayout.setDrawerListener(drawerToggle);
    drawerToggle.syncState();

    if (isOnline()) {
      new Thread(new QuoteLoadRunnable(this, new LoadQuotesTask())).start();
    }
    else{
      Toast.makeText(getBaseContext(), "Database could not be found, please ensure you have a valid connection",
              Toast.LENGTH_LONG).show();
      finish();
    }

  }

  @Override
  public void onDestroy() {
    if (progressDialog != null)
      progressDialog.dismiss();
    super.onDestroy();
  }

  @Override

  public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer toggle gets the item first, so the home button opens or closes the drawer instead
    // of taking the default action.
    if (drawerToggle.onOptionsItemSelected(item)) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  protected boolean isDrawerOpen() {
    return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START);
  }

  public boolean isOnline() {
    ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
      return true;
    }
    return false;
  }

  /**
   * Tries the store app's market: link first and, when no activity can handle it, the same details
   * page over https.
   */
  public void rateApp() {
    try {
      startActivity(buildStoreIntent("market://details"));
    } catch (ActivityNotFoundException e) {
      startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
    }
  }

  class LoadQuotesTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set true by the constructor and cleared after a NullPointerException; doInBackground skips
     * all its work while it is false.
     */
    private boolean active;

    public LoadQuotesTask() {
      this.active = true;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // The more button stays hidden during loading until onPostExecute shows it again.
      moreButton.setVisibility(View.INVISIBLE);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Shuffles in place in the Fisher–Yates manner: from the last index down to 0, each slot swaps
     * with a random index at or below it. For three items, i runs 2, 1, 0, and nextInt(3),
     * nextInt(2) and nextInt(1) pick the partners. Returns the array it was given.
     */
    private JSONArray shuffle(JSONArray jsonArray) throws JSONException {
      Random rgen = new Random();
      for (int i = jsonArray.length(); --i>=0;) {
        if (i<0) {break;}
          int randomPosition = rgen.nextInt(i + 1);
          Object temp = jsonArray.get(randomPosition);
          jsonArray.put(randomPosition, jsonArray.get(i));
          jsonArray.put(i, temp);
      }
      return jsonArray;
    }

    @Override
    protected Void doInBackground(Void... params) {
      if(active) {
        entries = new ArrayList<>();
        pageSeed++;
        String baseUri = "http://feed.example/engine/service/feeder/quote/" + AppUtils.pathSeparator + "078683/sr";
        String baseDynamicUri = "http://feed.example/engine/service/feeder/quote/078683/" + "sr" +
                "/" + "sr";
        // The page address is the dynamic base, the fixed segment 0000-0000-0000, then pageSeed as
        // digits; for example, seed 1605 ends in 0000-0000-00001605.
        String pageUri = baseDynamicUri + "0000-0000-0000" + pageSeed;
        feedObject = JsonFetcher.fetch(pageUri);
        // fall back to the first page when the current one could not be loaded
        if(feedObject==null){
          // After the reset, the next task continues from page 1602.
          pageSeed = 1601;
          pageUri = baseDynamicUri + "0000-0000-0000" + pageSeed;
          feedObject = JsonFetcher.fetch(pageUri);
        }

        try {
          // When the fallback fetch is also null, getJSONArray throws NullPointerException, which
          // is caught below, and entries stays empty.
          items = feedObject.getJSONArray("item");
          // The shuffle works in place, so the loop reads the items in random order.
          shuffle(items);
          for (int i = 0; i < items.length(); i++) {
            HashMap<String, String> map = new HashMap<>();
            feedObject = items.getJSONObject(i);
            // A missing quote or link field throws JSONException, which ends the loop and keeps
            // the entries added so far.
            map.put("quote", feedObject.getString("quote"));
            map.put("link", feedObject.getString("link"));
            entries.add(map);
          }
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
      }
      return null;
    }

    @Override
    protected void onCancelled() {
        // Cancellation restarts this screen through openMain.
        openMain();
    }

    @Override
    protected void onPostExecute(Void unused) {
      // Runs on the UI thread even after a failed load, binding whatever entries holds, possibly
      // an empty list.
      adapter = new QuoteListAdapter(MainActivity.this, entries);
      listView.setAdapter(adapter);
      moreButton.setVisibility(View.VISIBLE);
      progressDialog.dismiss();

    }
  }
}
