/*
 * Holds the string keys that tie the app's ARouter navigation together: the paths screens are
 * registered under, the names the interceptors declare, and one service path. The interceptors
 * compare a Postcard's path against these constants in when branches, so changing a value here
 * changes which navigations get checked, and each value must equal the path its destination is
 * registered with. They are const val so they can be used in annotation arguments such as
 * @Interceptor(name = ...).
 */
package com.quavalio.b.version.config

object RouterConfig {
    //服务
    object Service {
        const val SERVICE_JSON = "/app/service_json"
    }

    //拦截器
    object Interceptor {
        const val INTERCEPTOR_LOGIN = "interceptor_login"
        const val INTERCEPTOR_PUBLISH = "interceptor_publish"
        const val INTERCEPTOR_ID_CERTIFICATION = "interceptor_idCard_certification"
    }

    //路由
    object Path {
        /**
         * LoginInterceptor redirects here when the user is not logged in. This path is not in its
         * guarded list, so the redirect cannot loop.
         */
        const val ROUTER_LOGIN = "/app/login"
        const val ROUTER_MAIN = "/app/main"
        /**
         * Checked by LoginInterceptor and then by PublishInterceptor.
         */
        const val ROUTER_PUBLISH = "/app/publish"
        const val ROUTER_TODO_LIST = "/app/todoList"
        const val ROUTER_TRANSACTION = "/app/transaction"
        const val ROUTER_WALLET = "/app/wallet"
        const val ROUTER_MESSAGE = "/app/message"
        const val ROUTER_SETTING = "/app/setting"
        const val ROUTER_VERIFY_MOBILE = "/app/verifyMobile"
        const val ROUTER_MODIFY_MOBILE = "/app/modifyMobile"
        const val ROUTER_MODIFY_PAY_PWD = "/app/modifyPayPwd"
        const val ROUTER_REWARD = "/app/reward"
        const val ROUTER_RECHARGE = "/app/recharge"
        const val ROUTER_WITHDRAW = "/app/withdraw"
        const val ROUTER_ADVANCE_DEPOSIT = "/app/advanceDeposit"
        const val ROUTER_REFUND = "/app/refund"
        const val ROUTER_APPRAISE = "/app/appraise"
        /**
         * The three steps PublishInterceptor chooses from when node_status is FIRST, SECOND or
         * THIRD.
         */
        const val ROUTER_AUTH_FIRST = "/app/authenticationInfo"
        const val ROUTER_AUTH_SECOND = "/app/authenticationLicence"
        const val ROUTER_AUTH_THIRD = "/app/authenticationLinkman"
        const val ROUTER_COMMON_PROBLEM = "/app/commonProblem"
        const val ROUTER_CODICES_PROTOCOL = "/app/codicesProtocol"
        const val ROUTER_WEB_PAGE = "/app/webPage"
        const val ROUTER_FEEDBACK = "/app/feedback"
        const val ROUTER_DRAWBACK = "/app/drawback"
        const val ROUTER_FAST_CONFIRM = "/app/fastConfirm"
        /**
         * Guarded by LoginInterceptor and then by IDCertificationInterceptor.
         */
        const val ROUTER_ALI_PAY_ACCOUNT = "/app/aliPayAccount"
        const val ROUTER_ALI_PAY_ACCOUNT_EDIT = "/app/aliPayAccountEdit"
        const val ROUTER_ACCOUNT_SHEET = "/app/accountSheet"
        const val ROUTER_ACCOUNT_SHEET_DETAILS = "/app/accountSheetDetails"
        const val ROUTER_PUBLISH_CONFIRM = "/app/publishConfirm"
        const val ROUTER_CUSTOM_SERVICE = "/app/customService"
        const val ROUTER_ORDER_CANCEL = "/app/cancelOrder"
        const val ROUTER_ORDER_WHOLE = "/app/wholeOrder"
        const val ROUTER_ORDER_DETAILS = "/app/orderDetails"
        const val ROUTER_BEE_INFO = "/app/beeInfo"
        const val ROUTER_BLACK_LIST = "/app/blackList"
        /**
         * IDCertificationInterceptor opens this with greenChannel and the extra type "1".
         */
        const val ROUTER_ID_CARD_CERTIFICATION = "/app/idCardCertification"
        const val ROUTER_ID_CARD_VERIFICATION = "/app/idCardVerification"
        const val ROUTER_WAIT_PAY = "/app/waitPay"
    }
}
