// Stand-in for the Places SDK's Place (com.google.android.libraries.places, not served by the
// registry): a place the user picked, of which the app reads only its position; parcelable, as the
// picker hands it back in its result intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {

    public enum Field { LAT_LNG }

    public abstract LatLng getLatLng();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(getLatLng().latitude);
        out.writeDouble(getLatLng().longitude);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return builder().setLatLng(new LatLng(in.readDouble(), in.readDouble())).build();
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public static final class Builder {
        private LatLng latLng;

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            LatLng position = latLng;
            return new Place() {
                @Override
                public LatLng getLatLng() {
                    return position;
                }
            };
        }
    }
}
