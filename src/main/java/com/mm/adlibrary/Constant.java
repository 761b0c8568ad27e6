/*
 * Lookup keys passed to FromMateDataUtils for the ad and analytics IDs, plus the shared log tag.
 */
package com.mm.adlibrary;

public class Constant {
    public static String REWARDCODEID = "REWARDCODEID";
    public static String SPLASHCODE = "SPLASHCODE";
    public static String TTADSDKAPPID = "TTADSDKAPPID";
    public static String UMENGKEY = "UMENGKEY";
    public static String TAG = "adlibrary";
}
