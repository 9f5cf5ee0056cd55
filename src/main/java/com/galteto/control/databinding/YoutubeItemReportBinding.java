/*
 * Binds the three text views of the youtube_item_report layout (yt_count, yt_time and yt_title) to
 * typed fields under a LinearLayout root. Inflating builds the layout and passes its root to bind.
 * bind finds each view by ID in order and throws, naming the first missing one, so a returned
 * binding has all three set.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class YoutubeItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ytCount;

  @NonNull
  public final TextView ytTime;

  @NonNull
  public final TextView ytTitle;

  private YoutubeItemReportBinding(@NonNull LinearLayout rootView, @NonNull TextView ytCount,
      @NonNull TextView ytTime, @NonNull TextView ytTitle) {
    this.rootView = rootView;
    this.ytCount = ytCount;
    this.ytTime = ytTime;
    this.ytTitle = ytTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.youtube_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeItemReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the failed lookup; if
    // yt_time is missing, yt_title is never looked up.
    missingId: {
      id = R.id.yt_count;
      TextView ytCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ytCount == null) {
        break missingId;
      }

      id = R.id.yt_time;
      TextView ytTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ytTime == null) {
        break missingId;
      }

      id = R.id.yt_title;
      TextView ytTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ytTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new YoutubeItemReportBinding((LinearLayout) rootView, ytCount, ytTime, ytTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
