/*
 * Dagger component implementation that fills the injected members of the app's screens with a
 * ClientPresenter from UserModule. Builder collects the module, build() constructs the component,
 * and the constructor runs initialize once. That step creates a memoizing presenter provider and
 * one members injector per screen type, each holding that provider. Every inject overload except
 * the BeeInfoActivity one hands its argument to the matching injector; that one uses a no-op.
 * Because the provider memoizes, screens injected through one component instance share one
 * presenter, while a second built component creates its own provider.
 */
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
import com.quavalio.b.AdvanceRundsActivity;
import com.quavalio.b.AdvanceRundsActivity_MembersInjector;
import com.quavalio.b.AdvanceRundsDetailActivity;
import com.quavalio.b.AdvanceRundsDetailActivity_MembersInjector;
import com.quavalio.b.AdvanceRundsWithdrawActivity;
import com.quavalio.b.AdvanceRundsWithdrawActivity_MembersInjector;
import com.quavalio.b.AlipayAccountEditActivity;
import com.quavalio.b.AlipayAccountEditActivity_MembersInjector;
import com.quavalio.b.AlipayBindActivity;
import com.quavalio.b.AlipayBindActivity_MembersInjector;
import com.quavalio.b.AlipayResetActivity;
import com.quavalio.b.AlipayResetActivity_MembersInjector;
import com.quavalio.b.AppraiseActivity;
import com.quavalio.b.AppraiseActivity_MembersInjector;
import com.quavalio.b.BalanceWithDrawActivity;
import com.quavalio.b.BalanceWithDrawActivity_MembersInjector;
import com.quavalio.b.ChangeTelValidateActivity;
import com.quavalio.b.ChangeTelValidateActivity_MembersInjector;
import com.quavalio.b.ChangeTellActivity;
import com.quavalio.b.ChangeTellActivity_MembersInjector;
import com.quavalio.b.FastAppraiseActivity;
import com.quavalio.b.FastAppraiseActivity_MembersInjector;
import com.quavalio.b.FastRewardActivity;
import com.quavalio.b.FastRewardActivity_MembersInjector;
import com.quavalio.b.LongOrderFragment;
import com.quavalio.b.LongOrderFragment_MembersInjector;
import com.quavalio.b.OrderAppraiseActivity;
import com.quavalio.b.OrderAppraiseActivity_MembersInjector;
import com.quavalio.b.OrderInfoActivity;
import com.quavalio.b.OrderInfoActivity_MembersInjector;
import com.quavalio.b.OrderWholeActivity;
import com.quavalio.b.OrderWholeActivity_MembersInjector;
import com.quavalio.b.PayPwdEditActivity;
import com.quavalio.b.PayPwdEditActivity_MembersInjector;
import com.quavalio.b.PhotoValidateActivity;
import com.quavalio.b.PhotoValidateActivity_MembersInjector;
import com.quavalio.b.PublishConfirmActivity;
import com.quavalio.b.PublishConfirmActivity_MembersInjector;
import com.quavalio.b.ShortOrderFragment;
import com.quavalio.b.ShortOrderFragment_MembersInjector;
import com.quavalio.b.SuggestionActivity;
import com.quavalio.b.SuggestionActivity_MembersInjector;
import com.quavalio.b.ValidateIdentityCardActivity;
import com.quavalio.b.ValidateIdentityCardActivity_MembersInjector;
import com.quavalio.b.WalletActivity;
import com.quavalio.b.WalletActivity_MembersInjector;
import com.quavalio.b.mvp.module.UserModule;
import com.quavalio.b.mvp.module.UserModule_ProvideUserPresenterFactory;
import com.quavalio.b.mvp.presenter.ClientPresenter;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no presenter directly: its state is the provider and the injectors built from it, all
 * assigned only in initialize.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * One injector per screen type, each created in initialize from the shared provider; they stay
   * null until the constructor has run, and build() is the only way to reach it.
   */
  private MembersInjector<AuthencationInfoActivity> authencationInfoActivityMembersInjector;

  private MembersInjector<AuthencationLicenceActivity> authencationLicenceActivityMembersInjector;

  private MembersInjector<AuthencationLinkmanActivity> authencationLinkmanActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Memoizing provider for the presenter: after its first get() it returns the same
   * ClientPresenter for the rest of this component's life.
   */
  private Provider<ClientPresenter> provideUserPresenterProvider;

  private MembersInjector<SignListActivity> signListActivityMembersInjector;

  private MembersInjector<AdvanceRundsActivity> advanceRundsActivityMembersInjector;

  private MembersInjector<AdvanceRundsDetailActivity> advanceRundsDetailActivityMembersInjector;

  private MembersInjector<AdvanceRundsWithdrawActivity> advanceRundsWithdrawActivityMembersInjector;

  private MembersInjector<AlipayAccountEditActivity> alipayAccountEditActivityMembersInjector;

  private MembersInjector<AlipayBindActivity> alipayBindActivityMembersInjector;

  private MembersInjector<AlipayResetActivity> alipayResetActivityMembersInjector;

  private MembersInjector<AppraiseActivity> appraiseActivityMembersInjector;

  private MembersInjector<BalanceWithDrawActivity> balanceWithDrawActivityMembersInjector;

  private MembersInjector<ChangeTelValidateActivity> changeTelValidateActivityMembersInjector;

  private MembersInjector<ChangeTellActivity> changeTellActivityMembersInjector;

  private MembersInjector<FastAppraiseActivity> fastAppraiseActivityMembersInjector;

  private MembersInjector<FastRewardActivity> fastRewardActivityMembersInjector;

  private MembersInjector<LongOrderFragment> longOrderFragmentMembersInjector;

  private MembersInjector<OrderAppraiseActivity> orderAppraiseActivityMembersInjector;

  private MembersInjector<OrderInfoActivity> orderInfoActivityMembersInjector;

  private MembersInjector<OrderWholeActivity> orderWholeActivityMembersInjector;

  private MembersInjector<PayPwdEditActivity> payPwdEditActivityMembersInjector;

  private MembersInjector<PhotoValidateActivity> photoValidateActivityMembersInjector;

  private MembersInjector<PublishConfirmActivity> publishConfirmActivityMembersInjector;

  private MembersInjector<ShortOrderFragment> shortOrderFragmentMembersInjector;

  private MembersInjector<SuggestionActivity> suggestionActivityMembersInjector;

  private MembersInjector<ValidateIdentityCardActivity> validateIdentityCardActivityMembersInjector;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * module is set; initialize reads builder.userModule without a null check of its own.
   */
  private DaggerUserComponent(Builder builder) {
    // This must stay the constructor's only step, because every field is assigned inside
    // initialize and each inject call reads those fields.
    initialize(builder);
  }

  /**
   * The required call order is builder().userModule(module).build(), since build() fails without
   * the module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Wrapping the factory in DoubleCheck turns the module's provide method
   * into a lazy single instance: nothing is created here, and the presenter is built on the first
   * injection that asks for it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the injectors below, which capture this provider when they are
    // created. All of them share it.
    this.provideUserPresenterProvider =
        dagger.internal.DoubleCheck.provider(UserModule_ProvideUserPresenterFactory.create(builder.userModule));
    // Among themselves these assignments can run in any order, since none reads another injector.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideUserPresenterProvider);
    // The three Authencation screens and SignListActivity get injectors shaped exactly like
    // MainActivity's; only the target class differs.
    this.authencationLicenceActivityMembersInjector =
        AuthencationLicenceActivity_MembersInjector.create(provideUserPresenterProvider);
    this.authencationLinkmanActivityMembersInjector =
        AuthencationLinkmanActivity_MembersInjector.create(provideUserPresenterProvider);
    this.authencationInfoActivityMembersInjector =
        AuthencationInfoActivity_MembersInjector.create(provideUserPresenterProvider);
    this.signListActivityMembersInjector =
        SignListActivity_MembersInjector.create(provideUserPresenterProvider);
    this.advanceRundsActivityMembersInjector =
        AdvanceRundsActivity_MembersInjector.create(provideUserPresenterProvider);
    this.advanceRundsDetailActivityMembersInjector =
        AdvanceRundsDetailActivity_MembersInjector.create(provideUserPresenterProvider);
    this.advanceRundsWithdrawActivityMembersInjector =
        AdvanceRundsWithdrawActivity_MembersInjector.create(provideUserPresenterProvider);
    // The Alipay, balance and telephone screens follow the same pattern, and their injectors are
    // given nothing but the shared presenter provider.
    this.alipayAccountEditActivityMembersInjector =
        AlipayAccountEditActivity_MembersInjector.create(provideUserPresenterProvider);
    this.alipayBindActivityMembersInjector =
        AlipayBindActivity_MembersInjector.create(provideUserPresenterProvider);
    this.alipayResetActivityMembersInjector =
        AlipayResetActivity_MembersInjector.create(provideUserPresenterProvider);
    this.appraiseActivityMembersInjector =
        AppraiseActivity_MembersInjector.create(provideUserPresenterProvider);
    this.balanceWithDrawActivityMembersInjector =
        BalanceWithDrawActivity_MembersInjector.create(provideUserPresenterProvider);
    this.changeTelValidateActivityMembersInjector =
        ChangeTelValidateActivity_MembersInjector.create(provideUserPresenterProvider);
    this.changeTellActivityMembersInjector =
        ChangeTellActivity_MembersInjector.create(provideUserPresenterProvider);
    this.fastAppraiseActivityMembersInjector =
        FastAppraiseActivity_MembersInjector.create(provideUserPresenterProvider);
    this.fastRewardActivityMembersInjector =
        FastRewardActivity_MembersInjector.create(provideUserPresenterProvider);
    // LongOrderFragment and ShortOrderFragment are handled like any other target: their injectors
    // are created here and applied whenever the caller invokes inject, so a fragment and an
    // activity injected through this component receive the same presenter.
    this.longOrderFragmentMembersInjector =
        LongOrderFragment_MembersInjector.create(provideUserPresenterProvider);
    this.orderAppraiseActivityMembersInjector =
        OrderAppraiseActivity_MembersInjector.create(provideUserPresenterProvider);
    this.orderInfoActivityMembersInjector =
        OrderInfoActivity_MembersInjector.create(provideUserPresenterProvider);
    this.orderWholeActivityMembersInjector =
        OrderWholeActivity_MembersInjector.create(provideUserPresenterProvider);
    this.payPwdEditActivityMembersInjector =
        PayPwdEditActivity_MembersInjector.create(provideUserPresenterProvider);
    this.photoValidateActivityMembersInjector =
        PhotoValidateActivity_MembersInjector.create(provideUserPresenterProvider);
    this.publishConfirmActivityMembersInjector =
        PublishConfirmActivity_MembersInjector.create(provideUserPresenterProvider);
    this.shortOrderFragmentMembersInjector =
        ShortOrderFragment_MembersInjector.create(provideUserPresenterProvider);
    this.suggestionActivityMembersInjector =
        SuggestionActivity_MembersInjector.create(provideUserPresenterProvider);
    this.validateIdentityCardActivityMembersInjector =
        ValidateIdentityCardActivity_MembersInjector.create(provideUserPresenterProvider);
    // WalletActivity's injector comes last. Adding a screen takes a new field, an assignment here,
    // an inject overload below and a matching declaration in UserComponent.
    this.walletActivityMembersInjector =
        WalletActivity_MembersInjector.create(provideUserPresenterProvider);
  }

  /**
   * Each overload passes its argument to the injector for that exact type. Overload resolution
   * uses the static type, so a subclass instance passed as its parent type receives only the
   * parent's injected members.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    // Sets the presenter-backed members MainActivity declares; the first injection through this
    // component triggers the presenter's creation through the memoizing provider.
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

  @Override
  public void inject(AdvanceRundsActivity advanceRundsActivity) {
    advanceRundsActivityMembersInjector.injectMembers(advanceRundsActivity);
  }

  @Override
  public void inject(AdvanceRundsDetailActivity advanceRundsDetailActivity) {
    advanceRundsDetailActivityMembersInjector.injectMembers(advanceRundsDetailActivity);
  }

  @Override
  public void inject(AdvanceRundsWithdrawActivity advanceRundsWithdrawActivity) {
    advanceRundsWithdrawActivityMembersInjector.injectMembers(advanceRundsWithdrawActivity);
  }

  @Override
  public void inject(AlipayAccountEditActivity alipayAccountEditActivity) {
    alipayAccountEditActivityMembersInjector.injectMembers(alipayAccountEditActivity);
  }

  @Override
  public void inject(AlipayBindActivity alipayBindActivity) {
    alipayBindActivityMembersInjector.injectMembers(alipayBindActivity);
  }

  @Override
  public void inject(AlipayResetActivity alipayResetActivity) {
    alipayResetActivityMembersInjector.injectMembers(alipayResetActivity);
  }

  @Override
  public void inject(AppraiseActivity appraiseActivity) {
    appraiseActivityMembersInjector.injectMembers(appraiseActivity);
  }

  @Override
  public void inject(BalanceWithDrawActivity balanceWithDrawActivity) {
    balanceWithDrawActivityMembersInjector.injectMembers(balanceWithDrawActivity);
  }

  @Override
  public void inject(ChangeTelValidateActivity changeTelValidateActivity) {
    changeTelValidateActivityMembersInjector.injectMembers(changeTelValidateActivity);
  }

  @Override
  public void inject(ChangeTellActivity changeTellActivity) {
    changeTellActivityMembersInjector.injectMembers(changeTellActivity);
  }

  @Override
  public void inject(FastAppraiseActivity fastAppraiseActivity) {
    fastAppraiseActivityMembersInjector.injectMembers(fastAppraiseActivity);
  }

  @Override
  public void inject(FastRewardActivity fastRewardActivity) {
    fastRewardActivityMembersInjector.injectMembers(fastRewardActivity);
  }

  @Override
  public void inject(LongOrderFragment longOrderFragment) {
    longOrderFragmentMembersInjector.injectMembers(longOrderFragment);
  }

  @Override
  public void inject(OrderAppraiseActivity orderAppraiseActivity) {
    orderAppraiseActivityMembersInjector.injectMembers(orderAppraiseActivity);
  }

  @Override
  public void inject(OrderInfoActivity orderInfoActivity) {
    orderInfoActivityMembersInjector.injectMembers(orderInfoActivity);
  }

  @Override
  public void inject(OrderWholeActivity orderWholeActivity) {
    orderWholeActivityMembersInjector.injectMembers(orderWholeActivity);
  }

  @Override
  public void inject(PayPwdEditActivity payPwdEditActivity) {
    payPwdEditActivityMembersInjector.injectMembers(payPwdEditActivity);
  }

  @Override
  public void inject(PhotoValidateActivity photoValidateActivity) {
    photoValidateActivityMembersInjector.injectMembers(photoValidateActivity);
  }

  @Override
  public void inject(PublishConfirmActivity publishConfirmActivity) {
    publishConfirmActivityMembersInjector.injectMembers(publishConfirmActivity);
  }

  @Override
  public void inject(ShortOrderFragment shortOrderFragment) {
    shortOrderFragmentMembersInjector.injectMembers(shortOrderFragment);
  }

  @Override
  public void inject(SuggestionActivity suggestionActivity) {
    suggestionActivityMembersInjector.injectMembers(suggestionActivity);
  }

  @Override
  public void inject(ValidateIdentityCardActivity validateIdentityCardActivity) {
    validateIdentityCardActivityMembersInjector.injectMembers(validateIdentityCardActivity);
  }

  @Override
  public void inject(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  /**
   * Uses Dagger's no-op injector, so this call sets nothing on the activity and never touches the
   * presenter provider.
   */
  @Override
  public void inject(BeeInfoActivity beeInfoActivity) {
    MembersInjectors.noOp().injectMembers(beeInfoActivity);
  }

  /**
   * Collects the one required module before construction. Each build() call produces an
   * independent component with its own memoizing provider.
   */
  public static final class Builder {
    /**
     * Required, and null until userModule(...) is called.
     */
    private UserModule userModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming UserModule's canonical class name when
     * userModule(...) was never called, so a component never exists without its module.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; the component reads only userModule from it, inside initialize.
      return new DaggerUserComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module is rejected
     * here rather than at build(); calling this again replaces the earlier module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }
  }
}
