/*
 * A form screen that checks a name and a phone number, saves both to shared preferences, and opens
 * ConnectionActivity with the name. Its other links open MainActivity, but only once a name has
 * been saved, and also this app's store listing and the developer's store page. A banner ad loads
 * on start. An interstitial is always created but is loaded only when appPackage.adsactive is set.
 * Each move to another screen calls ShowAdmobInterstitial, which shows the interstitial if it has
 * loaded and otherwise falls back to FirstActivity.ShowPersonalAds.
 */
package com.SoldeDor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.hbb20.CountryCodePicker;

public class SecondActivity extends AppCompatActivity {

    TextView tvMoreapp;
    TextView tvRateus;
    TextView tvtrackContact;
    EditText etName;
    EditText etNumber;
    RelativeLayout lyContactNumber;
    CountryCodePicker ccp;
    Button btnFreetrail;



    /**
     * Opened in initialize(); the form handler writes through editor and the tracked-contact
     * handler reads settings.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;


    private AdView mAdView;

    /**
     * When ads are off it is never loaded, so isLoaded() stays false and the personal-ad fallback
     * is used.
     */
    private InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        // The banner request is made whether or not appPackage.adsactive is set.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Created before initialize() wires the click handlers, because those handlers read this
        // field through ShowAdmobInterstitial.
        admobInterstitialAd = newInterstitialAd();
        if (appPackage.adsactive) {
            MobileAds.initialize(getApplicationContext(), appPackage.AdmobAd);
            LoadAdmobInterstitial();
        }
        // Must follow setContentView, since it looks up views from activity_main.
        initialize();
    }


    public void initialize() {


        tvMoreapp=findViewById(R.id.txt_moreapp);
        tvRateus=findViewById(R.id.txt_rateus);

        tvtrackContact=findViewById(R.id.txt_trackedContact);


        etName = findViewById(R.id.et_entername);
        etNumber = findViewById(R.id.et_enternumber);
        ccp = findViewById(R.id.ccp);
        btnFreetrail = findViewById(R.id.btn_freetrail);

        lyContactNumber = findViewById(R.id.ly_enternumber);

        // The same file name must be used wherever "Name" and "Number" are read back.
        settings = getSharedPreferences(Values.My_sharedPreference, MODE_PRIVATE);

        editor = settings.edit();

        btnFreetrail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failing field gets an error; trim() makes
                // a whitespace-only entry count as empty.
                if (etName.getText().toString().trim().equals("")) {

                    etName.setError("Please Enter Name");

                } else if (etNumber.getText().toString().trim().equals("")) {
                    etNumber.setError("Please Enter Number");
                } else if (etNumber.getText().toString().trim().length() < 10) {
                    etNumber.setError("Please enter valid number");
                } else {


                    // Stores the untrimmed text, so "  Ann " keeps its spaces even though
                    // validation used the trimmed value.
                    editor.putString("Name", etName.getText().toString());
                    Values.contactName = etName.getText().toString();
                    editor.putString("Number", etNumber.getText().toString());
                    // commit() writes synchronously, so the saved name is on disk before this
                    // screen finishes and the tracked-contact check can read it.
                    editor.commit();

                    // The next screen starts first, then the ad is shown over it, then this
                    // activity finishes.
                    Intent i = new Intent(SecondActivity.this, ConnectionActivity.class);
                    i.putExtra("name", Values.contactName);
                    Log.e("vvv", Values.contactName + "--------------Values.contactName)----------------");
                    startActivity(i);
                    ShowAdmobInterstitial();
                    finish();
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    etName.setText(null);
                    etNumber.setText(null);

                }


            }
        });

        tvtrackContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing key returns the "" default, so the case with nothing ever saved is
                // treated as no tracked contact.
                if (settings.getString("Name", "").isEmpty()) {
                    Toast.makeText(SecondActivity.this, "No Tracked Contact Yet...First Add contact Detail", Toast.LENGTH_LONG).show();
                } else {


                    Intent i = new Intent(SecondActivity.this, MainActivity.class);
                    startActivity(i);
                    ShowAdmobInterstitial();

                }

            }
        });

        tvRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store listing of this app's own package.
                OpenPlayStore(SecondActivity.this, getPackageName());

            }
        });

        tvMoreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The developer page URL is built from the R.string.account resource.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account))));
                }
            }
        });


    }

    /**
     * Tries the market: scheme first; if no app can handle it, ActivityNotFoundException is caught
     * and the https web listing for the same package is opened instead.
     */
    public static void OpenPlayStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    //-----------------------------------------  InterstitialAds  --------------------------------------------------//
    //-----------------------------  Admob Interstitial Ads ------------------------//
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(appPackage.AdmobInterstitial);
        // These callbacks do nothing, so nothing reloads the ad after it fails to load or is
        // closed.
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

    /**
     * Guards against a missing ad and one that is still loading; in either case the personal-ad
     * screen is used instead.
     */
    private void ShowAdmobInterstitial() {
        if (admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
        } else {
            Log.e("vvvv", "--------------showing personal ads-------------");
            FirstActivity.ShowPersonalAds(this);
        }
    }

    /**
     * Builds a fresh request each time; it is called only from onCreate, and only when ads are
     * active.
     */
    private void LoadAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);
    }


}
