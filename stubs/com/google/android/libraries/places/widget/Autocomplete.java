// Stand-in for the Places SDK (com.google.android.libraries.places, not served by the registry):
// builds the intent that starts the place picker (AutocompleteActivity, absent here: a run answers
// it as the user would) and reads the picked place from the picker's result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    private static final String EXTRA_PLACE = "places/selected_place";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra("places/mode", mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            intent.putStringArrayListExtra("places/fields", names);
        }

        public Intent build(Context context) {
            return intent.setClassName(context, "com.google.android.libraries.places.widget.AutocompleteActivity");
        }
    }
}
