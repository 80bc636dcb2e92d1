/*
 * Voter-service screen that reads parallel name, detail and URL string arrays and lists the names
 * in a ListView, with a native banner and a regular banner ad above it. A row tap packs that row's
 * url, heading and detail into an intent for DetailsSevaActivity, stores the intent, and hands it
 * to an interstitial that starts it after the ad closes or fails to load. In onResume, the stored
 * intent is started again when SplashActivity.returnFromStart is 1.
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

public class VoterSevaActivity extends AppCompatActivity {
    TextView backButton,adsText,nativeAdText;
    ListView listView;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;
    String[] nameArray;
    String[] detailArray;
    String[] urlArray;
    /**
     * Holds the intent from the most recent row tap so onResume can start it again.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter);

        nativeAdText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));
        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this,bannerContainer,adsText,getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack1);

        // Lookups use the same position in all three lists, so the resource arrays must line up
        // one-to-one; a missing detail or URL entry makes the tap throw IndexOutOfBoundsException.
        nameArray = getResources().getStringArray(R.array.N_VoterServiceArray);
        final ArrayList<String> nameList = new ArrayList<>();
        for(String name : nameArray){nameList.add(String.valueOf(name));}

        detailArray = getResources().getStringArray(R.array.D_VoterServiceArray);
        final ArrayList<String> detailList = new ArrayList<>();
        for(String detail : detailArray){detailList.add(String.valueOf(detail));}

        urlArray = getResources().getStringArray(R.array.U_VoterServiceArray);
        final ArrayList<String> urlList = new ArrayList<>();
        for(String url : urlArray){urlList.add(String.valueOf(url));}


        listView=findViewById(R.id.listView);
        listView.setAdapter(new TextListAdapter(this,nameList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(VoterSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url",urlList.get(position));
                intent.putExtra("Heading",nameList.get(position));
                intent.putExtra("Detail",detailList.get(position));
                // With finishAfter false, this activity remains under the detail screen for back
                // navigation.
                AdsHelper.showInterstitial(VoterSevaActivity.this, intent, getString(R.string.intertitial_ads_id), false);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VoterSevaActivity.this, StartActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared to 0 before the start, so one signal starts the stored intent at
        // most once; if no row was tapped yet, nothing happens.
        if (SplashActivity.returnFromStart == 1) {
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
