/*
 * Lists the subcategories of one category. The category name from the intent becomes the title,
 * and the cat_id extra is posted as category_id. The JSON array answer is parsed into SubCatList
 * rows for a SubCategoryAdapter, which also receives the category name and this screen's
 * FacebookAdHelper so that it can open the chosen subcategory's questions.
 */
package com.galroria.quizapp.volley_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.galroria.quizapp.R;
import com.galroria.quizapp.VolleyModel.SubCatList;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.galroria.quizapp.helpers.Screen;
import com.galroria.quizapp.helpers.VolleyPost;
import com.galroria.quizapp.volley_adapter.SubCategoryAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The subcategories of the category that CategoryAdapter opened (extras cat_id and
 * category_name); a tap on one loads its questions through SubCategoryAdapter.
 */
public class SubCategoryVolleyActivity extends AppCompatActivity {
    private String url = "https://quiz-server.example/quiz_volley/getSubCategoryByCatId.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final because the response listener below captures it; the same name serves as the title
        // and is handed on to the adapter.
        final String categoryName = getIntent().getStringExtra("category_name");
        final FacebookAdHelper fbHelper = Screen.setUp(this, R.layout.activity_sub_category, categoryName);

        // Final for capture as well; the adapter is set only once the answer arrives, so the list
        // stays empty while the spinner is shown.
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        // The intent extra is named cat_id but posted under the name category_id.
        params.put("category_id", getIntent().getStringExtra("cat_id"));
        VolleyPost.send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer must be a JSON array of subcategories with the keys id,
                // subcategory_name and sub_category_image.
                SubCatList[] subCategories = new Gson().fromJson(response, SubCatList[].class);
                recyclerView.setAdapter(new SubCategoryAdapter(SubCategoryVolleyActivity.this, subCategories, categoryName, fbHelper));
            }
        });
    }
}
