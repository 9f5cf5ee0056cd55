package com.galteto.control.network;

import com.galteto.control.responses.StatusResponse;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.POST;
import rx.Observable;

/** Promotion codes. */
public interface EndpointCodesService {

    @POST("/codes/apply")
    Observable<StatusResponse> applyCode(@Body Map<String, String> code);
}
