/*
 * Holds one question as Gson fills it from the JSON keys question, option1 to option4, answer and
 * image. It exposes the same seven fields through two sets of getters: its own names, and the
 * QuestionsPojo names that the quiz and result screens use.
 */
package com.galroria.quizapp.VolleyModel;

import com.galroria.quizapp.Model.QuestionsPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped question of getQuestionBySubCatId.php. The answer is an option's text or "option1"
 * to "option4"; the image is a file name under the upload/ path, or "blank". It is also the
 * QuestionsPojo that DataManager.questionlist holds.
 */
public class QuizQuestionVolley implements QuestionsPojo, Serializable {
    @Expose
    @SerializedName("question")
    private String questionText;
    @Expose
    @SerializedName("option1")
    private String option1;
    @Expose
    @SerializedName("option2")
    private String option2;
    @Expose
    @SerializedName("option3")
    private String option3;
    @Expose
    @SerializedName("option4")
    private String option4;
    @Expose
    @SerializedName("answer")
    private String correctans;
    @Expose
    @SerializedName("image")
    private String quesimage;

    /**
     * These getters and the QuestionsPojo overrides below return the same fields (getQuestionText
     * and getQuestion both return questionText), so a change to a field's mapping reaches both
     * sets at once.
     */
    public String getQuestionText() {
        return questionText;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getCorrectans() {
        return correctans;
    }

    public String getQuesimage() {
        return quesimage;
    }

    @Override
    public String getQuestion() {
        return questionText;
    }

    @Override
    public String getOpt1() {
        return option1;
    }

    @Override
    public String getOpt2() {
        return option2;
    }

    @Override
    public String getOpt3() {
        return option3;
    }

    @Override
    public String getOpt4() {
        return option4;
    }

    /**
     * Returns the answer just as the server sent it, which is either an option's text or an option
     * key such as "option2".
     */
    @Override
    public String getAnswer() {
        return correctans;
    }

    @Override
    public String getImage() {
        return quesimage;
    }
}
