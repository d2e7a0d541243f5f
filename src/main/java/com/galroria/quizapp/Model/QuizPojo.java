package com.galroria.quizapp.Model;

/**
 * One answered question of a quiz: the question, its correct answer and the option chosen, empty
 * when the question was skipped.
 */
public class QuizPojo {
    private String _question;
    private String _answer;
    private String selans;

    public String get_question() {
        return _question;
    }

    public void set_question(String _question) {
        this._question = _question;
    }

    public String get_answer() {
        return _answer;
    }

    public void set_answer(String _answer) {
        this._answer = _answer;
    }

    public String getSelans() {
        return selans;
    }

    public void setSelans(String selans) {
        this.selans = selans;
    }
}
