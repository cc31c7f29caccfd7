/*
 * Sets the clientPresenter field of a SuggestionActivity from a Provider it keeps for its whole
 * life. The constructor and create only store that provider. Each injection calls get on it again,
 * so the provider's scoping decides whether activities share one presenter.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector
    implements MembersInjector<SuggestionActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public SuggestionActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new SuggestionActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      SuggestionActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
