package com.example.chiefbusiness.utils.data;

import java.math.BigDecimal;

/**
 * Exact decimal scaling of amounts (hundredths of a yuan and back).
 */
public class BigDecimalUtils {

    /**
     * value × factor, computed on the decimal text of value, as plain text without trailing zeros:
     * (1990, "0.01") gives "19.9", ("12.50", "100") gives "1250", (0, "0.01") gives "0". Empty text
     * counts as 0; a null value throws NullPointerException.
     */
    public static String multiply(Object value, String factor) {
        String text = value.toString().trim();
        if (text.isEmpty()) {
            text = "0";
        }
        BigDecimal result = new BigDecimal(text).multiply(new BigDecimal(factor));
        if (result.signum() == 0) {
            return "0";
        }
        return result.stripTrailingZeros().toPlainString();
    }
}
