/*
 * Shows a list of courier tracking services built from three parallel string-array resources
 * (names, details, URLs). A tap builds an intent for DetailsSevaActivity carrying that row's url,
 * heading and detail, and passes it with the interstitial ad id to AdsHelper.showInterstitial. The
 * intent is kept in detailIntent so that onResume can start it when the shared
 * SplashActivity.returnFromStart flag is 1. Native banner and banner ads are requested when the
 * screen is created.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class CourierSevaActivity extends AppCompatActivity {
    /**
     * Last intent built by an item tap. It is null until the first tap and is read by onResume.
     */
    private Intent detailIntent;
    TextView backButton, adsText, nativeAdsText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;
    ListView listView;
    String[] headings;
    String[] details;
    String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier);

        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdsText, getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack17);
        headings = getResources().getStringArray(R.array.N_CourierTrackingArray);

        // The three lists are matched by index, so the N_, D_ and U_ arrays must have the same
        // length and order. If the detail or URL array is shorter, a tap on a later row throws
        // IndexOutOfBoundsException.
        final ArrayList<String> headingList = new ArrayList<>();

        for (String heading :
                headings) {
            headingList.add(String.valueOf(heading));
        }
        details = getResources().getStringArray(R.array.D_CourierTrackingArray);

        final ArrayList<String> detailList = new ArrayList<>();

        for (String detail :
                details) {
            detailList.add(String.valueOf(detail));
        }

        urls = getResources().getStringArray(R.array.U_CourierTrackingArray);

        final ArrayList<String> urlList = new ArrayList<>();

        for (String url :
                urls) {
            urlList.add(String.valueOf(url));
        }
        listView = findViewById(R.id.listView);
        listView.setAdapter(new TextListAdapter(this, headingList));

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    android.widget.AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                detailIntent = new Intent(CourierSevaActivity.this, DetailsSevaActivity.class);
                // position comes from the adapter built on headingList, so tapping row 2 sends the
                // third entry of each list.
                detailIntent.putExtra("url", urlList.get(position));
                detailIntent.putExtra("Heading", headingList.get(position));
                detailIntent.putExtra("Detail", detailList.get(position));
                AdsHelper.showInterstitial(CourierSevaActivity.this, detailIntent, getString(R.string.intertitial_ads_id), false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts StartActivity as a new activity instead of finishing this one.
                startActivity(new Intent(CourierSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the start so the detail screen does not reopen on every later
        // resume. If no row has been tapped since creation, detailIntent is null and nothing
        // starts.
        if (SplashActivity.returnFromStart == 1){
            SplashActivity.returnFromStart = 0;
            if (detailIntent != null) {
                startActivity(detailIntent);
            }
        }
    }
}
