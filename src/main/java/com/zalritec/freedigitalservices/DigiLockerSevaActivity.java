/*
 * Lists DigiLocker services from the N_, D_ and U_ DigiLocker string arrays, which are read in
 * parallel. A tapped row becomes a DetailsSevaActivity intent with that row's "url", "Heading" and
 * "Detail" extras, handed to AdsHelper.showInterstitial together with the interstitial ad id. The
 * same intent is stored in detailIntent, and onResume starts it once when
 * SplashActivity.returnFromStart is 1. Both ad slots are filled in onCreate before the list is
 * built.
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

public class DigiLockerSevaActivity extends AppCompatActivity {
    /**
     * Holds the intent from the most recent row tap. It stays null until a row is tapped and is
     * read in onResume.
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
        setContentView(R.layout.activity_digi_locker);

        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdsText, getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack16);
        headings = getResources().getStringArray(R.array.N_DigiLockerArray);

        // Each list keeps the resource order, and a click reads all three at the same index. The
        // detail and URL arrays must therefore have at least as many entries as the heading array,
        // or a click on a later row throws IndexOutOfBoundsException.
        final ArrayList<String> headingList = new ArrayList<>();

        for (String heading :
                headings) {
            headingList.add(String.valueOf(heading));
        }
        details = getResources().getStringArray(R.array.D_DigiLockerArray);

        final ArrayList<String> detailList = new ArrayList<>();

        for (String detail :
                details) {
            detailList.add(String.valueOf(detail));
        }

        urls = getResources().getStringArray(R.array.U_DigiLockerArray);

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
                detailIntent = new Intent(DigiLockerSevaActivity.this, DetailsSevaActivity.class);
                // Row position indexes all three lists: a tap on position 0 sends the first url,
                // heading and detail.
                detailIntent.putExtra("url", urlList.get(position));
                detailIntent.putExtra("Heading", headingList.get(position));
                detailIntent.putExtra("Detail", detailList.get(position));
                AdsHelper.showInterstitial(DigiLockerSevaActivity.this, detailIntent, getString(R.string.intertitial_ads_id), false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new StartActivity; this screen is not finished.
                startActivity(new Intent(DigiLockerSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the flag to 0 first limits the relaunch to one resume. With no tap since
        // creation there is no intent, so nothing starts.
        if (SplashActivity.returnFromStart == 1) {
            SplashActivity.returnFromStart = 0;
            if (detailIntent != null) {
                startActivity(detailIntent);
            }
        }
    }
}
