/*
 * Fills a ChangeTellActivity's clientPresenter field from a Provider, meeting Dagger's
 * MembersInjector contract either through an instance built by create or through the static helper
 * that takes the provider directly.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTellActivity_MembersInjector implements MembersInjector<ChangeTellActivity> {
    private final Provider<ClientPresenter> clientPresenterProvider;

    public ChangeTellActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
        this.clientPresenterProvider = clientPresenterProvider;
    }

    public static MembersInjector<ChangeTellActivity> create(Provider<ClientPresenter> provider) {
        return new ChangeTellActivity_MembersInjector(provider);
    }

    public void injectMembers(ChangeTellActivity changeTellActivity) {
        // A null activity is rejected with NullPointerException before the provider is asked for
        // anything.
        if (changeTellActivity != null) {
            changeTellActivity.clientPresenter = this.clientPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Performs the same field write without the null guard of injectMembers, asking the given
     * provider for a value on each call.
     */
    public static void injectClientPresenter(ChangeTellActivity changeTellActivity, Provider<ClientPresenter> provider) {
        changeTellActivity.clientPresenter = provider.get();
    }
}
