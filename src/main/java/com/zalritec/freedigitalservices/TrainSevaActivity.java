/*
 * Lists train information entries taken from three parallel string-array resources (names,
 * details, URLs), showing the names in a ListView below a native banner and a regular banner ad.
 * Tapping a row builds an intent to DetailsSevaActivity with that row's url, heading and detail,
 * and keeps it in a field. The intent is passed to an interstitial, which starts it once the ad
 * closes or fails. onResume may start that stored intent again when SplashActivity.returnFromStart
 * signals it.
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

public class TrainSevaActivity extends AppCompatActivity {
    ListView listView;
    /**
     * The last detail intent built by a row tap, kept so onResume can start it again.
     */
    private Intent intent;
    TextView backButton,adsText,nativeAdText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdContainer;

    String[] nameArray;
    String[] detailArray;
    String[] urlArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);

        nativeAdText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));
        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this,bannerContainer,adsText,getString(R.string.banner_ads_id));
        backButton = findViewById(R.id.textBack10);

        // The three arrays are matched by index, so they need the same length and order; a shorter
        // detail or URL array throws IndexOutOfBoundsException when a later row is tapped.
        nameArray = getResources().getStringArray(R.array.N_TrainInfoArray);
        final ArrayList<String> nameList = new ArrayList<>();
        for(String name : nameArray){nameList.add(String.valueOf(name));}

        detailArray = getResources().getStringArray(R.array.D_TrainInfoArray);
        final ArrayList<String> detailList = new ArrayList<>();
        for(String detail : detailArray){detailList.add(String.valueOf(detail));}

        urlArray = getResources().getStringArray(R.array.U_TrainInfoArray);
        final ArrayList<String> urlList = new ArrayList<>();
        for(String url : urlArray){urlList.add(String.valueOf(url));}


        listView=findViewById(R.id.listView);
        listView.setAdapter(new TextListAdapter(this,nameList));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(TrainSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url",urlList.get(position));
                intent.putExtra("Heading",nameList.get(position));
                intent.putExtra("Detail",detailList.get(position));
                // finishAfter is false, so this list stays on the back stack below the detail
                // screen.
                AdsHelper.showInterstitial(TrainSevaActivity.this, intent, getString(R.string.intertitial_ads_id), false);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrainSevaActivity.this, StartActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A flag value of 1 is reset to 0 before starting, so the stored intent starts again only
        // once per signal; with no earlier tap nothing starts.
        if (SplashActivity.returnFromStart == 1) {
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
