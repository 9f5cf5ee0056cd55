package com.galteto.control.network;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/** The app repository: descriptions of the apps offered for watches. */
public interface ApiService {

    @GET("/product/{packageName}")
    Observable<ProductViewResponse> getAppProductView(@Path("packageName") String packageName, @Query("language") String language);
}
