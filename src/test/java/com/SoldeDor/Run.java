package com.SoldeDor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;

import host.AdServer;
import host.Phone;

/** Starts the app as the phone does, with the personal-ads replacement, and follows it from screen to screen. */
final class Run {

    static FirstActivity start() throws Exception {
        // Serves the ads from the stubs folder and points the "adhost" property at that server.
        AdServer.start(Path.of("stubs"));
        // Values.Premium is static and outlives a test in this JVM; it is reset so each run starts
        // free.
        Values.Premium = false;
        FirstActivity first = (FirstActivity) Phone.launch();
        // Waits up to 5 s for the fetch; an empty list after that does not fail here.
        Phone.waitFor(() -> !FirstActivity.AdsDataArrayList.isEmpty(), 5000);
        return first;
    }

    /** The next intent that the app started, or null. */
    static Intent started() {
        // Takes the oldest intent not yet taken, so each call sees the next one in start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen of that class that the app started, as the phone would; skips others. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent;
        do {
            intent = started();
            // Fails once the queue runs dry without a match; every intent taken here is consumed,
            // whether it matches or not.
            assertNotNull(screen.getSimpleName() + " was not started", intent);
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The contact screen, as a user reaches it: Free Trial on the start screen. */
    static SecondActivity contactScreen() throws Exception {
        start().findViewById(R.id.ly_freetrial).performClick();
        return next(SecondActivity.class);
    }

    /** Saves a contact through the contact screen. */
    static SecondActivity saveContact() throws Exception {
        SecondActivity second = contactScreen();
        ((EditText) second.findViewById(R.id.et_entername)).setText("Ann");
        ((EditText) second.findViewById(R.id.et_enternumber)).setText("5551234567");
        second.findViewById(R.id.btn_freetrail).performClick();
        return second;
    }

    static String screen(Intent intent) {
        // Null passes through so asserts can check that nothing started; names are
        // package-relative, e.g. ".SecondActivity".
        return intent == null ? null : intent.getComponent().getShortClassName();
    }
}
