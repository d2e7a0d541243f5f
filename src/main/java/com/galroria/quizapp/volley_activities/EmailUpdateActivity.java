/*
 * Edits the user's email through UpdateActivity: it sends the field email, shows User.getEmail and
 * saves the new value with User.setEmail.
 */
package com.galroria.quizapp.volley_activities;

import com.galroria.quizapp.Model.User;

/**
 * Edits the user's email (see UpdateActivity).
 */
public class EmailUpdateActivity extends UpdateActivity {

    public EmailUpdateActivity() {
        super("Email", "email");
    }

    @Override
    protected String currentValue() {
        return User.getEmail();
    }

    @Override
    protected void setValue(String value) {
        User.setEmail(value);
    }
}
