/*
 * Gives the appraise activity its clientPresenter from a provider; injectMembers checks for a null
 * activity first, and the static helper assigns without checking.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppraiseActivity_MembersInjector implements MembersInjector<AppraiseActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AppraiseActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AppraiseActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new AppraiseActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AppraiseActivity instance) {
    // A null activity fails here before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again rather than reusing an earlier presenter.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(AppraiseActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
