/*
 * Runs a two-way video call screen. It reads the peer device, action, name and room from its
 * arguments, gets camera and microphone permission, then either creates a call session on the
 * server (an action containing "CALL") or joins the given room to answer. Both paths lead to
 * start, which fetches call parameters; getVideoCallParamsSuccess then builds the RTCClient and a
 * SignalingClient whose listener drives the offer/answer and ICE exchange. Every exit goes through
 * disconnect, which can report REJECT to the server and then tears everything down in
 * closeConnection. The roomId and finish fields are shared with asynchronous callbacks that run
 * after the calls that set them have returned.
 */
package com.galteto.control.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentVcallBaseBinding;
import com.galteto.control.events.VideoCallEvent;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationVideoContactListElement;
import com.galteto.control.models.vcall.ContactsListAdapter;
import com.galteto.control.models.vcall.PeerConnectionObserver;
import com.galteto.control.models.vcall.RTCAudioManager;
import com.galteto.control.models.vcall.RTCClient;
import com.galteto.control.models.vcall.SignalingClient;
import com.galteto.control.models.vcall.SignalingClientListener;
import com.galteto.control.models.vcall.SimpleSdpObserver;
import com.galteto.control.models.vcall.UpdateVideoCallResponse;
import com.galteto.control.models.vcall.VideoCallParams;
import com.galteto.control.models.vcall.VideoCallParamsResponse;
import com.galteto.control.models.vcall.VideoCallSessionResponse;
import com.galteto.control.models.vcall.VideoContact;
import com.galteto.control.utils.PlayRingtone;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import org.greenrobot.eventbus.Subscribe;
import org.webrtc.AudioSource;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VCallFragment extends BaseFragment {
    public static final String TAG = "VCallFragment";
    /**
     * 1000 is the WebSocket normal-closure status code.
     */
    protected static final int NORMAL_CLOSURE_STATUS = 1000;
    protected static final int RC_CALL = 111;
    private FragmentVcallBaseBinding binding;

    protected org.webrtc.EglBase rootEglBase;
    protected PeerConnectionFactory factory;
    protected VideoTrack videoTrackFromCamera;

    protected RTCClient rtcClient;
    protected SignalingClient signalingClient;
    protected PeerConnection peerConnection;
    protected RTCAudioManager audioManager;

    /**
     * Defaults to true; this class never changes it.
     */
    protected boolean isInitiator = true;
    protected OkHttpClient client;
    protected WebSocket ws;
    protected boolean isConnected = false;
    /**
     * Set by disconnect and read later by updateVideoCallSuccess, because the server reply arrives
     * after disconnect has returned.
     */
    protected boolean finish = false;
    protected String parentDeviceId = "";
    protected String name = "";
    protected String roomId = "";
    protected String action = "";
    /**
     * Server-given call limit in seconds, from the session response and again from the parameters
     * response; zero or less blocks an outgoing call in onSuccess.
     */
    protected int connectionId = 0;
    protected int connectionTime = 0;
    /**
     * Elapsed seconds shown by the timer; startTimer resets it to 0 and each tick adds one.
     */
    protected int count = 0;
    protected CountDownTimer cTimer = null;
    private ActivityResultLauncher<String[]> mPermissionResult;
    /**
     * Both permissions must be granted before any call flow starts; they are checked in
     * onCreateView and requested again through mPermissionResult.
     */
    protected String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    protected org.java_websocket.client.WebSocketClient connection;
    protected AudioSource audioSource;
    protected MediaConstraints audioConstraints;

    /**
     * Returns false on the first permission that is not granted. A null context, a null array or
     * an empty array all give true, because the loop never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Stores the values under "parent_device_id", "action", "name" and "roomId"; onCreate reads
     * them back under the same keys, so the keys must stay in step.
     */
    public static VCallFragment newInstance(String parentDeviceId, String action, String name, String roomId) {
        VCallFragment fragment = new VCallFragment();
        Bundle args = BundleBuilder.of("parent_device_id", parentDeviceId, "action", action);
        args.putString("name", name);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tears down the call in a fixed order: signaling first, then both video surfaces, then the
     * RTC client, the timer and the notification. It uses binding without a null check, so it must
     * only run once the view has been created.
     */
    private void closeConnection() {
        if (signalingClient != null)
            signalingClient.disconnect();
        binding.surfaceView.release();
        binding.surfaceView2.release();
        if (rtcClient != null) {
            rtcClient.disconnect();
        }
        cancelTimer();
        playRingtone.cancelNotification();
    }

    /**
     * The signaling listener runs the WebRTC exchange. When the connection is up this side sends
     * an offer; when an offer arrives it applies it and answers. Either way the video bitrate cap
     * from the call parameters is applied after the local description is made. Answers and ICE
     * candidates are passed straight to the RTC client, and a remote hang-up ends the call and
     * closes the activity.
     */
    private SignalingClientListener createSignallingClientListener(VideoCallParams videoCallParams) {
        return new SignalingClientListener() {
            @Override
            public void onConnectionEstablished() {
                rtcClient.call(new SimpleSdpObserver(), videoCallParams);
                rtcClient.setVideoMaxBitrate(videoCallParams.getMaxBitrate());
            }

            @Override
            public void onOfferReceived(SessionDescription description) {
                rtcClient.onRemoteSessionReceived(description);
                rtcClient.answer(new SimpleSdpObserver(), videoCallParams);
                rtcClient.setVideoMaxBitrate(videoCallParams.getMaxBitrate());
            }

            @Override
            public void onAnswerReceived(SessionDescription description) {
                rtcClient.onRemoteSessionReceived(description);
            }

            @Override
            public void onIceCandidateReceived(IceCandidate iceCandidate) {
                rtcClient.addIceCandidate(iceCandidate);
            }

            @Override
            public void onCallEnded() {
                disconnect(true, true);
            }
        };
    }

    /**
     * Builds a fade for the button bar based on its current visibility. When visible, it fades out
     * over 500 ms after a delay of duration ms and hides the bar at the end. When hidden, it shows
     * the bar, fades it in over 500 ms, and on the end starts a new fade-out with a 3000 ms delay.
     * A tap (duration 0) on a hidden bar therefore shows it for about 3.5 s in total.
     */
    private AlphaAnimation getAnimation(int duration) {
        AlphaAnimation anim;
        if (binding.buttonsLayout.getVisibility() == View.VISIBLE) {
            anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(500);
            anim.setFillBefore(true);
            anim.setStartOffset(duration);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.buttonsLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else {
            anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setFillBefore(true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    binding.buttonsLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.buttonsLayout.startAnimation(getAnimation(3000));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // Callers still pass the returned animation to startAnimation on the button bar.
        anim.start();
        return anim;
    }

    /**
     * Asks the configuration endpoint for the VIDEO_CONTACT_LIST element of the parent device. The
     * error handler does nothing, so on failure the contact list stays as it was.
     */
    private void getContacts() {
        List<String> keys = new ArrayList<>();
        keys.add("VIDEO_CONTACT_LIST");
        endpointService.getConfigurationElements(keys, parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onContactsSuccess, t -> {
                });
    }

    /**
     * Starts an outgoing call. It switches from the contacts view to the call view with a spinner
     * and a bar that fades out after 3 s, then creates a session for the single given id. A
     * failure closes the activity without notifying the server.
     */
    private void getRoomId(String roomId) {
        binding.callLayout.setVisibility(View.VISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.contactsLayout.setVisibility(View.GONE);
        binding.buttonsLayout.setVisibility(View.VISIBLE);
        binding.buttonsLayout.startAnimation(getAnimation(3000));
        List<String> list = new ArrayList<>();
        list.add(roomId);
        endpointChatService.createVideoCallSession(list, parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(this::onSuccess, t -> {
                    requireActivity().finish();
                });
    }

    /**
     * Called once the call parameters arrive. It creates the RTC client with an observer that
     * shows the remote video, sets up both surfaces (surfaceView2 for remote, surfaceView for
     * local capture), and then builds the signaling client for the current roomId and action. The
     * surfaces must be initialised before local capture starts, and the signaling client must be
     * attached to the RTC client before any offer or answer is sent.
     */
    private void getVideoCallParamsSuccess(VideoCallParamsResponse resp) {
            playRingtone.setState(PlayRingtone.STATE.CALLING);
            connectionTime = resp.getMaxSecondsDuration();
            rtcClient = new RTCClient(getContext(), resp.getVideoCallParams(), new PeerConnectionObserver() {
                @Override
                public void onIceCandidate(IceCandidate p0) {
                }

                @Override
                public void onAddStream(MediaStream p0) {
                    try {
                        // Uses the first video track of the stream. An empty track list throws,
                        // and the catch ends the call with REJECT sent while keeping the activity
                        // open.
                        VideoDisplayTop videoTask = new VideoDisplayTop(VCallFragment.this, p0.videoTracks.get(0));
                        videoTask.execute();

                        audioManager = RTCAudioManager.create(getContext());
                        audioManager.selectAudioDevice(RTCAudioManager.AudioDevice.SPEAKER_PHONE);
                    } catch (Exception e) {
                        disconnect(false, true);
                    }
                }

                @Override
                public void onTrack(RtpTransceiver rtpTransceiver) {
                    Timber.i("onTrack");
                    try {
                        // The received track is cast to VideoTrack. Any exception here, such as a
                        // failed cast, is logged and ends the call the same way as in onAddStream.
                        VideoTrack track = (VideoTrack) rtpTransceiver.getReceiver().getTrack();
                        VideoDisplayTop videoTask = new VideoDisplayTop(VCallFragment.this, track);
                        videoTask.execute();

                        audioManager = RTCAudioManager.create(getContext());
                        audioManager.selectAudioDevice(RTCAudioManager.AudioDevice.SPEAKER_PHONE);
                    } catch (Exception e) {
                        Timber.e(e, "error ontrack");
                        disconnect(false, true);
                    }
                }
            });
            rtcClient.initSurfaceView(binding.surfaceView2);
            rtcClient.initSurfaceView(binding.surfaceView);
            rtcClient.startLocalVideoCapture(binding.surfaceView, resp.getVideoCallParams());
            signalingClient = new SignalingClient(roomId, createSignallingClientListener(resp.getVideoCallParams()), action);
            rtcClient.setSignalingClient(signalingClient);
            audioManager = RTCAudioManager.create(getContext());
            audioManager.selectAudioDevice(RTCAudioManager.AudioDevice.SPEAKER_PHONE);
            isConnected = true;
    }

    /**
     * Only the VIDEO_CONTACT_LIST element is handled; other keys fall through the switch. A null
     * element container or an empty list leaves the contacts view untouched.
     */
    private void onContactsSuccess(ConfigurationElementsResponse resp) {
        Timber.d("AuthStatusResponse Response: RoomId: ");
        if (resp.getElements() != null && !resp.getElements().getList().isEmpty()) {
            for (ConfigurationElement element : resp.getElements().getList()) {
                Timber.d(element.getKey().toString());
                switch (element.getKey()) {
                    case VIDEO_CONTACT_LIST:
                        ConfigurationVideoContactListElement contact = (ConfigurationVideoContactListElement) element;
                        ContactsListAdapter adapter = new ContactsListAdapter(getActivity(), contact.getVideoContacts());
                        binding.contactsList.setAdapter(adapter);
                        binding.contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Tapping a contact posts getRoomId to the main thread with that
                                // contact's id, which begins an outgoing call to it.
                                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                                    getRoomId(((VideoContact) adapter.getItem(position)).getId());
                                });
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * The server's room id is stored in the roomId field, which getVideoCallParamsSuccess later
     * uses to build the signaling client. For example, a response with a maximum of 0 seconds
     * sends REJECT, tears down the call and shows a dialog whose OK button closes the activity; a
     * response with 600 seconds goes on to start.
     */
    private void onSuccess(VideoCallSessionResponse resp) {
        Timber.d("VideoCallSessionResponse Response: RoomId: " + resp.getVideoCallRoomId() + " getMaxSecondsDuration: " + resp.getMaxSecondsDuration());
        roomId = resp.getVideoCallRoomId();
        connectionTime = resp.getMaxSecondsDuration();
        if (connectionTime <= 0) {
            disconnect(false, true);
            Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getActivity(), R.style.Dialog_Alert);
                alertDialog2.setTitle("Brak minut");
                alertDialog2.setMessage("Aby wykonać połączenie, dokup pakiet minut");
                alertDialog2.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    requireActivity().finish();
                });
                alertDialog2.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog2.show();
            });
        } else {
            start(resp.getVideoCallRoomId());
        }
    }

    // Lets the local preview be dragged around the screen.
    private void setFloatingView() {
        binding.surfaceView.setOnTouchListener(new View.OnTouchListener() {
            private float dX;
            private float dY;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setY(event.getRawY() + dY);
                        v.setX(event.getRawX() + dX);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Answer path. It uses the roomId passed in the arguments instead of creating a session, then
     * goes straight to start.
     */
    private void showAnswerView() {
        Timber.d("showAnswerView");
        binding.contactsLayout.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        binding.callLayout.setVisibility(View.VISIBLE);
        binding.buttonsLayout.setVisibility(View.VISIBLE);
        binding.buttonsLayout.startAnimation(getAnimation(3000));
        start(roomId);
    }

    /**
     * Runs after the REJECT update succeeds. The activity is closed only if disconnect asked for
     * it and the fragment is still attached.
     */
    private void updateVideoCallSuccess(UpdateVideoCallResponse resp) {
        Timber.d("updateVideoCallSuccess");
        closeConnection();
        if (finish && isAdded()) {
            requireActivity().finish();
        }
    }

    public void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
            cTimer = null;
        }
    }

    /**
     * Single exit point for a call. When sendReject is true, the REJECT update is sent first and
     * teardown waits for its reply, success or error; otherwise teardown happens at once. The
     * finish flag is written to the field first so the success callback can read it.
     */
    public void disconnect(boolean finish, boolean sendReject) {
        this.finish = finish;
        playRingtone.clearIncomingCall();
        if (sendReject) {
            endpointChatService.updateVideoCall(roomId, "REJECT", parentDeviceId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(r -> updateVideoCallSuccess(r), e -> {
                        Timber.e(e, "updateVideoCall error");
                        closeConnection();
                        if (finish && isAdded()) {
                            requireActivity().finish();
                        }
                        Timber.e(e, "updateVideoCall error");
                    });
        } else {
            closeConnection();
            if (finish) {
                requireActivity().finish();
            }
        }
    }

    /**
     * Looks up this app's own package and converts its received and sent byte counts to megabytes
     * by dividing by 1024×1024; for example, 3145728 received bytes becomes "3.00". The strings
     * are only formatted when the total is above zero.
     */
    public void getPakagesInfoUsingHashMap() {
        PackageManager pm = requireActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo appInfo : packages) {
            if (appInfo.packageName.equals(requireActivity().getPackageName())) {
                long received = TrafficStats.getUidRxBytes(appInfo.uid);
                long send = TrafficStats.getUidTxBytes(appInfo.uid);
                double receivedMB = (double) received / (1024.0 * 1024.0);
                double sendMB = (double) send / (1024.0 * 1024.0);
                double totalSize = receivedMB + sendMB;
                if (totalSize > 0) {
                    String receivedSize = String.format("%.2f", receivedMB);
                    String sendSize = String.format("%.2f", sendMB);
                    String total = String.format("%.2f", totalSize);
                }
            }
        }

    }

    /**
     * Back press is handled like the reject button: REJECT is sent and the activity closes.
     */
    @Override
    public void onBackPressed() {
        disconnect(true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus is registered here so that onEvent can receive VideoCallEvent updates.
        eventBus.register(this);
        // Missing arguments become the text "null", not a null reference, so later calls such as
        // action.contains never see null.
        parentDeviceId = getArguments().getString("parent_device_id", "null");
        action = getArguments().getString("action", "null");
        name = getArguments().getString("name", "null");
        roomId = getArguments().getString("roomId", "null");
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launcher has to be registered in onCreate, before the fragment starts, so that
        // onCreateView can launch it.
        mPermissionResult = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Counts granted entries; the call goes ahead only if every requested
                        // permission was granted. An empty result map also passes, since 0 equals
                        // 0.
                        int i = 0;
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            Timber.d("Permission - %s Granted - %s", entry.getKey(), entry.getValue());
                            if (entry.getValue()) {
                                i += 1;
                            }
                        }
                        if (result.size() == i) {
                            if (action.contains("CALL")) {
                                getRoomId(roomId);
                            } else {
                                showAnswerView();
                            }
                        } else {
                            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                            disconnect(true, true);
                        }
                    }
                });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVcallBaseBinding.inflate(getLayoutInflater());
        RelativeLayout fragmentLayout = binding.getRoot();
        binding.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the call area fades the button bar in or out at once, through
                // getAnimation(0).
                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    binding.buttonsLayout.startAnimation(getAnimation(0));
                });
            }
        });
        binding.cameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.just(1).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (rtcClient != null) {
                        rtcClient.switchCamera();
                    }
                });
            }
        });
        // Once permission is granted, this runs the same branch as the permission callback: an
        // outgoing call for actions containing "CALL", otherwise the answer view.
        if (!hasPermissions(getContext(), PERMISSIONS)) {
            mPermissionResult.launch(PERMISSIONS);
        } else {
            if (action.contains("CALL")) {
                getRoomId(roomId);
            } else {
                showAnswerView();
            }
        }
        setFloatingView();
        binding.reject.setOnClickListener(v -> {
            rejectAction();
        });
        return fragmentLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Received through the bus registered in onCreate. "REJECT" closes the call and the activity
     * without sending another REJECT update; "CALLING" and unknown statuses are ignored.
     */
    @Subscribe
    public void onEvent(VideoCallEvent event) {
        Timber.d("VideoCallEvent: %s", event.getStatus());
        switch (event.getStatus()) {
            case "REJECT":
                disconnect(true, false);
                break;
            case "CALLING":
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void reloadMesseges() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The reject button and the back press both end the call with a REJECT update and close the
     * activity.
     */
    public void rejectAction() {
        disconnect(true, true);
    }

    /**
     * Takes a snapshot of the call layout's children and adds the first three back in their
     * original order. The layout needs at least three children, or views[2] is out of bounds; any
     * children after the third are dropped.
     */
    public void reorder() {
        int count = binding.callLayout.getChildCount();
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = binding.callLayout.getChildAt(i);
        }
        binding.callLayout.removeAllViews();
        binding.callLayout.addView(views[0]);
        binding.callLayout.addView(views[1]);
        binding.callLayout.addView(views[2]);
    }

    /**
     * Gets the call parameters for the parent device and then sets up the connection from them.
     * The roomId field must already hold the room, because getVideoCallParamsSuccess reads it. If
     * the request fails, REJECT is sent and the activity closes.
     */
    public void start(String roomId) {
        endpointChatService.getVideoCallParams(parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(rsp -> getVideoCallParamsSuccess(rsp), t -> {
                    Timber.e(t, "getVideoCallParams error");
                    disconnect(true, true);
                });
    }

    /**
     * Shows elapsed call time counting up from 00:00, one tick per second, until time seconds have
     * passed. A second call while a timer exists only resets the background, and cancelTimer
     * clears cTimer so a later call can start a new timer.
     */
    public void startTimer(int time) {
        binding.callTime.setBackgroundResource(R.drawable.timer_bg);
        if (cTimer == null) {
            count = 0;
            cTimer = new CountDownTimer((long) (time) * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats count as mm:ss with zero padding; for example, count 75 gives 1
                    // minute and 15 seconds, shown as "01:15".
                    int count_minute = count / 60;
                    int count_seconds = count % 60;
                    String isMinute = Integer.toString(count_minute);
                    String isSecond = Integer.toString(count_seconds);
                    if (count_seconds < 10) {
                        isSecond = "0".concat(isSecond);
                    }
                    if (count_minute < 10) {
                        isMinute = "0".concat(isMinute);
                    }
                    binding.callTime.setText(isMinute + ":" + isSecond);
                    count++;
                }

                @Override
                public void onFinish() {

                }
            };
            cTimer.start();
        }
    }
}
