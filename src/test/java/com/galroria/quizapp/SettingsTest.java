/*
 * Checks the settings screen of device-alice and the screens it opens: the sound and vibration
 * boxes, the name and email editors, help, and the points details with reward redemption.
 * openSettings keeps the ActivityController so a test can pause and resume settings to show values
 * saved elsewhere. alice holds the backend row, which the tests read again after each change
 * without a new find. Alice starts with 1500 points and no pending claim.
 */
package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.activities.HelpActivity;
import com.galroria.quizapp.activities.PointsDetailsActivity;
import com.galroria.quizapp.activities.SettingsActivity;
import com.galroria.quizapp.volley_activities.EmailUpdateActivity;
import com.galroria.quizapp.volley_activities.NameUpdateActivity;
import com.galroria.quizapp.volley_activities.QuestionsAnswerVolleyActivity;
import com.galroria.quizapp.volley_activities.RedeemActivity;
import com.galroria.quizapp.volley_activities.SubCategoryVolleyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class SettingsTest extends BackendTest {
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;
    private Map<String, String> alice;

    @Before
    public void openSettings() {
        signIn("device-alice");
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
        alice = backend.find("user", "unique_id", "device-alice");
    }

    @Test
    public void soundAndVibrationBoxesAreReadByTheQuiz() {
        CheckBox sound = settings.findViewById(R.id.chkSound);
        // Sound starts checked, and clicking both boxes turns sound and vibration off.
        assertTrue(sound.isChecked());
        sound.performClick();
        settings.findViewById(R.id.chkVibration).performClick();

        Intent science = new Intent().putExtra("cat_id", "1").putExtra("category_name", "Science");
        SubCategoryVolleyActivity subCategories = Robolectric.buildActivity(SubCategoryVolleyActivity.class, science).setup().get();
        RecyclerView list = subCategories.findViewById(R.id.recyclerView);
        // Science has two subcategory rows, and row 1 is opened.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        QuestionsAnswerVolleyActivity quiz = next(subCategories, QuestionsAnswerVolleyActivity.class);
        // The quiz's toggle follows the sound box, and an answer must not start vibration.
        assertFalse(((ToggleButton) quiz.findViewById(R.id.toggleButton2)).isChecked());
        quiz.findViewById(R.id.taOpt5).performClick();
        assertFalse(shadowOf((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void anEditorSavesTheNewValueShownOnReturn() {
        settings.findViewById(R.id.rlUserName).performClick();
        NameUpdateActivity editor = next(settings, NameUpdateActivity.class);
        EditText value = editor.findViewById(R.id.edValue);
        assertEquals("Alice", value.getText().toString());
        value.setText("Alicia");
        editor.findViewById(R.id.btnUpdate).performClick();
        // The test waits until the editor finishes, after which the backend holds the new name.
        waitFor(editor::isFinishing);
        assertEquals("Alicia", alice.get("user_name"));
        // Pausing and resuming makes settings show the saved name.
        controller.pause().resume();
        assertEquals("Alicia", text(settings, R.id.txtName));
    }

    @Test
    public void anEmptyValueIsRefused() {
        settings.findViewById(R.id.rlEmail).performClick();
        EmailUpdateActivity editor = next(settings, EmailUpdateActivity.class);
        ((EditText) editor.findViewById(R.id.edValue)).setText("");
        assertEquals("Please enter your email", toastAfter(() -> editor.findViewById(R.id.btnUpdate).performClick()));
        // The editor stays open, and neither the backend nor the app's user email changes.
        assertFalse(editor.isFinishing());
        assertEquals("alice@mail.example", alice.get("email"));
        assertEquals("alice@mail.example", User.getEmail());
    }

    @Test
    public void helpShowsTheHelpText() {
        settings.findViewById(R.id.rlHelp).performClick();
        HelpActivity help = next(settings, HelpActivity.class);
        assertEquals(help.getString(R.string.help_text), text(help, R.id.txtHelp));
    }

    private RedeemActivity openRedeem(ActivityController<PointsDetailsActivity> details) {
        // Tapping the current points on the given details screen opens the redeem screen.
        details.get().findViewById(R.id.rlCurrentPoints).performClick();
        return next(details.get(), RedeemActivity.class);
    }

    @Test
    public void aRewardIsClaimedWhenThePointsReachIt() {
        settings.findViewById(R.id.rlPoints).performClick();
        next(settings, PointsDetailsActivity.class);
        // The tap from settings must open points details; a separate controller is built so the
        // test can pause and resume that screen.
        ActivityController<PointsDetailsActivity> details = Robolectric.buildActivity(PointsDetailsActivity.class).setup();
        RedeemActivity redeem = openRedeem(details);
        assertEquals("1000 points for Rs 100", text(redeem, R.id.btnFirstReward));
        redeem.findViewById(R.id.btnFirstReward).performClick();
        waitFor(redeem::isFinishing);
        // The first reward costs 1000, so 1500 - 1000 = 500; the claim flag is set and the claimed
        // amount is recorded.
        assertEquals("500", alice.get("points"));
        assertEquals("1", alice.get("claim"));
        assertEquals("1000", alice.get("last_claim_points"));
        assertEquals(500, Points.getTotalPoints());

        // Resuming details shows the new total, the claimed amount, the claim date and the pending
        // status.
        details.pause().resume();
        assertEquals("500", text(details.get(), R.id.txtTotalPoints));
        assertEquals("1000", text(details.get(), R.id.txtLastClaimPoints));
        assertEquals(alice.get("last_claim_date"), text(details.get(), R.id.txtLastClaimPointsDate));
        assertEquals("Claim status pending, you will be rewarded soon", text(details.get(), R.id.txtClaimStatus));

        RedeemActivity again = openRedeem(details);
        // A second claim is refused while the first is pending.
        assertEquals("Your last claim is still pending", toastAfter(() -> again.findViewById(R.id.btnFirstReward).performClick()));
    }

    @Test
    public void tooFewPointsAreRefused() {
        RedeemActivity redeem = openRedeem(Robolectric.buildActivity(PointsDetailsActivity.class).setup());
        // The second reward needs 2500, more than the 1500 held, so points and claim stay
        // unchanged.
        assertEquals("You need 2500 points for this reward",
                toastAfter(() -> redeem.findViewById(R.id.btnSecondReward).performClick()));
        assertEquals("1500", alice.get("points"));
        assertEquals("0", alice.get("claim"));
    }
}
