/*
 * Lists the sub-categories of one category and, on a tap, applies a per-day open limit before
 * fetching that sub-category's questions over HTTP. The tap handler stores the chosen id and name
 * in instance fields and keeps counters in the default SharedPreferences. It then calls
 * VolleyRequest directly or through a warning dialog. VolleyRequest posts the stored id, parses
 * the reply into DataManagerVolley.questionlist and passes an intent for
 * QuestionsAnswerVolleyActivity to the ad helper. Connection failures open a retry dialog that
 * runs the same request again, and it acts on the last sub-category tapped.
 */
package com.galroria.quizapp.volley_adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galroria.quizapp.R;
import com.galroria.quizapp.RequestQueueSingleton;
import com.galroria.quizapp.VolleyModel.DataManagerVolley;
import com.galroria.quizapp.VolleyModel.QuizQuestionVolley;
import com.galroria.quizapp.VolleyModel.SubCatList;
import com.galroria.quizapp.helpers.FacebookAdHelper;
import com.galroria.quizapp.volley_activities.QuestionsAnswerVolleyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CategoryViewHolder> {

  private Context context;
  private SubCatList[] categoryList;
  /**
   * Set on each tap and read later by VolleyRequest, its getParams and the response handler, so
   * they hold only the most recently tapped row.
   */
  private String subcategoryid, subcategory_name;
  private ProgressDialog progressDialog;
  String category_name;
  /**
   * Endpoint that takes a POST field subcategory_id; its reply is parsed as a JSON array of
   * questions.
   */
  private String url ="https://quizbackend.example/quiz_volley/getQuestionBySubCatId.php";
  private final RequestQueue requestQueue;
  SharedPreferences sharedPreferences;
  SharedPreferences.Editor editor;
  FacebookAdHelper fbHelper;
  public SubCategoryAdapter(Context context, SubCatList[] categoryList, String category_name, FacebookAdHelper fbHelper) {
    this.context = context;
    this.categoryList = categoryList;
    this.category_name = category_name;
    this.sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
    this.requestQueue = RequestQueueSingleton.getInstance(context).getRequestQueue();
    this.fbHelper=fbHelper;
  }
  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false);
    return new CategoryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, final int position) {
    final SubCatList category = categoryList[position];
    holder.txtView.setText(category.getSubcatname());

    Glide.with(holder.imgView.getContext()).load("https://quizbackend.example/quiz_volley/upload/" + category.getSub_category_image()).into(holder.imgView);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        subcategoryid = category.getId();
        subcategory_name = category.getSubcatname();

        editor=sharedPreferences.edit();
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd.MM.yyyy");
        String cdate = mdformat.format(c.getTime());

        // Each sub-category has its own keys: sub<id> is today's open count, total_sub<id> is an
        // all-time count, and date<id> is the day of the last open. A missing date defaults to
        // today, so the very first tap goes through the same-day branch with a count of 0.
        int subnumberofclick=(sharedPreferences.getInt("sub"+subcategoryid, 0));
        int totalnumberofclickofsubcat=(sharedPreferences.getInt("total_sub"+subcategoryid, 0));
        String clickeddate=(sharedPreferences.getString("date"+subcategoryid, cdate));

        editor.putInt("total_sub"+subcategoryid, (totalnumberofclickofsubcat+1));
        // These three keys are the same for every id, so each tap overwrites the previous
        // selection.
        editor.putString("sub_cat_id",subcategoryid);
        editor.putString("category_name",category_name);
        editor.putString("sub_cat_name",subcategory_name);

        // Opens per day are counted: a warning on the fifth, blocked after that
        if(clickeddate.equals(cdate)){

          editor.putInt("sub"+subcategoryid, (subnumberofclick+1));
          editor.putString("date"+subcategoryid, cdate);

          // The count is read before it is incremented, so stored values 0 to 3 load directly
          // (opens one to four). For example, if sub7 holds 4, the tap stores 5 and shows the
          // first warning. The next tap finds 5, stores 6 and shows only the blocking dialog.
          if(subnumberofclick<4)
          {
            VolleyRequest();
          }
          else if(subnumberofclick==4)
          {
            AlertMessage1(context.getResources().getString(R.string.first_warnign_msg));
          }
          else {
            AlertMessage2(context.getResources().getString(R.string.second_warning_msg));
          }
        }
        else {

          // Any stored date other than today, earlier or later, restarts the day at 1, because the
          // dates are compared as dd.MM.yyyy strings.
          editor.putInt("sub"+subcategoryid, 1);
          editor.putString("date"+subcategoryid, cdate);

          VolleyRequest();
        }

        editor.apply();
        editor.commit();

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
  /**
   * A warning that can't be cancelled; its only button goes on to VolleyRequest, so the fifth open
   * still loads once the user acknowledges it.
   */
  private void AlertMessage1(String message){
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Alert!");
    builder.setMessage(message);
    builder.setCancelable(false);
    builder.setPositiveButton(
            "OK",
            new DialogInterface.OnClickListener(){

              public void onClick(DialogInterface dialog, int id) {
                VolleyRequest();
              }
            });
    builder.show();
  }

  /**
   * A notice that can't be cancelled; its button only closes it. No request is made, so the
   * sub-category stays closed until the date changes.
   */
  private void AlertMessage2(String message){
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Alert!");
    builder.setMessage(message);
    builder.setCancelable(false);
    builder.setPositiveButton(
            "OK",
            new DialogInterface.OnClickListener(){

              public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

              }
            });
    builder.show();
  }
  private void VolleyRequest(){
    StringRequest stringRequest = new StringRequest(Request.Method.POST,
            url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        try {
          GsonBuilder gsonBuilder = new GsonBuilder();
          Gson gson = gsonBuilder.create();
          // A reply that is not a JSON array of questions throws here and lands in the catch,
          // which shows the exception text.
          QuizQuestionVolley[] volleys = gson.fromJson(response, QuizQuestionVolley[].class);
          // The questions go into the static DataManagerVolley.questionlist, not into the intent;
          // only the two names travel as extras.
          DataManagerVolley.questionlist = new ArrayList<>(Arrays.asList(volleys));
          progressDialog.dismiss();
          Intent i=new Intent(context, QuestionsAnswerVolleyActivity.class);
          i.putExtra("sub_cat_name",subcategory_name);
          i.putExtra("category_name",category_name);
          fbHelper.InterstitialAdWorking(i);

        }
        catch (Exception e)
        {
          Toast.makeText(context,""+e, Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Timeouts and lost connections get the retry dialog. Any other Volley error only shows a
        // toast, and the user must tap the row again.
        if (error instanceof TimeoutError || error instanceof NoConnectionError){
          connectionerror();
          progressDialog.dismiss();
        }
        else {
          Toast.makeText(context,"Error "+error, Toast.LENGTH_LONG).show();
          progressDialog.dismiss();
        }


      }
    }){
      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("subcategory_id", subcategoryid);
        return map;
      }
    };
    requestQueue.add(stringRequest);
    progressDialog = new ProgressDialog(context);
    progressDialog.setMessage("Loading the questions...");
    progressDialog.setCancelable(false);
    progressDialog.show();
  }
  /**
   * Unlike the warning dialogs, this one can be cancelled. Retry calls VolleyRequest with the same
   * stored id and opens a new progress dialog without changing the daily counters.
   */
  public void connectionerror(){
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Error!");
    builder.setMessage("Connection Lost ! Try Again");
    builder.setPositiveButton(
            "Retry",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                VolleyRequest();
              }
            });
    builder.show();
  }

}
