package com.galteto.control.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputLayout;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  private View sendButtonView;
  private View sendButtonBlockingView;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMessageRecycler = Utils.findRequiredViewAsType(source, R.id.reyclerview_message_list, "field 'mMessageRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_chatbox_send, "field 'sendButton' and method 'send'");
    target.sendButton = Utils.castView(view, R.id.button_chatbox_send, "field 'sendButton'", ImageButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_chatbox_send_blocking, "field 'sendButtonBlocking' and method 'sendBlocking'");
    target.sendButtonBlocking = Utils.castView(view, R.id.button_chatbox_send_blocking, "field 'sendButtonBlocking'", ImageButton.class);
    sendButtonBlockingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendBlocking(clickedView);
      }
    });
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'textLayout'", TextInputLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.edittext_chatbox, "field 'text'", EditText.class);
    target.errorReconnectView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorReconnectView'", RelativeLayout.class);
    target.profilename = Utils.findRequiredViewAsType(source, R.id.profile_name_text_view, "field 'profilename'", TextView.class);
    target.silentZone = Utils.findRequiredViewAsType(source, R.id.silent_zone_warning, "field 'silentZone'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connView, "field 'connectView'", RelativeLayout.class);
    target.recButton = Utils.findRequiredViewAsType(source, R.id.button_chatbox_rec, "field 'recButton'", ImageButton.class);
    target.slideToRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'slideToRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.mMessageRecycler = null;
    target.sendButton = null;
    target.sendButtonBlocking = null;
    target.textLayout = null;
    target.text = null;
    target.errorReconnectView = null;
    target.profilename = null;
    target.silentZone = null;
    target.statusView = null;
    target.connectView = null;
    target.recButton = null;
    target.slideToRefresh = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    sendButtonBlockingView.setOnClickListener(null);
    sendButtonBlockingView = null;

    super.unbind();
  }
}
