/*
 * Sets OrderInfoActivity's clientPresenter field from a Provider. injectMembers does this for a
 * whole instance and rejects null, and injectClientPresenter sets the same field on a given
 * instance from a given provider.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoActivity_MembersInjector implements MembersInjector<OrderInfoActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public OrderInfoActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<OrderInfoActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new OrderInfoActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once. Whether the presenter is new or shared depends on the
    // provider's scope.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      OrderInfoActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
