/*
 * Builds the app's networking objects: one shared on-disk HTTP cache, OkHttp clients, a Picasso
 * image loader, Retrofit 1 RestAdapters with the service interfaces they create, and a few
 * Context-backed helpers. Each service factory takes an OkHttpClient as a parameter, wraps it in
 * Ok3Client, fixes a base endpoint, and adds the given request interceptor and, for some services,
 * a Gson converter. The two OkHttp clients and Picasso's client all write through one Cache held
 * in the companion object, so the size passed on the first imagesCache call is the one kept. No
 * provider calls another; every dependency arrives as a parameter.
 */
package com.galteto.control

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.util.Base64

import com.galteto.control.eventgrabber.EventGrabberAPI
import com.galteto.control.events.LogoutAfterExpiredTokenEvent
import com.galteto.control.events.LogoutEvent
import com.galteto.control.network.ApiService
import com.galteto.control.network.CalemanMapsApiService
import com.galteto.control.network.EndpointChatService
import com.galteto.control.network.EndpointCodesService
import com.galteto.control.network.EndpointFirebaseDynamicLinks
import com.galteto.control.network.EndpointPaymentRequestInterceptor
import com.galteto.control.network.EndpointPaymentService
import com.galteto.control.network.EndpointRequestInterceptor
import com.galteto.control.network.EndpointRequestInterceptorChat
import com.galteto.control.network.EndpointService
import com.galteto.control.network.Endpoints
import com.galteto.control.network.GoogleAccountRequestInterceptor
import com.galteto.control.network.GoogleAccountService
import com.galteto.control.network.ImageRequestInterceptor
import com.galteto.control.network.ImageService
import com.galteto.control.network.OriginalTokenAuthenticator
import com.galteto.control.network.TokenAuthenticator
import com.galteto.control.utils.GoogleSessionIdProvider
import com.galteto.control.utils.RetrofitErrorHandler
import com.galteto.control.utils.SessionIdProvider
import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.jakewharton.retrofit.Ok3Client
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit.ErrorHandler
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.android.AndroidLog
import retrofit.converter.GsonConverter

/**
 * The App is read only by provideConnectivityManager; the other providers that need a Context
 * receive it as a parameter.
 */
class AppModule(val application: App) {
    /**
     * Log tag for every adapter here that sets an AndroidLog, except the event adapter, which uses
     * its own tag.
     */
    private val LOG = "Retrofit"

    private companion object {
        /**
         * Null until the first imagesCache call; living in the companion, it is shared by every
         * AppModule instance and every client built here.
         */
        private var sharedCache: Cache? = null

        /**
         * Synchronized so two threads arriving together cannot both see null and open two Cache
         * objects on one directory; after the first call the size is ignored, e.g. a later request
         * for 50 MB still gets the first cache.
         */
        @Synchronized
        private fun imagesCache(size: Long): Cache {
            return sharedCache ?: Cache(File(FacebookSdk.getCacheDir(), "images-cache"), size).also { sharedCache = it }
        }
    }

    @com.galteto.control.Application
    fun provideApiService(okHttp: OkHttpClient, interceptor: ImageRequestInterceptor): ApiService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example/t/homeguard.example/app-repo/1.0.0/"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG)).setRequestInterceptor(interceptor).build()
        return restAdapter.create(ApiService::class.java) as ApiService
    }

    @com.galteto.control.Application
    fun provideGaltetoMapsApiService(okHttp: OkHttpClient, interceptor: EndpointRequestInterceptor): CalemanMapsApiService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example/t/homeguard.example/homeguard-maps/1.0.0/"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG)).setRequestInterceptor(interceptor).build()
        return restAdapter.create(CalemanMapsApiService::class.java) as CalemanMapsApiService
    }

    @com.galteto.control.Application
    fun provideConnectivityManager(): ConnectivityManager {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        return application.getSystemService("connectivity") as ConnectivityManager
    }

    @com.galteto.control.Application
    fun provideEndpointChatDetailsService(okHttp: OkHttpClient, chatInterceptor: EndpointRequestInterceptorChat, gson: Gson): EndpointChatService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example:443/t/homeguard.example"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setConverter(GsonConverter(gson))
            .setRequestInterceptor(chatInterceptor).build()
        return restAdapter.create(EndpointChatService::class.java) as EndpointChatService
    }

    @com.galteto.control.Application
    fun provideEndpointCodesDetailsService(okHttp: OkHttpClient, interceptor: EndpointPaymentRequestInterceptor, gson: Gson): EndpointCodesService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example:8243/t/homeguard.example"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setConverter(GsonConverter(gson))
            .setRequestInterceptor(interceptor).build()
        return restAdapter.create(EndpointCodesService::class.java) as EndpointCodesService
    }

    @com.galteto.control.Application
    fun provideEndpointEventGrabber(okHttp: OkHttpClient, chatInterceptor: EndpointRequestInterceptorChat, gson: Gson): EventGrabberAPI {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://events.homeguard.example/prod/"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog("EventGrabber"))
            .setConverter(GsonConverter(gson)).build()
        return restAdapter.create(EventGrabberAPI::class.java) as EventGrabberAPI
    }

    @com.galteto.control.Application
    fun provideEndpointFirebaseDynamicLinks(okHttp: OkHttpClient): EndpointFirebaseDynamicLinks {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://firebasedynamiclinks.googleapis.com"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG)).build()
        return restAdapter.create(EndpointFirebaseDynamicLinks::class.java) as EndpointFirebaseDynamicLinks
    }

    @com.galteto.control.Application
    fun provideEndpointPaymentDetailsService(okHttp: OkHttpClient, interceptor: EndpointPaymentRequestInterceptor, gson: Gson): EndpointPaymentService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example:443/t/homeguard.example"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setConverter(GsonConverter(gson))
            .setRequestInterceptor(interceptor).build()
        return restAdapter.create(EndpointPaymentService::class.java) as EndpointPaymentService
    }

    @com.galteto.control.Application
    fun provideEndpointService(okHttp: OkHttpClient, interceptor: EndpointRequestInterceptor, gson: Gson): EndpointService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example:443/t/homeguard.example"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setConverter(GsonConverter(gson))
            .setRequestInterceptor(interceptor).build()
        return restAdapter.create(EndpointService::class.java) as EndpointService
    }

    @com.galteto.control.Application
    fun provideGoogleAccountService(okHttp: OkHttpClient, interceptor: GoogleAccountRequestInterceptor): GoogleAccountService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://www.googleapis.com/"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setRequestInterceptor(interceptor).build()
        return restAdapter.create(GoogleAccountService::class.java) as GoogleAccountService
    }

    @com.galteto.control.Application
    fun provideGoogleRestAdapter(okHttp: OkHttpClient, interceptor: RequestInterceptor, errorHandler: ErrorHandler): RestAdapter {
        return RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://maps.googleapis.com"))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setClient(Ok3Client(okHttp))
            .setRequestInterceptor(interceptor).setErrorHandler(errorHandler).build()
    }

    @com.galteto.control.Application
    fun provideImageEndpointService(okHttp: OkHttpClient, interceptor: ImageRequestInterceptor): ImageService {
        val restAdapter = RestAdapter.Builder()
            .setEndpoint(Endpoints.base("https://api.homeguard.example:443/t/homeguard.example"))
            .setClient(Ok3Client(okHttp))
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setLog(AndroidLog(LOG))
            .setRequestInterceptor(interceptor).build()
        return restAdapter.create(ImageService::class.java) as ImageService
    }

    @com.galteto.control.Application
    fun provideOkHttpClient(tokenAuthenticator: TokenAuthenticator): OkHttpClient {
        // 104857600 bytes is 100 × 1024 × 1024, i.e. 100 MiB; it matters only if this is the first
        // imagesCache call.
        val cacheSize = 104857600
        val cache = imagesCache(cacheSize.toLong())
        val builder = OkHttpClient.Builder().authenticator(tokenAuthenticator)
        builder.cache(cache)
        // connectTimeout returns the same Builder, so rest and builder are one object and the
        // timeouts set through rest reach builder.build().
        val rest: OkHttpClient.Builder = builder.connectTimeout(1, TimeUnit.MINUTES)
        rest.readTimeout(1L, TimeUnit.MINUTES)
        rest.writeTimeout(1L, TimeUnit.MINUTES)
        // As a network interceptor this sees each raw server response before the authenticator is
        // asked to retry a 401, and it must return a response, here possibly replaced.
        rest.addNetworkInterceptor { chain ->
            var response = chain.proceed(chain.request())
            val code = response.code
            // A 401 logs the user out.
            if (code == 401) {
                // The LogoutEvent is posted sticky, so it stays on the bus for subscribers that
                // register later; the sleep then blocks this request's thread for one second
                // before the 401 continues up the chain.
                EventBus.getDefault().post(LogoutAfterExpiredTokenEvent(2))
                EventBus.getDefault().postSticky(LogoutEvent())
                SystemClock.sleep(1000L)
            }
            // Give a 205 response an empty text/plain body.
            if (code == 205) {
                // code(205) keeps the status unchanged; only the body is replaced by a zero-length
                // one.
                response = response.newBuilder().code(205)
                    .body("".toResponseBody("text/plain".toMediaType())).build()
            }
            response
        }
        return builder.build()
    }

    @com.galteto.control.Application
    fun provideOkHttpClientPayment(tokenAuthenticator: OriginalTokenAuthenticator): OkHttpClient {
        val cacheSize = 104857600
        val cache = imagesCache(cacheSize.toLong())
        val builder = OkHttpClient.Builder().authenticator(tokenAuthenticator)
        builder.cache(cache)
        val rest: OkHttpClient.Builder = builder.connectTimeout(1, TimeUnit.MINUTES)
        rest.readTimeout(1L, TimeUnit.MINUTES)
        rest.writeTimeout(1L, TimeUnit.MINUTES)
        return builder.build()
    }

    @com.galteto.control.Application
    fun providePicasso(context: Context, tokenAuthenticator: TokenAuthenticator, interceptor: ImageRequestInterceptor): Picasso {
        val cacheSize = 104857600
        val cache = imagesCache(cacheSize.toLong())
        val builder = OkHttpClient.Builder().cache(cache).addInterceptor(interceptor).authenticator(tokenAuthenticator)
        val b = Picasso.Builder(context).downloader(OkHttp3Downloader(builder.build()))
        b.indicatorsEnabled(false)
        b.listener { _, _, exception -> exception.message }
        return b.build()
    }

    @com.galteto.control.Application
    fun provideRequestInterceptor(): RequestInterceptor {
        // Runs on every request of an adapter using it: the key value is Base64-decoded anew each
        // time, and the User-Agent ends with the device's Android release, e.g. "Version/13" on
        // Android 13.
        return RequestInterceptor { facade ->
            facade.addQueryParam("key",
                String(Base64.decode("QUl6YVN5RHoyQXg0UC1ua0txdk9UTndZZmdUYWE0d1RLNFZCVlZN", 0)))
            facade.addHeader("User-Agent", "HomeGuard/2.70.0.1059 OS/Android Version/" + Build.VERSION.RELEASE)
        }
    }

    @com.galteto.control.Application
    fun provideRetrofitErrorHandler(): ErrorHandler {
        return RetrofitErrorHandler()
    }

    @com.galteto.control.Application
    fun providesGoogleSessionId(context: Context): GoogleSessionIdProvider {
        return GoogleSessionIdProvider(context)
    }

    @com.galteto.control.Application
    fun providesSessionId(context: Context): SessionIdProvider {
        return SessionIdProvider(context)
    }
}
