package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.CallActivity;
import com.galteto.control.activities.ChatActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.LauncherSettingsActivity;
import com.galteto.control.activities.SettingsActivity;
import com.galteto.control.fragments.VCallFragment;
import com.galteto.control.fragments.dialog.CustomFragmentDialog;
import com.galteto.control.fragments.dialog.SendSimDialog;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.models.AccountNotification;
import com.galteto.control.network.EndpointService;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.services.PanicReceiver;
import com.galteto.control.services.PushMessagingService;
import com.galteto.control.utils.NotificationsService;
import com.galteto.control.views.adapters.GridItemAdapterEditor;
import com.galteto.control.workers.PurchaseWorker;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import timber.log.Timber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Jobs K1-K2 (chat, video call), L1/L4/L5 (payments), M1-M2 (settings), N1-N4 (pushes, reminders, BT tags). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private static final String EMAIL = "parent@galteto.example", WATCH = "865012345678901",
            SENIOR = "5e1f0000-aaaa-4bbb-8ccc-000000000003", TAG = "C8:FD:19:00:11:22";
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    private static JsonObject account() {
        return TestBackend.get().account(EMAIL);
    }

    /** The commands (POSTs without an answer of their own) the account has received under path. */
    private static int received(String path) {
        int count = 0;
        JsonArray all = account().has("received") ? account().getAsJsonArray("received") : new JsonArray();
        for (JsonElement command : all) {
            count += command.getAsJsonObject().get("path").getAsString().equals(path) ? 1 : 0;
        }
        return count;
    }

    /** Whether a laid-out view tree shows the text. */
    // ---- K. Communication ----

    @Test // K1: the parent's line goes over STOMP into the watch's conversation on the backend; each line the watch sends shows
    public void k1Chat() throws Exception {
        Screens.home(); // the family's devices, as the home screen stores them
        Activity chat = Screens.open(new Intent(context, ChatActivity.class).putExtra("deviceId", WATCH));
        Screens.await(() -> chat.findViewById(R.id.connView).getVisibility() == View.GONE, 15_000);
        ((EditText) chat.findViewById(R.id.edittext_chatbox)).setText("Dinner at six");
        chat.findViewById(R.id.button_chatbox_send).performClick();
        Screens.await(() -> account().has("chats") && account().getAsJsonObject("chats").has(WATCH)
                && account().getAsJsonObject("chats").get(WATCH).toString().contains("Dinner at six"), 10_000);
        for (String line : new String[]{"OK", "See you"}) { // the watch answers twice; each line shows (the host's default sound rings)
            TestBackend.get().publish("/exchange/chat.room." + WATCH + ".message", "{\"type\":\"TextChatMessage\","
                    + "\"senderDeviceId\":\"" + WATCH + "\",\"senderPresentationGroup\":\"WATCH\",\"message\":\"" + line + "\"}");
            Screens.await(() -> Screens.shows(chat.findViewById(R.id.reyclerview_message_list), line), 10_000);
        }
    }

    @Test // K2: an incoming call push rings (the backend hears CALLING, the notification offers Answer); answering joins the call; hanging up reports REJECT
    public void k2VideoCall() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String push = "{\"command\":\"INCOMING_VIDEO_CALL\",\"roomId\":\"room-k2\",\"videoContact\":{\"id\":\"" + WATCH + "\",\"name\":\"Ola\"}}";
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", push).addData("action", "INCOMING_VIDEO_CALL").build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000);
        assertEquals("CALLING", callState());
        Notification ringing = onlyNotification();
        assertEquals("Answer", ringing.actions[0].title.toString());
        FragmentActivity call = (FragmentActivity) Screens.open(shadowOf(ringing.actions[0].actionIntent).getSavedIntent());
        VCallFragment screen = (VCallFragment) call.getSupportFragmentManager().findFragmentById(R.id.container);
        java.lang.reflect.Field connected = VCallFragment.class.getDeclaredField("isConnected");
        connected.setAccessible(true);
        Screens.await(() -> {
            try {
                return connected.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 10_000);
        call.findViewById(R.id.reject).performClick();
        Screens.await(() -> "REJECT".equals(callState()), 10_000);
        Screens.await(call::isFinishing, 5_000);
    }

    private static String callState() {
        JsonObject room = account().getAsJsonObject("resources").getAsJsonObject("video-call/room-k2");
        return room == null ? null : room.get("state").getAsString();
    }

    // ---- L. Payments ----

    /**
     * BuySubscriptionActivity as the unpaid senior phone's zones option opens it (the premium dialog's "buy"), with the
     * store offering one plan.
     */
    private Activity buyScreen() throws InterruptedException {
        offerPlan();
        Screens.home();
        Activity options = Screens.options(SENIOR);
        Screens.option(options, ProfileScreen.DEVICE_ZONES);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return Screens.awaitNextActivity(options, 5_000);
    }

    /** The store offers one plan, and the senior phone's licence is missing, as the seed has it, whatever ran before. */
    private void offerPlan() {
        BillingClient.newBuilder(context); // this run's store
        BillingClient.addProduct(new ProductDetails("galteto_family_12m", BillingClient.ProductType.SUBS, "Galteto Family 12 months", null,
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-12m", new ProductDetails.PricingPhases(
                        Collections.singletonList(new ProductDetails.PricingPhase("199,00 zł", 199_000_000L, "P1Y")))))));
        TestBackend.get().setLicence(SENIOR, "MISSING", "2024-05-20T00:00:00");
    }

    /** What the app logs from now on (the store stand-in shows no billing flow; its callers log each one they start). */
    private static List<String> logged() {
        List<String> messages = Collections.synchronizedList(new ArrayList<>());
        Timber.uprootAll(); // the app plants no tree of its own: only an earlier test's
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                messages.add(message);
            }
        });
        return messages;
    }

    @Test // L1: the backend's plan with the store's price is offered; "buy" starts the payment on the backend (the store takes no money)
    public void l1BuySubscription() throws Exception {
        Activity buy = buyScreen();
        assertEquals("2024-05-20", buy.getIntent().getStringExtra(BuySubscriptionActivity.EXPIRATION_DATE));
        RecyclerView offers = buy.findViewById(R.id.subscription_option_container);
        Screens.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1, 10_000);
        Screens.layout(offers);
        assertTrue(Screens.shows(offers, "199,00 zł"));
        int payments = received("payment");
        buy.findViewById(R.id.checkout_button).performClick();
        Screens.await(() -> received("payment") == payments + 1, 10_000);
        JsonArray all = account().getAsJsonArray("received");
        JsonObject query = all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("query");
        assertEquals("GP_FAMILY_12M", query.get("paymentCode").getAsString());
        assertEquals(SENIOR, query.get("deviceId").getAsString());
        Screens.await(() -> buy.getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("LAST_PAYMENT_ID" + SENIOR), 5_000);
    }

    @Test // L3: the child's request to buy a watch app (push PRODUCT_PURCHASE_REQUEST) shows the app the repository describes, then its price
    public void l3BuyRequestedApp() throws Exception {
        String push = "{\"deviceId\":\"" + WATCH + "\",\"title\":\"Ola asks for an app\",\"content\":\"Ola would like a new app\","
                + "\"productCode\":\"com.galteto.watch.chess\"}";
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", push).addData("action", "PRODUCT_PURCHASE_REQUEST").build());
        Activity request = Screens.open(shadowOf(onlyNotification().contentIntent).getSavedIntent());
        TextView description = request.findViewById(R.id.desc);
        Screens.await(() -> description.getText().length() > 0, 10_000);
        assertEquals("Chess lessons and games on the watch", description.getText().toString());
        assertEquals("Chess for kids", ((TextView) request.findViewById(R.id.profile_nam)).getText().toString());
        // then the price of the app's licence (its Play product and the backend's payment code)
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Screens.await(() -> "GP_WATCH_APP_CHESS".equals(preferences.getString("watch_app_chess_code", null)), 10_000);
    }

    /** Runs the purchase sync through WorkManager until it has done its work. */
    private void syncPurchases() throws Exception {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PurchaseWorker.class).build();
        WorkManager.getInstance(context).enqueue(work);
        UUID id = work.getId();
        Screens.await(() -> {
            try {
                return WorkManager.getInstance(context).getWorkInfoById(id).get().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 15_000);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test // L4: the purchase sync runs through WorkManager; with nothing bought in the store nothing is reported as paid
    public void l4PurchaseSyncWithNothingBought() throws Exception {
        int reported = received("payment/google-play") + received("payment/google-play/subscription");
        syncPurchases();
        assertEquals(reported, received("payment/google-play") + received("payment/google-play/subscription"));
    }

    @Test // L4: a subscription the store holds (bought by this test's own call) is reported with the signed-in account's id
    public void l4PurchaseSyncReportsSubscription() throws Exception {
        BillingClient.newBuilder(context); // this run's store
        BillingClient.addPurchase(BillingClient.ProductType.SUBS, new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.galteto.control\","
                + "\"productId\":\"galteto_family_12m\",\"purchaseToken\":\"token-l4\",\"obfuscatedAccountId\":\"tx-l4\"}", "signature"));
        int reported = received("payment/google-play/subscription");
        syncPurchases();
        Screens.await(() -> received("payment/google-play/subscription") == reported + 1, 10_000);
        JsonArray all = account().getAsJsonArray("received");
        JsonObject metaData = all.get(all.size() - 1).getAsJsonObject().getAsJsonObject("body").getAsJsonObject("metaData");
        assertEquals(account().get("uuid").getAsString(), metaData.get("user_id").getAsString());
    }

    @Test // L5: the SIM shipping dialog confirms the address the account has on file
    public void l5ConfirmSimAddress() throws Exception {
        FragmentActivity home = (FragmentActivity) Screens.open(new Intent(context, HomeActivity.class));
        AccountNotification notification = new Gson().fromJson("{\"accountNotificationAddress\":{\"name\":\"Anna Nowak\","
                + "\"adress\":\"Prosta 1\",\"postCode\":\"00-001\",\"city\":\"Warszawa\"}}", AccountNotification.class);
        SendSimDialog dialog = new SendSimDialog.Builder(context.getPackageName(), "Galteto", false).setAccountNotification(notification).build();
        dialog.show(home.getSupportFragmentManager(), SendSimDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.noThanks.performClick();
        Screens.await(() -> account().getAsJsonObject("resources").has("account/notification"), 10_000);
        JsonObject kept = account().getAsJsonObject("resources").getAsJsonObject("account/notification");
        assertEquals("TRUE", kept.get("state").getAsString());
        assertEquals("Prosta 1", kept.get("adress").getAsString());
    }

    @Test // L5: the SIM shipping address typed in (none on file) fails to reach the backend: the dialog says the form was not sent
    public void l5SimAddressNotSent() throws Exception {
        FragmentActivity home = (FragmentActivity) Screens.open(new Intent(context, HomeActivity.class));
        AccountNotification notification = new Gson().fromJson("{}", AccountNotification.class);
        SendSimDialog dialog = new SendSimDialog.Builder(context.getPackageName(), "Galteto", false).setAccountNotification(notification).build();
        dialog.show(home.getSupportFragmentManager(), SendSimDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        Field backend = CustomFragmentDialog.class.getDeclaredField("endpointService");
        backend.setAccessible(true);
        EndpointService online = (EndpointService) backend.get(dialog);
        backend.set(dialog, Screens.offline(online, "setAccountNotification"));
        dialog.nameTitle.setText("Anna Nowak");
        dialog.adressTitle.setText("Prosta 1");
        dialog.zipTitle.setText("00-001");
        dialog.cityTitle.setText("Warszawa");
        dialog.noThanks.performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != dialog.getDialog()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Nie udało się wysłać formularza"), 10_000);
    }

    // ---- M. Settings ----

    @Test // M1: choosing the watch language in the settings sends it to the account
    public void m1WatchLanguage() throws Exception {
        FragmentActivity settings = (FragmentActivity) Screens.open(new Intent(context, SettingsActivity.class));
        Screens.await(() -> settings.getSupportFragmentManager().findFragmentById(R.id.settings) != null, 10_000);
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        Preference watchLanguage = screen.findPreference(SettingsActivity.PREFS_SELECTED_LANGUAGE_WATCH);
        watchLanguage.callChangeListener("DE");
        Screens.await(() -> "de".equals(account().get("language").getAsString()), 10_000);
    }

    @Test // M2: a contact tile added in the launcher editor is saved to the senior phone's desktop
    public void m2LauncherEditor() throws Exception {
        LauncherSettingsActivity editor = (LauncherSettingsActivity) Screens.open(new Intent(context, LauncherSettingsActivity.class)
                .putExtra("deviceId", SENIOR));
        RecyclerView grid = editor.findViewById(R.id.grid_recyclerview);
        Screens.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3, 10_000);
        editor.onItemClicked(2); // the "+" tile
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.contact));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_contact_name)).setText("Grandson");
        ((EditText) dialog.findViewById(R.id.add_contact_phone)).setText("+48500100900");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // M2: the first tile dragged onto the third, as the touch helper reports it: SOS, PHONE, CONTACT shows as PHONE, CONTACT, SOS
        ((GridItemAdapterEditor) grid.getAdapter()).onItemMove(0, 2);
        editor.findViewById(R.id.finish).performClick();
        Screens.await(editor::isFinishing, 10_000);
        String desktop = TestBackend.get().device(SENIOR).getAsJsonObject("elements").get("configurationDesktopItemElement").toString();
        assertTrue(desktop, desktop.contains("\"SOS\"") && desktop.contains("\"PHONE\"") && desktop.contains("\"CONTACT\"")
                && desktop.contains("Grandson") && desktop.contains("+48500100900"));
        List<String> saved = new ArrayList<>(); // saved in the order shown
        for (JsonElement item : TestBackend.get().device(SENIOR).getAsJsonObject("elements")
                .getAsJsonObject("configurationDesktopItemElement").getAsJsonArray("desktopItems")) {
            saved.add(item.getAsJsonObject().get("type").getAsString());
        }
        assertEquals(List.of("PHONE", "CONTACT", "SOS"), saved);
    }

    // ---- N. Background ----

    private Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test // N1: a licence-expiry push is shown; tapping it opens the watch's profile
    public void n1PushShown() {
        String push = "{\"command\":\"LICENSE_EXPIRE\",\"licenseDeviceId\":\"" + WATCH + "\",\"title\":\"Licence\","
                + "\"content\":\"The licence of Ola ends in 3 days\",\"presentationGroup\":\"WATCH\"}";
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", push).addData("action", "LICENSE_EXPIRE").build());
        Notification shown = onlyNotification();
        assertEquals("The licence of Ola ends in 3 days", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("openProfile", target.getAction());
        assertEquals(WATCH, target.getStringExtra("deviceId"));
    }

    @Test // N1: once the app has listed the family and gone to the background, a chat line from a family device is shown; one from another device is not
    public void n1ChatPushShownInBackground() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Screens.await(() -> preferences.getString("devicesIDs", "").contains(WATCH), 20_000);
        home.pause().stop();
        for (String device : new String[]{WATCH, "000000000000000"}) {
            Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                    .addData("message", "{\"deviceId\":\"" + device + "\",\"title\":\"Ola\",\"content\":\"Come home\"}")
                    .addData("action", "CHAT_MESSAGE").build());
        }
        Notification shown = onlyNotification();
        assertEquals("Come home", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("CHAT" + WATCH, shadowOf(shown.contentIntent).getSavedIntent().getAction());
    }

    @Test // N2: the "add a device" reminder (action "device") is posted and leads to adding a device
    public void n2LocalReminder() {
        Robolectric.buildService(NotificationsService.class, new Intent(context, NotificationsService.class).setAction("device"))
                .create().startCommand(0, 1);
        Intent target = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("ADD_NEW_DEVICE_ACTION", target.getAction());
    }

    @Test // N3: the BT-tag service runs in the foreground and asks to be restarted (no radio here: it connects to nothing)
    public void n3BluetoothServiceForeground() {
        Intent start = new Intent(context, BluetoothConnectionService.class).putExtra("inputExtra", "Galteto");
        BluetoothConnectionService service = Robolectric.buildService(BluetoothConnectionService.class, start).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test // N4: the tag notification's button toggles the tag's alarm and opens the app
    public void n4PanicReceiverTogglesAlarm() {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Intent press = new Intent(context, PanicReceiver.class).putExtra("deviceId", TAG);
        new PanicReceiver().onReceive(context, press);
        assertFalse(preferences.getBoolean("ALARM_BT" + TAG, true));
        assertEquals(HomeActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
        new PanicReceiver().onReceive(context, new Intent(context, PanicReceiver.class).putExtra("deviceId", TAG));
        assertTrue(preferences.getBoolean("ALARM_BT" + TAG, false));
    }

    @Test // L1: a licence push (MESSAGE_CLICK_TO_APPVIEW) opens the buy screen for its device; checkout starts the store's flow, which takes no money
    public void l1LicencePushToCheckout() throws Exception {
        offerPlan();
        Screens.home(); // the family's devices, as the home stores them
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", "{\"deviceId\":\"" + SENIOR + "\",\"presentationGroup\":\"SENIOR_APP\",\"title\":\"Licence\","
                        + "\"content\":\"Extend Grandma's licence\"}").addData("action", "MESSAGE_CLICK_TO_APPVIEW").build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.await(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 10_000);
        Activity buy = Screens.open(shadowOf(onlyNotification().contentIntent).getSavedIntent());
        RecyclerView offers = buy.findViewById(R.id.subscription_option_container);
        Screens.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1, 10_000);
        List<String> logged = logged();
        buy.findViewById(R.id.checkout_button).performClick();
        Screens.await(() -> logged.stream().anyMatch(m -> m.startsWith("billing start")), 10_000);
        assertFalse(buy.getSharedPreferences("preferences", Context.MODE_PRIVATE).contains("fakeLicense" + SENIOR));
    }

    @Test // L3: the requested app shows the store's price; "buy" starts the store's flow for it
    public void l3BuyTheRequestedApp() throws Exception {
        BillingClient.newBuilder(context); // this run's store
        BillingClient.addProduct(new ProductDetails("watch_app_chess", BillingClient.ProductType.INAPP, "Chess for kids",
                new ProductDetails.OneTimePurchaseOfferDetails("14,99 zł", 14_990_000L), null));
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("parent")
                .addData("message", "{\"deviceId\":\"" + WATCH + "\",\"title\":\"Ola asks for an app\",\"content\":\"Ola would like a new app\","
                        + "\"productCode\":\"com.galteto.watch.chess\"}").addData("action", "PRODUCT_PURCHASE_REQUEST").build());
        Activity request = Screens.open(shadowOf(onlyNotification().contentIntent).getSavedIntent());
        TextView price = request.findViewById(R.id.price);
        Screens.await(() -> price.getText().toString().endsWith("14,99 zł"), 10_000);
        List<String> logged = logged();
        request.findViewById(R.id.button_buy_app).performClick();
        Screens.await(() -> logged.stream().anyMatch(m -> m.startsWith("IAB Launch payment: watch_app_chess")), 10_000);
    }

    @Test // L1: a licence code typed in on the buy screen pays the payment it starts; the backend takes it once
    public void l1CouponCode() throws Exception {
        Activity buy = buyScreen();
        RecyclerView offers = buy.findViewById(R.id.subscription_option_container);
        Screens.await(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 1, 10_000);
        buy.findViewById(R.id.code_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Screens.find(dialog.getWindow().getDecorView(), EditText.class)).setText("GALTETO-2024-START");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> received("codes/apply") == 1, 10_000);
        Screens.await(() -> ShadowDialog.getLatestDialog() != dialog
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.code_accept)), 10_000);
        JsonArray all = account().getAsJsonArray("received");
        JsonObject payment = null;
        for (JsonElement command : all) {
            payment = command.getAsJsonObject().get("path").getAsString().equals("payment") ? command.getAsJsonObject() : payment;
        }
        assertEquals("GALTETO_CODE", payment.getAsJsonObject("query").get("paymentCode").getAsString());
    }

    @Test // M2: "Select apps" in the launcher editor lists the senior phone's apps; the app picked becomes a tile of the desktop
    public void m2LauncherSingleAppTile() throws Exception {
        LauncherSettingsActivity editor = (LauncherSettingsActivity) Screens.open(new Intent(context, LauncherSettingsActivity.class)
                .putExtra("deviceId", SENIOR));
        RecyclerView grid = editor.findViewById(R.id.grid_recyclerview);
        Screens.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 10_000);
        editor.onItemClicked(grid.getAdapter().getItemCount() - 1); // the "+" tile
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.app));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView apps = dialog.findViewById(R.id.pick_app_recycler_view);
        Screens.await(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == 2, 5_000);
        Screens.layout(apps);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick(); // Radio
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layout(grid);
        assertTrue(Screens.shows(grid, "Radio"));
    }
}
