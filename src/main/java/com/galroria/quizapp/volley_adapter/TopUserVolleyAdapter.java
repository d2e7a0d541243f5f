/*
 * Lists top users by name and, on a tap, packs that user's score figures into an intent for
 * TopUserDetailActivity. Each row reuses the row_listitem layout and binds only the user name. The
 * tap passes points, earned points, questions answered, and right, wrong and skipped counts as
 * string-keyed extras. The intent goes to the ad helper's InterstitialAdWorking instead of being
 * started directly here.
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
import com.galroria.quizapp.VolleyModel.TopUserModel;
import com.galroria.quizapp.activities.TopUserDetailActivity;
import com.galroria.quizapp.helpers.FacebookAdHelper;

public class TopUserVolleyAdapter extends RecyclerView.Adapter<TopUserVolleyAdapter.CategoryViewHolder> {

  private Context context;
  /**
   * Backing array read by position; its length sets the row count.
   */
  private TopUserModel[] topUserModel;
  FacebookAdHelper fbHelper;
  public TopUserVolleyAdapter(Context context, TopUserModel[] topUserModel, FacebookAdHelper fbHelper) {
    this.context = context;
    this.topUserModel = topUserModel;
    this.fbHelper=fbHelper;
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listitem, parent, false);
    return new CategoryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, final int position) {
    final TopUserModel refered = topUserModel[position];
    holder.txtView.setText(refered.getUserName());


    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Values are read at tap time from the entry captured in this bind, so a recycled row
        // sends the user it currently shows.
        String user_name = refered.getUserName();
        String points = refered.getPoints();

        Intent i=new Intent(context, TopUserDetailActivity.class);
        // The keys are plain strings, so each must stay in step with whatever reads the intent.
        i.putExtra("user_name", user_name);
        i.putExtra("points", points);
        i.putExtra("earned_points", refered.getEarnedPoints());
        i.putExtra("total_q_ans", refered.getTotalQAns());
        i.putExtra("right_ans", refered.getTotalRightAns());
        i.putExtra("wrong_ans", refered.getTotalWrongAns());
        i.putExtra("skipped_qs", refered.getTotalSkipAns());
        fbHelper.InterstitialAdWorking(i);

      }
    });

  }

  @Override
  public int getItemCount() {
    return topUserModel.length;
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder{

    TextView txtView;

    public CategoryViewHolder(View itemView) {
      super(itemView);

      txtView = (TextView) itemView.findViewById(R.id.txt_ttlsm_row);
    }
  }
}
