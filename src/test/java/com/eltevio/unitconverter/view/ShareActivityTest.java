package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearFileProviderRoots() throws Exception {
        // FileProvider caches its roots statically; each test has its own cache directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ShareActivity launch() {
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
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.eltevio.unitconverter.fileprovider", uri.getAuthority());
        Bitmap image = decodePng(a, uri);
        // The image is the whole laid-out screen.
        assertEquals(a.binding.thirdView.getWidth(), image.getWidth());
        assertEquals(a.binding.thirdView.getHeight(), image.getHeight());
        assertTrue(image.getWidth() > 1);
    }

    @Test
    public void homeOpensMainAndFinishes() {
        ShareActivity a = launch();
        a.binding.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static Bitmap decodePng(Context context, Uri uri) throws Exception {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        assertEquals("\u0089PNG", new String(bytes, 0, 4, "ISO-8859-1"));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
