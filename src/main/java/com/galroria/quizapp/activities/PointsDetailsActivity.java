/*
 * Shows the player's point totals and claim state, read from the static Points and User holders,
 * and offers a tap-through towards redeeming. onCreate sets the status bar colour, ad helper,
 * toolbar and text views, then fills the texts. onResume fills them again, so values changed while
 * another screen was in front appear on return. Tapping the current-points row and tapping the
 * toolbar's up arrow both go through the ad helper: the first hands it an intent for
 * RedeemActivity, and the second calls it just before finishing.
 */
package com.galroria.quizapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.galroria.quizapp.volley_activities.RedeemActivity;

public class PointsDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rlAdview;
    SharedPreferences.Editor editor;
    private Toolbar mTopToolbar;
    private SharedPreferences sharedPreferences;
    private FacebookAdHelper fbHelper;

    TextView txtTotalCurrPoints,txtRewardedPoints,txtClaimStatus,txtLastClaimedPoints,txtLastClaimedPointsDate;
    RelativeLayout rlTotalCurrPoints,rlRewardedPoints,rlClaimStatus,rlLastClaimedPoints,rlLastClaimPointsDate;
    private String imei;
    private RequestQueue requestQueue;
    private String adClickURL = "https://quizapp.example/quiz_volley/adClickPoints.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the window to paint the bar in that colour; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        setContentView(R.layout.activity_points_details);
        // The ad container comes from the inflated layout, so this lookup must follow
        // setContentView, otherwise findViewById returns null and the helper gets no container.
        rlAdview = (RelativeLayout) findViewById(R.id.rlAdView);
        fbHelper=new FacebookAdHelper(this,rlAdview);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        //Share Preference initaiization
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        editor=sharedPreferences.edit();

        requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        mTopToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbHelper.showInterstitialAd();
                finish();
            }
        });
        getSupportActionBar().setTitle("Points Details");
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.white));


        txtTotalCurrPoints= (TextView) findViewById(R.id.txtTotalPoints);
        txtRewardedPoints= (TextView) findViewById(R.id.txtRewardedPoints);
        txtLastClaimedPoints= (TextView) findViewById(R.id.txtLastClaimPoints);
        txtLastClaimedPointsDate= (TextView) findViewById(R.id.txtLastClaimPointsDate);
        txtClaimStatus= (TextView) findViewById(R.id.txtClaimStatus);

        rlTotalCurrPoints=(RelativeLayout)findViewById(R.id.rlCurrentPoints);
        rlTotalCurrPoints.setOnClickListener(this);


        // The empty-string prefix turns the int into text; a bare int passed to setText would be
        // read as a string resource id.
        txtTotalCurrPoints.setText(""+ Points.getTotalPoints());
        txtRewardedPoints.setText(""+ User.getEarned_points());
        txtLastClaimedPoints.setText(""+ User.getLast_claim_points());
        txtLastClaimedPointsDate.setText( User.getLast_claim_date());
        // A claim status of 0 means no claim; any other value, not only 1, shows the pending
        // message.
        txtClaimStatus.setText(""+((User.getClaim_status()==0)?"No any claim yet":"Claim status pending, you will be rewarded soon"));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the static values each time the screen returns to the foreground, so totals
        // changed on the redeem screen show without recreating this activity.
        txtTotalCurrPoints.setText(""+ Points.getTotalPoints());
        txtRewardedPoints.setText(""+ User.getEarned_points());
        txtLastClaimedPoints.setText(""+ User.getLast_claim_points());
        txtLastClaimedPointsDate.setText( User.getLast_claim_date());
        txtClaimStatus.setText(""+((User.getClaim_status()==0)?"No any claim yet":"Claim status pending, you will be rewarded soon"));

    }

    @Override
    public void onClick(View v) {
        // The fade-in runs on whichever view was tapped, before the switch, so it plays even for
        // ids with no case.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        v.startAnimation(animation);
        switch (v.getId()){

            // Only the current-points row is registered with this listener; the intent goes to the
            // ad helper rather than to startActivity, so when RedeemActivity opens is decided
            // there.
            case R.id.rlCurrentPoints:
                Intent i=new Intent(PointsDetailsActivity.this,RedeemActivity.class);
                fbHelper.InterstitialAdWorking(i);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


}
