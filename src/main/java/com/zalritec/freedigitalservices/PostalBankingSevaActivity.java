/*
 * Lists postal banking services from three parallel string arrays and opens DetailsSevaActivity
 * with the chosen service's URL, heading and detail. onCreate loads the two ad slots through
 * AdsHelper, copies the arrays into lists, and binds the headings with TextListAdapter. A tap
 * saves the details intent in the intent field and hands it to AdsHelper.showInterstitial.
 * onResume starts that saved intent once when SplashActivity.returnFromStart is 1. Back leads to
 * PostalSevaActivity rather than the start screen.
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

public class PostalBankingSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Latest details intent from a row tap; null until the first tap, replaced by each later tap.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal_banking);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        // Each ad call gets its own container and TextView from this layout plus an id read from
        // string resources.
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack8_2);
        // Index i of the N_, D_ and U_ postal banking arrays must refer to the same service.
        names = getResources().getStringArray(R.array.N_PostalBankingServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }
        details = getResources().getStringArray(R.array.D_PostalBankingServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_PostalBankingServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        // The adapter holds only headingList, so a row position is also an index into the detail
        // and URL lists.
        listView.setAdapter(new TextListAdapter(this, headingList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the URL array has 2 entries and the names 3, tapping position 2 throws
                // IndexOutOfBoundsException.
                intent = new Intent(PostalBankingSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // Storing the intent first is what lets onResume launch it again later.
                AdsHelper.showInterstitial(PostalBankingSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes up to the postal menu by starting a new PostalSevaActivity; this screen is
                // not finished and stays on the back stack.
                startActivity(new Intent(PostalBankingSevaActivity.this, PostalSevaActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // Reset comes before the launch, so the intent starts once; with no tap yet, the flag
            // is cleared and nothing opens.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
