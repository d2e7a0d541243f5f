/*
 * Starts the app as a user would and prints what the home screen shows, with no assertions. The
 * launcher activity is looked up through the package manager and built by reflection, so it
 * follows the manifest. print walks the view tree depth-first and prints each shown, non-empty
 * TextView, buttons and edit fields included.
 */
package com.galroria.quizapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.quizapp.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: starts the backend stand-in and the launcher screen for
 * a device that the seed data knows, and prints the screen reached and the texts it shows.
 */
public class StartApp extends BackendTest {

    @Test
    public void start() throws Exception {
        // device-alice is known to the backend, so the launcher is expected to lead to
        // MainActivity.
        device("device-alice");
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launcher: " + type.getSimpleName());
        Activity home = next(Robolectric.buildActivity(type, launcher).setup().get(), MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // At least one row must be laid out before printing, so the list texts are included.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        System.out.println("Screen reached: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
