/*
 * Robolectric tests that start ShareActivity with four conversion extras and check that the values
 * are shown, that sharing offers a PNG of the screen, and that the home button returns to
 * MainActivity. Each test launches its own activity through the shared launch helper.
 */
package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing produce real pixels, so the shared screenshot can be decoded
 * with real dimensions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearFileProviderRoots() throws Exception {
        SharedPng.clearFileProviderRoots();
    }

    private ShareActivity launch() {
        // For example, "2" Meter converts to "6.56" Foot. The view assertions below map each extra
        // to its own view.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("fromType", "Meter")
                .putExtra("toType", "Foot").putExtra("input", "2").putExtra("output", "6.56");
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFourValues() {
        ShareActivity a = launch();
        assertEquals("Meter", a.binding.secondView.getText().toString());
        assertEquals("Foot", ((TextView) a.binding.sixthView).getText().toString());
        assertEquals("2", ((TextView) a.binding.firstView).getText().toString());
        assertEquals("6.56", ((TextView) a.binding.fourthView).getText().toString());
    }

    @Test
    public void shareButtonSendsReadablePng() throws Exception {
        ShareActivity a = launch();
        a.binding.fifthView.performClick();
        Bitmap image = SharedPng.fromLastChooser(a);
        // The image is the whole laid-out screen.
        assertEquals(a.binding.thirdView.getWidth(), image.getWidth());
        assertEquals(a.binding.thirdView.getHeight(), image.getHeight());
        // A width above 1 rules out an empty or placeholder bitmap.
        assertTrue(image.getWidth() > 1);
    }

    @Test
    public void homeOpensMainAndFinishes() {
        ShareActivity a = launch();
        a.binding.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
