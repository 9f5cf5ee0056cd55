package com.galteto.control;

/** A screen that handles the back key itself (BaseActivity forwards it to the registered one). */
public interface BackPressable {
    void onBackPressed();

    /** Whether the screen takes the back key while it is shown. */
    boolean isBackPressable();
}
