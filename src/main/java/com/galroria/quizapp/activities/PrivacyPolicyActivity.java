/*
 * Displays the privacy policy as a web page in a WebView, under a toolbar with banner and
 * interstitial ads; the up arrow calls the ad helper and then finishes.
 */
package com.galroria.quizapp.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galroria.quizapp.R;
import com.galroria.quizapp.helpers.FacebookAdHelper;

public class PrivacyPolicyActivity extends AppCompatActivity {

    RelativeLayout rlAdview;
    private Toolbar mTopToolbar;
    private FacebookAdHelper fbHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        // The layout is inflated first, because the ad container and toolbar looked up below exist
        // only after inflation.
        setContentView(R.layout.activity_privacy_policy);
          rlAdview = (RelativeLayout) findViewById(R.id.rlAdView);
        fbHelper=new FacebookAdHelper(this,rlAdview);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();
        mTopToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        // getSupportActionBar() is non-null only because setSupportActionBar was called on the
        // previous line.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbHelper.showInterstitialAd();
                finish();
            }
        });
        getSupportActionBar().setTitle("Privacy Policy");
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        WebView webView = findViewById(R.id.webview);
        // The page is fetched over the network each time the screen opens; no WebViewClient is
        // set, so links tapped inside the page are handed to another app such as the browser
        // instead of loading here.
        webView.loadUrl("https://quizapp.example/quiz/privacy_policy.html");

    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }
}
