// Stand-in for multistatetogglebutton (org.honorato.multistatetogglebutton, not served by the
// registry): a row of toggles of which one value is selected; only its listener type is used here.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.widget.LinearLayout;

public class ToggleButton extends LinearLayout {
    public ToggleButton(Context context) {
        super(context);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
