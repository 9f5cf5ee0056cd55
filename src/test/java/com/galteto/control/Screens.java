package com.galteto.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.galteto.control.activities.HomeActivity;
import com.galteto.control.managers.MapManager;

import com.galteto.control.models.Account;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.RegistrationManager;
import com.google.android.material.navigation.NavigationView;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.fragments.profile.ProfileOptionsFragment.ProfileScreen;
import com.galteto.control.views.adapters.ProfileOptionsAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import rx.Observable;

/** Test helpers: wait for work that crosses threads (network on Rx io threads, answers on the main looper). */
public final class Screens {
    private Screens() {
    }

    /**
     * Creates the providers that the manifest names, as Android does: androidx.startup's (WorkManager starts through
     * it) and Picasso's (it gives Picasso.get() its context).
     * Robolectric gives each test a new application but keeps static singletons: those of androidx.startup and
     * WorkManager are cleared first so that they start for this test's application.
     */
    public static void startProviders() {
        try {
            // EventBus's default instance too: a new process has no subscribers (the screens of earlier tests are never paused) and no sticky events
            for (Field field : new Field[]{AppInitializer.class.getDeclaredField("sInstance"), EventBus.class.getDeclaredField("defaultInstance"),
                    WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"), WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                    MapManager.class.getDeclaredField("map")}) { // nor the map an earlier test's alert screen kept
                field.setAccessible(true);
                field.set(null, null);
            }
            // Butterknife's clicks are off until the main looper runs once after a click; a test that ends right after one leaves them off
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galteto.control.androidx-startup");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.galteto.control.com.squareup.picasso");
    }

    /**
     * The host's sounds as a phone has them: Robolectric's host has no default notification sound or ringtone
     * (RingtoneManager.getRingtone answers null); its media player is given one at each default address.
     */
    public static void defaultSounds() {
        for (int type : new int[]{RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_RINGTONE}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(type)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** HomeActivity as the signed-in start opens it, once the family's devices and the device types are stored. */
    public static Activity home() throws InterruptedException {
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        await(() -> !prefs.getString("stored_basic_configs_map", "").isEmpty() && !prefs.getString("deviceTypes", "").isEmpty(), 20_000);
        return home;
    }

    /**
     * The seed account signed in as the launcher leaves it, its consents given on an earlier start (Remote Config defaults, WorkManager, tokens from the
     * backend stand-in through the app's RegistrationManager, then the account through the app's EndpointService,
     * as RegisterFragment asks for them, in the preferences SignInActivity writes).
     */
    public static void signIn() {
        TestBackend.get();
        startProviders();
        defaultSounds();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config);
        JsonObject token = new RegistrationManager().login("parent@galteto.example", "Parent-2024").toBlocking().single();
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("token", token.get("access_token").getAsString())
                .putString("refresh_token", token.get("refresh_token").getAsString()).commit();
        AppModule module = new AppModule(app);
        Account account = module.provideEndpointService(module.provideOkHttpClient(new TokenAuthenticator(prefs)),
                new EndpointRequestInterceptor(prefs, module.providesSessionId(app)), new Gson()).getAccount().toBlocking().single().getAccount();
        prefs.edit().putBoolean("log_state", true).putBoolean("RODO", true).putString("login", "parent@galteto.example")
                .putString("account", new Gson().toJson(account))
                .putString(Const.SECRET, token.has("secret") ? token.get("secret").getAsString() : null).commit();
    }

    /** The home as the signed-in start opens it, with the device chosen by name from its list, as a tap on it does. */
    public static HomeActivity choose(String name) throws InterruptedException {
        HomeActivity home = (HomeActivity) home();
        ViewGroup devices = home.findViewById(R.id.profile_container);
        await(() -> devices.getChildCount() > 0, 10_000);
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (((TextView) devices.getChildAt(i)).getText().toString().startsWith(name)) {
                devices.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the entry of the home's drawer. */
    public static void drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the activity the intent names, as the system would, and runs the main looper. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> host = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(host, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** ProfileActivity as DeviceMainContactsFragment starts it for the device, once its options list has loaded. */
    public static FragmentActivity options(String deviceId) throws InterruptedException {
        FragmentActivity activity = (FragmentActivity) open(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("device_id_key", deviceId));
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000);
        return activity;
    }

    /** Taps the option of the device's options list (ProfileOptionsFragment.generateSettings) that opens the screen. */
    public static void option(Activity activity, ProfileScreen screen) {
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        ProfileOptionsAdapter adapter = (ProfileOptionsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getProfileScreen() == screen) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20_000);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(screen + " is not among the options");
    }

    /** The screen the activity shows in its container. */
    public static Fragment screen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The view, or the first one inside it, of the given type, or null. */
    public static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out as a phone's screen as wide as 1080 px and tall enough for every row of its lists. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20_000);
    }

    /** Whether the view, or one inside it, shows a text containing the given one. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for a while, for the backend's answers to arrive. */
    public static void awaitAnswers(long millis) throws InterruptedException {
        long answered = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > answered, millis + 5_000);
    }

    /** Runs the main looper for a while, for the backend's answers to arrive, and gives what reached the main thread's
     *  uncaught-exception handler meanwhile (what would stop the app on a device), or null. */
    public static Throwable crashWhileAnswering(long millis) throws InterruptedException {
        return crashWhileAnswering(() -> true, millis);
    }

    /** As above, from when the backend has had the screen's request (received), however long that takes. */
    public static Throwable crashWhileAnswering(BooleanSupplier received, long millis) throws InterruptedException {
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        await(received, 10_000);
        awaitAnswers(millis);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        return crash[0];
    }

    /** The backend of a screen as with the network down for one of its calls: that call fails, the others go through. */
    public static EndpointService offline(EndpointService online, String call) {
        return (EndpointService) Proxy.newProxyInstance(EndpointService.class.getClassLoader(), new Class<?>[]{EndpointService.class},
                (proxy, method, args) -> method.getName().equals(call)
                        ? Observable.error(new IOException("Network is unreachable")) : method.invoke(online, args));
    }

    /** Waits until the activity starts another one and creates it. */
    public static Activity awaitNextActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null, timeoutMillis);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A content provider of the host that answers reads only (what the system's pickers hand back in the tests). */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
