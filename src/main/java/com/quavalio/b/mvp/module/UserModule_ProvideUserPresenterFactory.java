/*
 * Each get call builds a new ClientPresenter through UserModule.provideUserPresenter, and
 * Preconditions.checkNotNull throws if the module returns null, because the method is not marked
 * nullable. create is the static way to build the factory around a module.
 */
package com.quavalio.b.mvp.module;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserPresenterFactory implements Factory<ClientPresenter> {
  private final UserModule module;

  public UserModule_ProvideUserPresenterFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public ClientPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideUserPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClientPresenter> create(UserModule module) {  
    return new UserModule_ProvideUserPresenterFactory(module);
  }
}
