package com.peldetro.rent.customer.util.parse;

public class StringEngine {

    /** Right-aligns str in a field of totalWidth, filling on the left with padChar (e.g. "a3", 4, '0' gives "00a3"). */
    public static String padRight(String str, int totalWidth, char padChar) {
        StringBuilder sb = new StringBuilder();
        for (int i = str.length(); i < totalWidth; i++) sb.append(padChar);
        return sb.append(str).toString();
    }
}
