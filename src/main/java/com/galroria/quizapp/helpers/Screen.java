/*
 * Sets up every screen in the same order: the status bar colour, then the layout, then the banner
 * space, then the Toolbar with its up arrow. It returns the FacebookAdHelper it made, so that the
 * caller can open further screens through it.
 */
package com.galroria.quizapp.helpers;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galroria.quizapp.R;

/**
 * The frame of a screen as the existing screens set it up: the status bar colour, the layout, the
 * banner space through FacebookAdHelper, and the Toolbar whose up arrow closes the screen.
 */
public class Screen {

    public static FacebookAdHelper setUp(final AppCompatActivity activity, int layout, String title) {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.DarkGray));
        }
        // The layout must be set before the lookups below; it must contain a RelativeLayout
        // rlAdView and a Toolbar toolbar.
        activity.setContentView(layout);

        // The helper is final because the up-arrow listener below captures it.
        final FacebookAdHelper fbHelper = new FacebookAdHelper(activity, (RelativeLayout) activity.findViewById(R.id.rlAdView));
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // Both flags make the Toolbar show its navigation arrow, whose click the listener below
        // takes over.
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up asks for an interstitial and then closes only this screen, so the user
                // returns to the screen below.
                fbHelper.showInterstitialAd();
                activity.finish();
            }
        });
        activity.getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.white));
        return fbHelper;
    }
}
