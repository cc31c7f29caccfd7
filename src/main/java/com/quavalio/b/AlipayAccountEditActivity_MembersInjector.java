/*
 * Assigns the clientPresenter field of the edit activity from a provider; the instance method
 * refuses a null target, while the static helper assigns directly without that check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipayAccountEditActivity_MembersInjector implements MembersInjector<AlipayAccountEditActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AlipayAccountEditActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AlipayAccountEditActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new AlipayAccountEditActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AlipayAccountEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on the provider for each injection, so whether activities share one presenter
    // depends on the provider's scope.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(AlipayAccountEditActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
