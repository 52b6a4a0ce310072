/*
 * Covers launch: the launcher screen with its two choices, and the fetch of personal ads from the
 * local server serving the stubs directory. The tests also check that each choice, and back,
 * starts the personal ad before the next screen. With no usable ads, the app must stay open and
 * skip the personal ad entirely.
 */
package com.SoldeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import host.AdServer;
import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsBothChoicesAndFetchesTheAds() throws Exception {
        FirstActivity first = Run.start();
        assertNotNull(first.findViewById(R.id.ly_freetrial));
        assertNotNull(first.findViewById(R.id.ly_premium));
        // Four is the number of ads in the served ads.json; changing that file means changing this
        // count.
        assertEquals(4, FirstActivity.AdsDataArrayList.size());
    }

    @Test
    public void eachChoiceOpensItsScreenWithThePersonalAdAbove() throws Exception {
        FirstActivity first = Run.start();
        first.findViewById(R.id.ly_freetrial).performClick();
        // The personal ad is started before the chosen screen, so the intents arrive in that
        // order.
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        assertEquals(".SecondActivity", Run.screen(Run.started()));
        first.findViewById(R.id.ly_premium).performClick();
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        assertEquals(".PremiumActivity", Run.screen(Run.started()));
        first.onBackPressed();
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
    }

    @Test
    public void anEmptyListABadBodyOrNoServerLeavesTheAppOpenWithoutAds() throws Exception {
        Path dir = Files.createTempDirectory("ads");
        AdServer.start(dir);
        // Three failing sources in turn: an empty ad array, a body that is not JSON, and a host
        // nobody answers.
        for (String body : new String[] {"{\"AdActivity\":[]}", "Service Unavailable", null}) {
            if (body == null) System.setProperty("adhost", "127.0.0.1:1"); // nothing listens there
            else Files.writeString(dir.resolve("ads.json"), body);
            FirstActivity first = (FirstActivity) Phone.launch();
            // The condition never holds, so this always pumps the looper for the full second,
            // giving a late response time to arrive.
            Phone.waitFor(() -> false, 1000);
            assertTrue(FirstActivity.AdsDataArrayList.isEmpty());
            assertFalse(first.isFinishing());
            // Without ads, Free Trial opens SecondActivity with no personal ad before it, and the
            // following null shows that nothing else was started.
            first.findViewById(R.id.ly_freetrial).performClick();
            assertEquals(".SecondActivity", Run.screen(Run.started()));
            assertNull(Run.started());
        }
    }
}
