// Stand-in for Google Maps (play-services-maps; its renderer cannot run under Robolectric): the map
// needs no set-up here; 0 is ConnectionResult.SUCCESS.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
