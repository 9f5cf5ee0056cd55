/*
 * Provides typed access to the child phone tutorial layout: a question text, yes and no buttons,
 * and an image on a RelativeLayout root. The inflate overloads create the tree and hand its root
 * to bind, and bind can also be called on an existing root. bind resolves the four IDs in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. When all four are
 * found, it returns an object whose fields hold them.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentTutorialChildPhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button questionChildNo;

  @NonNull
  public final Button questionChildYes;

  @NonNull
  public final ImageView thumb;

  /**
   * Private, so every instance comes from bind with four views already found to be non-null.
   */
  private FragmentTutorialChildPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView question, @NonNull Button questionChildNo,
      @NonNull Button questionChildYes, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.question = question;
    this.questionChildNo = questionChildNo;
    this.questionChildYes = questionChildYes;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialChildPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialChildPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root for bind. The
    // parent, if any, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_tutorial_child_phone, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialChildPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so the ID that failed is the one reported.
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_child_no;
      Button questionChildNo = ViewBindings.findChildViewById(rootView, id);
      if (questionChildNo == null) {
        break missingId;
      }

      id = R.id.question_child_yes;
      Button questionChildYes = ViewBindings.findChildViewById(rootView, id);
      if (questionChildYes == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTutorialChildPhoneBinding((RelativeLayout) rootView, question,
          questionChildNo, questionChildYes, thumb);
    }
    // For example, if question_child_yes is missing, the two earlier lookups have succeeded, thumb
    // is never searched, and the error names question_child_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
