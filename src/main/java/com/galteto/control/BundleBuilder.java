package com.galteto.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.responses.AppStatResponse;
import com.galteto.control.services.BluetoothConnectionService;

import java.util.List;

/** Small shared helpers: argument bundles, preferences, text colours, inflating and list access. */
public final class BundleBuilder {

    private BundleBuilder() {
    }

    public static Bundle of(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static Bundle ofStrings(String key1, String value1, String key2, String value2) {
        return of(key1, value1, key2, value2);
    }

    public static Bundle withStrings(String key1, String value1, String key2, String value2) {
        return of(key1, value1, key2, value2);
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        return of(key1, value1, key2, value2);
    }

    public static void putStringPreference(String key, String value, SharedPreferences preferences) {
        preferences.edit().putString(key, value).apply();
    }

    public static void applyTextColor(Fragment fragment, int colorRes, TextView textView) {
        setTextColor(fragment.requireContext(), colorRes, textView);
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static View inflate(View parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** The addresses of the Bluetooth tags the service keeps, in the order of its map. */
    public static Object[] getDeviceIds(BluetoothConnectionService service) {
        return service.getAddedDevices().keySet().toArray();
    }

    public static Object getUsageByDate(AppStatResponse response, int index) {
        return response.getCommStatDTO().getUsageByDate().get(index);
    }

    public static Object getFromEnd(int offsetFromEnd, List list) {
        return list.get(list.size() - offsetFromEnd);
    }

    /** Linear interpolation of a longitude that goes the short way across the 180th meridian. */
    public static double interpolate(double end, double start, double fraction, double origin) {
        double delta = end - start;
        if (Math.abs(delta) > 180) {
            delta -= Math.signum(delta) * 360;
        }
        return delta * fraction + origin;
    }
}
