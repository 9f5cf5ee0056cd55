package com.galteto.control.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.utils.CustomRecyclerView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FragmentDashboardChild_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentDashboardChild target;

  public FragmentDashboardChild_ViewBinding(FragmentDashboardChild target, View source) {
    super(target, source);

    this.target = target;

    target.mainViews = Utils.findRequiredViewAsType(source, R.id.main_views, "field 'mainViews'", CustomRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.child_SMS = Utils.findRequiredViewAsType(source, R.id.child_fragment, "field 'child_SMS'", LinearLayout.class);
    target.child_APP = Utils.findRequiredViewAsType(source, R.id.child_fragment_APP, "field 'child_APP'", RelativeLayout.class);
    target.child_APP_MAIN = Utils.findRequiredViewAsType(source, R.id.child_fragment_APP_MAIN, "field 'child_APP_MAIN'", LinearLayout.class);
    target.child_STATS = Utils.findRequiredViewAsType(source, R.id.child_fragment_STATS, "field 'child_STATS'", LinearLayout.class);
    target.child_CALL = Utils.findRequiredViewAsType(source, R.id.child_fragment_call, "field 'child_CALL'", LinearLayout.class);
    target.child_SEVEN = Utils.findRequiredViewAsType(source, R.id.child_fragment_SEVEN_DAYS, "field 'child_SEVEN'", LinearLayout.class);
    target.child_MAP = Utils.findRequiredViewAsType(source, R.id.child_fragment_MAP, "field 'child_MAP'", LinearLayout.class);
    target.child_WWW = Utils.findRequiredViewAsType(source, R.id.child_fragment_WWW, "field 'child_WWW'", LinearLayout.class);
    target.locationUpdateProgress = Utils.findRequiredViewAsType(source, R.id.location_update_progress, "field 'locationUpdateProgress'", ProgressBar.class);
    target.beforeLocationUpdateProgress = Utils.findRequiredViewAsType(source, R.id.before_location_update_progress, "field 'beforeLocationUpdateProgress'", ProgressBar.class);
    target.pushMessageValue = Utils.findRequiredViewAsType(source, R.id.pushTextValue0, "field 'pushMessageValue'", TextView.class);
    target.pushIcon = Utils.findRequiredViewAsType(source, R.id.pushIcon, "field 'pushIcon'", ImageView.class);
    target.pushMessageClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'pushMessageClose'", ImageView.class);
    target.pushMessagesView = Utils.findRequiredView(source, R.id.push, "field 'pushMessagesView'");
    target.swipeableLayout = Utils.findRequiredViewAsType(source, R.id.push2, "field 'swipeableLayout'", SwipeLayout.class);
    target.child_YT = Utils.findRequiredViewAsType(source, R.id.child_fragment_YT, "field 'child_YT'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentDashboardChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.mainViews = null;
    target.swipeRefreshLayout = null;
    target.child_SMS = null;
    target.child_APP = null;
    target.child_APP_MAIN = null;
    target.child_STATS = null;
    target.child_CALL = null;
    target.child_SEVEN = null;
    target.child_MAP = null;
    target.child_WWW = null;
    target.locationUpdateProgress = null;
    target.beforeLocationUpdateProgress = null;
    target.pushMessageValue = null;
    target.pushIcon = null;
    target.pushMessageClose = null;
    target.pushMessagesView = null;
    target.swipeableLayout = null;
    target.child_YT = null;
    target.progressBar = null;

    super.unbind();
  }
}
