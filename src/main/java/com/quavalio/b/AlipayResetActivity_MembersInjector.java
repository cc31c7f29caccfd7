/*
 * Sets the reset activity's clientPresenter from a provider, either through injectMembers, which
 * throws a NullPointerException for a null activity, or through the static helper, which has no
 * null check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlipayResetActivity_MembersInjector implements MembersInjector<AlipayResetActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public AlipayResetActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<AlipayResetActivity> create(Provider<ClientPresenter> clientPresenterProvider) {
    return new AlipayResetActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(AlipayResetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on every call, so the instance received follows the provider's
    // scoping.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(AlipayResetActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
