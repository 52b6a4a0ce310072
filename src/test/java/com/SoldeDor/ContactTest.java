/*
 * Drives the contact screen, SecondActivity, under Robolectric. Each test launches the app against
 * the local ad server through Run and reaches the screen by the Free Trial path. The tests check
 * field validation, the saved preferences and which screens are started, in order. Run.started
 * pops the next recorded intent, so each call consumes one intent, and null means nothing further
 * was started.
 */
package com.SoldeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Robolectric runs the Android framework on the JVM, so views, SharedPreferences, toasts and
 * started intents can all be inspected in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void badInputSetsTheErrorOnItsFieldAndSavesNothing() throws Exception {
        SecondActivity second = Run.contactScreen();
        EditText name = second.findViewById(R.id.et_entername);
        EditText number = second.findViewById(R.id.et_enternumber);
        View track = second.findViewById(R.id.btn_freetrail);

        // Each click stops at the first failing field: an empty name, then an empty number, then a
        // number the screen rejects. The nine-digit number here is rejected, while the ten-digit
        // one in Run.saveContact is accepted.
        track.performClick();
        assertEquals("Please Enter Name", String.valueOf(name.getError()));
        name.setText("Ann");
        track.performClick();
        assertEquals("Please Enter Number", String.valueOf(number.getError()));
        number.setText("555123456");
        track.performClick();
        assertEquals("Please enter valid number", String.valueOf(number.getError()));

        assertFalse(second.getSharedPreferences(Values.My_sharedPreference, 0).contains("Name"));
        // Run.next consumed every intent up to SecondActivity, so any intent here could only come
        // from the failed clicks.
        assertNull(Run.started());
        assertFalse(second.isFinishing());
    }

    @Test
    public void goodInputSavesTheContactAndOpensTheConnectingScreen() throws Exception {
        SecondActivity second = Run.saveContact();
        SharedPreferences saved = second.getSharedPreferences(Values.My_sharedPreference, 0);
        assertEquals("Ann", saved.getString("Name", null));
        assertEquals("5551234567", saved.getString("Number", null));
        // A save also copies the name into the static Values.contactName, not only into
        // preferences.
        assertEquals("Ann", Values.contactName);
        // A save starts two activities in order, the personal ad and then ConnectionActivity
        // carrying the name extra. The two started() calls must stay in this order.
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        Intent connecting = Run.started();
        assertEquals(".ConnectionActivity", Run.screen(connecting));
        assertEquals("Ann", connecting.getStringExtra("name"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void trackedContactToastsUntilOneIsSavedThenOpensTheLog() throws Exception {
        SecondActivity second = Run.contactScreen();
        // Before any contact is saved, the tracked-contact link only shows a toast and starts
        // nothing.
        second.findViewById(R.id.txt_trackedContact).performClick();
        assertEquals("No Tracked Contact Yet...First Add contact Detail", ShadowToast.getTextOfLatestToast());
        assertNull(Run.started());

        // Run.saveContact launches a fresh set of screens in the same test, and its saved contact
        // is in preferences when the link on that new SecondActivity is clicked.
        Run.saveContact().findViewById(R.id.txt_trackedContact).performClick();
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        assertEquals(".MainActivity", Run.screen(Run.started()));
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStorePages() throws Exception {
        SecondActivity second = Run.contactScreen();
        second.findViewById(R.id.txt_rateus).performClick();
        // The contact screen's rate and more-apps links must produce the same store data as
        // Setting's rows.
        assertEquals("market://details?id=com.SoldeDor", Run.started().getDataString());
        second.findViewById(R.id.txt_moreapp).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SoldeDor", Run.started().getDataString());
    }

    @Test
    public void connectingScreenShowsThePhoneAfterFourSecondsAndConnects() throws Exception {
        Run.saveContact();
        // as a phone with animations off: Robolectric runs the ripple's endless animation ahead of the clock
        ValueAnimator.setDurationScale(0);
        // Run.next skips the personal-ad intent and builds ConnectionActivity from the intent that
        // carries the name extra.
        ConnectionActivity connecting = Run.next(ConnectionActivity.class);
        assertEquals("Ann", ((TextView) connecting.findViewById(R.id.txt_username)).getText().toString());
        assertTrue(((RippleBackground) connecting.findViewById(R.id.ripple)).isRippleAnimationRunning());
        View phone = connecting.findViewById(R.id.iv_phoneview);
        // Idling 3900 ms and then 200 ms more brackets a four-second delay: the phone must still
        // be hidden at 3.9 s and shown by 4.1 s. The assertNotEquals accepts either INVISIBLE or
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNotEquals(View.VISIBLE, phone.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, phone.getVisibility());

        // Tapping the phone shows a toast, starts the personal ad and then MainActivity, and
        // finishes the connecting screen.
        connecting.findViewById(R.id.iv_phone).performClick();
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(".PersonalAdsView.PersonalAdsActivity", Run.screen(Run.started()));
        assertEquals(".MainActivity", Run.screen(Run.started()));
        assertTrue(connecting.isFinishing());
    }
}
