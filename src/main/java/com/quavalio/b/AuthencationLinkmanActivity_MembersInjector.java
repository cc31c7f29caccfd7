/*
 * Fills the activity's clientPresenter field with a fresh value from the stored Provider. This
 * happens either through injectMembers on an instance or through the static injectClientPresenter
 * helper.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthencationLinkmanActivity_MembersInjector implements MembersInjector<AuthencationLinkmanActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AuthencationLinkmanActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AuthencationLinkmanActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new AuthencationLinkmanActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AuthencationLinkmanActivity instance) {
    // A null instance fails at once with a clear message instead of a later field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, taking the Provider as an argument.
   */
  public static void injectClientPresenter(AuthencationLinkmanActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
