/*
 * Shows a leaving-promotion screen chosen by the "promo_key" extra. "pc_promo" shows the PC promo
 * fragment, "ctm_promo" and "sl_promo" share one fragment, and any other or missing key shows
 * nothing. The fragment goes on the back stack, which is why back finishes the activity when only
 * it remains. finishWithResultCode sets a result code and closes the activity.
 */
package com.galteto.control.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.R;
import com.galteto.control.fragments.leaving.LeavingPromoPCFragment;
import com.galteto.control.fragments.leaving.LeavingPromoSLCTMFragment;

import timber.log.Timber;

public class LeavingActivity extends com.galteto.control.activities.BaseActivity {

    /**
     * These keys have the same values as the switch cases in onCreate, but the switch uses
     * literals, so renaming a constant does not change the switch.
     */
    public static final String ARG_CTM_PROMO = "ctm_promo";
    public static final String ARG_PC_PROMO = "pc_promo";
    public static final String ARG_SL_PROMO = "sl_promo";

    /**
     * Result codes passed to finishWithResultCode and returned to the activity that started this
     * one.
     */
    public static final int RESULT_CODE_ADD_PC = 35982;
    public static final int RESULT_CODE_DELETE_ACCOUNT = 31956;

    public void finishWithResultCode(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The promo fragment is the first back-stack entry, so a count of 1 means only it remains.
        // Popping it would leave an empty container, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);

        View contentView = findViewById(android.R.id.content);
        if (contentView != null)
            contentView.setBackgroundColor(Color.parseColor("#F1F4F7"));

        Bundle extras = getIntent().getExtras();

        Fragment fragment = null;
        if(extras != null) {
            String promoKey = extras.getString("promo_key", null);

            if(promoKey != null) {
                switch (promoKey) {
                    case "pc_promo":
                        fragment = LeavingPromoPCFragment.newInstance();
                        break;
                    case "ctm_promo":
                    case "sl_promo":
                        fragment = LeavingPromoSLCTMFragment.newInstance();
                        break;
                    default:
                        Timber.d("Unknown");
                        break;
                }
            }
        }

        // After recreation the FragmentManager restores the fragment and back stack itself, so
        // adding it again would stack a second copy.
        if(fragment != null && savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment, null);
            fragmentTransaction.addToBackStack("leaving_promo");
            // Allows the commit even after state has been saved; such a transaction can be lost if
            // the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
