/*
 * Supplies PublishConfirmActivity with its ClientPresenter from a Provider. injectMembers rejects
 * null, lets BaseAlipayActivity_MembersInjector inject from the same provider, and then sets this
 * class's own field. create and the static injectClientPresenter offer the same wiring without
 * holding an injector instance.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishConfirmActivity_MembersInjector implements MembersInjector<PublishConfirmActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public PublishConfirmActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<PublishConfirmActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new PublishConfirmActivity_MembersInjector(clientPresenterProvider);
  }

  /**
   * Calls the provider's get() twice, once through the base injector and once for this field.
   * Whether both calls return one object depends on the provider's scope.
   */
  @Override
  public void injectMembers(PublishConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      PublishConfirmActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
