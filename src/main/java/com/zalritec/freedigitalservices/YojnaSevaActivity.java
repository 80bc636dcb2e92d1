/*
 * Government scheme screen: names, details and URLs come from three parallel string-array
 * resources, and the names fill a ListView shown with native banner and banner ads. Tapping a row
 * builds a DetailsSevaActivity intent carrying that row's url, heading and detail. The intent is
 * saved in a field and routed through an interstitial that starts it once the ad is closed or
 * fails. onResume starts the saved intent again if SplashActivity.returnFromStart is set to 1.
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

public class YojnaSevaActivity extends AppCompatActivity {
    ListView listView;
    /**
     * The intent built by the latest row tap, kept so onResume can start it again.
     */
    private Intent intent;
    TextView backButton,nativeAdText,adsText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;
    String[] nameArray;
    String[] detailArray;
    String[] urlArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yojna);

        nativeAdText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));
        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this,bannerContainer,adsText,getString(R.string.banner_ads_id));
       backButton = findViewById(R.id.textBack13);

        // All three arrays are indexed by the tapped position, so they must share length and
        // order; a detail or URL array shorter than the names throws IndexOutOfBoundsException on
        // tap.
        nameArray = getResources().getStringArray(R.array.N_GovtYojna);
        final ArrayList<String> nameList = new ArrayList<>();
        for(String name : nameArray){nameList.add(String.valueOf(name));}

        detailArray = getResources().getStringArray(R.array.D_GovtYojna);
        final ArrayList<String> detailList = new ArrayList<>();
        for(String detail : detailArray){detailList.add(String.valueOf(detail));}

        urlArray = getResources().getStringArray(R.array.U_GovtYojna);
        final ArrayList<String> urlList = new ArrayList<>();
        for(String url : urlArray){urlList.add(String.valueOf(url));}


        listView=findViewById(R.id.listView);
        listView.setAdapter(new TextListAdapter(this,nameList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(YojnaSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url",urlList.get(position));
                intent.putExtra("Heading",nameList.get(position));
                intent.putExtra("Detail",detailList.get(position));
                // Passing false for finishAfter keeps this list on the back stack beneath the
                // detail screen.
                AdsHelper.showInterstitial(YojnaSevaActivity.this, intent, getString(R.string.intertitial_ads_id), false);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(YojnaSevaActivity.this, StartActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed by resetting it to 0 first, so the saved intent starts again only
        // once per signal, and only if a row was tapped before.
        if (SplashActivity.returnFromStart == 1) {
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
