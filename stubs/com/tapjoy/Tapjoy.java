// Stand-in for Tapjoy (an ad service that can't be had here): it takes the user's consent, which
// nothing here reads.
package com.tapjoy;

public class Tapjoy {
    public static void setUserConsent(String value) {
    }
}
