/*
 * Connects RegisterFragment's view fields to views inside the inflated layout and routes clicks on
 * six of those views to the fragment's handler methods. The constructor looks up each view by
 * resource id and stores it in a fragment field. For each clickable view it also keeps the view in
 * a private field, so the listener can be detached later. unbind may run once after construction:
 * it clears the fragment fields, removes the six listeners and then lets the base binding release
 * its own state, and a second call throws IllegalStateException.
 */
package com.galteto.control.fragments.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private RegisterFragment target;

  /**
   * The View-typed fields hold each clickable view so unbind can remove its listener after the
   * fragment's typed fields are nulled.
   */
  private View registerButtonView;

  private View registerFbButtonView;

  private View qrButtonView;

  private View rememberPasswordView;

  private View countryLayoutView;

  private View googlePlusButtonView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    // Runs the base binding with the same fragment and root view before any of this class's
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException quoting the field or method text when the
    // id is absent from source, so a layout missing any of these ids fails at binding time rather
    // than later with a null field.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'registerButton' and method 'onRegisterButtonClick'");
    // castView checks the found view against Button and throws IllegalStateException on a
    // mismatch, so changing the widget type for this id in the layout breaks binding.
    target.registerButton = Utils.castView(view, R.id.btn_signup, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // The debouncing listener ignores a click that arrives before the main thread has reset the
    // shared flag set by an earlier click, so a rapid double tap calls onRegisterButtonClick once;
    // the tapped view is passed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick(p0);
      }
    });
    // The description text names the field 'regsterFB' exactly as the fragment declares it;
    // renaming that field means changing this assignment as well.
    view = Utils.findRequiredView(source, R.id.register_button_fb, "field 'regsterFB' and method 'onRegisterButtonFB'");
    target.regsterFB = Utils.castView(view, R.id.register_button_fb, "field 'regsterFB'", Button.class);
    registerFbButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonFB(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr, "field 'qrButton' and method 'showQrScaner'");
    target.qrButton = Utils.castView(view, R.id.btn_qr, "field 'qrButton'", Button.class);
    qrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showQrScaner takes no argument, so the clicked view is not passed on.
        target.showQrScaner();
      }
    });
    // Views bound without a listener are only assigned to fragment fields; nothing else in this
    // class refers to them after binding.
    target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryNameTextView'", TextView.class);
    target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_image, "field 'countryImage'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'email'", TextInputEditText.class);
    target.subInfoText = Utils.findRequiredViewAsType(source, R.id.subInfoText, "field 'subInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_me_password, "field 'remind' and method 'remind'");
    target.remind = Utils.castView(view, R.id.remind_me_password, "field 'remind'", TextView.class);
    rememberPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backToLogin = Utils.findRequiredViewAsType(source, R.id.registerTV, "field 'backToLogin'", TextView.class);
    // input_email receives the TextInputLayout for id input_layout_email, while email above
    // receives the TextInputEditText for id input_email.
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'input_email'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'password'", TextInputEditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.input_password2, "field 'repeatPassword'", TextInputEditText.class);
    target.adminInfo = Utils.findRequiredViewAsType(source, R.id.administrator_info, "field 'adminInfo'", RelativeLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.text_rozwin, "field 'expand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayout' and method 'onCountryNameClick'");
    target.countryLayout = Utils.castView(view, R.id.country_layout, "field 'countryLayout'", LinearLayout.class);
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryNameClick(p0);
      }
    });
    target.rodoView = Utils.findRequiredViewAsType(source, R.id.rodo, "field 'rodoView'", ImageView.class);
    target.rodoText = Utils.findRequiredViewAsType(source, R.id.rodoText, "field 'rodoText'", TextView.class);
    target.termsCheckboxAll = Utils.findRequiredViewAsType(source, R.id.terms_checkbox_all, "field 'termsCheckboxAll'", AppCompatCheckBox.class);
    target.textToShowAndHide = Utils.findRequiredViewAsType(source, R.id.text, "field 'textToShowAndHide'", TextView.class);
    target.clickableTextShowHide = Utils.findRequiredViewAsType(source, R.id.text_link_show, "field 'clickableTextShowHide'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.welcome_scroll_view, "field 'scrollView'", ScrollView.class);
    // loginButtonFB is bound only as a field and gets no listener here, unlike regsterFB, which
    // routes to onRegisterButtonFB.
    target.loginButtonFB = Utils.findRequiredViewAsType(source, R.id.btn_facebook_sign_up, "field 'loginButtonFB'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.googlePlusSB, "field 'googlePlusButton' and method 'clickgP'");
    target.googlePlusButton = Utils.castView(view, R.id.googlePlusSB, "field 'googlePlusButton'", Button.class);
    googlePlusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickgP();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first, which makes any later unbind call
    // reach the exception below.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment code that reads these fields after unbind sees null, so it must check or avoid
    // them once the view is gone.
    target.loading = null;
    target.registerButton = null;
    target.regsterFB = null;
    target.qrButton = null;
    target.countryNameTextView = null;
    target.countryImage = null;
    target.email = null;
    target.subInfoText = null;
    target.remind = null;
    target.title = null;
    target.backToLogin = null;
    target.input_email = null;
    target.password = null;
    target.repeatPassword = null;
    target.adminInfo = null;
    target.expand = null;
    target.countryLayout = null;
    target.rodoView = null;
    target.rodoText = null;
    target.termsCheckboxAll = null;
    target.textToShowAndHide = null;
    target.clickableTextShowHide = null;
    target.scrollView = null;
    target.loginButtonFB = null;
    target.googlePlusButton = null;

    // Listeners are removed before the stored views are dropped; each anonymous listener captures
    // the fragment, so a listener left set would keep the fragment reachable from its view.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    registerFbButtonView.setOnClickListener(null);
    registerFbButtonView = null;
    qrButtonView.setOnClickListener(null);
    qrButtonView = null;
    rememberPasswordView.setOnClickListener(null);
    rememberPasswordView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    googlePlusButtonView.setOnClickListener(null);
    googlePlusButtonView = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
