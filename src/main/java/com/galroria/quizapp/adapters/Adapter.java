/*
 * Feeds the result screen's ListView from a list of QuizPojo, with one result_row per answered
 * question. The list is held as given, and the numbering, answer and chosen-option texts are built
 * each time a row is drawn.
 */
package com.galroria.quizapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galroria.quizapp.Model.QuizPojo;
import com.galroria.quizapp.R;

import java.util.ArrayList;

/**
 * The rows of the result screen: each answered question with its correct answer and the option
 * chosen.
 */
public class Adapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<QuizPojo> list;

    public Adapter(Context context, ArrayList<QuizPojo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because the rows have no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only a new one is inflated; all three texts below are reset
        // on every call, so a reused row shows no trace of its former question.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.result_row, parent, false);
        }
        // Rows are numbered from 1, so position 0 reads "1. <question>". An empty selected answer
        // reads "Your answer: skipped".
        QuizPojo row = list.get(position);
        ((TextView) convertView.findViewById(R.id.txtQuestion)).setText((position + 1) + ". " + row.get_question());
        ((TextView) convertView.findViewById(R.id.txtAnswer)).setText("Answer: " + row.get_answer());
        ((TextView) convertView.findViewById(R.id.txtSelected)).setText("Your answer: "
                + (row.getSelans().isEmpty() ? "skipped" : row.getSelans()));
        return convertView;
    }
}
