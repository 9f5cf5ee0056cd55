/*
 * Static helpers that turn on handwriting delegation for an EditText and offset a SearchBar's
 * handwriting bounds horizontally.
 */
package app.handwriting;

import android.adservices.measurement.DeletionRequest;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingHelper {
    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
    public static void setHandwritingOffsets(SearchBar searchBar, float f, float f2) {
        // Only the left and right offsets come from f and f2; the top and bottom offsets stay at
        // zero.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }

    public static void createDeletionBuilder() {
        new DeletionRequest.Builder();
    }

    public static void doNothingFirst() {
    }

    public static void doNothingSecond() {
    }
}
