/*
 * Tests the premium offer screen, reached from the launcher's premium row. Every ad load in the
 * shown SDK classes fails by a callback posted to the main looper. Premium can then be granted
 * only by calling the reward callback, or the native ad's registered click listener reached
 * through reflection.
 */
package com.SoldeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private static PremiumActivity open() throws Exception {
        Run.start().findViewById(R.id.ly_premium).performClick();
        PremiumActivity premium = Run.next(PremiumActivity.class);
        // idle() delivers the posted load-failure callbacks; without it they would not have run
        // when the tests inspect the views.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    private static int shown(PremiumActivity premium, int id) {
        return premium.findViewById(id).getVisibility();
    }

    @Test
    public void withNoAdToShowTheOffersHideAndSayWhy() throws Exception {
        PremiumActivity premium = open();
        // Once the loads fail, all three offer areas are hidden and a connectivity toast is shown.
        assertEquals(View.GONE, shown(premium, R.id.ly_watch));
        assertEquals(View.GONE, shown(premium, R.id.ly_orview));
        assertEquals(View.GONE, shown(premium, R.id.ly_nativeaddview));
        assertEquals("Please Check Internet Connection.", ShadowToast.getTextOfLatestToast());
        // Clicking the premium row while no ad is loaded must not grant premium or show the
        // rewarded area.
        premium.findViewById(R.id.ly_premium).performClick();
        assertFalse(Values.Premium);
        assertEquals(View.GONE, shown(premium, R.id.ly_rewarded));
    }

    @Test
    public void theRewardOrANativeAdClickGivesPremium() throws Exception {
        PremiumActivity rewarded = open();
        rewarded.onRewarded(null);
        assertTrue(Values.Premium);
        assertEquals(View.VISIBLE, shown(rewarded, R.id.ly_rewarded));

        PremiumActivity clicked = open();
        // open() calls Run.start again, which resets the static Values.Premium to false, so the
        // earlier reward does not carry over.
        assertFalse(Values.Premium);
        // Reflection reads the private nativeAd field and the listener the activity set on it, so
        // both field names must stay as written.
        Object nativeAd = ReflectionHelpers.getField(clicked, "nativeAd");
        ((AdListener) ReflectionHelpers.getField(nativeAd, "listener")).onAdClicked(null);
        assertTrue(Values.Premium);
        assertEquals(View.VISIBLE, shown(clicked, R.id.ly_rewarded));
        assertEquals("Your Premium Version Activated.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensTheContactScreenAndBackShowsThePersonalAd() throws Exception {
        PremiumActivity premium = open();
        // Start opens SecondActivity directly, while back starts the personal ad.
        premium.findViewById(R.id.ly_start).performClick();
        assertEquals(".SecondActivity", Run.screen(Run.started()));
        premium.onBackPressed();
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
    }
}
