/*
 * Fills the wallet screen's clientPresenter from a provider. injectMembers and the static
 * injectClientPresenter each call get() once and set only this class's field.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public WalletActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new WalletActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // A null instance is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      WalletActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
