/*
 * Fills both clientPresenter fields of the bind activity: the one declared in BaseAlipayActivity,
 * through that class's injector, and the one declared here.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipayBindActivity_MembersInjector implements MembersInjector<AlipayBindActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AlipayBindActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AlipayBindActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new AlipayBindActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AlipayBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base field is set first, and each field gets its own provider.get() call, so the two
    // refer to one presenter only if the provider returns the same instance.
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    instance.clientPresenter = clientPresenterProvider.get();
  }

  /**
   * Sets only this class's field, not the base one.
   */
  public static void injectClientPresenter(AlipayBindActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
