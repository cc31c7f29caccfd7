package com.quavalio.b.mvp.component;

import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationInfoActivity_MembersInjector;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.AuthencationLicenceActivity_MembersInjector;
import com.quavalio.b.AuthencationLinkmanActivity;
import com.quavalio.b.AuthencationLinkmanActivity_MembersInjector;
import com.quavalio.b.MainActivity;
import com.quavalio.b.MainActivity_MembersInjector;
import com.quavalio.b.SignListActivity;
import com.quavalio.b.SignListActivity_MembersInjector;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.module.UserModule_ProvideUserPresenterFactory;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the presenter from UserModule into the activities declared in UserComponent.
 */
public final class DaggerUserComponent implements UserComponent {
  private MembersInjector<AuthencationInfoActivity> authencationInfoActivityMembersInjector;

  private MembersInjector<AuthencationLicenceActivity> authencationLicenceActivityMembersInjector;

  private MembersInjector<AuthencationLinkmanActivity> authencationLinkmanActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ClientPresenter> provideUserPresenterProvider;

  private MembersInjector<SignListActivity> signListActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already checked that userModule is set.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the injectors below, which capture this provider when they are
    // created. All five share it.
    this.provideUserPresenterProvider =
        dagger.internal.a.a(UserModule_ProvideUserPresenterFactory.create(builder.userModule));
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideUserPresenterProvider);
    this.authencationLicenceActivityMembersInjector =
        AuthencationLicenceActivity_MembersInjector.create(provideUserPresenterProvider);
    this.authencationLinkmanActivityMembersInjector =
        AuthencationLinkmanActivity_MembersInjector.create(provideUserPresenterProvider);
    this.authencationInfoActivityMembersInjector =
        AuthencationInfoActivity_MembersInjector.create(provideUserPresenterProvider);
    this.signListActivityMembersInjector =
        SignListActivity_MembersInjector.create(provideUserPresenterProvider);
  }

  /**
   * Fills the activity's injected members; call it before those members are used.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AuthencationLicenceActivity authencationLicenceActivity) {
    authencationLicenceActivityMembersInjector.injectMembers(authencationLicenceActivity);
  }

  @Override
  public void inject(AuthencationLinkmanActivity authencationLinkmanActivity) {
    authencationLinkmanActivityMembersInjector.injectMembers(authencationLinkmanActivity);
  }

  @Override
  public void inject(AuthencationInfoActivity authencationInfoActivity) {
    authencationInfoActivityMembersInjector.injectMembers(authencationInfoActivity);
  }

  @Override
  public void inject(SignListActivity signListActivity) {
    signListActivityMembersInjector.injectMembers(signListActivity);
  }

  /**
   * BeeInfoActivity gets a no-op injector: nothing is injected into it, even though the interface
   * declares it.
   */
  @Override
  public void inject(BeeInfoActivity beeInfoActivity) {
    MembersInjectors.noOp().injectMembers(beeInfoActivity);
  }

  public static final class Builder {
    private UserModule userModule;

    private Builder() {}

    public UserComponent build() {
      // Fails at build time instead of with a NullPointerException inside initialize.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // Rejects null at once, so build() only reports a module that was never set.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
