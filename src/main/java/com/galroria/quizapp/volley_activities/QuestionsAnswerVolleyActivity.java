/*
 * Runs one quiz round over the question list that DataManagerVolley already holds, showing each
 * question with its options in shuffled order, scoring taps and moving on after a short delay.
 * getquestionsanswers loads a question and hands it to setCurrentQuestion to draw. An option tap
 * goes through onClick and selectanswer to nextquestion, and the skip button and the MyCounter
 * countdown also end in nextquestion. The activity shares the answer text, the current index, the
 * qlist outcome records, the Points instance and the User tallies across these methods. After the
 * last question, nextquestion posts the totals with Volley, stores qlist in DataManager.result and
 * passes the result intent to the ad helper.
 */
package com.galroria.quizapp.volley_activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applidium.shutterbug.FetchableImageView;
import com.galroria.quizapp.Model.AdmobAds;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.QuizPojo;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.Setting_preference;
import com.galroria.quizapp.VolleyModel.DataManagerVolley;
import com.galroria.quizapp.VolleyModel.QuizQuestionVolley;
import com.galroria.quizapp.activities.ResultActivity;
import com.galroria.quizapp.config.DataManager;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 * This activity will be used to run test
 */

public class QuestionsAnswerVolleyActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {

    /**
     * taOpt1 to taOpt4 are bound in onCreate to the layout ids taOpt5 to taOpt8, and every method
     * uses them in that order as the four option slots.
     */
    TextView taOpt1, taOpt2, taOpt3, taOpt4, taQue, txtCategoryType, txtPoints, txtquesnum;
    /**
     * Each array holds the three option views other than the one its number names, so the
     * fifty-fifty button can pick one wrong option to leave visible.
     */
    TextView btn1[], btn2[], btn3[], btn4[];
    LinearLayout linear1, linear2, linear3, linear4, lltimer;
    /**
     * Static, so it is shared by every instance of the activity; onCreate resets it to 0 before
     * the first question is drawn.
     */
    static int currentQuestion;
    int totalQueLen;
    /**
     * i counts the questions drawn, since setCurrentQuestion increments it, and it is sent to the
     * result screen as "totattempt". skip_q counts the questions passed with the skip button.
     */
    int rightans = 0, wrongans = 0, i = 0, skip_q = 0;
    /**
     * After onCreate this refers to the same list object as DataManagerVolley.questionlist, not to
     * a copy.
     */
    ArrayList<QuizQuestionVolley> questionlist = new ArrayList<>();
    QuizPojo cn = null;
    TextView tv;
    String que;
    /**
     * setCurrentQuestion turns answer from a code such as "option2" into the matching option text,
     * and all answer checks compare against that text.
     */
    String opt1, opt2, opt3, opt4, answer, right, wrong, next, urlImg, strtimer;
    Setting_preference pref;
    SharedPreferences prefs;
    /**
     * Seconds per question, parsed from DataManager.timer. For example, "30" gives a MyCounter of
     * 30000 ms.
     */
    long savedtimer;
    SharedPreferences.Editor editor;
    String category;
    ToggleButton tgbtn;
    Button btntimer;
    Button btnfifty, btnpass, btn2xtimer;
    boolean cbsound, cbvibrate, cbtimer;
    MediaPlayer mpCorrect, mpWrong;
    Typeface bold, normal;
    FetchableImageView img;
    /**
     * Stays null when the timer setting is off, which is why every timer.cancel() is guarded by
     * cbtimer.
     */
    MyCounter timer = null;
    Random rand = new Random();
    /**
     * fifty blocks a second fifty-fifty on the same question and is cleared each time a question
     * is drawn. pass and time are set when the skip and timer lifelines are used.
     */
    boolean fifty = false, pass = false, time = false;
    /**
     * Usage counts for each lifeline, read from saved preferences just before being incremented
     * and written back.
     */
    int fiftfifty = 0, skip = 0, timelifeline = 0;
    private TextToSpeech mText2Speech;
    Points points;
    ProgressBar progressBar;
    String no_of_questions;
    int startingPoints;
    String categoryname;
    private String subcategoryname;
    private FacebookAdHelper fbHelper;
    Banner startAppBanner;
    private String imei;
    private ProgressDialog progress;
    private RequestQueue requestQueue;
    private Animation shakAnim;
    Vibrator vibe;
    /**
     * Incremented by updaterateCounter and wrapped back to 0 when it reaches
     * DataManager.addcounter.
     */
    int addcounter = 0;
    RelativeLayout rlAdview, rlAdview1;
    /**
     * One record per finished question: the question, the correct answer, and the selected text,
     * which is "" for a skip or a timeout. It reaches ResultActivity through DataManager.result.
     */
    ArrayList<QuizPojo> qlist = new ArrayList<>();

    final int min = 0;
    final int max = 2;
    /**
     * Endpoint used by VolleyRequest. InsertData builds its own URL from DataManager.url.
     */
    private String url = "https://quiz-host.example/quiz_volley/update_points.php";
    String[] admobAdArr = {AdmobAds.getBanner_1(), AdmobAds.getBanner_2(), AdmobAds.getBanner_3()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        setContentView(R.layout.activity_q_ans);
        rlAdview = (RelativeLayout) findViewById(R.id.rlAdView);
        fbHelper = new FacebookAdHelper(QuestionsAnswerVolleyActivity.this, rlAdview);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        // ANDROID_ID serves as the unique_id field in the points update sent when the round ends.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mpCorrect = MediaPlayer.create(this, R.raw.crrct1);
        mpWrong = MediaPlayer.create(this, R.raw.wrng3);
        points = new Points();
        txtPoints = (TextView) findViewById(R.id.txtPoints);
        txtPoints.setText("Points: " + points.getTotalPoints());
        txtCategoryType = (TextView) findViewById(R.id.txtCategoryType);
        categoryname = getIntent().getStringExtra("category_name");
        subcategoryname = getIntent().getStringExtra("sub_cat_name");
        txtCategoryType.setText(categoryname + " : " + subcategoryname);
        // Snapshot of the points total before any answer. Leaving through the back dialog restores
        // it, so points earned in an abandoned round are dropped.
        startingPoints = points.getTotalPoints();

        questionlist = DataManagerVolley.questionlist;
        // DataManager gets its own ArrayList holding the same question objects, so later list
        // changes on either side do not reach the other.
        DataManager.questionlist = new ArrayList<>(questionlist);

        normal = Typeface.createFromAsset(getAssets(), "normal.ttf");
        bold = Typeface.createFromAsset(getAssets(), "bold.ttf");

        tv = (TextView) findViewById(R.id.tv);
        tv.setText(" ");
        pref = new Setting_preference(getApplicationContext());
        strtimer = DataManager.timer;
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Long.parseLong throws NumberFormatException if DataManager.timer is not a whole number,
        // and onCreate then fails.
        savedtimer = Long.parseLong(strtimer);
        // This replaces the value read from "category_name" with the "categoryname" extra. The
        // header text is already set, so only the extra passed to ResultActivity at the end of the
        // round uses this value.
        categoryname = getIntent().getStringExtra("categoryname");

        prefs = PreferenceManager.getDefaultSharedPreferences(this); // for getting value of switches
        editor = prefs.edit(); // for storing values in switches
        tgbtn = (ToggleButton) findViewById(R.id.toggleButton2);

        // Each setting defaults to true when the key has never been stored.
        cbsound = prefs.getBoolean("cbsound", true);
        cbvibrate = prefs.getBoolean("cbvibrate", true);
        cbtimer = prefs.getBoolean("cbtimer", true);

        // creating buttons
        btntimer = (Button) findViewById(R.id.btntimer);

        lltimer = (LinearLayout) findViewById(R.id.lltimer);

        tgbtn.setText(null);
        tgbtn.setTextOn(null);
        tgbtn.setTextOff(null);

        //setting toggle on/off
        if (cbsound)
            tgbtn.setChecked(true);

        // The countdown for the first question starts here. When the timer is off, its label,
        // button and row are hidden instead.
        if (cbtimer) {
            timer = new MyCounter((savedtimer * 1000), 1000);
            timer.start();
        } else {
            tv.setVisibility(View.INVISIBLE);
            btntimer.setVisibility(View.GONE);
            lltimer.setVisibility(View.GONE);
        }

        mText2Speech = new TextToSpeech(this, this);

        shakAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shaking_anim);


        // currentQuestion is static, so it must be reset here or a new round would resume at a
        // previous run's index.
        currentQuestion = 0;
        rightans = 0;
        wrongans = 0;
        taQue = (TextView) findViewById(R.id.taque);
        taOpt1 = (TextView) findViewById(R.id.taOpt5);
        taOpt2 = (TextView) findViewById(R.id.taOpt6);
        taOpt3 = (TextView) findViewById(R.id.taOpt7);
        taOpt4 = (TextView) findViewById(R.id.taOpt8);
        linear1 = (LinearLayout) findViewById(R.id.linear1);
        linear2 = (LinearLayout) findViewById(R.id.linear2);
        linear3 = (LinearLayout) findViewById(R.id.linear3);
        linear4 = (LinearLayout) findViewById(R.id.linear4);
        img = (FetchableImageView) findViewById(R.id.imageView1);
        btnfifty = (Button) findViewById(R.id.btnfifty);
        btnpass = (Button) findViewById(R.id.btnskip);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The maximum is in milliseconds to match onTick, which passes millisUntilFinished as the
        // progress. The cast applies to savedtimer before the multiplication, so 30 gives a
        // maximum of 30000.
        progressBar.setMax((int) savedtimer * 1000);
        txtquesnum = (TextView) findViewById(R.id.txtquesnum);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        right = "Right answer";
        wrong = "Wrong answer";
        next = "Next Question";

        taOpt1.setOnClickListener(this);
        taOpt2.setOnClickListener(this);
        taOpt3.setOnClickListener(this);
        taOpt4.setOnClickListener(this);

        taOpt1.setTypeface(bold);
        taOpt2.setTypeface(bold);
        taOpt3.setTypeface(bold);
        taOpt4.setTypeface(bold);
        btnfifty.setTypeface(bold);
        btntimer.setTypeface(bold);
        btnpass.setTypeface(bold);
        taQue.setTypeface(bold);
        txtquesnum.setTypeface(normal);
        tv.setTypeface(bold);

        // totalQueLen is fixed for the round. With an empty list, get(0) in getquestionsanswers
        // throws IndexOutOfBoundsException.
        totalQueLen = questionlist.size();
        getquestionsanswers(currentQuestion);
        // The arrays hold view references, not texts, so building them after the first question is
        // drawn still matches every later question.
        btn1 = new TextView[]{taOpt2, taOpt3, taOpt4};
        btn2 = new TextView[]{taOpt1, taOpt3, taOpt4};
        btn3 = new TextView[]{taOpt1, taOpt2, taOpt4};
        btn4 = new TextView[]{taOpt2, taOpt3, taOpt1};

        // Hides all four options, then shows the one whose text matches answer, ignoring case,
        // plus one random view from that option's companion array. For example, if the answer sits
        // in taOpt3, btn3 holds taOpt1, taOpt2 and taOpt4, and nextInt(3) chooses which of them
        // stays. If no text matches, all four stay hidden.
        btnfifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fifty) {
                    return;
                }
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in));
                // The stored count is parsed with Integer.parseInt, which throws
                // NumberFormatException if the saved value is not an integer.
                fiftfifty = Integer.parseInt(DataManager.loadSavedPreferences("fifty",
                        QuestionsAnswerVolleyActivity.this)); // load data value
                DataManager.savePreferences("fifty", (fiftfifty + 1) + "",
                        QuestionsAnswerVolleyActivity.this); // save data value
                System.out.println("answer--" + answer);
                fifty = true;
                taOpt1.setVisibility(View.INVISIBLE);
                taOpt2.setVisibility(View.INVISIBLE);
                taOpt3.setVisibility(View.INVISIBLE);
                taOpt4.setVisibility(View.INVISIBLE);
                if (answer.equalsIgnoreCase(taOpt1.getText().toString())) {
                    taOpt1.setVisibility(View.VISIBLE);
                    btn1[rand.nextInt(btn1.length)].setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt2.getText().toString())) {
                    taOpt2.setVisibility(View.VISIBLE);
                    btn2[rand.nextInt(btn2.length)].setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt3.getText().toString())) {
                    taOpt3.setVisibility(View.VISIBLE);
                    btn3[rand.nextInt(btn4.length)].setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt4.getText().toString())) {
                    taOpt4.setVisibility(View.VISIBLE);
                    btn4[rand.nextInt(btn4.length)].setVisibility(View.VISIBLE);
                }
                fbHelper.showInterstitialAd();

                // Adds the fifty-fifty point value from Points to the running total and refreshes
                // the label.
                points.setTotalPoint(points.getTotalPoints() + points.getFifty_fiftyPoints());
                txtPoints.setText("Points: " + points.getTotalPoints());
            }
        });

        // Using this lifeline cancels the countdown, so the current question has no time limit
        // until nextquestion starts a new timer. The usage count is saved even when the timer
        // setting is off, but points change only when it is on.
        btntimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in));
                timelifeline = Integer.parseInt(DataManager.loadSavedPreferences("timer",
                        QuestionsAnswerVolleyActivity.this)); // load data value
                DataManager.savePreferences("timer", (timelifeline + 1) + "",
                        QuestionsAnswerVolleyActivity.this); // save data value
                if (cbtimer) {
                    time = true;
                    timer.cancel();
                    points.setTotalPoint(points.getTotalPoints() + points.getTimerPoints());
                    txtPoints.setText("Points: " + points.getTotalPoints());
                }
            }
        });

        // A skip is recorded with an empty selected answer and counted in User's skip total, then
        // nextquestion(0) advances. The zero-delay post still runs only after this handler
        // returns, so the points update below lands before the next question is drawn.
        btnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in));
                skip = Integer.parseInt(DataManager.loadSavedPreferences("skip",
                        QuestionsAnswerVolleyActivity.this)); // load data value
                DataManager.savePreferences("skip", (skip + 1) + "", QuestionsAnswerVolleyActivity.this); // save data value

                QuizPojo qpojo = new QuizPojo();
                qpojo.set_question(que);
                qpojo.set_answer(answer);
                qpojo.setSelans("");
                qlist.add(qpojo);
                skip_q++;
                User.setTotal_skip_ans(User.getTotal_skip_ans() + 1);
                pass = true;
                nextquestion(0);

                points.setTotalPoint(points.getTotalPoints() + points.getSkipAnsPoints());
                txtPoints.setText("Points: " + points.getTotalPoints());
            }
        });
        requestQueue = RequestQueueSingleton.getInstance(this).getRequestQueue();
    }

    /**
     * Steps addcounter through 0 up to DataManager.addcounter - 1 and then wraps to 0.
     */
    public void updaterateCounter() {
        addcounter++;
        if (addcounter == DataManager.addcounter) {
            addcounter = 0;

        }
    }

    /**
     * Handles taps on the four options. The countdown is cancelled first so that onFinish cannot
     * also record this question as a timeout.
     */
    @Override
    public void onClick(View v) {
        if (cbtimer)

            timer.cancel();
        selectanswer(0, ((TextView) v), ((TextView) v).getText().toString());

    }

    /**
     * Compares the selection with answer using exact, case-sensitive equals, unlike the
     * case-insensitive match used by fifty-fifty. A right answer waits 3000 ms before advancing. A
     * wrong one waits 4000 ms and marks and shakes the correct option so the player can see it.
     */
    public void selectanswer(int id, TextView v, String selectedoption) {

        if (selectedoption.equals(answer)) {

            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
            vibrate();
            points.setTotalPoint(points.getTotalPoints() + points.getRightAnsPoints());
            txtPoints.setText("Points: " + points.getTotalPoints());
            if (tgbtn.isChecked() && cbsound)
                mpCorrect.start();
            rightans++;
            User.setTotal_right_ans(User.getTotal_right_ans() + 1);
            nextquestion(3000);

        } else if (!selectedoption.equals(answer)) {

            points.setTotalPoint(points.getTotalPoints() + points.getWrongAnsPoints());
            txtPoints.setText("Points: " + points.getTotalPoints());
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wrong_icon, 0);
            // Every option whose text equals the answer is marked, so if two options share that
            // text, both get the icon.
            if (answer.equals(taOpt1.getText().toString())) {
                taOpt1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
                taOpt1.startAnimation(shakAnim);
            }

            if (answer.equals(taOpt2.getText().toString())) {
                taOpt2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
                taOpt2.startAnimation(shakAnim);
            }

            if (answer.equals(taOpt3.getText().toString())) {
                taOpt3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
                taOpt3.startAnimation(shakAnim);
            }

            if (answer.equals(taOpt4.getText().toString())) {
                taOpt4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
                taOpt4.startAnimation(shakAnim);
            }

            wrongans++;
            User.setTotal_wrong_ans(User.getTotal_wrong_ans() + 1);

            if (tgbtn.isChecked() && cbsound) {
                mpWrong.start();
            }

            vibrate();
            nextquestion(4000);

        }
        // The record is added after nextquestion has only scheduled its runnable. That runnable
        // runs later on the main thread, so qlist already holds this entry when the round ends.
        QuizPojo qpojo = new QuizPojo();
        qpojo.set_question(que);
        qpojo.set_answer(answer);
        qpojo.setSelans(selectedoption);
        qlist.add(qpojo);

//lock functionality------

        taOpt1.setClickable(false);
        taOpt2.setClickable(false);
        taOpt3.setClickable(false);
        taOpt4.setClickable(false);
    }

    /**
     * Sends the same six fields as VolleyRequest, using the Apache HTTP client on an AsyncTask
     * background thread. doInBackground returns a status message that onPostExecute shows as a
     * toast. On any exception, the exception message is first shown on the UI thread.
     */
    public void InsertData(final String unique_id, final int totalPoints, final int totalQs, final int totalRightAns, final int totalWrongAns, final int totalSkipQs) {
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                String paramUniqueId = unique_id;
                String paramTotalPoints = String.valueOf(totalPoints);
                String paramTotalQS = String.valueOf(totalQs);
                String paramTotalRightAns = String.valueOf(totalRightAns);
                String paramTotalWrongAns = String.valueOf(totalWrongAns);
                String paramTotalSkipQs = String.valueOf(totalSkipQs);
                // The URL is built from the configurable DataManager.url rather than the fixed url
                // field.
                String urlpoints = DataManager.url + "update_points.php";

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("unique_id", paramUniqueId));
                nameValuePairs.add(new BasicNameValuePair("points", paramTotalPoints));
                nameValuePairs.add(new BasicNameValuePair("total_q_ans", paramTotalQS));
                nameValuePairs.add(new BasicNameValuePair("total_right_ans", paramTotalRightAns));
                nameValuePairs.add(new BasicNameValuePair("total_wrong_ans", paramTotalWrongAns));
                nameValuePairs.add(new BasicNameValuePair("total_skip_ans", paramTotalSkipQs));
                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(urlpoints);

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    httpClient.execute(httpPost).getEntity();
                    // shutdown releases the client's connections. It is skipped when execute
                    // throws, because control jumps to the catch.
                    httpClient.getConnectionManager().shutdown();


                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    return "Unable to update your record";

                }
                return "Your record updated successfully";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                Toast.makeText(QuestionsAnswerVolleyActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute();
    }

    /**
     * Disables the options and the skip button at once, then runs the advance after milisec on the
     * Handler of the thread that called it, here the main thread. Right answers pass 3000, wrong
     * answers 4000, timeouts 1000 and skips 0.
     */
    public void nextquestion(int milisec) {
        if (cbtimer)

            timer.cancel();
        taOpt1.setClickable(false);
        taOpt2.setClickable(false);
        taOpt3.setClickable(false);
        taOpt4.setClickable(false);
        btnpass.setClickable(false);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // If the player left through the back dialog during the delay, the activity is
                // finishing and the pending advance does nothing.
                if (isFinishing()) {
                    return;
                }
                currentQuestion++;

                // The User answered-question total goes up on every advance, including skips and
                // timeouts.
                User.setTotal_ans_q(User.getTotal_ans_q() + 1);
                if (currentQuestion < totalQueLen) {

                    if (cbtimer) {
                        timer = new MyCounter(savedtimer * 1000, 1000);
                        timer.start();
                    }
                    {
                        // Shows an interstitial before each question whose index is a multiple of
                        // DataManager.addcounter. For example, 5 gives ads before indexes 5 and
                        // 10. A value of 0 would make % throw ArithmeticException.
                        if (currentQuestion % DataManager.addcounter == 0) {
                            fbHelper.showInterstitialAd();
                            getquestionsanswers(currentQuestion);
                        } else {
                            getquestionsanswers(currentQuestion);
                        }

                        // Speaks "Next Question" only when the toggle is on, and audio also
                        // requires the sound setting.
                        if (tgbtn.isChecked())

                            audio(next);
                    }
                } else {

                    if (cbtimer)

                        timer.cancel();
                    // Sends the cumulative User counters and the running points total, not this
                    // round's rightans and wrongans.
                    VolleyRequest(imei, points.getTotalPoints(),
                            User.getTotal_ans_q(),
                            User.getTotal_right_ans(),
                            User.getTotal_wrong_ans(),
                            User.getTotal_skip_ans());

                    // Same extras as the back-exit path, except that "category" here uses
                    // categoryname. The intent goes to the ad helper, and the activity then
                    // finishes.
                    Intent cn = new Intent(QuestionsAnswerVolleyActivity.this, ResultActivity.class);
                    DataManager.result = qlist;
                    cn.putExtra("rightans", rightans);
                    cn.putExtra("wrongans", wrongans);
                    cn.putExtra("totattempt", i);
                    cn.putExtra("totalques", totalQueLen);
                    cn.putExtra("category", categoryname);
                    fbHelper.InterstitialAdWorking(cn);
                    finish();
                }
            }
        }, milisec);
    }

    /**
     * Text-to-speech uses the device's default locale, and only after the engine reports success.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mText2Speech.setLanguage(Locale.getDefault());
        }
    }

    public void audio(String text) {
        if (cbsound)

            mText2Speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Vibrates for 700 ms, only when the vibrate setting is on.
     */
    public void vibrate() {
        if (cbvibrate)
            vibe.vibrate(700);
    }

    /**
     * The parameter shadows the static currentQuestion field. All question fields are copied
     * before setCurrentQuestion runs, because it reads que, the options, answer and urlImg.
     */
    public void getquestionsanswers(int currentQuestion) {
        que = questionlist.get(currentQuestion).getQuestionText();
        opt1 = questionlist.get(currentQuestion).getOption1();
        opt2 = questionlist.get(currentQuestion).getOption2();
        opt3 = questionlist.get(currentQuestion).getOption3();
        opt4 = questionlist.get(currentQuestion).getOption4();

        answer = questionlist.get(currentQuestion).getCorrectans();

        urlImg = questionlist.get(currentQuestion).getQuesimage();
        setCurrentQuestion();
    }

    /**
     * Countdown for one question. onFinish records a timeout with an empty selection and advances
     * after 1000 ms. nextquestion cancels this timer and creates a new one for each following
     * question.
     */
    public class MyCounter extends CountDownTimer {
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            QuizPojo qpojo = new QuizPojo();
            qpojo.set_question(que);
            qpojo.set_answer(answer);
            qpojo.setSelans("");
            qlist.add(qpojo);
            nextquestion(1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts milliseconds to whole seconds and keeps only the seconds within a minute.
            // For example, 75400 ms gives 75 s, 75 % 3600 is 75, and 75 % 60 is 15, so the label
            // reads "Timer : 15".
            int totalsec = (int) millisUntilFinished;
            totalsec = totalsec / 1000;
            int secs = totalsec % 3600;
            secs = secs % 60;

            tv.setText("Timer "
                    + " : " + String.format("%02d", secs));
            // The bar counts down in milliseconds against the maximum set in onCreate.
            progressBar.setProgress((int) millisUntilFinished);
        }
    }

    /**
     * Maps an answer code such as "option3" to that option's text, and any other value is kept as
     * it is. Then it increments i (for example "3 / 10"), resets visibility, clickability, icons
     * and the fifty-fifty flag, and shows the four options in shuffled order. An empty option
     * hides its row. Any exception, such as a null option or a null image name, is printed and
     * swallowed, so the question may be only partly drawn.
     */
    public void setCurrentQuestion() {
        try {
            if (answer.equalsIgnoreCase("option1"))
                answer = opt1;
            else if (answer.equalsIgnoreCase("option2"))
                answer = opt2;
            else if (answer.equalsIgnoreCase("option3"))
                answer = opt3;
            else if (answer.equalsIgnoreCase("option4"))
                answer = opt4;

            i++;
            txtquesnum.setText(i + " / " + totalQueLen);

            taOpt1.setVisibility(View.VISIBLE);
            taOpt2.setVisibility(View.VISIBLE);
            taOpt3.setVisibility(View.VISIBLE);
            taOpt4.setVisibility(View.VISIBLE);
            taOpt1.setClickable(true);
            taOpt2.setClickable(true);
            taOpt3.setClickable(true);
            taOpt4.setClickable(true);
            btnpass.setClickable(true);
            fifty = false;
            List<String> list = new ArrayList<String>();
            list.add(opt1);
            list.add(opt2);
            list.add(opt3);
            list.add(opt4);
            // Shuffling changes which view holds which text, so later checks match by text rather
            // than by position.
            Collections.shuffle(list);


            taOpt1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taQue.setText(que);
            String opt5 = list.get(0).toString();
            String opt6 = list.get(1).toString();
            String opt7 = list.get(2).toString();
            String opt8 = list.get(3).toString();
            if (opt5.length() == 0) {
                linear1.setVisibility(View.GONE);
            } else {
                linear1.setVisibility(View.VISIBLE);
                taOpt1.setText(opt5);
            }
            if (opt6.length() == 0) {
                linear2.setVisibility(View.GONE);
            } else {
                linear2.setVisibility(View.VISIBLE);
                taOpt2.setText(opt6);
            }
            if (opt7.length() == 0) {
                linear3.setVisibility(View.GONE);
            } else {
                linear3.setVisibility(View.VISIBLE);
                taOpt3.setText(opt7);
            }
            if (opt8.length() == 0) {
                linear4.setVisibility(View.GONE);
            } else {
                linear4.setVisibility(View.VISIBLE);
                taOpt4.setText(opt8);
            }

            // The value "blank" means the question has no image. Any other value is a file name
            // appended to DataManager.photourl and loaded into the view.
            if (urlImg.equalsIgnoreCase("blank")) {

                img.setVisibility(View.GONE);

            } else {

                urlImg = DataManager.photourl + urlImg;
                img.setVisibility(View.VISIBLE);
                img.setImage(urlImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before leaving. Exit restores the starting points, stops the timer, and opens the
     * result screen through the ad helper if at least one question was recorded; otherwise it just
     * finishes. Cancel leaves the round running.
     */
    @Override
    public void onBackPressed() {
        new FancyGifDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("If you exit now, the points which you are earn in this test will be lost.")
                .setNegativeBtnText("Cancel")
                .setPositiveBtnBackground("#FF4081")
                .setPositiveBtnText("Exit")
                .setNegativeBtnBackground("#FFA9A7A8")
                .setGifResource(R.drawable.exit)
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        try {
                            points.setTotalPoint(startingPoints);
                            if (cbtimer)

                                timer.cancel();
                            if (qlist.size() > 0) {
                                Intent cn = new Intent(QuestionsAnswerVolleyActivity.this, ResultActivity.class);
                                DataManager.result = qlist;
                                cn.putExtra("rightans", rightans);
                                cn.putExtra("wrongans", wrongans);
                                cn.putExtra("totattempt", i);
                                cn.putExtra("totalques", totalQueLen);
                                cn.putExtra("category", category);
                                finish();
                                fbHelper.InterstitialAdWorking(cn);

                            } else {
                                finish();
                            }
                        } catch (Exception e) {
                            finish();
                        }

                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stopping the countdown here means onFinish cannot record a timeout while the activity is not
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (cbtimer)
            timer.cancel();

    }

    /**
     * Releases the speech engine and both media players. progress is null if VolleyRequest never
     * ran, and DismissDialogWithTry swallows the resulting exception.
     */
    @Override
    protected void onDestroy() {
        mText2Speech.shutdown();
        mpCorrect.release();
        mpWrong.release();
        DismissDialogWithTry(progress);
        super.onDestroy();
    }

    /**
     * Queues a form POST of the six totals to url and shows a spinner until a response or error
     * arrives. Both listeners dismiss the spinner. The error listener reports timeouts and lost
     * connections with a plain message and shows any other error's text.
     */
    private void VolleyRequest(final String unique_id, final int totalPoints, final int totalQs, final int totalRightAns, final int totalWrongAns, final int totalSkipQs) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        DismissDialogWithTry(progress);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DismissDialogWithTry(progress);

                if ((error instanceof TimeoutError) ||
                        (error instanceof NoConnectionError)) {
                    Toast.makeText(QuestionsAnswerVolleyActivity.this, "Unable to update your record because of poor internet connection", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(QuestionsAnswerVolleyActivity.this, "Error1 " + error, Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("unique_id", unique_id);
                params.put("points", String.valueOf(totalPoints));
                params.put("total_q_ans", String.valueOf(totalQs));
                params.put("total_right_ans", String.valueOf(totalRightAns));
                params.put("total_wrong_ans", String.valueOf(totalWrongAns));
                params.put("total_skip_ans", String.valueOf(totalSkipQs));
                return params;
            }
        };

        requestQueue.add(stringRequest);
        progress = new ProgressDialog(QuestionsAnswerVolleyActivity.this);
        progress.setMessage("Please wait...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        progress.setCanceledOnTouchOutside(false);
        // If showing the dialog throws, for example because the activity's window is already gone,
        // it is dismissed instead of crashing the activity.
        try {
            progress.show();
        } catch (Exception ex) {
            DismissDialogWithTry(progress);
        }


    }


    /**
     * Both calls are inside one try, so a null dialog or an already closed one is ignored
     * silently.
     */
    private void DismissDialogWithTry(ProgressDialog progress) {
        try {
            progress.dismiss();
            progress.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a no-connection alert whose Retry button only closes the dialog.
     */
    public void connectionerror() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                this);
        dialogBuilder.setTitle("Error!");
        dialogBuilder.setMessage("There is no internet connection, please try again");
        dialogBuilder.setPositiveButton("Retry",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();


                    }
                });

        dialogBuilder.show();
    }

}
