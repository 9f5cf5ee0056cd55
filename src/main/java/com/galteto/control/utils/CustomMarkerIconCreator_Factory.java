/*
 * Dagger-style factory that builds CustomMarkerIconCreator objects. It creates each object through
 * its Context constructor, then sets the Picasso and ImageHelper fields through the static helpers
 * of CustomMarkerIconCreator_MembersInjector. Every get() call asks all three providers again and
 * returns a new object.
 */
package com.galteto.control.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Provider;

/**
 * Implements dagger.internal.Provider, while its dependencies are held as javax.inject.Provider.
 */
public final class CustomMarkerIconCreator_Factory implements Provider<CustomMarkerIconCreator> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Picasso> picassoProvider;

  private final javax.inject.Provider<ImageHelper> imageHelperProvider;

  public CustomMarkerIconCreator_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageHelper> imageHelperProvider) {
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public CustomMarkerIconCreator get() {
    // The constructor receives only the context, so picasso and imageHelper stay unset until the
    // two injections that follow.
    CustomMarkerIconCreator instance = newInstance(contextProvider.get());
    CustomMarkerIconCreator_MembersInjector.injectPicasso(instance, picassoProvider.get());
    CustomMarkerIconCreator_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    return instance;
  }

  public static CustomMarkerIconCreator_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Picasso> picassoProvider, javax.inject.Provider<ImageHelper> imageHelperProvider) {
    return new CustomMarkerIconCreator_Factory(contextProvider, picassoProvider, imageHelperProvider);
  }

  /**
   * Builds the object without its injected fields; callers of this method alone must set them
   * afterwards.
   */
  public static CustomMarkerIconCreator newInstance(Context context) {
    return new CustomMarkerIconCreator(context);
  }
}
