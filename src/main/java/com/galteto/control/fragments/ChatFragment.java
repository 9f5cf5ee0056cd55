/*
 * Runs a chat screen for one conversation. Arguments packed by newInstance set the conversation
 * id, token and topic prefixes in onCreate. onCreateView builds the input box, record button and
 * message list and loads the newest MAX_MESSAGES history entries, while onResume opens the STOMP
 * socket through connectStompSocket, which first requests a chat session when the token or
 * prefixes are missing and then calls itself again with the returned values. Incoming frames pass
 * through handleStompMessages into onMessage, which prepends them to messageList (newest at index
 * 0, drawn at the bottom by a reversed layout) and answers with status updates. The connect flag,
 * set on resume and cleared on pause, gates every connection attempt, and socket lifecycle events
 * drive a 4-second reconnect timer held in reconnectSub.
 */
package com.galteto.control.fragments;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.databinding.FragmentChatMainBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.ChatHistoryResponse;
import com.galteto.control.models.ChatSessionResponse;
import com.galteto.control.models.CustomStomp;
import com.galteto.control.models.CustomStompClient;
import com.galteto.control.models.RefreshChatMessage;
import com.galteto.control.models.RemovedChatMessage;
import com.galteto.control.models.SilentZoneInfo;
import com.galteto.control.models.chat.MessageChat;
import com.galteto.control.models.chat.MessageListAdapter;
import com.galteto.control.models.chat.User;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.network.UploadVoiceMessage;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.responses.GetZonesResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.SwipeToDeleteCallback;
import com.galteto.control.utils.Utils;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordPermissionHandler;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.WebSocket;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorOnBackpressureBuffer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.client.StompMessage;

/**
 * Chat screen that exchanges text and voice messages with a device over a STOMP websocket.
 */
public class ChatFragment extends BaseFragment {
    /**
     * User attached to the placeholder cursor messages; onMessage overwrites its nickname on
     * frames it displays, so this one object is shared mutable state.
     */
    private final User testUserNotME = new User("testOdebrania", "1");
    /**
     * Holds the reconnect timer: a one-shot 4-second timer from initChatLoadHistoryAndSetUI or a
     * repeating 4-second interval after a socket ERROR. hasSubscriptions() serves as the "timer
     * already running" check; OPENED and onDestroyView clear it.
     */
    private final CompositeSubscription reconnectSub = new CompositeSubscription();
    /**
     * Holds at most one pending initChatSession request: connectStompSocket starts one only while
     * this is empty, and both the success and error handlers clear it so a later attempt can start
     * another.
     */
    private final CompositeSubscription initPaymentSub = new CompositeSubscription();
    public static final String TAG = ChatFragment.class.getSimpleName();
    public static final String CONFIGURATION_JSON = "configurationJson";
    public static final String CHAT_TOKEN = "chatToken";
    public static final String CHAT_SOURCE = "chatSource";
    public static final String CHAT_DESTINATION = "chatDestination";
    public static final String CHAT_NAME = "chatName";
    public ConfigurationHelper configurationHelper;
    private FragmentChatMainBinding binding;
    /**
     * Only read to choose the Online/Offline status label.
     */
    boolean isActive;
    /**
     * Id of the other side from the arguments; used as the room id in topic paths and in history,
     * location, zone and shared-preference keys.
     */
    private String conversationID;
    private boolean isChild;
    /**
     * True from onCreateView/onResume until onPause; connectStompSocket does nothing while false,
     * and an OPENED event arriving while false disconnects at once.
     */
    private boolean connect;
    /**
     * The literal string "null" means no token; connectStompSocket then requests a new session,
     * and reconnect forces that path by setting it.
     */
    private String chatToken;
    private String chatSource;
    private String chatDestination;
    private String chatName;
    private BasicConfigurationInfo configuration;
    /**
     * Replaced by a new client on each pass of connectStompSocket that reaches the connect step;
     * null until then.
     */
    private CustomStompClient mStompClient = null;
    /**
     * Newest first: incoming entries are inserted at index 0. History responses replace the whole
     * list, after which setAdapter must run so the adapter holds the new list object.
     */
    private List<MessageChat> messageList = new ArrayList<>();
    private MessageListAdapter mMessageAdapter;
    /**
     * Reassigned by onMessage to the frame it has just parsed, whatever the sender, so later reads
     * see the latest frame.
     */
    private MessageChat messageCoursorSender = new MessageChat("", testUserNotME, false, DateTime.now().getMillis());
    private final User testUserMe = new User("AndroidUser", "0");
    private MessageChat messageCoursorReciver = new MessageChat("", testUserMe, true, DateTime.now().getMillis());
    /**
     * Cleared in onDetach; the ERROR handler starts the repeating reconnect timer only while this
     * is true.
     */
    private boolean reconnect = true;
    /**
     * Lets only the first ERROR after onCreate or after the last OPENED start the interval timer;
     * OPENED sets it back to true.
     */
    private boolean show_reconnect;
    /**
     * Hides the "connecting" view on the first initChatLoadHistoryAndSetUI call of this instance
     * only.
     */
    boolean firsttime;
    boolean layoutManagerSet = false;
    ItemTouchHelper itemTouchHelper;
    String profileUUID;
    Bitmap picture;
    String feature;
    DeviceType deviceType;

    private MediaRecorder recorder = null;

    /**
     * Page size for every getHistory request.
     */
    private final Integer MAX_MESSAGES = 20;

    /**
     * Bound to the looper of the thread that creates the fragment; holds the delayed recorder
     * start so stopRecording can cancel it.
     */
    private final Handler recHandler = new Handler();
    private Runnable recRunnable;

    /**
     * Event-bus callback that redraws every row without changing messageList.
     */
    @Subscribe
    public void onEvent(RefreshChatMessage event) {
        mMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Event-bus callback carrying the adapter position to delete; deleteMessage asks the server
     * before removing anything.
     */
    @Subscribe
    public void onEvent(RemovedChatMessage event) {
        deleteMessage(event.getPosition());
    }

    /**
     * Duplicate check done before prepending an incoming message; it compares only with the head
     * of the list (index 0, the newest). Audio and image messages match by messageUUID, all other
     * types by text, so an incoming text "ok" is skipped when the newest stored message also reads
     * "ok", whatever its UUID. Returns false for a null or empty list.
     */
    private boolean checkIfMessageListContains(List<MessageChat> messageChats, MessageChat messageChat) {
        if (messageChat.getType().equals("AudioChatMessage") || messageChat.getType().equals("ImageChatMessage")) {
            if (messageChats != null && !messageChats.isEmpty()) {
                return messageChats.get(0).getMessageUUID().equals(messageChat.getMessageUUID());
            }
        } else {
            if (messageChats != null && !messageChats.isEmpty()) {
                return messageChats.get(0).getMessage().equals(messageChat.getMessage());
            }
        }
        return false;
    }

    /**
     * Starts the silent-zone chain: silent-zone info, then today's last locations
     * (validateLastLocation), then the zone list (fetchZonesForLocation), ending in checkGeofence.
     * An error at any stage is dropped and leaves the warning view unchanged.
     */
    private void checkSilentZoneInfo() {
        endpointService.getSilentZoneInfo(conversationID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::validateLastLocation,
                        ChatFragment::onSilentZoneError);
    }

    private static void onSilentZoneError(Throwable throwable) {
    }

    private void connectStompSocket() {
        // Lifecycle gate: between onPause and the next onResume nothing connects, including
        // timer-driven retries.
        if (!connect) return;
        // All three values must be present and must not be the literal "null", which is the
        // default used for missing arguments.
        if (chatToken != null && !chatToken.equals("null") && chatSource != null && !chatSource.equals("null")
                && chatDestination != null && !chatDestination.equals("null")) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-Authorization", chatToken);
            // STOMP heart-beat in milliseconds as "outgoing,incoming": 10 seconds each way.
            headers.put("heart-beat", "10000,10000");
            try {
                String url = "wss://chat.example/ws/websocket?token=" + chatToken;
                // A fresh client on each pass; the previous client object is replaced, not reused.
                mStompClient = CustomStomp.over(WebSocket.class, url, headers);
                if (mStompClient != null && !mStompClient.isConnected()) {
                    Timber.d("stomp connect is not connected");
                    mStompClient.connect();
                }
                if (mStompClient != null) {
                    // Lifecycle events are observed on the main thread because
                    // handleConnectionLifecycle changes views.
                    mStompClient.lifecycle()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(lifecycleEvent -> handleConnectionLifecycle(lifecycleEvent), ChatFragment::ignoreLifecycleError);

                    // STOMP header values escape ':' as "\c"
                    String uuid = conversationID.replace(":", "\\c");
                    // Topic is <source prefix>.room.<escaped id>.message; for example source "in"
                    // and id "a:b" give "in.room.a\cb.message".
                    mStompClient.topic(chatSource + ".room." + uuid + ".message")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::handleStompMessages, ChatFragment::onStompTopicError);
                }
            } catch (Exception e) {

            }
        } else {
            // No usable token or prefixes: request a chat session unless one is already pending.
            // onChatSessionResponse stores the new values and calls this method again.
            if (initPaymentSub != null && !initPaymentSub.hasSubscriptions()) {
                Observable<ChatSessionResponse> observable = endpointService.initChatSession(parentDeviceId);
                initPaymentSub.add(observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                this::onChatSessionResponse,
                                this::onChatSessionError)
                );
            }
        }
    }

    private static void ignoreLifecycleError(Throwable throwable) {
    }

    private static void onStompTopicError(Throwable throwable) {
    }

    /**
     * Removes an entry only after the server confirms the deletion; an empty list or a position
     * past the end does nothing. The index captured here is the one removed in the callback.
     */
    private void deleteMessage(int position) {
        if (!messageList.isEmpty()) {
            if (messageList.size() > position) {

                Timber.d("remove item " + messageList.get(position).getMessageUUID() + " " + messageList.get(position).getMessage() + " " + messageList.get(position).getCreateDate());
                endpointChatService.deleteMessage(messageList.get(position).getMessageUUID())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                stringResponse -> {
                                    messageList.remove(position);
                                    mMessageAdapter.notifyDataSetChanged();
                                }, ChatFragment::onDeleteError);
            }
        }
    }

    private static void onDeleteError(Throwable throwable) {
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Reads the whole recording file into one byte array and uploads it in a single request
     * labelled audio/mp3. Does nothing when the fragment is detached, since getFilename then
     * returns null.
     */
    private void sendVoiceMessage() {
        String filename = getFilename();
        if (filename != null) {
            File imagefile = new File(filename);
            // The length is cast to int, so the array can hold a file of at most Integer.MAX_VALUE
            // bytes.
            int size = (int) imagefile.length();
            byte[] bytes = new byte[size];
            BufferedInputStream audioFile = null;
            try {
                audioFile = new BufferedInputStream(new FileInputStream(imagefile));
                audioFile.read(bytes, 0, size);
                audioFile.close();
                String contentType = "audio/mp3";
                TypedByteArray typedByteArray = new TypedByteArray(contentType, bytes);
                // Success and error callbacks are both empty, so no row is added to the list here.
                endpointChatService.dispatchMessage(conversationID, parentDeviceId, typedByteArray)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ChatFragment::onVoiceMessageUploaded, ChatFragment::onVoiceUploadError);

            } catch (Exception e) {

            } finally {
                // Closes again here in case an exception was thrown between opening the stream and
                // the first close.
                try {
                    if (audioFile != null) {
                        audioFile.close();
                    }
                } catch (IOException e) {

                }
            }
        }
    }

    private static void onVoiceMessageUploaded(UploadVoiceMessage uploadVoiceMessage) {

    }

    private static void onVoiceUploadError(Throwable throwable) {
    }

    /**
     * Returns one fixed path in the app's external cache directory, so every recording overwrites
     * the previous one; null when the fragment is not attached. getExternalCacheDir returns null
     * when shared storage is unavailable, and requireNonNull then throws.
     */
    private String getFilename() {
        if (!isAdded()) return null;
        File outputDir = requireContext().getExternalCacheDir();
        Objects.requireNonNull(outputDir);
        String filepath = outputDir.getAbsolutePath();
        // An empty child name resolves to the cache directory itself; mkdirs creates it if it is
        // missing.
        File file = new File(filepath, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/voiceMessage.mp3";
    }

    /**
     * Recorder errors and infos are only logged with their raw MediaRecorder codes.
     */
    private final MediaRecorder.OnErrorListener errorListener = (mr, what, extra) ->
            Timber.d("Error: " + what + ", " + extra);

    private final MediaRecorder.OnInfoListener infoListener = (mr, what, extra) ->
            Timber.d("Warning: " + what + ", " + extra);

    /**
     * Handles one JSON frame from the room topic in three cases. A MessageStatusUpdate marks the
     * matching local message as delivered. A frame whose sender group is neither PARENT_APP nor
     * CONTROL_WEB is shown, plays the notification sound, schedules the alarm and is answered with
     * a DELIVERED status. Any other frame, from this app's side, is shown and answered with a SEND
     * status for its own UUID.
     */
    public void onMessage(String session) {
        Timber.d("chat message %s", session);
        messageCoursorSender = new MessageChat("", testUserNotME, false, DateTime.now().getMillis());
        // Gson replaces the placeholder built on the previous line, so this field always ends up
        // holding the frame just received.
        messageCoursorSender = new Gson().fromJson(session, MessageChat.class);
        // A frame without a sender group is treated as CHILD_APP, which routes it into the
        // incoming branch below.
        if (messageCoursorSender.getSenderPresentationGroup() == null) {
            messageCoursorSender.setSenderPresentationGroup("CHILD_APP");
        }
        if (messageCoursorSender.getType() != null && messageCoursorSender.getType().equals("MessageStatusUpdate")) {
            setMessageAsDelivered(messageCoursorSender.getMessageUUID(), getString(R.string.msg_delivered));
        } else if (messageCoursorSender != null && messageCoursorSender.getSenderPresentationGroup() != null && (!messageCoursorSender.getSenderPresentationGroup().equals("PARENT_APP") && !messageCoursorSender.getSenderPresentationGroup().equals("CONTROL_WEB"))) {
            testUserNotME.setNickname("test");
            // Frames matching the newest stored message are not added again, though the sound and
            // the status reply still follow.
            if (!checkIfMessageListContains(messageList, messageCoursorSender)) {
                messageList.add(0, messageCoursorSender);
            }
            mMessageAdapter.notifyDataSetChanged();
            binding.reyclerviewMessageList.scrollToPosition(0);
            onMessageRecieved(0);
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Plays the device's default notification sound through the SDK's application context.
            Ringtone r = RingtoneManager.getRingtone(FacebookSdk.getApplicationContext(), notification);
            r.play();
            // tell the sender that the message was delivered
            String stringJson = "{\"type\":\"MessageStatusUpdate\"," +
                    "\"messageUUID\":\"" + messageCoursorSender.getMessageUUID() + "\"," +
                    "\"createDate\":\"" + messageCoursorSender.getCreateDate() + "\"," +
                    "\"createdAt\":\"" + DateTime.now().getMillis() + "\"," +
                    "\"status\":\"" + "DELIVERED" + "\"}";
            // The status reply is published with the token to <destination
            // prefix>.room.<conversation id>.message, the same path send uses.
            mStompClient.sendWithToken(chatDestination + ".room." + conversationID + ".message", stringJson, chatToken)
                    .subscribe(ChatFragment::logMessageStomp,
                            Throwable::printStackTrace);
        } else {
            messageCoursorReciver = new MessageChat("", testUserMe, true, DateTime.now().getMillis());
            messageCoursorReciver = new Gson().fromJson(session, MessageChat.class);
            // Unlike the incoming branch, no duplicate check runs before this insert.
            if (messageCoursorReciver != null && messageCoursorReciver.getSenderPresentationGroup() != null) {
                testUserNotME.setNickname("test");
                messageList.add(0, messageCoursorReciver);
                mMessageAdapter.notifyDataSetChanged();
                binding.reyclerviewMessageList.scrollToPosition(0);
                onMessageRecieved(0);
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(FacebookSdk.getApplicationContext(), notification);
                r.play();
            }

            // messageCoursorSender was parsed from this same frame at the top of the method, so
            // this marks the echoed message itself as sent and reports SEND for its UUID.
            if (messageCoursorSender != null) {
                setMessageAsDelivered(messageCoursorSender.getMessageUUID(), getString(R.string.msg_sent));
                String stringJson = "{\"type\":\"MessageStatusUpdate\"," +
                        "\"messageUUID\":\"" + messageCoursorSender.getMessageUUID() + "\"," +
                        "\"createDate\":\"" + messageCoursorSender.getCreateDate() + "\"," +
                        "\"createdAt\":\"" + DateTime.now().getMillis() + "\"," +
                        "\"status\":\"" + "SEND" + "\"}";
                mStompClient.sendWithToken(chatDestination + ".room." + conversationID + ".message", stringJson, chatToken)
                        .subscribe(ChatFragment::logSendConfirmStomp,
                                Throwable::printStackTrace);
            }
        }
    }

    /**
     * Success callbacks of the STOMP sends; each of these helpers only logs.
     */
    private static void logSendConfirmStomp(Void voids) {
        Timber.d("stomp on send %s", voids.toString());

    }

    private static void logSendStomp(Void voids) {
        Timber.d("stomp on send %s", voids.toString());

    }

    private static void logMessageStomp(Void voids) {
        Timber.d("stomp on send %s", voids.toString());
    }

    private static void logBlockingSendAck(Void voids) {
        Timber.d("stomp on send %s", voids.toString());
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes the host activity through onBackPressed when no device type resolves. Otherwise the
     * device type's "chatIn" feature string decides which input controls appear; with no feature
     * value the text box is shown.
     */
    private void getDeviceType() {
        deviceType = Utils.getDeviceType(configuration, sharedPreferences);
        if (deviceType == null) {
            onBackPressed();
        } else {
            feature = FeaturesUtils.getFeatureValue(deviceType.getName(), "chatIn", requireContext());
            if (feature != null) {
                prepareView(feature);
            } else {
                binding.layoutChatbox.setVisibility(View.VISIBLE);
                binding.voiceRec.setBackground(null);
            }
        }
    }

    /**
     * Checks by substring, so a value containing both "audio" and "text" enables both controls;
     * the text branch then clears the background the audio branch set.
     */
    private void prepareView(String feature) {

        if (feature.contains("audio")) {
            binding.voiceRec.setVisibility(View.VISIBLE);
            binding.buttonChatboxRec.setVisibility(View.INVISIBLE);
            binding.voiceRec.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_50));
        }
        if (feature.contains("text")) {
            binding.layoutChatbox.setVisibility(View.VISIBLE);
            binding.voiceRec.setBackground(null);
        }
    }

    /**
     * Swaps the text box for the dimmed record background only when both modes are on; with audio
     * alone the layout stays as prepareView left it.
     */
    private void recordLayouts(boolean visible) {
        if (feature.contains("audio") && feature.contains("text")) {
            if (visible) {
                binding.layoutChatbox.setVisibility(View.VISIBLE);
                binding.voiceRec.setBackground(null);
            } else {
                binding.layoutChatbox.setVisibility(View.INVISIBLE);
                binding.voiceRec.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_50));
            }
        }
    }

    /**
     * Sets up the input box, the one-shot reconnect timer and the list adapter, then loads the
     * newest MAX_MESSAGES messages; onHistoryLoaded replaces messageList and rebuilds the adapter.
     */
    private void initChatLoadHistoryAndSetUI() {
        if (chatName != null && !chatName.equals("null")) {
            binding.profileNameTextView.setText(chatName);
            // Clears the per-conversation flag stored under "Notify" plus the conversation id.
            sharedPreferences.edit().putBoolean("Notify" + conversationID, false).apply();
        }

        binding.inputLayout.setCounterEnabled(true);
        // Child chats allow 1024 characters, others 25; the counter, the ems width and the
        // LengthFilter all use this same limit.
        int maxLength = isChild ? 1024 : 25;
        binding.inputLayout.setCounterMaxLength(maxLength);
        binding.edittextChatbox.setMaxEms(maxLength);
        binding.edittextChatbox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Fires on every layout pass of the input layout and recomputes hint and error state from
        // the current text.
        binding.inputLayout.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onKeyboardShown(maxLength, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        if (firsttime) {
            firsttime = false;
        } else {
            binding.connView.setVisibility(View.VISIBLE);
        }

        // One-shot timer: after 4 s, reconnectIfNotConnecting connects again if a client exists
        // that is neither connected nor connecting. Skipped while a timer is already held.
        if (!reconnectSub.hasSubscriptions()) {
            Observable<Long> timerObservable =
                    Observable.timer(4000, TimeUnit.MILLISECONDS)
                            .onBackpressureBuffer();

            reconnectSub.add(timerObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(tick -> reconnectIfNotConnecting(), ChatFragment::onLifecycleReconnectError)
            );


        }

        // Appends a random suffix from 1 to 1000 to the local user's nickname, for example
        // "AndroidUser" becomes "AndroidUser417"; the field is final, so suffixes pile up if this
        // runs again on the same instance.
        SecureRandom rn = new SecureRandom();
        int n = rn.nextInt(1000) + 1;
        testUserMe.setNickname(testUserMe.getNickname() + n);
        if (messageList == null) {
            messageList = new ArrayList<MessageChat>();
        }
        // Builds the adapter over the current list so the view has one before history arrives.
        setAdapter();
        endpointService.getHistory(conversationID, null, MAX_MESSAGES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onHistoryLoaded, throwable -> disableLoading());

        // Returning false leaves flings to RecyclerView's default handling.
        binding.reyclerviewMessageList.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });
    }

    /**
     * Same steps as onHistoryLoaded; used by the OPENED handler when the list was empty at connect
     * time.
     */
    private void onHistoryLoadedOnConnect(ChatHistoryResponse chatHistoryResponse) {
        messageList = chatHistoryResponse.getChatHistories();
        setAdapter();
        disableLoading();
    }

    /**
     * Empty text puts the hint inside the edit text, a single character clears both hints, and
     * text of exactly maxLength sets the length error once, as long as no error is already shown.
     * Other lengths change nothing.
     */
    private void onKeyboardShown(int maxLength, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        String content = binding.edittextChatbox.getText().toString();
        if (content.length() == 0) {
            binding.edittextChatbox.setHint(R.string.type_in_message_hint);
            binding.inputLayout.setHint("");
        } else if (content.length() == 1) {
            binding.edittextChatbox.setHint("");
            binding.inputLayout.setHint("");
        } else if (content.length() == maxLength && binding.edittextChatbox.getError() == null) {
            binding.edittextChatbox.setError(getString(R.string.max_text_length));
        }
    }

    public void reloadMesseges() {

    }

    /**
     * Sends the typed text as TextChatMessage JSON over the socket. Without a connected client it
     * calls reconnect instead, and the text stays in the box.
     */
    public void send(View v) {
        if (mStompClient != null && mStompClient.isConnected()) {
            FirebaseAnalytics.sendMessageStats(getContext());
            // Prints local time with a numeric zone offset such as +0100.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            DateTime dt = DateTime.now();
            String stringJson = "{\n" +
                    "    \"type\": \"TextChatMessage\",\n" +
                    "    \"createDate\": \"" + formatter.print(dt) + "\",\n" +
                    "    \"createdAt\": \"" + dt.getMillis() + "\",\n" +
                    "    \"messageUUID\": \"TextChatMessage\",\n" +
                    "    \"senderProfileName\": \"null\",\n" +
                    "    \"senderDeviceId\": \"null\",\n" +
                    "    \"recipientDeviceId\": \"" + conversationID + "\",\n" +
                    "    \"senderPresentationGroup\": \"PARENT_APP\",\n" +
                    "    \"message\": " + new Gson().toJson(binding.edittextChatbox.getText().toString()) +
                    "\n}";
            // Skips text that is empty or exactly one or two spaces; other whitespace-only text is
            // still sent.
            if (!binding.edittextChatbox.getText().toString().equals("") && !binding.edittextChatbox.getText().toString().equals(" ") && !binding.edittextChatbox.getText().toString().equals("  ")) {
                mStompClient.sendWithToken(chatDestination + ".room." + conversationID + ".message", stringJson, chatToken)
                        .doOnCompleted(this::clearInputText)
                        .subscribe(ChatFragment::logSendStomp,
                                Throwable::printStackTrace);
            }

        } else {
            reconnect();
        }
    }

    /**
     * Same payload as send plus "blocking":"true"; its button is hidden unless this is a child
     * chat.
     */
    public void sendBlocking(View v) {
        if (mStompClient != null && mStompClient.isConnected()) {
            FirebaseAnalytics.sendMessageStats(getContext());
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            DateTime dt = DateTime.now();
            String stringJson = "{\n" +
                    "    \"type\": \"TextChatMessage\",\n" +
                    "    \"createDate\": \"" + formatter.print(dt) + "\",\n" +
                    "    \"createdAt\": \"" + dt.getMillis() + "\",\n" +
                    "    \"messageUUID\": \"TextChatMessage\",\n" +
                    "    \"senderProfileName\": \"null\",\n" +
                    "    \"senderDeviceId\": \"null\",\n" +
                    "    \"recipientDeviceId\": \"" + conversationID + "\",\n" +
                    "    \"blocking\": \"" + "true" + "\",\n" +
                    "    \"senderPresentationGroup\": \"PARENT_APP\",\n" +
                    "    \"message\": " + new Gson().toJson(binding.edittextChatbox.getText().toString()) +
                    "\n}";
            if (!binding.edittextChatbox.getText().toString().equals("") && !binding.edittextChatbox.getText().toString().equals(" ") && !binding.edittextChatbox.getText().toString().equals("  ")) {
                mStompClient.sendWithToken(chatDestination + ".room." + conversationID + ".message", stringJson, chatToken)
                        .subscribe(ChatFragment::logBlockingSendAck,
                                Throwable::printStackTrace);
                // Unlike send, the box is cleared right away, before the send result is known.
                binding.edittextChatbox.setText("");
            }

        } else {
            reconnect();
        }
    }

    private void clearInputText() {
        binding.edittextChatbox.setText("");
    }

    /**
     * Runs 300 ms after startRecording. The recorder is null here if stopRecording ran first;
     * prepare or start failures are only logged, and no audio is written.
     */
    private void prepareAndStartRecorder() {
        try {
            if (recorder != null) {
                recorder.prepare();
                recorder.start();
            }
        } catch (IllegalStateException e) {
            Timber.d(e);
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    /**
     * Configures a mono AAC recorder in an MPEG-4 container at 32 kHz and 128 kbit/s, writing to
     * getFilename's fixed path; nothing happens when the fragment is detached.
     */
    private void startRecording() {
        if (getFilename() != null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(getFilename());
            recorder.setAudioEncodingBitRate(128000);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(32000);
            recorder.setOnErrorListener(errorListener);
            recorder.setOnInfoListener(infoListener);
            recRunnable = this::prepareAndStartRecorder;
            // Start is deferred 300 ms; stopRecording removes this callback if the press ends
            // sooner.
            recHandler.postDelayed(recRunnable, 300);
        }
    }

    private void stopRecording(boolean tooShortOrCancel) {
        if (recorder != null) {
            try {
                recHandler.removeCallbacks(recRunnable);
                // stop throws when the recorder never started, for example on a release within the
                // 300 ms delay; the exception is logged and finally still resets and releases the
                // recorder.
                recorder.stop();
            } catch (Exception e) {
                Timber.d(e);
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
        // The upload runs 200 ms later and only for a finished clip; a cancelled or under-a-second
        // clip is discarded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!tooShortOrCancel) {
                    sendVoiceMessage();
                }
            }
        }, 200);
    }

    private void loadProfileImage() {
        if (configuration != null) {
            // configuration stays null when no device id argument was given, so nothing is loaded
            // in that case.
            imageHelper.loadProfileImage(configuration.getDeviceId(), configuration.getProfileImageUUID(), binding.statusView);
        }
    }

    /**
     * Packs all values into the fragment's argument Bundle; the keys must match those read in
     * onCreate.
     */
    public static ChatFragment newInstance(String parentDeviceId,
                                           String configurationJson,
                                           String chatToken,
                                           String chatSource, String chatDestination, String chatName,
                                           String profileUUID, Boolean isActive, boolean isChild) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("device_id_key", parentDeviceId);
        args.putBoolean("IS_ACTIVE", isActive);
        args.putString(CONFIGURATION_JSON, configurationJson);
        args.putString(CHAT_TOKEN, chatToken);
        args.putString(CHAT_SOURCE, chatSource);
        args.putString(CHAT_DESTINATION, chatDestination);
        args.putString(CHAT_NAME, chatName);
        args.putString("imageUUID", profileUUID);
        args.putBoolean("isChild", isChild);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no device id argument the conversation id falls back to "32", and the token,
        // prefixes and configuration stay null, so connectStompSocket takes the session-request
        // path.
        if (getArguments().getString("device_id_key", "null").equals("null")) {
            this.conversationID = "32";
        } else {
            String configurationJson = getArguments().getString(CONFIGURATION_JSON);
            configuration = new Gson().fromJson(configurationJson, BasicConfigurationInfo.class);
            this.conversationID = getArguments().getString("device_id_key", "null");
            this.chatToken = getArguments().getString(CHAT_TOKEN, "null");
            this.chatSource = getArguments().getString(CHAT_SOURCE, "null");
            this.chatDestination = getArguments().getString(CHAT_DESTINATION, "null");
            this.profileUUID = getArguments().getString("imageUUID", "null");
            this.isActive = getArguments().getBoolean("IS_ACTIVE", false);
            this.isChild = getArguments().getBoolean("isChild", false);
        }

        // Starts the silent-zone chain once per fragment instance.
        checkSilentZoneInfo();

        // Read in both branches, so the title also works without a device id.
        chatName = getArguments().getString(CHAT_NAME, "null");
        reconnect = true;
        show_reconnect = true;

        firsttime = true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {
        binding = FragmentChatMainBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();

        setToolbar(binding.toolbar);
        loadProfileImage();
        // May finish the host activity when no device type resolves.
        getDeviceType();
        showLoading();
        sharedPreferences.edit().putBoolean("Notify" + conversationID, false).apply();
        sharedPreferences.edit().putBoolean("showAnimation", false).apply();
        // Checked on every global layout so the newest message stays in view while the keyboard is
        // up.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onRootLayoutChanged(rootView));
        if (chatName != null && !chatName.equals("null")) {
            binding.profileNameTextView.setText(chatName);
        }
        // The blocking-send and lock buttons are for child chats only.
        if (!isChild) {
            binding.buttonChatboxSendBlocking.setVisibility(View.GONE);
            binding.btnChatboxLock.setVisibility(View.GONE);
        }
        binding.statusText.setText(isActive ? "Online" : "Offline");
        binding.buttonChatboxSendBlocking.setOnClickListener(this::sendBlocking);
        binding.buttonChatboxSend.setOnClickListener(this::send);
        // Allows connecting; the socket itself is opened in onResume.
        connect = true;
        initChatLoadHistoryAndSetUI();
        prepareRecordView();
        return rootView;
    }

    /**
     * Subtracts the visible frame height from the root height: for example a 2000 px root with a
     * 1200 px visible frame gives 800, above 500, so the list jumps to index 0, the newest
     * message.
     */
    void onRootLayoutChanged(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // a large gap between root height and visible frame means the keyboard is open
        if (view.getRootView().getHeight() - (rect.bottom - rect.top) > 500) {
            if (binding.reyclerviewMessageList != null) {
                binding.reyclerviewMessageList.scrollToPosition(0);
            }
        }
    }

    /**
     * Links the record button to the record view, caps clips at 10 seconds (the limit is in
     * milliseconds) and routes presses under a second to onLessThanSecond, which discards them.
     */
    private void prepareRecordView() {
        binding.recordView.setTimeLimit(10000);
        binding.recordView.setLessThanSecondAllowed(false);
        binding.recordButton.setRecordView(binding.recordView);

        // onStart hides the text box and starts recording; onCancel and onLessThanSecond stop
        // without uploading; onFinish, including the time-limit case, stops and uploads.
        binding.recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                recordLayouts(false);
                startRecording();
                Timber.tag("RecordView").d("onStart");
            }

            @Override
            public void onCancel() {
                stopRecording(true);
                recordLayouts(true);
                Timber.tag("RecordView").d("onCancel");

            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                stopRecording(false);
                recordLayouts(true);
                Timber.tag("RecordView").d("onFinish");
            }

            @Override
            public void onLessThanSecond() {
                stopRecording(true);
                recordLayouts(true);
                Timber.tag("RecordView").d("onLessThanSecond");
            }
        });

        binding.recordView.setRecordPermissionHandler(new RecordPermissionHandler() {
            @Override
            public boolean isPermissionGranted() {
                // When permission is missing it is requested with code 0 and this press is
                // refused, so the user presses again after granting it.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                    return true;
                }
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return false;
            }
        });
    }

    /**
     * Cancels the reconnect timer and any pending session request so their callbacks do not run
     * after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (reconnectSub.hasSubscriptions() && !reconnectSub.isUnsubscribed()) {
            reconnectSub.clear();
        }
        if (initPaymentSub.hasSubscriptions() && !initPaymentSub.isUnsubscribed()) {
            initPaymentSub.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Stops the ERROR handler from starting new repeating reconnect timers.
        reconnect = false;
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Marks the screen as running and opens the socket unless a client is already connected or
        // connecting.
        super.onResume();
        connect = true;
        sharedPreferences.edit().putBoolean("running", true).apply();
        if (mStompClient != null) {
            if (!mStompClient.isConnected() && !mStompClient.isConnecting()) {
                connectStompSocket();
            }
        } else {
            connectStompSocket();
        }
    }

    /**
     * Only a connected client is disconnected here; a client still connecting is dropped by the
     * OPENED handler, because connect is false by then.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mStompClient != null && mStompClient.isConnected()) {
            mStompClient.disconnect();
        }

        if (chatName != null && !chatName.equals("null")) {
            sharedPreferences.edit().putBoolean("Notify" + conversationID, false).apply();
            sharedPreferences.edit().putBoolean("showAnimation", false).apply();
        }
        connect = false;
        // czy aplikacja działa czy nie
        sharedPreferences.edit().putBoolean("running", false).apply();
    }

    @Override
    public void onBackPressed() {
        // Finishes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Brings index 0, the newest message, into view when the list already has entries.
        if (!messageList.isEmpty()) {
            if (binding.reyclerviewMessageList != null) {
                binding.reyclerviewMessageList.scrollToPosition(0);
            }
        }
    }

    /**
     * Forces a fresh session: marking the token as "null" makes connectStompSocket request a new
     * token and prefixes before connecting.
     */
    private void reconnect() {
        chatToken = "null";
        connectStompSocket();
    }

    /**
     * Tick of the one-shot timer; does nothing when no client was ever created.
     */
    private void reconnectIfNotConnecting() {
        if (mStompClient != null && !mStompClient.isConnected() && !mStompClient.isConnecting()) {
            connectStompSocket();
        }
    }


    /**
     * Builds a new layout manager and adapter over the current messageList on each call, so it
     * must run after messageList is replaced. Reverse layout with stack-from-end draws index 0 at
     * the bottom. A new swipe-to-delete helper is attached each time, and any exception is only
     * logged.
     */
    private void setAdapter() {
        Timber.d("setAdapter");
        try {
            Context context = getContext();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            ((LinearLayoutManager) layoutManager).setReverseLayout(true);
            ((LinearLayoutManager) layoutManager).setStackFromEnd(true);

            Bitmap contactPicture = null;
            if (binding.statusView.getDrawable() != null) {
                // The cast expects the profile image view to hold a BitmapDrawable; another
                // drawable type throws and is caught below.
                contactPicture = ((BitmapDrawable) binding.statusView.getDrawable()).getBitmap();
            }
            mMessageAdapter = new MessageListAdapter(endpointChatService, getActivity(), messageList, contactPicture, chatName);
            binding.reyclerviewMessageList.setLayoutManager(layoutManager);
            binding.reyclerviewMessageList.setAdapter(mMessageAdapter);
            binding.reyclerviewMessageList.scrollToPosition(0);
            SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(mMessageAdapter);
            itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
            itemTouchHelper.attachToRecyclerView(binding.reyclerviewMessageList);
            layoutManagerSet = true;
        } catch (Exception e) {
            Timber.e(e, "error chat set adapter");
        }
    }

    /**
     * Schedules a repeating wake-up alarm: the first broadcast to AllowNotifiactionReceiver fires
     * 2 s from now, then one every 60 s. Request code 0 with the same intent yields the same
     * PendingIntent, so each call replaces the earlier alarm rather than adding one.
     */
    private void notifyAboutNewMessage(NotificationManager notificationManager, MessageChat messageCoursor2, Context context) {
        AlarmManager alarmMgr0 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AllowNotifiactionReceiver.class);
        alarmIntent.putExtra("test", "test");
        PendingIntent alarmPendings = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        if (alarmMgr0 != null) {
            alarmMgr0.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (2 * 1000), (60 * 1000), alarmPendings);
        }
    }

    /**
     * Needs an attached context; schedules the alarm, then redraws and scrolls to the newest
     * entry.
     */
    private void onMessageRecieved(int position) {
        if (getContext() != null) {
            notifyAboutNewMessage((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE), messageCoursorSender, getContext());
            mMessageAdapter.notifyDataSetChanged();
            binding.reyclerviewMessageList.scrollToPosition(0);
        }
    }

    /**
     * Sets the status text on every entry whose UUID matches, skipping null entries and null
     * UUIDs; no match leaves the list unchanged.
     */
    private void setMessageAsDelivered(String messageUUID, String statusMessage) {
        for (MessageChat messageChat : messageList) {
            if (messageChat != null && messageChat.getMessageUUID() != null && messageChat.getMessageUUID().equals(messageUUID)) {
                messageChat.setSeen(statusMessage);
                mMessageAdapter.notifyDataSetChanged();
                binding.reyclerviewMessageList.scrollToPosition(0);
            }
        }
    }

    /**
     * Empty public constructor needed for the framework to recreate the fragment; arguments come
     * through newInstance.
     */
    public ChatFragment() {

    }

    /**
     * Requests up to 20 locations at offset 0 for today, from 00:00:00 to 23:59:59 local time,
     * with the zone offset in the timestamps.
     */
    private void validateLastLocation(SilentZoneInfo silentZoneInfo) {
        DateTime now = DateTime.now();
        DateTime dateStart = now.withTime(0, 0, 0, 0);
        DateTime dateEnd = now.withTime(23, 59, 59, 0);

        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

        Observable<LastLocationsResponse> getHistoryObservable = endpointService.takeLastLocations(conversationID, formatter.print(dateStart), formatter.print(dateEnd), 20, 0);
        getHistoryObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(lastLocationsResponse -> fetchZonesForLocation(silentZoneInfo, lastLocationsResponse), ChatFragment::onLocationError);
    }

    private static void onLocationError(Throwable throwable) {

    }

    private static void onHistoryLoadError(Throwable throwable) {
    }

    private static void onHistorySetupError(Throwable throwable) {
    }

    private static void onLifecycleReconnectError(Throwable throwable) {
    }

    private static void ignoreReconnectError(Throwable throwable) {
    }

    /**
     * The zone list is fetched only after the locations arrive, so checkGeofence receives both
     * results together.
     */
    private void fetchZonesForLocation(SilentZoneInfo silentZoneInfo, LastLocationsResponse lastLocationsResponse) {
        endpointService.getZones(conversationID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (zones) -> checkGeofence(silentZoneInfo, lastLocationsResponse, zones),
                        Throwable::printStackTrace);
    }

    /**
     * Shows the warning when the first entry of the location list lies within a silent zone's
     * radius plus 50 m; zones are matched to active silent zones by name. With a radius of 100 m,
     * a distance of 140 m is under 150 and shows it, while 160 m does not. This method never hides
     * the warning.
     */
    private void checkGeofence(SilentZoneInfo silentZoneInfo, LastLocationsResponse lastLocationsResponse, GetZonesResponse zones) {

        if (zones != null && zones.getLocationList() != null && zones.getLocationList().iterator() != null) {
            for (Location location : zones.getLocationList()) {
                for (int j = 0; j < silentZoneInfo.getSilentZonesActive().size(); j++) {
                    if (location.getName().equals(silentZoneInfo.getSilentZonesActive().get(j))) {
                        if (lastLocationsResponse.getList() != null) {
                            float[] results = new float[1];
                            android.location.Location.distanceBetween(location.getGeofence().getLatitude(),
                                    location.getGeofence().getLongitude(),
                                    lastLocationsResponse.getList().get(0).getLatitude(),
                                    lastLocationsResponse.getList().get(0).getLongitude(),
                                    results);
                            if (results[0] < (location.getGeofence().getRadius() + 50)) {//a distance in meters
                                binding.silentZoneWarning.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears initPaymentSub before calling connectStompSocket, so that method can start another
     * request if the returned values are still unusable.
     */
    private void onChatSessionResponse(ChatSessionResponse session) {
        chatToken = session.getToken();
        chatSource = session.getSourcePrefix();
        chatDestination = session.getDestinationPrefix();
        initPaymentSub.clear();
        connectStompSocket();
    }

    /**
     * Leaves the token marked as missing so the next connect attempt asks for a session again; no
     * retry is scheduled here.
     */
    private void onChatSessionError(Throwable throwable) {
        chatToken = "null";
        initPaymentSub.clear();

    }

    /**
     * Replaces messageList with the server's history and rebuilds the adapter around the new list.
     */
    private void onHistoryLoaded(ChatHistoryResponse chatHistoryResponse) {
        messageList = chatHistoryResponse.getChatHistories();
        setAdapter();
        disableLoading();
    }

    /**
     * Tick of the repeating ERROR timer: every 4 s it forces a new session and connect until
     * OPENED clears the timer.
     */
    private void onLifecycleReconnect(Long x) {
        reconnect();
    }

    private void handleConnectionLifecycle(LifecycleEvent lifecycleEvent) {
        switch (lifecycleEvent.getType()) {
            case OPENED:
                // Socket opened after onPause; drop it at once.
                if (mStompClient != null && !connect) {
                    mStompClient.disconnect();
                }
                FirebaseAnalytics.sendConnectToChat(getContext());
                binding.connView.setVisibility(View.GONE);
                binding.errorView.setVisibility(View.GONE);

                show_reconnect = true;

                // Reloads history when the list is still empty, for example after the first
                // history request failed.
                if (messageList == null || messageList.isEmpty()) {
                    endpointService.getHistory(conversationID, null, MAX_MESSAGES)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(this::onHistoryLoadedOnConnect, ChatFragment::onHistorySetupError);
                }

                if (reconnectSub.hasSubscriptions()) {
                    reconnectSub.clear();
                }
                break;

            case ERROR:
                Exception exception = lifecycleEvent.getException();
                // This one exception text is kept off the error banner, but it still reaches the
                // reconnect logic below.
                if (!exception.toString().equals("java.lang.NullPointerException: ssl == null")) {
                    binding.errorView.setVisibility(View.VISIBLE);
                    Timber.e(exception, "stomp could not connect to chat1");
                }
                // Only the first ERROR since the last OPENED starts the interval; later errors
                // skip this because show_reconnect is now false.
                if (show_reconnect) {
                    show_reconnect = !show_reconnect;
                    // Clearing first also drops the one-shot timer started in
                    // initChatLoadHistoryAndSetUI.
                    reconnectSub.clear();
                    if (reconnect && !reconnectSub.hasSubscriptions()) {
                        Observable<Long> timerObservable =
                                Observable.interval(4000, TimeUnit.MILLISECONDS);
                        reconnectSub.add(timerObservable
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(this::onLifecycleReconnect, ChatFragment::ignoreReconnectError)
                        );
                    }
                }
                break;
            case CLOSED:
                Timber.d("stomp: connection closed");
                break;
        }
    }

    /**
     * Runs on the main thread; onMessage parses the payload, then the list is redrawn and scrolled
     * to the newest entry.
     */
    private void handleStompMessages(StompMessage stompMessage) {
        Timber.d("Stomp message global %s", stompMessage.getPayload());
        onMessage(stompMessage.getPayload());
        mMessageAdapter.notifyDataSetChanged();
        binding.reyclerviewMessageList.scrollToPosition(0);
    }
}
