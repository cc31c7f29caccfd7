/*
 * Gives a CustomServiceActivity its ClientPresenter by calling the held Provider and assigning the
 * result to the activity's clientPresenter field, which the activity's onload uses to send its
 * first request.
 */
package com.quavalio.b;

import com.quavalio.b.mvp.presenter.ClientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomServiceActivity_MembersInjector implements MembersInjector<CustomServiceActivity> {
    private final Provider<ClientPresenter> clientPresenterProvider;

    public CustomServiceActivity_MembersInjector(Provider<ClientPresenter> provider) {
        this.clientPresenterProvider = provider;
    }

    public static MembersInjector<CustomServiceActivity> create(Provider<ClientPresenter> provider) {
        return new CustomServiceActivity_MembersInjector(provider);
    }

    /**
     * A null target raises NullPointerException and the provider is never called.
     */
    public void injectMembers(CustomServiceActivity customServiceActivity) {
        if (customServiceActivity != null) {
            customServiceActivity.clientPresenter = this.clientPresenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Static form of the same assignment, with no null guard; the given provider is asked for a
     * value on each call.
     */
    public static void injectClientPresenter(CustomServiceActivity customServiceActivity, Provider<ClientPresenter> provider) {
        customServiceActivity.clientPresenter = provider.get();
    }
}
