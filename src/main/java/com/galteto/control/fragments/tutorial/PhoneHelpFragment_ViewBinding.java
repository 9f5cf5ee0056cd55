/*
 * Binds PhoneHelpFragment to its help layout: ten TextView fields are assigned, and ten views get
 * click listeners that call the fragment's no-argument handlers. Five of the clickable views
 * (samsungYoutube, xaomiYoutube, asusYoutube, huaweiYoutube, lgYoutube) are also exposed as
 * fragment fields. The other five (bt_val, filmButton, sub_value, tryAgainButton, helpButton) are
 * held only in this class's private fields. unbind, allowed once, nulls all ten fragment fields,
 * detaches all ten listeners and then unbinds the base class.
 */
package com.galteto.control.fragments.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class PhoneHelpFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PhoneHelpFragment target;

  /**
   * Each of these ten fields holds a view given a listener in the constructor; unbind dereferences
   * every one, so each must be assigned before unbind runs.
   */
  private View samsungYoutubeView;

  private View xiaomiYoutubeView;

  private View asusYoutubeView;

  private View huaweiYoutubeView;

  private View lgYoutubeView;

  private View btValView;

  private View filmButtonView;

  private View subValueView;

  private View tryAgainButtonView;

  private View helpButtonView;

  public PhoneHelpFragment_ViewBinding(final PhoneHelpFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // s1, x1, a1, h1 and l1 are bound by id without a listener; the fragment receives them only as
    // TextViews.
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", TextView.class);
    target.x1 = Utils.findRequiredViewAsType(source, R.id.x1, "field 'x1'", TextView.class);
    target.a1 = Utils.findRequiredViewAsType(source, R.id.a1, "field 'a1'", TextView.class);
    target.h1 = Utils.findRequiredViewAsType(source, R.id.h1, "field 'h1'", TextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.samsungYoutube, "field 'samsungYT' and method 'samsungClicked'");
    target.samsungYT = Utils.castView(view, R.id.samsungYoutube, "field 'samsungYT'", TextView.class);
    samsungYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class is called without the tapped view, so the fragment learns
        // which view fired only from which method runs.
        target.samsungClicked();
      }
    });
    // The id xaomiYoutube must match the layout resource as spelled there, while the fragment
    // field and handler are named xiaomiYT and xiaomiClicked.
    view = Utils.findRequiredView(source, R.id.xaomiYoutube, "field 'xiaomiYT' and method 'xiaomiClicked'");
    target.xiaomiYT = Utils.castView(view, R.id.xaomiYoutube, "field 'xiaomiYT'", TextView.class);
    xiaomiYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiaomiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.asusYoutube, "field 'asusYT' and method 'asusClicked'");
    target.asusYT = Utils.castView(view, R.id.asusYoutube, "field 'asusYT'", TextView.class);
    asusYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.asusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.huaweiYoutube, "field 'huaweiYT' and method 'huaweiClicked'");
    target.huaweiYT = Utils.castView(view, R.id.huaweiYoutube, "field 'huaweiYT'", TextView.class);
    huaweiYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huaweiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lgYoutube, "field 'lgYT' and method 'lgClicked'");
    target.lgYT = Utils.castView(view, R.id.lgYoutube, "field 'lgYT'", TextView.class);
    lgYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lgClicked();
      }
    });
    // From here on the clickable views are bound for their methods only; the fragment declares no
    // fields for them, so the private fields are their sole references.
    view = Utils.findRequiredView(source, R.id.bt_val, "method 'btLinkClick'");
    btValView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btLinkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filmButton, "method 'onFilmButtonClick'");
    filmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_value, "method 'clickedLink'");
    subValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onTryAgainClick'");
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpButton, "method 'onHelpButtonClick'");
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before any field, so a repeated unbind stops at the exception without
    // touching views.
    PhoneHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.s1 = null;
    target.x1 = null;
    target.a1 = null;
    target.h1 = null;
    target.l1 = null;
    target.samsungYT = null;
    target.xiaomiYT = null;
    target.asusYT = null;
    target.huaweiYT = null;
    target.lgYT = null;

    // Listeners are detached from every stored view, including the five the fragment never holds;
    // each listener captures the fragment, so one left set would keep the fragment reachable from
    // its view.
    samsungYoutubeView.setOnClickListener(null);
    samsungYoutubeView = null;
    xiaomiYoutubeView.setOnClickListener(null);
    xiaomiYoutubeView = null;
    asusYoutubeView.setOnClickListener(null);
    asusYoutubeView = null;
    huaweiYoutubeView.setOnClickListener(null);
    huaweiYoutubeView = null;
    lgYoutubeView.setOnClickListener(null);
    lgYoutubeView = null;
    btValView.setOnClickListener(null);
    btValView = null;
    filmButtonView.setOnClickListener(null);
    filmButtonView = null;
    subValueView.setOnClickListener(null);
    subValueView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;

    // The base bindings are released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
