/*
 * Registration screen for a new device. The name, email and phone are trimmed and must all be
 * filled in; they are then posted to register.php together with the device's ANDROID_ID. After any
 * successful answer, the splash screen starts again and this screen closes, so the newly
 * registered user is loaded as on a normal start.
 */
package com.galroria.quizapp.volley_activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.galroria.quizapp.R;
import com.galroria.quizapp.helpers.Screen;
import com.galroria.quizapp.helpers.VolleyPost;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a device that the backend doesn't know: its name, email and phone go with its
 * ANDROID_ID to register.php, then SplashScreenActivity loads the new user as for any known device.
 */
public class LoginActivity extends AppCompatActivity {
    private String url = "https://quiz-server.example/quiz_volley/register.php";
    private EditText edName, edEmail, edPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.setUp(this, R.layout.activity_login, "Register");
        edName = findViewById(R.id.edName);
        edEmail = findViewById(R.id.edEmail);
        edPhone = findViewById(R.id.edPhone);
        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", edName.getText().toString().trim());
        params.put("email", edEmail.getText().toString().trim());
        params.put("phone", edPhone.getText().toString().trim());
        // The check runs over the three trimmed fields only, before unique_id is added. A name of
        // "  " trims to "", so a toast is shown and no request is sent.
        if (params.containsValue("")) {
            Toast.makeText(this, "Please enter your name, email and phone", Toast.LENGTH_LONG).show();
            return;
        }
        // ANDROID_ID is the key the backend files the user under; the other screens send the same
        // value as unique_id.
        params.put("unique_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        VolleyPost.send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response text is not inspected; any answer that Volley treats as success
                // counts as registered. finish keeps the register screen off the back stack.
                startActivity(new Intent(LoginActivity.this, SplashScreenActivity.class));
                finish();
            }
        });
    }
}
