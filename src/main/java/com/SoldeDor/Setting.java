/*
 * Shows the settings layout with the action bar hidden and wires two rows to store pages. The rate
 * row passes this app's package name to SecondActivity.OpenPlayStore. The more-apps row opens a
 * web developer page whose id comes from the account string resource.
 */
package com.SoldeDor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Settings screen, opened from MainActivity; it offers what the app offers everywhere: rating this
 * app and the developer's other apps.
 */
public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_setting);

        findViewById(R.id.ly_rateus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LogTest expects this row to start an intent whose data is the market details URI
                // for com.SoldeDor.
                SecondActivity.OpenPlayStore(Setting.this, getPackageName());
            }
        });

        findViewById(R.id.ly_moreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The developer id is read from resources on each click, so changing the account
                // string changes this page. LogTest expects the id SoldeDor.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account))));
            }
        });
    }
}
