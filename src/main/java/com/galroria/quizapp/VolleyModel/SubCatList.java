package com.galroria.quizapp.VolleyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped subcategory of a category; its image is a file name under the backend's upload/
 * path.
 */
public class SubCatList implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("subcategory_name")
    private String subcatname;
    @Expose
    @SerializedName("sub_category_image")
    private String sub_category_image;

    public String getId() {
        return id;
    }

    public String getSubcatname() {
        return subcatname;
    }

    public String getSub_category_image() {
        return sub_category_image;
    }
}
