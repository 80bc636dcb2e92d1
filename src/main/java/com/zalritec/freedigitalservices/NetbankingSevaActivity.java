/*
 * Shows a list of net-banking services drawn from three parallel string-array resources and opens
 * DetailsSevaActivity for the tapped one. onCreate requests two ads through AdsHelper, copies the
 * name, detail and URL arrays into lists, and binds only the names to the ListView through
 * TextListAdapter. A row tap builds the details intent in the intent field and hands it to
 * AdsHelper.showInterstitial. onResume can later start that same stored intent once, when
 * SplashActivity.returnFromStart is 1.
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

public class NetbankingSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Holds the last details intent built by a row tap; it stays null in each new instance until a
     * row is tapped.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netbanking);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Both ad slots are requested before the list is built; each call gets its container, a
        // TextView from this layout and an ad id from string resources.
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack12);
        // The N_, D_ and U_ arrays are read in parallel, so index i of each must describe the same
        // service.
        names = getResources().getStringArray(R.array.N_NetBankingServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }

        details = getResources().getStringArray(R.array.D_NetBankingServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_NetBankingServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        // Only the headings go to the adapter; details and URLs are looked up by row position when
        // a row is tapped.
        listView.setAdapter(new TextListAdapter(this,headingList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes all three lists, so for 5 names and only 4 URLs, tapping
                // position 4 throws IndexOutOfBoundsException.
                intent = new Intent(NetbankingSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // The intent is stored in the field before this call, which lets onResume start it
                // later.
                AdsHelper.showInterstitial(NetbankingSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new StartActivity without calling finish, so this screen stays on the
                // back stack beneath it.
                startActivity(new Intent(NetbankingSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // The flag is cleared before anything starts, so a later resume cannot relaunch; if no
            // row was tapped, the flag is still used up and nothing opens.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
