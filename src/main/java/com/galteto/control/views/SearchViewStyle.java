package com.galteto.control.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.core.content.ContextCompat;

/** Colors the parts of a framework SearchView: SearchViewStyle.on(searchView).setTextColor(..)... */
public class SearchViewStyle {

    private final SearchView searchView;

    private SearchViewStyle(SearchView searchView) {
        this.searchView = searchView;
    }

    public static SearchViewStyle on(SearchView searchView) {
        return new SearchViewStyle(searchView);
    }

    private <T extends View> T part(String name) {
        int id = searchView.getResources().getIdentifier("android:id/" + name, null, null);
        return id != 0 ? searchView.findViewById(id) : null;
    }

    public SearchViewStyle setCursorColor(int color) {
        EditText text = part("search_src_text");
        if (text != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable cursor = text.getTextCursorDrawable();
            if (cursor != null) {
                cursor.setTint(color);
            }
        }
        return this;
    }

    public SearchViewStyle setTextColor(int color) {
        EditText text = part("search_src_text");
        if (text != null) {
            text.setTextColor(color);
        }
        return this;
    }

    public SearchViewStyle setHintTextColor(int color) {
        EditText text = part("search_src_text");
        if (text != null) {
            text.setHintTextColor(color);
        }
        return this;
    }

    public SearchViewStyle setSearchPlateTint(int color) {
        View plate = part("search_plate");
        if (plate != null && plate.getBackground() != null) {
            plate.getBackground().setTint(color);
        }
        return this;
    }

    public SearchViewStyle setCloseBtnTint(Context context, int colorRes) {
        ImageView close = part("search_close_btn");
        if (close != null) {
            close.setColorFilter(ContextCompat.getColor(context, colorRes));
        }
        return this;
    }

    public SearchViewStyle setMagIconTint(Context context, int colorRes) {
        ImageView mag = part("search_mag_icon");
        if (mag != null) {
            mag.setColorFilter(ContextCompat.getColor(context, colorRes));
        }
        return this;
    }
}
