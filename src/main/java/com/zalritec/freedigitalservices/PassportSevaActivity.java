/*
 * Displays passport services from three parallel string-array resources and forwards the tapped
 * one to DetailsSevaActivity. onCreate asks AdsHelper for a native banner and a banner ad, copies
 * the name, detail and URL arrays into lists, and gives the names to TextListAdapter. A row tap
 * builds the details intent in the shared field and passes it to AdsHelper.showInterstitial.
 * onResume starts the stored intent once when SplashActivity.returnFromStart reads 1, then leaves
 * the flag at 0.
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

public class PassportSevaActivity extends AppCompatActivity {
    TextView backButton;
    ListView listView;
    String[] names;
    String[] details;
    String[] urls;
    /**
     * Details intent from the latest row tap; it stays null until a row is tapped in this
     * instance, and each tap overwrites it.
     */
    private Intent intent;
    TextView nativeAdsText;
    NativeAdLayout nativeAdLayout;
    TextView adsText;
    LinearLayout bannerContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        // If either view id is missing from activity_passport, findViewById returns null and the
        // listener setup below throws NullPointerException.
        backButton = findViewById(R.id.textBack6);
        // The three arrays are parallel: heading, detail and URL for a service share one index.
        names = getResources().getStringArray(R.array.N_PassportServiceArray);
        ArrayList<String> headingList = new ArrayList<>();
        for (String item : names) {
            headingList.add(String.valueOf(item));
        }

        details = getResources().getStringArray(R.array.D_PassportServiceArray);
        ArrayList<String> detailList = new ArrayList<>();
        for (String item : details) {
            detailList.add(String.valueOf(item));
        }

        urls = getResources().getStringArray(R.array.U_PassportServiceArray);
        ArrayList<String> urlList = new ArrayList<>();
        for (String item : urls) {
            urlList.add(String.valueOf(item));
        }
        listView = findViewById(R.id.listView);
        // Only headings are displayed; the other two lists are read only on tap.
        listView.setAdapter(new TextListAdapter(this,headingList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is applied to all three lists, so 7 headings with 6 details makes a
                // tap at position 6 throw IndexOutOfBoundsException.
                intent = new Intent(PassportSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Detail", detailList.get(position));
                // The intent goes into the field before this call so onResume can start the same
                // screen.
                AdsHelper.showInterstitial(PassportSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts StartActivity as a new entry instead of finishing, so this activity stays
                // under it on the back stack.
                startActivity(new Intent(PassportSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // Clearing first makes the relaunch happen at most once per set flag; if intent is
            // still null, the flag is simply used up.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
