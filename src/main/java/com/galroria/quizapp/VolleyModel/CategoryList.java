package com.galroria.quizapp.VolleyModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped category of the home screen; its image is a file name under the backend's upload/
 * path.
 */
public class CategoryList implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("category_name")
    private String name;
    @Expose
    @SerializedName("category_image")
    private String category_image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory_image() {
        return category_image;
    }
}
