/*
 * Fills the clientPresenter field of a PhotoValidateActivity from a Provider<ClientPresenter>.
 * create only wraps the provider. injectMembers rejects a null activity with a
 * NullPointerException before assigning, while the static injectClientPresenter does the same
 * assignment with no null check.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoValidateActivity_MembersInjector implements MembersInjector<PhotoValidateActivity> {
  private final Provider<ClientPresenter> clientPresenterProvider;

  public PhotoValidateActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
    this.clientPresenterProvider = clientPresenterProvider;
  }

  public static MembersInjector<PhotoValidateActivity> create(
      Provider<ClientPresenter> clientPresenterProvider) {
    return new PhotoValidateActivity_MembersInjector(clientPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoValidateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scoping.
    instance.clientPresenter = clientPresenterProvider.get();
  }

  public static void injectClientPresenter(PhotoValidateActivity instance,
      Provider<ClientPresenter> clientPresenterProvider) {
    instance.clientPresenter = clientPresenterProvider.get();
  }
}
