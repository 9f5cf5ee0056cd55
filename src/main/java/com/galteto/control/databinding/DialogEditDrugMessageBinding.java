package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogEditDrugMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final RecordView recordViewDrug;

  @NonNull
  public final LinearLayout askLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final Button delButton;

  @NonNull
  public final TextView infoDialogTitle;

  @NonNull
  public final TextView inputMessageTitle;

  @NonNull
  public final RecordButton recordButtonDrug;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final LinearLayout voiceRecDrug;

  private DialogEditDrugMessageBinding(@NonNull LinearLayout rootView,
          @NonNull ImageView playButton, @NonNull TextInputEditText messageInput,
          @NonNull RecordView recordViewDrug, @NonNull LinearLayout askLayout,
          @NonNull LinearLayout inputLayout, @NonNull LinearLayout playerLayout,
          @NonNull Button delButton, @NonNull TextView infoDialogTitle,
          @NonNull TextView inputMessageTitle, @NonNull RecordButton recordButtonDrug,
          @NonNull LinearLayout voiceLayout, @NonNull LinearLayout voiceRecDrug) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.messageInput = messageInput;
    this.recordViewDrug = recordViewDrug;
    this.askLayout = askLayout;
    this.inputLayout = inputLayout;
    this.playerLayout = playerLayout;
    this.delButton = delButton;
    this.infoDialogTitle = infoDialogTitle;
    this.inputMessageTitle = inputMessageTitle;
    this.recordButtonDrug = recordButtonDrug;
    this.voiceLayout = voiceLayout;
    this.voiceRecDrug = voiceRecDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditDrugMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDrugMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_drug_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDrugMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.record_view_drug;
      RecordView recordViewDrug = ViewBindings.findChildViewById(rootView, id);
      if (recordViewDrug == null) {
        break missingId;
      }

      id = R.id.ask_layout;
      LinearLayout askLayout = ViewBindings.findChildViewById(rootView, id);
      if (askLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.del_button;
      Button delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      id = R.id.input_message_title;
      TextView inputMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageTitle == null) {
        break missingId;
      }

      id = R.id.record_button_drug;
      RecordButton recordButtonDrug = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonDrug == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_rec_drug;
      LinearLayout voiceRecDrug = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecDrug == null) {
        break missingId;
      }

      return new DialogEditDrugMessageBinding((LinearLayout) rootView, playButton, messageInput,
          recordViewDrug, askLayout, inputLayout, playerLayout, delButton, infoDialogTitle,
          inputMessageTitle, recordButtonDrug, voiceLayout, voiceRecDrug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
