/*
 * Base class for the app's screens. It injects shared services in onCreate, applies the saved
 * locale in attachBaseContext, and ties the event bus and a connectivity watch to resume and
 * pause. It runs the consent dialog flow: permission texts come from a JSON cache in preferences
 * or from the server, current consents are fetched to preset the checkboxes, and the choices are
 * saved before a parent moves to HomeActivity. Fragments post events to ask it to pick photos,
 * places, locations or contacts; some results are posted back as events once the screen is
 * resumed. It also hosts the logout, forget-PIN and notification-permission dialogs.
 */
package com.galteto.control.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.galteto.control.App;
import com.galteto.control.BackPressable;
import com.galteto.control.R;
import com.galteto.control.databinding.ForgetPinDialogBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.events.Consents;
import com.galteto.control.events.FindPlaceEvent;
import com.galteto.control.events.FindPlaceResultEvent;
import com.galteto.control.events.GetLastLocationEvent;
import com.galteto.control.events.MockEvent;
import com.galteto.control.events.PickedPhotoEvent;
import com.galteto.control.events.RequestContactPermissionEvent;
import com.galteto.control.events.ui.PickContactEvent;
import com.galteto.control.fragments.PictureEditorFragment;
import com.galteto.control.fragments.actions.NoInternetFragment;
import com.galteto.control.models.ConsentLocal;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.PlayRingtone;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.workers.PurchaseWorker;
import com.tellato.personaldata.api.Permission;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.reflect.TypeToken;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.text.TextHelpers;
import timber.log.Timber;

/**
 * Subclasses get the injected services only after this class's onCreate has run. The result
 * launchers below are field initializers, so they are registered while the activity is being
 * constructed, which is before it is started.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The App component fills these in onCreate. attachBaseContext runs earlier, so code reached
     * from it must not use them; that is why getSelectedLocale takes its own Context.
     */
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public PlayRingtone playRingtone;
    @Inject
    public EndpointService endpointService;
    @Inject
    public EventBus eventBus;
    @Inject
    public Picasso picasso;
    /**
     * Both views are created once by loadWebViews and reused for every link dialog.
     * showDialogWebView attaches a view to a dialog and detaches it again on close, so the same
     * instance can be shown later.
     */
    private WebView webViewPrivacy;
    private WebView webViewTerms;
    /**
     * Read from Utils in onCreate; sendLogoutRequest sends it with the logout call.
     */
    protected String parentDeviceId;
    private final boolean exit = false;

    /**
     * These values are matched against the permission type of both Permission and Consents. A Java
     * switch on a String compares with equals and throws NullPointerException if the type is null.
     */
    private final String GDPR_REGULATIONS = "REGULATIONS";
    private final String GDPR_MARKETING = "MARKETING";
    private final String GDPR_DESC_LONG_TERMS = "DESC_LONG_TERMS";

    /**
     * When set, onBackPressed calls this instead of the default back handling.
     */
    private BackPressable backPressable;
    private static final String TAG = BaseActivity.class.getName();

    /**
     * Set by checkInternetConnection on each resume and disposed in onPause, so connectivity
     * changes are only handled while the screen is in front.
     */
    private Disposable observableNetConnect;

    public void setBackPressable(BackPressable backPressable) {
        this.backPressable = backPressable;
    }

    public BackPressable getBackPressable() {
        return backPressable;
    }

    /**
     * Registered at construction, as launchers must be registered before the activity starts. The
     * granted flag is only logged.
     */
    protected ActivityResultLauncher<String> mPermissionResult = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            BaseActivity::logNotificationPermission
    );

    /**
     * Wraps the base context in one whose configuration carries the chosen locale, so every
     * resource lookup in this activity uses that language.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateResources(newBase, getSelectedLocale(newBase)));
    }

    /**
     * Runs only on API 33 and above, and only if the user has not chosen "don't show again" and
     * notifications are currently off. checkChrck decides whether the dialog offers that "don't
     * show again" button.
     */
    public void checkNoticifationPermission(boolean checkChrck) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!sharedPreferences.getBoolean("dont_show_permission_dialog", false)) {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
                boolean enabled = notificationManagerCompat.areNotificationsEnabled();
                if (!enabled) {
                    showNotificationPermissionDialog(checkChrck);
                }
            }
        }

    }

    /**
     * The parent of the cache directory is the app's data directory. Every entry in it except
     * "lib" is deleted recursively; for example, "cache", "databases" and "shared_prefs" all go.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes depth first, because a directory can only be removed once it is empty. It returns
     * false at the first child that fails, leaving the remaining children in place. A plain file
     * skips the loop and is deleted directly; null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    public String getCountry() {
        return Utils.getCountryCode(this);
    }

    /**
     * Shows the progress view and starts loading the policy pages so links open quickly. If no
     * permissions are cached, they are fetched for the current language on an io thread and
     * handled on the main thread. A failed fetch hides the progress view and shows a dialog whose
     * only button exits the app.
     */
    public void getRodoObservable(boolean parent, ViewGroup progress) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        loadWebViews();
        if (getRodoPermissions() == null) {
            endpointService.rodoGetPermissions(Utils.getLanguage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(onReponsesSuccess -> onRodoPermissionsSuccess(onReponsesSuccess, true, parent, progress), t -> {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        showRodoErrorDialogWithExit();
                    });

        } else {
            onRodoPermissionsSuccess(getRodoPermissions(), false, parent, progress);
        }

    }

    /**
     * Stores the list as JSON under RODO_PERMISSIONS_KEY. getRodoPermissions reads that key, and
     * its presence is what lets getRodoObservable skip the network.
     */
    public void setRodoPermissions(List<Permission> permissions) {
        Gson gson = new Gson();
        String json = gson.toJson(permissions);
        sharedPreferences.edit().putString("RODO_PERMISSIONS_KEY", json).apply();
    }

    /**
     * Returns null when nothing is cached. The anonymous TypeToken subclass captures
     * ArrayList<Permission>, so Gson builds Permission objects rather than generic maps.
     */
    public List<Permission> getRodoPermissions() {
        List<Permission> permissions = null;
        if (sharedPreferences.getString("RODO_PERMISSIONS_KEY", null) != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<Permission>>() {
            }.getType();
            return gson.fromJson(sharedPreferences.getString("RODO_PERMISSIONS_KEY", null), listType);
        }
        return permissions;
    }

    /**
     * Fetches the user's current consents to preset the checkboxes, then shows the dialog. The
     * permissions are written to the cache only when they came from the server, so a cached list
     * is not rewritten. Caching happens in the same callback that shows the dialog, so the cache
     * exists by the time Accept is pressed. Any error hides the progress view and shows the exit
     * dialog.
     */
    public void onRodoPermissionsSuccess(List<Permission> permissions, Boolean fromOnlineResponse, boolean parent, ViewGroup progress) {
        endpointService.getConsents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onReponsesSuccess -> {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    showRodoDialog(parent, permissions, onReponsesSuccess);
                    Timber.d("rodo from cache?%s", fromOnlineResponse);
                    if (fromOnlineResponse) {
                        setRodoPermissions(permissions);
                    }

                }, t -> {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    showRodoErrorDialogWithExit();
                });
    }

    /**
     * The dialog cannot be cancelled, so it can only be closed with Accept. The layout params are
     * copied from the dialog's window, widened to full width, and applied after show().
     */
    public void showRodoDialog(boolean parent, List<Permission> permissions, List<Consents> consents) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //setting custom layout to dialog
        dialog.setContentView(R.layout.dialog_gdpr_layout);
        dialog.setCancelable(false);

        //adjusting size of the dialog
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // getting the reference of views
        CheckBox checkboxRegulations = dialog.findViewById(R.id.gdpr_checkbox_regulations);
        CheckBox checkboxMarketing = dialog.findViewById(R.id.gdpr_checkbox_marketing);
        TextView viewMessage = dialog.findViewById(R.id.gdpr_dialog_message);
        TextView viewRegulations = dialog.findViewById(R.id.gdpr_textview_regulations);
        TextView viewMarketing = dialog.findViewById(R.id.gdpr_textview_marketing);
        Button btnAccept = dialog.findViewById(R.id.gdpr_dialog_btn_accept);


        //accept button is enabled only while regulations are checked
        btnAccept.setEnabled(checkboxRegulations.isChecked());

        // Accept follows the regulations checkbox. The consent loop below calls setChecked, which
        // fires this listener, so a previously confirmed regulations consent opens with Accept
        // already enabled.
        checkboxRegulations.setOnCheckedChangeListener((compoundButton, b) -> btnAccept.setEnabled(b));
        //setting movement method for views
        viewRegulations.setMovementMethod(LinkMovementMethod.getInstance());
        viewMarketing.setMovementMethod(LinkMovementMethod.getInstance());
        //adding data to textViews

        for (Permission p : permissions) {
            // Regulations and long-terms texts are HTML whose links are rewritten to open the
            // in-app pages. Marketing text is set as plain text. Any other type is logged and
            // ignored.
            switch (p.getPermissionType()) {
                case GDPR_REGULATIONS:
                    setTextViewHTML(viewRegulations, p.getDescription(), p.getPermissionType());
                    break;
                case GDPR_MARKETING:
                    viewMarketing.setText(p.getDescription());
                    break;
                case GDPR_DESC_LONG_TERMS:
                    setTextViewHTML(viewMessage, p.getDescription(), p.getPermissionType());
                    break;
                default:
                    Timber.d("Other");
            }
        }

        //adding data to checkBoxes
        for (Consents c : consents) {
            // Only the regulations and marketing consents preset a checkbox. If a type is missing
            // from the list, its box keeps the layout's initial state.
            switch (c.getConsent().getPermissionType()) {
                case GDPR_REGULATIONS:
                    checkboxRegulations.setChecked(c.getConsent().getConfirmed());
                    break;
                case GDPR_MARKETING:
                    checkboxMarketing.setChecked(c.getConsent().getConfirmed());
                    break;
                default:
                    Timber.d("Other");
            }
        }

        // The checkbox views are passed in so their state is read at click time, not when the
        // dialog is built.
        btnAccept.setOnClickListener((view) -> onRodoAcceptClick(checkboxRegulations, checkboxMarketing, parent, dialog, view));
        dialog.show();
        //setting new dimensions to view
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Html.fromHtml turns anchors into URLSpans. Each one is replaced by makeLinkClickable.
     * LinkMovementMethod is needed for spans to receive taps at all.
     */
    public void setTextViewHTML(TextView text, String html, String permissionType) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, permissionType);
        }
        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The new span copies the old span's start, end and flags, so it covers exactly the link text.
     * Removing the URLSpan stops the default browser launch. The page shown depends on the
     * permission type, not the link's href. For example, a regulations text with two links opens
     * the terms page from both, and every link in the long-terms text opens the privacy page.
     * Links in other types do nothing.
     */
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, String permissionType) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {

                switch (permissionType) {
                    case GDPR_REGULATIONS:
                        showDialogWebView(webViewTerms, BaseActivity.this);
                        break;
                    case GDPR_DESC_LONG_TERMS:
                        showDialogWebView(webViewPrivacy, BaseActivity.this);
                        break;
                    default:
                        Timber.d("Other");
                }

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }


    /**
     * Runs only on the first call for each view; later calls are no-ops. Setting a plain
     * WebViewClient keeps navigation inside the WebView instead of handing links to a browser.
     * Both URLs come from string resources.
     */
    public void loadWebViews() {
        if (webViewPrivacy == null) {
            webViewPrivacy = new WebView(this);
            webViewPrivacy.setWebViewClient(new WebViewClient());
            webViewPrivacy.setScrollContainer(false);
            webViewPrivacy.loadUrl(getString(R.string.privacyPolicy));
        }
        if (webViewTerms == null) {
            webViewTerms = new WebView(this);
            webViewTerms.setWebViewClient(new WebViewClient());
            webViewTerms.setScrollContainer(false);
            webViewTerms.loadUrl(getString(R.string.termsAndConditions));
        }

    }

    /**
     * A View can have only one parent, and addView throws if it already has one. The view is
     * therefore added only when detached. Both closing paths call removeAllViews, which frees the
     * WebView for the next dialog.
     */
    public void showDialogWebView(WebView web, Context ctx) {
        Timber.d("show dialog");

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.Dialog_Alert);
        View dialogLayout = LayoutInflater.from(ctx).inflate(R.layout.rodo_content_label_www, null);
        ImageButton exitDialog = dialogLayout.findViewById(R.id.exit);
        LinearLayout contentWebView = dialogLayout.findViewById(R.id.main_view);
        if (web.getParent() == null) {
            contentWebView.addView(web);
        }

        builder.setView(dialogLayout);
        AlertDialog alert = builder.show();
        alert.setOnDismissListener(dialog -> {
            contentWebView.removeAllViews();
            alert.dismiss();
        });
        exitDialog.setOnClickListener(v -> {
            contentWebView.removeAllViews();
            alert.dismiss();
        });


    }


    /**
     * Sets LoggedBefore and dismisses the dialog right away. The save result arrives later through
     * changeAndSendPermissions.
     */
    private void onRodoAcceptClick(CheckBox checkboxRegulations, CheckBox checkboxMarketing, boolean parent, Dialog dialog, View view) {
        sharedPreferences.edit().putBoolean("LoggedBefore", true).apply();
        changeAndSendPermissions(checkboxRegulations.isChecked(), checkboxMarketing.isChecked(), parent);
        dialog.dismiss();
    }

    /**
     * Builds the payload from the cached permissions, not from the dialog's lists. Each entry gets
     * the same local timestamp in yyyy-MM-dd'T'HH:mm:ss form, with no zone offset. Only
     * regulations and marketing entries are sent; long-terms and other types are dropped. For
     * example, a cache of three permissions produces two ConsentLocal items.
     */
    private void changeAndSendPermissions(boolean confirmedPermission, boolean confirmedMarketing, boolean parent) {
        List<ConsentLocal> consentLocals = new ArrayList<>();
        List<Permission> permissions = getRodoPermissions();
        String currentDateTimeString = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", new Date()).toString();
        ConsentLocal consents;
        for (Permission pe : permissions) {
            consents = new ConsentLocal();
            consents.setAppId(pe.getAppId());
            consents.setPermissionId(pe.getPermissionId());
            consents.setPermissionType(pe.getPermissionType());
            consents.setDescription(pe.getDescription());
            consents.setAppName(pe.getAppName());
            consents.setMandatory(pe.getMandatory());
            consents.setLanguage(pe.getLanguage());
            consents.setCreateDate(currentDateTimeString);
            switch (pe.getPermissionType()) {
                case GDPR_REGULATIONS:
                    consents.setConfirmed(confirmedPermission);
                    consentLocals.add(consents);
                    break;
                case GDPR_MARKETING:
                    consents.setConfirmed(confirmedMarketing);
                    consentLocals.add(consents);
                    break;
                default:
                    Timber.d("Other");
            }
        }


        // On error, doOnError logs first and then the subscribe error callback runs, so a failed
        // save both logs and goes on to onRodoError.
        endpointService.rodoSaveConsent(consentLocals)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(t -> onRodoSaveError(parent, t))
                .subscribe(onReponsesSuccess -> onPermissionsSaved(confirmedMarketing, parent, onReponsesSuccess), t -> onPermissionsChangeError(parent, t));

    }

    private void onPermissionsChangeError(boolean parent, Throwable t) {
        onRodoError(t, parent);
    }

    /**
     * The marketing choice is stored as the string "true" or "false", not as a boolean preference.
     */
    private void onPermissionsSaved(boolean confirmedMarketing, boolean parent, StatusResponse onReponsesSuccess) {
        sharedPreferences.edit().putString("MARKETING_CONSENT_PERMISSION", String.valueOf(confirmedMarketing)).apply();
        onRodoSuccess(onReponsesSuccess, parent);
    }

    /**
     * Ends the whole process, not just this activity. It is used as the OK handler of the consent
     * error dialog.
     */
    private static void exitApplication(DialogInterface dialog, int id) {
        System.exit(0);
    }


    /**
     * The dialog's only button exits the app, so a failed consent load cannot be skipped. It is
     * not shown while the activity is finishing, since its window would have no live host.
     */
    private void showRodoErrorDialogWithExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.try_again)
                // set title
                .setTitle(R.string.error_title);

        builder.setPositiveButton(android.R.string.ok, BaseActivity::exitApplication);

        // create alert dialog
        AlertDialog alertDialog = builder.create();
        // show it
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    public String getSelectedLocale(Context newBase) {
        return Utils.getSelectedLocale(newBase);
    }

    /**
     * Also sets the JVM default Locale, so formatting outside Android resources follows the
     * choice. With language "de", the returned context resolves German resources if they exist.
     */
    private static Context updateResources(Context context, String language) {
        Timber.d("Locale: %s", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }


    @Subscribe
    public void onEvent(MockEvent event) {
    }

    /**
     * Stored when the pick request arrives and read when the picture comes back, because the
     * picker result carries only the Uri. Only the latest request is remembered.
     */
    private String photoDeviceId;
    private final ActivityResultLauncher<String> pickPhoto = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);
    private final ActivityResultLauncher<Intent> pickContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);
    /**
     * If the permission is granted, the phone-number picker opens, so the chosen row has both a
     * name and a number. A refusal does nothing.
     */
    private final ActivityResultLauncher<String> contactPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            granted -> {
                if (granted) {
                    pickContact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                }
            });
    /**
     * A cancelled search returns no data and posts nothing. The Place carries only the fields
     * requested in the FindPlaceEvent handler.
     */
    private final ActivityResultLauncher<Intent> findPlace = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            postWhenResumed(new FindPlaceResultEvent(Autocomplete.getPlaceFromIntent(result.getData())));
        }
    });

    /** A profile screen's avatar: the picture picked from the phone opens in the editor, which uploads it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickedPhotoEvent event) {
        photoDeviceId = event.getDeviceId();
        pickPhoto.launch("image/*");
    }

    /**
     * The Uri is null when the user backs out of the picker. The editor is added on top of the
     * container and put on the back stack, so Back returns to the profile screen.
     */
    private void onPhotoPicked(Uri uri) {
        if (uri != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, PictureEditorFragment.newInstance(photoDeviceId, uri.toString())).addToBackStack(null).commit();
        }
    }

    /** The zone screen's place search: the place picked goes back to it as {@link FindPlaceResultEvent}. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FindPlaceEvent event) {
        // Only LAT_LNG is requested, so the returned Place holds coordinates and nothing else.
        findPlace.launch(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, Collections.singletonList(Place.Field.LAT_LNG)).build(this));
    }

    /** A new zone starts at the phone's last known position. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetLastLocationEvent event) {
        // The listener is scoped to this activity and removed when it stops. A null location,
        // meaning no known fix, posts nothing. The event is posted directly, without
        // postWhenResumed.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                eventBus.post(new FindPlaceResultEvent(Place.builder().setLatLng(new LatLng(location.getLatitude(), location.getLongitude())).build()));
            }
        });
    }

    /** "Pick from contacts" on a watch contact screen: the chosen contact's name and number fill its fields. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestContactPermissionEvent event) {
        contactPermission.launch(android.Manifest.permission.READ_CONTACTS);
    }

    /**
     * Returns early on cancel or on a missing Uri. The projection lists name then number, so
     * indexes 0 and 1 follow that order. Try-with-resources closes the cursor, and a null cursor
     * is skipped without a close call.
     */
    private void onContactPicked(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        try (Cursor cursor = getContentResolver().query(result.getData().getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                postWhenResumed(new PickContactEvent(cursor.getString(0), cursor.getString(1)));
            }
        }
    }

    /** A picker's answer comes before the screens are resumed (and subscribed) again. */
    private void postWhenResumed(Object event) {
        // View.post puts the runnable on the main thread's queue. It therefore runs after the
        // onResume that re-registers this activity on the bus, which onPause had unregistered.
        getWindow().getDecorView().post(() -> eventBus.post(event));
    }

    @Override
    public void onBackPressed() {
        // Any exception from the delegate or the default handling is caught and dropped.
        try {
            if (backPressable != null) {
                backPressable.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Injection must come after super.onCreate and before any subclass uses the injected
        // fields.
        App.getInstance().getAppComponent().inject(this);
        parentDeviceId = Utils.getParentDeviceId(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with register in onResume. EventBus throws if an already
        // registered subscriber is registered again. appRunning is set to false, and the
        // connectivity subscription is disposed, so no fragment change happens while paused.
        eventBus.unregister(this);
        sharedPreferences.edit().putBoolean("appRunning", false).apply();
        if (observableNetConnect != null && !observableNetConnect.isDisposed()) {
            observableNetConnect.dispose();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the screen is resumed, so events posted while paused reach
        // no handler in this activity.
        eventBus.register(this);
        sharedPreferences.edit().putBoolean("appRunning", true).apply();
        checkInternetConnection();
    }

    private void checkInternetConnection() {
        // A new subscription is made on each resume. It reports connectivity changes on the main
        // thread, and errors are swallowed by ignoreInternetCheckError.
        observableNetConnect = new MarshmallowNetworkObservingStrategy().observeNetworkConnectivity(this)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onConnectivityChanged, this::ignoreInternetCheckError);

    }

    private void ignoreInternetCheckError(Throwable throwable) {
    }

    /**
     * Only DISCONNECTED shows the no-internet screen. A later reconnect does not remove it from
     * here.
     */
    private void onConnectivityChanged(Connectivity it) throws Exception {
        if (it.state().equals(NetworkInfo.State.DISCONNECTED)) {
            showNoInternetView();
        }
    }

    /**
     * Runs only in layouts that have R.id.container. The fragment replaces the container content
     * and goes on the back stack under "noInternet", so Back restores the previous screen.
     * commitAllowingStateLoss lets the commit go through even after state is saved, and any
     * exception is dropped.
     */
    private void showNoInternetView() {
        if (findViewById(R.id.container) != null) {
            try {
                // Create a new Fragment to be placed in the activity layout
                NoInternetFragment noInternet = new NoInternetFragment();

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.container, noInternet, null);
                transaction.addToBackStack("noInternet");
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Fire and forget: the call and its result both stay on io threads, only the status is logged,
     * and errors are ignored.
     */
    public void sendLogoutRequest() {
        endpointService.deviceLogout(parentDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(BaseActivity::logLogoutResponse, throwable -> {
                    // logout request errors are ignored
                });

    }

    /**
     * The analytics event and the PurchaseWorker are sent before the dialog is shown, so they
     * happen even if the user cancels. Only OK goes on to performLogout.
     */
    public void logout() {
        if (getApplicationContext() != null) {
            FirebaseAnalytics.sendLogOut(getApplicationContext());
        }
        WorkManagerImpl.getInstance(this).enqueue(new OneTimeWorkRequest
                .Builder(PurchaseWorker.class)
                .build());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.logout_desc);

        builder.setPositiveButton(android.R.string.ok, this::performLogout);
        builder.setNeutralButton(android.R.string.cancel, BaseActivity::ignoreLogoutDialogClick);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private static void logLogoutResponse(StatusResponse response) {
        Timber.d("Logout info sent with status: %s", response.getStatus());
    }

    /**
     * The positive button calls logout, which opens its own confirmation dialog. The user
     * therefore confirms twice.
     */
    public void showForgetPinDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        ForgetPinDialogBinding pinDialogBinding = ForgetPinDialogBinding.inflate(getLayoutInflater());
        pinDialogBinding.infoDialogTitle.setText(getString(R.string.pin_code));
        pinDialogBinding.message.setText(getString(R.string.forget_pin_message));
        alertDialogBuilder.setView(pinDialogBinding.getRoot());
        alertDialogBuilder.setNegativeButton(android.R.string.cancel, BaseActivity::dismissForgetPinDialog);
        alertDialogBuilder.setPositiveButton(R.string.logout, this::confirmForgetPinLogout);

        alertDialogBuilder.show();
    }

    private void confirmForgetPinLogout(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        logout();
    }

    private static void dismissForgetPinDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Allow opens this app's notification settings screen. The neutral "don't show again" button
     * is added only when checkChrck is true; it sets the flag that checkNoticifationPermission
     * checks.
     */
    public void showNotificationPermissionDialog(boolean checkChrck) {
        InfoDialogLayoutMultilineBinding pinDialogBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        pinDialogBinding.image.setBackgroundResource(R.drawable.baseline_notification_important_24);
        pinDialogBinding.infoDialogTitle.setText(R.string.advanced_settings);
        String first = getString(R.string.notif_permission_message);
        pinDialogBinding.messageLine1.setText(first);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        alertDialogBuilder.setView(pinDialogBinding.getRoot());
        alertDialogBuilder.setPositiveButton(R.string.allow, this::openNotificationSettings);

        alertDialogBuilder.setNegativeButton(android.R.string.cancel, BaseActivity::ignoreNotificationDialogClick);
        if (checkChrck) {
            alertDialogBuilder.setNeutralButton(R.string.dont_show_again, this::onDontShowPermissionDialog);
        }

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    private void openNotificationSettings(DialogInterface dialog, int i) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivityIfNeeded(intent, 123);
    }


    private static void ignoreNotificationDialogClick(DialogInterface dialog, int i) {
    }

    /**
     * Once written, checkNoticifationPermission stops offering the dialog on every later call.
     */
    private void onDontShowPermissionDialog(DialogInterface dialog, int i) {
        TextHelpers.putBooleanPreference("dont_show_permission_dialog", sharedPreferences, true);
    }


    /**
     * The server request is sent first, while parentDeviceId is still set. The selected language
     * is read before the clear and written back afterwards, so it survives logout. LoggedBefore
     * and referrer_flow_shown are rewritten after the clear so they survive too. The local
     * database is deleted, sign-in is opened, and the Bluetooth service is stopped. The messaging
     * token is then deleted, and a new one is requested when that completes.
     */
    private void performLogout(DialogInterface dialogInterface, int i) {
        sendLogoutRequest();
        String domain = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("selected_language", null);
        sharedPreferences.edit().clear().apply();
        TextHelpers.putBooleanPreference("LoggedBefore", sharedPreferences, true);
        sharedPreferences.edit().putBoolean("referrer_flow_shown", true).apply();
        deleteDatabase("checkin-db");

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("selected_language", domain).apply();

        Intent intent = new Intent(this, SignInActivity.class);
        startActivity(intent);
        finish();
        stopService(new Intent(this, BluetoothConnectionService.class));
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(BaseActivity::refreshFirebaseToken);
    }

    private static void ignoreLogoutDialogClick(DialogInterface dialog, int i) {
    }

    private static void logNotificationPermission(Boolean result) {
        Timber.d("Notif permission: %s", result);
    }

    /**
     * The task's outcome is ignored, so a new token is requested even if the delete failed. The
     * returned token is not used here.
     */
    private static void refreshFirebaseToken(Task<Void> task) {
        FirebaseMessaging.getInstance().getToken();
    }


    /**
     * No dialog and no server request. It deletes the database, wipes the data directory except
     * "lib", and hands off to Utils to clear and relaunch.
     */
    public void logoutWithoutAsking() {
        deleteDatabase("checkin-db");
        clearApplicationData();
        Utils.applicationClearAndRelaunch(sharedPreferences, this);
    }

    /**
     * Sets RODO and stores ASK_RODO as an ISO-8601 time seven days from now. Only a parent is sent
     * on to HomeActivity, with firsTimeNoAccount cleared and this screen finished.
     */
    private void onRodoSuccess(StatusResponse response, boolean parent) {
        TextHelpers.putBooleanPreference("RODO", sharedPreferences, true);
        sharedPreferences.edit().putString("ASK_RODO", DateTime.now().plusDays(7).toString()).apply();
        if (parent) {
            Intent intent = new Intent(this, HomeActivity.class);
            sharedPreferences.edit().putBoolean("firsTimeNoAccount", false).apply();
            startActivity(intent);
            finish();
        }
        Timber.i("rodo save %s", response);
    }

    private void onRodoSaveError(boolean parent, Throwable t) {
        Timber.w(t, "rodo save error");
    }

    /**
     * A failed save still sends a parent to HomeActivity, as on success, but RODO and ASK_RODO are
     * not written. A non-parent stays on the current screen.
     */
    private void onRodoError(Throwable throwable, boolean parent) {
        try {
            if (parent) {
                Intent intent = new Intent(this, HomeActivity.class);
                sharedPreferences.edit().putBoolean("firsTimeNoAccount", false).apply();
                startActivity(intent);
                finish();
            }
            throwable.toString();
        } catch (Exception e) {
        }
    }


    /**
     * Both snackbars attach to the content root, so they work whichever layout the subclass sets.
     */
    public void showSnackBar(String message) {
        SnackbarUtils.getInstance().snackbarLightBottom(this, findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

    }

    public void showErrorSnackBar(String message) {
        SnackbarUtils.getInstance().snackbarErrorBottom(this, findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }
}
