/*
 * Fills the presenter fields of an AdvanceRundsActivity from a Provider. injectMembers sets the
 * field declared in BaseAlipayActivity through that class's injector, then this class's own
 * clientPresenter, each from a separate get() call.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceRundsActivity_MembersInjector implements MembersInjector<AdvanceRundsActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AdvanceRundsActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AdvanceRundsActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new AdvanceRundsActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceRundsActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Sets only the subclass field, leaving the BaseAlipayActivity field as it was.
   */
  public static void injectClientPresenter(
      AdvanceRundsActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
