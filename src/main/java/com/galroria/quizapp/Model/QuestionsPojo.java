package com.galroria.quizapp.Model;

/**
 * One quiz question as the quiz and result screens read it. The answer is an option's text or
 * "option1" to "option4"; the image is a file name under DataManager.photourl, or "blank".
 */
public interface QuestionsPojo {
    String getQuestion();

    String getOpt1();

    String getOpt2();

    String getOpt3();

    String getOpt4();

    String getAnswer();

    String getImage();
}
