/*
 * Shows one service's heading and detail text, taken from the "Heading" and "Detail" intent
 * extras, along with native banner and banner ads. The "url" extra is kept for the exit dialog.
 * The web button runs showInterstitial, which loads a Facebook Audience Network interstitial and
 * calls showExitDialog once the ad fails to load or is dismissed. That dialog opens the stored url
 * in an external app, has a quiz GIF that opens the fixed R.string.url in a Custom Tab, and loads
 * its own native banner. Pause and resume are forwarded to AdNetworkSdk.
 */
package com.zalritec.freedigitalservices;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;

import vendor.ads.sdk.AdNetworkSdk;

import pl.droidsonroids.gif.GifImageView;

public class DetailsSevaActivity extends AppCompatActivity {
    /**
     * Static, so Audience Network is initialised once per process no matter how many instances
     * call showInterstitial.
     */
    private static boolean adsInitialized = false;
    private GifImageView quizButton;
    /**
     * Set from the "url" extra in onCreate and opened by the exit dialog's Yes option.
     */
    private String url;
    TextView adsText, backButton, nativeAdsText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;
    TextView subHeading;
    TextView details;
    RelativeLayout webButton;

    /**
     * Returns true when ConnectivityManager reports any active network. It is used only to decide
     * whether to show the loading dialog.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Initialises the SDK once, shows a loading dialog if a network is present, then requests the
     * ad. Each outcome ends in the exit dialog: directly after a load error, or after the user
     * closes a shown ad. The web button passes finish as false, so this screen stays open.
     */
    public void showInterstitial(Activity activity, String adId, final boolean finish) {
        if (!adsInitialized) {
            AudienceNetworkAds.initialize(activity);
            adsInitialized = true;
            Log.e("LLLL :", "Initialize");
        }
        final AdLoadingDialog loadingDialog = new AdLoadingDialog(activity);
        if (isNetworkAvailable(activity)) {
            // Without a network the dialog is never shown. The isShowing checks in the callbacks
            // keep dismiss from acting on a dialog that was never opened.
            loadingDialog.show();
        }
        final InterstitialAd interstitialAd = new InterstitialAd(activity, adId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("LLLL_FB_Interstitial", "FB Interstitial failed to load : " + adError.getErrorMessage());
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // A load failure still leads to the exit dialog, so the link stays reachable
                // without an ad being seen.
                showExitDialog();
                if (finish) {
                    activity.finish();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown before the loading dialog is dismissed. The exit dialog waits
                // for onInterstitialDismissed.
                interstitialAd.show();
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                showExitDialog();
                if (finish) {
                    activity.finish();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    /**
     * Each call builds a new cancelable, untitled dialog with a transparent window background, so
     * every ad cycle creates its own dialog.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.go_dialog_layout);
        GifImageView gifImageView = dialog.findViewById(R.id.quiz);
        gifImageView.setImageResource(R.drawable.quiz);

        gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(DetailsSevaActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                // The action button's PendingIntent wraps the intent of a second, default-built
                // CustomTabsIntent whose data is set to the same R.string.url. The tinted toolbar
                // button therefore reopens that page.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                final String actionLabel = "Android";
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getResources().getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT means repeated taps reuse one
                // PendingIntent and only update its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(DetailsSevaActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setActionButton(icon, actionLabel, pendingIntent, true);
                builder.setShowTitle(true);
                CustomTabsIntent customIntent = builder.build();
                customIntent.launchUrl(DetailsSevaActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });

        TextView nativeAdsText = dialog.findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdContainer = dialog.findViewById(R.id.native_banner_ad_container);
        // The dialog's native banner goes into views found in the dialog layout, not in the
        // activity's.
        AdsHelper.loadNativeBannerAd(DetailsSevaActivity.this, nativeAdContainer, nativeAdsText, getString(R.string.native_banner_ads_id));

        TextView yes = dialog.findViewById(R.id.txtYes);
        TextView exit = dialog.findViewById(R.id.txtExit);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the url extra from the list screen in whatever app handles ACTION_VIEW,
                // then closes the dialog.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                dialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdsText, getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        quizButton = findViewById(R.id.quiz);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same Custom Tab setup as the exit dialog's quiz GIF, pointing at R.string.url.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(DetailsSevaActivity.this, R.color.colorPrimaryDark));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                final String actionLabel = "Android";
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getResources().getString(R.string.url)));
                PendingIntent pendingIntent = PendingIntent.getActivity(DetailsSevaActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setActionButton(icon, actionLabel, pendingIntent, true);
                builder.setShowTitle(true);
                CustomTabsIntent customIntent = builder.build();
                customIntent.launchUrl(DetailsSevaActivity.this, Uri.parse(getResources().getString(R.string.url)));
            }
        });

        subHeading = findViewById(R.id.txtSubHeading);
        backButton = findViewById(R.id.textBack);
        details = findViewById(R.id.txtDetails);
        webButton = findViewById(R.id.btnGoweb);

        Intent intent = getIntent();

        // All three extras are read once here. The list activities put them under these exact
        // keys.
        url = intent.getStringExtra("url");
        subHeading.setText(intent.getStringExtra("Heading"));
        details.setText(intent.getStringExtra("Detail"));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts like the system back key. The list screens' back labels instead start
                // StartActivity.
                onBackPressed();
            }
        });

        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false keeps this activity open after the ad flow ends.
                showInterstitial(DetailsSevaActivity.this, getString(R.string.intertitial_ads_id), false);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the ad SDK; onResume does the same for resume.
        AdNetworkSdk.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdNetworkSdk.onResume(this);
    }
}
