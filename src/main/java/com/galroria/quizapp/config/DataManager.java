package com.galroria.quizapp.config;

import com.galroria.quizapp.Model.QuestionsPojo;
import com.galroria.quizapp.VolleyModel.DataManagerVolley;

import java.util.ArrayList;

/**
 * The settings and lists of DataManagerVolley (url, photourl, timer, addcounter, result and the
 * preference helpers), with the current quiz's questions as QuestionsPojo, the type that
 * QuestionsAnswerActivity and ResultActivity read.
 */
public class DataManager extends DataManagerVolley {
    public static ArrayList<QuestionsPojo> questionlist;
}
