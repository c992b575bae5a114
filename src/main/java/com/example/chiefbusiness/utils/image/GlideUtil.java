/*
 * Loads an image from a URL into an ImageView through Glide, either as is, cropped to a circle, or
 * centre-cropped with rounded corners.
 */
package com.example.chiefbusiness.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtil {

    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void circleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Centre-cropped with rounded corners; radius is in dp.
     */
    public void filletImage(Context context, String url, ImageView imageView, int radius) {
        // Converts dp to pixels with the screen density, rounded and at least 1: radius 8 at
        // density 2.75 gives 22 px, and radius 0 still gives 1.
        int px = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
        // CenterCrop runs first, so the corners are cut on the cropped image.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
    }
}
