/*
 * Shows postal mail services from three index-aligned string arrays and sends the tapped entry to
 * DetailsSevaActivity. onCreate requests two ads through AdsHelper, turns the name, detail and URL
 * arrays into lists, and shows the names with TextListAdapter. A row tap stores a details intent
 * in the field and passes it to AdsHelper.showInterstitial. onResume starts the stored intent once
 * when SplashActivity.returnFromStart is 1. The back button returns to PostalSevaActivity.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

public class PostalMailSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Holds the details intent of the last tapped row so onResume can reuse it; null before any
     * tap in this instance.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_mail);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        // The layout must provide this back view and the list under these ids, or setting their
        // listeners throws NullPointerException.
        backButton = findViewById(R.id.textBack8_1);
        // Names, details and URLs are matched by index, in resource order.
        names = getResources().getStringArray(R.array.N_PostalMailServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }

        details = getResources().getStringArray(R.array.D_PostalMailServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_PostalMailServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        // Headings alone feed the adapter; the tapped position then picks from all three lists.
        listView.setAdapter(new TextListAdapter(this,headingList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: 4 names with 3 details means tapping position 3 throws
                // IndexOutOfBoundsException on detailList.get.
                intent = new Intent(PostalMailSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // The intent is kept in the field before this call so the same target can be
                // started from onResume.
                AdsHelper.showInterstitial(PostalMailSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pushes a new PostalSevaActivity instead of finishing, so this list stays on the
                // back stack beneath it.
                startActivity(new Intent(PostalMailSevaActivity.this, PostalSevaActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // The flag drops to 0 before the launch, so the relaunch cannot repeat; without a
            // prior tap the flag is consumed and nothing starts.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
