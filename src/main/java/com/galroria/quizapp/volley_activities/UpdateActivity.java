/*
 * Base of the screens that edit one profile value. A subclass supplies the label for the title and
 * messages, the backend field name, and how to read and write the value in User. The current value
 * fills the box. The trimmed entry must not be empty; it is then posted with the device's
 * ANDROID_ID and the field name. Only after a successful answer is User changed, the answer text
 * toasted and the screen closed.
 */
package com.galroria.quizapp.volley_activities;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
 * The editor of one profile value (the name, email and phone editors): shows the current value,
 * posts the new one with unique_id to update_user.php, then sets it in User and closes.
 */
public abstract class UpdateActivity extends AppCompatActivity {
    private String url = "https://quiz-server.example/quiz_volley/update_user.php";
    /**
     * label is used in the title and in the empty-entry message; field is the name sent to the
     * server, for example user_name for the name editor.
     */
    private final String label, field;

    /**
     * Android creates activities through a no-argument constructor, so each subclass provides one
     * that passes its own label and field here.
     */
    protected UpdateActivity(String label, String field) {
        this.label = label;
        this.field = field;
    }

    protected abstract String currentValue();

    protected abstract void setValue(String value);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.setUp(this, R.layout.activity_update, "Update " + label);
        final EditText edValue = findViewById(R.id.edValue);
        // Prefills the box with the value User holds now, so an unchanged entry is simply posted
        // again.
        edValue.setText(currentValue());
        findViewById(R.id.btnUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(edValue.getText().toString().trim());
            }
        });
    }

    private void update(final String value) {
        // The value arrives already trimmed, so an entry of spaces only counts as empty. Label
        // "Email" gives "Please enter your email".
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(this, "Please enter your " + label.toLowerCase(), Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("unique_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // One script serves all three editors; field says which column the value belongs to.
        params.put("field", field);
        params.put("value", value);
        VolleyPost.send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // User is updated only here, after the server answered; a failed request leaves
                // the old value in place and keeps the screen open.
                setValue(value);
                Toast.makeText(UpdateActivity.this, response, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
