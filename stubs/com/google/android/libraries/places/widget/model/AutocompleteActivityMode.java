// Stand-in for the Places SDK (com.google.android.libraries.places, not served by the registry):
// how the place picker shows itself.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
