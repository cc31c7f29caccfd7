/*
 * Fills MainActivity's clientPresenter field from a Provider. injectMembers rejects a null target,
 * then assigns the provider's result; the static injectClientPresenter assigns it without the null
 * check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each get() call is the only source of the presenter; whether it is new or shared depends on
   * the provider's binding.
   */
  private final Provider<ClientPresenter> clientPresenterProvider;

  public MainActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  /**
   * Factory for an injector bound to the given provider.
   */
  public static MembersInjector<MainActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new MainActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      MainActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
