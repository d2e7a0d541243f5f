package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.galroria.quizapp.Model.AdmobAds;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.activities.MainActivity;
import com.galroria.quizapp.volley_activities.SplashScreenActivity;

import com.galroria.quizapp.volley_activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends BackendTest {

    @Test
    public void knownDeviceOpensHomeWithUserLoaded() {
        device("device-alice");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Alice", home.getStringExtra("name"));
        assertEquals("ALICE01", home.getStringExtra("referel_code"));
        assertEquals(1500, home.getIntExtra("points", 0));
        assertEquals("Alice", User.getUser_name());
        assertEquals(1500, Points.getTotalPoints());
        assertEquals(10, Points.getRightAnsPoints());
        assertEquals("interstitial-3", AdmobAds.getInterstital_3());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownDeviceOpensLogin() {
        device("device-new");
        next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), LoginActivity.class);
    }

    @Test
    public void bannedUserGetsTheBannedDialogWhoseCancelCloses() {
        device("device-carol");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "Email Us") instanceof Button);
        withText(dialog.getWindow().getDecorView(), "Cancel").performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void noNetworkToastsAndFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals("Not connected to internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionGivesRetryDialogThatRetries() throws Exception {
        backend.stop();
        device("device-alice");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There is no internet connection, please try again", shadowOf(retry).getMessage());
        startBackend();
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(splash, MainActivity.class);
    }
}
