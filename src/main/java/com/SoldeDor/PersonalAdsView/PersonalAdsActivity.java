package com.SoldeDor.PersonalAdsView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SoldeDor.FirstActivity;
import com.SoldeDor.R;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class PersonalAdsActivity extends AppCompatActivity {
    ImageView   adimage,cancel;
    LinearLayout    Install;

    int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_ads);

        // pick an ad that does not point back to this app; with none, there is nothing to show
        boolean otherApp = false;
        for (GsonRespone.AdsClass ad : FirstActivity.AdsDataArrayList) {
            otherApp = otherApp || !ad.Link.matches(getPackageName());
        }
        if (!otherApp) {
            finish();
            return;
        }
        randomGenerate();
        // Loops until it draws an ad whose Link does not match this package; the check above makes
        // sure there is one. matches() treats the package name as a regex, so the dots match any
        // character.
        while (FirstActivity.AdsDataArrayList.get(position).Link.matches(getPackageName())){
            randomGenerate();
        }

        adimage=findViewById(R.id.iv_adimage);
        cancel=findViewById(R.id.iv_adcancel);
        Install=findViewById(R.id.btn_adinstall);

        // A Banner value that is null or empty can make Picasso fail here.
        Picasso.get().load(FirstActivity.AdsDataArrayList.get(position).Banner).into(adimage);

        Install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstActivity.OpenPlayStore(PersonalAdsActivity.this,FirstActivity.AdsDataArrayList.get(position).Link);
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }


    public void randomGenerate() {
        Random rand = new Random();
        // Picks an index in [0, size); nextInt throws if the list is empty.
        position = rand.nextInt(FirstActivity.AdsDataArrayList.size());
    }


}
