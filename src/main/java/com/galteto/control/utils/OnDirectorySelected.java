package com.galteto.control.utils;

import android.net.Uri;

/** The directory the user picked to save a file to. */
public interface OnDirectorySelected {
    void onClick(Uri uri);
}
