/*
 * Shows a fixed array of categories as rows with a round image and a name, and turns a tap on a
 * row into an intent for SubCategoryVolleyActivity. onCreateViewHolder inflates category_row, and
 * onBindViewHolder fills the row from the array entry at that position. The tap handler passes the
 * intent to the shared ad helper instead of starting it here.
 */
package com.galroria.quizapp.volley_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galroria.quizapp.R;
import com.galroria.quizapp.VolleyModel.CategoryList;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.galroria.quizapp.volley_activities.SubCategoryVolleyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * Backing array read by position. Its length is the item count, and no method replaces it
     * after construction.
     */
    private CategoryList[] categoryList;
    FacebookAdHelper fbHelper;
    public CategoryAdapter(Context context, CategoryList[] categoryList, FacebookAdHelper fbHelper) {
        this.context = context;
        this.categoryList = categoryList;
        this.fbHelper=fbHelper;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final CategoryList category = categoryList[position];
        holder.txtView.setText(category.getName());
        // Only the file name comes from the model; the fixed upload folder path is put in front of
        // it. Glide loads the result into the round view, which replaces whatever a recycled row
        // showed before.
        Glide.with(holder.imgView.getContext()).load("https://quizbackend.example/quiz_volley/upload/" + category.getCategory_image()).into(holder.imgView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, SubCategoryVolleyActivity.class);
                // These extras carry this row's id and name to the next screen.
                i.putExtra("cat_id",category.getId());
                i.putExtra("category_name",category.getName());
                fbHelper.InterstitialAdWorking(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        CircleImageView imgView;
        TextView txtView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            imgView = (CircleImageView) itemView.findViewById(R.id.img);
            txtView = (TextView) itemView.findViewById(R.id.txtcustomrow);
        }
    }
}
