/*
 * Shows the end-of-quiz summary: a list built from the shared DataManager.result entries, and a
 * share action that turns DataManager.questionlist into plain text. Both lists come from static
 * fields, not from the intent; the caller's right, wrong and attempted counts and the question
 * total arrive as intent extras and are read into fields in onCreate. The continue button and the
 * toolbar's up arrow both call the ad helper and finish. The system back key instead clears
 * DataManager.result before leaving.
 */
package com.galroria.quizapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.galroria.quizapp.Model.QuestionsPojo;
import com.galroria.quizapp.Model.QuizPojo;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.adapters.Adapter;
import com.galroria.quizapp.config.DataManager;
import com.galroria.quizapp.helpers.FacebookAdHelper;

import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity {
    ListView lvresult;
    Button btncontinue;
    ArrayList<QuestionsPojo> questionlist=new ArrayList<>();
    ArrayList<QuizPojo> arl;
    Adapter adapter;
    int rightans;
    int wrongans;
    int totattempt;
    Typeface bold,normal;
    RelativeLayout rlAdview;
    int totalquestions;
    private Toolbar mTopToolbar;
    SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private FacebookAdHelper fbHelper;

    private String imei;
    private RequestQueue requestQueue;

    private String que;
    private String answer;
    private String opt1,opt2,opt3,opt4;
    private String QuestionWithAnswer="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DarkGray));
        }

        setContentView(R.layout.activity_result);
        rlAdview = (RelativeLayout) findViewById(R.id.rlAdView);
        fbHelper=new FacebookAdHelper(this,rlAdview);
        fbHelper.BannerAdIntegration();
        fbHelper.interstitialAdIntegration();

        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //Share Preference initaiization
        sharedPreferences=PreferenceManager.getDefaultSharedPreferences(this);
        editor=sharedPreferences.edit();

        requestQueue = RequestQueueSingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Fonts are loaded from the app's assets; if either file is missing, createFromAsset
        // throws and onCreate fails.
        normal = Typeface.createFromAsset(getAssets(), "normal.ttf");
        bold = Typeface.createFromAsset(getAssets(), "bold.ttf");

        mTopToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fbHelper.showInterstitialAd();
                finish();
            }
        });


        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // Both lists are read from DataManager's static fields, so they must be set before this
        // activity starts; this screen only reads them.
        questionlist= DataManager.questionlist;
        lvresult=findViewById(R.id.lvresult);
        btncontinue=findViewById(R.id.btncontine);
        // Each extra falls back to 0 when the caller did not put it.
        rightans=getIntent().getIntExtra("rightans",0);
        wrongans=getIntent().getIntExtra("wrongans",0);
        totattempt=getIntent().getIntExtra("totattempt",0);
        totalquestions=getIntent().getIntExtra("totalques",0);
        getSupportActionBar().setTitle("Summary");
        btncontinue.setTypeface(bold);

        arl= DataManager.result;

        // With an empty result list, no adapter is attached and the list view stays blank.
        if (arl.size()>0){
            adapter= new Adapter(ResultActivity.this,arl);
            lvresult.setAdapter(adapter);
        }

        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fbHelper.showInterstitialAd();
                finish();

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share builds a text/plain send intent and wraps it in a chooser so the user picks the
        // target app; the body is produced by getquestionsanswers.
        if (item.getItemId() == R.id.action_share) {
            // Any failure while building or sending the share text is shown in a toast.
            try {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Learn and Eand, PPSC,FPSC Past Papers");
                String shareBody = getquestionsanswers();
                i.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(i, "Share the MCQ's with your Friends"));
            }catch (Exception e){
                Toast.makeText(this, ""+e, Toast.LENGTH_LONG).show();
            }


        }
        // Returns the superclass result even after handling share, so the item is also passed on
        // to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.result_menu, menu);
        // Returning true makes the inflated menu, and with it the share item, visible.
        return true;
    }

    /**
     * Builds the share text from all the questions of the quiz.
     */
    public String getquestionsanswers() {
        // The accumulator is reset on each call, so sharing twice does not append the questions to
        // the earlier text.
        QuestionWithAnswer="";
        // The loop overwrites the que, opt and answer fields on every pass; after it ends they
        // hold only the last question's values.
        for (int i=0;i<questionlist.size();i++){
            que=questionlist.get(i).getQuestion();
            opt1=questionlist.get(i).getOpt1();
            opt2=questionlist.get(i).getOpt2();
            opt3=questionlist.get(i).getOpt3();
            opt4=questionlist.get(i).getOpt4();
            answer=questionlist.get(i).getAnswer();
            // The stored answer is a key such as option2, matched without regard to case, and is
            // replaced by that option's text: answer "Option3" with opt3 "Lahore" prints "Anwer:
            // Lahore". A value matching none of the four keys is printed as it is.
            if (answer.equalsIgnoreCase("option1")){
                answer=opt1;
            }
            else if (answer.equalsIgnoreCase("option2")){
                answer=opt2;
            }
            else if (answer.equalsIgnoreCase("option3")){
                answer=opt3;
            }
            else if (answer.equalsIgnoreCase("option4")){
                answer=opt4;
            }
            // Each question adds a block that starts on a new line, numbered from 1, with its four
            // options and the resolved answer, so the whole text begins with a newline.
            QuestionWithAnswer=QuestionWithAnswer + "\nQ "+(i+1) +":"+que+"\n Option 1: "+opt1+"\n Option 2: "+opt2+"\n Option 3: "+opt3+"\n Option 4: "+opt4+"\n Anwer: "+answer;
        }
         return QuestionWithAnswer;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onBackPressed() {
        // Only the system back key clears the shared result list; the up arrow and the continue
        // button finish without touching it.
        DataManager.result=null;
        super.onBackPressed();
    }
}
