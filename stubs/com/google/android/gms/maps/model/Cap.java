// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): the end
// of a polyline.
package com.google.android.gms.maps.model;

public class Cap {
}
