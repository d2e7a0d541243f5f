/*
 * Shows a fixed help screen: Screen.setUp inflates activity_help under the title Help, and its up
 * arrow closes the screen.
 */
package com.galroria.quizapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.quizapp.R;
import com.galroria.quizapp.helpers.Screen;

/**
 * Shows the help text (R.string.help_text).
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.setUp(this, R.layout.activity_help, "Help");
    }
}
