/*
 * Connects Glide to the banner library's ImageLoader, so each banner image path, in any form Glide
 * accepts, is loaded into its ImageView.
 */
package com.eltero.my;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

}
