/*
 * Edits one medication reminder inside a device configuration passed in as JSON, then sends the
 * profile's whole reminder control to the server. onCreate parses the configuration. onCreateView
 * either takes the existing reminder at its list index or appends a new default one, then fills
 * the name, message, dose, week-day checkboxes, up to five alarm times and an optional validity
 * period from it. Most editors write straight into that shared reminder object; name and dose are
 * copied in at save time. With the voice feature on, the message dialog leads into a recording
 * dialog: the MediaRecorder writes a cache file, the file is uploaded, and the returned id is
 * stored on the reminder. One MediaPlayer plays that recording or one downloaded by id, and the
 * play button's content description holds its play or pause state.
 */
package com.galteto.control.fragments.profile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.databinding.DialogEditDrugMessageBinding;
import com.galteto.control.databinding.FragmentDrugItemBinding;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.Day;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.network.UplaoadResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.devlomi.record_view.OnRecordListener;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DrugItemFragmentAdding extends BaseFragment {


    /**
     * The reminder being edited. It is the same object held in the configuration's medicine
     * reminder list, so changes made here are part of the configuration sent by saveReminder.
     */
    private Remainder currentRemainder;
    /**
     * Parsed from the "configuration" argument in onCreate. onCreateView dereferences it without a
     * null check, so the argument must hold valid JSON.
     */
    private Configuration configuration;
    private MediaRecorder recorder;
    /**
     * Runs the delayed recorder start. recRunnable keeps the pending task so stopRecording can
     * cancel it if the user stops within the 300 ms delay.
     */
    private final Handler recHandler = new Handler();
    private Runnable recRunnable;
    /**
     * Local copy of the voice message, either freshly recorded or downloaded. preparePlayerView
     * shows the player only when this is set and the reminder has a sound id.
     */
    private File audiofile;
    private MediaPlayer mediaPlayer;
    private boolean isVoiceRecordingFeature;
    /**
     * When true, extra alarm times cannot be added, and a missing time list is not built from the
     * single day-seconds value.
     */
    private boolean isLimitedHours;
    /**
     * Index into the profile's medicine reminder list, parsed from the "alarm_id" argument.
     */
    private int alarmId;
    /**
     * Index 0 is the permanent choice and index 1 the temporary one. setupDates and
     * applyDurationChoice depend on this order.
     */
    private String[] durations;
    /**
     * Parallel to daysButtons: entry n holds the selected state of checkbox n, which stands for
     * bit n of the week-day mask.
     */
    private List<Day> daysValues;
    private List<CheckBox> daysButtons;
    private String id;
    /**
     * Set by onPlayerReady and cleared whenever a new source is about to load. play() does nothing
     * while it is false.
     */
    private boolean isMediaPlayerReady;
    /**
     * Shared by the text dialog and the voice dialog. Whichever was created last is the one
     * isEditMessageDialogShowing checks.
     */
    AlertDialog editMessageDialog;
    DialogEditDrugMessageBinding dialogBinding;
    FragmentDrugItemBinding binding;
    private String originalConfiguration;

    /**
     * Used for display: date only, for example 2-digit month and day after the year.
     */
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * Used for the values stored on the reminder: full timestamp with zone offset, as sent to the
     * server.
     */
    private final DateTimeFormatter dateTimeRequestFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * alarmId -1 means "create a new reminder". It is stored as a string and compared against "-1"
     * in onCreateView.
     */
    public static Fragment newInstance(String configurationJString, int alarmId) {
        Fragment fragment = new DrugItemFragmentAdding();
        Bundle args = new Bundle();
        args.putString("configuration", configurationJString);
        args.putString("alarm_id", String.valueOf(alarmId));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependency injection fills the inherited services such as endpointService and eventBus
        // before they are used.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString("configuration");
            // Gson returns null for a null or empty string, and the feature check below is skipped
            // in that case.
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
            id = getArguments().getString("alarm_id");
            if (configuration != null) {
                isVoiceRecordingFeature =
                        FeaturesUtils.isFeatureAvailable(configuration.getProfile().getDeviceType(), "medicineRemainderVoice", requireContext());
            }
        }
        // Resolved here so setupDates and applyDurationChoice share the same labels and index
        // order.
        durations = new String[]{getString(R.string.perm), getString(R.string.temporary)};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDrugItemBinding.inflate(getLayoutInflater());

        // Checked on every view creation, so it reflects the device type of the configuration
        // parsed in onCreate.
        isLimitedHours = FeaturesUtils.isFeatureExist(configuration.getProfile().getDeviceType(), "medicineRemainderMaxDS", requireContext());

        mediaPlayer = new MediaPlayer();
        setToolbar(binding.toolbar);

        // Both listeners are attached before any data source is set, so the first prepareAsync
        // already reports back through onPlayerReady.
        mediaPlayer.setOnCompletionListener(this::onPlaybackDone);
        mediaPlayer.setOnPreparedListener(this::onPlayerReady);

        if (id != null && !id.equals("-1")) {
            alarmId = Integer.parseInt(id);
            // An existing reminder is edited in place at its index. When times are not limited and
            // only the single day-seconds value exists, it is wrapped as a one-item list so
            // setupHours can show it.
            currentRemainder = configuration.getProfile().getRemainderControl().getMedicineReminder().get(alarmId);
            if (!isLimitedHours) {
                if (currentRemainder.getDaySecondsList() == null) {
                    currentRemainder.setDaySecondsList(new Integer[]{currentRemainder.getDaySeconds()});

                }
            }
        } else {
            // A new reminder is appended to the list at once, so the upload in saveReminder
            // includes it. 43200 equals 12 * 3600, which is 12:00 in the hour*3600+minute*60
            // encoding used for times here.
            currentRemainder =
                    new Remainder("", new Integer[]{43200}, true, 127, "TYPE_1", null, null, "");
            configuration.getProfile().getRemainderControl().getMedicineReminder().add(currentRemainder);
        }

        if (currentRemainder.getMessage() != null) {
            binding.messageValue.setText(currentRemainder.getMessage());
        }

        binding.medicationName.setOnFocusChangeListener(this);

        // Must run before setupUI, because selectDays there iterates daysButtons and daysValues,
        // which setDaysCollections fills.
        initDayButtons();

        setupUI();

        // When the reminder has a time list, setupHours below replaces this listener with the
        // list-editing picker for slot 0.
        binding.alarmTime.setOnClickListener(v -> showTimeDialog());

        binding.playButton.setOnClickListener(this::togglePlayback);

        // A stored sound id starts a download. The player view is then refreshed once the file is
        // saved and prepared; without an id the player is hidden right away.
        if (currentRemainder.getSoundMessageUUID() != null) {
            downloadSoundFile();
        } else {
            preparePlayerView();
        }

        setOnFinishClick();

        // The voice section is shown only when the device supports it and the reminder already has
        // a recording. Recording a new one turns it on later through showPlayerIcons.
        binding.voiceLayout.setVisibility(isVoiceRecordingFeature && currentRemainder.getSoundMessageUUID() != null ? VISIBLE : GONE);
        setupHours();
        setupDates();

        binding.editMessageButton.setOnClickListener(this::toggleMessageDialog);


        return binding.getRoot();
    }

    private void setupUI() {
        binding.medicationName.setText(currentRemainder.getName());
        // Overwrites the message set above with the same value, and clears the field when the
        // message is null.
        binding.messageValue.setText(currentRemainder.getMessage());
        binding.dose.setText(currentRemainder.getDose());
        // The argument is the week-day bit mask, not a position.
        selectDays(currentRemainder.getWeekDay());
    }

    private void setOnFinishClick() {
        binding.finish.setOnClickListener(this::saveReminder);
    }

    private void showMessageDialog() {

        // Positive-button behavior is wired after show(), because AlertDialog creates its buttons
        // only then. Setting the listener on the button itself also stops the dialog from closing
        // by itself; saveMessage dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

        dialogBinding = DialogEditDrugMessageBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, DrugItemFragmentAdding::noOpMessageDialog);
        builder.setPositiveButton(android.R.string.yes, null);
        editMessageDialog = builder.create();
        editMessageDialog.show();

        dialogBinding.inputLayout.setVisibility(VISIBLE);

        editMessageDialog.setCanceledOnTouchOutside(false);

        if (currentRemainder.getMessage() != null) {
            dialogBinding.messageInput.setText(currentRemainder.getMessage());
        }

        final Button positiveButton = editMessageDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button negativeButton = editMessageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // The cancel button's normal color is reused as the enabled color for the positive button,
        // so the two match. Grey marks the disabled state.
        final int activeButtonColor = negativeButton.getTextColors().getDefaultColor();

        // The initial state trims the text, so a message made only of spaces starts disabled. The
        // watcher below checks the untrimmed length.
        boolean enable = dialogBinding.messageInput.getText().toString() != null && dialogBinding.messageInput.getText().toString().trim().length() > 0;
        positiveButton.setEnabled(enable);
        positiveButton.setTextColor(positiveButton.isEnabled() ? activeButtonColor : ContextCompat.getColor(requireContext(), R.color.grey));
        positiveButton.setOnClickListener(this::saveMessage);
        dialogBinding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit. For example, typing one character enables the button
                // and deleting it disables it again.
                positiveButton.setEnabled(s.toString().length() > 0);
                positiveButton.setTextColor(positiveButton.isEnabled() ? activeButtonColor : ContextCompat.getColor(requireContext(), R.color.grey));
            }
        });
    }

    /**
     * Rebuilds the five time slots from the reminder's time list. It is called again after every
     * add, edit or removal, so listeners and visibility always follow the current list.
     */
    private void setupHours() {

        View.OnClickListener addAlarmListener = this::showNewAlarmPicker;
        binding.addAlarmTime.setOnClickListener(addAlarmListener);

        // When times are limited, the add button stays hidden whatever the list length is.
        if (isLimitedHours) {
            binding.addAlarmTime.setVisibility(GONE);
        } else {
            binding.addAlarmTime.setVisibility(VISIBLE);
        }


        if (currentRemainder.getDaySecondsList() != null) {
            // Sorting first makes slot n show the n-th earliest time. Indexes used by the edit and
            // remove listeners then refer to this sorted order.
            Arrays.sort(currentRemainder.getDaySecondsList());
            if (currentRemainder.getDaySecondsList().length >= 1) {
                // Slot 0 gets only an edit listener, never a long-press remove, so at least one
                // time stays.
                binding.alarmTime.setText(DateTimeHelper.daySecondsToText(currentRemainder.getDaySecondsList()[0]));
                setEditAlarmCLickListener(binding.alarmTime, 0);
            }
            if (currentRemainder.getDaySecondsList().length >= 2) {
                binding.alarmTime2.setText(DateTimeHelper.daySecondsToText(currentRemainder.getDaySecondsList()[1]));
                binding.alarmTime2.setVisibility(VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime2, 1);
                setRemoveOnLongPress(binding.alarmTime2, 1);
            } else {
                binding.alarmTime2.setVisibility(GONE);
            }
            if (currentRemainder.getDaySecondsList().length >= 3) {
                binding.alarmTime3.setText(DateTimeHelper.daySecondsToText(currentRemainder.getDaySecondsList()[2]));
                binding.alarmTime3.setVisibility(VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime3, 2);
                setRemoveOnLongPress(binding.alarmTime3, 2);
            } else {
                binding.alarmTime3.setVisibility(GONE);
            }
            if (currentRemainder.getDaySecondsList().length >= 4) {
                binding.alarmTime4.setText(DateTimeHelper.daySecondsToText(currentRemainder.getDaySecondsList()[3]));
                binding.alarmTime4.setVisibility(VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime4, 3);
                setRemoveOnLongPress(binding.alarmTime4, 3);
            } else {
                binding.alarmTime4.setVisibility(GONE);
            }
            // Five is the slot limit. Reaching it hides the add button, even when times are not
            // limited.
            if (currentRemainder.getDaySecondsList().length >= 5) {
                binding.alarmTime5.setText(DateTimeHelper.daySecondsToText(currentRemainder.getDaySecondsList()[4]));
                binding.alarmTime5.setVisibility(VISIBLE);
                binding.addAlarmTime.setVisibility(GONE);
                setEditAlarmCLickListener(binding.alarmTime5, 4);
                setRemoveOnLongPress(binding.alarmTime5, 4);
            } else {
                binding.alarmTime5.setVisibility(GONE);
            }
        }
    }

    private void setEditAlarmCLickListener(View alarmTime, int position) {
        // The position is captured now. After any change setupHours runs again and rebinds each
        // view to its new index.
        alarmTime.setOnClickListener(v -> showAlarmTimePicker(position, v));
    }

    private void setRemoveOnLongPress(View addViewToRemove, int position) {
        addViewToRemove.setOnLongClickListener(v -> showRemoveMenu(position, v));
    }

    private void setupDates() {
        // A period counts as temporary only when both ends are set. With one or neither it shows
        // as permanent.
        if (currentRemainder.getValidFrom() != null && currentRemainder.getValidTo() != null) {
            binding.duration.setText(durations[1]);

            binding.validFrom.setText(dateTimeDayFormatter.print(new DateTime(currentRemainder.getValidFrom())));
            binding.validTo.setText(dateTimeDayFormatter.print(new DateTime(currentRemainder.getValidTo())));
            binding.durationLayout.setVisibility(VISIBLE);

        } else {
            binding.duration.setText(durations[0]);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.drug_duration_item, durations);
        binding.duration.setAdapter(adapter);

        // Choosing in the dropdown updates the reminder's dates and the visibility of the date row
        // through applyDurationChoice.
        binding.duration.setOnItemClickListener(this::applyDurationChoice);
        binding.validFrom.setOnClickListener(this::showValidFromPicker);
        binding.validTo.setOnClickListener(this::showValidToPicker);
    }

    private void showVoiceMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);

        // Replaces dialogBinding and editMessageDialog, so player updates from here on target this
        // voice dialog while it is showing.
        dialogBinding = DialogEditDrugMessageBinding.inflate(getLayoutInflater());
        builder.setView(dialogBinding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, DrugItemFragmentAdding::noOpVoiceDialog);
        // First tap reveals the recorder and later taps close the dialog; see onVoiceAskButton.
        builder.setPositiveButton(android.R.string.yes, null);
        editMessageDialog = builder.create();
        editMessageDialog.show();
        editMessageDialog.setCanceledOnTouchOutside(false);
        dialogBinding.infoDialogTitle.setText(getString(R.string.record_mesasge));
        // The text input is hidden and the ask prompt shown, so the first screen only asks whether
        // to record.
        dialogBinding.inputLayout.setVisibility(GONE);

        dialogBinding.askLayout.setVisibility(VISIBLE);
        editMessageDialog.setCanceledOnTouchOutside(false);
        if (currentRemainder.getMessage() != null) {
            dialogBinding.messageInput.setText(currentRemainder.getMessage());
        }

        final Button positiveButton = editMessageDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button negativeButton = editMessageDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Overrides the default cancel action: declining voice clears any stored sound id and
        // hides the main voice section, leaving a text-only reminder.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMessageDialog.dismiss();
                currentRemainder.setSoundMessageUUID(null);
                binding.voiceLayout.setVisibility(GONE);
            }
        });

        positiveButton.setOnClickListener(v -> onVoiceAskButton(positiveButton, v));
        // The delete button and the positive button share state: deleting disables saving until a
        // new recording is uploaded.
        dialogBinding.delButton.setOnClickListener(v -> clearVoiceMessage(positiveButton, v));
        dialogBinding.playButton.setOnClickListener(this::toggleVoicePlayback);

    }

    private boolean hasRecordPermission() {
        // Returns true only when the microphone permission is already granted. Otherwise it asks
        // for it (request code 0) and returns false, so the record view does not start this time.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
    }

    private void prepareRecordView() {

        dialogBinding.voiceRecDrug.setVisibility(VISIBLE);

        // With the limit reached, the record view calls onFinish, which keeps and uploads the
        // recording.
        dialogBinding.recordViewDrug.setTimeLimit(60000); // total record limit is 60 sec
        // prevent recording under one Second
        dialogBinding.recordViewDrug.setLessThanSecondAllowed(false);
        dialogBinding.recordButtonDrug.setRecordView(dialogBinding.recordViewDrug);
        dialogBinding.recordViewDrug.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                startRecording();
                Timber.tag("RecordView").d("onStart");
            }

            @Override
            public void onCancel() {
                // Cancel and too-short recordings pass true, so the file is not uploaded. Only
                // onFinish passes false.
                stopRecording(true);
                Timber.tag("RecordView").d("onCancel");
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                stopRecording(false);
                Timber.tag("RecordView").d("onFinish");
            }

            @Override
            public void onLessThanSecond() {
                stopRecording(true);
                Timber.tag("RecordView").d("onLessThanSecond");
            }
        });
        // The record view asks this before each recording starts.
        dialogBinding.recordViewDrug.setRecordPermissionHandler(this::hasRecordPermission);
    }

    private void setDaysCollections() {
        // The checkbox order defines the bit order: day1 is bit 0 through day7 as bit 6, and
        // daysArray labels follow the same index.
        daysButtons = getCheckboxList(binding.day1, binding.day2, binding.day3, binding.day4, binding.day5, binding.day6, binding.day7);
        String[] daysArray = getDaysArray();
        daysValues = getDaysValues();
        binding.day1.setText(daysArray[0]);
        binding.day2.setText(daysArray[1]);
        binding.day3.setText(daysArray[2]);
        binding.day4.setText(daysArray[3]);
        binding.day5.setText(daysArray[4]);
        binding.day6.setText(daysArray[5]);
        binding.day7.setText(daysArray[6]);
    }

    private void preparePlayerView() {
        // Both a server id and a local file are needed. An id whose download is still running
        // keeps the player hidden until onPlayerReady calls here again.
        if (currentRemainder.getSoundMessageUUID() != null && audiofile != null) {
            showPlayerIcons();
        } else {
            hidePlayerIcons();
        }
    }

    private void initDayButtons() {
        setDaysCollections();
        // each bit of the week day mask belongs to the day button at the same index
        for (CompoundButton button : daysButtons) {
            // Each button's index gives its bit. For example, index 2 uses value 4, and a mask of
            // 5 (binary 101) checks indexes 0 and 2 and clears the rest.
            int position = daysButtons.indexOf(button);
            int value = 1 << position;
            if ((currentRemainder.getWeekDay() & value) == value) {
                button.setChecked(true);
                daysValues.get(position).setSelected(true);
            } else {
                button.setChecked(false);
                daysValues.get(position).setSelected(false);
            }
            // The listener is attached after the initial check state is set, so that setup does
            // not write back into the mask.
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onDayCheckedChanged(position, value, buttonView, isChecked));
        }
    }

    /**
     * Same bit test as initDayButtons. setChecked fires onDayCheckedChanged only when a box
     * changes state, so applying the mask the reminder already has leaves it unchanged.
     */
    private void selectDays(int position) {

        for (CompoundButton button : daysButtons) {
            int index = daysButtons.indexOf(button);
            int value = 1 << index;
            if ((position & value) == value) {
                button.setChecked(true);
                daysValues.get(index).setSelected(true);
            } else {
                button.setChecked(false);
                daysValues.get(index).setSelected(false);
            }
        }
    }

    private void onPlaybackDone(MediaPlayer mediaPlayer) {
        // The dialog's button is updated when a dialog is open, otherwise the main screen's. The
        // same split is used by play, pausePlay and onPlayerReady.
        if (isEditMessageDialogShowing()) {
            dialogBinding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
            dialogBinding.playButton.setContentDescription("PLAY");
        } else {
            binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
            binding.playButton.setContentDescription("PLAY");
        }

        Timber.d("MediaPlayer: complete");
    }

    private void onPlayerReady(MediaPlayer mediaPlayer) {
        isMediaPlayerReady = true;
        Timber.d("MediaPlayer: prepared");

        // Resets the icon to "play", because a new source has been loaded and playback is not
        // running.
        if (isEditMessageDialogShowing()) {
            dialogBinding.playButton.setContentDescription("PLAY");
            dialogBinding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
        } else {

            binding.playButton.setContentDescription("PLAY");
            binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));

        }
        // Now that the file is prepared, this shows the player if the reminder also has a sound
        // id.
        preparePlayerView();

    }

    private void onDayCheckedChanged(int position, int value, CompoundButton button, boolean b) {

        // Keeps the parallel daysValues entry in step with the bit change below.
        daysValues.get(position).setSelected(b);

        if (b) {
            // Sets or clears only this day's bit. For example, with mask 5, unchecking index 0
            // gives 5 & ~1 = 4.
            currentRemainder.setWeekDay(currentRemainder.getWeekDay() | value);
        } else {
            currentRemainder.setWeekDay(currentRemainder.getWeekDay() & ~value);
        }
        // An empty mask only shows a warning; saving is not blocked by it.
        if (currentRemainder.getWeekDay() == 0) {
            showSnackBar(getString(R.string.geofencing_no_days_selected));
        }
    }

    /**
     * Only an empty string fails; spaces pass. The field error is cleared on success so an earlier
     * error does not stay.
     */
    private boolean validateName(String name) {
        if (name.length() == 0) {
            binding.medicationName.setError(getString(R.string.watch_error_name_empty_hint));
            return false;
        } else {
            binding.medicationName.setError(null);
        }
        return true;
    }

    /**
     * Checks the main screen's message field, which saveMessage fills from the dialog.
     */
    private boolean validateMessage(String name) {
        if (name.length() == 0) {
            binding.messageValue.setError(getString(R.string.watch_error_message_empty_hint));
            return false;
        } else {
            binding.messageValue.setError(null);
        }
        return true;
    }

    private boolean validateDates(Remainder remainder) {
        // Valid when both dates are missing (permanent) or when the end is strictly after the
        // start. A single date, or equal start and end, returns false.
        boolean isValid = remainder.getValidFrom() == null && remainder.getValidTo() == null;

        if (remainder.getValidFrom() != null && remainder.getValidTo() != null) {
            isValid = new DateTime(remainder.getValidTo()).isAfter(new DateTime(remainder.getValidFrom()));

        }
        return isValid;
    }

    private void downloadSoundFile() {
        Timber.d("MediaPlayer: download");
        // The content description "DOWNLOADING" makes togglePlayback go to pausePlay, which does
        // nothing while the player is not playing, so taps during download are ignored.
        binding.playButton.setContentDescription("DOWNLOADING");
        binding.playButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_file_download_black_48dp));

        isMediaPlayerReady = false;
        // Sets a JVM-wide system property, so it affects every HTTPS connection made in the
        // process after this call.
        System.setProperty("https.protocols", "TLSv1.2");

        // The network call runs on the io scheduler and results return on the main thread, where
        // saveDownloadedFile touches views and the player.
        endpointService.downloadFile(currentRemainder.getSoundMessageUUID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::saveDownloadedFile, new CallbackDispatcher(3));
    }


    private void saveReminder(View view) {
        // The name is checked first. With && the message check and its error only happen when the
        // name is valid.
        if (validateName(binding.medicationName.getText().toString()) && validateMessage(binding.messageValue.getText().toString())) {
            currentRemainder.setName(binding.medicationName.getText().toString());

            // A new random uuid is set on every save, including edits of an existing reminder.
            currentRemainder.setUuid(UUID.randomUUID().toString());
            currentRemainder.setDose(binding.dose.getText().toString());
            if (validateDates(currentRemainder)) {
                // The whole reminder control of the profile is sent, not only this reminder. The
                // list already holds the edited or appended object.
                endpointService.setReminderControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getRemainderControl())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::handleSaveResponse, this::handleSaveError);
            } else {
                showSnackBarError(getString(R.string.error_wrong_dates));
            }
        }
        // Runs whatever the outcome, including failed validation.
        hideSoftKeyboard();
    }

    private void updateDateFrom(DateTime dateFrom) {
        // The reminder stores the full timestamp with offset, and the field shows only the day.
        currentRemainder.setValidFrom(dateTimeRequestFormatter.print(dateFrom));
        binding.validFrom.setText(dateTimeDayFormatter.print(dateFrom));
    }

    private void updateDateTo(DateTime dateFrom) {
        currentRemainder.setValidTo(dateTimeRequestFormatter.print(dateFrom));
        binding.validTo.setText(dateTimeDayFormatter.print(dateFrom));
    }

    private void onResponse(StatusResponse resp) {
        Timber.d("set reminder control");
        // On success the updated configuration is broadcast on two events before leaving the
        // screen. Any other status keeps the user here with the edits intact.
        if (resp.getStatus().equals("SUCCESS")) {
            eventBus.post(new UpdateConfiguration(configuration));
            eventBus.post(new UpdateConfigurationChange(configuration));
            onBackPressed();
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }

    @Override
    public void onPause() {
        // Stops audio when the screen leaves the foreground and sets the play icon back.
        pausePlay();
        super.onPause();
    }

    private void pausePlay() {
        // Does nothing unless audio is playing. The icon is switched before pausing, so the button
        // then offers "play".
        if (mediaPlayer.isPlaying()) {
            Timber.d("MediaPlayer: pause state");
            if (isEditMessageDialogShowing()) {
                dialogBinding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
                dialogBinding.playButton.setContentDescription("PLAY");
            } else {
                binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
                binding.playButton.setContentDescription("PLAY");
            }
            mediaPlayer.pause();
        }
    }

    private void play() {
        // Needs a prepared source. Calling it while already playing changes nothing.
        if (isMediaPlayerReady && !mediaPlayer.isPlaying()) {
            Timber.d("MediaPlayer: play state");
            if (isEditMessageDialogShowing()) {
                dialogBinding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pause_circle_outline_black_24dp));
                dialogBinding.playButton.setContentDescription("PAUSE");
            } else {
                binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pause_circle_outline_black_24dp));
                binding.playButton.setContentDescription("PAUSE");
            }
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            // Releases the native player. No other method recreates it, so this fragment instance
            // cannot play after onDestroy.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back stack is popped only while attached, because getParentFragmentManager throws on
        // a detached fragment.
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }

    }

    boolean showRemoveMenu(int i, View v) {
        PopupMenu menu = new PopupMenu(requireContext(), v);
        menu.inflate(R.menu.delete);
        menu.setOnMenuItemClickListener(item -> {
            // Works on a copy of the time list. list.remove(i) with an int removes by index, the
            // slot position bound in setupHours.
            List<Integer> list = new ArrayList<>(Arrays.asList(currentRemainder.getDaySecondsList()));
            list.remove(i);
            Collections.sort(list);
            currentRemainder.setDaySecondsList(list.toArray(new Integer[]{}));
            // Rebuilds the slots so later slots shift up and take their new indexes.
            setupHours();
            return false;
        });
        menu.show();
        // Returning true consumes the long press so a click is not also handled.
        return true;
    }

    private void applyDurationChoice(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 (permanent) clears both dates and hides the date row. Position 1 (temporary)
        // keeps existing dates or starts with today to today plus 14 days.
        if (position == 0) {
            binding.durationLayout.setVisibility(GONE);
            currentRemainder.setValidFrom(null);
            currentRemainder.setValidTo(null);

        } else if (position == 1) {
            binding.durationLayout.setVisibility(VISIBLE);
            DateTime dateFrom;
            DateTime dateTo;
            if (currentRemainder.getValidFrom() != null && currentRemainder.getValidTo() != null) {
                dateFrom = new DateTime(currentRemainder.getValidFrom());
                dateTo = new DateTime(currentRemainder.getValidTo());
            } else {
                dateFrom = DateTime.now();
                dateTo = dateFrom.plusDays(14);
            }
            updateDateFrom(dateFrom);
            updateDateTo(dateTo);
        }
    }

    private void showValidFromPicker(View v) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::applyValidFrom);
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), "Pick date from");
    }

    private void applyValidFrom(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        // The picker's month starts at 0 while Joda's starts at 1, hence the +1. The time is set
        // to midnight.
        DateTime dateTime = new DateTime(year, month + 1, day, 0, 0);
        updateDateFrom(dateTime);
    }

    private void applyValidTo(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        // Same month conversion as applyValidFrom. No ordering with the start date is enforced
        // here; validateDates checks it at save time.
        DateTime dateTime = new DateTime(year, month + 1, day, 0, 0);
        updateDateTo(dateTime);
    }

    private void showValidToPicker(View v) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this::applyValidTo);
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), "Pick date to");
    }

    private boolean isEditMessageDialogShowing() {
        // Also requires dialogBinding so that callers can dereference it safely.
        return editMessageDialog != null
                && editMessageDialog.isShowing() && dialogBinding != null;
    }

    private void addAlarmTime(TimePicker timePicker, int hourOfDay, int minute) {
        // Converts to seconds of the day. For example, 8:30 gives 8*3600 + 30*60 = 30600.
        int newDaySecondsTime = hourOfDay * 3600 + minute * 60;
        if (currentRemainder.getDaySecondsList() == null) {
            Integer[] newTaysSecondsTab = new Integer[1];
            newTaysSecondsTab[0] = newDaySecondsTime;
            currentRemainder.setDaySecondsList(newTaysSecondsTab);
        } else {
            List<Integer> existingSecondsList = new ArrayList<>(Arrays.asList(currentRemainder.getDaySecondsList()));
            // shift by a minute until the time is not taken yet
            while (existingSecondsList.contains(newDaySecondsTime)) {
                newDaySecondsTime += 60;
            }
            existingSecondsList.add(newDaySecondsTime);
            // The list is kept sorted so slot order matches time order.
            Collections.sort(existingSecondsList);
            currentRemainder.setDaySecondsList(existingSecondsList.toArray(new Integer[]{}));

        }
        setupHours();
    }

    private void showNewAlarmPicker(View v) {
        // A new time picker opens at 00:00 and uses the device's 12 or 24 hour setting.
        TimePickerDialog duration = new TimePickerDialog(getActivity(), this::addAlarmTime, 0,
                0, DateFormat.is24HourFormat(getContext()));
        duration.show();
    }

    private void showAlarmTimePicker(int i, View v) {
        TimePickerDialog duration = new TimePickerDialog(getActivity(),
                (timePicker, hourOfDay, minute) -> applyAlarmTime(i, timePicker, hourOfDay, minute), 0,
                0, DateFormat.is24HourFormat(getContext()));

        duration.show();
    }

    private void applyAlarmTime(int i, TimePicker timePicker, int hourOfDay, int minute) {

        int newDaySecondsTime = hourOfDay * 3600 + minute * 60;
        if (currentRemainder.getDaySecondsList() != null) {
            Integer[] existingSecondsTab = currentRemainder.getDaySecondsList();
            List<Integer> existingSecondsList = new ArrayList<>(Arrays.asList(existingSecondsTab));
            // Shifts only once. If 8:30 exists it becomes 8:31, without checking whether 8:31 is
            // taken.
            if (existingSecondsList.contains(newDaySecondsTime)) {
                newDaySecondsTime += 60;
            }
            // Replaces the value at the bound slot index in the current array. Out-of-range
            // indexes are ignored. setupHours then sorts the list again.
            if (existingSecondsTab.length > i) {
                existingSecondsTab[i] = newDaySecondsTime;
            }
            currentRemainder.setDaySecondsList(existingSecondsTab);
        }
        setupHours();
    }

    private static void noOpMessageDialog(DialogInterface dialog, int which) {
    }

    private void saveMessage(View view) {
        // Hides the keyboard before the dialog goes away, since the input's window token is still
        // valid at this point.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialogBinding.messageInput.getWindowToken(), 0);
        currentRemainder.setMessage(dialogBinding.messageInput.getText().toString());
        binding.messageValue.setText(currentRemainder.getMessage());
        editMessageDialog.dismiss();
        // With the voice feature the text dialog leads straight into the recording dialog, which
        // reuses the shared dialog fields.
        if (isVoiceRecordingFeature) {
            showVoiceMessageDialog();
        }
    }

    private void applyTime(TimePicker timePicker, int hourOfDay, int minute) {
        // Writes the single day-seconds value, not the time list. The label pads minutes, so 9 and
        // 5 show as "9:05".
        int timeInSeconds = hourOfDay * 3600 + minute * 60;
        currentRemainder.setDaySeconds(timeInSeconds);
        binding.alarmTime.setText(hourOfDay + ":" + (minute < 10 ? "0" + minute : minute));
    }

    private void showTimeDialog() {
        int timeInSecond = currentRemainder.getDaySeconds();
        // Reverses the encoding. For example, 45000 gives 45000/3600 = 12 hours and (45000 -
        // 43200)/60 = 30 minutes.
        int hours = timeInSecond / 3600;
        int minutes = (timeInSecond - hours * 3600) / 60;

        TimePickerDialog duration = new TimePickerDialog(getActivity(), this::applyTime, hours,
                minutes, DateFormat.is24HourFormat(getContext()));
        duration.show();
    }

    private void showPlayerIcons() {
        if (isEditMessageDialogShowing()) {
            // The dialog's player row is changed only while a dialog is open. The main screen's
            // voice and player rows are always updated.
            dialogBinding.playerLayout.setVisibility(VISIBLE);
        }
        binding.voiceLayout.setVisibility(VISIBLE);
        binding.playerLayout.setVisibility(VISIBLE);
    }

    private void hidePlayerIcons() {
        if (isEditMessageDialogShowing()) {
            dialogBinding.playerLayout.setVisibility(GONE);
        }
        binding.playerLayout.setVisibility(GONE);
    }

    private void startRecording() {
        try {
            // A new temporary file in the app cache is made for each recording, and the field
            // points at it for later upload and playback.
            audiofile =
                    File.createTempFile("drug_sound", ".mp3", requireContext().getCacheDir());
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audiofile.getAbsolutePath());
            recorder.setAudioEncodingBitRate(128000);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(32000);
            recorder.setOnErrorListener(errorListener);
            recorder.setOnInfoListener(infoListener);

            // Prepare and start happen 300 ms later on the handler. recRunnable is kept so a quick
            // stop can cancel them.
            recRunnable = this::prepareAndStartRecorder;
            recHandler.postDelayed(recRunnable, 300);

        } catch (Exception e) {
            Timber.d(e);
        }

    }

    private void stopRecording(boolean canceled) {
        if (recorder != null) {
            try {
                // A pending start is cancelled first. If the recorder never started, stop()
                // throws, which is caught here, and finally still resets and releases it.
                recHandler.removeCallbacks(recRunnable);
                recorder.stop();
            } catch (Exception e) {
                Timber.d(e);
            } finally {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
        // Upload waits 200 ms after the recorder is released and runs only when the recording was
        // not cancelled.
        new Handler().postDelayed(() -> sendIfRecorded(canceled), 200);
    }

    private void prepareAndStartRecorder() {
        try {
            // The null check covers the case where stopRecording released the recorder before this
            // delayed task ran.
            if (recorder != null) {
                recorder.prepare();
                recorder.start();
            }
        } catch (IllegalStateException ise) {
            Timber.d(ise);
        } catch (IOException ioe) {
            Timber.d(ioe);
        }
    }

    private void sendIfRecorded(boolean canceled) {
        if (!canceled) {
            sendVoiceMessage();
        }
    }

    /**
     * Both listeners only log the codes the recorder reports.
     */
    private MediaRecorder.OnInfoListener infoListener = DrugItemFragmentAdding::logRecorderWarning;

    private MediaRecorder.OnErrorListener errorListener = DrugItemFragmentAdding::logRecorderError;

    private static void logRecorderWarning(MediaRecorder mediaRecorder, int i, int i1) {
        Timber.d("Warning: " + i + ", " + i1);
    }

    private static void logRecorderError(MediaRecorder mediaRecorder, int i, int i1) {
        Timber.d("Error: " + i + ", " + i1);
    }

    private void sendVoiceMessage() {

        if (audiofile != null) {

            // Marks the player not ready until the uploaded file is loaded again in
            // handleUploadResponse.
            isMediaPlayerReady = false;

            // The buffer is sized to the whole file and sent in one request. The cast to int
            // limits this to files under about 2 GB, well above the 60 second recording limit.
            int size = (int) audiofile.length();
            byte[] bytes = new byte[size];

            BufferedInputStream buf = null;
            try {
                buf = new BufferedInputStream(new FileInputStream(audiofile));
                buf.read(bytes, 0, bytes.length);
                buf.close();
                TypedByteArray file = new TypedByteArray("audio/mpeg", bytes);
                // Uploads through the chat endpoint, then handleUploadResponse stores the returned
                // file id on the reminder.
                endpointChatService.uploadFile(file)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::handleUploadResponse, new CallbackDispatcher(3));

            } catch (Exception e) {
                Timber.d(e);

            } finally {
                try {
                    if (buf != null) buf.close();
                } catch (IOException e) {
                    Timber.d(e);
                }
            }
        }
    }

    private void loadMediaPlayer() {
        if (audiofile != null && audiofile.exists()) {
            FileInputStream fis = null;
            try {
                // stop and reset bring the player back to its idle state, which setDataSource
                // requires even when a file was loaded before.
                mediaPlayer.stop();
                mediaPlayer.reset();

                fis = new FileInputStream(audiofile.getAbsolutePath());
                mediaPlayer.setDataSource(fis.getFD());
                Timber.d("MediaPlayer: prepareAsync");
                // Prepares without blocking; onPlayerReady is called when it finishes.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Timber.d(e);
            } finally {
                try {
                    // The stream is closed once setDataSource has taken the descriptor.
                    if (fis != null) fis.close();
                } catch (IOException e) {
                    Timber.d(e);
                }
            }
        }
    }

    private static void noOpVoiceDialog(DialogInterface dialog, int which) {
    }

    private void handleSaveResponse(StatusResponse statusResponse) {
        onResponse(statusResponse);
    }

    private void handleSaveError(Throwable throwable) {
        // A failed request is mapped to a non-success status so onResponse shows the same "not
        // sent" message.
        onResponse(new StatusResponse("ERROR"));
    }

    void onVoiceAskButton(Button positive, View view) {
        // Ask screen visible means this is the first tap: switch to the recorder, drop any
        // previous sound id, and disable saving until an upload succeeds. On later taps the
        // recording is already stored, so the dialog just closes.
        if (dialogBinding.askLayout.getVisibility() == VISIBLE) {
            dialogBinding.askLayout.setVisibility(GONE);
            dialogBinding.voiceLayout.setVisibility(VISIBLE);
            positive.setText(getString(R.string.save));
            positive.setEnabled(false);
            positive.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey));
            currentRemainder.setSoundMessageUUID(null);
            prepareRecordView();
            preparePlayerView();
        } else {
            editMessageDialog.dismiss();
            preparePlayerView();
        }
    }

    void clearVoiceMessage(Button positive, View view) {
        // Clears both the server id and the local file, so preparePlayerView hides the player.
        // Saving stays disabled until a new upload.
        currentRemainder.setSoundMessageUUID(null);
        audiofile = null;
        pausePlay();
        mediaPlayer.reset();
        preparePlayerView();
        positive.setEnabled(false);
        positive.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey));
    }

    private void togglePlayback(View v) {
        // The description is the player state. "PAUSE" or "DOWNLOADING" leads to pausePlay; "PLAY"
        // or no description leads to play.
        if (binding.playButton.getContentDescription() != null
                && !binding.playButton.getContentDescription().equals("PLAY")) {
            pausePlay();
        } else {
            play();
        }
    }

    private void toggleVoicePlayback(View v) {
        // Unlike togglePlayback there is no null check, so the dialog's button must carry a
        // description before it is tapped.
        if (dialogBinding.playButton.getContentDescription().equals("PLAY")) {
            play();
        } else {
            pausePlay();
        }
    }

    private void handleUploadResponse(UplaoadResponse uplaoadResponse) {
        Timber.d("sucess sending filse %s", uplaoadResponse.getFileUuid());
        // Stores the server id on the reminder so the next save refers to the uploaded recording,
        // then loads the local file for playback.
        currentRemainder.setSoundMessageUUID(uplaoadResponse.getFileUuid());
        loadMediaPlayer();
        if (editMessageDialog != null && editMessageDialog.isShowing()) {
            // The positive button becomes the enabled save action only after the upload succeeds.
            editMessageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
            editMessageDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
        }
    }

    private void toggleMessageDialog(View v) {
        showMessageDialog();
    }

    private void saveDownloadedFile(Response response) {
        // A missing response or body leaves the player hidden and the download icon shown.
        if (response != null && response.getBody() != null) {
            try {
                // The download goes into a new cache file, which replaces any earlier file
                // reference.
                audiofile =
                        File.createTempFile("drug_sound", ".mp3", requireContext().getCacheDir());
                copyInputStreamToFile(response.getBody().in(), audiofile);
                loadMediaPlayer();

            } catch (Exception e) {
                Timber.d(e);
            }
        }
    }

    private void copyInputStreamToFile(InputStream inputStream, File file) {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            // Copies in 4096-byte blocks until read returns 0 or -1 at the end of the stream.
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                // Both the file and the network stream are closed here, whether or not the copy
                // succeeded.
                inputStream.close();
            } catch (IOException e) {
                Timber.d(e);
            }
        }
    }
}
