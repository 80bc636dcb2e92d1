/*
 * Shows a list of ration-service headings read from three string-array resources. Tapping an item
 * builds an intent for DetailsSevaActivity that carries that item's URL, heading and detail, and
 * hands it to AdsHelper.showInterstitial. The intent is kept in a field so that onResume can start
 * it when the static SplashActivity.returnFromStart flag is 1; onResume then clears the flag.
 * Native and banner ads are loaded into their containers during creation, and the back control
 * opens StartActivity.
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

public class RationSevaActivity extends AppCompatActivity {

    ListView listView;
    String[] headings, details, urls;
    /**
     * Holds the intent built by the most recent list tap. It is null until the first tap, so
     * onResume starts nothing before then.
     */
    private Intent intent;
    TextView backButton;

    TextView adsText;
    LinearLayout bannerContainer;

    NativeAdLayout nativeAdContainer;
    TextView nativeAdText;

   @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_ration);

        // Native Ad Initialize
        nativeAdText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this, nativeAdContainer, nativeAdText, getString(R.string.native_banner_ads_id));

        // Banner Ad Initialize
        adsText = findViewById (R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        backButton = findViewById (R.id.textBack4);


        // The three arrays are used in parallel: list position i uses heading i, detail i and URL
        // i. They must keep the same length and order, or get(position) on a shorter list throws
        // IndexOutOfBoundsException.
        headings = getResources ().getStringArray (R.array.N_RationServiceArray);
        final ArrayList <String> headingList = new ArrayList <> ();
        for (String heading : headings)
            headingList.add (String.valueOf (heading));

        details = getResources ().getStringArray (R.array.D_RationServiceArray);
        final ArrayList <String> detailList = new ArrayList <> ();
        for (String detail : details)
            detailList.add (String.valueOf (detail));

        urls = getResources ().getStringArray (R.array.U_RationServiceArray);
        final ArrayList <String> urlList = new ArrayList <> ();
        for (String url : urls)
            urlList.add (String.valueOf (url));

        listView = findViewById (R.id.listView);

        // Only the headings are displayed, so each list position matches the same index in all
        // three lists.
        listView.setAdapter (new TextListAdapter (RationSevaActivity.this, headingList));

        listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
                intent = new Intent (RationSevaActivity.this, DetailsSevaActivity.class);
                intent.putExtra ("url", urlList.get (position));
                intent.putExtra ("Heading", headingList.get (position));
                intent.putExtra ("Detail", detailList.get (position));
                // The intent and the false flag go to AdsHelper, which decides how the details
                // screen opens. The field keeps the same intent for onResume.
                AdsHelper.showInterstitial(RationSevaActivity.this, intent, getString(R.string.intertitial_ads_id), false);
            }
        });

        backButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                startActivity (new Intent (RationSevaActivity.this, StartActivity.class));
            }
        });
    }

    @Override
    protected void onResume () {
        super.onResume ();
        // returnFromStart is shared with SplashActivity. It is reset to 0 before starting the
        // intent, so each time the flag is set to 1 the saved intent is replayed here at most
        // once.
        if (SplashActivity.returnFromStart == 1) {
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity (intent);
            }
        }
    }
}
