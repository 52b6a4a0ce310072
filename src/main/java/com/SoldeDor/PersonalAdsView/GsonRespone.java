/*
 * Gson model: the JSON key "AdActivity" fills a list of entries whose five String fields bind to
 * JSON keys of the same name.
 */
package com.SoldeDor.PersonalAdsView;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GsonRespone {

        public class AdsClass {
            public String Name;
            public String Image;
            public String Banner;
            public String Link;
            public String App_id;
        }

        @SerializedName("AdActivity")
        public ArrayList<AdsClass> AdsArrayList = new ArrayList<>();

}
