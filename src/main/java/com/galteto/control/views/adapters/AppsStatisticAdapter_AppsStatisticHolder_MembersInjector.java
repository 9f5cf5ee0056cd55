package com.galteto.control.views.adapters;

import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class AppsStatisticAdapter_AppsStatisticHolder_MembersInjector implements MembersInjector<AppsStatisticAdapter.AppsStatisticHolder> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<Picasso> picassoProvider;

  public AppsStatisticAdapter_AppsStatisticHolder_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<Picasso> picassoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<AppsStatisticAdapter.AppsStatisticHolder> create(Provider<EventBus> eventBusProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<Picasso> picassoProvider) {
    return new AppsStatisticAdapter_AppsStatisticHolder_MembersInjector(eventBusProvider, imageHelperProvider, endpointServiceProvider, picassoProvider);
  }

  @Override
  public void injectMembers(AppsStatisticAdapter.AppsStatisticHolder instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectEventBus(AppsStatisticAdapter.AppsStatisticHolder instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectImageHelper(AppsStatisticAdapter.AppsStatisticHolder instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectEndpointService(AppsStatisticAdapter.AppsStatisticHolder instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectPicasso(AppsStatisticAdapter.AppsStatisticHolder instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
