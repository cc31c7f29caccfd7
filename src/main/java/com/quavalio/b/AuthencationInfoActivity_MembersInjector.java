/*
 * Dagger members injector that sets the activity's clientPresenter field from a provider. Each
 * call asks the provider again, so whether activities share one presenter depends on that
 * provider's scope. The static helper does the same assignment but skips the null check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

public final class AuthencationInfoActivity_MembersInjector implements MembersInjector<AuthencationInfoActivity> {
  private final javax.inject.Provider<ClientPresenter> clientPresenterProvider;

  public AuthencationInfoActivity_MembersInjector(javax.inject.Provider<ClientPresenter> clientPresenterProvider) {  
      this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AuthencationInfoActivity> create(javax.inject.Provider<ClientPresenter> clientPresenterProvider) {
    return new AuthencationInfoActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AuthencationInfoActivity instance) {
    // A null activity fails fast here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(AuthencationInfoActivity instance, javax.inject.Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
