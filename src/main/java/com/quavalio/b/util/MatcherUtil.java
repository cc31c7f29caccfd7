package com.quavalio.b.util;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class MatcherUtil {

    /**
     * A money amount as it is typed: a whole part without leading zeros ("0" alone is allowed),
     * optionally a point and at most two decimals ("12.", "0.5", "8.25"). Null is not money.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    public static boolean isMoney(String str) {
        return str != null && MONEY.matcher(str).matches();
    }
}
