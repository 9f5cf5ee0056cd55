// Stand-in for the Places SDK's Place (com.google.android.libraries.places, not served by the
// registry): a place the user picked, of which the app reads only its position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public abstract LatLng getLatLng();
}
