/*
 * Shows one top user's details, each as a "label: value" line built from a string extra that
 * TopUserVolleyAdapter put in the intent. No data is fetched here.
 */
package com.galroria.quizapp.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.quizapp.R;
import com.galroria.quizapp.helpers.Screen;

/**
 * A top user's name, points and answer counts, as TopUserVolleyAdapter sends them.
 */
public class TopUserDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.setUp(this, R.layout.activity_top_user_detail, "Top User");
        show(R.id.txtUserName, "Name", "user_name");
        show(R.id.txtPoints, "Points", "points");
        show(R.id.txtEarnedPoints, "Rewarded points", "earned_points");
        show(R.id.txtTotalQs, "Questions answered", "total_q_ans");
        show(R.id.txtRightAns, "Right answers", "right_ans");
        show(R.id.txtWrongAns, "Wrong answers", "wrong_ans");
        show(R.id.txtSkippedQs, "Skipped questions", "skipped_qs");
    }

    /**
     * Writes one line, for example "Points: 120" from the extra points="120"; a missing extra is
     * concatenated as the text null.
     */
    private void show(int id, String label, String extra) {
        ((TextView) findViewById(id)).setText(label + ": " + getIntent().getStringExtra(extra));
    }
}
