/*
 * Sets the clientPresenter field of a ValidateIdentityCardActivity from a Provider it keeps for
 * its whole life. The constructor and create only store that provider. Each injection calls get on
 * it again, so the provider's scoping decides whether activities share one presenter.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateIdentityCardActivity_MembersInjector
    implements MembersInjector<ValidateIdentityCardActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public ValidateIdentityCardActivity_MembersInjector(
      Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<ValidateIdentityCardActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new ValidateIdentityCardActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(ValidateIdentityCardActivity instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      ValidateIdentityCardActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
