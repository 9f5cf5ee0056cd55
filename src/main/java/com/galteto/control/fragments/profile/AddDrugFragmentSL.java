/*
 * Drives a step-by-step editor for one medicine reminder of a device, then saves the whole
 * reminder list for that device. The reminder list arrives as JSON in the fragment arguments.
 * onCreate picks the reminder to edit by uuid, or appends a new one, and each step writes straight
 * into that shared Remainder object and rebinds it to the layout. Steps advance through
 * animateToNextView: when its animation ends, the next layout is shown and setInputView wires that
 * step and records it as current, while onBackPressed walks the same chain in reverse. A voice
 * message can be recorded, uploaded and played back, and saveData sends the list once validate
 * passes.
 */
package com.galteto.control.fragments.profile;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.DrugsActivitySL;
import com.galteto.control.databinding.DialogDoseBinding;
import com.galteto.control.databinding.DialogDrugFoodChoiceBinding;
import com.galteto.control.databinding.DialogDrugFreqBinding;
import com.galteto.control.databinding.DialogEditDrugMessageBinding;
import com.galteto.control.databinding.FragmentAddDrugBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.models.configuration.RemainderControl;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.ImageUtils;
import com.galteto.control.utils.SilverLinkUtils;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.DaysChooserView;
import com.galteto.control.views.adapters.CheckinStatusAdapter;
import com.galteto.control.views.adapters.DrugTypeAdapter;
import com.devlomi.record_view.OnRecordListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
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
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import retrofit.mime.TypedByteArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * drugReminder is either taken from remainderList or appended to it in onCreate, so it is an
 * element of that list. Edits made on it therefore reach the list that saveData sends, with no
 * copy-back step.
 */
public class AddDrugFragmentSL extends BaseFragment {

    /**
     * Created in startRecording and set back to null in stopRecording, so a non-null value means a
     * recording session is open.
     */
    private MediaRecorder recorder;
    /**
     * Temporary cache file holding the current voice message, either freshly recorded or
     * downloaded. preparePlayerView shows the player only while it is non-null.
     */
    private File audiofile;
    private MediaPlayer mediaPlayer;
    private FragmentAddDrugBinding binding;
    /**
     * Delays the recorder's prepare/start by 300 ms; stopRecording removes the pending runnable
     * from this same handler.
     */
    private final Handler recHandler = new Handler();
    /**
     * Kept so stopRecording can cancel a start that has not run yet, for example when the user
     * releases the button within 300 ms.
     */
    private Runnable recRunnable;
    /**
     * Set only by the MediaPlayer prepared listener and cleared when a download or upload begins;
     * play() does nothing while it is false.
     */
    private boolean isMediaPlayerReady;
    /**
     * Decides which layouts onBackPressed and animateToNextView switch between. It changes only
     * through setCurrentDrugStep, which setInputView calls at the end of each forward animation.
     */
    private DrugAddStep currentDrugAddStep = DrugAddStep.NAME;
    private Remainder drugReminder;
    /**
     * Frequency keys stored in the reminder. They are compared in onFrequencyChosen and in the two
     * schedule description methods.
     */
    public static final String Daily = "daily";
    public static final String Weekly = "weekly";
    public static final String Monthly = "monthly";
    /**
     * Dose unit keys stored through setDose. applyDrugType picks one as the default for a drug
     * type, and the DOSE step offers them in a fixed order.
     */
    public static final String DoseMl = "ml";
    public static final String DoseMg = "mg";
    public static final String DosePill = "pill";
    public static final String DoseDrops = "drops";
    public static final String DoseSachet = "sachet";
    public static final String DosePackage = "package";
    public static final String DoseOther = "other";
    /**
     * Deserialized copy of the device's reminders. saveData sends the whole list, not just the
     * edited entry.
     */
    private ArrayList<Remainder> remainderList;
    /**
     * Device whose reminder configuration is read from the arguments and passed to
     * setReminderControl on save.
     */
    private String deviceId;

    @Inject
    Picasso picasso;


    /**
     * Serializes the reminders with Gson into the argument bundle, so onCreate works on its own
     * copy. Passing a null drugUuid means a new reminder is created.
     */
    public static AddDrugFragmentSL newInstance(String deviceId, List<Remainder> remainders, String drugUuid) {
        AddDrugFragmentSL myFragment = new AddDrugFragmentSL();
        Bundle args = new Bundle();
        args.putString("uuid", drugUuid);
        args.putString("remainders", new Gson().toJson(remainders));
        args.putString("deviceId", deviceId);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            String remAsString = getArguments().getString("remainders", "{}");
            String remainderUuid = getArguments().getString("uuid", null);
            deviceId = getArguments().getString("deviceId");

            // The TypeToken subclass carries the generic List<Remainder> type, which Gson needs to
            // build Remainder elements instead of generic maps.
            java.lang.reflect.Type listType = new TypeToken<List<Remainder>>() {
            }.getType();
            remainderList = new Gson().fromJson(remAsString, listType);
            // Edit mode needs a non-empty list and a uuid. The loop keeps the last entry whose
            // uuid matches.
            if (remainderList != null && !remainderList.isEmpty() && remainderUuid != null) {
                for (Remainder rem : remainderList) {
                    if (remainderUuid.equals(rem.getUuid())) {
                        drugReminder = rem;
                    }
                }
            } else {
                // Creating a new reminder: an empty Remainder is appended so it is saved together
                // with the existing entries.
                drugReminder = new Remainder();
                if (remainderList == null) {
                    remainderList = new ArrayList<>();
                }
                remainderList.add(drugReminder);
            }
        }
    }

    /**
     * Only the NAME step is wired here; later steps are wired lazily by setInputView when the
     * forward animation reaches them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddDrugBinding.inflate(getLayoutInflater());
        binding.toolbar.setNavigationOnClickListener(view -> exit());
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.baseline_close_24_white));
        // Data binding reads drugReminder and this fragment (for helpers such as
        // getFoodInteraction and getDoseUnitName). The code calls setRemainder again after each
        // change so the bound views refresh.
        binding.setRemainder(drugReminder);
        binding.setFragment(this);
        binding.finish.setOnClickListener(view -> saveData());
        setInputView(DrugAddStep.NAME);
        initSoundMessageView();

        return binding.getRoot();
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Back moves one step toward NAME by hiding the current layout, showing the previous one and
     * resetting the header and step. Only at NAME does it leave the fragment.
     */
    @Override
    public void onBackPressed() {
        Timber.d("onBack: %s", currentDrugAddStep);
        switch (currentDrugAddStep) {
            case NAME: {
                if (isAdded()) {
                    getParentFragmentManager().popBackStack();
                }
            }
            break;

            case TYPE: {
                binding.typeLayout.setVisibility(View.GONE);
                binding.inputLayout.setVisibility(View.VISIBLE);
                // The previous layout was slid left by its own width on the way forward, so
                // translationX(0) brings it back into place. setListener(null) drops the forward
                // listener, which the view's animator keeps, so ending this animation does not
                // call setInputView again.
                binding.inputLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.type_drug_name));
                setCurrentDrugStep(DrugAddStep.NAME);
            }
            break;

            case DOSE: {
                binding.doseLayout.setVisibility(View.GONE);
                binding.typeLayout.setVisibility(View.VISIBLE);
                binding.typeLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.choose_med_type_title));
                // Restores the highlighted type in the list from the reminder, since the adapter
                // may show a selection that applyDrugType has already stored.
                DrugTypeAdapter typeAdapter = (DrugTypeAdapter) binding.drugTypeList.getAdapter();
                Objects.requireNonNull(typeAdapter).setSelectedType(drugReminder.getType());
                setCurrentDrugStep(DrugAddStep.TYPE);
            }
            break;

            case MESSAGE: {
                binding.messageLayout.setVisibility(View.GONE);
                binding.doseLayout.setVisibility(View.VISIBLE);
                binding.doseLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.set_dose_title));
                setCurrentDrugStep(DrugAddStep.DOSE);
            }
            break;

            case PERIOD: {
                binding.periodLayout.setVisibility(View.GONE);
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.messageLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.add_message_title));
                setCurrentDrugStep(DrugAddStep.MESSAGE);
            }
            break;

            case FREQUENCY: {
                binding.freqLayout.setVisibility(View.GONE);
                binding.periodLayout.setVisibility(View.VISIBLE);
                binding.periodLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.set_period_title));
                setCurrentDrugStep(DrugAddStep.PERIOD);
            }
            break;

            case HOURS: {
                binding.hoursLayout.setVisibility(View.GONE);
                binding.freqLayout.setVisibility(View.VISIBLE);
                binding.freqLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.set_frequency));
                setCurrentDrugStep(DrugAddStep.FREQUENCY);
            }
            break;

            case COLOR: {
                binding.colorLayout.setVisibility(View.GONE);
                binding.hoursLayout.setVisibility(View.VISIBLE);
                binding.hoursLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.set_drug_hours_title));
                setCurrentDrugStep(DrugAddStep.HOURS);
            }
            break;

            case PHOTO: {
                binding.photoLayout.setVisibility(View.GONE);
                binding.colorLayout.setVisibility(View.VISIBLE);
                binding.colorLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.set_reminder_color));
                setCurrentDrugStep(DrugAddStep.COLOR);
            }
            break;

            case OPTIONS: {
                binding.optionsLayout.setVisibility(View.GONE);
                binding.photoLayout.setVisibility(View.VISIBLE);
                binding.photoLayout.animate()
                        .translationX(0)
                        .translationX(0)
                        .setDuration(500)
                        .setListener(null);
                binding.headerTitle.setText(getString(R.string.add_photo_optional_title));
                setCurrentDrugStep(DrugAddStep.PHOTO);
            }
            break;
        }
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }


    private void hideLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        pausePlay();
        super.onPause();
    }

    /**
     * Creates the one MediaPlayer used for playback and sets up the record view. If the reminder
     * already has a sound message uuid, the file is fetched; otherwise the player row stays
     * hidden.
     */
    private void initSoundMessageView() {
        mediaPlayer = new MediaPlayer();
        // When playback ends, the button returns to the PLAY state so the next click restarts
        // through play().
        mediaPlayer.setOnCompletionListener(mp -> {
            binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
            binding.playButton.setContentDescription("PLAY");
            Timber.d("MediaPlayer: complete");
        });
        // prepareAsync in loadMediaPlayer ends here. Only at this point does play() become
        // effective and the player row appear.
        mediaPlayer.setOnPreparedListener(mp -> {
            isMediaPlayerReady = true;
            Timber.d("MediaPlayer: prepared");
            binding.playButton.setContentDescription("PLAY");
            binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
            preparePlayerView();
        });
        binding.voiceRecDrug.setVisibility(View.VISIBLE);
        binding.voiceRecDrug.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_50));
        prepareRecordView();
        // The button's content description doubles as its state: "PLAY" starts playback, while
        // "PAUSE" or "DOWNLOADING" go to pausePlay, which acts only if something is playing.
        binding.playButton.setOnClickListener(view -> {
            if (binding.playButton.getContentDescription().equals("PLAY")) {
                play();
            } else {
                pausePlay();
            }
        });
        // Deleting clears the uuid and the local file and resets the player. preparePlayerView
        // then hides the player row because both values are null.
        binding.delButton.setOnClickListener(view -> {
            drugReminder.setSoundMessageUUID(null);
            binding.setRemainder(drugReminder);
            audiofile = null;
            pausePlay();
            mediaPlayer.reset();
            preparePlayerView();
        });

        if (drugReminder.getSoundMessageUUID() != null) {
            downloadSoundFile();
        } else {
            preparePlayerView();
        }
    }

    /**
     * Fetches the stored sound message by uuid on an IO thread and handles the result on the main
     * thread. The body is written to a new cache temp file and handed to loadMediaPlayer. Failures
     * are only logged, and the button keeps its downloading icon.
     */
    private void downloadSoundFile() {
        Timber.d("MediaPlayer: download");
        binding.playButton.setContentDescription("DOWNLOADING");
        binding.playButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_file_download_black_48dp));
        isMediaPlayerReady = false;
        // Sets a JVM-wide system property, so it applies to the whole process and not only to this
        // request.
        System.setProperty("https.protocols", "TLSv1.2");
        endpointService.downloadFile(drugReminder.getSoundMessageUUID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            if (response != null && response.getBody() != null) {
                                try {
                                    audiofile = File.createTempFile("drug_sound", ".mp3", requireContext().getCacheDir());
                                    copyInputStreamToFile(response.getBody().in(), audiofile);
                                    loadMediaPlayer();
                                } catch (Exception e) {
                                    Timber.d(e);
                                }
                            }
                        },
                        Timber::d
                );
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 at end of stream, then closes both streams
     * in finally, even after a write error.
     */
    private void copyInputStreamToFile(InputStream in, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                in.close();
            } catch (IOException e) {
                Timber.d(e);
            }
        }
    }


    /**
     * Acts only while playing, so it can be called from onPause or the delete button at any time
     * without changing the icon of an idle player.
     */
    private void pausePlay() {
        if (mediaPlayer.isPlaying()) {
            Timber.d("MediaPlayer: pause state");
            binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_play_circle_outline_black_24dp));
            binding.playButton.setContentDescription("PLAY");
            mediaPlayer.pause();
        }
    }

    /**
     * Ignored until the prepared listener has set isMediaPlayerReady. It also does nothing if
     * playback is already running.
     */
    private void play() {
        if (isMediaPlayerReady) {
            if (!mediaPlayer.isPlaying()) {
                Timber.d("MediaPlayer: play state");
                binding.playButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_pause_circle_outline_black_24dp));
                binding.playButton.setContentDescription("PAUSE");
                mediaPlayer.start();
            }
        }
    }

    /**
     * The player row needs both the server uuid and a local file, so a recording that is still
     * uploading or a failed download stays hidden.
     */
    private void preparePlayerView() {
        if (drugReminder.getSoundMessageUUID() != null && audiofile != null) {
            showPlayerIcons();
        } else {
            hidePlayerIcons();
        }
    }

    private void hidePlayerIcons() {
        binding.playerLayout.setVisibility(View.GONE);
    }

    /**
     * Configures the press-and-hold record control. Recordings are capped at 60000 ms (one
     * minute), and presses shorter than a second go to onLessThanSecond instead of onFinish.
     */
    private void prepareRecordView() {
        binding.voiceRecDrug.setVisibility(View.VISIBLE);
        binding.recordViewDrug.setTimeLimit(60000);
        binding.recordViewDrug.setLessThanSecondAllowed(false);
        binding.recordButtonDrug.setRecordView(binding.recordViewDrug);
        // Cancelled and too-short recordings stop with cancelled=true, so they are not uploaded;
        // only onFinish leads to sendVoiceMessage.
        binding.recordViewDrug.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                startRecording();
                Timber.d("RecordView onStart");
            }

            @Override
            public void onCancel() {
                stopRecording(true);
                Timber.d("RecordView onCancel");
            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                stopRecording(false);
                Timber.d("RecordView onFinish");
            }

            @Override
            public void onLessThanSecond() {
                stopRecording(true);
                Timber.d("RecordView onLessThanSecond");
            }
        });
        // The record view asks this handler before starting; returning false keeps it from
        // recording.
        binding.recordViewDrug.setRecordPermissionHandler(this::requestRecordPermission);
    }

    /**
     * Returns true only when RECORD_AUDIO is already granted. Otherwise it asks for the permission
     * with request code 0 and returns false for this attempt.
     */
    private boolean requestRecordPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
    }

    /**
     * Reads the whole recorded file into memory, sized from its length, and uploads it as
     * "audio/mpeg" through endpointChatService. On success the returned file uuid becomes the
     * reminder's sound message and the player is reloaded from the local file.
     */
    private void sendVoiceMessage() {
        if (audiofile != null) {
            isMediaPlayerReady = false;
            // File length is a long; the cast to int sets the array size, which is enough for a
            // recording capped at one minute.
            int size = (int) audiofile.length();
            byte[] bytes = new byte[size];
            BufferedInputStream buf = null;
            try {
                buf = new BufferedInputStream(new FileInputStream(audiofile));
                buf.read(bytes, 0, bytes.length);
                buf.close();

                final TypedByteArray audio = new TypedByteArray("audio/mpeg", bytes);
                endpointChatService.uploadFile(audio)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                uplaoadResponse -> {
                                    Timber.d("sucess sending filse %s", uplaoadResponse.getFileUuid());
                                    // Storing the uuid is what lets preparePlayerView show the
                                    // player once the prepared listener calls it.
                                    drugReminder.setSoundMessageUUID(uplaoadResponse.getFileUuid());
                                    loadMediaPlayer();
                                },
                                Timber::d
                        );
            } catch (Exception e) {
                Timber.d(e);
            } finally {
                if (buf != null) {
                    try {
                        buf.close();
                    } catch (IOException e) {
                        Timber.d(e);
                    }
                }
            }
        }
    }

    /**
     * Points the shared player at audiofile and starts asynchronous preparation. The prepared
     * listener then sets isMediaPlayerReady and shows the player. It does nothing if the file is
     * missing.
     */
    private void loadMediaPlayer() {
        if (audiofile != null && audiofile.exists()) {
            FileInputStream fileInputStream = null;
            try {
                // stop and reset return the player to its idle state, which MediaPlayer requires
                // before a new data source can be set.
                mediaPlayer.stop();
                mediaPlayer.reset();
                fileInputStream = new FileInputStream(audiofile.getAbsolutePath());
                mediaPlayer.setDataSource(fileInputStream.getFD());
                Timber.d("MediaPlayer: prepareAsync");
                mediaPlayer.prepareAsync(); // prepare async to not block main thread
            } catch (Exception e) {
                Timber.d(e);
            } finally {
                // Closing the stream here is allowed because setDataSource has finished with the
                // descriptor when it returns.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        Timber.d(e);
                    }
                }
            }
        }
    }


    /**
     * Wires the views of one step and makes it the current step. animateToNextView calls it when
     * the previous layout's slide-out ends, and onCreateView calls it only for NAME. Back
     * navigation does not call it, so listeners set on the first visit stay in place.
     */
    private void setInputView(DrugAddStep drugAddStep) {
        switch (drugAddStep) {
            case NAME: {
                setCurrentDrugStep(drugAddStep);
                // An existing name, as in edit mode, lets the user continue at once. A new
                // reminder needs at least one typed character.
                binding.nextButtonName.setEnabled(drugReminder.getName() != null);
                binding.drugNameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty field stores null rather than an empty string, so validate
                        // treats the name as missing.
                        binding.nextButtonName.setEnabled(editable.length() > 0);
                        if (editable.length() > 0) {
                            drugReminder.setName(editable.toString());
                        } else {
                            drugReminder.setName(null);
                        }
                        binding.setRemainder(drugReminder);
                        binding.setFragment(AddDrugFragmentSL.this);
                    }
                });

                binding.nextButtonName.setOnClickListener(this::hideKeyboardAndContinue);
            }
            break;

            case TYPE: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.choose_med_type_title);
                binding.drugTypeList.setLayoutManager(new LinearLayoutManager(requireContext()));
                binding.drugTypeList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
                // The adapter calls applyDrugType with the chosen type, which stores it and moves
                // on to DOSE.
                final DrugTypeAdapter typeAdapter = new DrugTypeAdapter(requireContext(), drugReminder.getType(), this::applyDrugType);
                binding.drugTypeList.setAdapter(typeAdapter);
            }
            break;

            case DOSE: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.set_dose_title);
                // doseValues holds the stored unit keys and doseDesc the labels shown for them at
                // the same index. For example, index 2 stores "sachet" and shows the
                // dose_type_sachete string. ml and mg use their keys as labels.
                final String[] doseValues = new String[]{DosePill,
                        DosePackage,
                        DoseSachet,
                        DoseDrops,
                        DoseMl,
                        DoseMg,
                        DoseOther
                };
                final String[] doseDesc = new String[]{
                        getString(R.string.dose_type_pill),
                        getString(R.string.dose_type_package),
                        getString(R.string.dose_type_sachete),
                        getString(R.string.dose_type_drops),
                        DoseMl,
                        DoseMg,
                        getString(R.string.other)
                };
                // One-element array so the dialog lambdas can change the selected unit; it starts
                // from the reminder's current dose unit.
                final String[] desc = {drugReminder.getDose()};

                // Shows doseDesc labels while its items stay the doseValues keys (see
                // DoseArrayAdapter).
                final DoseArrayAdapter<String> stringArrayAdapter = new DoseArrayAdapter<>(requireContext(), doseValues, doseDesc);

                binding.doseValueLayout.setOnClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
                    DialogDoseBinding dialogDoseValueBinding = DialogDoseBinding.inflate(getLayoutInflater());
                    builder.setView(dialogDoseValueBinding.getRoot());
                    if (drugReminder.getDoseValue() != null) {
                        dialogDoseValueBinding.doseValue.setText(drugReminder.getDoseValue());
                    }
                    builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                    });
                    builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                        try {
                            // Whole numbers are stored without a decimal part: 2.0 passes the ceil
                            // test and becomes "2", while 2.5 stays "2.5". Zero, negative or
                            // unparsable input only shows an error.
                            float doseValue = Float.parseFloat(dialogDoseValueBinding.doseValue.getText().toString());
                            if (doseValue > 0) {
                                if (doseValue == Math.ceil(doseValue)) {
                                    drugReminder.setDoseValue(String.valueOf((int) doseValue));
                                } else {
                                    drugReminder.setDoseValue(String.valueOf(doseValue));
                                }
                                // With no unit chosen yet, the first key, pill, is stored along
                                // with the value.
                                if (desc[0] != null) {
                                    drugReminder.setDose(desc[0]);
                                } else {
                                    drugReminder.setDose(doseValues[0]);
                                }
                                binding.setRemainder(drugReminder);
                            } else {
                                showSnackBarError(getString(R.string.wrong_data));
                            }
                        } catch (Exception e) {
                            Timber.d(e);
                            showSnackBarError(getString(R.string.wrong_data));
                        }
                    });
                    builder.create().show();
                    // The dropdown text is set after show() because the dialog views are shown
                    // only then. The label is found by looking up the key's index in doseValues.
                    if (drugReminder.getDose() != null) {
                        dialogDoseValueBinding.doseUnit.setText(doseDesc[Arrays.asList(doseValues).indexOf(desc[0])]);
                    } else {
                        dialogDoseValueBinding.doseUnit.setText(doseDesc[0]);
                    }
                    dialogDoseValueBinding.doseUnit.setAdapter(stringArrayAdapter);
                    // Stores the key for the clicked position and shows its label. Passing false
                    // to setText keeps the dropdown from filtering on the new text.
                    dialogDoseValueBinding.doseUnit.setOnItemClickListener((parent, view1, position, id) -> {
                        desc[0] = doseValues[position];
                        dialogDoseValueBinding.doseUnit.setText(doseDesc[Arrays.asList(doseValues).indexOf(desc[0])], false);
                    });
                });


                binding.dosesInPackageLayout.setOnClickListener(this::showDosesInPackageDialog);


            }
            break;

            case MESSAGE: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(getString(R.string.add_message_title));

                binding.textMessageLayout.setOnClickListener(this::showMessageDialog);

                // The MESSAGE step reuses the record controls set up in initSoundMessageView and
                // updates the player row to match the current file and uuid.
                prepareRecordView();
                preparePlayerView();
            }
            break;

            case PERIOD: {
                setCurrentDrugStep(drugAddStep);

                binding.headerTitle.setText(R.string.set_period_title);


                // Three period modes: periodPerm sets only a start date (open-ended), periodTemp
                // sets a start and an end date, and periodDoses sets a dose count plus a start
                // date.
                binding.periodPerm.setOnClickListener(view -> showFirstDoseDatePicker2(view));

                binding.periodTemp.setOnClickListener(this::showFirstDoseDatePicker);

                binding.periodDoses.setOnClickListener(view -> showSetDosesCountDialog(view));
            }
            break;

            case FREQUENCY: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.set_frequency);
                // All four options share one handler, which tells them apart by comparing the
                // clicked view.
                binding.freqDaily.setOnClickListener(this::onFrequencyChosen);
                binding.freqWeekly.setOnClickListener(this::onFrequencyChosen);
                binding.freqMonthly.setOnClickListener(this::onFrequencyChosen);
                binding.freqCustom.setOnClickListener(this::onFrequencyChosen);
            }
            break;

            case HOURS: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.set_drug_hours_title);

                // A reminder without times gets one at 43200 seconds after midnight, that is
                // 12:00.
                if (drugReminder.getDaySecondsList() == null) {
                    drugReminder.setDaySecondsList(new Integer[]{43200});
                }

                setupHours();

                // Hours are edited in place through setupHours, so this button only rebinds and
                // advances.
                binding.nextButtonHours.setOnClickListener(view -> {
                    binding.setRemainder(drugReminder);
                    animateToNextView();
                });
            }
            break;

            case COLOR: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.set_reminder_color);

                // The color grid is built in code with six columns, one cell per entry of
                // Utils.DrugReminderColors.
                final GridView gridView = new GridView(requireContext());
                gridView.setNumColumns(6);
                gridView.setHorizontalSpacing(10);
                gridView.setVerticalSpacing(15);
                gridView.setGravity(Gravity.CENTER_HORIZONTAL);
                List<String> colors = new ArrayList<>(Utils.DrugReminderColors.length);
                for (String color : Utils.DrugReminderColors) {
                    colors.add(color);
                }
                final List<String> collection = Collections.unmodifiableList(colors);
                final CheckinStatusAdapter.ColorAdapter colorAdapter = new CheckinStatusAdapter.ColorAdapter(requireContext(), R.layout.color_select_item, collection);
                if (drugReminder.getColor() != null) {
                    colorAdapter.setSelectedColor(drugReminder.getColor());
                }

                gridView.setAdapter(colorAdapter);
                // The list given to the adapter keeps the array's order, so position i maps back
                // to Utils.DrugReminderColors[i].
                gridView.setOnItemClickListener((adapterView, view, i, l) -> {
                    String color = Utils.DrugReminderColors[i];
                    drugReminder.setColor(color);
                    binding.setRemainder(drugReminder);
                    colorAdapter.setSelectedColor(color);
                    animateToNextView();
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Clearing first means a second visit to this step replaces the grid instead of
                // adding another one.
                binding.colorsGrid.removeAllViews();
                binding.colorsGrid.addView(gridView, layoutParams);
            }
            break;

            case PHOTO: {
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.add_photo_optional_title);
                // Removing the photo clears the uuid and restores the tinted add-photo
                // placeholder.
                binding.delPhoto.setOnClickListener(view -> {
                    drugReminder.setPhotoUUID(null);
                    ImageViewCompat.setImageTintList(binding.drugPhoto, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.overlay_dark_40)));
                    binding.drugPhoto.setImageResource(R.drawable.baseline_add_a_photo_24);
                    binding.setRemainder(drugReminder);
                });
                binding.drugPhoto.setOnClickListener(this::pickImage);
                // In edit mode this shows the stored photo; a null uuid leaves the placeholder.
                setDrugPhotoUuid(drugReminder.getPhotoUUID());
            }
            break;

            case OPTIONS: {
                // A new reminder gets its uuid and enabled flag only when it reaches OPTIONS.
                // Because validate requires a uuid, a new reminder cannot be saved before this
                // step.
                if (drugReminder.getUuid() == null) {
                    drugReminder.setUuid(UUID.randomUUID().toString());
                    drugReminder.setEnabled(true);
                }
                binding.setFragment(this);
                setCurrentDrugStep(drugAddStep);
                binding.headerTitle.setText(R.string.additional_settings);

                binding.missingDoze.setOnClickListener(view -> {
                    InfoDialogLayoutMultilineBinding dialogLayoutBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
                    dialogLayoutBinding.messageLine2.setVisibility(View.GONE);
                    dialogLayoutBinding.messageLine3.setVisibility(View.GONE);
                    dialogLayoutBinding.messageLine1.setText(R.string.missed_dose_alert_info);
                    dialogLayoutBinding.infoDialogTitle.setText(R.string.set_reminder);

                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
                    builder.setView(dialogLayoutBinding.getRoot());
                    builder.setNegativeButton(android.R.string.no, (dialogInterface, i) -> disableMissedDoze(dialogInterface, i));
                    builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> enableMissedDoze(dialogInterface, i));
                    builder.create().show();
                });
                binding.foodInteractions.setOnClickListener(view -> {
                    final DialogDrugFoodChoiceBinding dialogFoodBinding = DialogDrugFoodChoiceBinding.inflate(getLayoutInflater());
                    dialogFoodBinding.infoDialogTitle.setText(R.string.drug_taking);
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
                    builder.setView(dialogFoodBinding.getRoot());
                    // Food interaction codes map to radio buttons in reverse order: 3 to pos_0, 2
                    // to pos_1, 1 to pos_2 and 0 to pos_3. The same codes are read back on OK, and
                    // getFoodInteraction turns them into text.
                    switch (drugReminder.getFoodInteractions()) {
                        case 3:
                            dialogFoodBinding.buttonGroup.check(R.id.pos_0);
                            break;
                        case 2:
                            dialogFoodBinding.buttonGroup.check(R.id.pos_1);
                            break;
                        case 1:
                            dialogFoodBinding.buttonGroup.check(R.id.pos_2);
                            break;
                        case 0:
                            dialogFoodBinding.buttonGroup.check(R.id.pos_3);
                            break;
                        default: {
                            Timber.d("unknown");
                        }
                        break;
                    }
                    builder.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                        int check = dialogFoodBinding.buttonGroup.getCheckedRadioButtonId();
                        if (check == R.id.pos_0) {
                            drugReminder.setFoodInteractions(3);
                        } else if (check == R.id.pos_1) {
                            drugReminder.setFoodInteractions(2);
                        } else if (check == R.id.pos_2) {
                            drugReminder.setFoodInteractions(1);
                        } else if (check == R.id.pos_3) {
                            drugReminder.setFoodInteractions(0);
                        }
                        binding.setRemainder(drugReminder);
                        binding.setFragment(this);

                    });
                    builder.create().show();
                });
                binding.emptyPackage.setOnClickListener(view -> {
                    // If notification is already on or a package size is known, only the yes/no
                    // question is asked. Otherwise the package size is collected first, and a
                    // valid positive value leads to the same question.
                    if (drugReminder.isNotifyAboutEmptyPackage() || drugReminder.getDosesInPackage() > 0) {
                        showDialogNotifyAboutEmptyPackage();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
                        DialogDoseBinding dialogDosesBinding = DialogDoseBinding.inflate(getLayoutInflater());
                        dialogDosesBinding.doseUnit.setVisibility(View.GONE);
                        dialogDosesBinding.dropMenuDose.setVisibility(View.GONE);
                        dialogDosesBinding.infoDialogTitle.setText(R.string.type_doses_in_package_title);
                        if (drugReminder.getDosesInPackage() > 0) {
                            dialogDosesBinding.doseValue.setText(String.valueOf(drugReminder.getDosesInPackage()));
                        }
                        builder.setView(dialogDosesBinding.getRoot());
                        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                        });
                        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                            try {
                                int value = Integer.parseInt(dialogDosesBinding.doseValue.getText().toString());
                                if (value > 0) {
                                    drugReminder.setDosesInPackage(value);
                                    binding.setRemainder(drugReminder);
                                    showDialogNotifyAboutEmptyPackage();
                                } else {
                                    showSnackBarError(getString(R.string.wrong_data));
                                }
                            } catch (Exception e) {
                                Timber.d(e);
                                showSnackBarError(getString(R.string.wrong_data));
                            }
                        });
                        builder.create().show();
                    }
                });
            }
            break;
        }
    }

    /**
     * Stores the chosen type, then sets a default unit for it together with dose value "1" and
     * advances to DOSE. Example: "Syroup" gives "ml" and "1". A type not listed gives a null unit.
     * The unit and value are replaced either way, so resetDose otherwise only zeroes
     * dosesInPackage.
     */
    private void applyDrugType(String type, boolean resetDose) {
        if (resetDose) {
            drugReminder.setDose(null);
            drugReminder.setDoseValue(null);
            drugReminder.setDosesInPackage(0);
        }
        drugReminder.setType(type);
        // default dose unit for the chosen drug type
        String dose = null;
        switch (type) {
            case "Injection":
            case "Syroup":
            case "Inhalation":
                dose = DoseMl;
                break;
            case "Powder":
                dose = DoseSachet;
                break;
            case "Pill":
                dose = DosePill;
                break;
            case "Drops":
                dose = DoseDrops;
                break;
            case "Other":
                dose = DoseOther;
                break;
            default:
                break;
        }
        drugReminder.setDose(dose);
        drugReminder.setDoseValue("1");
        binding.setRemainder(drugReminder);
        binding.setFragment(this);
        animateToNextView();
    }

    /**
     * Daily, weekly and monthly set the frequency with no selected days and a value of 0, then
     * advance. Custom opens a dialog for an interval ("every N"), a unit and, for week or month,
     * the days.
     */
    private void onFrequencyChosen(View view) {
        if (view.equals(binding.freqDaily)) {
            drugReminder.setFrequency(Daily);
            drugReminder.setDaysSelected(null);
            drugReminder.setFrequencyValue(0);
            binding.setRemainder(drugReminder);
            binding.setFragment(this);
            animateToNextView();
        } else if (view.equals(binding.freqWeekly)) {
            drugReminder.setFrequency(Weekly);
            drugReminder.setDaysSelected(null);
            drugReminder.setFrequencyValue(0);
            binding.setRemainder(drugReminder);
            binding.setFragment(this);
            animateToNextView();
        } else if (view.equals(binding.freqMonthly)) {
            drugReminder.setFrequency(Monthly);
            drugReminder.setDaysSelected(null);
            drugReminder.setFrequencyValue(0);
            binding.setRemainder(drugReminder);
            binding.setFragment(this);
            animateToNextView();
        } else if (view.equals(binding.freqCustom)) {
            // Two parallel resource arrays: freqKeys hold stored keys and freqValues the labels
            // shown. Lookups go by index in both directions, and indexes 1 and 2 select the week
            // and month day choosers.
            final List<String> freqKeys = Arrays.asList(getResources().getStringArray(R.array.drug_freq_keys));
            final List<String> freqValues = Arrays.asList(getResources().getStringArray(R.array.drug_freq_values));
            // Previously chosen days are reused only when they belong to the same frequency unit.
            // Otherwise the chooser starts from today's day of week as Joda reports it.
            String[] weekDays = drugReminder.getDaysSelected() != null && Weekly.equals(drugReminder.getFrequency())
                    ? drugReminder.getDaysSelected()
                    : new String[]{String.valueOf(DateTime.now().getDayOfWeek())};
            String[] monthDays = drugReminder.getDaysSelected() != null && Monthly.equals(drugReminder.getFrequency())
                    ? drugReminder.getDaysSelected()
                    : new String[]{String.valueOf(DateTime.now().getDayOfWeek())};
            final DaysChooserView weekChooser = new DaysChooserView(requireContext(), DaysChooserView.DaysChooserType.WEEK, weekDays);
            final DaysChooserView monthChooser = new DaysChooserView(requireContext(), DaysChooserView.DaysChooserType.MONTH, monthDays);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
            final DialogDrugFreqBinding freqBinding = DialogDrugFreqBinding.inflate(getLayoutInflater());
            builder.setView(freqBinding.getRoot());
            builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
            });
            builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                try {
                    int value = Integer.parseInt(freqBinding.freqValue.getText().toString());
                    if (value > 0) {
                        drugReminder.setFrequencyValue(value);
                        // Maps the shown label back to its key through the shared index. Only week
                        // and month keep the chooser's selected days; daily clears them.
                        drugReminder.setFrequency(freqKeys.get(freqValues.indexOf(freqBinding.freqUnit.getText().toString())));
                        switch (drugReminder.getFrequency()) {
                            case Daily:
                                drugReminder.setDaysSelected(null);
                                break;
                            case Weekly:
                                drugReminder.setDaysSelected(weekChooser.retrieveDaysSelected());
                                break;
                            case Monthly:
                                drugReminder.setDaysSelected(monthChooser.retrieveDaysSelected());
                                break;
                            default:
                                break;
                        }
                        binding.setRemainder(drugReminder);
                        animateToNextView();
                    } else {
                        showSnackBarError(getString(R.string.wrong_data));
                    }
                } catch (Exception e) {
                    Timber.d(e);
                    showSnackBarError(getString(R.string.wrong_data));
                }
            });
            builder.create().show();
            freqBinding.chooseDayOfWeekLayout.addView(weekChooser);
            freqBinding.chooseDayOfMonthLayout.addView(monthChooser);
            // When no frequency is stored, the first label is preselected. The interval defaults
            // to 2 when none is stored yet.
            freqBinding.freqUnit.setText(drugReminder.getFrequency() == null ? freqValues.get(0)
                    : freqValues.get(freqKeys.indexOf(drugReminder.getFrequency())));
            freqBinding.freqValue.setText(drugReminder.getFrequencyValue() > 0
                    ? String.valueOf(drugReminder.getFrequencyValue()) : String.valueOf(2));
            if (freqKeys.get(1).equals(drugReminder.getFrequency())) {
                freqBinding.chooseDayOfWeekLayout.setVisibility(View.VISIBLE);
            } else if (freqKeys.get(2).equals(drugReminder.getFrequency())) {
                freqBinding.chooseDayOfMonthLayout.setVisibility(View.VISIBLE);
            }
            freqBinding.freqUnit.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.drug_duration_item, freqValues));
            // Positions follow freqValues order: 0 hides both choosers, 1 shows the week days and
            // 2 shows the month days.
            freqBinding.freqUnit.setOnItemClickListener((adapterView, itemView, position, id) -> {
                if (position == 0) {
                    freqBinding.chooseDayOfMonthLayout.setVisibility(View.GONE);
                    freqBinding.chooseDayOfWeekLayout.setVisibility(View.GONE);
                } else if (position == 1) {
                    freqBinding.chooseDayOfMonthLayout.setVisibility(View.GONE);
                    freqBinding.chooseDayOfWeekLayout.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    freqBinding.chooseDayOfMonthLayout.setVisibility(View.VISIBLE);
                    freqBinding.chooseDayOfWeekLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Text reminder message. Blank or whitespace-only input is rejected with an error and leaves
     * the stored message unchanged.
     */
    private void showMessageDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        DialogEditDrugMessageBinding messageBinding = DialogEditDrugMessageBinding.inflate(getLayoutInflater());
        builder.setView(messageBinding.getRoot());
        messageBinding.inputLayout.setVisibility(View.VISIBLE);
        messageBinding.inputMessageTitle.setVisibility(View.INVISIBLE);

        if (drugReminder.getMessage() != null) {
            messageBinding.messageInput.setText(drugReminder.getMessage());
        }

        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
        });
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            try {
                String message = messageBinding.messageInput.getText().toString();
                // The trim is used only for the check; the message is stored untrimmed.
                if (message.trim().length() > 0) {
                    drugReminder.setMessage(message);
                    binding.setRemainder(drugReminder);
                } else {
                    showSnackBarError(getString(R.string.wrong_data));
                }
            } catch (Exception e) {
                Timber.d(e);
                showSnackBarError(getString(R.string.wrong_data));
            }
        });
        builder.create().show();
    }

    /**
     * Reuses the dose dialog layout with the unit controls hidden to collect a positive whole
     * number of doses per package.
     */
    private void showDosesInPackageDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        final DialogDoseBinding dialogDoseBinding = DialogDoseBinding.inflate(getLayoutInflater());
        dialogDoseBinding.doseUnit.setVisibility(View.GONE);
        dialogDoseBinding.dropMenuDose.setVisibility(View.GONE);
        dialogDoseBinding.infoDialogTitle.setText(getString(R.string.doses_in_package_title));
        if (drugReminder.getDosesInPackage() > 0) {
            dialogDoseBinding.doseValue.setText(String.valueOf(drugReminder.getDosesInPackage()));
        }
        builder.setView(dialogDoseBinding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
        });
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            try {
                int value = Integer.parseInt(dialogDoseBinding.doseValue.getText().toString());
                if (value > 0) {
                    drugReminder.setDosesInPackage(value);
                    binding.setRemainder(drugReminder);
                } else {
                    showSnackBarError(getString(R.string.wrong_data));
                }
            } catch (Exception e) {
                Timber.d(e);
                showSnackBarError(getString(R.string.wrong_data));
            }
        });
        builder.create().show();
    }


    /**
     * Asks for a positive dose count, then for the first dose date. Choosing the date clears
     * validTo, stores the count and advances.
     */
    private void showSetDosesCountDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        final DialogDoseBinding dialogLayoutBinding = DialogDoseBinding.inflate(getLayoutInflater());
        builder.setView(dialogLayoutBinding.getRoot());
        dialogLayoutBinding.infoDialogTitle.setText(R.string.set_doses_count);
        dialogLayoutBinding.dropMenuDose.setVisibility(View.GONE);
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
        });
        builder.setPositiveButton(R.string.next, (dialogInterface, i) -> {
            try {
                String val = dialogLayoutBinding.doseValue.getText().toString();
                int count = Integer.parseInt(val);
                if (count > 0) {
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                        // The picker's month is zero-based while Joda's is one-based, so month 0
                        // becomes January (1). The time is set to midnight.
                        final DateTime startDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                        drugReminder.setValidFrom(startDate.toString());
                        drugReminder.setValidTo(null);
                        drugReminder.setDoseCount(count);
                        binding.setRemainder(drugReminder);
                        animateToNextView();
                    });
                    datePickerDialog.setTitle(getString(R.string.first_dose_date));
                    datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.first_dose_date));
                } else {
                    showSnackBarError(getString(R.string.wrong_data));
                }
            } catch (Exception e) {
                Timber.d(e);
                showSnackBarError(getString(R.string.wrong_data));
            }
        });
        builder.create().show();
    }

    /**
     * The keyboard is closed before the NAME layout slides away so it does not cover the TYPE
     * step.
     */
    private void hideKeyboardAndContinue(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.drugNameInput.getWindowToken(), 0);
        animateToNextView();
    }

    /**
     * Each step knows its own layout and the next one. OPTIONS is last, so calling this from
     * OPTIONS only logs.
     */
    public void animateToNextView() {
        switch (currentDrugAddStep) {
            case NAME: {
                animateToNextView(binding.inputLayout, binding.typeLayout, DrugAddStep.TYPE);
            }
            break;

            case TYPE: {
                animateToNextView(binding.typeLayout, binding.doseLayout, DrugAddStep.DOSE);
            }
            break;

            case DOSE: {
                animateToNextView(binding.doseLayout, binding.messageLayout, DrugAddStep.MESSAGE);
            }
            break;

            case MESSAGE: {
                animateToNextView(binding.messageLayout, binding.periodLayout, DrugAddStep.PERIOD);
            }
            break;

            case PERIOD: {
                animateToNextView(binding.periodLayout, binding.freqLayout, DrugAddStep.FREQUENCY);
            }
            break;

            case FREQUENCY: {
                animateToNextView(binding.freqLayout, binding.hoursLayout, DrugAddStep.HOURS);
            }
            break;

            case HOURS: {
                animateToNextView(binding.hoursLayout, binding.colorLayout, DrugAddStep.COLOR);
            }
            break;

            case COLOR: {
                animateToNextView(binding.colorLayout, binding.photoLayout, DrugAddStep.PHOTO);
            }
            break;

            case PHOTO: {
                animateToNextView(binding.photoLayout, binding.optionsLayout, DrugAddStep.OPTIONS);
            }
            break;
            default:
                Timber.d("unknown");
                break;
        }
    }

    /**
     * Slides the current layout left by its own width. When the slide ends, it swaps visibility
     * and runs setInputView for the next step, so currentDrugAddStep changes only after the
     * animation ends.
     */
    private void animateToNextView(ViewGroup currentLayout, ViewGroup nextLayout, DrugAddStep nextStep) {
        currentLayout.animate()
                .translationX(-currentLayout.getWidth())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        currentLayout.setVisibility(View.GONE);
                        nextLayout.setVisibility(View.VISIBLE);
                        setInputView(nextStep);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    /**
     * Two pickers in a row: the first date chosen is passed to showLastDatePicker as the start of
     * the period.
     */
    private void showFirstDoseDatePicker(View view) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
            showLastDatePicker(view1, year, monthOfYear, dayOfMonth);
        });
        datePickerDialog.setTitle(getString(R.string.first_dose_date));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.pick_date_from));
    }

    /**
     * Open-ended period: only validFrom is set, and validTo and doseCount are cleared so an
     * earlier period mode does not linger.
     */
    private void showFirstDoseDatePicker2(View view) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
            final DateTime startDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
            drugReminder.setValidFrom(startDate.toString());
            drugReminder.setValidTo(null);
            drugReminder.setDoseCount(0);
            binding.setRemainder(drugReminder);
            animateToNextView();
        });
        datePickerDialog.setTitle(getString(R.string.first_dose_date));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.pick_date_from));
    }

    /**
     * Start and end are stored together only when the second date is picked, so cancelling the end
     * picker leaves the reminder unchanged. Both dates are built at midnight with the month
     * shifted by one.
     */
    private void showLastDatePicker(DatePickerDialog dpm, int year, int monthOfYear, int dayOfMonth) {
        final DateTime startDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view2, year2, monthOfYear2, dayOfMonth2) -> {
            final DateTime endDate = new DateTime(year2, monthOfYear2 + 1, dayOfMonth2, 0, 0);
            drugReminder.setValidTo(endDate.toString());
            drugReminder.setValidFrom(startDate.toString());
            drugReminder.setDoseCount(0);
            binding.setRemainder(drugReminder);
            animateToNextView();
        });
        datePickerDialog.setTitle(getString(R.string.last_dose_date));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.pick_date_to));
    }

    /**
     * Single place where the current step changes; both navigation directions call it.
     */
    private void setCurrentDrugStep(DrugAddStep currentDrugAddStep) {
        this.currentDrugAddStep = currentDrugAddStep;
        Timber.d("Current step: %s", this.currentDrugAddStep);
    }

    /**
     * Saves only when validate passes. It replaces the device's reminder configuration with the
     * whole list, including the edited entry, shows a loading overlay during the request and hides
     * it on both success and failure.
     */
    public void saveData() {
        if (validate()) {
            showLoading();
            SilverLinkUtils.removeSections(remainderList);
            RemainderControl remCtrl = new RemainderControl();
            remCtrl.setMedicineReminder(remainderList);
            endpointService.setReminderControl(deviceId, remCtrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            statusResponse -> {
                                // A reply other than SUCCESS is shown as the error text. The
                                // activity is asked to reload its list only while the fragment is
                                // still attached.
                                if (statusResponse.getStatus().equals("SUCCESS")) {
                                    if (isAdded()) {
                                        ((DrugsActivitySL) requireActivity()).showAndReloadDrugListFragment(remCtrl.getMedicineReminder());
                                    }
                                } else {
                                    showSnackBarError(statusResponse.getStatus());
                                }
                                hideLoading();
                            },
                            throwable -> {
                                hideLoading();
                                showSnackBarError(throwable.getMessage());
                                Timber.d(throwable);
                            }
                    );
        } else {
            showSnackBarError(getString(R.string.fill_required_fileds));
        }
    }


    /**
     * Required fields are uuid, name, message, dose unit, dose value and start date. Frequency,
     * hours, color and photo are not checked.
     */
    public boolean validate() {
        return drugReminder != null &&
                drugReminder.getUuid() != null &&
                drugReminder.getName() != null &&
                drugReminder.getMessage() != null &&
                drugReminder.getDose() != null &&
                drugReminder.getDoseValue() != null &&
                drugReminder.getValidFrom() != null;
    }

    /**
     * Parses an ISO-8601 date-time with Joda and keeps only the calendar date in yyyy-MM-dd form.
     */
    public String formatDate(String dateTime) {
        DateTime dt = new DateTime(dateTime);
        String dtOut = dt.toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
        return dtOut;
    }

    /**
     * Turns each selected day into weekday text, each followed by a comma, so a non-empty result
     * ends with a comma. A null selection gives an empty string.
     */
    private String getDaysDesc(Remainder remainder) {

        String daysAsString = "";
        if (remainder.getDaysSelected() != null) {
            StringBuilder builder = new StringBuilder();
            for (String s : remainder.getDaysSelected()) {
                builder.append(DateTimeHelper.getWeekDayText(s, requireContext()));
                builder.append(",");
            }
            daysAsString = builder.toString();
        }
        return daysAsString;
    }

    /**
     * Loads the photo into the view, stores its uuid and removes the placeholder tint. A null uuid
     * changes nothing.
     */
    public void setDrugPhotoUuid(String drugPhotoUuid) {
        if (drugPhotoUuid != null) {
            ImageUtils.loadImage(binding.drugPhoto, drugPhotoUuid, picasso, sharedPreferences, requireContext());
            drugReminder.setPhotoUUID(drugPhotoUuid);
            binding.drugPhoto.setImageTintList(null);
            binding.setRemainder(drugReminder);
        }
    }

    public String getDoseUnitName(String unit) {
        return SilverLinkUtils.getDoseUnitName(unit, requireContext());
    }

    /**
     * Reverse of the OPTIONS dialog mapping: 3 means before meal, 2 after, 1 during and 0 no
     * matter. Any other code gives an empty string.
     */
    public String getFoodInteraction(Remainder remainder) {
        String out;
        switch (remainder.getFoodInteractions()) {
            case 3: {
                out = getString(R.string.food_interaction_before_meal);
            }
            break;
            case 2: {
                out = getString(R.string.food_interaction_after_matter);
            }
            break;
            case 1: {
                out = getString(R.string.food_interaction_during_meal);
            }
            break;
            case 0: {
                out = getString(R.string.food_interaction_no_matter);
            }
            break;
            default: {
                out = "";
                Timber.d("unknown");
            }
        }
        return out;
    }

    /**
     * Gives "from <start>" plus " to <end>" when an end date exists, for the three frequency keys
     * only. A null or other frequency gives an empty string.
     */
    public String getStandardScheduleDesc(Remainder remainder) {
        String out = "";
        if (remainder.getFrequency() != null) {
            switch (remainder.getFrequency()) {
                case Daily:
                case Weekly:
                case Monthly:
                    out = getString(R.string.from) + " " + formatDate(remainder.getValidFrom());
                    out += remainder.getValidTo() != null ? " " + getString(R.string.to) + " " + formatDate(remainder.getValidTo()) : "";
            }
        }
        Timber.d("Standard desc: %s", out);
        return out;
    }

    /**
     * Builds two lines: the interval with its unit (and, for month or week, the selected days),
     * then the date range as in getStandardScheduleDesc. Month days are printed as the raw array,
     * for example "[1, 15]", while week days go through getDaysDesc.
     */
    public String getCustomScheduleDesc(Remainder remainder) {
        String out = "";
        if (remainder.getFrequency() != null) {
            switch (remainder.getFrequency()) {
                case Monthly: {
                    out += getString(R.string.every) + " " + remainder.getFrequencyValue() + " " + getString(R.string.months) + "," + getString(R.string.in_every) + ": " + Arrays.toString(remainder.getDaysSelected()) + " " + getString(R.string.day_of_month) + "\n";
                    out += getString(R.string.from) + " " + formatDate(remainder.getValidFrom());
                    out += remainder.getValidTo() != null ? " " + getString(R.string.to) + " " + formatDate(remainder.getValidTo()) : "";
                }
                break;
                case Weekly: {
                    out += getString(R.string.every) + " " + remainder.getFrequencyValue() + " " + getString(R.string.weeks) + "," + getString(R.string.in_every) + ": " + getDaysDesc(remainder) + "\n";
                    out += getString(R.string.from) + " " + formatDate(remainder.getValidFrom());
                    out += remainder.getValidTo() != null ? " " + getString(R.string.to) + " " + formatDate(remainder.getValidTo()) : "";

                }
                break;
                case Daily: {
                    out += getString(R.string.every) + " " + remainder.getFrequencyValue() + " " + getString(R.string.days) + "\n";
                    out += getString(R.string.from) + " " + formatDate(remainder.getValidFrom());
                    out += remainder.getValidTo() != null ? " " + getString(R.string.to) + " " + formatDate(remainder.getValidTo()) : "";

                }
                break;
                default: {
                    Timber.d("unknown");
                }
            }
        }
        Timber.d("Custom desc: %s", out);
        return out;
    }

    /**
     * Shows up to five dose times, with fixed rows 1 to 5 bound to array positions 0 to 4. It is
     * called after every add, edit or remove, so the rows always match the sorted array.
     */
    private void setupHours() {
        binding.addAlarmTime.setOnClickListener(this::showAddAlarmDialog);
        if (drugReminder.getDaySecondsList() != null) {
            // Sorts the reminder's own array in place, so row order follows time of day and the
            // indexes given to the listeners refer to the sorted positions.
            Arrays.sort(drugReminder.getDaySecondsList());
            // The add button shows only while fewer than five times exist.
            binding.addAlarmTime.setVisibility(drugReminder.getDaySecondsList().length < 5 ? View.VISIBLE : View.GONE);
            // The first row has no remove listener, so at least one time always remains.
            if (drugReminder.getDaySecondsList().length >= 1) {
                binding.alarmTime.setText(DateTimeHelper.daySecondsToText(drugReminder.getDaySecondsList()[0]));
                setEditAlarmCLickListener(binding.alarmTime, 0, drugReminder.getDaySecondsList()[0]);
            }
            if (drugReminder.getDaySecondsList().length >= 2) {
                binding.alarmTime2.setText(DateTimeHelper.daySecondsToText(drugReminder.getDaySecondsList()[1]));
                binding.alarmTime2Layout.setVisibility(View.VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime2, 1, drugReminder.getDaySecondsList()[1]);
                setRemoveListener(binding.delAlarm2, 1);
            } else {
                binding.alarmTime2Layout.setVisibility(View.GONE);
            }
            if (drugReminder.getDaySecondsList().length >= 3) {
                binding.alarmTime3.setText(DateTimeHelper.daySecondsToText(drugReminder.getDaySecondsList()[2]));
                binding.alarmTime3Layout.setVisibility(View.VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime3, 2, drugReminder.getDaySecondsList()[2]);
                setRemoveListener(binding.delAlarm3, 2);
            } else {
                binding.alarmTime3Layout.setVisibility(View.GONE);
            }
            if (drugReminder.getDaySecondsList().length >= 4) {
                binding.alarmTime4.setText(DateTimeHelper.daySecondsToText(drugReminder.getDaySecondsList()[3]));
                binding.alarmTime4Layout.setVisibility(View.VISIBLE);
                setEditAlarmCLickListener(binding.alarmTime4, 3, drugReminder.getDaySecondsList()[3]);
                setRemoveListener(binding.delAlarm4, 3);
            } else {
                binding.alarmTime4Layout.setVisibility(View.GONE);
            }
            if (drugReminder.getDaySecondsList().length >= 5) {
                binding.alarmTime5.setText(DateTimeHelper.daySecondsToText(drugReminder.getDaySecondsList()[4]));
                binding.alarmTime5Layout.setVisibility(View.VISIBLE);
                binding.addAlarmTime.setVisibility(View.GONE);
                setEditAlarmCLickListener(binding.alarmTime5, 4, drugReminder.getDaySecondsList()[4]);
                setRemoveListener(binding.delAlarm5, 4);
            } else {
                binding.alarmTime5Layout.setVisibility(View.GONE);
            }
        }
    }

    private void showAddAlarmDialog(View view) {
        int secOfDay = 0;
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), (view1, hourOfDay, minute) -> {
            // Times are stored as seconds after midnight: 08:30 gives 8*3600 + 30*60 = 30600. A
            // duplicate is shifted forward a minute at a time until it is unique, so a second
            // 08:30 is stored as 30660 (08:31).
            int daySeconds = hourOfDay * 3600 + minute * 60;
            if (drugReminder.getDaySecondsList() == null) {
                Integer[] integers = new Integer[1];
                integers[0] = daySeconds;
                drugReminder.setDaySecondsList(integers);
            } else {
                List<Integer> hours = new ArrayList<>(Arrays.asList(drugReminder.getDaySecondsList()));
                while (hours.contains(daySeconds)) {
                    daySeconds += 60;
                }
                hours.add(daySeconds);
                Collections.sort(hours);
                drugReminder.setDaySecondsList(hours.toArray(new Integer[0]));
            }
            setupHours();
        }, secOfDay / 3600, secOfDay % 3600 / 60, android.text.format.DateFormat.is24HourFormat(getContext()));
        dialog.show();
    }

    /**
     * Replaces the time at one sorted position in place. If the new value equals an existing time
     * it moves forward by one minute, and setupHours then sorts again.
     */
    private void setEditAlarmCLickListener(View view, int index, int secOfDay) {
        view.setOnClickListener(view1 -> {
            TimePickerDialog dialog = new TimePickerDialog(getActivity(), (view2, hourOfDay, minute) -> {
                int newVal = hourOfDay * 3600 + minute * 60;
                if (drugReminder.getDaySecondsList() != null) {
                    Integer[] hources = drugReminder.getDaySecondsList();
                    if (new ArrayList<>(Arrays.asList(hources)).contains(newVal)) {
                        newVal += 60;
                    }
                    if (hources.length > index) {
                        hources[index] = newVal;
                    }
                    drugReminder.setDaySecondsList(hources);
                }
                setupHours();
            }, secOfDay / 3600, secOfDay % 3600 / 60, android.text.format.DateFormat.is24HourFormat(getContext()));
            dialog.show();
        });
    }

    private void setRemoveListener(View view, int index) {
        view.setOnClickListener(view1 -> {
            List<Integer> hources = new ArrayList<>(Arrays.asList(drugReminder.getDaySecondsList()));
            // index is an int, so this removes by position in the sorted list, not the Integer
            // value equal to it.
            hources.remove(index);
            Collections.sort(hources);
            drugReminder.setDaySecondsList(hources.toArray(new Integer[0]));
            setupHours();
        });
    }

    /**
     * Photo picking is handed to the hosting activity when it is a DrugsActivitySL; from any other
     * host the click does nothing.
     */
    private void pickImage(View view) {
        if (requireActivity() instanceof DrugsActivitySL) {
            ((DrugsActivitySL) requireActivity()).pickDrugImage();
        }
    }

    /**
     * Yes/no question whose answer sets the reminder's empty-package notification flag and
     * rebinds.
     */
    private void showDialogNotifyAboutEmptyPackage() {
        InfoDialogLayoutMultilineBinding dialogLayoutBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        dialogLayoutBinding.messageLine2.setVisibility(View.GONE);
        dialogLayoutBinding.messageLine3.setVisibility(View.GONE);
        dialogLayoutBinding.messageLine1.setText(R.string.ask_notify_about_empty_package);
        dialogLayoutBinding.infoDialogTitle.setText(getString(R.string.set_reminder));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(dialogLayoutBinding.getRoot());
        builder.setNegativeButton(android.R.string.no, (dialogInterface, i) -> disableEmptyPackageNotify(dialogInterface, i));
        builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> enableEmptyPackageNotify(dialogInterface, i));
        builder.create().show();
    }

    private void disableMissedDozeAlert(DialogInterface dialogInterface, int i) {
        drugReminder.setNotifyAboutMissedDoze(false);
        binding.setRemainder(drugReminder);
    }

    private void disableMissedDoze(DialogInterface dialogInterface, int i) {
        drugReminder.setNotifyAboutMissedDoze(false);
        binding.setRemainder(drugReminder);
    }

    private void enableMissedDoze(DialogInterface dialogInterface, int i) {
        drugReminder.setNotifyAboutMissedDoze(true);
        binding.setRemainder(drugReminder);
    }

    private void disableEmptyPackageNotify(DialogInterface dialogInterface, int i) {
        drugReminder.setNotifyAboutEmptyPackage(false);
        binding.setRemainder(drugReminder);
    }

    private void enableEmptyPackageNotify(DialogInterface dialogInterface, int i) {
        drugReminder.setNotifyAboutEmptyPackage(true);
        binding.setRemainder(drugReminder);
    }

    /**
     * Asks for confirmation before leaving. OK pops the fragment back stack, but only while the
     * fragment is still attached.
     */
    private void exit() {
        InfoDialogLayoutMultilineBinding dialogLayoutBinding = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        dialogLayoutBinding.messageLine2.setVisibility(View.GONE);
        dialogLayoutBinding.messageLine3.setVisibility(View.GONE);
        dialogLayoutBinding.messageLine1.setText(R.string.ask_exit_edit_reminder_title);
        dialogLayoutBinding.infoDialogTitle.setText(getString(R.string.exit));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        builder.setView(dialogLayoutBinding.getRoot());
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
        });
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> popBackStack(dialogInterface, i));
        builder.create().show();
    }

    private void popBackStack(DialogInterface dialogInterface, int i) {
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * Records from the microphone into a new cache temp file as MPEG-4 with AAC audio, mono, 32
     * kHz and 128 kbps. prepare and start run 300 ms later through recHandler, and any setup error
     * is only logged.
     */
    private void startRecording() {
        try {
            audiofile = File.createTempFile("drug_sound", ".mp3", requireContext().getCacheDir());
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
            recRunnable = () -> {
                try {
                    // By the time the delayed start runs, stopRecording may already have cleared
                    // recorder, so a null check guards it.
                    if (recorder != null) {
                        recorder.prepare();
                        recorder.start();
                    }
                } catch (IllegalStateException | IOException e) {
                    Timber.d(e);
                }
            };
            recHandler.postDelayed(recRunnable, 300);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private MediaRecorder.OnErrorListener errorListener = (mr, what, extra) -> Timber.d("Error: " + what + ", " + extra);

    private MediaRecorder.OnInfoListener infoListener = (mr, what, extra) -> Timber.d("Warning: " + what + ", " + extra);

    /**
     * Cancels a start still pending, stops the recorder and always resets and releases it. stop
     * throws when nothing was recorded, for example after a very short press; that error is logged
     * and cleanup still runs.
     */
    private void stopRecording(boolean cancelled) {
        if (recorder != null) {
            try {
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
        // Upload waits 200 ms after stopping before reading the file, and skips it when the
        // recording was cancelled.
        new Handler().postDelayed(() -> {
            if (!cancelled) {
                sendVoiceMessage();
            }
        }, 200);
    }

    private void showPlayerIcons() {
        binding.voiceLayout.setVisibility(View.VISIBLE);
        binding.playerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter's items are the objects passed first, which getItem and filtering use, while
     * each row's text comes from the second array at the same position. Both arrays must be the
     * same length, and T must be a CharSequence because the text is cast for setText.
     */
    public static class DoseArrayAdapter<T> extends ArrayAdapter<T> {
        private final Context context;
        private final T[] values;

        public DoseArrayAdapter(Context context, T[] objects, final T[] secondObject) {
            super(context, R.layout.drug_duration_item, objects);
            this.context = context;
            values = secondObject;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View rowView = convertView;
            // Rows are recycled when possible; the layout's root is used directly as a TextView.
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.drug_duration_item, parent, false);
            }
            T first = values[position];
            ((TextView) rowView).setText((CharSequence) first);
            return rowView;
        }
    }

    /**
     * Order of the editor's steps, from first to last. animateToNextView moves one step forward
     * and onBackPressed one step back.
     */
    public enum DrugAddStep {
        NAME, TYPE, DOSE, MESSAGE, PERIOD, FREQUENCY, HOURS, COLOR, PHOTO, OPTIONS
    }
}
