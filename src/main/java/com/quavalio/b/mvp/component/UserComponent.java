/*
 * Dagger component contract listing each screen or fragment type that can receive injected
 * members. DaggerUserComponent implements it by creating one memoizing presenter provider per
 * built component and handing it to every screen's injector. A screen gets its fields by calling
 * the overload for its own type on a component built with a UserModule. The BeeInfoActivity
 * overload exists in the contract, but the implementation injects nothing for it.
 */
package com.quavalio.b.mvp.component;

import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.AuthencationLinkmanActivity;
import com.quavalio.b.MainActivity;
import com.quavalio.b.SignListActivity;
import com.quavalio.b.AdvanceRundsActivity;
import com.quavalio.b.AdvanceRundsDetailActivity;
import com.quavalio.b.AdvanceRundsWithdrawActivity;
import com.quavalio.b.AlipayAccountEditActivity;
import com.quavalio.b.AlipayBindActivity;
import com.quavalio.b.AlipayResetActivity;
import com.quavalio.b.AppraiseActivity;
import com.quavalio.b.BalanceWithDrawActivity;
import com.quavalio.b.ChangeTelValidateActivity;
import com.quavalio.b.ChangeTellActivity;
import com.quavalio.b.FastAppraiseActivity;
import com.quavalio.b.FastRewardActivity;
import com.quavalio.b.LongOrderFragment;
import com.quavalio.b.OrderAppraiseActivity;
import com.quavalio.b.OrderInfoActivity;
import com.quavalio.b.OrderWholeActivity;
import com.quavalio.b.PayPwdEditActivity;
import com.quavalio.b.PhotoValidateActivity;
import com.quavalio.b.PublishConfirmActivity;
import com.quavalio.b.ShortOrderFragment;
import com.quavalio.b.SuggestionActivity;
import com.quavalio.b.ValidateIdentityCardActivity;
import com.quavalio.b.WalletActivity;
import com.quavalio.b.mvp.core.ActionScope;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;

/**
 * Together with the implementation's DoubleCheck provider, each component instance hands out a
 * single presenter.
 */
@ActionScope
public interface UserComponent {
    /**
     * Overloads are chosen by static type, so pass the screen as its own class. An instance typed
     * as a superclass is injected only with that superclass's members, and the call does not
     * compile if no overload matches.
     */
    void inject(MainActivity mainActivity);

    void inject(AuthencationLicenceActivity authencationLicenceActivity);

    void inject(AuthencationLinkmanActivity authencationLinkmanActivity);

    void inject(AuthencationInfoActivity authencationInfoActivity);

    void inject(SignListActivity signListActivity);

    void inject(AdvanceRundsActivity advanceRundsActivity);

    void inject(AdvanceRundsDetailActivity advanceRundsDetailActivity);

    void inject(AdvanceRundsWithdrawActivity advanceRundsWithdrawActivity);

    void inject(AlipayAccountEditActivity alipayAccountEditActivity);

    void inject(AlipayBindActivity alipayBindActivity);

    void inject(AlipayResetActivity alipayResetActivity);

    void inject(AppraiseActivity appraiseActivity);

    void inject(BalanceWithDrawActivity balanceWithDrawActivity);

    void inject(ChangeTelValidateActivity changeTelValidateActivity);

    void inject(ChangeTellActivity changeTellActivity);

    void inject(FastAppraiseActivity fastAppraiseActivity);

    void inject(FastRewardActivity fastRewardActivity);

    void inject(LongOrderFragment longOrderFragment);

    void inject(OrderAppraiseActivity orderAppraiseActivity);

    void inject(OrderInfoActivity orderInfoActivity);

    void inject(OrderWholeActivity orderWholeActivity);

    void inject(PayPwdEditActivity payPwdEditActivity);

    void inject(PhotoValidateActivity photoValidateActivity);

    void inject(PublishConfirmActivity publishConfirmActivity);

    void inject(ShortOrderFragment shortOrderFragment);

    void inject(SuggestionActivity suggestionActivity);

    void inject(ValidateIdentityCardActivity validateIdentityCardActivity);

    void inject(WalletActivity walletActivity);

    /**
     * Declared for BeeInfoActivity, but the implementation uses a no-op injector, so this call
     * leaves the activity untouched.
     */
    void inject(BeeInfoActivity beeInfoActivity);
}
