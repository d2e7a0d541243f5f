/*
 * Reward screen. Each of the three buttons shows one tier from Points and, on a tap, tries to
 * claim that tier's points. A claim is checked on the device first: no pending claim, then enough
 * points. It is then posted with the device's ANDROID_ID. A JSON array answer carries the updated
 * user, whose points and claim fields are copied into Points and User before the screen closes.
 * Any other answer is shown as a toast and changes nothing.
 */
package com.galroria.quizapp.volley_activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.Model.User;
import com.galroria.quizapp.R;
import com.galroria.quizapp.VolleyModel.BasicModel;
import com.galroria.quizapp.helpers.Screen;
import com.galroria.quizapp.helpers.VolleyPost;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The three reward tiers of Points. A tier is claimed when the user has its points and no claim
 * is pending: redeem.php deducts them and answers with the user, whose points and claim the app
 * takes over; any other answer is the backend's refusal.
 */
public class RedeemActivity extends AppCompatActivity {
    private String url = "https://quiz-server.example/quiz_volley/redeem.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen.setUp(this, R.layout.activity_redeem, "Redeem");
        ((TextView) findViewById(R.id.txtPoints)).setText("Your points: " + Points.getTotalPoints());
        tier(R.id.btnFirstReward, Points.getFirst_reward(), Points.getFirst_reward_rs());
        tier(R.id.btnSecondReward, Points.getSecond_reward(), Points.getSecond_reward_rs());
        tier(R.id.btnThirdReward, Points.getThird_reward(), Points.getThird_reward_rs());
    }

    /**
     * points is final because the click listener captures it; rs is used only in the label, for
     * example "500 points for Rs 50".
     */
    private void tier(int id, final int points, int rs) {
        Button button = findViewById(id);
        button.setText(points + " points for Rs " + rs);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claim(points);
            }
        });
    }

    private void claim(int points) {
        // A nonzero claim status blocks any new claim, whatever the points. The check on points
        // comes second, so a pending claim is reported first.
        if (User.getClaim_status() != 0) {
            Toast.makeText(this, "Your last claim is still pending", Toast.LENGTH_LONG).show();
            return;
        }
        // With 300 points and a 500-point tier, the toast reads "You need 500 points for this
        // reward" and nothing is posted.
        if (Points.getTotalPoints() < points) {
            Toast.makeText(this, "You need " + points + " points for this reward", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("unique_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("points", String.valueOf(points));
        VolleyPost.send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only an answer that starts with a JSON array is taken as success. Any other
                // text, such as a refusal message, is shown as is, and the screen stays open.
                if (!response.startsWith("[")) {
                    Toast.makeText(RedeemActivity.this, response, Toast.LENGTH_LONG).show();
                    return;
                }
                // The first element of the array is the updated user. Its numbers arrive as
                // strings and are parsed one by one.
                BasicModel user = new Gson().fromJson(response, BasicModel[].class)[0];
                // The new total goes into both Points and User, so that this screen and the others
                // agree on the balance.
                Points.setTotalPoint(Integer.parseInt(user.getPoints()));
                User.setPoints(Integer.parseInt(user.getPoints()));
                // Taking over the claim status from the server is what makes the pending-claim
                // check above stop further claims.
                User.setClaim_status(Integer.parseInt(user.getClaim()));
                User.setLast_claim_points(Integer.parseInt(user.getLastClaimPoints()));
                User.setLast_claim_date(user.getLastClaimDate());
                Toast.makeText(RedeemActivity.this, "Your claim is pending, you will be rewarded soon", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
