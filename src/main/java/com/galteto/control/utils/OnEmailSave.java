package com.galteto.control.utils;

/** The e-mail address the user confirmed in the e-mail dialog. */
public interface OnEmailSave {
    void onClick(String email);
}
