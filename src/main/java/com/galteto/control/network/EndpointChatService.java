package com.galteto.control.network;

import com.galteto.control.models.vcall.UpdateVideoCallResponse;
import com.galteto.control.models.vcall.VideoCallParamsResponse;
import com.galteto.control.models.vcall.VideoCallSessionResponse;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;
import rx.Observable;

/** Chat messages, their files and video call sessions. */
public interface EndpointChatService {

    @POST("/chat/{conversationId}/voice")
    Observable<UploadVoiceMessage> dispatchMessage(@Path("conversationId") String conversationId, @Query("parentDeviceId") String parentDeviceId,
                                                   @Body TypedByteArray voice);

    @DELETE("/chat/messages/{uuid}")
    Observable<Response> deleteMessage(@Path("uuid") String uuid);

    @GET("/chat/messages/{uuid}/image")
    Observable<Response> getChatImage(@Path("uuid") String uuid);

    @GET("/chat/messages/{uuid}/voice")
    Observable<Response> getChatVoice(@Path("uuid") String uuid);

    @POST("/files")
    Observable<UplaoadResponse> uploadFile(@Body TypedByteArray file);

    @GET("/video-call/params")
    Observable<VideoCallParamsResponse> getVideoCallParams(@Query("parentDeviceId") String parentDeviceId);

    @POST("/video-call")
    Observable<VideoCallSessionResponse> createVideoCallSession(@Body List<String> deviceIds, @Query("parentDeviceId") String parentDeviceId);

    @PUT("/video-call/{roomId}")
    Observable<UpdateVideoCallResponse> updateVideoCall(@Path("roomId") String roomId, @Query("state") String state,
                                                        @Query("parentDeviceId") String parentDeviceId);
}
