/*
 * Postal menu screen with two cards, one leading to the postal mail list and one to the postal
 * banking list. onCreate loads a native banner and a banner ad through AdsHelper, then wires the
 * two cards and the back button. Each card builds its target intent in the intent field and passes
 * it to AdsHelper.showInterstitial. onResume starts the stored intent once when
 * SplashActivity.returnFromStart is 1, and back starts StartActivity.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;

public class PostalSevaActivity extends AppCompatActivity {
    private TextView backButton;
    CardView mailCard;
    CardView bankingCard;
    /**
     * Remembers the target of the card tapped last; a tap on the other card replaces it, so
     * onResume opens only the latest choice.
     */
    private Intent intent;
    TextView nativeAdsText;
    TextView adsText;
    LinearLayout bannerContainer;
    NativeAdLayout nativeAdLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postal);
        nativeAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(this,nativeAdLayout,nativeAdsText,getString(R.string.native_banner_ads_id));

        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(this, bannerContainer, adsText, getString(R.string.banner_ads_id));

        // If any of these three ids is missing from activity_postal, findViewById returns null and
        // the setOnClickListener calls below throw NullPointerException.
        mailCard = findViewById(R.id.txtpostal1);
        bankingCard = findViewById(R.id.txtpostal2);
        backButton = findViewById(R.id.textBack08);

        mailCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtpostal1 leads to the mail list; the intent is stored before the ad call so
                // onResume can start it.
                intent = new Intent(PostalSevaActivity.this, PostalMailSevaActivity.class);
                AdsHelper.showInterstitial(PostalSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });

        bankingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txtpostal2 leads to the banking list and overwrites any earlier mail intent in
                // the field.
                intent = new Intent(PostalSevaActivity.this, PostalBankingSevaActivity.class);
                AdsHelper.showInterstitial(PostalSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new StartActivity without finishing this menu, which stays on the back
                // stack.
                startActivity(new Intent(PostalSevaActivity.this, StartActivity.class));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Launch the pending screen when the shared flag is set
        if (SplashActivity.returnFromStart == 1) {
            // Cleared before launching so the card's screen opens once; if neither card was
            // tapped, the flag is used up and nothing starts.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
