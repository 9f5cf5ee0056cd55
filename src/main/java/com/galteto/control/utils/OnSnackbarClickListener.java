package com.galteto.control.utils;

import com.google.android.material.snackbar.Snackbar;

/** Click on the action of a snackbar; gets the snackbar so it can close it. */
public interface OnSnackbarClickListener {
    void onClick(Snackbar snackbar);
}
