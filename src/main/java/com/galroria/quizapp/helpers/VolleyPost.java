/*
 * Wraps every backend call of these screens: a form-encoded POST of params on the shared Volley
 * queue, behind a modal spinner. On success the spinner is dismissed and the listener gets the raw
 * response text. On failure it is dismissed and a toast is shown, and the listener is not called,
 * so a caller only ever sees successful answers.
 */
package com.galroria.quizapp.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galroria.quizapp.RequestQueueSingleton;

import java.util.Map;

/**
 * Posts params to the backend through the app's Volley queue, with the progress dialog and the
 * error toasts of ReferAndEarnActivity, and hands the answer to the listener.
 */
public class VolleyPost {

    public static void send(final Activity activity, String url, final Map<String, String> params,
                            final Response.Listener<String> listener) {
        final ProgressDialog progress = new ProgressDialog(activity);
        // The request is built and queued first and the dialog shown afterwards. Volley delivers
        // its callbacks on the main thread after this method returns, so dismiss never runs before
        // show.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.dismiss();
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                // Timeouts and missing connections get a plain message; any other Volley error is
                // shown with its own text after "Error1".
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(activity, "Internet connection issue", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "Error1 " + error, Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        RequestQueueSingleton.getInstance(activity).getRequestQueue().add(stringRequest);

        progress.setMessage("Please wait...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setIndeterminate(true);
        // A touch outside cannot close the dialog, so the screen stays blocked until a callback
        // dismisses it.
        progress.setCanceledOnTouchOutside(false);
        progress.show();
    }
}
