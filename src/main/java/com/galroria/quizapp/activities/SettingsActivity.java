/*
 * Shows the user's profile, point total and answer counts from the static User and Points holders,
 * plus sound and vibration switches stored in default SharedPreferences under the keys cbsound and
 * cbvibrate. onCreate wires the views and fills them. onResume fills the texts again, so edits
 * made on the update screens show on return. A tap on a row plays a fade animation and then either
 * routes an intent through the ad helper to an update, help or points screen or, for the referral
 * row, opens a share chooser.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.galroria.quizapp.volley_activities.EmailUpdateActivity;
import com.galroria.quizapp.volley_activities.NameUpdateActivity;
import com.galroria.quizapp.volley_activities.PhoneUpdateActivity;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {


    CheckBox chkSound,chkVibrate;
    RelativeLayout rlAdview;
    private Toolbar mTopToolbar;
    /**
     * Copies of the stored switch states, read once in onCreate; they are not updated when the
     * boxes change.
     */
    private boolean cbsound,cbvibrate;
    private FacebookAdHelper fbHelper;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;

    //Setting Details
    RelativeLayout rlName,rlEmail,rlPhone,rlPoints,rlReferalCode,rlHelp;
    TextView  txtUserName,txtPhone,txtEmail,txtPoints,txtReferelCode,txtTotalQs,txtWrongAns,txtRightAns,txtSkipQs;
    private String imei;
    private RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        setContentView(R.layout.activity_settings);
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

         // The ad container is looked up after setContentView, because findViewById returns null
         // before the layout is inflated.
         rlAdview = (RelativeLayout) findViewById(R.id.rlAdView);
        fbHelper=new FacebookAdHelper(this,rlAdview);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);

        mTopToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        // getSupportActionBar() is non-null here only because the toolbar was installed on the
        // line above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbHelper.showInterstitialAd();
                finish();
            }
        });
        getSupportActionBar().setTitle("Settings");
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        rlName=(RelativeLayout)findViewById(R.id.rlUserName);
        rlEmail=(RelativeLayout)findViewById(R.id.rlEmail);
        rlHelp=(RelativeLayout)findViewById(R.id.rlHelp);
        rlPhone=(RelativeLayout)findViewById(R.id.rlPhone);

        rlReferalCode=(RelativeLayout)findViewById(R.id.rlReferelCode);
        rlPoints=(RelativeLayout)findViewById(R.id.rlPoints);
        chkSound=(CheckBox) findViewById(R.id.chkSound);
        chkVibrate=(CheckBox)findViewById(R.id.chkVibration);

        txtUserName=(TextView)findViewById(R.id.txtName);
        txtPhone=(TextView)findViewById(R.id.txtPhone);
        txtEmail=(TextView)findViewById(R.id.txtEmail);
        txtPoints=(TextView)findViewById(R.id.txtPoints);
        txtReferelCode=(TextView)findViewById(R.id.txtReferelCode);
        txtTotalQs=(TextView)findViewById(R.id.txtTotalQs);
        txtRightAns=(TextView)findViewById(R.id.txtTotalRighAns);
        txtWrongAns=(TextView)findViewById(R.id.txtTotalWrongAns);
        txtSkipQs=(TextView)findViewById(R.id.txtTotalSkipQs);


        // Numbers get an empty-string prefix so setText receives text; a bare int would be taken
        // as a string resource id. The string getters are passed as they are.
        txtPoints.setText(""+ Points.getTotalPoints());
        txtUserName.setText(User.getUser_name());
        txtPhone.setText(User.getPhone());
        txtEmail.setText(User.getEmail());
        txtReferelCode.setText(User.getReferel_code());
        txtTotalQs.setText(""+ User.getTotal_ans_q());
        txtWrongAns.setText(""+ User.getTotal_wrong_ans());
        txtRightAns.setText(""+  User.getTotal_right_ans());
        txtSkipQs.setText(""+ User.getTotal_skip_ans());



        // Both switches default to on when no value has been saved yet.
        cbsound=sharedPreferences.getBoolean("cbsound",true);
        cbvibrate=sharedPreferences.getBoolean("cbvibrate",true);

        // The boxes are set before the listeners below are attached, so loading the saved state
        // does not fire a change that writes it straight back.
        if (cbsound==true) {
            chkSound.setChecked(true);
        }
        else{
            chkSound.setChecked(false);
        }
        if (cbvibrate==true){
            chkVibrate.setChecked(true);
        }
        else{
            chkVibrate.setChecked(false);
        }

        // One editor is shared by both listeners; apply() updates the in-memory preferences at
        // once and writes to disk in the background without blocking the UI thread.
        editor=sharedPreferences.edit();

        chkVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle writes its new state immediately, so no save step is needed when
                    // the user leaves the screen.
                    editor.putBoolean("cbvibrate",isChecked);
                    editor.apply();
            }
        });

        chkSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("cbsound",isChecked);
                editor.apply();

            }
        });
        // Every row points at onClick below, which dispatches by view id; the checkboxes have
        // their own listeners instead.
        rlName.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        rlPoints.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlReferalCode.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The fade-in plays on the tapped row before the switch, for every registered row,
        // including the referral row that does not navigate.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        v.startAnimation(animation);
        switch (v.getId()){

            // Rows that open a screen hand their intent to the ad helper instead of calling
            // startActivity, so when the target opens is decided there.
            case R.id.rlEmail:
                Intent i=new Intent(SettingsActivity.this,EmailUpdateActivity.class);
                fbHelper.InterstitialAdWorking(i);
                break;

            case R.id.rlUserName:
                Intent i1=new Intent(SettingsActivity.this,NameUpdateActivity.class);
                fbHelper.InterstitialAdWorking(i1);
                break;

            case R.id.rlHelp:
                Intent i2=new Intent(SettingsActivity.this,HelpActivity.class);
                fbHelper.InterstitialAdWorking(i2);
                break;

            case R.id.rlPhone:
                Intent i3=new Intent(SettingsActivity.this,PhoneUpdateActivity.class);
                fbHelper.InterstitialAdWorking(i3);
                break;

            // The referral row shares instead of navigating: the body carries the user's code and
            // a store address built from this package name, sent as text/plain through a chooser.
            // Any exception while building or starting it is caught with nothing done, so a
            // failure leaves the screen unchanged and shows no message.
            case R.id.rlReferelCode:
                try {

                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    String subject = "Easy Make Money";
                    String body = "\n Get 200 points by using my referal code.\n "+User.getReferel_code()+" \n";

                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, body+" https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(sharingIntent, "Share Your Referral Code"));
                }catch (Exception e){

                }
                break;

            // Opens the points detail screen, which reads the same static Points and User values
            // shown here.
            case R.id.rlPoints:
                Intent i5=new Intent(SettingsActivity.this,PointsDetailsActivity.class);
                fbHelper.InterstitialAdWorking(i5);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads every text from the static holders, so changes saved on the name, email or
        // phone screens appear when the user comes back; the switches are not re-read here.
        txtPoints.setText(""+ Points.getTotalPoints());
        txtUserName.setText(User.getUser_name());
        txtPhone.setText(User.getPhone());
        txtEmail.setText(User.getEmail());
        txtReferelCode.setText(User.getReferel_code());
        txtTotalQs.setText(""+ User.getTotal_ans_q());
        txtWrongAns.setText(""+ User.getTotal_wrong_ans());
        txtRightAns.setText(""+  User.getTotal_right_ans());
        txtSkipQs.setText(""+ User.getTotal_skip_ans());

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
}
