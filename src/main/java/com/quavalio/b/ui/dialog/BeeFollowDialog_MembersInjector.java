/*
 * Dagger members injector that fills the package-private clientPresenter field of a
 * BeeFollowDialog from a Provider. injectMembers rejects a null instance with
 * NullPointerException, while the static injectClientPresenter assigns without that check. Each
 * injection calls the provider's get() once.
 */
package com.quavalio.b.ui.dialog;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BeeFollowDialog_MembersInjector implements MembersInjector<BeeFollowDialog> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public BeeFollowDialog_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<BeeFollowDialog> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new BeeFollowDialog_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(BeeFollowDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which the dialog's package-private clientPresenter allows from
    // this same package.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(
      BeeFollowDialog instance, Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
