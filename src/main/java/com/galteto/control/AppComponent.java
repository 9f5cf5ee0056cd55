package com.galteto.control;

import com.galteto.control.eventgrabber.EventGrabber;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;

/** What the application component injects: each screen, service and helper that asks for its members. */
public interface AppComponent {
    void inject(EventGrabber instance);
    void inject(AllowNotifiactionReceiver instance);
    void inject(DisallowNotifiactionReceiver instance);
}
