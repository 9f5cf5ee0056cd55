/*
 * Binds an AdvancedSettingsFragment's views and its two click handlers, then releases them. The
 * constructor lets the base binding run first, then looks up each required view by id and stores
 * it in a fragment field. For the finish and save ids it also installs a debouncing listener that
 * calls onFinishClick or onSaveClick on the fragment. The bound views are kept so that unbind can
 * remove these listeners after nulling the fields and before the base binding is released. Any
 * missing or mistyped view makes construction fail with a message naming the field.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.lamudi.phonefield.PhoneInputLayout;

public class AdvancedSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AdvancedSettingsFragment target;

    /**
     * Kept only so unbind can detach the listener set on these views.
     */
    private View finishView;
    private View saveView;

    /**
     * The target is final because the anonymous listeners below capture it.
     */
    public AdvancedSettingsFragment_ViewBinding(final AdvancedSettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneLayout'", PhoneInputLayout.class);
        target.showTextInfo = Utils.findRequiredViewAsType(source, R.id.additional_info, "field 'showTextInfo'", TextView.class);
        target.showTextInfo1 = Utils.findRequiredViewAsType(source, R.id.additional_info1, "field 'showTextInfo1'", TextView.class);
        target.switchBackToOriginal = Utils.findRequiredViewAsType(source, R.id.originalConf, "field 'switchBackToOriginal'", Switch.class);
        target.editProvider = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'editProvider'", Spinner.class);
        target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);

        // Fetched untyped first so the same view object can be both cast into the field and given
        // the listener. The description names the field and the method so a failure points at
        // both.
        View view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
        target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
        finishView = view;
        // The debouncing listener collapses rapid repeated taps into a single doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through to the fragment's handler.
                target.onFinishClick(p0);
            }
        });

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
        target.licenseTextView = Utils.findRequiredViewAsType(source, R.id.licTextView, "field 'licenseTextView'", TextView.class);
        target.checkBoxSim = Utils.findRequiredViewAsType(source, R.id.check_change_sim, "field 'checkBoxSim'", CheckBox.class);
        target.card_unactive = Utils.findRequiredViewAsType(source, R.id.cardUnactive, "field 'card_unactive'", TextView.class);
        target.spinnerError = Utils.findRequiredViewAsType(source, R.id.spinnerError, "field 'spinnerError'", TextView.class);

        // Reuses the local variable from the finish lookup, and the same pattern applies, this
        // time for save.
        view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClick'");
        target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
        target.mainView = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainView'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvancedSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneLayout = null;
        target.showTextInfo = null;
        target.showTextInfo1 = null;
        target.switchBackToOriginal = null;
        target.editProvider = null;
        target.privacyPolicy = null;
        target.finishButton = null;
        target.scrollView = null;
        target.progressLayout = null;
        target.licenseTextView = null;
        target.checkBoxSim = null;
        target.card_unactive = null;
        target.spinnerError = null;
        target.saveButton = null;
        target.mainView = null;
        target.title = null;

        // Removing the listeners drops the anonymous objects that still hold the fragment, so the
        // views no longer keep it reachable. finishView and saveView are non-null here only
        // because the target check above passed.
        finishView.setOnClickListener(null);
        finishView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // The base part is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
