/*
 * Checks the launch path: the splash starts the first screen about five seconds in, after the
 * app-open ad; each first-screen button opens its list and finishes; and a return to the
 * foreground shows the ad over the front activity. A shown ad is detected through the log line
 * that AppOpenAd.show writes under the tag "Ads", which names the activity it covers.
 */
package com.telrivio.telugu.gk.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.telrivio.telugu.gk.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void startProcess() {
        // As the platform does before any activity: androidx.startup starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void splashShowsTheAppOpenAdAfterFiveSecondsThenOpensTheFirstScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 4.9 seconds the splash has started nothing yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 0.2 seconds puts the clock at 5.1, past the five-second mark, so the ad and the
        // start of the first screen have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(adShownOver(splash));
        Screens.opened(splash, FirstScreenActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstScreenButtonsOpenTheGKListAndTheMonthsList() {
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        first.findViewById(R.id.btnGK).performClick();
        Screens.opened(first, GKActivity.class);
        assertTrue(first.isFinishing());

        // A fresh screen is built because the first one is already finishing after its click.
        first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        first.findViewById(R.id.btnCurrentAffairs).performClick();
        Screens.opened(first, MonthsListActivity.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAdOverTheActivityInFront() {
        FirstScreenActivity front = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        // ProcessLifecycleOwner is a JVM-wide singleton that follows the first test's activities
        // only, so the app's trip to the background and back is made on its lifecycle directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Dropping to CREATED dispatches ON_STOP, as when the app goes to the background. Raising
        // it back to STARTED dispatches ON_START, which reaches onMoveToForeground.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        // front started last, so it is the app's currentActivity and the ad covers it.
        assertTrue(adShownOver(front));
    }

    private static boolean adShownOver(Object activity) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // The message is matched exactly, built from the activity's toString as AppOpenAd.show
            // builds it, so an ad over any other activity does not count.
            if (item.msg.equals("App open ad shown over " + activity)) {
                return true;
            }
        }
        return false;
    }
}
