/*
 * Dagger members injector for OrderConfirmDialog. injectMembers throws NullPointerException on a
 * null instance, then assigns its package-private clientPresenter from the provider. The static
 * injectClientPresenter makes the same assignment without the null check, and create only wraps
 * the provider in a new injector.
 */
package com.quavalio.b.ui.dialog;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderConfirmDialog_MembersInjector implements MembersInjector<OrderConfirmDialog> {
  /**
   * Kept for the injector's whole lifetime; get() is called once per injection.
   */
  private final Provider<ClientPresenter> clientPresenterProvider;

  public OrderConfirmDialog_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<OrderConfirmDialog> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new OrderConfirmDialog_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      OrderConfirmDialog instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
