/*
 * Fills BeeInfoActivity's clientPresenter field from a Provider. injectMembers throws on a null
 * instance, while the static injectClientPresenter makes the same assignment without that check.
 * Each call takes a fresh provider.get(), so whether the presenter is shared depends on the
 * provider.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeeInfoActivity_MembersInjector implements MembersInjector<BeeInfoActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public BeeInfoActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<BeeInfoActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new BeeInfoActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(BeeInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      BeeInfoActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
