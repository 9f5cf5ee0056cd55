/*
 * Attaches click handlers to three device-type choices in an AddDeviceFragment layout: phone, pet
 * tracker and watch. Each handler forwards the clicked view to its fragment method. No fragment
 * fields are assigned. unbind therefore only drops its reference, detaches the three listeners and
 * calls the base unbind.
 */
package com.galteto.control.fragments.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class AddDeviceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AddDeviceFragment target;

  /**
   * Kept solely so unbind can detach their listeners.
   */
  private View addPhoneView;
  private View addPetTrackerView;
  private View addWatch1View;

  public AddDeviceFragment_ViewBinding(final AddDeviceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception naming the method if the id is missing, because this click target is
    // required.
    view = Utils.findRequiredView(source, R.id.add_type_phone, "method 'onAddPhoneButtonClick'");
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the fragment method receives the add_type_phone
        // view itself.
        target.onAddPhoneButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_type_pet, "method 'onAddPetTrackerButtonClick'");
    addPetTrackerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPetTrackerButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_type_watch1, "method 'onAddWatch1ButtonClick'");
    addWatch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddWatch1ButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field directly because there are no fragment fields to clear. A second unbind
    // still throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners ends the hold that the anonymous classes have on the fragment
    // through the captured target.
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    addPetTrackerView.setOnClickListener(null);
    addPetTrackerView = null;
    addWatch1View.setOnClickListener(null);
    addWatch1View = null;

    super.unbind();
  }
}
