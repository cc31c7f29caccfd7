/*
 * Sets LongOrderFragment's clientPresenter field from a Dagger Provider, either through an
 * injector built by create or through the static injectClientPresenter helper. The provider is
 * asked again on every injection, so its scope decides whether fragments share one presenter.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongOrderFragment_MembersInjector implements MembersInjector<LongOrderFragment> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public LongOrderFragment_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<LongOrderFragment> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new LongOrderFragment_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(LongOrderFragment instance) {
    // A null fragment is refused with NullPointerException, and the static helper makes no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      LongOrderFragment instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
