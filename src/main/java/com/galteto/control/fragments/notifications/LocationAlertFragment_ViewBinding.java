/*
 * Connects a LocationAlertFragment to its layout and later disconnects it. The constructor first
 * lets the base binding attach the shared views, then looks up each view of the alert screen by id
 * in the given root and stores it in a field of the fragment. unbind reverses this: it clears the
 * fragment's fields, drops its own reference to the fragment, and lastly lets the base binding
 * release its part. A view that is missing or of the wrong type makes the constructor fail with a
 * message naming the field.
 */
package com.galteto.control.fragments.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.gms.maps.MapView;

public class LocationAlertFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null only between construction and unbind, and it is the guard that makes a second
     * unbind fail.
     */
    private LocationAlertFragment target;

    /**
     * Source is the inflated root view that is searched. Every lookup is required, so the layout
     * must contain all fifteen ids.
     */
    public LocationAlertFragment_ViewBinding(LocationAlertFragment target, View source) {
        super(target, source);

        this.target = target;

        target.noLocationTextView = Utils.findRequiredViewAsType(source, R.id.no_location, "field 'noLocationTextView'", TextView.class);
        target.locationAlertTitle = Utils.findRequiredViewAsType(source, R.id.location_alert_type, "field 'locationAlertTitle'", TextView.class);
        target.geofenceName = Utils.findRequiredViewAsType(source, R.id.geofence_name, "field 'geofenceName'", TextView.class);
        target.geofenceLocationName = Utils.findRequiredViewAsType(source, R.id.geofence_location_name, "field 'geofenceLocationName'", TextView.class);
        target.geofenceRadius = Utils.findRequiredViewAsType(source, R.id.geofence_radius, "field 'geofenceRadius'", TextView.class);
        target.geofenceTime = Utils.findRequiredViewAsType(source, R.id.geofence_time, "field 'geofenceTime'", TextView.class);
        target.personName = Utils.findRequiredViewAsType(source, R.id.geofence_person_name, "field 'personName'", TextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.geofence_person_location_name, "field 'locationName'", TextView.class);
        target.personDate = Utils.findRequiredViewAsType(source, R.id.geofence_person_date, "field 'personDate'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        // progressText is bound as a plain View with no type check, so any widget with this id is
        // accepted.
        target.progressText = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
        target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'", TextView.class);
        // Also an unchecked plain View, unlike the TextView-typed lookups around it.
        target.refreshButton = Utils.findRequiredView(source, R.id.refresh_button, "field 'refreshButton'");
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'profileImage'", ImageView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    }

    /**
     * Can be called only once per binding, and a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        LocationAlertFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the null check above.
        this.target = null;

        target.noLocationTextView = null;
        target.locationAlertTitle = null;
        target.geofenceName = null;
        target.geofenceLocationName = null;
        target.geofenceRadius = null;
        target.geofenceTime = null;
        target.personName = null;
        target.locationName = null;
        target.personDate = null;
        target.mapView = null;
        target.progressText = null;
        target.buttonMore = null;
        target.refreshButton = null;
        target.profileImage = null;
        target.loading = null;

        // The base binding is released last, after this class's fields are cleared.
        super.unbind();
    }
}
