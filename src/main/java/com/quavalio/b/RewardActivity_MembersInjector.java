/*
 * Dagger members injector that fills RewardActivity's presenter from a provider. injectMembers
 * rejects a null instance and passes the same provider to the base activity's injector for its
 * inherited presenter. It then sets this class's own clientPresenter, which is the only step
 * injectClientPresenter does.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.ui.base.BaseAlipayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public RewardActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<RewardActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new RewardActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseAlipayActivity_MembersInjector.injectClientPresenter(instance, clientPresenterProvider);
    // This runs after the base injection so that the subclass's own field is filled as well;
    // whether the two get() calls share one instance depends on the provider's scope.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      RewardActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
