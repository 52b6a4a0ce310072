/*
 * Static values shared between screens: premium flag, preferences file name, current contact name.
 */
package com.SoldeDor;

public class Values {

    public static boolean Premium = false;

    public static String My_sharedPreference = "MainActivity";

    public static String contactName;

}
