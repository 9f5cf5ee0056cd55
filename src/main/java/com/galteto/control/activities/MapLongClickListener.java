package com.galteto.control.activities;

import com.galteto.control.fragments.FragmentMapWatch;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public MapLongClickListener(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        ((FragmentMapWatch) target).findNearestMarkerIfEnabled(flag, latLng);
    }
}
