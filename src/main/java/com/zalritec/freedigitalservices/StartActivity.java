/*
 * The app's main screen: an ad-supported home page with a navigation drawer opened from the
 * toolbar, a grid of service icons, a rotating banner and links that open web pages in Custom
 * Tabs. An icon tap stores its target Intent in lastIntent and passes it to
 * AdsHelper.showInterstitial. onResume starts that same Intent again whenever the static
 * SplashActivity.returnFromStart equals 1, so the two classes share that flag. A Handler loop
 * started in onCreate swaps the banner background every slideDelay milliseconds until onDestroy
 * removes it, and onDestroy also unregisters the connectivity receiver that onCreate registered.
 * Back with the drawer closed shows an exit dialog offering a rating, a store link and a jump to
 * the home screen.
 */
package com.zalritec.freedigitalservices;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;
import com.hsalf.smilerating.SmileRating;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the single click listener for the nineteen service icons and as the drawer's item
 * listener, so both callbacks dispatch on the id of the view or menu item.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

 /**
  * Seven banner backgrounds. The loop shows entries 1 to 6 first, then cycles 0 to 6, because
  * showNextSlide increments before reading.
  */
 private final int[] backgroundResIds = new int[]{R.drawable.qb1, R.drawable.qb2, R.drawable.qb3, R.drawable.qb4, R.drawable.qb5, R.drawable.qb6, R.drawable.qb7};
 /**
  * Index of the background last shown. A value of -1 means the next tick shows entry 0.
  */
 private int slideIndex = 0;
 /**
  * Milliseconds between banner changes. It is static, so every instance shares it, and it is read
  * each time a tick is scheduled.
  */
 public static int slideDelay = 2000;
 /**
  * Holds the one pending banner tick; onDestroy clears everything queued on it by passing a null
  * token.
  */
 private final Handler slideHandler = new Handler();
 private DrawerLayout drawerLayout;
 NativeAdLayout nativeAdContainer;
 TextView nativeAdText;
 private View bannerView;
 /**
  * Its flag is set to true only after a good or great smiley has opened the store page in the exit
  * dialog.
  */
 private StubHelper ratingPrefs;
 /**
  * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
  */
 private NetworkChangeReceiver connectivityReceiver;

 /**
  * Bound to img1 through img19 in onCreate, each with this activity as listener, so onClick maps
  * view id to screen.
  */
 ImageView serviceIcon1;
 ImageView serviceIcon2;
 ImageView serviceIcon3;
 ImageView serviceIcon4;
 ImageView serviceIcon5;
 ImageView serviceIcon6;
 ImageView serviceIcon7;
 ImageView serviceIcon8;
 ImageView serviceIcon9;
 ImageView serviceIcon10;
 ImageView serviceIcon11;
 ImageView serviceIcon12;
 ImageView serviceIcon13;
 ImageView serviceIcon14;
 ImageView serviceIcon15;
 ImageView serviceIcon16;
 ImageView serviceIcon17;
 ImageView serviceIcon18;
 ImageView serviceIcon19;
 ImageView gamezobIcon;
 LinearLayout gamejoTabLayout;
 LinearLayout customTabLayout;

 private ActionBarDrawerToggle drawerToggle;
 private Toolbar toolbar;

 /**
  * Intent of the screen last picked from the icon grid or the Gamejo tab. It is kept so onResume
  * can start it again.
  */
 private Intent lastIntent;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_start);
  // Created before any dialog exists, since the smiley listener writes to it.
  ratingPrefs = new StubHelper(this);

  // The ad SDK is initialized before the native banner below is requested.
  AudienceNetworkAds.initialize(StartActivity.this);
  AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

  connectivityReceiver = new NetworkChangeReceiver();
  // Listens for connectivity broadcasts for the whole life of the activity; onDestroy must undo
  // this or the receiver leaks.
  registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

  nativeAdText = findViewById(R.id.ntive_banner_ads_text);
  nativeAdContainer = findViewById(R.id.native_banner_ad_container);
  // The text view and container must be looked up first, because the helper fills them with the
  // loaded banner.
  AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));

  // Toolbar and navigation drawer
  Toolbar toolbar = findViewById(R.id.toolbar);
  // The local toolbar becomes the action bar. getSupportActionBar returns it only after this call,
  // so the next two lines must follow it.
  setSupportActionBar(toolbar);
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  getSupportActionBar().setHomeButtonEnabled(true);
  toolbar.setTitleTextColor(getResources().getColor(R.color.colorTitlefont));
  toolbar.setTitle(getString(R.string.app_name));
  this.drawerLayout = findViewById(R.id.drawer_layout);
  drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
  // With the drawer indicator off, the toggle shows the menu drawable set below, and its
  // navigation click goes to the listener that opens the drawer from the start edge.
  drawerToggle.setDrawerIndicatorEnabled(false);
  drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    drawerLayout.openDrawer(GravityCompat.START);
   }
  });
  drawerToggle.setHomeAsUpIndicator(R.drawable.menu);
  drawerLayout.addDrawerListener(drawerToggle);
  // Syncs the indicator now; onPostCreate syncs again once saved state has been restored.
  drawerToggle.syncState();
  NavigationView navigationView = findViewById(R.id.nav_view);
  navigationView.setNavigationItemSelectedListener(this);

  serviceIcon1 = findViewById(R.id.img1);
  serviceIcon2 = findViewById(R.id.img2);
  serviceIcon3 = findViewById(R.id.img3);
  serviceIcon4 = findViewById(R.id.img4);
  serviceIcon5 = findViewById(R.id.img5);
  serviceIcon6 = findViewById(R.id.img6);
  serviceIcon7 = findViewById(R.id.img7);
  serviceIcon8 = findViewById(R.id.img8);
  serviceIcon9 = findViewById(R.id.img9);
  serviceIcon10 = findViewById(R.id.img10);
  serviceIcon11 = findViewById(R.id.img11);
  serviceIcon12 = findViewById(R.id.img12);
  serviceIcon13 = findViewById(R.id.img13);
  serviceIcon14 = findViewById(R.id.img14);
  serviceIcon15 = findViewById(R.id.img15);
  serviceIcon16 = findViewById(R.id.img16);
  serviceIcon17 = findViewById(R.id.img17);
  serviceIcon18 = findViewById(R.id.img18);
  serviceIcon19 = findViewById(R.id.img19);

  customTabLayout = findViewById(R.id.linear73);
  gamejoTabLayout = findViewById(R.id.linear72);

  gamezobIcon = findViewById(R.id.imgGamezob);

  bannerView = findViewById(R.id.View_Banner);
  // Starts the banner loop. bannerView must already be assigned, because each tick sets its
  // background.
  scheduleSlide();

  // The banner and customTabLayout both open the R.string.url page in a Custom Tab,
  // gamejoTabLayout starts GamejoActivity, and gamezobIcon opens R.string.Gzurl.
  bannerView.setOnClickListener(view -> openWebTab(view));
  gamejoTabLayout.setOnClickListener(view -> openGamejo(view));
  customTabLayout.setOnClickListener(view -> openWebTabFromLink(view));
  gamezobIcon.setOnClickListener(view -> openGzWebTab(view));

  // Set Icon click listener
  serviceIcon1.setOnClickListener(this);
  serviceIcon2.setOnClickListener(this);
  serviceIcon3.setOnClickListener(this);
  serviceIcon4.setOnClickListener(this);
  serviceIcon5.setOnClickListener(this);
  serviceIcon6.setOnClickListener(this);
  serviceIcon7.setOnClickListener(this);
  serviceIcon8.setOnClickListener(this);
  serviceIcon9.setOnClickListener(this);
  serviceIcon10.setOnClickListener(this);
  serviceIcon11.setOnClickListener(this);
  serviceIcon12.setOnClickListener(this);
  serviceIcon13.setOnClickListener(this);
  serviceIcon14.setOnClickListener(this);
  serviceIcon15.setOnClickListener(this);
  serviceIcon16.setOnClickListener(this);
  serviceIcon17.setOnClickListener(this);
  serviceIcon18.setOnClickListener(this);
  serviceIcon19.setOnClickListener(this);
 }

 @Override
 protected void onResume() {
  super.onResume();
  // When the shared flag equals 1 it is cleared first, so each setting of the flag causes at most
  // one relaunch. The stored Intent is then started again, unless no screen has been picked yet.
  if(SplashActivity.returnFromStart==1){
   SplashActivity.returnFromStart=0;
   if (lastIntent != null) {
    startActivity(lastIntent);
   }
  }
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // The action bar home/up action opens the drawer.
  switch (item.getItemId()) {
   // The home button opens the drawer and consumes the event. Any other item falls through to the
   // default handling.
   case android.R.id.home:
    drawerLayout.openDrawer(GravityCompat.START);
    return true;
  }

  return super.onOptionsItemSelected(item);
 }

 @Override
 public void onClick(View view) {
  // Each case builds lastIntent before handing it to showInterstitial with the interstitial ad
  // unit id and false. For example, tapping img3 stores an Intent for PanSevaActivity, and that
  // Intent is what onResume can replay.
  switch (view.getId()) {
   case R.id.img1:
    lastIntent = new Intent(getApplicationContext(), AadharSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img2:
    lastIntent = new Intent(getApplicationContext(), VoterSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img3:
    lastIntent = new Intent(getApplicationContext(), PanSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img4:
    lastIntent = new Intent(getApplicationContext(), RationSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img5:
    lastIntent = new Intent(getApplicationContext(), DrivingSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img6:
    lastIntent = new Intent(getApplicationContext(), PassportSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img7:
    lastIntent = new Intent(getApplicationContext(), PFSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img8:
    lastIntent = new Intent(getApplicationContext(), PostalSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img9:
    lastIntent = new Intent(getApplicationContext(), LpgGasSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img10:
    lastIntent = new Intent(getApplicationContext(), TrainSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img11:
    lastIntent = new Intent(getApplicationContext(), BusSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img12:
    lastIntent = new Intent(getApplicationContext(), NetbankingSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img13:
    lastIntent = new Intent(getApplicationContext(), YojnaSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img14:
    lastIntent = new Intent(getApplicationContext(), AgricultureSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img15:
    lastIntent = new Intent(getApplicationContext(), GovJobSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img16:
    lastIntent = new Intent(getApplicationContext(), DigiLockerSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img17:
    lastIntent = new Intent(getApplicationContext(), CourierSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img18:
    lastIntent = new Intent(getApplicationContext(), HelplineSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img19:
    lastIntent = new Intent(getApplicationContext(), GovtLinkSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img20:
    lastIntent = new Intent(getApplicationContext(), AadharSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   case R.id.img21:
    lastIntent = new Intent(getApplicationContext(), AadharSevaActivity.class);
    AdsHelper.showInterstitial(this, lastIntent, getString(R.string.intertitial_ads_id), false);
    break;

   // Ids not listed above are ignored.
   default:
    break;
  }
 }


 @Override
 protected void onPostCreate(Bundle savedInstanceState) {
  super.onPostCreate(savedInstanceState);
  // Sync the toggle state after onRestoreInstanceState has occurred.
  drawerToggle.syncState();
 }

 @Override
 public void onConfigurationChanged(Configuration newConfig) {
  super.onConfigurationChanged(newConfig);
  // Passes the new configuration to the drawer toggle so its indicator can update.
  drawerToggle.onConfigurationChanged(newConfig);
 }


 @Override
 public boolean onNavigationItemSelected(MenuItem menuItem) {
  int id = menuItem.getItemId();

  if (id == R.id.nav_share) {
   Intent i = new Intent(Intent.ACTION_SEND);
   i.setType("text/plain");
   i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.SHARESUBJECT));
   // The shared text is the SHARETEXT string followed by a space and this app's store page URL,
   // built from the package name.
   i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.SHARETEXT) + " https://play.google.com/store/apps/details?id=" + getPackageName());
   startActivity(Intent.createChooser(i, "Share via"));
  } else if (id == R.id.nav_rate_us) {
   // Let's go for rating
   String appPackageName = getPackageName(); // getPackageName() from Context
   // Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException
   // falls back to the web store page.
   try {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
   } catch (ActivityNotFoundException anfe) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
   }

  } else if (id == R.id.nav_more) {
   // Opens the same web store page that rate-us uses as its fallback.
   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
  } else if (id == R.id.nav_policy) {
   // Opens the policy page in whatever app handles the view action for that web address.
   Intent intentPolicy = new Intent(Intent.ACTION_VIEW);
   intentPolicy.setData(Uri.parse("https://app-policy.example/privacy.html"));
   startActivity(intentPolicy);
  }

  // Close the navigation drawer
  DrawerLayout drawer = findViewById(R.id.drawer_layout);
  // The drawer closes for every item, including ids not matched above. Returning true marks the
  // item as selected.
  drawer.closeDrawer(GravityCompat.START);
  return true;
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
  // Back with the drawer closed asks to exit. Other keys, and Back on the open drawer, take the
  // default path, which ends in onBackPressed.
  if (keyCode != KeyEvent.KEYCODE_BACK || drawerLayout.isDrawerOpen(GravityCompat.START)) {
   return super.onKeyDown(keyCode, event);
  }
  showExitDialog();
  // Consuming the key here means onBackPressed is not reached while the exit dialog is shown.
  return true;
 }

 @Override
 protected void onDestroy() {
  // Drops the pending tick so the loop stops touching the banner after destruction.
  slideHandler.removeCallbacksAndMessages(null);
  // Matches the registerReceiver call in onCreate; unregistering a receiver that was never
  // registered throws IllegalArgumentException.
  unregisterReceiver(connectivityReceiver);
  super.onDestroy();
 }

 @Override
 public void onBackPressed() {
  DrawerLayout drawer = findViewById(R.id.drawer_layout);
  // An open drawer takes Back first; only a closed drawer lets the default Back handling run.
  if (drawer.isDrawerOpen(GravityCompat.START)) {
   drawer.closeDrawer(GravityCompat.START);
  } else {
   super.onBackPressed();
  }
 }

 private void scheduleSlide() {
  // slideHandler was made with the activity, on the main thread, so it posts to the main looper;
  // onDestroy removes the pending tick. slideDelay is static, so a change to it takes effect from
  // the next tick onward.
  slideHandler.postDelayed(() -> showNextSlide(), slideDelay);
 }

 /**
  * Trace: with slideIndex at 5, it becomes 6 and qb7 is shown. Since 6 equals length minus 1, the
  * index resets to -1, and the next tick shows qb1. The next tick is queued before the reset, but
  * the queued tick runs later on the main thread, so it sees -1.
  */
 private void showNextSlide() {
  slideIndex++;
  bannerView.setBackgroundResource(backgroundResIds[slideIndex]);
  scheduleSlide();
  if (slideIndex == backgroundResIds.length - 1) {
   slideIndex = -1;
  }
 }

 /**
  * A separate default CustomTabsIntent supplies an Intent aimed at R.string.url. That Intent is
  * wrapped in a PendingIntent with request code 100 and FLAG_UPDATE_CURRENT, and it becomes the
  * toolbar action button, which reopens the same page. The styled builder then launches that URL.
  */
 private void openWebTab(View view) {
  CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
  builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
  builder.addDefaultShareMenuItem();

  CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
  Bitmap cusImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
  Intent intent = customTabsIntent.intent;
  intent.setData(Uri.parse(getResources().getString(R.string.url)));
  // Every Custom Tab method here uses request code 100, so FLAG_UPDATE_CURRENT updates the extras
  // of a matching existing PendingIntent instead of making a new one.
  PendingIntent pIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

  builder.setActionButton(cusImg, "Android", pIntent, true);
  builder.setShowTitle(true);

  CustomTabsIntent customIntent = builder.build();
  customIntent.launchUrl(StartActivity.this, Uri.parse(getResources().getString(R.string.url)));
 }

 private void openGamejo(View view) {
  // open Gamejo
  lastIntent = new Intent(getApplicationContext(), GamejoActivity.class);
  // Storing the Intent in lastIntent means onResume can restart GamejoActivity when the shared
  // flag is set.
  startActivity(lastIntent);
 }

 /**
  * Follows the same steps as openWebTab with the same URL resource, so both views open the same
  * page.
  */
 private void openWebTabFromLink(View view) {
  CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
  builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
  builder.addDefaultShareMenuItem();

  CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
  Bitmap cusImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
  Intent intent = customTabsIntent.intent;
  intent.setData(Uri.parse(getResources().getString(R.string.url)));
  PendingIntent pIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

  builder.setActionButton(cusImg, "Android", pIntent, true);
  builder.setShowTitle(true);

  CustomTabsIntent customIntent = builder.build();
  customIntent.launchUrl(StartActivity.this, Uri.parse(getResources().getString(R.string.url)));
 }


 /**
  * Same steps as openWebTab, but R.string.Gzurl is used both for the action button's target and
  * for the launched page.
  */
 private void openGzWebTab(View view) {
  // open GamezobTab
  CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
  builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
  builder.addDefaultShareMenuItem();

  CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
  Bitmap cusImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
  Intent intent = customTabsIntent.intent;
  intent.setData(Uri.parse(getResources().getString(R.string.Gzurl)));
  PendingIntent pIntent = PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

  builder.setActionButton(cusImg, "Android", pIntent, true);
  builder.setShowTitle(true);

  CustomTabsIntent customIntent = builder.build();
  customIntent.launchUrl(StartActivity.this, Uri.parse(getResources().getString(R.string.Gzurl)));
 }

 /**
  * Builds the exit dialog each time it is called: a custom layout with a GIF link, a native ad, a
  * smiley rating, a rate button and an exit button.
  */
 public void showExitDialog() {
  final Dialog dialog = new Dialog(this);
  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  // A transparent window background lets the custom layout's own shape show. Because the dialog is
  // cancelable, Back or a touch outside dismisses it.
  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  dialog.setCancelable(true);
  dialog.setContentView(R.layout.dialog_layout);
  GifImageView quizImage = dialog.findViewById(R.id.quiz);
  quizImage.setImageResource(R.drawable.quiz);

  // Tapping the GIF opens R.string.url in a Custom Tab, built the same way as in openWebTab, with
  // StartActivity.this standing in for the anonymous listener.
  quizImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                 // openQuiz
                                 CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                 builder.setToolbarColor(ContextCompat.getColor(StartActivity.this, R.color.colorPrimaryDark));
                                 builder.addDefaultShareMenuItem();

                                 CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                 Bitmap cusImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                                 Intent intent = customTabsIntent.intent;
                                 intent.setData(Uri.parse(getResources().getString(R.string.url)));
                                 PendingIntent pIntent = PendingIntent.getActivity(StartActivity.this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                 builder.setActionButton(cusImg, "Android", pIntent, true);
                                 builder.setShowTitle(true);

                                 CustomTabsIntent customIntent = builder.build();
                                 customIntent.launchUrl(StartActivity.this, Uri.parse(getResources().getString(R.string.url)));
                                }
                               }
  );

  // These views come from the dialog, not the activity, so a second native banner loads into the
  // dialog's own container.
  TextView nativeAdText = dialog.findViewById(R.id.ntive_banner_ads_text);
  NativeAdLayout nativeAdContainer = dialog.findViewById(R.id.native_banner_ad_container);
  AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));

  TextView yesBt = dialog.findViewById(R.id.txtYes);
  TextView exitBt = dialog.findViewById(R.id.txtExit);
  SmileRating smileRating = dialog.findViewById(R.id.smile_rating);

  // Only smiley 3 or 4 has any effect beyond logging: it opens the store page, dismisses the
  // dialog and sets the flag. If startActivity throws, the catch skips both the dismiss and the
  // flag.
  smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
   @Override
   public void onSmileySelected(int smiley, boolean reselected) {
    // Smiley index: 0 terrible, 1 bad, 2 okay, 3 good, 4 great
    switch (smiley) {
     case 1:
      Log.i("Dialog", "Bad");
      break;
     case 3:
      Log.i("Dialog", "Good");
      try {
       startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
       dialog.dismiss();
       ratingPrefs.setFlag(true);
      } catch (Exception e) {
       e.printStackTrace();
      }
      break;
     case 4:
      Log.i("Dialog", "Great");
      try {
       startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
       dialog.dismiss();
       ratingPrefs.setFlag(true);
      } catch (Exception e) {
       e.printStackTrace();
      }
      break;
     case 2:
      Log.i("Dialog", "Okay");
      break;
     case 0:
      Log.i("Dialog", "Terrible");
      break;
    }
   }
  });

  // Opens the store page and dismisses the dialog, but unlike a good smiley it leaves the rating
  // flag unchanged.
  yesBt.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + StartActivity.this.getPackageName())));
    dialog.dismiss();
   }
  });

  // Starts the home screen as a new task. The dialog and this activity are left as they are.
  exitBt.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {
    Intent startMain = new Intent(Intent.ACTION_MAIN);
    startMain.addCategory(Intent.CATEGORY_HOME);
    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(startMain);
   }
  });
  // Shown only after every listener is attached, so no tap can arrive unhandled.
  dialog.show();
 }
}
