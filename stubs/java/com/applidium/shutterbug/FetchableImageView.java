// Stand-in for shutterbug's FetchableImageView, which no registry serves (written from this app's
// calls only; see README): setImage(url) hands the loading on to Glide.
package com.applidium.shutterbug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FetchableImageView extends ImageView {

    public FetchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
