// Stand-in for Tapjoy (an ad service that can't be had here): it takes the user's consent and
// keeps it.
package com.tapjoy;

public class Tapjoy {
    private static String userConsent;

    public static void setUserConsent(String value) {
        userConsent = value;
    }
}
