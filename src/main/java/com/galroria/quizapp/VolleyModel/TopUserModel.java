/*
 * Holds one user's points and answer counters as decoded by Gson from snake_case JSON keys, all as
 * Strings, with getters and setters over each field. It implements Serializable but declares no
 * serialVersionUID, so the JVM derives one from the class shape. Adding or removing a field
 * therefore changes that value, and bytes written earlier no longer read back.
 */
package com.galroria.quizapp.VolleyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopUserModel implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("earned_points")
    private String earnedPoints;
    @Expose
    @SerializedName("total_q_ans")
    private String totalQAns;
    @Expose
    @SerializedName("total_right_ans")
    private String totalRightAns;
    @Expose
    @SerializedName("total_wrong_ans")
    private String totalWrongAns;
    @Expose
    @SerializedName("total_skip_ans")
    private String totalSkipAns;

    /**
     * Takes all eight fields as Strings in declaration order; swapping two arguments still
     * compiles and stores values in the wrong fields.
     */
    public TopUserModel(String id, String userName, String points, String earnedPoints, String totalQAns, String totalRightAns, String totalWrongAns, String totalSkipAns) {
        this.id = id;
        this.userName = userName;
        this.points = points;
        this.earnedPoints = earnedPoints;
        this.totalQAns = totalQAns;
        this.totalRightAns = totalRightAns;
        this.totalWrongAns = totalWrongAns;
        this.totalSkipAns = totalSkipAns;
    }

    /**
     * earned_points and points are separate keys, each filled from its own key; nothing here
     * derives one from the other.
     */
    public String getEarnedPoints() {
        return earnedPoints;
    }

    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }

    /**
     * The counters are text. For example, total_right_ans "7" and total_q_ans "10" must be parsed
     * before computing a 70% ratio, and a missing key gives null, which parsing rejects.
     */
    public String getTotalQAns() {
        return totalQAns;
    }

    public void setTotalQAns(String totalQAns) {
        this.totalQAns = totalQAns;
    }

    public String getTotalRightAns() {
        return totalRightAns;
    }

    public void setTotalRightAns(String totalRightAns) {
        this.totalRightAns = totalRightAns;
    }

    public String getTotalWrongAns() {
        return totalWrongAns;
    }

    public void setTotalWrongAns(String totalWrongAns) {
        this.totalWrongAns = totalWrongAns;
    }

    public String getTotalSkipAns() {
        return totalSkipAns;
    }

    public void setTotalSkipAns(String totalSkipAns) {
        this.totalSkipAns = totalSkipAns;
    }

    /**
     * Placed after some getters but used like any no-argument constructor: Gson calls it and
     * leaves fields for absent keys null.
     */
    public TopUserModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
