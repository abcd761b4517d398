package com.telrivio.telugu.gk.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Follows the app from screen to screen as the system would, and reads what a screen shows. */
final class Screens {
    /** Asserts that {@code from} started {@code screen}, and starts it with that intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Each call takes the oldest start not taken yet, so two calls check two separate starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent names its screen by class name, so names are compared.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the screen with the same intent, so it gets the extras it was started with.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts of the TextViews under {@code view}, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView is read as one text; ViewGroups are walked depth first, which gives layout
        // order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
