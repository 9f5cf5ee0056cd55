package com.galteto.control.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Locale;

/** Asks a paying user once how useful a service (weekly report, hate speech report) is. */
public final class RateGaltetoServiceHelper {

    public enum GaltetoServiceRating {
        WEEKLY_REPORT_PC,
        HATE_SPEECH
    }

    private RateGaltetoServiceHelper() {
    }

    /** Adds a five-star rating row at the end of the layout unless this service was rated already. */
    public static void addRatingView(ViewGroup layout, GaltetoServiceRating service, SharedPreferences preferences, Context context) {
        String key = "service_rating_" + service.name();
        if (preferences.getInt(key, 0) > 0) {
            return;
        }
        LinearLayout ratingLayout = new LinearLayout(context);
        ratingLayout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(context);
        question.setText("How useful is this report?");
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && rating > 0) {
                preferences.edit().putInt(key, (int) rating).apply();
                FirebaseAnalytics.send(context, "rate_" + service.name().toLowerCase(Locale.US) + "_" + (int) rating);
                layout.removeView(ratingLayout);
            }
        });
        ratingLayout.addView(question);
        ratingLayout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(ratingLayout);
    }
}
