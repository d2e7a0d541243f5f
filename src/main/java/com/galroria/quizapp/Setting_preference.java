package com.galroria.quizapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store: the default SharedPreferences, where SettingsActivity saves the sound
 * and vibration boxes that the quiz screens read.
 */
public class Setting_preference {
    private final SharedPreferences preferences;

    public Setting_preference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
