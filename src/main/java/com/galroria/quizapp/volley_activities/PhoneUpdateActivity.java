/*
 * Edits the user's phone through UpdateActivity: it sends the field phone, shows User.getPhone and
 * saves the new value with User.setPhone.
 */
package com.galroria.quizapp.volley_activities;

import com.galroria.quizapp.Model.User;

/**
 * Edits the user's phone (see UpdateActivity).
 */
public class PhoneUpdateActivity extends UpdateActivity {

    public PhoneUpdateActivity() {
        super("Phone", "phone");
    }

    @Override
    protected String currentValue() {
        return User.getPhone();
    }

    @Override
    protected void setValue(String value) {
        User.setPhone(value);
    }
}
