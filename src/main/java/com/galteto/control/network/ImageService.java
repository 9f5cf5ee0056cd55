package com.galteto.control.network;

import com.galteto.control.responses.SetProfileImageResponse;

import retrofit.http.Body;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;
import rx.Observable;

/** Profile images of the family's devices. */
public interface ImageService {

    @PUT("/device/{deviceId}/image")
    Observable<SetProfileImageResponse> setProfileImage(@Path("deviceId") String deviceId, @Body TypedByteArray image);
}
