package com.galteto.control.fragments.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/** The rating listener a dialog gets when none is given: it holds no state. */
public class DefaultOnRatingListener implements OnRatingListener {

    public static final Parcelable.Creator<DefaultOnRatingListener> CREATOR = new Parcelable.Creator<DefaultOnRatingListener>() {
        @Override
        public DefaultOnRatingListener createFromParcel(Parcel source) {
            return new DefaultOnRatingListener();
        }

        @Override
        public DefaultOnRatingListener[] newArray(int size) {
            return new DefaultOnRatingListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
