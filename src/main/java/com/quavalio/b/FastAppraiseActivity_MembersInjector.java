/*
 * Sets FastAppraiseActivity's clientPresenter field from a provider, calling get on the provider
 * at each injection, so whether the activity shares an instance depends on that provider's scope.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastAppraiseActivity_MembersInjector implements MembersInjector<FastAppraiseActivity> {
    private final Provider<ClientPresenter> clientPresenterProvider;

    public FastAppraiseActivity_MembersInjector(Provider<ClientPresenter> clientPresenterProvider) {
        this.clientPresenterProvider = clientPresenterProvider;
    }

    public static MembersInjector<FastAppraiseActivity> create(
            Provider<ClientPresenter> clientPresenterProvider) {
        return new FastAppraiseActivity_MembersInjector(clientPresenterProvider);
    }

    @Override
    public void injectMembers(FastAppraiseActivity instance) {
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
            FastAppraiseActivity instance, Provider<ClientPresenter> clientPresenterProvider) {
        instance.clientPresenter = clientPresenterProvider.get();
    }
}
