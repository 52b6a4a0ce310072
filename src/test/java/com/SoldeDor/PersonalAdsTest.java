/*
 * Checks the personal-ad screen against the ads FirstActivity fetched into the static
 * AdsDataArrayList from the local server. Each test prunes that list to control which ads the
 * screen can choose, then builds PersonalAdsActivity directly with Robolectric. Install and cancel
 * must both finish the screen.
 */
package com.SoldeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.SoldeDor.PersonalAdsView.PersonalAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class PersonalAdsTest {

    @Test
    public void showsAnotherAppsBannerAndInstallOpensItsStorePage() throws Exception {
        Run.start();
        // this app's own ad and one other: the screen must always pick the other
        FirstActivity.AdsDataArrayList.removeIf(ad -> !ad.Link.equals("com.SoldeDor") && !ad.Link.equals("com.example.notes"));
        // The fixture must contain both links, or this size check fails before the loop.
        assertEquals(2, FirstActivity.AdsDataArrayList.size());
        // Ten separate builds check the choice repeatedly rather than once. The banner is checked
        // only on the first build.
        for (int i = 0; i < 10; i++) {
            PersonalAdsActivity ad = Robolectric.buildActivity(PersonalAdsActivity.class).setup().get();
            if (i == 0) {
                ImageView banner = ad.findViewById(R.id.iv_adimage);
                // The banner arrives asynchronously from the local server, so the main looper is
                // pumped for up to five seconds until a bitmap is set. The expected width must
                // match the served banner file.
                Phone.waitFor(() -> banner.getDrawable() instanceof BitmapDrawable, 5000);
                assertEquals(64, ((BitmapDrawable) banner.getDrawable()).getBitmap().getWidth());
            }
            ad.findViewById(R.id.btn_adinstall).performClick();
            // Each install click must target the other app's link, never this app's own.
            assertEquals("market://details?id=com.example.notes", Run.started().getDataString());
            assertTrue(ad.isFinishing());
        }
        PersonalAdsActivity ad = Robolectric.buildActivity(PersonalAdsActivity.class).setup().get();
        ad.findViewById(R.id.iv_adcancel).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void withOnlyThisAppsOwnAdTheScreenClosesAtOnce() throws Exception {
        Run.start();
        // With only this app's own ad left, the screen finishes during setup without showing
        // anything.
        FirstActivity.AdsDataArrayList.removeIf(ad -> !ad.Link.equals("com.SoldeDor"));
        assertTrue(Robolectric.buildActivity(PersonalAdsActivity.class).setup().get().isFinishing());
    }

    @Test
    public void anAdClickOpensTheStorePageOfItsLink() throws Exception {
        // FirstActivity.onaddclick builds the store URI from whatever package name it is given,
        // independent of the fetched list.
        Run.start().onaddclick("com.example.puzzle");
        assertEquals("market://details?id=com.example.puzzle", Run.started().getDataString());
    }
}
