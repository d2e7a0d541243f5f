/*
 * Runs a timed multiple-choice quiz over the questions in DataManager.questionlist, showing one
 * question at a time with shuffled options, an optional image, a countdown and three lifelines.
 * Option clicks go through onClick to selectanswer, which scores the choice through Points, bumps
 * the User totals, records a QuizPojo in qlist and calls nextquestion. A timeout in MyCounter and
 * the pass lifeline record into qlist and call nextquestion the same way. After a short delay
 * nextquestion either loads the next question through getquestionsanswers and setCurrentQuestion,
 * restarting the countdown, or posts the totals with InsertData and opens ResultActivity with
 * qlist placed in DataManager.result. Sound, vibration and timer flags are read once from default
 * shared preferences in onCreate, and every use of timer is guarded by cbtimer.
 */
package com.galroria.quizapp.activities;

import android.content.Context;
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

import com.applidium.shutterbug.FetchableImageView;
import com.galroria.quizapp.Model.AdmobAds;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.QuestionsPojo;
import com.galroria.quizapp.Model.QuizPojo;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.Setting_preference;
import com.galroria.quizapp.config.DataManager;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is its own click listener for the four option views and its own text-to-speech init
 * listener, so onClick and onInit below are callbacks from those registrations.
 */
public class QuestionsAnswerActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {
    TextView[] btn1, btn2, btn3, btn4;
    Button btntimer;
    LinearLayout lltimer;
    ToggleButton tgbtn;
    SharedPreferences myPrefs;
    private SharedPreferences sharedPreferences;
    FetchableImageView img;
    LinearLayout linear1, linear2, linear3, linear4;
    String categoryname, category, no_of_questions, next, right, wrong;
    TextView txtquesnum, taQue,
            taOpt1, taOpt2, taOpt3, taOpt4;
    Button btnfifty, btnpass, btn2xtimer;
    /**
     * Static, so the value outlives a single activity instance; onCreate resets it to 0 and
     * nextquestion increments it as the index into questionlist.
     */
    static int currentQuestion = 0;
    /**
     * rightans and wrongans count this session's answers for ResultActivity; i counts questions
     * put on screen by setCurrentQuestion and is shown as "i / total" and sent as totattempt;
     * skip_q counts passes.
     */
    int rightans = 0, wrongans = 0, i = 0, skip_q = 0;
    ArrayList<QuestionsPojo> questionlist = new ArrayList<QuestionsPojo>();
    QuizPojo cn = null;
    private TextToSpeech mText2Speech;
    private String imei, subcategoryname;
    Points points;
    ProgressBar progressBar;
    int totalQueLen;
    Vibrator vibe;
    private Animation shakAnim;
    boolean cbsound, cbvibrate, cbtimer;

    /**
     * Per-question limit in seconds, parsed from DataManager.timer; MyCounter and the progress bar
     * both use it multiplied by 1000 as milliseconds.
     */
    long savedtimer;
    String strtimer;
    Typeface normal, bold;
    private SharedPreferences.Editor editor;
    Setting_preference pref;
    MediaPlayer mpCorrect, mpWrong;
    SharedPreferences.Editor prefsEditor;
    /**
     * Stays null when cbtimer is false, which is why each call on it below sits behind an if
     * (cbtimer) check.
     */
    MyCounter timer = null;
    Random rand = new Random();
    final int min = 0, max = 2;
    /**
     * fifty stops the 50-50 lifeline from running twice on one question and is cleared by
     * setCurrentQuestion; pass and time are set by the pass and timer lifelines.
     */
    boolean fifty = false, pass = false, time = false;
    String que, opt1, opt2, opt3, opt4, answer, url;
    TextView tv;
    /**
     * Point total at entry, written back by the back-press exit so the points earned in this
     * session are dropped.
     */
    int startingPoints;
    RelativeLayout rlAdview, rlAdview1;
    Banner startAppBanner;

    /**
     * Lifeline usage counts, each read from and written back to DataManager preferences as a
     * string incremented by one per use.
     */
    int fiftfifty = 0, skip = 0, timelifeline = 0, addcounter = 0;
    private final String TAG_NAME = "ads";

    /**
     * One QuizPojo per finished question, whether answered, passed or timed out; passes and
     * timeouts store an empty selected answer. The list is handed to ResultActivity through
     * DataManager.result.
     */
    ArrayList<QuizPojo> qlist = new ArrayList<QuizPojo>();
    String[] admobAdArr = new String[]{AdmobAds.getBanner_1(), AdmobAds.getBanner_2(), AdmobAds.getBanner_3()};
    TextView txtPoints;
    TextView txtCategoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the version check; the
        // draws-system-bar-backgrounds flag is needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        setContentView(R.layout.activity_q_ans);
        rlAdview = findViewById(R.id.rlAdView);
        FacebookAdHelper facebookAdHelper = new FacebookAdHelper(QuestionsAnswerActivity.this, rlAdview);
        facebookAdHelper.BannerAdIntegration();
        // The device's Settings.Secure.ANDROID_ID is the key that InsertData sends as unique_id
        // when it posts the totals.
        imei = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        mpCorrect = MediaPlayer.create(QuestionsAnswerActivity.this, R.raw.crrct1);
        mpWrong = MediaPlayer.create(QuestionsAnswerActivity.this, R.raw.wrng3);
        points = new Points();
        txtPoints = (TextView) findViewById(R.id.txtPoints);
        txtPoints.setText("Points: " + Points.getTotalPoints());
        txtCategoryType = (TextView) findViewById(R.id.txtCategoryType);
        categoryname = getIntent().getStringExtra("category_name");
        subcategoryname = getIntent().getStringExtra("sub_cat_name");
        txtCategoryType.setText(String.format("%s : %s", categoryname, subcategoryname));

        // Snapshot of the total before any lifeline or answer changes it, used to roll points back
        // when the user exits through the back dialog.
        startingPoints = Points.getTotalPoints();
        // getquestionsanswers(0) is called later in onCreate outside any try, so an empty shared
        // list throws IndexOutOfBoundsException there; at least one question is required.
        questionlist = DataManager.questionlist;
        normal = Typeface.createFromAsset(getAssets(), "normal.ttf");
        bold = Typeface.createFromAsset(getAssets(), "bold.ttf");
        tv = (TextView) findViewById(R.id.tv);
        tv.setText(" ");
        pref = new Setting_preference(getApplicationContext());
        strtimer = DataManager.timer;
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Long.parseLong throws NumberFormatException if DataManager.timer is not a whole number;
        // for example "30" gives a 30-second countdown per question.
        savedtimer = Long.parseLong(strtimer);

        // Replaces the name read from "category_name" with the "categoryname" extra; the header
        // text was already set, and this value is what the normal quiz end passes to
        // ResultActivity.
        categoryname = getIntent().getStringExtra("categoryname");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tgbtn = (ToggleButton) findViewById(R.id.toggleButton2);


        // Each flag defaults to true when the preference has never been saved.
        cbsound = prefs.getBoolean("cbsound", true);
        cbvibrate = prefs.getBoolean("cbvibrate", true);
        cbtimer = prefs.getBoolean("cbtimer", true);
        btntimer = (Button) findViewById(R.id.btntimer);
        lltimer = (LinearLayout) findViewById(R.id.lltimer);
        // Clearing all three texts leaves the toggle showing only its background drawable in both
        // states.
        tgbtn.setText(null);
        tgbtn.setTextOn(null);
        tgbtn.setTextOff(null);
        // Effects and the spoken announcement need both the toggle checked and cbsound, so the
        // toggle starts checked only when sound is enabled.
        if (cbsound) {
            tgbtn.setChecked(true);
        }

        if (cbtimer) {
            // Ticks once per second from the full limit; with savedtimer 30 it runs 30000 ms and
            // calls onFinish, which records a timeout, unless an answer or lifeline cancels it
            // first.
            timer = new MyCounter(savedtimer * 1000, 1000);
            timer.start();
        } else {
            tv.setVisibility(View.INVISIBLE);
            btntimer.setVisibility(View.GONE);
            lltimer.setVisibility(View.GONE);
        }
        // The engine initialises asynchronously and reports through onInit, which sets the
        // language.
        mText2Speech = new TextToSpeech(this, this);
        shakAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shaking_anim);
        // Needed because the static index may still hold the value from a previous quiz.
        currentQuestion = 0;

        rightans = 0;
        wrongans = 0;
        taQue = (TextView) findViewById(R.id.taque);
        this.taOpt1 = (TextView) findViewById(R.id.taOpt5);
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
        // The maximum is in milliseconds to match onTick, which passes millisUntilFinished to
        // setProgress, so the bar drains from full to empty.
        progressBar.setMax((int)savedtimer * 1000);
        txtquesnum = (TextView) findViewById(R.id.txtquesnum);

        // Lets the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        right = "Right answer";
        wrong = "Wrong answer";
        // Spoken by audio in nextquestion each time a new question is shown.
        next = "Next Question";

        // All four option views share this activity's onClick, which reads the clicked view's text
        // as the chosen answer.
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
        // Fixed at start; nextquestion compares the advanced index with it to choose between the
        // next question and the results screen.
        totalQueLen = questionlist.size();
        // Loads question 0 so the option views have text before the lifeline arrays below are
        // built.
        getquestionsanswers(currentQuestion);


        // For each option, the other options one of which stays visible with the 50-50 lifeline
        this.btn1 = new TextView[]{taOpt2, taOpt3, taOpt4};
        this.btn2 = new TextView[]{taOpt1, taOpt3, taOpt4};
        this.btn3 = new TextView[]{taOpt1, taOpt2, taOpt4};
        this.btn4 = new TextView[]{taOpt2, taOpt3, taOpt1};
        // The 50-50 lifeline hides all four options, then shows the correct one plus one random
        // entry from its matching array; for example if the answer matches taOpt3, rand.nextInt(3)
        // picks taOpt1, taOpt2 or taOpt4 from btn3.
        btnfifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fifty) {
                    return;
                }

                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
                // Integer.parseInt throws if the stored count is not a number, in which case the
                // lifeline stops here before changing the screen.
                fiftfifty = Integer.parseInt(DataManager.loadSavedPreferences("fifty", QuestionsAnswerActivity.this));
                DataManager.savePreferences("fifty", "" + (fiftfifty + 1), QuestionsAnswerActivity.this);

                System.out.println("answer--" + answer);
                fifty = true;

                taOpt1.setVisibility(View.INVISIBLE);
                taOpt2.setVisibility(View.INVISIBLE);
                taOpt3.setVisibility(View.INVISIBLE);
                taOpt4.setVisibility(View.INVISIBLE);
                // Matching here ignores case, while selectanswer uses exact equals; if none of the
                // four texts match answer, all four options stay hidden.
                if (answer.equalsIgnoreCase(taOpt1.getText().toString())) {
                    taOpt1.setVisibility(View.VISIBLE);
                    TextView btn1txt = btn1[rand.nextInt(btn1.length)];
                    btn1txt.setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt2.getText().toString())) {
                    taOpt2.setVisibility(View.VISIBLE);
                    TextView btntxt = btn2[rand.nextInt(btn2.length)];
                    btntxt.setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt3.getText().toString())) {
                    taOpt3.setVisibility(View.VISIBLE);
                    TextView btntxt3 = btn3[rand.nextInt(btn4.length)];
                    btntxt3.setVisibility(View.VISIBLE);
                } else if (answer.equalsIgnoreCase(taOpt4.getText().toString())) {
                    taOpt4.setVisibility(View.VISIBLE);
                    TextView btntxt4 = btn4[rand.nextInt(btn4.length)];
                    btntxt4.setVisibility(View.VISIBLE);
                }  
                points.setTotalPoint(points.getTotalPoints() + points.getFifty_fiftyPoints());
                txtPoints.setText("Points: "+points.getTotalPoints());
            }
        });
        // The timer lifeline cancels the running countdown so the current question cannot time
        // out; nextquestion starts a fresh one for the next question. The usage count is
        // incremented even when the timer is off.
        btntimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
                timelifeline = Integer.parseInt(DataManager.loadSavedPreferences("timer", QuestionsAnswerActivity.this));
                DataManager.savePreferences("timer", "" + (timelifeline + 1), QuestionsAnswerActivity.this);

                if (cbtimer) {
                    time = true;
                    timer.cancel();
                    points.setTotalPoint(points.getTotalPoints() + points.getTimerPoints());
                    txtPoints.setText("Points: "+points.getTotalPoints());
                }
            }
        });
        // The pass lifeline records the question with an empty selected answer, increments the
        // User skip total and advances with no delay; nextquestion makes the pass button
        // unclickable until setCurrentQuestion re-enables it.
        btnpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
                skip = Integer.parseInt(DataManager.loadSavedPreferences("skip", QuestionsAnswerActivity.this));
                DataManager.savePreferences("skip", "" + (skip + 1), QuestionsAnswerActivity.this);

                QuizPojo cn = new QuizPojo();
                cn.set_question(que);
                cn.set_answer(answer);
                cn.setSelans("");
                qlist.add(cn);
                skip_q++;
                User.setTotal_skip_ans(User.getTotal_skip_ans() + 1);
                pass = true;
                // Even with delay 0 the advance is posted to the main thread's handler rather than
                // run inline, so the points update on the next two lines happens before the next
                // question appears.
                nextquestion(0);
                points.setTotalPoint(points.getTotalPoints() + points.getSkipAnsPoints());
                txtPoints.setText("Points: "+points.getTotalPoints());
            }
        });
    }

    /**
     * Cancelling first stops onFinish from also recording a timeout for a question that has just
     * been answered.
     */
    @Override
    public void onClick(View v) {

        if (cbtimer) {
            timer.cancel();
        }
        TextView tv = (TextView) v;
        String selectedanswer = tv.getText().toString();
        selectanswer(0, tv, selectedanswer);
    }

    /**
     * Compares the clicked text with the resolved answer text using exact equals. A correct pick
     * gets the right icon and a 3-second pause; a wrong pick gets the wrong icon while the correct
     * option is marked and shaken, with a 4-second pause so the user can see it.
     */
    public void selectanswer(int currQuestion, TextView tv, String selectedAnswer) {

        if (selectedAnswer.equals(answer)) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_icon, 0);
            vibrate();
            points.setTotalPoint(points.getTotalPoints() + points.getRightAnsPoints());
            txtPoints.setText("Points: "+points.getTotalPoints());
            if (tgbtn.isChecked() && cbsound) {
                mpCorrect.start();
            }
            rightans++;
            User.setTotal_right_ans(User.getTotal_right_ans() + 1);
            nextquestion(3000);
        } else {
            points.setTotalPoint(points.getTotalPoints() + points.getWrongAnsPoints());
            txtPoints.setText("Points: "+points.getTotalPoints());
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wrong_icon, 0);
            // Each of the four options whose text equals answer is marked, so duplicate option
            // texts would all be highlighted.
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
        // Added after nextquestion is called but before its delayed runnable runs, so the entry is
        // in qlist by the time the results screen receives it.
        QuizPojo cn = new QuizPojo();
        cn.set_question(que);
        cn.set_answer(answer);
        cn.setSelans(selectedAnswer);
        qlist.add(cn);
        taOpt1.setClickable(false);
        taOpt2.setClickable(false);
        taOpt3.setClickable(false);
        taOpt4.setClickable(false);

    }

    /**
     * Posts the totals as a form-encoded request to DataManager.url plus "update_points.php" on an
     * AsyncTask background thread; the response body is not read. On any exception the message is
     * toasted through runOnUiThread and the failure text is returned, and onPostExecute toasts
     * whichever result string came back.
     */
    public void InsertData(final String uid, final int totalPoints, final int totalQs, final int totalRightAns, final int totalWrongAns, final int totalSkipQs) {

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                String link = DataManager.url + "update_points.php";
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("unique_id", uid));
                nameValuePairs.add(new BasicNameValuePair("points", String.valueOf(totalPoints)));
                nameValuePairs.add(new BasicNameValuePair("total_q_ans", String.valueOf(totalQs)));
                nameValuePairs.add(new BasicNameValuePair("total_right_ans", String.valueOf(totalRightAns)));
                nameValuePairs.add(new BasicNameValuePair("total_wrong_ans", String.valueOf(totalWrongAns)));
                nameValuePairs.add(new BasicNameValuePair("total_skip_ans", String.valueOf(totalSkipQs)));
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(link);
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    httpClient.execute(httpPost).getEntity();
                    // Releases the client's connections; when execute throws, this line is skipped
                    // and control goes straight to the catch.
                    httpClient.getConnectionManager().shutdown();

                } catch (final Exception e) {
                    QuestionsAnswerActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), e.getMessage() + "", Toast.LENGTH_LONG).show();
                        }
                    });
                    return "Unable to update your record";
                }

                return "Your record updated successfully";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                Toast.makeText(QuestionsAnswerActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }
        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute();
    }

    /**
     * Cancels the countdown and locks the options and pass button first, so nothing can be
     * answered twice during the feedback pause, then after time milliseconds either shows the next
     * question or ends the quiz.
     */
    public void nextquestion(int time) {
        if (cbtimer) {
            timer.cancel();
        }
        taOpt1.setClickable(false);
        taOpt2.setClickable(false);
        taOpt3.setClickable(false);
        taOpt4.setClickable(false);
        btnpass.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // After a back-press exit the activity is finishing, so the pending advance must
                // not load a question or open the results screen.
                if (isFinishing()) {
                    return;
                }
                currentQuestion = currentQuestion + 1;
                //below code is for calculating attempted questions.
                User.setTotal_ans_q(User.getTotal_ans_q() + 1);
                // For example with totalQueLen 10, finishing the tenth question raises the index
                // to 10 and the else branch ends the quiz.
                if (currentQuestion < totalQueLen) {
                        if (cbtimer) {
                            // Each question gets a new full-length countdown.
                            timer = new MyCounter(savedtimer * 1000, 1000);
                            timer.start();
                        }

                        // Both branches load the same question; the int modulus throws
                        // ArithmeticException if DataManager.addcounter is 0.
                        if (currentQuestion % DataManager.addcounter == 0) {
                            getquestionsanswers(currentQuestion);
                        }else{
                            getquestionsanswers(currentQuestion);
                        }
                        if (tgbtn.isChecked()) {
                            audio(next);
                        }
                } else {
                    if (cbtimer) {
                        timer.cancel();
                    }
                    // Sends the cumulative User totals and the current point total, while
                    // ResultActivity receives this session's counts and qlist through the static
                    // DataManager.result.
                    InsertData(imei, points.getTotalPoints(), User.getTotal_ans_q(),
                            User.getTotal_right_ans(), User.getTotal_wrong_ans(), User.getTotal_skip_ans());
                    Intent intent = new Intent(QuestionsAnswerActivity.this, ResultActivity.class);
                    DataManager.result = qlist;
                    intent.putExtra("rightans", rightans);
                    intent.putExtra("wrongans", wrongans);
                    // totattempt is i, the number of questions that were put on screen.
                    intent.putExtra("totattempt", i);
                    intent.putExtra("totalques", totalQueLen);
                    intent.putExtra("category", categoryname);
                    startActivity(intent);
                    finish();

                }
            }
        }, time);
    }

    @Override
    public void onInit(int status) {
        // The language is set only when the engine reports success.
        if (status == TextToSpeech.SUCCESS) {
            mText2Speech.setLanguage(Locale.getDefault());
        }
    }

    public void audio(String audiotext) {
        if (cbsound) {
            // QUEUE_FLUSH drops any announcement still queued, so fast advances do not pile up
            // speech.
            mText2Speech.speak(audiotext, TextToSpeech.QUEUE_FLUSH, null);

        }
    }

    public void vibrate() {
        if (cbvibrate) {

            // A fixed 700 ms buzz for both right and wrong answers.
            vibe.vibrate(700);
        }
    }

    /**
     * Per-question countdown; onTick updates the label and progress bar, and onFinish treats the
     * question as unanswered.
     */
    public class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {


            // A timeout is stored with an empty selected answer and advances after 1 second,
            // changing neither the right and wrong counts nor the points.
            QuizPojo cn = new QuizPojo();
            cn.set_question(que);
            cn.set_answer(answer);
            cn.setSelans("");
            qlist.add(cn);
            nextquestion(1000);


        }

        @Override
        public void onTick(long millisUntilFinished) {
            int integerTime = (int) millisUntilFinished;
            // Shows only the seconds within the current minute; 25400 ms gives 25 / 1000 = 25,
            // then 25 % 3600 % 60 = 25, shown as "25", while 90000 ms gives 90 % 60 = 30, shown as
            // "30".
            int seconds = integerTime / 1000 % 3600 % 60;
            tv.setText("Timer  : " + String.format("%02d", seconds));
            progressBar.setProgress(integerTime);

        }
    }

    /**
     * Copies the question's fields into the activity's working fields; answer may hold a key from
     * option1 to option4 or literal text, and setCurrentQuestion resolves it.
     */
    public void getquestionsanswers(int id) {

        que = questionlist.get(id).getQuestion();
        opt1 = questionlist.get(id).getOpt1();

        opt2 = questionlist.get(id).getOpt2();
        opt3 = questionlist.get(id).getOpt3();
        opt4 = questionlist.get(id).getOpt4();

        answer = questionlist.get(id).getAnswer();
        url = questionlist.get(id).getImage();

        setCurrentQuestion();
    }

    /**
     * Resolves a key such as "option2" to that option's text before the options are shuffled, so
     * later checks compare by text whatever position each option ends up in; any other value is
     * kept as the answer text.
     */
    public void setCurrentQuestion() {
        try {
            if (answer.equalsIgnoreCase("option1")) {
                answer = opt1;
            } else if (answer.equalsIgnoreCase("option2")) {
                answer = opt2;
            } else if (answer.equalsIgnoreCase("option3")) {
                answer = opt3;
            } else if (answer.equalsIgnoreCase("option4")) {
                answer = opt4;
            }

            // i counts questions shown, so the header reads for example "3 / 10" on the third
            // question.
            i = i + 1;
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
            // Clearing the flag lets the 50-50 lifeline be used again on the new question.
            fifty = false;

            ArrayList<String> ans = new ArrayList<String>();
            ans.add(opt1);
            ans.add(opt2);
            ans.add(opt3);
            ans.add(opt4);
            // The order is random on every question, so the correct option's position varies.
            Collections.shuffle(ans);
            // Removes the right and wrong icons left by the previous answer.
            taOpt1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taOpt4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            taQue.setText(que);
            String op1 = ans.get(0).toString();
            String op2 = ans.get(1).toString();
            String op3 = ans.get(2).toString();
            String op4 = ans.get(3).toString();


            // An empty option hides its whole row; for example a question with opt3 and opt4 empty
            // shows two rows. A null option throws inside the try, and the catch leaves the rest
            // of the screen as it was.
            if (op1.length() == 0) {
                linear1.setVisibility(View.GONE);
            } else {
                linear1.setVisibility(View.VISIBLE);
                taOpt1.setText(op1);
            }

            if (op2.length() == 0) {
                linear2.setVisibility(View.GONE);
            } else {
                linear2.setVisibility(View.VISIBLE);
                taOpt2.setText(op2);
            }
            if (op3.length() == 0) {
                linear3.setVisibility(View.GONE);
            } else {
                linear3.setVisibility(View.VISIBLE);
                taOpt3.setText(op3);
            }


            if (op4.length() == 0) {
                linear4.setVisibility(View.GONE);
            } else {
                linear4.setVisibility(View.VISIBLE);
                taOpt4.setText(op4);
            }

            // "blank" marks a question with no image; any other value is a path appended to
            // DataManager.photourl, and url is overwritten with the full address.
            if (url.equalsIgnoreCase("blank")) {
                img.setVisibility(View.GONE);
            } else {
                url = DataManager.photourl + url;
                img.setVisibility(View.VISIBLE);
                img.setImage(url);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Asks for confirmation before leaving. If building the dialog throws, the catch runs the same
     * exit steps directly without asking.
     */
    @Override
    public void onBackPressed() {
        try {
            new FancyGifDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("If you exit now, the points which you are earn in this test will be lost.")
                    .setNegativeBtnText("Cancel")
                    .setPositiveBtnBackground("#FF4081")
                    .setPositiveBtnText("Exit")
                    .setNegativeBtnBackground("#FFA9A7A8")
                    .setGifResource(R.drawable.exit)   //Pass your Gif here
                    .isCancellable(true)
                    .OnPositiveClicked(new FancyGifDialogListener() {
                        @Override
                        public void OnClick() {
                            try {
                                // Only the points are rolled back; the User answer totals already
                                // incremented this session keep their values.
                                Points.setTotalPoint(startingPoints);
                                if (cbtimer) {
                                    timer.cancel();
                                }
                                // An empty qlist means no question was finished yet, so there is
                                // nothing to show and the activity just closes.
                                if (qlist.size() > 0) {
                                    Intent result = new Intent(QuestionsAnswerActivity.this, ResultActivity.class);
                                    DataManager.result = qlist;
                                    result.putExtra("rightans", rightans);
                                    result.putExtra("wrongans", wrongans);
                                    result.putExtra("totattempt", i);
                                    result.putExtra("totalques", totalQueLen);
                                    result.putExtra("category", category);
                                    // Finishing before the results start also makes any pending
                                    // nextquestion runnable return early through its isFinishing
                                    // check.
                                    QuestionsAnswerActivity.this.finish();
                                    startActivity(result);
                                } else {
                                    finish();
                                }
                            } catch (Exception e) {
                            }

                        }
                    })
                    .OnNegativeClicked(new FancyGifDialogListener() {
                        // Cancel adds no action, so the quiz and countdown carry on.
                        @Override
                        public void OnClick() {
                        }
                    })
                    .build();
        } catch (Exception ex) {
            try {
                Points.setTotalPoint(startingPoints);
                if (cbtimer) {
                    timer.cancel();
                }

                if (qlist.size() > 0) {
                    Intent result = new Intent(QuestionsAnswerActivity.this, ResultActivity.class);
                    DataManager.result = qlist;
                    result.putExtra("rightans", rightans);
                    result.putExtra("wrongans", wrongans);
                    result.putExtra("totattempt", i);
                    result.putExtra("totalques", totalQueLen);
                    result.putExtra("category", category);
                    finish();
                    startActivity(result);
                } else {
                    finish();
                }
            } catch (Exception e) {
            }

        }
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
     * Stops the countdown so it cannot time out a question while the screen is hidden; onResume
     * does not restart it, so the question on screen has no running countdown until the next
     * advance creates one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (cbtimer) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Close the Text to Speech Library
        mText2Speech.shutdown();
        // Both players are released here, after the last point where selectanswer can start them.
        mpCorrect.release();
        mpWrong.release();
        super.onDestroy();
    }


}
