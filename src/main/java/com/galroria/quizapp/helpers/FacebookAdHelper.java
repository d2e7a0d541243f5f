package com.galroria.quizapp.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The ads of a screen: a banner in its rlAdView and interstitials between screens. The ad network
 * behind it is not rebuilt here (see README): no ad is shown, the banner space stays hidden, and
 * InterstitialAdWorking opens the next screen at once, as it would once an ad was closed.
 */
public class FacebookAdHelper {
    private final Activity activity;
    private final RelativeLayout adLayout;

    public FacebookAdHelper(Activity activity, RelativeLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    public void BannerAdIntegration() {
        adLayout.setVisibility(View.GONE);
    }

    public void interstitialAdIntegration() {
    }

    public void showInterstitialAd() {
    }

    public void InterstitialAdWorking(Intent intent) {
        activity.startActivity(intent);
    }
}
