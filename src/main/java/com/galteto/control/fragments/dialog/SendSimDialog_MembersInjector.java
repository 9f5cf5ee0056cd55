package com.galteto.control.fragments.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendSimDialog_MembersInjector implements MembersInjector<SendSimDialog> {
  public SendSimDialog_MembersInjector() {
  }

  public static MembersInjector<SendSimDialog> create() {
    return new SendSimDialog_MembersInjector();
  }

  @Override
  public void injectMembers(SendSimDialog instance) {
  }
}
