/*
 * Sets the clientPresenter field of a ShortOrderFragment from a Provider it keeps for its whole
 * life. The constructor and create only store that provider. Each injection calls get on it again,
 * so the provider's scoping decides whether fragments share one presenter.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortOrderFragment_MembersInjector implements MembersInjector<ShortOrderFragment> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public ShortOrderFragment_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<ShortOrderFragment> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new ShortOrderFragment_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(ShortOrderFragment instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      ShortOrderFragment instance, Provider<ClientPresenter> clientPresenterProvider) {
    // Unlike injectMembers, this static path has no explicit null check on instance.
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
