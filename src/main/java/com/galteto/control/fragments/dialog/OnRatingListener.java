package com.galteto.control.fragments.dialog;

import android.os.Parcelable;

/** Told how the user answered the rate-the-app dialog; kept in the dialog's saved state. */
public interface OnRatingListener extends Parcelable {
}
