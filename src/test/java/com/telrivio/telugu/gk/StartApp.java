/*
 * Launches the app from its launcher intent under Robolectric and lets the main looper run for six
 * seconds so delayed starts fire. It then follows each activity a screen starts, launching it in
 * turn. launch builds and sets up each activity and prints its class name followed by its visible
 * texts, one indented line each.
 */
package com.telrivio.telugu.gk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, with Robolectric as the device: `mvn -B test -Dtest=StartApp`.
 * Prints each screen it reaches and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Starts androidx.startup first, so ProcessLifecycleOwner is running when the app's
        // onCreate adds its observer.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(launch);
        // Six seconds passes the splash delay: AppStartTest finds nothing started at 4.9 seconds
        // and the first screen started by 5.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next;
        // Each pass takes the next intent the newest screen started. The loop stops at a screen
        // that starts nothing by itself, such as the first screen, which waits for a click.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = launch(next);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start and resume, so the layout is in place before its texts are
        // read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getSimpleName() + texts);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown skips views that are hidden or under a hidden parent, such as a banner set to
        // GONE.
        if (view instanceof TextView && view.isShown()) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
