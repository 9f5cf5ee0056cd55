/*
 * Gives typed access to four views of the fragment_hate_statistic_child layout, whose root is a
 * LinearLayout. inflate builds and optionally attaches the tree, then bind resolves three TextView
 * ids and one ImageView id. A binding exists only when all four lookups succeed; otherwise bind
 * throws naming the id that was absent.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentHateStatisticChildBinding {
  private final LinearLayout rootView;

  public final TextView buttonAiReport;

  public final TextView buttonShowHate;

  public final TextView buttonShowWeek;

  public final ImageView question;

  /**
   * Reachable only from bind, so every argument is non-null here.
   */
  private FragmentHateStatisticChildBinding(LinearLayout rootView, TextView buttonAiReport,
      TextView buttonShowHate, TextView buttonShowWeek, ImageView question) {
    this.rootView = rootView;
    this.buttonAiReport = buttonAiReport;
    this.buttonShowHate = buttonShowHate;
    this.buttonShowWeek = buttonShowWeek;
    this.question = question;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHateStatisticChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHateStatisticChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the same path serves both attach modes; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hate_statistic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHateStatisticChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The order is button_ai_report, button_show_hate, button_show_week, then question; the first
    // absent one ends the search.
    missingId: {
      id = R.id.button_ai_report;
      TextView buttonAiReport = ViewBindings.findChildViewById(rootView, R.id.button_ai_report);
      if (buttonAiReport == null) {
        break missingId;
      }

      id = R.id.button_show_hate;
      TextView buttonShowHate = ViewBindings.findChildViewById(rootView, R.id.button_show_hate);
      if (buttonShowHate == null) {
        break missingId;
      }

      id = R.id.button_show_week;
      TextView buttonShowWeek = ViewBindings.findChildViewById(rootView, R.id.button_show_week);
      if (buttonShowWeek == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = ViewBindings.findChildViewById(rootView, R.id.question);
      if (question == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentHateStatisticChildBinding((LinearLayout) rootView, buttonAiReport,
          buttonShowHate, buttonShowWeek, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
