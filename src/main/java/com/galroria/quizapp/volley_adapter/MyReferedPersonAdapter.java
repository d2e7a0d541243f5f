/*
 * Lists referred users by name, with one row_listitem row for each array entry. The tap handler
 * builds an intent for SubCategoryVolleyActivity and puts the entry's id and user name in it as
 * extras.
 */
package com.galroria.quizapp.volley_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.quizapp.R;
import com.galroria.quizapp.VolleyModel.MyReferredModel;
import com.galroria.quizapp.volley_activities.SubCategoryVolleyActivity;

public class MyReferedPersonAdapter extends RecyclerView.Adapter<MyReferedPersonAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * Backing array indexed by adapter position; getItemCount returns its length.
     */
    private MyReferredModel[] referedModel;
    public MyReferedPersonAdapter(Context context, MyReferredModel[] referedModel) {
        this.context = context;
        this.referedModel = referedModel;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listitem, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // The entry is captured as final so the anonymous listener can read it. Each bind installs
        // a new listener, so a recycled row always reports the entry it currently shows.
        final MyReferredModel refered = referedModel[position];
        holder.txtView.setText(refered.getUserName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context, SubCategoryVolleyActivity.class);
                i.putExtra("cat_id",refered.getId());
                i.putExtra("category_name",refered.getUserName());

            }
        });

    }

    @Override
    public int getItemCount() {
        return referedModel.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        TextView txtView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            // The one text view in use is looked up once here and reused on every bind of this
            // holder.
            txtView = (TextView) itemView.findViewById(R.id.txt_ttlsm_row);
        }
    }
}
