// Stands in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: inflates the binder's
// layout and finds the asset views by the binder's ids. A rendered ad makes its impression when the
// view is first attached to a window: the loader's revenue listener is paid.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdView extends FrameLayout {
    private final TextView titleTextView;
    private final TextView bodyTextView;
    private final ImageView iconImageView;
    private final ViewGroup mediaContentViewGroup;
    private MaxAd ad;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        titleTextView = findViewById(binder.titleTextViewId);
        bodyTextView = findViewById(binder.bodyTextViewId);
        iconImageView = findViewById(binder.iconImageViewId);
        mediaContentViewGroup = findViewById(binder.mediaContentViewGroupId);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBodyTextView() {
        return bodyTextView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    public ViewGroup getMediaContentViewGroup() {
        return mediaContentViewGroup;
    }

    /**
     * Keeps only the ad and listener in this stub. AppLovin MAX fills the title, body and icon
     * views from the ad's assets.
     */
    void render(MaxAd ad, MaxAdRevenueListener revenueListener) {
        this.ad = ad;
        this.revenueListener = revenueListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        ad = null;
    }
}
