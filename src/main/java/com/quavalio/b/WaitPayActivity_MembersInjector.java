/*
 * Fills the presenter fields of the pending-order screen from a provider: injectMembers sets the
 * base class's field through that class's injector and then this class's own clientPresenter,
 * using a separate get() call for each.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitPayActivity_MembersInjector implements MembersInjector<WaitPayActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public WaitPayActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<WaitPayActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new WaitPayActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(WaitPayActivity instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Sets only this class's field and leaves the base class's field as it is.
   */
  public static void injectClientPresenter(
      WaitPayActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
