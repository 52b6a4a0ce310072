/*
 * Callback contract with one method that receives a String value.
 */
package com.SoldeDor.PersonalAdsView;

public interface AdListener {

     void onaddclick (String value);
}
