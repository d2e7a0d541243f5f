/*
 * Home screen: one RecyclerView whose adapter is replaced by whichever list was last loaded. Each
 * list is a POST through VolleyPost whose JSON array Gson turns into the rows of a list adapter.
 * Categories load on start and again from the menu; top users and the user's referrals load from
 * the menu. Settings, refer-and-earn and privacy open through the FacebookAdHelper that
 * Screen.setUp returned. The name and referel_code extras from the starting intent are read for
 * the title and for the referrals request.
 */
package com.galroria.quizapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.galroria.quizapp.R;
import com.galroria.quizapp.VolleyModel.CategoryList;
import com.galroria.quizapp.VolleyModel.MyReferredModel;
import com.galroria.quizapp.VolleyModel.TopUserModel;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.galroria.quizapp.helpers.Screen;
import com.galroria.quizapp.helpers.VolleyPost;
import com.galroria.quizapp.volley_activities.ReferAndEarnActivity;
import com.galroria.quizapp.volley_adapter.CategoryAdapter;
import com.galroria.quizapp.volley_adapter.MyReferedPersonAdapter;
import com.galroria.quizapp.volley_adapter.TopUserVolleyAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Home: the categories, and from the menu the top users, my referred users and the other screens,
 * in one list. SplashScreenActivity opens it with the extras name, referel_code, imei, points and
 * refer_earn.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Base of every request of this screen; each call appends a script name such as
     * get_categories.php.
     */
    private static final String SERVER = "https://quiz-server.example/quiz_volley/";
    private FacebookAdHelper fbHelper;
    private RecyclerView recyclerView;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that the list adapters and the menu can open their next screens through the same
        // helper.
        fbHelper = Screen.setUp(this, R.layout.activity_main, "Hi " + getIntent().getStringExtra("name"));
        // Screen.setUp turns the up arrow on for every screen; home turns it back off because it
        // has no screen above it to return to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set once here; each later load only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadCategories();
    }

    private void loadCategories() {
        // Posts with no parameters; the answer must be a JSON array of categories, and it replaces
        // whatever list is shown.
        VolleyPost.send(this, SERVER + "get_categories.php", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                recyclerView.setAdapter(new CategoryAdapter(MainActivity.this, gson.fromJson(response, CategoryList[].class), fbHelper));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three list items reload data into the same RecyclerView and keep the screen open;
        // the other three open a new screen and leave this one on the back stack.
        switch (item.getItemId()) {
            case R.id.action_categories:
                loadCategories();
                return true;
            case R.id.action_top_users:
                VolleyPost.send(this, SERVER + "top_users.php", new HashMap<String, String>(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        recyclerView.setAdapter(new TopUserVolleyAdapter(MainActivity.this, gson.fromJson(response, TopUserModel[].class), fbHelper));
                    }
                });
                return true;
            case R.id.action_my_referrals:
                Map<String, String> params = new HashMap<>();
                // The referrals are looked up by the user's own referral code, as the splash
                // screen passed it in the intent.
                params.put("referel_code", getIntent().getStringExtra("referel_code"));
                VolleyPost.send(this, SERVER + "my_referrals.php", params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        recyclerView.setAdapter(new MyReferedPersonAdapter(MainActivity.this, gson.fromJson(response, MyReferredModel[].class)));
                    }
                });
                return true;
            case R.id.action_settings:
                // InterstitialAdWorking currently starts the intent at once, so these items open
                // their screens directly.
                fbHelper.InterstitialAdWorking(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_refer:
                fbHelper.InterstitialAdWorking(new Intent(this, ReferAndEarnActivity.class));
                return true;
            case R.id.action_privacy:
                fbHelper.InterstitialAdWorking(new Intent(this, PrivacyPolicyActivity.class));
                return true;
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
