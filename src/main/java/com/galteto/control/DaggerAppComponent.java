package com.galteto.control;

import android.content.Context;
import android.content.SharedPreferences;
import com.galteto.control.eventgrabber.EventGrabber;
import com.galteto.control.eventgrabber.EventGrabberAPI;
import com.galteto.control.eventgrabber.EventGrabber_MembersInjector;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointRequestInterceptorChat;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.TokenAuthenticator3;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.AllowNotifiactionReceiver_MembersInjector;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver_MembersInjector;
import com.galteto.control.utils.SessionIdProvider;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/** The application component: AppModule's providers, made once, and the members injection of each screen. */
public final class DaggerAppComponent implements AppComponent {
  private final App application;

  private final AppModule appModule;

  private Provider<Context> provideContextProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<SessionIdProvider> providesSessionIdProvider;
  private Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider;
  private Provider<EndpointRequestInterceptorChat> endpointRequestInterceptorChatProvider;
  private Provider<TokenAuthenticator3> tokenAuthenticator3Provider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<EndpointService> provideEndpointServiceProvider;
  private Provider<EventGrabberAPI> provideEndpointEventGrabberProvider;

  private DaggerAppComponent(AppModule appModule, App application) {
    this.appModule = appModule;
    this.application = application;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.provideContextProvider = InstanceFactory.create((Context) application);
    this.provideSharedPreferencesProvider = singleton(() -> application.getSharedPreferences("preferences", Context.MODE_PRIVATE));
    this.provideGsonProvider = singleton(Gson::new);
    this.providesSessionIdProvider = singleton(() -> appModule.providesSessionId(provideContextProvider.get()));
    this.endpointRequestInterceptorProvider = singleton(() -> new EndpointRequestInterceptor(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()));
    this.endpointRequestInterceptorChatProvider = singleton(() -> new EndpointRequestInterceptorChat(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()));
    this.tokenAuthenticator3Provider = singleton(() -> new TokenAuthenticator3(provideSharedPreferencesProvider.get()));
    this.provideOkHttpClientProvider = singleton(() -> appModule.provideOkHttpClient(tokenAuthenticator3Provider.get()));
    this.provideEndpointServiceProvider = singleton(() -> appModule.provideEndpointService(provideOkHttpClientProvider.get(), endpointRequestInterceptorProvider.get(), provideGsonProvider.get()));
    this.provideEndpointEventGrabberProvider = singleton(() -> appModule.provideEndpointEventGrabber(provideOkHttpClientProvider.get(), endpointRequestInterceptorChatProvider.get(), provideGsonProvider.get()));
  }

  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  @Override
  public void inject(EventGrabber instance) {
    injectEventGrabber(instance);
  }

  private EventGrabber injectEventGrabber(EventGrabber instance) {
    EventGrabber_MembersInjector.injectEventGrabberAPI(instance, provideEndpointEventGrabberProvider.get());
    EventGrabber_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(AllowNotifiactionReceiver instance) {
    injectAllowNotifiactionReceiver(instance);
  }

  private AllowNotifiactionReceiver injectAllowNotifiactionReceiver(AllowNotifiactionReceiver instance) {
    AllowNotifiactionReceiver_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(DisallowNotifiactionReceiver instance) {
    injectDisallowNotifiactionReceiver(instance);
  }

  private DisallowNotifiactionReceiver injectDisallowNotifiactionReceiver(DisallowNotifiactionReceiver instance) {
    DisallowNotifiactionReceiver_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public AppComponent build() {
      return new DaggerAppComponent(appModule, appModule.getApplication());
    }
  }
}
