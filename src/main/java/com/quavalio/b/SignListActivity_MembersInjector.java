/*
 * Dagger member injector for SignListActivity: create wraps a ClientPresenter provider, and each
 * injectMembers call asks that provider for a presenter and stores it in the activity's
 * clientPresenter field.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignListActivity_MembersInjector
    implements MembersInjector<SignListActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public SignListActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<SignListActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new SignListActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(SignListActivity instance) {
    // Rejects a null activity before the provider is touched, so no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Static form taking the provider directly; unlike injectMembers it does no null check on the
   * activity.
   */
  public static void injectClientPresenter(
      SignListActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
