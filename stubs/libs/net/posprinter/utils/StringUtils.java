// Stand-in for the POS printer SDK's StringUtils: text to the GBK bytes the printer expects.
package net.posprinter.utils;

import java.nio.charset.Charset;

public class StringUtils {
    public static byte[] strTobytes(String str) {
        return str.getBytes(Charset.forName("GBK"));
    }
}
