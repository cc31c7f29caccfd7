/*
 * Sets OrderWholeActivity's clientPresenter from a Provider, calling get() each time an instance
 * is injected. injectMembers rejects a null instance with a NullPointerException. The static
 * injectClientPresenter sets the same field without that check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderWholeActivity_MembersInjector
    implements MembersInjector<OrderWholeActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public OrderWholeActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<OrderWholeActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new OrderWholeActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(OrderWholeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new presenter or a shared one depends on the provider's binding.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      OrderWholeActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
