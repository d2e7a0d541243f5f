package com.galroria.quizapp;

import android.content.Context;

/**
 * The app's settings. The quiz screens create it, and read the sound and vibration boxes that
 * SettingsActivity saves from the default SharedPreferences themselves.
 */
public class Setting_preference {

    public Setting_preference(Context context) {
    }
}
