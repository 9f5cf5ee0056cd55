package com.galteto.control.eventgrabber;

import com.tellato.aws.event_grabber.domain.AppEvent;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

/** The app-event collector (events.homeguard.example). */
public interface EventGrabberAPI {

    @POST("/app-event")
    Observable<Response> sendAppEvent(@Body AppEvent event);
}
