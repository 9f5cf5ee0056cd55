package com.galteto.control.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.google.android.material.snackbar.Snackbar;

/** Shows the app's snackbars and keeps the one on screen so it can be dismissed later. */
public class SnackbarUtils {
    private static final int TIMED_DURATION = 10000;
    private static SnackbarUtils instance;

    private Snackbar current;

    public static synchronized SnackbarUtils getInstance() {
        if (instance == null) {
            instance = new SnackbarUtils();
        }
        return instance;
    }

    public void snackbarLightBottom(Activity activity, View view, String message, int duration) {
        if (activity == null || view == null) {
            return;
        }
        show(light(activity, Snackbar.make(view, message, duration)));
    }

    public void snackbarLightBottom(Activity activity, View view, int messageRes, int duration) {
        if (activity == null || view == null) {
            return;
        }
        show(light(activity, Snackbar.make(view, messageRes, duration)));
    }

    public void snackbarErrorBottom(Activity activity, View view, String message, int duration) {
        if (activity == null || view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, duration);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.red_500));
        snackbar.setTextColor(Color.WHITE);
        show(snackbar);
    }

    /** A message in the middle of the screen that stays until it is dismissed. */
    public void snackbarLightCenter(Activity activity, int messageRes) {
        if (activity == null) {
            return;
        }
        Snackbar snackbar = light(activity, Snackbar.make(activity.findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_INDEFINITE));
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        } else if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.CENTER;
        }
        snackbar.getView().setLayoutParams(params);
        show(snackbar);
    }

    /** Shown while the locations are being fetched from the device; dismissed when they arrive. */
    public void downloadLocationsSnackbar(Activity activity) {
        if (activity == null) {
            return;
        }
        show(light(activity, Snackbar.make(activity.findViewById(android.R.id.content), R.string.waiting_for_gps_location, Snackbar.LENGTH_INDEFINITE)));
    }

    /** A message with an action, shown for a while; tapping the message closes it. */
    public void showSnackBarWithTime(Fragment fragment, String message, OnSnackbarClickListener actionListener, View.OnClickListener dismissListener) {
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        Snackbar snackbar = light(activity, Snackbar.make(fragment.getView(), message, Snackbar.LENGTH_INDEFINITE));
        snackbar.setDuration(TIMED_DURATION);
        snackbar.setAction(R.string.try_again, v -> actionListener.onClick(snackbar));
        snackbar.getView().setOnClickListener(v -> {
            snackbar.dismiss();
            dismissListener.onClick(v);
        });
        show(snackbar);
    }

    public void dismiss() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private Snackbar light(Activity activity, Snackbar snackbar) {
        snackbar.setBackgroundTint(Color.WHITE);
        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
        snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.primary));
        return snackbar;
    }

    private void show(Snackbar snackbar) {
        current = snackbar;
        snackbar.show();
    }
}
