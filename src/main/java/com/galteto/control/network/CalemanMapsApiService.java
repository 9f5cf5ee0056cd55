package com.galteto.control.network;

import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.LocalizationReportRespons;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;
import rx.Observable;

/** The maps service: reports of wrong locations. */
public interface CalemanMapsApiService {

    @POST("/localization/report")
    Observable<LocalizationReportRespons> reportLocalization(@Body Map<String, LocalizationReport> reports, @Query("deviceId") String deviceId,
                                                             @Query("code") LocalizationReportRespons.CODE code, @Query("confirmed") Boolean confirmed);

    @POST("/localization/report")
    Observable<LocalizationReportRespons> reportLocalization(@Body Map<String, LocalizationReport> reports, @Query("deviceId") String deviceId,
                                                             @Query("code") LocalizationReportRespons.CODE code, @Query("confirmed") Boolean confirmed,
                                                             @Query("explanation") String explanation);

    @POST("/localization/report/position")
    Observable<LocalizationReportRespons> reportLocalizationWithCode(@Body Map<String, LocalizationReport> reports, @Query("deviceId") String deviceId,
                                                                     @Query("code") LocalizationReportRespons.CODE code,
                                                                     @Query("latitude") double latitude, @Query("longitude") double longitude);
}
