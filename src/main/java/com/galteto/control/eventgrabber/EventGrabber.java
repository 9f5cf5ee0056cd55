package com.galteto.control.eventgrabber;

import android.content.SharedPreferences;

import com.galteto.control.App;
import com.tellato.aws.event_grabber.domain.AppEvent;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/** Sends the app's analytic events (name and value) to the event collector. */
public class EventGrabber {
    private static EventGrabber instance;

    @Inject
    public EventGrabberAPI eventGrabberAPI;

    @Inject
    public SharedPreferences sharedPreferences;

    public static synchronized EventGrabber getInstance() {
        if (instance == null) {
            instance = new EventGrabber();
            App.getInstance().getAppComponent().inject(instance);
        }
        return instance;
    }

    public void sendAppEvent(String name, String value) {
        AppEvent event = AppEvent.builder(App.getInstance().getPackageName(), name,
                        sharedPreferences.getString("parent_device_id", null), null, null)
                .appEventTypeParam(value)
                .build();
        eventGrabberAPI.sendAppEvent(event)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("event %s sent", name),
                        throwable -> Timber.w(throwable, "event %s not sent", name));
    }
}
