/*
 * Dagger members injector that sets the licence activity's clientPresenter from a provider,
 * getting a value each time it runs. injectMembers rejects a null activity. The static helper
 * assigns without that check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

public final class AuthencationLicenceActivity_MembersInjector implements MembersInjector<AuthencationLicenceActivity> {
  private final javax.inject.Provider<ClientPresenter> clientPresenterProvider;

  public AuthencationLicenceActivity_MembersInjector(javax.inject.Provider<ClientPresenter> clientPresenterProvider) {  
      this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AuthencationLicenceActivity> create(javax.inject.Provider<ClientPresenter> clientPresenterProvider) {
    return new AuthencationLicenceActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AuthencationLicenceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider lookup happens on every injection. Any reuse of presenters comes from the
    // provider's scope.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(AuthencationLicenceActivity instance, javax.inject.Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
