/*
 * Shows one fixed text in a Google Maps info window. The layout is inflated once in the
 * constructor with that text set, and both callbacks return the same root view for every marker.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galteto.control.databinding.CheckinTipLayoutBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class BubbleMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    CheckinTipLayoutBinding binding;
    String text;

    public BubbleMarkerAdapter(Context context, String text) {
        this.text = text;
        binding = CheckinTipLayoutBinding.inflate(LayoutInflater.from(context));
        binding.statusTextTip.setText(text);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return binding.getRoot();
    }

    /**
     * A non-null result makes Maps draw this view as the whole window, so getInfoContents is not
     * used.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return binding.getRoot();
    }

}
