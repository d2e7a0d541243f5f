/*
 * Checks registration for a device the backend does not know: the splash screen sends it to the
 * login form, and a valid form creates the user and reaches home. openLoginForNewDevice runs
 * before each test, so login holds the form for device-new.
 */
package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.activities.MainActivity;
import com.galroria.quizapp.volley_activities.LoginActivity;
import com.galroria.quizapp.volley_activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class LoginTest extends BackendTest {
    private LoginActivity login;

    @Before
    public void openLoginForNewDevice() {
        // The device id is set before the splash screen is built, and for this unknown device the
        // splash screen is expected to lead to LoginActivity.
        device("device-new");
        login = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), LoginActivity.class);
    }

    private void fill(String name, String email, String phone) {
        ((EditText) login.findViewById(R.id.edName)).setText(name);
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPhone)).setText(phone);
    }

    @Test
    public void newDeviceRegistersAndReachesHomeWithItsCode() {
        fill("Erin", "erin@mail.example", "5550105");
        login.findViewById(R.id.btnRegister).performClick();
        // Registering goes back through the splash screen, which then opens home for the now-known
        // device.
        MainActivity home = next(next(login, SplashScreenActivity.class), MainActivity.class);
        Map<String, String> erin = backend.find("user", "unique_id", "device-new");
        assertEquals("Erin", home.getIntent().getStringExtra("name"));
        assertEquals("Erin", User.getUser_name());
        // The code the app keeps must match the one stored in the new row and must not be empty,
        // and a new user starts at 0 points.
        assertEquals(erin.get("referel_code"), User.getReferel_code());
        assertNotEquals("", User.getReferel_code());
        assertEquals(0, User.getPoints());
        assertEquals("5550105", erin.get("phone"));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        // An email of a single space counts as empty, so blank input is refused too; nothing is
        // started and no user row is written.
        fill("Erin", " ", "5550105");
        assertEquals("Please enter your name, email and phone",
                toastAfter(() -> login.findViewById(R.id.btnRegister).performClick()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(backend.find("user", "unique_id", "device-new"));
    }
}
