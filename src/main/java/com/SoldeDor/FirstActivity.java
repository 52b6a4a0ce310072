/*
 * Offers two choices: a free trial that leads to SecondActivity and a premium button that leads to
 * PremiumActivity, each followed by an interstitial attempt. At creation it empties the static
 * AdsDataArrayList and fetches personal ads over HTTP, keyed by the app's package name. The JSON
 * reply is parsed and appended to that list, which the other screens read through ShowPersonalAds.
 * The class also serves as the personal-ads click listener and opens the clicked package in the
 * store app, or in the store's web page if no app handles the market link. A Facebook interstitial
 * is loaded only when ads are active; when it is not ready, the personal-ads screen opens if the
 * list has entries.
 */
package com.SoldeDor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.SoldeDor.PersonalAdsView.AdListener;
import com.SoldeDor.PersonalAdsView.GsonRespone;
import com.SoldeDor.PersonalAdsView.PersonalAdsActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class FirstActivity extends AppCompatActivity implements AdListener {

    LinearLayout freetrail, getpremium;

    InterstitialAd fbinterstitialAd;


    /*-------------------PERSONAL ADS--------------------*/
    // The system property "adhost" points the request at another server (host:port).
    String Adlink = "http://" + System.getProperty("adhost", "203.0.113.10") + "/Apppp_Api/index.php/App/getpersonalads";

    /**
     * Static and shared by every screen: reset in onCreate, filled by GetAdsDataHandler, and read
     * as "no personal ads" while its size is 0.
     */
    public static ArrayList<GsonRespone.AdsClass> AdsDataArrayList = new ArrayList<>();

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_first);

/*-------------------PERSONAL ADS--------------------*/
        AdsDataArrayList = new ArrayList<>();
        // The list was just replaced with an empty one. Because the handler appends, this keeps a
        // re-created screen from doubling the earlier entries.
        GetAdsAppList();


        if (appPackage.adsactive){
            /*-------------------FACEBOOK INTERSTITIALS--------------------*/

            LoadFbInterstitialAd();
        }

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        freetrail = findViewById(R.id.ly_freetrial);
        getpremium = findViewById(R.id.ly_premium);

        /*FREE TRAIL BUTTON*/

        //CLICK ON FREE TRAIL BUTTON
        freetrail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(),SecondActivity.class);
                startActivity(intent);
                ShowFbInterstitial();
            }

        });


        /*GET PREMIUM*/

        //CLICK ON GET PREMIUM
        getpremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(),PremiumActivity.class);
                startActivity(intent);
                ShowFbInterstitial();
            }
        });
    }

    private void GetAdsAppList() {

        RequestParams params = new RequestParams();

        // The package name is sent as the "link" query parameter, so the server can pick ads per
        // app.
        params.put("link", getApplicationContext().getPackageName());

        AsyncHttpClient client = new AsyncHttpClient();
        // 5 * 1000 = 5000 ms; on timeout onFailure only logs, and the list stays empty.
        client.setTimeout(5 * 1000);
        client.get(Adlink, params, new GetAdsDataHandler());

    }

    public class GetAdsDataHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();

        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {

            // Failure is only logged, and nothing retries the request, so personal ads stay off
            // until this screen is created again.
            Log.e("vvvvv", "-----------------onFailure---------------");
        }

        @Override
        public void onFinish() {

            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            String responseStr = null;
            try {
                // A null body makes the String constructor throw NullPointerException; the catch
                // leaves responseStr null, so parsing is skipped.
                responseStr = new String(responseBody, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a non-empty body is parsed; an empty or unreadable body leaves the list as it is.
            if (responseStr != null && responseStr.length() > 0) {
                GsonRespone respons = null;
                try {
                    // Gson maps the JSON onto GsonRespone; malformed JSON throws
                    // JsonSyntaxException, respons stays null and the list is untouched.
                    respons = new Gson().fromJson(responseStr,
                            GsonRespone.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Entries are appended, not replaced.
                if (respons != null && respons.AdsArrayList != null && respons.AdsArrayList.size() > 0) {
                    AdsDataArrayList.addAll(respons.AdsArrayList);
                }
            }
        }
    }

    @Override
    public void onaddclick(String url) {
        // The clicked ad's url is treated as a package id and passed on to OpenPlayStore.
        OpenPlayStore(this, url);
    }

    public static void OpenPlayStore(Activity activity, String AppPackage) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + AppPackage)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + AppPackage)));
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes this activity, and the ad attempt
        // follows.
        super.onBackPressed();

        ShowFbInterstitial();
    }

    private void LoadFbInterstitialAd() {

        // The listener does nothing, so the ad is not reloaded after it is dismissed; the fallback
        // handles later calls.
        fbinterstitialAd = new InterstitialAd(this, appPackage.FacebookInterstitial);

        fbinterstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

        });
        fbinterstitialAd.loadAd();

    }

    private void ShowFbInterstitial() {
        // The ad may be null when ads are inactive, or still loading; either case falls through to
        // personal ads.
        if (fbinterstitialAd !=null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else {
            ShowPersonalAds(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        super.onDestroy();
    }

    public static void ShowPersonalAds(Context context) {
        // Static, so the other screens can pass their own context. An empty list, before the reply
        // arrives or after a failure, opens nothing.
        if (FirstActivity.AdsDataArrayList.size() > 0) {
            Intent in = new Intent(context, PersonalAdsActivity.class);
            context.startActivity(in);
        }
    }

}
