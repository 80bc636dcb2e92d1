/*
 * Shows a launch screen. onCreate builds a consent JSON object, initializes two ad SDKs, makes the
 * logo and text visible, and posts a redirect to StartActivity that fires after splashDelay ms and
 * then finishes this activity. onResume starts the logo animation and, on the same handler,
 * schedules the text animation for when the logo animation's duration has passed. The public
 * static returnFromStart flag is read and cleared both here and in RationSevaActivity; when it is
 * 1 on resume, StartActivity opens at once.
 */
package com.zalritec.freedigitalservices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.inmobi.sdk.InMobiSdk;

import vendor.ads.sdk.AdNetworkSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * The delay in milliseconds before the redirect. It is static, so every instance shares it.
     */
    private static int splashDelay = 2000;
    /**
     * Runs the redirect and the text animation; onDestroy removes what is still pending.
     */
    private final Handler handler = new Handler ();

    ImageView logoImage;
    TextView logoText;
    Animation logoAnimation, textAnimation;

    private JSONObject gdprConfig;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_splash);

        gdprConfig = new JSONObject ();

        // JSONObject.put declares the checked JSONException, so the call must be caught. If it is
        // thrown, the exception is printed and the object keeps whichever keys were already added
        // before it reaches InMobiSdk.init.
        try {
            gdprConfig.put ("gdpr_consent_available", true);
            gdprConfig.put ("gdpr", "0");
        } catch (JSONException e) {
            e.printStackTrace ();
        }

        InMobiSdk.init (this, "YOUR_INMOBI_ACCOUNT_ID", gdprConfig);
        AdNetworkSdk.initialize (this, "YOUR_APP_KEY");

        logoImage = findViewById (R.id.imgSplashLogo);
        logoText = findViewById (R.id.txtSplashLogo);
        logoImage.setVisibility (View.VISIBLE);
        logoText.setVisibility (View.VISIBLE);

        logoAnimation = AnimationUtils.loadAnimation (getApplicationContext (), R.anim.anim_info_popup);
        textAnimation = AnimationUtils.loadAnimation (getApplicationContext (), R.anim.anim_info_popup);

        // The redirect is posted once from onCreate, so it does not depend on onResume. Calling
        // finish() ends the splash screen, so navigating back from StartActivity does not return
        // to it.
        handler.postDelayed (new Runnable () {
            @Override
            public void run() {
                Intent startIntent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(startIntent);
                finish();
            }
        }, splashDelay);
    }


    @Override
    protected void onPause () {
        super.onPause ();
        logoImage.setVisibility (View.INVISIBLE);
        logoText.setVisibility (View.INVISIBLE);
    }

    @Override
    protected void onStart () {
        super.onStart ();
    }

    @Override
    protected void onResume () {
        super.onResume ();
        // A flag value of 1 opens StartActivity immediately, and the reset to 0 stops later
        // resumes from repeating it. The redirect posted in onCreate stays scheduled.
        if (returnFromStart == 1) {
            returnFromStart = 0;
            startActivity (new Intent (SplashActivity.this, StartActivity.class));
        }
        logoImage.startAnimation (logoAnimation);
        handler.postDelayed (new Runnable () {
            public void run() {
                // The text animation follows once the logo's has run, within the 2000 ms before
                // the redirect. The check skips it once finish() has run.
                if (!isFinishing()) {
                    logoText.startAnimation (textAnimation);
                }
            }
        }, logoAnimation.getDuration ());
    }

    @Override
    protected void onDestroy () {
        handler.removeCallbacksAndMessages (null);
        super.onDestroy ();
    }

    /**
     * In the code shown, both readers treat 1 as a request and set the flag back to 0 after acting
     * on it.
     */
    public static int returnFromStart = 0;
}
