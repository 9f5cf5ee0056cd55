package com.galteto.control.fragments.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomFragmentDialog_MembersInjector implements MembersInjector<CustomFragmentDialog> {
  public CustomFragmentDialog_MembersInjector() {
  }

  public static MembersInjector<CustomFragmentDialog> create() {
    return new CustomFragmentDialog_MembersInjector();
  }

  @Override
  public void injectMembers(CustomFragmentDialog instance) {
  }
}
