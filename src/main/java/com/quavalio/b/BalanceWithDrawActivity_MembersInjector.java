/*
 * Fills BalanceWithDrawActivity's clientPresenter field from a Provider. injectMembers refuses a
 * null instance, while the static injectClientPresenter makes the same assignment without that
 * check. Each call takes a fresh provider.get(), so whether the presenter is shared depends on the
 * provider.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceWithDrawActivity_MembersInjector
    implements MembersInjector<BalanceWithDrawActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public BalanceWithDrawActivity_MembersInjector(
      Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<BalanceWithDrawActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new BalanceWithDrawActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceWithDrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      BalanceWithDrawActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
