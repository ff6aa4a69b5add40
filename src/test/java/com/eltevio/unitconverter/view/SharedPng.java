/*
 * Helpers for share tests: clearing FileProvider's static root cache, and pulling the chooser
 * intent the app last started, then following its ACTION_SEND stream Uri to the content and
 * decoding it as a PNG. fromLastChooser consumes that intent, so it must be called right after the
 * share click.
 */
package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Reads back the PNG that the app last offered through the share chooser. */
final class SharedPng {
    /**
     * Only static helpers, so it is never instantiated.
     */
    private SharedPng() {
    }

    /** FileProvider caches its roots statically, while each test has its own cache directory. */
    static void clearFileProviderRoots() throws Exception {
        // The cache is a private static field, reached through reflection and read with a null
        // instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static Bitmap fromLastChooser(Context context) throws Exception {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must come from the app's FileProvider authority, which is what lets the resolver
        // open it in the test.
        assertEquals("com.eltevio.unitconverter.fileprovider", uri.getAuthority());
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        // ISO-8859-1 maps each byte to one char, so the first four bytes must read as the PNG
        // signature: byte 0x89 followed by "PNG".
        assertEquals("\u0089PNG", new String(bytes, 0, 4, "ISO-8859-1"));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
