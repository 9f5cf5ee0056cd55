/*
 * Edits the home-screen grid of a remote device identified by an intent extra. It loads that
 * device's desktop items and application list from the endpoint service and shows the items in a
 * draggable grid with a chosen column count. It sends the edited list and the column count back.
 * The grid adapter holds the working list, and this activity supplies the dialogs that add,
 * rename, edit and delete tiles. Contact photos come from the address book or from an image picker
 * followed by a crop screen, and each photo is uploaded so the returned file UUID can be stored in
 * the tile's params. Leaving by back or by the toolbar asks whether to save only when the adapter
 * or the column flag reports a change.
 */
package com.galteto.control.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityLauncherSettingsBinding;
import com.galteto.control.databinding.DialogAddContactBinding;
import com.galteto.control.databinding.DialogAppsPickBinding;
import com.galteto.control.databinding.DialogEditItemNameBinding;
import com.galteto.control.databinding.DialogInfoMultilineBinding;
import com.galteto.control.models.DesktopItemType;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.DesktopItem;
import com.galteto.control.models.configuration.elements.ConfigurationApplicationListElement;
import com.galteto.control.models.configuration.elements.ConfigurationDesktopItemElement;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.network.UplaoadResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.DesktopItemParams;
import com.galteto.control.utils.ImageUtils;
import com.galteto.control.views.adapters.ChooseAppAdapter;
import com.galteto.control.views.adapters.GridItemAdapterEditor;
import com.galteto.control.views.drag.OnDragListener;
import com.galteto.control.views.drag.SimpleItemTouchHelperCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Registered with the adapter as its click, long-click and drag listener, so taps, long presses
 * and drags on tiles come back to the callbacks at the end of the class.
 */
public class LauncherSettingsActivity extends BaseActivity implements GridItemAdapterEditor.OnItemClickListener, GridItemAdapterEditor.OnItemLongClickListener, OnDragListener {

    /**
     * List received from the server with one trailing EMPTY item appended for the plus tile;
     * handed to the adapter, and replaced wholesale after an app selection.
     */
    private ArrayList<DesktopItem> dataList;
    /**
     * Comes from the APPLICATION_LIST element; stays null until loaded, and setupViews builds
     * nothing until both this and dataList are set.
     */
    private ArrayList<Application> installedApps;
    /**
     * Read from the "deviceId" extra; when it is null nothing is loaded and the grid is never
     * built.
     */
    private String deviceId;
    /**
     * Number of grid columns, set to 2, 3 or 4 by the span buttons; falls back to 2 when the
     * server sends no value.
     */
    private int spanCount;
    /**
     * Long-press popup, kept in a field so onDrag can dismiss it once a drag starts.
     */
    private PopupMenu menu;
    /**
     * Set by span button clicks; checked alongside the adapter's own change flag, because a column
     * change does not touch the item list.
     */
    private boolean spanCountChange;
    private GridItemAdapterEditor gridItemAdapterEditor;
    /**
     * Holds whichever apps or contact dialog was created last, so its positive button can be
     * fetched after show().
     */
    private AlertDialog pickAppDialog;
    private ActivityLauncherSettingsBinding binding;
    /**
     * setupViews runs again on every span change, and this flag keeps the ItemTouchHelper from
     * being attached to the same RecyclerView more than once.
     */
    private boolean isTouchHelperAttached;
    /**
     * Binding of the contact dialog that is currently open; the crop result writes into it, and
     * its photo view's tag carries the picked image URI string.
     */
    private DialogAddContactBinding dialogEditContact;
    /**
     * The three launchers form a chain: the camera permission result, then the GetContent picker,
     * then the crop screen whose result reaches the open contact dialog.
     */
    private ActivityResultLauncher<String> pickImage;
    private ActivityResultLauncher<String> cameraPermissionResult;
    private ActivityResultLauncher<Intent> retriveImage;

    /**
     * Back never finishes the activity directly; it goes through the unsaved-changes check.
     */
    @Override
    public void onBackPressed() {
        showDataChangeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLauncherSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started.
        cameraPermissionResult = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // On grant, pickContactImage runs its permission check again and this time
                    // launches the picker; a denial does nothing.
                    if (isGranted) {
                        pickContactImage();
                    }
                });

        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::openCropImage
        );

        // The crop screen returns its URI as the string extra "RESULT". The string is stored as
        // the photo view's tag, which addContact and saveEditedContact later read to decide
        // whether to upload.
        retriveImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Timber.d("photo uri result: " + result.getResultCode());
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            String string = result.getData().getStringExtra("RESULT");
                            Timber.d("photo uri datastring: " + string);
                            if (string != null) {
                                Uri resultUri = Uri.parse(string);
                                Timber.d("photo uri: " + resultUri);
                                if (dialogEditContact != null) {
                                    // The tint is cleared so the chosen photo shows in its own
                                    // colors rather than with the placeholder tint.
                                    dialogEditContact.photo.setImageTintList(null);
                                    dialogEditContact.photo.setImageURI(resultUri);
                                    dialogEditContact.photo.setTag(string);
                                }
                            }
                        }
                    }
                }
        );

        if (getIntent().getExtras() != null) {
            this.deviceId = getIntent().getExtras().getString("deviceId", null);
        }
        // Without a device id an error snackbar is shown and no request is made, so setupViews
        // never runs and the finish and span buttons get no listeners.
        if (deviceId == null) {
            showErrorSnackBar(getString(R.string.service_unavailable));
        } else {
            loadData();
        }
    }

    /**
     * GetContent delivers null when the user cancels, in which case no crop screen opens.
     */
    private void openCropImage(Uri result) {
        if (result != null) {
            Intent intent = new Intent(com.galteto.control.activities.LauncherSettingsActivity.this, CropImageActivity.class);
            intent.putExtra("image_uri", result.toString());
            retriveImage.launch(intent);
        }
    }

    /**
     * Requests only the desktop-item and application-list elements; results are observed on the
     * main thread because loadConfigurationElements updates views.
     */
    private void loadData() {
        showLoading();
        ArrayList<String> configurationElements = new ArrayList<>();
        configurationElements.add(ConfigurationElement.ConfigurationElementKey.DESKTOP_ITEM.toString());
        configurationElements.add(ConfigurationElement.ConfigurationElementKey.APPLICATION_LIST.toString());
        endpointService.getConfigurationElements(configurationElements, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::loadConfigurationElements, this::handleConfigSendError);
    }

    /**
     * Walks the returned elements and routes each by key, casting to the matching subclass, then
     * builds the grid once both lists are known. When the element list is null or empty, nothing
     * is set up and the progress view is not hidden here.
     */
    private void loadConfigurationElements(ConfigurationElementsResponse configurationElementsResponse) {
        try {
            if (configurationElementsResponse.getElements() != null &&
                    !configurationElementsResponse.getElements().getList().isEmpty()) {
                configurationElementsResponse.getElements().getList().forEach(configurationElement -> {
                    Timber.d(configurationElement.getKey().toString());
                    switch (configurationElement.getKey()) {
                        case DESKTOP_ITEM:
                            ConfigurationDesktopItemElement configurationDesktopItemElement = (ConfigurationDesktopItemElement) configurationElement;
                            dataList = configurationDesktopItemElement.getDesktopItems();
                            // The placeholder is added before validation, and its non-null EMPTY
                            // type lets it survive the removeIf that follows.
                            DesktopItem emptyItem = new DesktopItem(DesktopItemType.EMPTY, "");
                            dataList.add(emptyItem); //add Empty launchItem at last position for plus sign
                            validateDesktopItemsConfiguration();

                            // The column count is read from the "val" key, the same key sendConfig
                            // writes, so a stored {"val": 3} reopens as three columns.
                            if (configurationDesktopItemElement.getSpanCount() == null || configurationDesktopItemElement.getSpanCount().get("val") == null) {
                                spanCount = 2; //default span count is 2
                            } else {
                                spanCount = configurationDesktopItemElement.getSpanCount().get("val");
                            }

                            break;
                        case APPLICATION_LIST:
                            ConfigurationApplicationListElement configurationApplicationListElement = (ConfigurationApplicationListElement) configurationElement;
                            installedApps = configurationApplicationListElement.getApplications();
                            break;
                    }
                });
                setupViews();
                hideLoading();
            }
        } catch (Exception e) {
            // Any exception in the loop, such as a failed cast or a null list, is logged and its
            // message shown, and the loading view is hidden.
            Timber.d(e);
            hideLoading();
            showErrorSnackBar(e.getMessage());
        }
    }

    /**
     * Items with a null type are dropped so later type checks, such as the equals call in
     * onItemLongClicked, never see null.
     */
    private void validateDesktopItemsConfiguration() {
        if (dataList != null && !dataList.isEmpty()) {
            dataList.removeIf(desktopItem -> desktopItem.getType() == null);
        }
    }

    /**
     * Runs after loading and after every span change. The adapter is created only once so that
     * edits survive a column change, while a fresh GridLayoutManager picks up the current
     * spanCount. Listeners are set again on each call.
     */
    private void setupViews() {
        if (dataList != null && installedApps != null) {
            if (gridItemAdapterEditor == null) {
                gridItemAdapterEditor = new GridItemAdapterEditor(dataList, this, this, this, this);
            }
            binding.gridRecyclerview.setLayoutManager(new GridLayoutManager(this, spanCount));
            binding.gridRecyclerview.setAdapter(gridItemAdapterEditor);
            binding.toolbar.setNavigationOnClickListener(v -> handleBackPressed(v));

            binding.finish.setOnClickListener(v -> handleFinishClicked(v));
            // Highlights the button for the current column count; a stored count outside 2–4
            // leaves none highlighted.
            switch (spanCount) {
                case 2:
                    ImageViewCompat.setImageTintList(binding.span2, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
                    break;
                case 3:
                    ImageViewCompat.setImageTintList(binding.span3, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
                    break;
                case 4:
                    ImageViewCompat.setImageTintList(binding.span4, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
                    break;
                default:
                    break;
            }
            // One listener serves all three span buttons; handleSpanClicked tells them apart by
            // view id.
            View.OnClickListener onClickListener = v -> {
                handleSpanClicked(v);
            };
            binding.span2.setOnClickListener(onClickListener);
            binding.span3.setOnClickListener(onClickListener);
            binding.span4.setOnClickListener(onClickListener);

            // The helper takes drag callbacks from the adapter through
            // SimpleItemTouchHelperCallback.
            if (!isTouchHelperAttached) {
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(gridItemAdapterEditor);
                ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(binding.gridRecyclerview);
                isTouchHelperAttached = true;
            }
        }
    }

    /**
     * The clicked button is disabled and tinted blue so it cannot be picked again, and the other
     * two are re-enabled and greyed. For example, tapping span3 sets spanCount to 3, marks the
     * change, and rebuilds the grid with three columns.
     */
    private void handleSpanClicked(View v) {
        if (v.getId() == R.id.span2) {
            v.setEnabled(false);
            ImageViewCompat.setImageTintList((ImageView) v, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
            binding.span3.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span3, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            binding.span4.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span4, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            spanCount = 2;
            spanCountChange = true;
            setupViews();
        } else if (v.getId() == R.id.span3) {
            v.setEnabled(false);
            ImageViewCompat.setImageTintList((ImageView) v, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
            binding.span2.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span2, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            binding.span4.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span4, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            spanCount = 3;
            spanCountChange = true;
            setupViews();
        } else if (v.getId() == R.id.span4) {
            v.setEnabled(false);
            ImageViewCompat.setImageTintList((ImageView) v, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_200)));
            binding.span2.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span2, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            binding.span3.setEnabled(true);
            ImageViewCompat.setImageTintList(binding.span3, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white_50)));
            spanCount = 4;
            spanCountChange = true;
            setupViews();
        }
    }

    /**
     * The dialog opens at once with a progress layout, and its list is filled 100 ms later on the
     * main thread. If OK is pressed before that, the RecyclerView has no adapter and
     * applyAppsSelection changes nothing.
     */
    private void showAppsDialog() {
        if (installedApps == null || installedApps.isEmpty()) {
            showSnackBar(getString(R.string.no_apps_error));
        } else {
            DialogAppsPickBinding dialogAppsPickBinding = DialogAppsPickBinding.inflate(getLayoutInflater());
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);
            dialogAppsPickBinding.pickAppRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            dialogAppsPickBinding.title.setText(R.string.select_apps);
            dialog.setView(dialogAppsPickBinding.getRoot());
            dialog.setPositiveButton(android.R.string.ok, (dialog1, which) -> applyAppsSelection(dialogAppsPickBinding, dialog1, which));
            pickAppDialog = dialog.create();
            pickAppDialog.show();

            // The timer is subscribed on the io scheduler and observed on the main thread, so
            // showAppsPicker can touch the dialog's views.
            Observable.timer(100L,
                    TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> showAppsPicker(dialogAppsPickBinding, aLong), throwable -> Timber.d(throwable));
        }

    }

    /**
     * Takes the chooser's resulting list as the new data list and pushes it into the adapter,
     * marking the adapter as changed so leaving will offer to save.
     */
    private void applyAppsSelection(DialogAppsPickBinding dialogAppsPickBinding, DialogInterface dialog1, int which) {
        if (dialogAppsPickBinding.pickAppRecyclerView.getAdapter() != null) {
            dataList = ((ChooseAppAdapter) Objects.requireNonNull(dialogAppsPickBinding.pickAppRecyclerView.getAdapter())).getConfigurationList();
            gridItemAdapterEditor.setWasDataChanged(true);
            gridItemAdapterEditor.setDataList(dataList);
        }
    }

    /**
     * The chooser starts from the adapter's exported list, so apps already on the grid show as
     * selected; its item callback only logs.
     */
    private void showAppsPicker(DialogAppsPickBinding dialogAppsPickBinding, Long aLong) {
        ChooseAppAdapter chooseContactAdapter = new ChooseAppAdapter(this, installedApps, gridItemAdapterEditor.exportDataList(),
                application -> Timber.d("AppItem: %s", application.getName()), true);
        dialogAppsPickBinding.progressBarLayout.setVisibility(View.GONE);
        dialogAppsPickBinding.pickAppRecyclerView.setAdapter(chooseContactAdapter);
    }

    /**
     * Filled from a picked contact (name, number and a cached photo path) or opened empty from the
     * insert menu with all three null. The uri argument becomes addContact's default photo, and a
     * cropped image picked in this dialog replaces it.
     */
    private void showAddContactDialog(String n, String num, String uri) {
        dialogEditContact = DialogAddContactBinding.inflate(getLayoutInflater());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        dialogEditContact.photo.setOnClickListener(v -> {
            handlePhotoClicked(v);
        });
        dialogEditContact.addContactName.setText(n);
        dialogEditContact.addContactPhone.setText(num);
        if (uri != null) {
            dialogEditContact.photo.setImageTintList(null);
            dialogEditContact.photo.setImageURI(Uri.parse(uri));
        }
        dialog.setView(dialogEditContact.getRoot());
        dialog.setPositiveButton(R.string.addd, (dialog1, which) -> addContact(uri, dialog1, which));
        dialog.setNeutralButton(R.string.pick_from_contacts, (dialog1, which) -> {
            handleGoToContacts(dialog1, which);
        });
        dialog.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {

        });
        pickAppDialog = dialog.create();
        pickAppDialog.show();
        // getButton returns the button only after show(), which is why it is fetched here.
        Button pb = pickAppDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // With no prefilled name or number, Add starts disabled and grey until both fields are
        // filled.
        if (n == null || num == null) {
            pb.setEnabled(false);
            pb.setTextColor(ContextCompat.getColor(this, R.color.grey_500));
        }
        // One-element arrays let the anonymous watchers update the flags from inside. Add is
        // enabled only while both name and phone are non-empty.
        final boolean[] nameValidate = {false};
        final boolean[] phoneValidate = {false};
        dialogEditContact.addContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameValidate[0] = !TextUtils.isEmpty(s);
                pb.setEnabled(nameValidate[0] && phoneValidate[0]);
                pb.setTextColor(ContextCompat.getColor(com.galteto.control.activities.LauncherSettingsActivity.this, pb.isEnabled() ? R.color.primary_dark : R.color.grey_500));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogEditContact.addContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneValidate[0] = !TextUtils.isEmpty(s);
                pb.setEnabled(nameValidate[0] && phoneValidate[0]);
                pb.setTextColor(ContextCompat.getColor(com.galteto.control.activities.LauncherSettingsActivity.this, pb.isEnabled() ? R.color.primary_dark : R.color.grey_500));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Edits a contact tile at pos. The phone field and photo are filled from the item's params,
     * and the photo is loaded by its stored PHOTO_UUID through ImageUtils.
     */
    private void showEditContactDialog(DesktopItem desktopItem, int pos) {
        dialogEditContact = DialogAddContactBinding.inflate(getLayoutInflater());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);

        dialogEditContact.photo.setOnClickListener(v -> {
            handleEditPhotoClicked(v);
        });
        dialogEditContact.addContactName.setText(desktopItem.getTitle());
        dialogEditContact.infoDialogTitle.setText(R.string.edit_contact);
        // Params are copied into a new map so edits stay in the copy until Save passes it to
        // setParams.
        HashMap<String, String> params = new HashMap<>();
        if (desktopItem.getParams() != null) {
            params.putAll(desktopItem.getParams());
            dialogEditContact.addContactPhone.setText(params.get(DesktopItemParams.PHONE_NUMBER));
            if (params.get(DesktopItemParams.PHOTO_UUID) != null) {
                dialogEditContact.photo.setImageTintList(null);
                ImageUtils.loadImage(dialogEditContact.photo, params.get(DesktopItemParams.PHOTO_UUID), picasso, sharedPreferences, this);
            }
        }
        dialog.setView(dialogEditContact.getRoot());
        dialog.setPositiveButton(R.string.save, (dialog1, which) -> saveEditedContact(params, desktopItem, pos, dialog1, which));
        dialog.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
        });
        pickAppDialog = dialog.create();
        pickAppDialog.show();
        Button pb = pickAppDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Editable name = dialogEditContact.addContactName.getText();
        final Editable phone = dialogEditContact.addContactPhone.getText();
        // Here the flags start from the prefilled text, so Save's initial state matches what the
        // fields actually hold.
        final boolean[] nameValidate = {!TextUtils.isEmpty(name)};
        final boolean[] phoneValidate = {!TextUtils.isEmpty(phone)};
        if (!nameValidate[0] || !phoneValidate[0]) {
            pb.setEnabled(false);
            pb.setTextColor(ContextCompat.getColor(com.galteto.control.activities.LauncherSettingsActivity.this, R.color.grey_500));
        }
        dialogEditContact.addContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameValidate[0] = !TextUtils.isEmpty(s);
                pb.setEnabled(nameValidate[0] && phoneValidate[0]);
                pb.setTextColor(ContextCompat.getColor(com.galteto.control.activities.LauncherSettingsActivity.this, pb.isEnabled() ? R.color.primary_dark : R.color.grey_500));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialogEditContact.addContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneValidate[0] = !TextUtils.isEmpty(s);
                pb.setEnabled(nameValidate[0] && phoneValidate[0]);
                pb.setTextColor(ContextCompat.getColor(com.galteto.control.activities.LauncherSettingsActivity.this, pb.isEnabled() ? R.color.primary_dark : R.color.grey_500));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Queries phone rows, one per number, so a contact with two numbers is listed twice. For every
     * row it looks up the contact id by display name and copies that contact's photo into the
     * cache before the dialog is shown. A null or empty cursor yields a dialog with no entries.
     */
    private void showContactsDialog() {
        List<Map<String, String>> contacts = new ArrayList<>();
        List<String> contactsValues = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                String photoUri = saveContactImageAndGetUri(getContactId(this, name));
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("number", number);
                map.put("photo", photoUri);
                contacts.add(map);
                // Labels are added in step with the contacts maps, so the index the dialog reports
                // maps straight back to the right contact.
                contactsValues.add(name + " " + number);
            }
            cursor.close();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.pick_a_contact);
        dialog.setItems(contactsValues.toArray(new String[0]), (dialog1, which) -> selectContact(contacts, dialog1, which));

        dialog.show();
    }

    /**
     * Returns the _ID of the first contact whose display name matches exactly, or null when there
     * is no match or the cursor is null; with duplicate names, the first row returned wins.
     */
    public static String getContactId(Context context, String contactName) {
        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = new String[]{
                ContactsContract.Contacts._ID
        };

        String selection = ContactsContract.Contacts.DISPLAY_NAME + " = ?";
        String[] selectionArgs = new String[]{contactName};

        Cursor cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
        );

        // The cursor is closed in finally, so an exception while reading still releases it.
        String contactId = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                }
            } finally {
                cursor.close();
            }
        }
        return contactId;
    }

    /**
     * Copies a contact's photo into cache/ccc_images under a random UUID name and returns the
     * absolute path. It returns null when the id is null, when the contact has no photo, or when
     * the output file cannot be opened.
     */
    public String saveContactImageAndGetUri(String contactId) {
        File file = new File(getCacheDir().getAbsolutePath() + "/ccc_images");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The random name keeps copies of different contacts, and repeated copies of the same
        // contact, from overwriting each other.
        String filePath = getCacheDir().getAbsolutePath() + "/ccc_images/" + UUID.randomUUID().toString() + ".png";
        if (contactId == null) {
            return null;
        }
        // The _ID string is parsed to a long to build the contact URI for the photo lookup.
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
        InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), contactUri);

        if (photoStream == null) {
            return null; // No contact photo found
        }
        File outputFile;
        OutputStream os;
        try {
            outputFile = new File(filePath);
            os = new FileOutputStream(outputFile);
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
        // a failed copy is only logged, the file path is still returned
        try {
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies in 4096-byte chunks until read returns -1.
                while ((bytesRead = photoStream.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
                os.flush();
            } finally {
                os.close();
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return outputFile.getAbsolutePath();
    }

    /**
     * which is the tapped row's index, matching the contacts list because both lists were built in
     * the same loop.
     */
    private void selectContact(List<Map<String, String>> contacts, DialogInterface dialog1, int which) {
        Map<String, String> contact = contacts.get(which);
        showAddContactDialog(contact.get("name"), contact.get("number"), contact.get("photo"));
    }

    private void handleGoToContacts(DialogInterface dialog1, int which) {
        goToContacts();
    }

    private void handleBackPressed(View v) {
        showDataChangeDialog();
    }

    private void handleFinishClicked(View v) {
        saveConfig();
    }

    /**
     * Renames the tile at finalI. An index past the adapter's count leaves the field empty, and a
     * blank or whitespace-only entry is refused with a snackbar; otherwise the text is stored
     * untrimmed.
     */
    private void showEditNameDialog(int finalI) {
        String currentName = null;
        if (finalI < gridItemAdapterEditor.getItemCount())
            currentName = gridItemAdapterEditor.getItemAtPos(finalI).getTitle();
        DialogEditItemNameBinding dialogEditItemNameBinding = DialogEditItemNameBinding.inflate(getLayoutInflater());
        dialogEditItemNameBinding.nameText.setText(currentName);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        dialog.setView(dialogEditItemNameBinding.getRoot());
        dialog.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {

        });
        dialog.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
            Editable editable = dialogEditItemNameBinding.nameText.getText();
            if (editable == null || editable.toString().trim().isEmpty()) {
                showSnackBar(getString(R.string.this_field_cannot_be_empty));
            } else {
                gridItemAdapterEditor.updateItemTitle(finalI, editable.toString());
            }
        });
        dialog.create().show();
    }

    /**
     * Asks to save only when the adapter reports changed data or the column count was changed;
     * otherwise it finishes right away. Save sends the config, and Reject finishes without
     * sending.
     */
    private void showDataChangeDialog() {
        if ((gridItemAdapterEditor != null && gridItemAdapterEditor.isWasDataChanged()) || spanCountChange) {
            DialogInfoMultilineBinding dialogInfoMultilineBinding = DialogInfoMultilineBinding.inflate(getLayoutInflater());
            dialogInfoMultilineBinding.infoDialogTitle.setText(R.string.save_changes_title);
            String s = getString(R.string.save_changes_desc);
            dialogInfoMultilineBinding.messageLine1.setText(s);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);
            dialog.setView(dialogInfoMultilineBinding.getRoot());
            dialog.setNegativeButton(R.string.reject, (dialog1, which) -> exitWithoutSaving(dialog1, which));
            dialog.setPositiveButton(R.string.save, (dialog1, which) -> saveChanges(dialog1, which));
            dialog.create().show();
        } else {
            finish();
        }
    }

    private void exitWithoutSaving(DialogInterface dialog, int which) {
        finish();
    }

    private void saveChanges(DialogInterface dialog, int which) {
        saveConfig();
    }

    private void showLoading() {
        binding.editProgress.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.editProgress.setVisibility(View.GONE);
    }

    /**
     * Sends the adapter's exported list rather than the dataList field, since the adapter holds
     * the edited order and contents.
     */
    private void saveConfig() {
        sendConfig(gridItemAdapterEditor.exportDataList());
    }

    /**
     * Wraps the items and the column count into one DESKTOP_ITEM element and posts it for deviceId
     * together with the inherited parentDeviceId.
     */
    private void sendConfig(ArrayList<DesktopItem> desktopItemList) {
        showLoading();
        final Observable<StatusResponse> response;
        HashMap<String, Integer> map = new HashMap<>();
        // Written under "val", the key loadConfigurationElements reads back; spanCount 4 is sent
        // as {"val": 4}.
        map.put("val", spanCount);
        ConfigurationDesktopItemElement configurationDesktopItemElement = new ConfigurationDesktopItemElement(ConfigurationElement.ConfigurationElementKey.DESKTOP_ITEM, desktopItemList, map);
        HashMap<String, com.galteto.control.models.configuration.elements.ConfigurationElement> elementMap = new HashMap<>();
        // The element travels in a map under the key "configurationDesktopItemElement".
        elementMap.put("configurationDesktopItemElement", configurationDesktopItemElement);
        response = endpointService.setConfigurationElements(elementMap, deviceId, parentDeviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        response.subscribe(this::handleConfigSent, this::handleConfigSendError);
    }

    /**
     * Only the exact status "SUCCESS" closes the activity; any other status text is shown and the
     * editor stays open, so the user can retry.
     */
    private void handleConfigSent(StatusResponse statusResponse) {
        if ("SUCCESS".equals(statusResponse.getStatus())) {
            hideLoading();
            finish();
        } else {
            hideLoading();
            showErrorSnackBar(statusResponse.getStatus());
        }
    }

    /**
     * Opens the insert menu anchored at the tapped tile, or at the RecyclerView when the tile view
     * cannot be found.
     */
    @Override
    public void onItemClicked(int i) {
        Timber.d("position clicked: %s", i);
        View view = null;
        try {
            view = binding.gridRecyclerview.getLayoutManager().findViewByPosition(i);
        } catch (Exception e) {
            Timber.d(e);
        }
        // The anchor lookup may throw or return null, so the RecyclerView serves as the fallback
        // anchor.
        PopupMenu menu = new PopupMenu(this, view != null ? view : binding.gridRecyclerview);
        menu.inflate(R.menu.insert);
        menu.setOnMenuItemClickListener(com.galteto.control.activities.LauncherSettingsActivity.this::handleInsertMenuItem);

        // Titles are upper-cased. Each tile type listed here may appear once on the grid, so its
        // entry is disabled when that type is already present; the app and contact entries are
        // never disabled.
        for (int index = 0; index < menu.getMenu().size(); index++) {
            MenuItem item = menu.getMenu().getItem(index);
            item.setTitle(item.getTitle().toString().toUpperCase());
            if (item.getItemId() == R.id.settings) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.SETTINGS)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.sos) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.SOS)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.phone) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.PHONE)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.sms) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.SMS)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.apps) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.APPS)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.medicine) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.MEDICINE)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.config) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.CONFIGURATION)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.location) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.LOCALIZATION)) {
                    item.setEnabled(false);
                }
            } else if (item.getItemId() == R.id.steps) {
                if (gridItemAdapterEditor.hasItemType(DesktopItemType.STEPS)) {
                    item.setEnabled(false);
                }
            }
        }
        menu.show();
    }

    /**
     * Offers edit and delete for the long-pressed tile. The popup is stored in the field so a drag
     * can dismiss it.
     */
    @Override
    public void onItemLongClicked(int pos, GridItemAdapterEditor.ViewHolder holder) {
        Timber.d("longClickPos: %s", pos);
        // The last position is the trailing plus tile, which cannot be edited or deleted.
        if (pos == gridItemAdapterEditor.getItemCount() - 1) return;
        // The anchor view is looked up at the long-pressed position.
        menu = new PopupMenu(this, Objects.requireNonNull(binding.gridRecyclerview.getLayoutManager()).findViewByPosition(pos));
        menu.inflate(R.menu.edit_del);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.del) { //delete item selected
                Timber.d("pos to del: %s ; %s", pos, holder.getAbsoluteAdapterPosition());
                gridItemAdapterEditor.deleteItemAtPosition(pos);
            } else if (item.getItemId() == R.id.edit) { //edit item selected
                DesktopItem itemAtPos = gridItemAdapterEditor.getItemAtPos(pos);
                if (itemAtPos.getType().equals(DesktopItemType.CONTACT)) {
                    showEditContactDialog(itemAtPos, pos);
                } else {
                    showEditNameDialog(pos);
                }
            }
            return false;
        });
        menu.show();
    }

    /**
     * Built-in tile types are inserted immediately with their localized default title, while app
     * and contact open their own dialogs. Every click reports as handled.
     */
    private boolean handleInsertMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.app) {
            showAppsDialog();
        } else if (item.getItemId() == R.id.apps) {
            DesktopItem appsItem = new DesktopItem(DesktopItemType.APPS, getString(R.string.menu_apps));
            gridItemAdapterEditor.insertItem(appsItem);
        } else if (item.getItemId() == R.id.phone) {
            DesktopItem phoneItem = new DesktopItem(DesktopItemType.PHONE, getString(R.string.menu_phone));
            gridItemAdapterEditor.insertItem(phoneItem);
        } else if (item.getItemId() == R.id.sms) {
            DesktopItem smsItem = new DesktopItem(DesktopItemType.SMS, getString(R.string.menu_sms));
            gridItemAdapterEditor.insertItem(smsItem);
        } else if (item.getItemId() == R.id.sos) {
            DesktopItem sosItem = new DesktopItem(DesktopItemType.SOS, getString(R.string.menu_sos));
            gridItemAdapterEditor.insertItem(sosItem);
        } else if (item.getItemId() == R.id.contact) {
            showAddContactDialog(null, null, null);
        } else if (item.getItemId() == R.id.settings) {
            DesktopItem contactItem = new DesktopItem(DesktopItemType.SETTINGS, getString(R.string.menu_settings));
            gridItemAdapterEditor.insertItem(contactItem);
        } else if (item.getItemId() == R.id.medicine) {
            DesktopItem contactItem = new DesktopItem(DesktopItemType.MEDICINE, getString(R.string.menu_medicines));
            gridItemAdapterEditor.insertItem(contactItem);
        } else if (item.getItemId() == R.id.config) {
            DesktopItem contactItem = new DesktopItem(DesktopItemType.CONFIGURATION, getString(R.string.menu_configuration));
            gridItemAdapterEditor.insertItem(contactItem);
        } else if (item.getItemId() == R.id.location) {
            DesktopItem contactItem = new DesktopItem(DesktopItemType.LOCALIZATION, getString(R.string.menu_localization));
            gridItemAdapterEditor.insertItem(contactItem);
        } else if (item.getItemId() == R.id.steps) {
            DesktopItem contactItem = new DesktopItem(DesktopItemType.STEPS, getString(R.string.menu_steps));
            gridItemAdapterEditor.insertItem(contactItem);
        }
        return true;
    }

    /**
     * Request code 1234 is matched in onRequestPermissionsResult; if permission is already
     * granted, the picker opens directly.
     */
    private void goToContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1234);
        } else {
            // Permission already granted, proceed with accessing contacts
            showContactsDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The contact list opens only for this request code with a granted first result; any other
        // outcome is just logged.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted, proceed with accessing contacts
            showContactsDialog();
        } else {
            // Permission denied, handle accordingly
            Timber.d("No permission to access Contacts");
        }
    }

    private void handlePhotoClicked(View v) {
        pickContactImage();
    }

    private void handleEditPhotoClicked(View v) {
        pickContactImage();
    }

    private void pickContactImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            cameraPermissionResult.launch(Manifest.permission.CAMERA);
        } else {
            pickImage.launch("image/*");
        }
    }

    /**
     * Shared by load and save failures: logs the error, shows its message and hides the loading
     * view.
     */
    private void handleConfigSendError(Throwable throwable) {
        Timber.d(throwable);
        showErrorSnackBar(throwable.getMessage());
        hideLoading();
    }

    /**
     * On "SUCCESS" the returned file UUID is stored in the item's params, the local photo URI
     * entry is cleared, and the adapter is told the params changed. Both callers set params before
     * uploading. Any other status is only shown.
     */
    private void handlePhotoUploaded(DesktopItem desktopItem, int pos, UplaoadResponse uplaoadResponse) {
        hideLoading();
        if ("SUCCESS".equals(uplaoadResponse.getStatus())) {
            desktopItem.getParams().put(DesktopItemParams.PHOTO_UUID, uplaoadResponse.getFileUuid());
            desktopItem.getParams().put(DesktopItemParams.PHOTO_URI, null);
            gridItemAdapterEditor.updateItemParams(pos, desktopItem.getParams());
        } else {
            showErrorSnackBar(uplaoadResponse.getStatus());
        }
    }

    private void handlePhotoUploadError(Throwable throwable) {
        hideLoading();
        Timber.d(throwable);
        showErrorSnackBar(throwable.getMessage());
    }

    /**
     * A new photo is uploaded only if this dialog received a crop result, because only that sets
     * the photo tag; otherwise the copied params keep the existing PHOTO_UUID. The title and phone
     * number are applied right away, and the upload updates the params later.
     */
    private void saveEditedContact(Map<String, String> p, DesktopItem contactItem, int pos, DialogInterface dialog1, int which) {
        String uri = null;
        // The tag, not the uri argument, is the only photo source for an edit.
        if (dialogEditContact.photo.getTag() != null) {
            uri = dialogEditContact.photo.getTag().toString();
        }
        p.put(DesktopItemParams.PHONE_NUMBER, dialogEditContact.addContactPhone.getText().toString());
        contactItem.setTitle(dialogEditContact.addContactName.getText().toString());
        contactItem.setParams(p);
        gridItemAdapterEditor.updateItemTitle(pos, contactItem);
        uploadPhoto(uri, contactItem, pos);
    }

    /**
     * A null uri means no new photo, so no request is made and no loading is shown. Otherwise the
     * file at the URI's path is read into a buffer sized to its length and posted as image/jpeg;
     * read errors are only logged before the upload goes ahead.
     */
    private void uploadPhoto(String uri, DesktopItem contactItem, int pos) {
        if (uri != null) {
            showLoading();
            Uri u = Uri.parse(uri);
            File file = new File(u.getPath());
            // The int cast sets the buffer size from the file length, so the whole file is read in
            // one call.
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                fileInputStream.read(bytes);
            } catch (IOException e) {
                Timber.d(e);
            }
            // Sent as image/jpeg whatever the source file's name.
            TypedByteArray typedByteArray = new TypedByteArray("image/jpeg", bytes);
            endpointService.uploadFile(typedByteArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            uplaoadResponse -> handlePhotoUploaded(contactItem, pos, uplaoadResponse),
                            this::handlePhotoUploadError
                    );
        }
    }

    /**
     * The photo defaults to the cached contact-photo path passed in, and a cropped image from this
     * dialog replaces it. The new CONTACT tile carries the phone number in its params.
     */
    private void addContact(String uri, DialogInterface dialog1, int which) {
        if (dialogEditContact.photo.getTag() != null) {
            uri = dialogEditContact.photo.getTag().toString();
        }
        HashMap<String, String> p = new HashMap<>();
        p.put(DesktopItemParams.PHONE_NUMBER, dialogEditContact.addContactPhone.getText().toString());
        DesktopItem contactItem = new DesktopItem(DesktopItemType.CONTACT, dialogEditContact.addContactName.getText().toString());
        contactItem.setParams(p);
        gridItemAdapterEditor.insertItem(contactItem);
        // The index passed is the one just before the last tile, the position held by the trailing
        // plus tile; with five tiles after insertion, the upload result goes to position 3.
        uploadPhoto(uri, contactItem, gridItemAdapterEditor.getItemCount() - 2);
    }

    /**
     * Nothing is needed when a drag starts or stops; the ItemTouchHelper performs the move itself.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder vh) {

    }

    @Override
    public void onStopDrag() {

    }

    /**
     * Any open long-press popup is dismissed once a drag begins, since its anchor tile is moving.
     */
    @Override
    public void onDrag() {
        if (menu != null) {
            menu.dismiss();
        }
    }
}
