package com.galteto.control.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Loads an uploaded picture (medicine photo, launcher contact photo) by its file uuid. */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImage(ImageView view, String uuid, Picasso picasso, SharedPreferences preferences, Context context) {
        if (uuid == null) {
            return;
        }
        picasso.load(Const.GET_IMAGE_URL + uuid).into(view);
    }
}
