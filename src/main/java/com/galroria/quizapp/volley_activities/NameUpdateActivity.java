/*
 * Edits the user's name through UpdateActivity: it sends the field user_name, shows
 * User.getUser_name and saves the new value with User.setUser_name.
 */
package com.galroria.quizapp.volley_activities;

import com.galroria.quizapp.Model.User;

/**
 * Edits the user's name (see UpdateActivity).
 */
public class NameUpdateActivity extends UpdateActivity {

    public NameUpdateActivity() {
        super("Name", "user_name");
    }

    @Override
    protected String currentValue() {
        return User.getUser_name();
    }

    @Override
    protected void setValue(String value) {
        User.setUser_name(value);
    }
}
