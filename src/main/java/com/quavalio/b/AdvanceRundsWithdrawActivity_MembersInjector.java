/*
 * Sets the clientPresenter field of an AdvanceRundsWithdrawActivity from a Provider, calling get
 * on the provider each time it injects. Whether that yields a new presenter depends on the
 * provider's scope.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceRundsWithdrawActivity_MembersInjector implements MembersInjector<AdvanceRundsWithdrawActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AdvanceRundsWithdrawActivity_MembersInjector(
      Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AdvanceRundsWithdrawActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new AdvanceRundsWithdrawActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceRundsWithdrawActivity instance) {
    // A null instance fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Static form for callers that set this one field without an injector instance. Unlike
   * injectMembers, it does not check instance for null first.
   */
  public static void injectClientPresenter(AdvanceRundsWithdrawActivity instance,
      Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
