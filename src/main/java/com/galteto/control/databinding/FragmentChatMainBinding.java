package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentChatMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edittextChatbox;

  @NonNull
  public final RecyclerView reyclerviewMessageList;

  @NonNull
  public final LinearLayout voiceRec;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final ImageButton buttonChatboxSendBlocking;

  @NonNull
  public final TextView connView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageButton btnChatboxLock;

  @NonNull
  public final ImageButton buttonChatboxRec;

  @NonNull
  public final ImageButton buttonChatboxSend;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final TextView silentZoneWarning;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentChatMainBinding(@NonNull RelativeLayout rootView,
          @NonNull TextInputEditText edittextChatbox, @NonNull RecyclerView reyclerviewMessageList,
          @NonNull LinearLayout voiceRec, @NonNull TextInputLayout inputLayout,
          @NonNull RecordView recordView, @NonNull LinearLayout layoutChatbox,
          @NonNull ImageView statusView, @NonNull ImageButton buttonChatboxSendBlocking,
          @NonNull TextView connView, @NonNull TextView errorView,
          @NonNull TextView profileNameTextView, @NonNull RelativeLayout progressBarLayout,
          @NonNull ImageButton btnChatboxLock, @NonNull ImageButton buttonChatboxRec,
          @NonNull ImageButton buttonChatboxSend, @NonNull RecordButton recordButton,
          @NonNull TextView silentZoneWarning, @NonNull TextView statusText,
          @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.edittextChatbox = edittextChatbox;
    this.reyclerviewMessageList = reyclerviewMessageList;
    this.voiceRec = voiceRec;
    this.inputLayout = inputLayout;
    this.recordView = recordView;
    this.layoutChatbox = layoutChatbox;
    this.statusView = statusView;
    this.buttonChatboxSendBlocking = buttonChatboxSendBlocking;
    this.connView = connView;
    this.errorView = errorView;
    this.profileNameTextView = profileNameTextView;
    this.progressBarLayout = progressBarLayout;
    this.btnChatboxLock = btnChatboxLock;
    this.buttonChatboxRec = buttonChatboxRec;
    this.buttonChatboxSend = buttonChatboxSend;
    this.recordButton = recordButton;
    this.silentZoneWarning = silentZoneWarning;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edittext_chatbox;
      TextInputEditText edittextChatbox = ViewBindings.findChildViewById(rootView, id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.reyclerview_message_list;
      RecyclerView reyclerviewMessageList = ViewBindings.findChildViewById(rootView, id);
      if (reyclerviewMessageList == null) {
        break missingId;
      }

      id = R.id.voice_rec;
      LinearLayout voiceRec = ViewBindings.findChildViewById(rootView, id);
      if (voiceRec == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      LinearLayout layoutChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.status_view;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.button_chatbox_send_blocking;
      ImageButton buttonChatboxSendBlocking = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatboxSendBlocking == null) {
        break missingId;
      }

      id = R.id.connView;
      TextView connView = ViewBindings.findChildViewById(rootView, id);
      if (connView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_chatbox_lock;
      ImageButton btnChatboxLock = ViewBindings.findChildViewById(rootView, id);
      if (btnChatboxLock == null) {
        break missingId;
      }

      id = R.id.button_chatbox_rec;
      ImageButton buttonChatboxRec = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatboxRec == null) {
        break missingId;
      }

      id = R.id.button_chatbox_send;
      ImageButton buttonChatboxSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatboxSend == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.silent_zone_warning;
      TextView silentZoneWarning = ViewBindings.findChildViewById(rootView, id);
      if (silentZoneWarning == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChatMainBinding((RelativeLayout) rootView, edittextChatbox,
          reyclerviewMessageList, voiceRec, inputLayout, recordView, layoutChatbox, statusView,
          buttonChatboxSendBlocking, connView, errorView, profileNameTextView, progressBarLayout,
          btnChatboxLock, buttonChatboxRec, buttonChatboxSend, recordButton, silentZoneWarning,
          statusText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
