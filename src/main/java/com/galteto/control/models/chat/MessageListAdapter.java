/*
 * Renders a chat conversation in a RecyclerView: it picks a layout per message from the sender
 * group, then binds text, timestamp, delivery status, sender avatar, and photo or voice content
 * into each row. Photos come from a local copy in the app data directory or are fetched through
 * EndpointChatService, and can be viewed, cropped with UCrop, or saved to a user-chosen directory
 * with a notification. Voice messages are downloaded to one shared cache file and played through a
 * single static MediaPlayer; lastPlayed holds the row that last used it. Deleting a row and
 * refreshing the list are not done here but posted as EventBus events for whoever subscribes.
 */
package com.galteto.control.models.chat;

import app.text.TextHelpers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.ChatActivity;
import com.galteto.control.models.RefreshChatMessage;
import com.galteto.control.models.RemovedChatMessage;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.utils.OnDirectorySelected;
import com.galteto.control.utils.PictureFileManager;
import com.facebook.FacebookSdk;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Row state comes only from mMessageList, which the adapter reads but never changes; removal and
 * refresh happen elsewhere in answer to the events it posts.
 */
public class MessageListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MessageListAdapter";
    /**
     * Preference key in the "chat" preferences; once true, deleteItem skips the confirmation
     * dialog and removes at once.
     */
    private static final String DONT_SHOW_CHAT = "dont_show_again_chat";
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    /**
     * Static, so every adapter instance and every row shares one player; it is created once by the
     * first constructor and reused, with reset() clearing it between clips.
     */
    private static MediaPlayer mPlayer;
    private final Context mContext;
    private final List<MessageChat> mMessageList;
    /**
     * Avatar bitmap for the other side of the chat; may be null, in which case bind falls back to
     * a drawable chosen by sender group.
     */
    private final Bitmap bitmap;
    private final String nickname;
    private final EndpointChatService endpointService;
    private final Activity activity;
    /**
     * Position of the row whose voice clip last used the shared player; -1 matches no row, so the
     * first play button press always stops and resets the player before preparing.
     */
    private int lastPlayed = -1;
    /**
     * Stays null when the constructor gets a null context, and deleteItem then does nothing.
     */
    private SharedPreferences sharedPreferences;

    public MessageListAdapter(EndpointChatService endpointService, Activity context, List<MessageChat> messageList, Bitmap bitmap, String nickname) {
        this.activity = context;
        mContext = context;
        mMessageList = messageList;
        this.bitmap = bitmap;
        this.nickname = nickname;
        this.endpointService = endpointService;
        // Only the first adapter creates the player; the partial wake lock keeps the CPU running
        // during playback with the screen off.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setWakeMode(FacebookSdk.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        }
        if (context != null)
            sharedPreferences = context.getSharedPreferences("chat", Context.MODE_PRIVATE);
    }

    /**
     * Negative-button handler of the delete dialog: posts a refresh and dismisses, and the
     * dismissal also fires refreshChat, so cancelling posts two refresh events.
     */
    public static void refreshAndDismiss(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new RefreshChatMessage());
        dialog.dismiss();
    }

    /**
     * timestamp must be epoch milliseconds as decimal text, or Long.parseLong throws
     * NumberFormatException; for "hh:mm:ss" the hour is on a 12-hour clock, so 15:04:09 shows as
     * "03:04:09".
     */
    public static String convertDate(String timestamp, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(timestamp)).toString();
    }

    /**
     * Dismiss listener of the delete dialog; it runs on every dismissal, including after OK.
     */
    public static void refreshChat(DialogInterface dialog) {
        EventBus.getDefault().post(new RefreshChatMessage());
    }

    /**
     * These static accessors read and write the adapter's private state for the holder classes;
     * they add no logic of their own.
     */
    public static Activity getActivity(MessageListAdapter messageListAdapter) {
        return messageListAdapter.activity;
    }

    public static Bitmap getBitmap(MessageListAdapter messageListAdapter) {
        return messageListAdapter.bitmap;
    }

    public static EndpointChatService getEndpointService(MessageListAdapter messageListAdapter) {
        return messageListAdapter.endpointService;
    }

    public static int getLastPlayed(MessageListAdapter messageListAdapter) {
        return messageListAdapter.lastPlayed;
    }

    public static Context getContext(MessageListAdapter messageListAdapter) {
        return messageListAdapter.mContext;
    }

    public static String getNickname(MessageListAdapter messageListAdapter) {
        return messageListAdapter.nickname;
    }

    public static SharedPreferences getSharedPreferences(MessageListAdapter messageListAdapter) {
        return messageListAdapter.sharedPreferences;
    }

    public static void setLastPlayed(MessageListAdapter messageListAdapter, int i2) {
        messageListAdapter.lastPlayed = i2;
    }

    /**
     * Entry point the holders use to start the directory chooser and save-with-notification flow.
     */
    public static void saveBitmapWithNotification(MessageListAdapter messageListAdapter, Bitmap bitmap) {
        messageListAdapter.saveWithNotification(bitmap);
    }

    /**
     * Returns the shared static player, which the constructor has already created.
     */
    public static MediaPlayer getMediaPlayer() {
        return mPlayer;
    }

    /**
     * Requires mContext to be a ChatActivity, or the cast throws ClassCastException; nothing is
     * written until the user picks a directory and the callback runs.
     */
    private void saveWithNotification(final Bitmap bitmap) {
        ((ChatActivity) mContext).selectDirectory(new OnDirectorySelected() {
            @Override
            public void onClick(Uri uri) {
                // The file name comes from the current time in DateTime's ISO text, so each save
                // gets a new name; the returned URI is used both to open the image and to label
                // the notification.
                PictureFileManager pictureFileManager = new PictureFileManager(getSharedPreferences(MessageListAdapter.this), new Gson(), getContext(MessageListAdapter.this));
                final Uri uri1 = pictureFileManager.saveBitmapChatDownload(DateTime.now().toString(), bitmap, uri, FacebookSdk.getApplicationContext());
                String notificationServiceName = Context.NOTIFICATION_SERVICE;
                NotificationManager mNotificationManager =
                        (NotificationManager) getActivity(MessageListAdapter.this).getSystemService(notificationServiceName);
                // Creates the high-importance "chat" channel only when it is missing, so repeat
                // saves reuse it unchanged.
                if (mNotificationManager.getNotificationChannel("chat") == null) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel notificationChannel = new NotificationChannel("chat", "Chat", importance);
                    notificationChannel.setLightColor(Color.GREEN);
                    notificationChannel.enableVibration(true);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                }
                // The notification opens the saved image in a viewer as image/jpg, and the
                // read-URI grant lets that app read the file.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(uri1.getPath());
                intent.setDataAndType(uri1, "image/jpg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                PendingIntent pending = PendingIntent.getActivity(getActivity(MessageListAdapter.this), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getContext(MessageListAdapter.this), "chat")
                                .setContentTitle(getActivity(MessageListAdapter.this).getString(R.string.download_cmplt))
                                .setContentText(file.getName())
                                .setSmallIcon(R.drawable.brand_logo_flat)
                                .setSound(defaultSoundUri)
                                .setChannelId("chat")
                                .setAutoCancel(true)
                                .setColor(getContext(MessageListAdapter.this).getResources().getColor(R.color.accent))
                                .setContentIntent(pending);

                // A fixed notification id, so a newer download notification replaces the previous
                // one rather than stacking.
                mNotificationManager.notify(4094, mBuilder.build());
            }
        });
    }

    /**
     * Shows a dialog with a "don't ask again" checkbox before deleting the message at position;
     * the inflated layout must contain a CheckBox with id checkbox.
     */
    private void showConfirmDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Dialog_Alert);
        View view = LayoutInflater.from(mContext).inflate(R.layout.checbox, null);
        final CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
        builder.setView(view);
        // The flag is stored only when the box is ticked on OK; the removal event goes out either
        // way.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (cb.isChecked()) {
                TextHelpers.putBooleanPreference(DONT_SHOW_CHAT, sharedPreferences, true);
            }
            EventBus.getDefault().post(new RemovedChatMessage(position));
        });
        // Fires after any dismissal, including OK, so a refresh follows every removal confirmed
        // here.
        builder.setOnDismissListener(MessageListAdapter::refreshChat);
        builder.setNegativeButton(android.R.string.cancel, MessageListAdapter::refreshAndDismiss);
        builder.show();
    }

    /**
     * Does nothing when no preferences exist; otherwise it asks first unless the user has turned
     * the dialog off.
     */
    public void deleteItem(int position) {
        Timber.d("remove item %s", position);
        if (sharedPreferences != null) {
            if (!sharedPreferences.getBoolean(DONT_SHOW_CHAT, false)) {
                showConfirmDialog(position);
            } else {
                EventBus.getDefault().post(new RemovedChatMessage(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {
        // Only PARENT_APP and CONTROL_WEB count as sent; a null message, a null group or any other
        // group gives the received layout.
        if (mMessageList != null && mMessageList.get(position) != null && mMessageList.get(position).getSenderPresentationGroup() != null && (mMessageList.get(position).getSenderPresentationGroup().equals("PARENT_APP") || mMessageList.get(position).getSenderPresentationGroup().equals("CONTROL_WEB"))) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MessageChat message = mMessageList.get(position);
        TextView itemTextView = holder.itemView.findViewById(R.id.message_delivered);
        // Both view types bind through ReceivedMessageHolder, since onCreateViewHolder builds that
        // holder for both layouts; the delivered label is hidden for both.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT: {
                Timber.d("message snd %s", new Gson().toJson(message));
                itemTextView.setVisibility(View.GONE);
                ReceivedMessageHolder receivedHold = (ReceivedMessageHolder) holder;
                receivedHold.bind(message, position);
                break;
            }
            case VIEW_TYPE_MESSAGE_RECEIVED: {
                itemTextView.setVisibility(View.GONE);
                Timber.d("message rcv %s", new Gson().toJson(message));
                ((ReceivedMessageHolder) holder).bind(message, position);
                break;
            }
        }
        // Shows the date header only when the next message falls on a different day of the month;
        // the last row and rows with a missing date are left with whatever header visibility the
        // view already had.
        if (position < mMessageList.size() - 1) {
            MessageChat nextMessage = mMessageList.get(position + 1);
            if (message.getCreateDate() != null && nextMessage.getCreateDate() != null) {
                try {
                    DateTime messageDateTime = new DateTime(message.getCreateDate());
                    int messageDay = messageDateTime.toLocalDateTime().getDayOfMonth();
                    DateTime nextMessageDateTime = new DateTime(nextMessage.getCreateDate());
                    int nextMessageDay = nextMessageDateTime.toLocalDateTime().getDayOfMonth();
                    // Days are read after converting to local time, so two messages an hour apart
                    // but across midnight give, for example, 14 and 15, and the header shows.
                    if (messageDay != nextMessageDay) {
                        holder.itemView.findViewById(R.id.text_message_time).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.findViewById(R.id.text_message_time).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // If either date cannot be parsed, the header stays visible so the row is
                    // never left without a date.
                    Timber.e(e, "message parse error show date");
                    holder.itemView.findViewById(R.id.text_message_time).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Picks the layout per view type, inflated via BundleBuilder.inflate, and wraps both in
     * ReceivedMessageHolder, which looks up the superset of views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = BundleBuilder.inflate(viewGroup, R.layout.item_message_chat_send, viewGroup, false);
            return new ReceivedMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = BundleBuilder.inflate(viewGroup, R.layout.item_message_chat_recive, viewGroup, false);
            return new ReceivedMessageHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    /**
     * Holder for a simpler sent-message row with text, avatar, status icons and time; all views
     * are looked up once in the constructor.
     */
    public class SentMessageHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView timeText;
        private final ImageView profileImage;
        private final TextView deliveredMessage;
        private final TextView timeMessage;
        private final ImageView seen;
        private final ImageView sent;

        public SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            profileImage = itemView.findViewById(R.id.profile_image);
            deliveredMessage = itemView.findViewById(R.id.message_delivered);
            timeMessage = itemView.findViewById(R.id.time_message_body);
            seen = itemView.findViewById(R.id.seen);
            sent = itemView.findViewById(R.id.sent);
        }

        /**
         * The avatar here is always the adapter bitmap, whatever the sender group.
         */
        public void bind(MessageChat message) {
            messageText.setText(message.getMessage());
            profileImage.setImageBitmap(MessageListAdapter.this.bitmap);
            // A non-empty seen text wins over status; otherwise SENT or DELIVERED picks the label,
            // and both status icons are made visible in either case.
            if (message.seen != null && !message.seen.equals("")) {
                deliveredMessage.setText(message.seen);
            } else {
                if (message.status != null && message.status.equals("SENT")) {
                    deliveredMessage.setText(mContext.getString(R.string.msg_sent));
                    sent.setVisibility(View.VISIBLE);
                } else if (message.status != null && message.status.equals("DELIVERED")) {
                    deliveredMessage.setText(mContext.getString(R.string.msg_delivered));
                }
                seen.setVisibility(View.VISIBLE);
                sent.setVisibility(View.VISIBLE);
            }
            if (message.getCreateDate() != null) {
                try {
                    // This pattern needs a numeric zone offset such as +0000; text that does not
                    // match throws, is logged, and leaves both time views unchanged.
                    Date sdd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(message.getCreateDate());
                    DateTime sent = new DateTime(sdd.getTime());
                    String dd = "";
                    String mm = "";
                    String yy = "";
                    // For today the date view shows only the localized today string, with month
                    // and day left empty; other days get a zero-padded year-month-day, e.g. month
                    // 3 and day 7 give "03" and "07".
                    if (DateUtils.isToday(sent.getMillis())) {
                        yy = mContext.getString(R.string.today);

                    } else {
                        yy = String.valueOf(sent.getYear());
                        if (sent.getMonthOfYear() < 10) {
                            mm = "0" + sent.getMonthOfYear();
                        } else {
                            mm = String.valueOf(sent.getMonthOfYear());
                        }
                        if (sent.getDayOfMonth() < 10) {
                            dd = "0" + sent.getDayOfMonth();
                        } else {
                            dd = String.valueOf(sent.getDayOfMonth());
                        }
                    }
                    String hh = "";
                    // Hour and minute are zero-padded to two digits, so 7 and 5 give "07:05".
                    if (sent.toLocalDateTime().getHourOfDay() < 10) {
                        hh = "0" + sent.toLocalDateTime().getHourOfDay();
                    } else {
                        hh = String.valueOf(sent.toLocalDateTime().getHourOfDay());
                    }
                    String min = "";
                    if (sent.getMinuteOfHour() < 10) {
                        min = "0" + sent.getMinuteOfHour();
                    } else {
                        min = String.valueOf(sent.getMinuteOfHour());
                    }
                    // Only the date line differs between the two cases; the time line is always
                    // hh:mm.
                    if (!DateUtils.isToday(sent.getMillis())) {
                        timeText.setText(yy + "-" + mm + "-" + dd);
                        timeMessage.setText(hh + ":" + min);
                    } else {
                        timeText.setText(yy + mm + dd);
                        timeMessage.setText(hh + ":" + min);
                    }
                } catch (Exception e) {
                    Timber.d(e);
                }
            } else {
                // Format the stored timestamp into a readable String using method.
                timeMessage.setText(convertDate(String.valueOf(message.getCreatedAt()), "hh:mm:ss"));
            }
        }
    }

    /**
     * Holds every view a row may need: text card, photo card and voice player card. bind shows one
     * of them and hides the rest, so a recycled holder never keeps the last message's content.
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView timeText;
        private final TextView nameText;
        private final ImageView profileImage;
        private final ImageView foto;
        private final MaterialCardView materialFotoCardView;
        private final MaterialCardView textMessageCardView;
        private final MaterialCardView mediaPlayerView;
        private final TextView deliveredMessage;
        private final ImageView seen;
        private final ImageView sent;
        private final LinearLayout ll;
        private final ImageButton playButton;
        private final TextView counter;
        private final TextView timeMessage;
        private final TextView timeMessageFoto;
        private final TextView timeMessageMedia;
        /**
         * Per-row pause flag; true only after this row paused the shared player, and reset on each
         * bind, on completion, and when another row takes over the player.
         */
        Boolean paused;


        public ReceivedMessageHolder(View itemView) {
            super(itemView);
            materialFotoCardView = itemView.findViewById(R.id.fotoCardView);
            textMessageCardView = itemView.findViewById(R.id.textMessageCardView);
            messageText = itemView.findViewById(R.id.text_message_body);
            timeText = itemView.findViewById(R.id.text_message_time);
            nameText = itemView.findViewById(R.id.text_message_name);
            profileImage = itemView.findViewById(R.id.image_message_profile);
            foto = itemView.findViewById(R.id.foto);
            playButton = itemView.findViewById(R.id.play_button);
            mediaPlayerView = itemView.findViewById(R.id.media_player);
            counter = itemView.findViewById(R.id.time_counter);
            timeMessage = itemView.findViewById(R.id.time_message_body);
            timeMessageFoto = itemView.findViewById(R.id.time_message_body_foto);
            timeMessageMedia = itemView.findViewById(R.id.time_message_body_media);
            ll = itemView.findViewById(R.id.textMessageLayout);
            deliveredMessage = itemView.findViewById(R.id.message_delivered);
            sent = itemView.findViewById(R.id.sent);
            seen = itemView.findViewById(R.id.seen);
        }

        /**
         * Copies in to file in 4096-byte chunks until read returns a count of 0 or less; a failure
         * while copying is swallowed and leaves whatever bytes were already written, and both
         * streams are closed afterwards.
         */
        private void copyInputStreamToFile(InputStream in, File file) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int len;
                // InputStream.read returns -1 at end of stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (Exception e) {
            } finally {
                // Close the output and input streams even if there's an exception.
                try {
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        /**
         * Runs on every (re)bind: resets the play control, then sets status, text, time, the
         * content card for the mime type, and the avatar, in that order.
         */
        public void bind(final MessageChat message, final int position) {
            playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pause_circle_outline_black_24dp));
            // Only the last call has any effect, so every bind starts with the play icon.
            playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle_outline_black_24dp));
            paused = false;
            // The toggle is posted to the button's queue, so it runs after the click has been
            // fully handled; position and message are those of this bind.
            playButton.setOnClickListener(view -> {
                view.post(() -> togglePlayback(position, message));
            });
            if (message.seen != null && !message.seen.equals("")) {
                deliveredMessage.setText(message.seen);
            } else {
                if (message.status != null && message.status.equals("SENT")) {
                    deliveredMessage.setText(mContext.getString(R.string.msg_sent));
                    sent.setVisibility(View.VISIBLE);
                } else if (message.status != null && message.status.equals("DELIVERED")) {
                    deliveredMessage.setText(mContext.getString(R.string.msg_delivered));
                }
                // As in the sent holder, both icons become visible whenever seen is empty,
                // whatever the status.
                seen.setVisibility(View.VISIBLE);
                sent.setVisibility(View.VISIBLE);
            }
            // For media messages with no text the text is cleared, so a recycled row does not show
            // the previous message's words.
            if (message.getMessage() != null) {
                messageText.setText(message.getMessage());
            } else if (message.getMimeType() != null) {
                messageText.setText("");
            }
            if (message.getCreateDate() != null) {
                try {
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
                    // DateTime parses ISO-8601 text directly; anything it rejects is logged and
                    // leaves the time views as they were.
                    DateTime sent = new DateTime(message.getCreateDate());
                    String dd = "";
                    String mm = "";
                    String yy = "";
                    // Today's messages show the localized today string as the date; older ones get
                    // zero-padded year-month-day, e.g. month 11 stays "11" and day 4 becomes "04".
                    if (DateUtils.isToday(sent.getMillis())) {
                        yy = mContext.getString(R.string.today);

                    } else {
                        yy = String.valueOf(sent.getYear());
                        if (sent.getMonthOfYear() < 10) {
                            mm = "0" + sent.getMonthOfYear();
                        } else {
                            mm = String.valueOf(sent.getMonthOfYear());
                        }
                        if (sent.getDayOfMonth() < 10) {
                            dd = "0" + sent.getDayOfMonth();
                        } else {
                            dd = String.valueOf(sent.getDayOfMonth());
                        }
                    }
                    String hh = "";
                    if (sent.toLocalDateTime().getHourOfDay() < 10) {
                        hh = "0" + sent.toLocalDateTime().getHourOfDay();
                    } else {
                        hh = String.valueOf(sent.toLocalDateTime().getHourOfDay());
                    }
                    String min = "";
                    if (sent.getMinuteOfHour() < 10) {
                        min = "0" + sent.getMinuteOfHour();
                    } else {
                        min = String.valueOf(sent.getMinuteOfHour());
                    }
                    // The same hh:mm goes to all three time views, so whichever card is visible
                    // shows the time.
                    if (!DateUtils.isToday(sent.getMillis())) {
                        timeText.setText(yy + "-" + mm + "-" + dd);
                        timeMessage.setText(hh + ":" + min);
                        timeMessageFoto.setText(hh + ":" + min);
                        timeMessageMedia.setText(hh + ":" + min);
                    } else {
                        timeText.setText(yy + mm + dd);
                        timeMessage.setText(hh + ":" + min);
                        timeMessageFoto.setText(hh + ":" + min);
                        timeMessageMedia.setText(hh + ":" + min);
                    }
                } catch (Exception e) {
                    Timber.d(e);
                }
            } else {
                // Format the stored timestamp into a readable String using method.
                timeMessage.setText(convertDate(String.valueOf(message.getCreatedAt()), "hh:mm:ss"));
            }
            // Exactly "image/jpg" means a photo; any other non-null mime type is treated as voice,
            // and a null mime type as text.
            if (message.getMimeType() != null) {
                if (message.getMimeType().equals("image/jpg")) {
                    timeMessage.setVisibility(View.VISIBLE);
                    messageText.setVisibility(View.GONE);
                    textMessageCardView.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    mediaPlayerView.setVisibility(View.GONE);
                    foto.setVisibility(View.VISIBLE);
                    materialFotoCardView.setVisibility(View.VISIBLE);
                    // Per-bind holder for this message's bitmap, keyed by UUID, shared by the
                    // click handlers so they see the bitmap once it has loaded.
                    final Map<String, Bitmap> tmpMap = new HashMap<>();
                    // Local copy path is <data dir>/<uuid>.jpg, the same path loadImage uses when
                    // saving a download.
                    String downloadFolder = mContext.getDataDir() + "/" + message.getMessageUUID() + ".jpg";
                    File downloadFile = new File(downloadFolder);
                    // Set before the image loads, so an early tap opens a dialog with an empty
                    // image; loadImage replaces this listener after a download.
                    foto.setOnClickListener(v -> showPhotoDialog(tmpMap, message, v));
                    Timber.d("try to load" + downloadFolder + "  , " + downloadFile.exists());
                    // A local copy is decoded straight away; otherwise the image is fetched on the
                    // io scheduler and loadImage runs on the main thread.
                    if (downloadFile.exists() && downloadFile.getTotalSpace() > 0) {
                        Bitmap bitmap = BitmapFactory.decodeFile(downloadFolder);
                        foto.setImageBitmap(bitmap);
                        tmpMap.put(message.getMessageUUID(), bitmap);
                        Timber.d("setting image from cache/storage");
                    } else {
                        // The error callback only turns the error into a string, so a failed fetch
                        // leaves the photo view empty and logs nothing.
                        endpointService.getChatImage(message.getMessageUUID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                                response -> loadImage(message, tmpMap, response),
                                error -> error.toString()
                        );
                    }
                } else {
                    // Voice row: the photo and text cards are hidden and the player card is shown.
                    foto.setVisibility(View.GONE);
                    materialFotoCardView.setVisibility(View.GONE);
                    messageText.setVisibility(View.GONE);
                    textMessageCardView.setVisibility(View.GONE);
                    mediaPlayerView.setVisibility(View.VISIBLE);
                }
            } else {
                // Text row: the text card and layout are shown and the photo and player cards
                // hidden.
                foto.setVisibility(View.GONE);
                materialFotoCardView.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                textMessageCardView.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                mediaPlayerView.setVisibility(View.GONE);
            }

            // Pick the profile image according to the sender of the message.
            if (message.getSenderPresentationGroup() != null) {
                // Avatar by sender group: fixed icons for CONTROL_WEB and PARENT_APP; the adapter
                // bitmap when present, else a per-group fallback, for CHILD_APP, WATCH and any
                // other group.
                switch (message.getSenderPresentationGroup()) {
                    case "CONTROL_WEB":
                        profileImage.setImageResource(R.drawable.ic_computer_black_24dp);
                        break;
                    case "CHILD_APP":
                        if (MessageListAdapter.this.bitmap != null) {
                            BitmapDrawable drawable = new BitmapDrawable(getContext(MessageListAdapter.this).getResources(), MessageListAdapter.this.bitmap);
                            profileImage.setImageDrawable(drawable);
                        } else {
                            profileImage.setImageResource(R.drawable.ic_phonelink_lock_black_24dp);
                        }
                        break;
                    case "WATCH":
                        if (MessageListAdapter.this.bitmap != null) {
                            BitmapDrawable drawable = new BitmapDrawable(getContext(MessageListAdapter.this).getResources(), MessageListAdapter.this.bitmap);
                            profileImage.setImageDrawable(drawable);
                        } else {
                            profileImage.setImageResource(R.drawable.profile_info);
                        }

                        // Only WATCH messages set the name, so a recycled holder shows whatever
                        // name it last had for other groups.
                        nameText.setText(nickname);
                        break;
                    case "PARENT_APP":
                        profileImage.setImageResource(R.drawable.ic_child_black_24dp);
                        break;
                    default:
                        if (MessageListAdapter.this.bitmap != null) {
                            BitmapDrawable drawable = new BitmapDrawable(getContext(MessageListAdapter.this).getResources(), MessageListAdapter.this.bitmap);
                            profileImage.setImageDrawable(drawable);
                        } else {
                            profileImage.setImageResource(R.drawable.ic_face_black_24dp);
                        }
                        break;
                }
            } else {
                // A null group gets the same avatar as an unknown group.
                if (MessageListAdapter.this.bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(getContext(MessageListAdapter.this).getResources(), MessageListAdapter.this.bitmap);
                    profileImage.setImageDrawable(drawable);
                } else {
                    profileImage.setImageResource(R.drawable.ic_face_black_24dp);
                }
            }
        }

        /**
         * Starts an asynchronous download of the voice clip for messageUUID; playback begins only
         * once handleAudioResponse has set the data source and prepareAsync finishes.
         */
        private void prepare(String messageUUID) {
            try {
                // One fixed file for every clip, so each download overwrites the last; a null
                // external cache dir throws here and is only logged.
                String downloadFolder = mContext.getExternalCacheDir().getAbsolutePath() + "/playback.mp3";
                File downloadFile = new File(downloadFolder);
                // togglePlayback sets this same listener again right after calling prepare.
                mPlayer.setOnCompletionListener(player -> resetPlayback(player));
                // Sets a JVM-wide property for every later HTTPS connection, not just this
                // download.
                System.setProperty("https.protocols", "TLSv1.2");
                // Downloads on the io scheduler and handles the result on the main thread, so the
                // file copy in handleAudioResponse runs on the main thread.
                endpointService.getChatVoice(messageUUID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                        response -> handleAudioResponse(downloadFile, response),
                        error -> handlePlaybackError(error)
                );
            } catch (Exception e) {
                Timber.d(e);
            }
        }

        /**
         * Long snackbar on view with its text recoloured; relies on the library's internal
         * snackbar_text id.
         */
        public void showSnackBar(View view, String message) {
            // Create snackbar
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            // Customize snackbar
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getContext(MessageListAdapter.this).getResources().getColor(R.color.icons));
            // Show snackbar
            snackbar.show();
        }

        private void dismissAlert(AlertDialog alertDialog, View v) {
            alertDialog.dismiss();
        }

        /**
         * Writes the response body to downloadFile, then points the shared player at the file and
         * starts an async prepare; failures are only logged.
         */
        private void handleAudioResponse(File downloadFile, Response response) {
            FileInputStream fis = null;
            try {
                Timber.d("aar" + response.getBody() + " " + downloadFile.getAbsolutePath());
                // copyInputStreamToFile closes the body stream itself and swallows its own errors,
                // so a failed copy still goes on to setDataSource.
                copyInputStreamToFile(response.getBody().in(), downloadFile);
                try {
                    fis = new FileInputStream(downloadFile.getAbsolutePath());
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // MediaPlayer takes its own reference to the descriptor, so closing fis in
                    // finally after this call does not affect playback.
                    mPlayer.setDataSource(fis.getFD());
                    Timber.d("aar will prepare");
                    // Returns at once; the OnPreparedListener set in togglePlayback starts
                    // playback when ready.
                    mPlayer.prepareAsync();
                } catch (Exception e) {
                    Timber.d(e);
                }
            } catch (Exception e) {
                Timber.d(e);
                Timber.d("aar error" + e.toString() + "  " + e.getLocalizedMessage());
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        Timber.d(e);
                    }
                }
            }
        }

        /**
         * Shows a snackbar on this row, then stops and resets the shared player so the next play
         * starts clean.
         */
        private void handlePlaybackError(Throwable error) {
            try {
                showSnackBar(itemView, getContext(MessageListAdapter.this).getString(R.string.message_could_not_be_played));
                mPlayer.stop();
                mPlayer.reset();
            } catch (Exception e) {
                Timber.d(e);
            }
        }

        private void dismissAndroidDialog(android.app.AlertDialog alertDialog, View v) {
            alertDialog.dismiss();
        }

        /**
         * Shows the image from tmpMap in a platform dialog and also saves that bitmap under its
         * UUID in the data directory each time the dialog opens.
         */
        private void showPhotoDialog(Map<String, Bitmap> tmpMap, MessageChat message, View v) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(MessageListAdapter.this), R.style.Dialog_Alert);
            View view = View.inflate(getContext(MessageListAdapter.this), R.layout.image_view, null);
            android.app.AlertDialog alertDialog = builder.setTitle("").setView(view).create();
            view.findViewById(R.id.buttonClose).setOnClickListener(v1 -> dismissAndroidDialog(alertDialog, v1));
            ImageView imageView = view.findViewById(R.id.image_view);
            imageView.setImageBitmap(tmpMap.get(message.getMessageUUID()));
            PictureFileManager pictureFileManager = new PictureFileManager(getSharedPreferences(MessageListAdapter.this), new Gson(), getContext(MessageListAdapter.this));
            // The bitmap may still be null if the download has not finished.
            pictureFileManager.saveBitmapChat(message.getMessageUUID(), tmpMap.get(message.getMessageUUID()), getContext(MessageListAdapter.this).getDataDir().getAbsolutePath());
            // The rotate button opens the UCrop editor, and save starts the directory chooser;
            // both close this dialog.
            view.findViewById(R.id.rotate).setOnClickListener(v1 -> cropImage(tmpMap, message, alertDialog, v1));
            view.findViewById(R.id.save_button).setOnClickListener(v1 -> saveDialogImage(tmpMap, message, alertDialog, v1));
            alertDialog.show();
        }

        /**
         * counter shows the duration in whole seconds by integer division, e.g. 12500 ms gives "12
         * s".
         */
        private void startPlayback(MediaPlayer mediaPlayer) {
            counter.setText(MessageListAdapter.getMediaPlayer().getDuration() / 1000 + " s");
            mPlayer.start();
        }

        /**
         * Runs on completion: the player returns to idle so the next press prepares again, and the
         * row shows the play icon.
         */
        private void resetPlayback(MediaPlayer mPlayer) {
            paused = false;
            mPlayer.reset();
            playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle_outline_black_24dp));
            Timber.d("aar complete");
        }

        /**
         * Writes the bitmap to the cache as a JPEG, starts the save-with-notification flow, and
         * closes the dialog without waiting for the directory choice.
         */
        private void saveImage(Map<String, Bitmap> tmpMap, MessageChat message, AlertDialog a, View v) {
            getImageUri(tmpMap.get(message.getMessageUUID()), message.getMessageUUID());
            saveBitmapWithNotification(MessageListAdapter.this, tmpMap.get(message.getMessageUUID()));
            a.dismiss();
        }

        /**
         * Writes the bitmap to the cache and opens UCrop on it at a 4:3 ratio, no larger than
         * 300x300 pixels, with the adjustment tools disabled.
         */
        private void cropImage(Map<String, Bitmap> tmpMap, MessageChat message, android.app.AlertDialog a,
                               View v) {
            final Uri sourceUri = getImageUri(tmpMap.get(message.getMessageUUID()), message.getMessageUUID());
            UCrop.Options options = new UCrop.Options();
            options.setBrightnessEnabled(false);
            options.setContrastEnabled(false);
            options.setSaturationEnabled(false);
            options.setSharpnessEnabled(false);
            // The crop output goes to <external cache>/<uuid> without an extension, unlike
            // cropAndSave.
            final Uri destinationUri = Uri.fromFile(new File(getContext(MessageListAdapter.this).getExternalCacheDir().getAbsolutePath(), "/" + message.getMessageUUID()));
            // UCrop is started for a result on the adapter's activity, so the cropped image
            // reaches that activity, not this holder.
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(4, 3)
                    .withMaxResultSize(300, 300)
                    .withOptions(options)
                    .start(getActivity(MessageListAdapter.this));
            a.dismiss();
        }

        /**
         * Same steps as saveImage, for the platform dialog used by showPhotoDialog.
         */
        private void saveDialogImage(Map<String, Bitmap> tmpMap, MessageChat message, android.app.AlertDialog a, View v) {
            getImageUri(tmpMap.get(message.getMessageUUID()), message.getMessageUUID());
            saveBitmapWithNotification(MessageListAdapter.this, tmpMap.get(message.getMessageUUID()));
            a.dismiss();
        }

        /**
         * Same crop as cropImage, but the output goes to <external cache>/<uuid>.jpg, the same
         * path getImageUri just wrote, and it closes an AppCompat dialog.
         */
        private void cropAndSave(Map<String, Bitmap> tmpMap, MessageChat message, AlertDialog a, View v) {
            final Uri sourceUri = getImageUri(tmpMap.get(message.getMessageUUID()), message.getMessageUUID());
            UCrop.Options options = new UCrop.Options();
            options.setBrightnessEnabled(false);
            options.setContrastEnabled(false);
            options.setSaturationEnabled(false);
            options.setSharpnessEnabled(false);
            // Source and destination are the same file here, so the cropped result replaces the
            // cached copy.
            final Uri destinationUri = Uri.fromFile(new File(getContext(MessageListAdapter.this).getExternalCacheDir().getAbsolutePath(), "/" + message.getMessageUUID() + ".jpg"));
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(4, 3)
                    .withMaxResultSize(300, 300)
                    .withOptions(options)
                    .start(getActivity(MessageListAdapter.this));
            a.dismiss();
        }

        /**
         * Dialog shown for photos downloaded during this bind; it saves the bitmap under its UUID
         * again, displays it, and offers crop or save.
         */
        private void rotateImage(PictureFileManager pictureFileManager, MessageChat message, Map<String, Bitmap> tmpMap, View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(MessageListAdapter.this), R.style.Dialog_Alert);
            View view = View.inflate(getContext(MessageListAdapter.this), R.layout.image_view, null);
            builder.setTitle("");
            builder.setView(view);
            final AlertDialog a = builder.create();
            view.findViewById(R.id.buttonClose).setOnClickListener(v1 -> dismissAlert(a, v1));
            // Saves before the dialog appears, matching showPhotoDialog.
            pictureFileManager.saveBitmapChat(message.getMessageUUID(), tmpMap.get(message.getMessageUUID()), getContext(MessageListAdapter.this).getDataDir().getAbsolutePath());
            ImageView imageView = view.findViewById(R.id.image_view);
            imageView.setImageBitmap(tmpMap.get(message.getMessageUUID()));
            // Crop and save both dismiss this dialog.
            view.findViewById(R.id.rotate).setOnClickListener(v1 -> cropAndSave(tmpMap, message, a, v1));
            view.findViewById(R.id.save_button).setOnClickListener(v1 -> saveImage(tmpMap, message, a, v1));
            a.show();
        }

        /**
         * Decodes the downloaded body, saves it to <data dir>/<uuid>.jpg, then reads the bitmap
         * back from that file into tmpMap and the photo view.
         */
        private void loadImage(MessageChat message, Map<String, Bitmap> tmpMap, Response response) {
            try {
                BufferedInputStream is = new BufferedInputStream(response.getBody().in());
                String downloadFolder = getContext(MessageListAdapter.this).getDataDir() + "/" + message.getMessageUUID() + ".jpg";
                File downloadFile = new File(downloadFolder);
                Timber.d("save    2: %s", downloadFolder);
                PictureFileManager pictureFileManager = new PictureFileManager(getSharedPreferences(MessageListAdapter.this), new Gson(), getContext(MessageListAdapter.this));
                // The body stream is read here, so this decode consumes it.
                pictureFileManager.saveBitmapChat(message.getMessageUUID(), BitmapFactory.decodeStream(is), getContext(MessageListAdapter.this).getDataDir().getAbsolutePath());
                // Decoding the saved file makes the displayed bitmap the same one the local-copy
                // path in bind would show next time.
                Bitmap bm = BitmapFactory.decodeFile(downloadFolder);
                // The stream fallback is used only when the saved file is missing or does not
                // decode.
                if (downloadFile.exists() && bm != null) {
                    tmpMap.put(message.getMessageUUID(), bm);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    tmpMap.put(message.getMessageUUID(), bitmap);
                }
                foto.setImageBitmap(tmpMap.get(message.getMessageUUID()));
                // Replaces the listener set in bind, so after a download a tap opens rotateImage,
                // not showPhotoDialog.
                foto.setOnClickListener(v -> rotateImage(pictureFileManager, message, tmpMap, v));
            } catch (IOException e) {
                Timber.e(e, "Failed to createWebSocketConnection");
            }
        }

        /**
         * Writes photo as a quality-100 JPEG to <external cache>/<uuid>.jpg and returns a file URI
         * for that path.
         */
        public Uri getImageUri(Bitmap photo, String uuid) {
            String imagePath = getContext(MessageListAdapter.this).getExternalCacheDir().getAbsolutePath() + "/" + uuid + ".jpg";
            File imageFile = new File(imagePath);
            // With a null photo nothing is written, yet the URI is still returned, pointing at
            // whatever file is already there.
            if (photo != null) {
                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    Timber.d(e);
                }
            }
            // A write failure is only logged, so callers always get a URI back.
            return Uri.fromFile(imageFile);
        }

        /**
         * Decides between pause, resume and a fresh download for this row's clip, using the shared
         * player, this holder's paused flag, and the adapter's lastPlayed.
         */
        private void togglePlayback(final int position, final MessageChat message) {
            // Pressing play on a new row stops and resets whatever another row was playing, and
            // that row's icon is not updated.
            if (position != getLastPlayed(MessageListAdapter.this)) {
                setLastPlayed(MessageListAdapter.this, position);
                paused = false;
                getMediaPlayer().stop();
                getMediaPlayer().reset();
            }
            playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pause_circle_outline_black_24dp));
            // Playing clip: pause it and show the play icon.
            if (getMediaPlayer() != null && getMediaPlayer().isPlaying()) {
                playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_play_circle_outline_black_24dp));
                getMediaPlayer().pause();
                paused = true;
            } else if (paused) {
                playButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_pause_circle_outline_black_24dp));
                if (getMediaPlayer() != null) {
                    getMediaPlayer().start();
                }
                paused = false;
            } else {
                // Idle: download and prepare the clip; the listeners set below start playback when
                // it is ready and reset it at the end.
                prepare(message.getMessageUUID());
                getMediaPlayer().setOnPreparedListener(mediaPlayer -> startPlayback(mediaPlayer));
                getMediaPlayer().setOnCompletionListener(player -> resetPlayback(player));
            }

        }
    }

}
