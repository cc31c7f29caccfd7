/*
 * Sets PublishActivity's clientPresenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity, and injectClientPresenter sets the field without that
 * check. Both fetch a value from the Provider on each call.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public PublishActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new PublishActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, so clientPresenter must not become private.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      PublishActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
