/*
 * Static ad settings. adsactive decides whether SecondActivity initialises AdMob and loads its
 * interstitial. The String fields hold the Facebook and AdMob IDs; SecondActivity reads AdmobAd
 * and AdmobInterstitial.
 */
package com.SoldeDor;

public class appPackage {

    public static boolean adsactive = true;

    //--------------------------- Facebook Ads IDs ------------------------------------//
    public static String FacebookNative = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String FacebookInterstitial = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    //--------------------------- Admob Ads IDs ------------------------------------//
    public static String AdmobAd = "YOUR_ADMOB_APP_ID";
    public static String AdmobBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String AdmobInterstitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String AdmobRewarded = "YOUR_ADMOB_REWARDED_UNIT_ID";
}
