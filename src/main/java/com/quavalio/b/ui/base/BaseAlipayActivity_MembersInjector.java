/*
 * Dagger injector that sets BaseAlipayActivity's package-private clientPresenter field from a
 * Provider. injectMembers throws NullPointerException for a null activity. The static
 * injectClientPresenter assigns the same field without that check.
 */
package com.quavalio.b.ui.base;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAlipayActivity_MembersInjector implements MembersInjector<BaseAlipayActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public BaseAlipayActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<BaseAlipayActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new BaseAlipayActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAlipayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether screens share one presenter
    // depends on the provider's scope.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      BaseAlipayActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
