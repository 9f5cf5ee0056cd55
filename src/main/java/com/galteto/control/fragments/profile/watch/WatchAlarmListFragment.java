/*
 * Shows a profile's watch alarms (the reminders in a configuration received as JSON), opens an
 * editor to add or edit one, and deletes one after the user confirms. The fragment, its adapter
 * and the posted events all work on one shared Configuration object, whose reminder list is the
 * same list the screen shows. A delete removes the reminder locally at once, asks the server to
 * remove it, and keeps it in removedRemainder until the result arrives. If the result is a
 * failure, onResponse or the ConfigurationSendEvent handler puts it back. An UpdateConfiguration
 * event replaces the configuration and rebuilds the adapter.
 */
package com.galteto.control.fragments.profile.watch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentWatchAlarmListBinding;
import com.galteto.control.events.ChangeAlarm;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ui.DeleteWatchAlarmEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.models.configuration.RemainderControl;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.views.adapters.WatchAlarmAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class WatchAlarmListFragment extends BaseFragment {
	public static final String TAG = "WatchAlarmListFragment";

	private static final String CONFIGURATION_KEY = "configuration";
	/**
	 * Raw JSON exactly as received in the arguments; configuration is parsed from it.
	 */
	private String originalConfiguration;
	private Configuration configuration;
	/**
	 * Same list object as the one inside configuration's RemainderControl, so adding or removing
	 * here also changes the configuration that gets serialized and posted.
	 */
	private List<Remainder> remainders;

	@Inject
	public ConfigurationHelper configurationHelper;

	private FragmentWatchAlarmListBinding binding;

	private WatchAlarmAdapter watchAlarmAdapter;
	/**
	 * Reminder removed by a pending delete, kept so a failed delete can restore it; null when no
	 * delete is pending.
	 */
	private Remainder removedRemainder;

	@Override
	public boolean isBackPressable() {
		return true;
	}

	/**
	 * The configuration argument must be a JSON-serialized Configuration, since onCreate parses it
	 * with Gson.
	 */
	public static WatchAlarmListFragment newInstance(String configuration) {
		WatchAlarmListFragment fragment = new WatchAlarmListFragment();
		Bundle args = new Bundle();
		args.putString(CONFIGURATION_KEY, configuration);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs before anything else here so that eventBus and endpointService are set
		// before setupUI and the event handlers use them.
		App.getInstance().getAppComponent().inject(this);

		if (getArguments() != null) {
			originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
			// onCreateView reads configuration without a null check, so the fragment needs its
			// arguments and should be built through newInstance.
			configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentWatchAlarmListBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();

		setToolbar(binding.toolbar);

		// Makes sure a RemainderControl and a list exist, so later adds and removes have a list to
		// change and the serialized configuration carries an empty list instead of null.
		if (configuration.getProfile().getRemainderControl() == null) {
			RemainderControl control = new RemainderControl();
			control.setRemainder(new ArrayList<>());
			configuration.getProfile().setRemainderControl(control);
		}

		remainders = configuration.getProfile().getRemainderControl().getRemainder();
		if (remainders == null) {
			remainders = new ArrayList<>();
			configuration.getProfile().getRemainderControl().setRemainder(remainders);
		}

		binding.addButtonList.setOnClickListener(this::onAddButtonClick);
		binding.alarmsList.setOnItemClickListener((parent, view1, i, l) -> {
			onAlarmListItemClick(i);
		});

		setupUI();

		disableLoading();

		return view;
	}

	public void onAddButtonClick(View view) {
		if (isAdded()) {
			// Serializes the current in-memory state, including enabled toggles from ChangeAlarm,
			// so the editor receives its own copy.
			String configuration = new Gson().toJson(this.configuration);
			FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			// Adds the alarm editor over the list and keeps the list on the back stack
			transaction.add(R.id.container, WatchAlarmFragment.newInstance(configuration), null);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	public void onAlarmListItemClick(int index) {
		// Ignores positions that no longer exist; with two reminders, index 2 returns here.
		if (remainders.size() <= index) {
			return;
		}
		if (isAdded()) {
			String configuration = new Gson().toJson(this.configuration);
			FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
			// Passing the index makes the editor open an existing reminder instead of a new one.
			transaction.add(R.id.container, WatchAlarmFragment.newInstance(configuration, index), null);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

	private void setupUI() {
		// The adapter gets the shared list, so it must be rebuilt whenever the remainders
		// reference is replaced.
		watchAlarmAdapter = new WatchAlarmAdapter(getContext(), remainders, eventBus, configuration, endpointService);
		binding.alarmsList.setAdapter(watchAlarmAdapter);
	}

	private void showLoading() {
		binding.progressBarLayout.setVisibility(View.VISIBLE);
		binding.alarmsLayout.setVisibility(View.GONE);
	}

	/**
	 * Called after every change: it refreshes the add button, the empty-state views and the title
	 * from the current list size.
	 */
	private void disableLoading() {
		binding.progressBarLayout.setVisibility(View.GONE);
		binding.addButtonList.setVisibility(View.VISIBLE);
		// At most three reminders: with 3 the add button is hidden, with 2 it is shown.
		if (remainders.size() >= 3) {
			binding.addButtonList.setVisibility(View.GONE);
		} else {
			binding.addButtonList.setVisibility(View.VISIBLE);
		}
		// The three placeholder views appear only when there are no reminders.
		binding.alarms.setVisibility(remainders.isEmpty() ? View.VISIBLE : View.GONE);
		binding.alarms1.setVisibility(remainders.isEmpty() ? View.VISIBLE : View.GONE);
		binding.alarms2.setVisibility(remainders.isEmpty() ? View.VISIBLE : View.GONE);
		binding.alarmsLayout.setVisibility(View.VISIBLE);

		setTitle();
	}

	public void setTitle() {
		String title;
		// With a profile named "Home" and 2 reminders, the title is the alarms string followed by
		// ": Home 2/3"; without a name it drops the colon and name.
		if (configuration == null || configuration.getProfile() == null || configuration.getProfile().getName() == null) {
			title = getString(R.string.alarms) + " " + remainders.size() + "/3";
		} else {
			title = getString(R.string.alarms) + ": " + configuration.getProfile().getName() + " " + remainders.size() + "/3";
		}
		binding.alarmsTitle.setText(title);
	}

	@Subscribe
	public void onEvent(DeleteWatchAlarmEvent event) {
		// Fragments that are not visible, such as ones under the editor, do not open a dialog for
		// the event.
		if (!isVisible()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getResources().getString(R.string.delete_alarm));
		builder.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				disableLoading();
			}
		});
		builder.setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				removedRemainder = event.getRemainder();
				// The reminder is removed before the server answers, and removedRemainder keeps it
				// so it can be restored.
				remainders.remove(removedRemainder);

				// The request runs on the io scheduler and delivers on the main thread, because
				// onResponse changes views.
				endpointService
					.removeReminder(configuration.getProfile().getDeviceId(), removedRemainder.getUuid())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(
						this::onRemoveResponse,
						this::onRemoveError
					);

				eventBus.post(new UpdateConfiguration(configuration));
				eventBus.post(new UpdateConfigurationChange(configuration));

				showLoading();
				showLoading();
			}

			// These belong to the anonymous listener, so this::onRemoveResponse refers to them. An
			// error becomes an "ERROR" status so it takes the failure path in onResponse.
			private void onRemoveResponse(StatusResponse response) {
				onResponse(response);
			}

			private void onRemoveError(Throwable throwable) {
				onResponse(new StatusResponse("ERROR"));
			}
		});
		Dialog dialog = builder.create();
		// The dialog cannot be dismissed with back or an outside tap, so the user must pick OK or
		// cancel.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Subscribe
	public void onEvent(ConfigurationSendEvent event) {
		// Only sends tagged with this fragment's TAG are handled here.
		if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
			Timber.d("Send configuration");
			if (event.getStatus().equals("SUCCESS")) {
				removedRemainder = null;
				eventBus.post(new UpdateConfiguration(configuration));
			} else {
				// A failed send appends the reminder at the end of the list, so its position can
				// change.
				remainders.add(removedRemainder);
				removedRemainder = null;

				watchAlarmAdapter.notifyDataSetChanged();

				showSnackBar(getString(R.string.configuration_not_send));
				disableLoading();
			}

		}
	}

	@Subscribe
	public void onEvent(ChangeAlarm event) {
		// The event position is used as an index into remainders. The toggle changes only the
		// in-memory reminder until the configuration is sent.
		Remainder remainder = remainders.get(event.getPosition());
		remainder.setEnabled(event.isSelected());
	}

	@Subscribe
	public void onEvent(UpdateConfiguration event) {
		Timber.d("Update configuration");
		if (event.getConfiguration() != null) {
			// Both the configuration and the list reference are replaced, so setupUI builds a new
			// adapter on the new list.
			configuration = event.getConfiguration();
			remainders = configuration.getProfile().getRemainderControl().getRemainder();
			if (remainders == null) {
				remainders = new ArrayList<>();
			}
			setupUI();

			disableLoading();
		}
	}

	private void onResponse(StatusResponse response) {
		// The status must equal "SUCCESS" exactly; any other value, including the "ERROR" from
		// onRemoveError, restores the reminder.
		if (response.getStatus().equals("SUCCESS")) {
			eventBus.post(new UpdateConfiguration(configuration));
			eventBus.post(new UpdateConfigurationChange(configuration));
			disableLoading();
		} else {
			// The contains check keeps a reminder that ConfigurationSendEvent already restored
			// from being added twice.
			if (removedRemainder != null && !remainders.contains(removedRemainder)) {
				remainders.add(removedRemainder);
			}
			removedRemainder = null;
			eventBus.post(new UpdateConfiguration(configuration));
			eventBus.post(new UpdateConfigurationChange(configuration));
			// Events are posted even when the fragment is detached, but views and strings are used
			// only while it is added.
			if (!isAdded()) {
				return;
			}
			showSnackBar(getString(R.string.configuration_not_send));
			disableLoading();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (isAdded()) {
			// Pops the back stack so the previous screen shows again.
			getParentFragmentManager().popBackStack();
		}
	}
}
