/*
 * Holds one referred user's entry as decoded by Gson from the keys id, user_name, points and
 * referel_code, all as Strings. Getters and setters read and replace each field, and Serializable
 * allows Java object serialization.
 */
package com.galroria.quizapp.VolleyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyReferredModel implements Serializable {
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
    @SerializedName("referel_code")
    private String referelCode;

    /**
     * Gson calls this constructor when decoding, so any key missing from the JSON leaves its field
     * null.
     */
    public MyReferredModel() {
    }

    /**
     * All four parameters are Strings in field order, so swapped arguments compile unnoticed and
     * store values in the wrong fields.
     */
    public MyReferredModel(String id, String userName, String points, String referelCode) {
        this.id = id;
        this.userName = userName;
        this.points = points;
        this.referelCode = referelCode;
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

    public String getReferelCode() {
        return referelCode;
    }

    public void setReferelCode(String referelCode) {
        this.referelCode = referelCode;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
