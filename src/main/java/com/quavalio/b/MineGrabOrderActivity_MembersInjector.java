/*
 * Sets MineGrabOrderActivity's clientPresenter field from a Dagger Provider, either through an
 * injector from create and injectMembers or through the static injectClientPresenter. The provider
 * is queried on every injection, so its scope decides whether activities share one presenter.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineGrabOrderActivity_MembersInjector
    implements MembersInjector<MineGrabOrderActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public MineGrabOrderActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<MineGrabOrderActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new MineGrabOrderActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(MineGrabOrderActivity instance) {
    // A null activity is rejected with NullPointerException, and the static helper skips this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      MineGrabOrderActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
