/*
 * Sets AdvanceRundsDetailActivity's clientPresenter from a Provider. Unlike the injector for
 * AdvanceRundsActivity, it makes no base-class injection call.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceRundsDetailActivity_MembersInjector
    implements MembersInjector<AdvanceRundsDetailActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AdvanceRundsDetailActivity_MembersInjector(
      Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AdvanceRundsDetailActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new AdvanceRundsDetailActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceRundsDetailActivity instance) {
    // A null instance throws before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, which sets this one field on its own.
   */
  public static void injectClientPresenter(
      AdvanceRundsDetailActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
