/*
 * Stand-in for the Audience Network ad SDK, which is not served: no ad service is reached.
 * See LoadConfig: every load answers "No fill" unless a test asked for a fill.
 * It keeps the small fixed size of an ad-choices icon.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    /**
     * The ad and the layout are ignored and nothing is drawn, so unlike the SDK's view there is no
     * ad-choices icon to tap.
     */
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
