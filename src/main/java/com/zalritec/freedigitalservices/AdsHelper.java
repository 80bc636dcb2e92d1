/*
 * Loads Audience Network ads into a calling activity. There are three kinds: a full-screen
 * interstitial that holds back navigation to a next intent, a 50dp banner, and a native banner
 * drawn into an inflated layout. Each load method starts the SDK on first use through the shared
 * adInitialized flag. It then builds a load config whose listener callbacks toggle placeholder
 * text, the loading dialog or navigation. isNetworkAvailable decides whether the interstitial
 * shows its loading dialog at all.
 */
package com.zalritec.freedigitalservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdsHelper {
    /**
     * Static, so it lasts for the whole process; whichever load method runs first sets it, and
     * later calls skip AudienceNetworkAds.initialize.
     */
    private static boolean adInitialized = false;

    /**
     * nextIntent may be null, in which case only the finishAfter step applies. finishAfter
     * finishes the calling activity after the ad is closed or fails to load.
     */
    public static void showInterstitial(final Activity activity, final Intent nextIntent, final String fbPlacementId, final boolean finishAfter) {
        if(!adInitialized) {
            AudienceNetworkAds.initialize(activity);
            adInitialized = true;
            Log.e("LLLL :", "Initialize");
        }
        final AdLoadingDialog dialog = new AdLoadingDialog(activity);
        // The dialog only shows when an active network is reported. When offline the load still
        // runs, and the error path navigates with no dialog to dismiss because isShowing is false.
        if(isNetworkAvailable(activity))
        {
            dialog.show();
        }

        final InterstitialAd interstitialAd = new InterstitialAd(activity, fbPlacementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if(nextIntent != null) {
                    activity.startActivity(nextIntent);
                }
                if(finishAfter) {
                    activity.finish();
                }
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.e("LLLL_FB_Interstitial", "FB Interstitial failed to load : " + adError.getErrorMessage());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if(nextIntent != null) {
                    activity.startActivity(nextIntent);
                }
                if(finishAfter) {
                    activity.finish();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown before the dialog is dismissed, so the loading dialog stays up
                // until the interstitial covers the screen.
                interstitialAd.show();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
    /**
     * The banner AdView goes into bannerContainer at once, before loading. The listener then makes
     * either the container or the adsText placeholder visible and hides the other.
     */
    public static void loadBannerAd(Activity activity, final LinearLayout bannerContainer, TextView adsText, String placeId)
    {
        if(!adInitialized) {
            AudienceNetworkAds.initialize(activity);
            adInitialized = true;
        }
        AdView adView = new AdView(activity, placeId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError)
            {
                bannerContainer.setVisibility(View.GONE);
                adsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                bannerContainer.setVisibility(View.VISIBLE);
                adsText.setVisibility(View.GONE);
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }

            @Override
            public void onAdClicked(Ad ad)
            {
            }
        }).build());
    }
    /**
     * Native banner version. On failure only the placeholder text is made visible, and the
     * container keeps the visibility its layout gives it; on success populateNativeBannerAd shows
     * it.
     */
    public static void loadNativeBannerAd(final Activity activity, final NativeAdLayout nativeAdContainer,final TextView adsText, String placeId){


        if(!adInitialized) {
            AudienceNetworkAds.initialize(activity);
            adInitialized = true;
            Log.e("LLLL :", "Initialize");
        }
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placeId);

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.e("LLLL_FB_Native_Banner", "FB Native Banner failed to load : " + adError.getErrorMessage());
                adsText.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad object other than the one created here are ignored before
                // anything is drawn.
                if (nativeBannerAd != ad) {
                    return;
                }
                adsText.setVisibility(View.GONE);
                populateNativeBannerAd(activity, nativeAdContainer, nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        }).build());
    }
    /**
     * Inflates fb_native_banner into nativeAdContainer and fills the title, social context,
     * sponsored label and call-to-action from the ad. It then registers the view so the SDK
     * handles clicks and impressions. The container is not cleared first, so each call adds one
     * more inflated view.
     */
    public static void populateNativeBannerAd(Activity activity, NativeAdLayout nativeAdContainer, NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        nativeAdContainer.setVisibility(View.VISIBLE);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdContainer);
        // The AdChoices container is emptied before the options view goes in at index 0, so it
        // holds a single icon.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        // Setting the Text.
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button take clicks; the icon view is passed
        // separately as the media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Checks only that an active network object exists, not that it is connected or reaches
        // the internet.
        return activeNetworkInfo != null;
    }
}
