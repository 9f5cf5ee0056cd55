// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (not served by the
// registry): sets the checked state only when it changes, as generated bindings expect.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
