/*
 * Lists the PF services from three parallel string-array resources and sends the tapped entry's
 * URL, heading and detail to DetailsSevaActivity. onCreate loads a native banner and a banner ad
 * via AdsHelper, turns the arrays into lists, and shows the names through TextListAdapter. Each
 * tap stores a fresh details intent and passes it to AdsHelper.showInterstitial. onResume starts
 * the stored intent once when SplashActivity.returnFromStart equals 1.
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

public class PFSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Keeps the most recent row's details intent so onResume can start it; a later tap replaces
     * it.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pf);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        // The layout must hold this back view and the list under these ids, or the listener calls
        // below throw NullPointerException.
        backButton = findViewById(R.id.textBack7);
        // Entry i of the name, detail and URL arrays belong together; the lists keep resource
        // order.
        names = getResources().getStringArray(R.array.N_PFServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }

        details = getResources().getStringArray(R.array.D_PFServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_PFServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        listView.setAdapter(new TextListAdapter(this, headingList));
        // The tapped position is used directly as an index into the three lists. If the detail
        // array has 3 items and the names have 4, the last row throws IndexOutOfBoundsException.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(PFSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // The field is assigned before this call so the same intent can be started again
                // from onResume.
                AdsHelper.showInterstitial(PFSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new StartActivity on top rather than finishing, leaving this screen on
                // the back stack.
                startActivity(new Intent(PFSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // Resetting to 0 first makes the launch one-shot; with no tap yet the intent is null,
            // so the flag is consumed and nothing starts.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
