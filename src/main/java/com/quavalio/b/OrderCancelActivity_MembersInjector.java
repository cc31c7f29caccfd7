/*
 * Supplies OrderCancelActivity's clientPresenter field from a stored Provider, calling get() on
 * every injection; injectMembers checks the activity for null first, while the static
 * injectClientPresenter assigns without that check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is held, not its value, so the presenter is obtained at injection time.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(OrderCancelActivity instance,
      Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
