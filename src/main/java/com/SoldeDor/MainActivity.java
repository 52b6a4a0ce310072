/*
 * Shows the saved contact's name and number from shared preferences, and a staged log revealed by
 * a refresh button. The first press shows the second card; later presses depend on Values.Premium.
 * Free users first get the button relabelled and then PremiumActivity; premium users get the third
 * card and then a "no other log" toast. Two interstitial networks are used: Facebook on refresh
 * and settings, AdMob on add-contact and back. Each falls back to FirstActivity's personal ads
 * when not loaded.
 */
package com.SoldeDor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    TextView detailName, detailNumber, tvUname, tvNorecord, tvbuttonmname;
    LinearLayout ivRefresh, ivAddContact;
    CardView cardSecond, card_third;
    String name, number;

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    LinearLayout lySetting;
    /**
     * Click counters: count gates the first refresh, eventcount the free-user prompt, and set the
     * premium branch.
     */
    int count = 0;
    int eventcount = 0;
    int set = 0;
    private AdView mAdView;
    com.facebook.ads.InterstitialAd fbinterstitialAd;
    private InterstitialAd admobInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_user_detail);

        // Created even when ads are off, so the field is never null. Without LoadAdmobInterstitial
        // it never loads, and ShowAdmobInterstitial then uses personal ads.
        admobInterstitialAd = newInterstitialAd();
        if (appPackage.adsactive){
            /*-------------------FACEBOOK INTERSTITIALS--------------------*/
            LoadFbInterstitialAd();

            // MobileAds is initialized before LoadAdmobInterstitial sends the first request.
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);

            LoadAdmobInterstitial();
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Name and Number default to empty strings when nothing was saved.
        settings = getSharedPreferences(Values.My_sharedPreference, MODE_PRIVATE);
        editor = settings.edit();

        name = settings.getString("Name", "");
        number = settings.getString("Number", "");
        // Must run after name and number are read, because initialize copies them into the text
        // views.
        initialize();
    }

    public void initialize() {
        ivAddContact = findViewById(R.id.iv_addContact);
        detailName = findViewById(R.id.txt_detailname);
        detailNumber = findViewById(R.id.txt_detailnumber);
        tvUname = findViewById(R.id.txt_username);
        ivRefresh = findViewById(R.id.iv_refresh);
        cardSecond = findViewById(R.id.card_second);
        card_third = findViewById(R.id.card_third);
        tvNorecord = findViewById(R.id.txt_noActivity);
        lySetting = findViewById(R.id.ly_setting);
        tvbuttonmname = findViewById(R.id.txt_btnname);
        lySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        Setting.class);
                startActivity(intent);
                ShowFbInterstitial();
            }
        });
        detailName.setText(name);
        detailNumber.setText(number);

        //CLICK  ON REFRESSH BUTTON
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counters are instance fields, so a re-created screen starts over. For a free
                // user: click 1 sets count 0→1 and shows the card, click 2 sets eventcount 0→1 and
                // relabels the button, and click 3 and each later click open PremiumActivity.
                if (count == 0) {
                    cardSecond.setVisibility(View.VISIBLE);

                    final Calendar calander = Calendar.getInstance();
                    String myT = calander.get(Calendar.HOUR_OF_DAY) + ":"
                            + calander.get(Calendar.MINUTE);
                    count = count + 1;
                    ShowFbInterstitial();
                } else {
                    // The static flag is read at click time, so premium granted in PremiumActivity
                    // applies as soon as the user returns here.
                    if (Values.Premium == false) {
                        if (eventcount == 0) {
                            tvbuttonmname.setText("Get More Log");
                            eventcount = eventcount + 1;
                        } else {
                            Intent intent = new Intent(MainActivity.this,
                                    PremiumActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Premium users see the third card, then the end of the log.
                        if (set == 0) {
                            card_third.setVisibility(View.VISIBLE);
                            set = set + 1;
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "No Other Log Found for this Contact",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        //CLICK OF ADD CONTACT BUTTON
        ivAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        SecondActivity.class);
                startActivity(intent);
                // The interstitial attempt follows the start of SecondActivity.
                ShowAdmobInterstitial();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        ShowAdmobInterstitial();
    }

    private void LoadFbInterstitialAd() {

        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, appPackage.FacebookInterstitial);

        fbinterstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after dismissal lets refresh or settings show a Facebook ad again on a
                // later click.
                fbinterstitialAd.loadAd();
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
        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
            fbinterstitialAd.show();
        } else {
            Log.e("vvvv", "--------------showing personal ads-------------");
            // Uses the shared static helper, so this screen follows the same empty-list rule as
            // FirstActivity.
            FirstActivity.ShowPersonalAds(this);
        }
    }

    /* CREATE ADMOB INTERSTITIAL*/
    private InterstitialAd newInterstitialAd() {
        // All listener callbacks are empty, so nothing reloads this ad after it is closed, unlike
        // the Facebook ad above.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void ShowAdmobInterstitial() {
        // isLoaded stays false when ads are off, because no load request was ever made.
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        } else {
            Log.e("vvvv", "--------------showing personal ads-------------");
            FirstActivity.ShowPersonalAds(this);
        }
    }


    private void LoadAdmobInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Depends on newInterstitialAd having set admobInterstitialAd; onCreate calls that first.
        admobInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Only the Facebook interstitial is destroyed here; the AdMob objects are left to the
        // activity's lifecycle.
        if (fbinterstitialAd != null) {
            fbinterstitialAd.destroy();
        }
        super.onDestroy();
    }

}
