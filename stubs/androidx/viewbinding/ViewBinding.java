// Stand-in for androidx.viewbinding (Android Gradle plugin runtime, not served by the registry):
// the interface every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
