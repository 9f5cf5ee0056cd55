package com.galteto.control.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lays out one more screen of rows ahead, so the dashboard cards are ready before they scroll in. */
public class PreloadLinearLayoutManager extends LinearLayoutManager {

    public PreloadLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        int extra = getOrientation() == VERTICAL ? getHeight() : getWidth();
        extraLayoutSpace[0] = extra;
        extraLayoutSpace[1] = extra;
    }
}
