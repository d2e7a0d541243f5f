package com.galroria.quizapp;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the app, made on first use from the application context.
 */
public class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    private final RequestQueue requestQueue;

    private RequestQueueSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
