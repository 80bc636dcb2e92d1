/*
 * Lists government job entries from three string-array resources that are matched by index, and
 * opens DetailsSevaActivity for the tapped row with that row's url, heading and detail as extras.
 * A row click builds the intent, keeps it in a field and hands it to AdsHelper.showInterstitial.
 * onResume restarts that stored intent once when the shared static flag
 * SplashActivity.returnFromStart is 1. Ad views are requested before the list is built.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class GovJobSevaActivity extends AppCompatActivity {

    TextView backButton;
    /**
     * Holds the last detail intent built by a row click, so onResume can start it again; it is
     * null until the first click, hence the null check there.
     */
    private Intent intent;
    ListView listView;
    LinearLayout bannerContainer;
    TextView nativeBannerAdsText;
    NativeAdLayout nativeBannerAdContainer;
    TextView adsText;
    String headings[];
    String details[];
    String urls[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gov_job);

        nativeBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(GovJobSevaActivity.this,nativeBannerAdContainer,nativeBannerAdsText,getString(R.string.native_banner_ads_id));
        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(GovJobSevaActivity.this,bannerContainer,adsText,getString(R.string.banner_ads_id));

        backButton = findViewById(R.id.textBack15);

        // The N_, D_ and U_ arrays are read by the same index, so the details and urls arrays need
        // at least as many items as the headings array, or get(position) in the click handler
        // throws IndexOutOfBoundsException.
        headings = getResources().getStringArray(R.array.N_GovernmentJobArray);
        // Final because the click lambda captures it; the lists are filled once here and never
        // changed afterwards.
        final List<String> headingArrayList = new ArrayList<>();
        for (String heading : headings){
            headingArrayList.add(String.valueOf(heading));
        }

        details = getResources().getStringArray(R.array.D_GovernmentJobArray);
        final List<String> detailsArrayList = new ArrayList<>();
        for (String detail : details){
            detailsArrayList.add(String.valueOf(detail));
        }
        urls = getResources().getStringArray(R.array.U_GovernmentJobArray);
        final List<String> urlsArrayList = new ArrayList<>();
        for (String url : urls){
            urlsArrayList.add(String.valueOf(url));
        }

        listView = findViewById(R.id.listView);
        TextListAdapter textList = new TextListAdapter(this,headingArrayList);
        listView.setAdapter(textList);
        // position is the row index in headingArrayList and is used unchanged for all three lists,
        // so tapping the third row sends element 2 of each.
        listView.setOnItemClickListener((parent, view, position, id) -> {

            intent = new Intent(GovJobSevaActivity.this, DetailsSevaActivity.class);
            intent.putExtra("url", urlsArrayList.get(position));
            intent.putExtra("Heading", headingArrayList.get(position));
            intent.putExtra("Detail", detailsArrayList.get(position));
            AdsHelper.showInterstitial(GovJobSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
        });

        // Starts StartActivity with a plain intent; this activity is not finished here.
        backButton.setOnClickListener(v -> startActivity(new Intent(GovJobSevaActivity.this,
                StartActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SplashActivity.returnFromStart == 1){
            // The flag is cleared before the restart so that one setting of the flag replays the
            // stored intent only once.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
