/*
 * Shows the user's referral code, lets them share it as plain text, and posts an invitation code
 * they type to the server. onCreate sets up the window, toolbar and ad helper, fills the code from
 * the static User holder, and locks the input when User.getRefer_earn() is 1. onClick handles both
 * buttons: one launches a share chooser, the other calls VolleyRequest for a non-blank code.
 * VolleyRequest queues a POST on the shared queue and opens a spinner dialog, which the response
 * or error listener closes before showing a toast.
 */
package com.galroria.quizapp.volley_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.helpers.FacebookAdHelper;

import java.util.HashMap;
import java.util.Map;

public class ReferAndEarnActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar mTopToolbar;
    TextView txtReferCode,txtInviteMsg;
    Button btnInvite ,btnGetPoints;
    EditText edInvitationCode;
    private RequestQueue requestQueue;
    /**
     * Endpoint that receives the invite_code and my_refer_code form fields built in getParams.
     */
    private  String ServerURL = "https://quiz-server.example/quiz_volley/refer_and_earn.php";
    private String returnMsg,imei;
    private  int refer_earn;
    /**
     * A new dialog is built on each VolleyRequest call; the listeners dismiss whichever dialog
     * this field holds when the reply arrives.
     */
    private ProgressDialog progress;
    String refer_code,invitation_code;
    private FacebookAdHelper fbHelper;

    RelativeLayout rlAdview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }
        setContentView(R.layout.activity_refer_and_earn);

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.rlAdView);
        // Banner and interstitial are set up here, before the toolbar's back action and the
        // response listener call showInterstitialAd.
        fbHelper = new FacebookAdHelper(this,adLayout);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();


        mTopToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is requested first, then the screen closes.
                fbHelper.showInterstitialAd();
                finish();
            }
        });
        getSupportActionBar().setTitle("Refer and Earn");
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.white));

        imei = Settings.Secure.getString( getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        txtReferCode = (TextView)findViewById(R.id.txtReferelCode);
        btnInvite = (Button)findViewById(R.id.btnInviteFriends);
        btnGetPoints = (Button)findViewById(R.id.btnGetPoints);
        edInvitationCode = (EditText)findViewById(R.id.edInvitationCode);
        txtInviteMsg= (TextView)findViewById(R.id.txtInviteMsg);

        txtInviteMsg.setVisibility(View.INVISIBLE);
        // User holds the values that SplashScreenActivity.AssigningValues copied from the server
        // reply, so the code shown is the one sent later as my_refer_code.
        txtReferCode.setText(User.getReferel_code());

        btnGetPoints.setOnClickListener(this);
        btnInvite.setOnClickListener(this);

        // A referral code has already been redeemed: lock the input
        if(User.getRefer_earn()==1){
            txtInviteMsg.setVisibility(View.VISIBLE);
            edInvitationCode.setFocusable(false);
            edInvitationCode.setEnabled(false);
            edInvitationCode.setCursorVisible(false);
            edInvitationCode.setKeyListener(null);
            edInvitationCode.setBackgroundColor(Color.TRANSPARENT);
            // Disabling the button as well means VolleyRequest can no longer be reached from this
            // screen once a code has been redeemed.
            btnGetPoints.setFocusable(false);
            btnGetPoints.setEnabled(false);
        }




        // Uses the app-wide queue, so requests from other screens share its threads.
        requestQueue = RequestQueueSingleton.getInstance(this).getRequestQueue();

    }

    @Override
    public void onClick(View view) {

        // The activity is the listener for both buttons, so the view id picks the action.
        switch (view.getId()){

            case R.id.btnInviteFriends:
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Learn And Earn PPSC, FPSC Papers");
                    // For example, with refer points 50 and code AB12 the text is " Get 50 points
                    // by using my referal code.\n AB12 \n", followed by the store listing address
                    // for getPackageName().
                    String shareMessage=" Get "+ Points.getRefer_points()+ " points by using my referal code.\n "+ User.getReferel_code()+" \n";
                             shareMessage = shareMessage + " https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // Any exception while building or starting the chooser is caught and ignored,
                    // and the screen stays as it was.
                    startActivity(Intent.createChooser(intent, "Share Your Referral Code"));
                }
                catch(Exception e)
                {

                }
                break;

            case R.id.btnGetPoints:
                 // Trimming makes input made only of spaces count as empty, so it gets the toast
                 // and no request is sent.
                 invitation_code = edInvitationCode.getText().toString().trim();
                 if(!TextUtils.isEmpty(invitation_code))
                 {
                     VolleyRequest();
                 }
                 else{
                     Toast.makeText(this, "Please enter invitation code", Toast.LENGTH_LONG).show();
                 }

                break;
        }
    }

    private void VolleyRequest() {

        // Volley sends the map from getParams as a form-encoded body and hands the reply to the
        // listeners as plain text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.dismiss();
                        progress.cancel();
                        try {
                            fbHelper.showInterstitialAd();
                            // The server's reply text is shown exactly as received; nothing here
                            // decides whether the code was accepted.
                            Toast.makeText(ReferAndEarnActivity.this, ""+response, Toast.LENGTH_LONG).show();

                        }catch (Exception e)  {
                            Toast.makeText(ReferAndEarnActivity.this, "Error "+e, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                progress.cancel();
                // Timeouts and missing connections get a plain message; any other VolleyError is
                // printed after the "Error1" prefix.
                if(error instanceof TimeoutError || error instanceof NoConnectionError)
                {
                    Toast.makeText(ReferAndEarnActivity.this, "Internet connection issue", Toast.LENGTH_LONG).show();

                }
                else
                {
                    Toast.makeText(ReferAndEarnActivity.this, "Error1 "+error,Toast.LENGTH_LONG).show();
                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // getParams runs when Volley builds the body, so it reads the invitation_code that
                // onClick stored just before calling this method.
                params.put("invite_code", invitation_code);
                params.put("my_refer_code",""+User.getReferel_code());
                return params;
            }
        };

        // The dialog is built after queuing, which is safe here: Volley delivers replies on the
        // main thread, so no listener can run before this method returns.
        requestQueue.add(stringRequest);

        progress = new ProgressDialog(this);
        progress.setMessage("Please wait...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // Taps outside the dialog leave it open; the back key can still close it while the request
        // keeps running.
        progress.setCanceledOnTouchOutside(false);
        try{
            progress.show();
        }
        catch(Exception e){
            // If show throws, the dialog is dismissed and the queued request still completes.
            progress.dismiss();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
