/*
 * Presents PAN services read from three matching string arrays and opens DetailsSevaActivity with
 * the chosen entry's URL, heading and detail. onCreate fills the two ad containers through
 * AdsHelper, copies the arrays into lists, and binds the headings to the ListView with
 * TextListAdapter. A tap writes the details intent to the intent field and gives it to
 * AdsHelper.showInterstitial. When SplashActivity.returnFromStart is 1, onResume starts the stored
 * intent once.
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

public class PanSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Last details intent from a row tap, null in each new instance until the first tap.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan);

        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        // Ad ids come from string resources; each load call receives its container and a TextView
        // from this layout.
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack3);
        // Names, details and URLs must line up by index, since one tap reads the same index from
        // all three.
        names = getResources().getStringArray(R.array.N_PanServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }

        details = getResources().getStringArray(R.array.D_PanServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_PanServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        // The adapter sees only headings, so the row position matches an index in headingList.
        listView.setAdapter(new TextListAdapter(this,headingList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with 6 names but 5 URLs, tapping position 5 makes urlList.get throw
                // IndexOutOfBoundsException.
                intent = new Intent(PanSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // Saving the intent in the field first lets onResume reuse it.
                AdsHelper.showInterstitial(PanSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new StartActivity is pushed and this one is not finished, so it remains
                // beneath on the back stack.
                startActivity(new Intent(PanSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // The flag is cleared before launching so the next resume does nothing; with no prior
            // tap, the flag is cleared and no screen opens.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
