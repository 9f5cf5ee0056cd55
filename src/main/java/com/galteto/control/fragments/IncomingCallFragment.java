package com.galteto.control.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galteto.control.BundleBuilder;
import com.galteto.control.activities.CallActivity;
import com.galteto.control.databinding.ActivityIncomingCallBinding;
import com.galteto.control.models.vcall.UpdateVideoCallResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The incoming video call screen: shows who calls, answers (the call goes on in CallActivity) or
 * rejects it. Started with the action "REJECT" it rejects the call at once.
 */
public class IncomingCallFragment extends BaseFragment {
    private ActivityIncomingCallBinding binding;

    private String action = "";
    private String name = "";
    private String roomId = "";
    private boolean finish = false;

    public static IncomingCallFragment newInstance(String parentDeviceId, String action, String name, String callerId, String roomId) {
        IncomingCallFragment fragment = new IncomingCallFragment();
        Bundle args = BundleBuilder.of("parent_device_id", parentDeviceId, "action", action);
        args.putString("name", name);
        args.putString("callerId", callerId);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    public static void onUpdateVideoCall(IncomingCallFragment fragment, UpdateVideoCallResponse resp) {
        Timber.d("updateVideoCallSuccess");
        if (fragment.finish && fragment.isAdded()) {
            fragment.requireActivity().finish();
        }
    }

    private void answerCall() {
        playRingtone.clearIncomingCall();
        playRingtone.cancelNotification();
        Intent intent = new Intent(requireContext(), CallActivity.class);
        intent.putExtra("deviceId", parentDeviceId);
        intent.putExtra("action", "ANSWER");
        intent.putExtra("name", name);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        requireActivity().finish();
    }

    public void rejectCall(boolean finish) {
        this.finish = finish;
        playRingtone.clearIncomingCall();
        playRingtone.cancelNotification();
        endpointChatService.updateVideoCall(roomId, "REJECT", parentDeviceId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(r -> onUpdateVideoCall(this, r), e -> {
                    Timber.e(e, "updateVideoCall error");
                    if (finish && isAdded()) {
                        requireActivity().finish();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentDeviceId = getArguments().getString("parent_device_id", "null");
        action = getArguments().getString("action", "null");
        name = getArguments().getString("name", "null");
        roomId = getArguments().getString("roomId", "null");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityIncomingCallBinding.inflate(inflater, container, false);
        binding.nameText.setText(name);
        binding.answer.setOnClickListener(v -> answerCall());
        binding.disconnect.setOnClickListener(v -> rejectCall(true));
        if (action.contains("REJECT")) {
            rejectCall(true);
        }
        return binding.getRoot();
    }
}
