package com.galteto.control.utils;

import com.galteto.control.events.GetApplicationGroupsEvent;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.GetApplicationsGroupsResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/** Downloads the groups the child's applications belong to and posts them as a GetApplicationGroupsEvent. */
public class ApplicationGroupHelper {
    private final EndpointService endpointService;
    private final EventBus eventBus;

    @Inject
    public ApplicationGroupHelper(EndpointService endpointService, EventBus eventBus) {
        this.endpointService = endpointService;
        this.eventBus = eventBus;
    }

    public void downloadApplicationsGroup(String deviceId, List<String> packages) {
        endpointService.getApplicationsGroups(deviceId, packages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplicationGroupResultAction(this, 0), new ApplicationGroupResultAction(this, 1));
    }

    public static void handleGroupsResponse(ApplicationGroupHelper helper, GetApplicationsGroupsResponse response) {
        helper.eventBus.post(new GetApplicationGroupsEvent(response.getStatus(), response.getApplicationGroups()));
    }

    public static void handleGroupsError(ApplicationGroupHelper helper, Throwable throwable) {
        Timber.e(throwable, "application groups error");
        helper.eventBus.post(new GetApplicationGroupsEvent("ERROR", null));
    }

    public static GetApplicationsGroupsResponse toGroupsErrorResponse(Throwable throwable) {
        GetApplicationsGroupsResponse response = new GetApplicationsGroupsResponse();
        response.setStatus("ERROR");
        return response;
    }
}
