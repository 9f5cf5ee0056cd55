/*
 * Sets the Picasso and ImageHelper fields of an existing CustomMarkerIconCreator. The static
 * helpers write the fields directly, so those fields must stay reachable from this package. They
 * are shared with CustomMarkerIconCreator_Factory, which calls them right after construction.
 */
package com.galteto.control.utils;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomMarkerIconCreator_MembersInjector implements MembersInjector<CustomMarkerIconCreator> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public CustomMarkerIconCreator_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  @Override
  public void injectMembers(CustomMarkerIconCreator instance) {
    // Each call gets fresh values from both providers, in the same order the factory uses.
    injectPicasso(instance, picassoProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  public static MembersInjector<CustomMarkerIconCreator> create(Provider<Picasso> picassoProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new CustomMarkerIconCreator_MembersInjector(picassoProvider, imageHelperProvider);
  }

  /**
   * Writes the field directly with no null check, so whatever the provider gives is stored as is.
   */
  public static void injectImageHelper(CustomMarkerIconCreator instance,
      ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectPicasso(CustomMarkerIconCreator instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }
}
