/*
 * Fills FastRewardActivity's injected field from a ClientPresenter provider when Dagger injects
 * the activity. injectMembers rejects a null instance, passes the instance and provider to the
 * base class injector, then sets clientPresenter from a further provider.get() call. The static
 * injectClientPresenter sets only this class's field.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastRewardActivity_MembersInjector
    implements MembersInjector<FastRewardActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public FastRewardActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<FastRewardActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new FastRewardActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(FastRewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      FastRewardActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
