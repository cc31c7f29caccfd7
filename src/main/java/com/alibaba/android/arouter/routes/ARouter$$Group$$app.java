/*
 * Registers every screen of the "app" route group into a path-keyed map that the ARouter library
 * reads when a route in that group is first needed. loadInto is the only entry point. It writes
 * one RouteMeta per screen, all of type ACTIVITY. Each RouteMeta names its destination class, a
 * lowercase path, the group name, an optional map from extra names to a type code, and the values
 * -1 and Integer.MIN_VALUE that fill the library's priority and extra fields. Nothing is kept
 * between calls, and the caller owns the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quavalio.b.AuthencationInfoActivity;
import com.quavalio.b.AuthencationLicenceActivity;
import com.quavalio.b.AuthencationLinkmanActivity;
import com.quavalio.b.MessageActivity;
import com.quavalio.b.version.ui.bee.BeeInfoActivity;
import com.quavalio.b.version.ui.bee.appraise.AppraiseActivity;
import com.quavalio.b.version.ui.bee.comfirm.FastConfirmActivity;
import com.quavalio.b.version.ui.bee.reward.RewardActivity;
import com.quavalio.b.version.ui.certification.IDCardActivity;
import com.quavalio.b.version.ui.login.LoginActivity;
import com.quavalio.b.version.ui.main.MainActivity_;
import com.quavalio.b.version.ui.order.OrderActivity;
import com.quavalio.b.version.ui.order.cancel.OrderCancelActivity;
import com.quavalio.b.version.ui.order.confirm.ConfirmOrderActivity;
import com.quavalio.b.version.ui.order.details.OrderDetailsActivity;
import com.quavalio.b.version.ui.order.publish.PublishActivity;
import com.quavalio.b.version.ui.order.todo.TodoListActivity;
import com.quavalio.b.version.ui.order.waitpay.WaitPayActivity;
import com.quavalio.b.version.ui.setting.SettingActivity;
import com.quavalio.b.version.ui.setting.alipay.AliPayAccountActivity;
import com.quavalio.b.version.ui.setting.alipay.edit.AliPayAccountEditActivity;
import com.quavalio.b.version.ui.setting.blacklist.BlackListActivity;
import com.quavalio.b.version.ui.setting.custom.CustomServiceActivity;
import com.quavalio.b.version.ui.setting.feedback.FeedbackActivity;
import com.quavalio.b.version.ui.setting.problem.CommonProblemActivity;
import com.quavalio.b.version.ui.setting.protocol.CodicesProtocolActivity;
import com.quavalio.b.version.ui.setting.verification.IDVerificationActivity;
import com.quavalio.b.version.ui.setting.verify.VerifyMobileActivity;
import com.quavalio.b.version.ui.setting.verify.mobile.ChangeMobileActivity;
import com.quavalio.b.version.ui.setting.verify.paypwd.ModifyPayPwdActivity;
import com.quavalio.b.version.ui.setting.web.WebPageActivity;
import com.quavalio.b.version.ui.wallet.MyWalletActivity;
import com.quavalio.b.version.ui.wallet.TransactionActivity;
import com.quavalio.b.version.ui.wallet.advance.AdvanceDepositActivity;
import com.quavalio.b.version.ui.wallet.drawback.DrawbackActivity;
import com.quavalio.b.version.ui.wallet.recharge.RechargeActivity;
import com.quavalio.b.version.ui.wallet.refund.RefundActivity;
import com.quavalio.b.version.ui.wallet.sheet.AccountSheetActivity;
import com.quavalio.b.version.ui.wallet.sheet.details.AccountSheetDetailsActivity;
import com.quavalio.b.version.ui.wallet.withdraw.WithdrawActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its route table for the "app" group on demand. It
 * holds no fields, so one instance can be called again and again, and each call writes the same 40
 * entries with fresh RouteMeta objects.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Each put uses the camel-case path as the key, while the RouteMeta carries the lowercase form.
   * Map lookups compare keys with equals, so "/app/accountSheet" finds the entry below but
   * "/app/accountsheet" does not. A repeated key would silently replace the earlier entry, so
   * every path here must stay distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no typed extras. The trailing -1 and
    // Integer.MIN_VALUE are the same on every route in this method.
    atlas.put("/app/accountSheet", RouteMeta.build(RouteType.ACTIVITY, AccountSheetActivity.class, "/app/accountsheet", "app", null, -1, Integer.MIN_VALUE));
    // Parameter maps use double-brace initialisation, which creates one anonymous HashMap subclass
    // per route. Its keys are extra names, and each value is the type code the library reads for
    // that extra; here the single extra is "account_sheet".
    atlas.put("/app/accountSheetDetails", RouteMeta.build(RouteType.ACTIVITY, AccountSheetDetailsActivity.class, "/app/accountsheetdetails", "app", new java.util.HashMap<String, Integer>() {{put("account_sheet", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/advanceDeposit", RouteMeta.build(RouteType.ACTIVITY, AdvanceDepositActivity.class, "/app/advancedeposit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aliPayAccount", RouteMeta.build(RouteType.ACTIVITY, AliPayAccountActivity.class, "/app/alipayaccount", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/aliPayAccountEdit", RouteMeta.build(RouteType.ACTIVITY, AliPayAccountEditActivity.class, "/app/alipayaccountedit", "app", null, -1, Integer.MIN_VALUE));
    // This route has five extras. Every extra in this file is registered with the same code 8, so
    // all of them share one declared type. Key order inside the HashMap carries no meaning.
    atlas.put("/app/appraise", RouteMeta.build(RouteType.ACTIVITY, AppraiseActivity.class, "/app/appraise", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("appraiseType", 8); put("orderStatus", 8); put("beeInfo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/authenticationInfo", RouteMeta.build(RouteType.ACTIVITY, AuthencationInfoActivity.class, "/app/authenticationinfo", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/authenticationLicence", RouteMeta.build(RouteType.ACTIVITY, AuthencationLicenceActivity.class, "/app/authenticationlicence", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/authenticationLinkman", RouteMeta.build(RouteType.ACTIVITY, AuthencationLinkmanActivity.class, "/app/authenticationlinkman", "app", null, -1, Integer.MIN_VALUE));
    // The extra name "beeId" must match, letter for letter, the name the destination screen reads,
    // because map keys are case-sensitive strings.
    atlas.put("/app/beeInfo", RouteMeta.build(RouteType.ACTIVITY, BeeInfoActivity.class, "/app/beeinfo", "app", new java.util.HashMap<String, Integer>() {{put("beeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/blackList", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/app/blacklist", "app", null, -1, Integer.MIN_VALUE));
    // The path and the class name differ (cancelOrder versus OrderCancelActivity), so trace a
    // route by its path string rather than its class name. This route shares the
    // orderType/orderId/orderStatus trio with fastConfirm, orderDetails and waitPay.
    atlas.put("/app/cancelOrder", RouteMeta.build(RouteType.ACTIVITY, OrderCancelActivity.class, "/app/cancelorder", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("orderStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/codicesProtocol", RouteMeta.build(RouteType.ACTIVITY, CodicesProtocolActivity.class, "/app/codicesprotocol", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/commonProblem", RouteMeta.build(RouteType.ACTIVITY, CommonProblemActivity.class, "/app/commonproblem", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/customService", RouteMeta.build(RouteType.ACTIVITY, CustomServiceActivity.class, "/app/customservice", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/drawback", RouteMeta.build(RouteType.ACTIVITY, DrawbackActivity.class, "/app/drawback", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fastConfirm", RouteMeta.build(RouteType.ACTIVITY, FastConfirmActivity.class, "/app/fastconfirm", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("orderStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedback", "app", null, -1, Integer.MIN_VALUE));
    // idCardCertification leads to IDCardActivity, while idCardVerification leads to
    // IDVerificationActivity in the setting package. The two paths differ by only one word, so
    // check which one a caller means.
    atlas.put("/app/idCardCertification", RouteMeta.build(RouteType.ACTIVITY, IDCardActivity.class, "/app/idcardcertification", "app", new java.util.HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/idCardVerification", RouteMeta.build(RouteType.ACTIVITY, IDVerificationActivity.class, "/app/idcardverification", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, Integer.MIN_VALUE));
    // The destination is MainActivity_, with the trailing underscore, exactly as imported above.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity_.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/app/message", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/modifyMobile", RouteMeta.build(RouteType.ACTIVITY, ChangeMobileActivity.class, "/app/modifymobile", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/modifyPayPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPwdActivity.class, "/app/modifypaypwd", "app", new java.util.HashMap<String, Integer>() {{put("titleStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/orderDetails", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/app/orderdetails", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("orderStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/publish", RouteMeta.build(RouteType.ACTIVITY, PublishActivity.class, "/app/publish", "app", null, -1, Integer.MIN_VALUE));
    // This route has the largest parameter set. Besides the order trio it declares jsonResponse
    // and jsonParams, both with code 8 like the rest.
    atlas.put("/app/publishConfirm", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/app/publishconfirm", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("jsonResponse", 8); put("orderId", 8); put("jsonParams", 8); put("orderStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/app/recharge", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/refund", RouteMeta.build(RouteType.ACTIVITY, RefundActivity.class, "/app/refund", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/reward", RouteMeta.build(RouteType.ACTIVITY, RewardActivity.class, "/app/reward", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("rewardType", 8); put("beeInfo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, Integer.MIN_VALUE));
    // This route uses the snake_case "order_status", unlike the camel-case "orderStatus" on the
    // order routes. The two are distinct keys and cannot be swapped for each other.
    atlas.put("/app/todoList", RouteMeta.build(RouteType.ACTIVITY, TodoListActivity.class, "/app/todolist", "app", new java.util.HashMap<String, Integer>() {{put("order_status", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/transaction", RouteMeta.build(RouteType.ACTIVITY, TransactionActivity.class, "/app/transaction", "app", new java.util.HashMap<String, Integer>() {{put("transType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/verifyMobile", RouteMeta.build(RouteType.ACTIVITY, VerifyMobileActivity.class, "/app/verifymobile", "app", new java.util.HashMap<String, Integer>() {{put("mode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/waitPay", RouteMeta.build(RouteType.ACTIVITY, WaitPayActivity.class, "/app/waitpay", "app", new java.util.HashMap<String, Integer>() {{put("orderType", 8); put("orderId", 8); put("orderStatus", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/wallet", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/app/wallet", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/webPage", RouteMeta.build(RouteType.ACTIVITY, WebPageActivity.class, "/app/webpage", "app", new java.util.HashMap<String, Integer>() {{put("pageTitle", 8); put("pageUrl", 8); }}, -1, Integer.MIN_VALUE));
    // The path "/app/wholeOrder" resolves to OrderActivity, another route whose path and class
    // names do not line up.
    atlas.put("/app/wholeOrder", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/app/wholeorder", "app", null, -1, Integer.MIN_VALUE));
    // This is the last entry. A new route needs one more put with a unique key, its class imported
    // above, the lowercase path, and the group "app".
    atlas.put("/app/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/app/withdraw", "app", new java.util.HashMap<String, Integer>() {{put("balance", 8); }}, -1, Integer.MIN_VALUE));
  }
}
