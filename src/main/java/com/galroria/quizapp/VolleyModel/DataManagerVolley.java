/*
 * Keeps process-wide shared state in static fields: server base URLs, the current lists, quiz
 * settings and counters. Two helpers read and write strings in the default SharedPreferences. Any
 * class can read or replace these fields directly.
 */
package com.galroria.quizapp.VolleyModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galroria.quizapp.Model.QuizPojo;

import java.util.ArrayList;

public class DataManagerVolley {

    private static SharedPreferences mSharedPreferences;
    public static String url = "https://quizserver.example/quiz/";
    public static String photourl = "https://quizserver.example/quiz/upload/";
    /**
     * The list fields have no initializer, so they stay null until some caller assigns them.
     */
    public static ArrayList<CategoryList> categorylist;
    public static ArrayList<SubCatList> subcategorylist;
    public static ArrayList<CategoryList> categorynamelist;
    public static ArrayList<QuizQuestionVolley> questionlist;
    public static ArrayList<QuizPojo> result;
    public static int noofquestions = 10;
    public static String timer = "31";
    public static int mistake = 3;
    public static String status = "";


    public static String admobid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static int ratecounter = 5;
    public static int addcounter = 7;

    /**
     * Returns "0" when the key was never saved, so a caller cannot tell an unset key from a stored
     * "0". Using the application context keeps the static field from holding an Activity.
     */
    public static String loadSavedPreferences(String key, Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return mSharedPreferences.getString(key, "0");
    }

    public static void savePreferences(String key, String value, Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        // commit() writes before returning, so an immediate loadSavedPreferences sees the value;
        // its boolean result is ignored.
        mEditor.commit();
    }
}
