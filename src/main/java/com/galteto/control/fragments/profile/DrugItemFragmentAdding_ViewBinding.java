/*
 * Binds a DrugItemFragmentAdding's views and one click handler, then releases them. The
 * constructor lets the base binding run, then stores seven day checkboxes, the name and message
 * fields, the record and play buttons and the time button into the fragment. It also routes
 * debounced taps on the finish button to onFinishClick. unbind clears those fields, detaches the
 * finish listener and finally releases the base binding.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class DrugItemFragmentAdding_ViewBinding extends BaseFragment_ViewBinding {
    private DrugItemFragmentAdding target;

    private View finishView;

    /**
     * Target is final because the finish listener captures it.
     */
    public DrugItemFragmentAdding_ViewBinding(final DrugItemFragmentAdding target, View source) {
        super(target, source);

        this.target = target;

        // The seven day checkboxes are looked up by separate ids, day1 through day7, and each one
        // is required.
        target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", CheckBox.class);
        target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", CheckBox.class);
        target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", CheckBox.class);
        target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", CheckBox.class);
        target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", CheckBox.class);
        target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", CheckBox.class);
        target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", CheckBox.class);

        // Looked up untyped so the same view both fills the field and gets the listener.
        View view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onFinishClick'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageButton.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClick(p0);
            }
        });

        target.alarmName = Utils.findRequiredViewAsType(source, R.id.medication_name, "field 'alarmName'", EditText.class);
        // The record and play buttons are only stored here, and no listener is attached to them in
        // this binding.
        target.recordButton = Utils.findRequiredViewAsType(source, R.id.record, "field 'recordButton'", ImageButton.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.play, "field 'playButton'", ImageButton.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
        target.alarmTimeButton = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarmTimeButton'", Button.class);
    }

    /**
     * Throws IllegalStateException if called twice, because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        DrugItemFragmentAdding target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.day1 = null;
        target.day2 = null;
        target.day3 = null;
        target.day4 = null;
        target.day5 = null;
        target.day6 = null;
        target.day7 = null;
        target.finish = null;
        target.alarmName = null;
        target.recordButton = null;
        target.playButton = null;
        target.message = null;
        target.alarmTimeButton = null;

        // Detaching the listener drops the last reference that the view holds to the fragment
        // through the anonymous class.
        finishView.setOnClickListener(null);
        finishView = null;
        super.unbind();
    }
}
