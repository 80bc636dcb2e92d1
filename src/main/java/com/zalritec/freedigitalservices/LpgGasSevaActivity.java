/*
 * Menu of three provider cards, each opening its own LPG service list activity through
 * AdsHelper.showInterstitial. Banner and native banner ads are requested first, then the cards and
 * the back label get their handlers. Every card click overwrites the shared intent field, and
 * onResume restarts that last intent when SplashActivity.returnFromStart is 1, resetting the flag
 * first. The back label starts StartActivity.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;

public class LpgGasSevaActivity extends AppCompatActivity
{

    CardView indaneCard,bharatCard,hpCard;
    private TextView backButton;
    TextView nativeBannerAdsText;
    NativeAdLayout nativeBannerAdContainer;
    TextView adsText;
    LinearLayout bannerContainer;
    /**
     * Keeps only the intent of the most recent card click; null before any card is tapped.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpg_gas);

        nativeBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        AdsHelper.loadNativeBannerAd(LpgGasSevaActivity.this,nativeBannerAdContainer,nativeBannerAdsText,getString(R.string.native_banner_ads_id));
        adsText = findViewById(R.id.ads_text);
        bannerContainer = findViewById(R.id.banner_container1);
        AdsHelper.loadBannerAd(LpgGasSevaActivity.this,bannerContainer,adsText,getString(R.string.banner_ads_id));

        // The txtGas1, txtGas2 and txtGas3 views are cast to CardView, so the layout must declare
        // them with that type.
        indaneCard = findViewById(R.id.txtGas1);
        bharatCard = findViewById(R.id.txtGas2);
        hpCard = findViewById(R.id.txtGas3);

        backButton = findViewById(R.id.textBack9);

        // The three card handlers differ only in the target class; each stores the intent in the
        // field before calling AdsHelper, so onResume can replay it.
        indaneCard.setOnClickListener(v -> {
            intent = new Intent(LpgGasSevaActivity.this, LpgIndaneGasSevaActivity.class);
            AdsHelper.showInterstitial(LpgGasSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
        });

        bharatCard.setOnClickListener(v -> {
            intent = new Intent(LpgGasSevaActivity.this, LpgBharatGasSevaActivity.class);
            AdsHelper.showInterstitial(LpgGasSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
        });

        hpCard.setOnClickListener(v -> {
            intent = new Intent(LpgGasSevaActivity.this, LpgHpGasSevaActivity.class);
            AdsHelper.showInterstitial(LpgGasSevaActivity.this,intent,getString(R.string.intertitial_ads_id),false);
        });

        // Opens StartActivity without finishing this menu.
        backButton.setOnClickListener(v -> startActivity(new Intent(LpgGasSevaActivity.this,StartActivity.class)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SplashActivity.returnFromStart == 1){
            // Cleared first, so a later resume does not reopen the same list unless the flag is
            // set to 1 again.
            SplashActivity.returnFromStart = 0;
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

}
