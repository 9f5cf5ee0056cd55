// Stand-in for phonefield (com.lamudi.phonefield, not served by the registry): a text field for a
// phone number, with its hint and error shown on the field.
package com.lamudi.phonefield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneInputLayout extends AppCompatEditText {
    public PhoneInputLayout(Context context) {
        super(context);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
