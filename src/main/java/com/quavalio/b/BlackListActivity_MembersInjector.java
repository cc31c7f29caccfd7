/*
 * Sets BlackListActivity's clientPresenter field, asking the Provider for a value once on each
 * injection call.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public BlackListActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  /**
   * Static factory that can be used instead of calling the constructor directly.
   */
  public static MembersInjector<BlackListActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new BlackListActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    // A null instance is rejected before the provider is ever asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Sets the same field, but skips the null check that injectMembers performs.
   */
  public static void injectClientPresenter(
      BlackListActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
