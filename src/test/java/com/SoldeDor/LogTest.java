/*
 * Exercises the log screen, MainActivity, reached as a user reaches it: save a contact, tap the
 * phone on ConnectionActivity, then open the MainActivity it started. The tests follow the refresh
 * button through the free-user sequence and through the premium unlock. They also check the
 * add-contact and settings links, including both of Setting's store rows.
 */
package com.SoldeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    /** The log screen as a user reaches it: a saved contact, connected. */
    private static MainActivity open() throws Exception {
        Run.saveContact();
        // Run.next skips the personal-ad intent started before each target screen, so the log
        // opens with an empty intent queue.
        Run.next(ConnectionActivity.class).findViewById(R.id.iv_phone).performClick();
        return Run.next(MainActivity.class);
    }

    private static String text(MainActivity log, int id) {
        // The cast requires that the id names a TextView in the log layout.
        return ((TextView) log.findViewById(id)).getText().toString();
    }

    @Test
    public void aFreeUserSeesTheSavedContactAndOneMoreLogThenIsOfferedPremium() throws Exception {
        MainActivity log = open();
        assertEquals("Ann", text(log, R.id.txt_detailname));
        assertEquals("5551234567", text(log, R.id.txt_detailnumber));
        View refresh = log.findViewById(R.id.iv_refresh);

        // The first refresh reveals the second card and starts the personal ad. The second only
        // changes the button text. The third starts PremiumActivity while the third card stays
        // hidden.
        refresh.performClick();
        assertEquals(View.VISIBLE, log.findViewById(R.id.card_second).getVisibility());
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        refresh.performClick();
        assertEquals("Get More Log", text(log, R.id.txt_btnname));
        // Null here proves the second refresh starts no screen.
        assertNull(Run.started());
        refresh.performClick();
        assertEquals(".PremiumActivity", Run.screen(Run.started()));
        assertEquals(View.GONE, log.findViewById(R.id.card_third).getVisibility());
    }

    @Test
    public void aPremiumUserSeesTheThirdLogThenTheEnd() throws Exception {
        MainActivity log = open();
        View refresh = log.findViewById(R.id.iv_refresh);
        // Three refreshes reach the premium offer. onRewarded is then called directly, because the
        // shown RewardedVideoAd never loads and so never rewards.
        for (int i = 0; i < 3; i++) refresh.performClick();
        Run.next(PremiumActivity.class).onRewarded(null);

        // With Values.Premium set, the next refresh shows the third card with the activation
        // toast, and the one after reports that no further log exists.
        refresh.performClick();
        assertEquals(View.VISIBLE, log.findViewById(R.id.card_third).getVisibility());
        assertEquals("Your Premium Version Activated.", ShadowToast.getTextOfLatestToast());
        refresh.performClick();
        assertEquals("No Other Log Found for this Contact", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addContactAndSettingsOpenTheirScreens() throws Exception {
        MainActivity log = open();
        // Add contact starts the personal ad first and SecondActivity second.
        log.findViewById(R.id.iv_addContact).performClick();
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        assertEquals(".SecondActivity", Run.screen(Run.started()));

        log.findViewById(R.id.ly_setting).performClick();
        // Run.next finds the Setting intent started by the settings row and builds that screen.
        Setting setting = Run.next(Setting.class);
        setting.findViewById(R.id.ly_rateus).performClick();
        assertEquals("market://details?id=com.SoldeDor", Run.started().getDataString());
        setting.findViewById(R.id.ly_moreapp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SoldeDor", Run.started().getDataString());
    }
}
