/*
 * Sets FastConfirmActivity's clientPresenter field from a provider, calling get on the provider at
 * each injection, so whether the activity shares an instance depends on that provider's scope.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastConfirmActivity_MembersInjector implements MembersInjector<FastConfirmActivity> {
    private final Provider<ClientPresenter> clientPresenterProvider;

    public FastConfirmActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
        this.clientPresenterProvider = clientPresenterProvider;
    }

    public static MembersInjector<FastConfirmActivity> create(
            Provider<ClientPresenter> clientPresenterProvider) {
        return new FastConfirmActivity_MembersInjector(clientPresenterProvider);
    }

    @Override
    public void injectMembers(FastConfirmActivity instance) {
        // A null activity fails at once with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.clientPresenter = clientPresenterProvider.get();
    }

    /**
     * Static form that takes the provider directly and skips the null check.
     */
    public static void injectClientPresenter(
            FastConfirmActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
        instance.clientPresenter = clientPresenterProvider.get();
    }
}
