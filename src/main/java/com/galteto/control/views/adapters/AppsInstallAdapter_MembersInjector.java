package com.galteto.control.views.adapters;

import dagger.MembersInjector;

public final class AppsInstallAdapter_MembersInjector implements MembersInjector<AppsInstallAdapter> {
  public static MembersInjector<AppsInstallAdapter> create() {
    return new AppsInstallAdapter_MembersInjector();
  }

  @Override
  public void injectMembers(AppsInstallAdapter instance) {
  }
}
