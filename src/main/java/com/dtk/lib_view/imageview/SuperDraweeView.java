package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * An image view that loads its image from a URL.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image at url, showing the view's present drawable until it arrives. */
    public void setImageUrl(String url) {
        // The current drawable, such as a layout src, is the placeholder until the image arrives.
        // dontAnimate skips the fade-in.
        Glide.with(getContext()).load(url).placeholder(getDrawable()).dontAnimate().into(this);
    }
}
