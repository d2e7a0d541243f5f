/*
 * Decides at launch where the user goes, based on what the server knows about this device. After
 * ad SDK and window setup, it posts the device's ANDROID_ID if a network is active, and otherwise
 * finishes with a toast. The reply is a JSON array parsed into BasicModel. An unbanned first row
 * with a user name is copied into the static Points, User and AdmobAds holders and passed to
 * MainActivity. A banned row opens a dialog offering email or exit, and an empty array or a row
 * without a name opens LoginActivity. Timeouts and lost connections open a Retry dialog that sends
 * the request again.
 */
package com.galroria.quizapp.volley_activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galroria.quizapp.Model.AdmobAds;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.Setting_preference;
import com.galroria.quizapp.VolleyModel.BasicModel;
import com.galroria.quizapp.activities.MainActivity;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashScreenActivity extends Activity {
    private RequestQueue requestQueue;
    /**
     * Endpoint that takes the unique_id form field and answers with a JSON array of account rows,
     * or exactly "[]" when there is none.
     */
    private String url="https://quiz-server.example/quiz_volley/admob_ad_json.php";
    ArrayList<HashMap<String, String>> contactList;
    String imei;
    int ver_code;
    Setting_preference pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the splash layout draw under the status and navigation bars.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // requestWindowFeature must come before setContentView; called after content is set, the
        // platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splashscreen);
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            // If the lookup throws, ver_code keeps its default of 0.
            ver_code =info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The ANDROID_ID is the only value sent to the server and is also forwarded to
        // MainActivity under the "imei" extra.
        imei = Settings.Secure.getString( getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        contactList = new ArrayList<>();
        requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Posting to the main looper runs the network check and request after onCreate has
        // returned.
        new Handler().post(new Runnable() {
            public void run() {
                    if(isNetworkConnected()) {
                        VolleyRequest();
                    }
                    else
                    {
                        // With no active network the splash just closes; the toast still shows
                        // because it is created before the activity is destroyed.
                        finish();
                        Toast.makeText(SplashScreenActivity.this, "Not connected to internet", Toast.LENGTH_LONG).show();
                    }
            }
        });

        pref = new Setting_preference(this);

    }


    /**
     * Set before super.onBackPressed finishes the activity; onResponse checks it so a late reply
     * does not start another screen after the user has left.
     */
    private boolean mIsBackButtonPressed;
    @Override
    public void onBackPressed() {
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }

    /**
     * A non-null active network only means some network is selected; unreachable servers still
     * surface later as TimeoutError or NoConnectionError.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme X1",
        // while model "X1" gives "Acme X1" by prefixing the capitalized manufacturer.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        String phrase = "";
        boolean capitalizeNext = true;
        for (char c : chars) {
            // Only letters reset the flag, so in "1st place" the digit passes through and the
            // following s is raised, giving "1St Place".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase = phrase + Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase = phrase + c;
            }
        }
        return phrase;
    }

    private void VolleyRequest() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(mIsBackButtonPressed) {
                            return;
                        }
                        // Only the exact text "[]" means no account; any other body is parsed, and
                        // only the first row is used.
                        if(!response.equals("[]")) {
                            Gson gson = new GsonBuilder().create();
                            List<BasicModel> model = Arrays.asList(gson.fromJson(response,BasicModel[].class));

                            // A row without a user name is treated like no account and goes to
                            // login.
                            if(model.get(0).getUserName()!=null) {
                                // Banned is compared as a string, so any value other than "0"
                                // shows the banned dialog.
                                if(model.get(0).getBanned().equals("0")) {
                                    // The static holders are filled before MainActivity starts, so
                                    // later screens such as ReferAndEarnActivity can read User and
                                    // Points directly.
                                    AssigningValues(model);
                                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                    intent.putExtra("name", model.get(0).getUserName());
                                    intent.putExtra("referel_code", model.get(0).getReferelCode());
                                    intent.putExtra("imei", imei);
                                    // Points and refer_earn are sent as ints, parsed from the same
                                    // strings AssigningValues parses.
                                    intent.putExtra("points",Integer.parseInt(model.get(0).getPoints()));
                                    intent.putExtra("refer_earn",Integer.parseInt(model.get(0).getReferEarn()));
                                    startActivity(intent);
                                    finish();
                                }
                                else
                                {
                                    BannedDialog();
                                }
                            }
                            else
                            {
                                startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                                finish();
                            }

                        }
                        else
                        {
                            startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error instanceof TimeoutError || error instanceof NoConnectionError)
                {
                    // Any exception while building or showing the retry dialog is ignored, which
                    // leaves the splash screen on display.
                    try {
                        connectionerror();
                    }
                    catch (Exception e){

                    }
                }
                else
                    {
                    // Other errors only show a toast, and the splash stays open with no further
                    // request.
                    Toast.makeText(SplashScreenActivity.this, "Error1 "+error, Toast.LENGTH_LONG).show();
                }
            }

        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The device id is the only field sent, so the server identifies the account by
                // device alone.
                params.put("unique_id",imei);
                return params;
            }
        };

        requestQueue.add(stringRequest);

    }

    /**
     * Retry calls VolleyRequest again, which queues a fresh request with the same unique_id; the
     * dialog has no other button.
     */
    public void connectionerror(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error!");
        builder.setMessage("There is no internet connection, please try again");
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                VolleyRequest();
            }
        });
        builder.show();

    }


    /**
     * The dialog cannot be dismissed by touch or back, so only its buttons act: the positive one
     * composes an email, the negative one closes the splash.
     */
    private void BannedDialog(){
        new FancyGifDialog.Builder(this)
                .setTitle("Sorry! Your account is banned.")
                .setMessage("You Can't use this app more because we found your activities suspicious")
                .setNegativeBtnText("Cancel")
                .setPositiveBtnBackground("#FF4081")
                .setPositiveBtnText("Email Us")
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.sorry)   //pass your gif, png or jpg
                .isCancellable(false)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                       try {
                           DisplayMetrics displaymetrics = new DisplayMetrics();
                           // Screen height and width in pixels are added to the email body.
                           getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                           int height = displaymetrics.heightPixels;
                           int width = displaymetrics.widthPixels;


                           // If the lookup fails, pInfo stays null, the versionName read throws,
                           // and the outer catch ends the click without opening a chooser.
                           PackageInfo pInfo = null;
                           PackageManager packageManager = getApplicationContext().getPackageManager();
                           try {
                               pInfo = packageManager.getPackageInfo(getPackageName(), 0);
                           } catch (PackageManager.NameNotFoundException e) {
                               e.printStackTrace();
                           }
                           String version = pInfo.versionName;

                           Intent mailIntent = new Intent(Intent.ACTION_SEND);
                           // The message/rfc822 type is the usual way to offer email apps in the
                           // chooser.
                           mailIntent.setType("message/rfc822");
                           mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.developer_email)});
                           // The subject is the app name with the version appended directly, for
                           // example "Quiz" and "1.2" give "Quiz1.2".
                           mailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + version);
                           // The body reports the device name from getDeviceName, SDK_INT, the
                           // ANDROID_ID labelled IMEI, and the display size.
                           mailIntent.putExtra(Intent.EXTRA_TEXT, "\n Device :" + getDeviceName() +
                                   "\n SystemVersion:" + android.os.Build.VERSION.SDK_INT + "\n IMEI:" + imei
                                   + "\n Display Height  :" + height + "px" + "\n Display Width  :" + width + "px" +
                                   "\n\nPlease write your problem to us we will try our best to solve it ..\n");
                           startActivity(Intent.createChooser(mailIntent, "Send Email"));
                       }
                       catch (Exception e){

                       }
                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        finish();
                    }
                })
                .build();
    }

    /**
     * Copies the first row into static holders. Every numeric field goes through Integer.parseInt,
     * so a missing or non-numeric value throws NumberFormatException out of onResponse before any
     * navigation happens.
     */
    private void AssigningValues( List<BasicModel>model){
        //for points
        Points.setTotalPoint(Integer.parseInt(model.get(0).getPoints()));

        //general info ...User
        User.setId(Integer.parseInt(model.get(0).getId()));
        User.setUser_name(model.get(0).getUserName());
        User.setEmail(model.get(0).getEmail());
        User.setPhone(model.get(0).getPhone());
        User.setNet_provider(model.get(0).getNetProvider());
        User.setPoints(Integer.parseInt(model.get(0).getPoints()));
        User.setRefer_earn(Integer.parseInt(model.get(0).getReferEarn()));
        // This is the code ReferAndEarnActivity shows and sends, and the refer_earn value set
        // above decides whether that screen locks its input.
        User.setReferel_code(model.get(0).getReferelCode());
        User.setEarned_points(Integer.parseInt(model.get(0).getEarnedPoints()));
        User.setLast_claim_points(Integer.parseInt(model.get(0).getLastClaimPoints()));
        User.setLast_claim_date(model.get(0).getLastClaimDate());
        User.setClaim_status(Integer.parseInt(model.get(0).getClaim()));
        User.setTotal_ans_q(Integer.parseInt(model.get(0).getTotalQAns()));
        User.setTotal_right_ans(Integer.parseInt(model.get(0).getTotalRightAns()));
        User.setTotal_wrong_ans(Integer.parseInt(model.get(0).getTotalWrongAns()));
        User.setTotal_skip_ans(Integer.parseInt(model.get(0).getTotalSkipAns()));

        //Points Model
        Points.setRightAnsPoints(Integer.parseInt(model.get(0).getRightAnsPoints()));
        Points.setWrongAnsPoints(Integer.parseInt(model.get(0).getWrongAnsPoints()));
        Points.setSkipAnsPoints(Integer.parseInt(model.get(0).getSkipAnsPoints()));
        Points.setTimerPoints(Integer.parseInt(model.get(0).getTimerPoints()));
        Points.setTwo_x_timer(Integer.parseInt(model.get(0).getTwoxTimerPoints()));
        Points.setFifty_fiftyPoints(Integer.parseInt(model.get(0).getFiftyFiftyPoints()));
        Points.setDailyEarnPoints(Integer.parseInt(model.get(0).getDailyEarnPoints()));
        // ReferAndEarnActivity puts this value into its share message.
        Points.setRefer_points(Integer.parseInt(model.get(0).getReferPoints()));
        Points.setFirst_reward(Integer.parseInt(model.get(0).getFirstReward()));
        Points.setSecond_reward(Integer.parseInt(model.get(0).getSecondReward()));
        Points.setThird_reward(Integer.parseInt(model.get(0).getThirdReward()));
        Points.setFirst_reward_rs(Integer.parseInt(model.get(0).getFirstRewardRs()));
        Points.setSecond_reward_rs(Integer.parseInt(model.get(0).getSecondRewardRs()));
        Points.setThird_reward_rs(Integer.parseInt(model.get(0).getThirdRewardRs()));
        Points.setAd_click_points(Integer.parseInt(model.get(0).getAdClickPoints()));

        //AdmobAds
        AdmobAds.setApp_id(model.get(0).getAppId());
        // The ad unit strings are stored exactly as the server sends them, with no parsing.
        AdmobAds.setBanner_1(model.get(0).getBanner1());
        AdmobAds.setBanner_2(model.get(0).getBanner2());
        AdmobAds.setBanner_3(model.get(0).getBanner3());
        AdmobAds.setInterstital_1(model.get(0).getInterstital1());
        AdmobAds.setInterstital_2(model.get(0).getInterstital2());
        AdmobAds.setInterstital_3(model.get(0).getInterstital3());

    }

}
