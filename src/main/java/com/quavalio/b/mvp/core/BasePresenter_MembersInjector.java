/*
 * Dagger members injector that fills BasePresenter.mView from a provider; injectMembers rejects a
 * null target with a NullPointerException, while the static injectMView sets the field on the
 * given instance without that check.
 */
package com.quavalio.b.mvp.core;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<MvpView> mViewProvider;

  public BasePresenter_MembersInjector(Provider<MvpView> mViewProvider) {  
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<BasePresenter> create(Provider<MvpView> mViewProvider) {  
    return new BasePresenter_MembersInjector(mViewProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection takes a value from the provider, so whether presenters share a view depends
    // on that provider.
    instance.mView = mViewProvider.get();
  }

  public static void injectMView(BasePresenter instance, Provider<MvpView> mViewProvider) {  
    instance.mView = mViewProvider.get();
  }
}
