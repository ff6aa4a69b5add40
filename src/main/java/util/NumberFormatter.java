package util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.room.Room;
import androidx.room.util.CursorUtil;
import androidx.viewbinding.ViewBindings;

import com.eltevio.unitconverter.model.data.HistoryDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;

/**
 * Number texts, number-system checks and the small platform helpers the screens share.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * Display text of a conversion factor given as Double.toString text: six significant digits,
     * plain unless very small or very large. "Infinity" and "NaN" are returned as they are.
     */
    public static String format(String number) {
        double value = Double.parseDouble(number);
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return number;
        }
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(6)).stripTrailingZeros();
        double magnitude = Math.abs(value);
        return magnitude < 1e-6 || magnitude >= 1e12 ? rounded.toString() : rounded.toPlainString();
    }

    /**
     * The value with decimalPlaces fraction digits, in %e form when scientific. The text parses back
     * as a double: no grouping, Locale.ROOT.
     */
    public static String format(double value, int decimalPlaces, boolean scientific) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        if (scientific) {
            return String.format(Locale.ROOT, "%." + decimalPlaces + "e", value);
        }
        return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString();
    }

    // A uniform value from range.getFirst() to range.getLast(), both included.
    public static int randomIn(Random random, IntProgression range) {
        return random.nextInt(range.getFirst(), range.getLast() + 1);
    }

    /**
     * "ok" when input holds only digits of the base (Binary, Octal, Decimal or Hexadecimal) and at
     * most one point; otherwise a message.
     */
    public static String validateInput(String input, String base) {
        int radix = radix(base);
        String digit = "[0-" + Math.min(radix - 1, 9) + (radix > 10 ? "A-Fa-f" : "") + "]";
        return input.matches(digit + "*\\.?" + digit + "*") ? "ok" : "Invalid " + base + " number";
    }

    public static String describeBaseConversion(String from, String to) {
        int fromRadix = radix(from);
        int toRadix = radix(to);
        return "To convert " + from + " (base " + fromRadix + ") to " + to + " (base " + toRadix + "), "
                + "read the whole part in base " + fromRadix + " and write it in base " + toRadix
                + " by dividing by " + toRadix + " repeatedly and reading the remainders from last to first.\n\n"
                + "For the fraction, multiply it by " + toRadix + " repeatedly; each whole part is the next digit.";
    }

    private static int radix(String base) {
        switch (base) {
            case "Binary":
                return 2;
            case "Octal":
                return 8;
            case "Hexadecimal":
                return 16;
            default:
                return 10;
        }
    }

    public static void enableEdgeToEdge(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static HistoryDatabase createDatabase(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database").build();
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * Draws the view into a PNG in the cache's shared folder and offers it through the share
     * chooser.
     */
    public static void shareView(View view) {
        // An unmeasured view has size 0, and createBitmap refuses 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Context context = view.getContext();
        File file = new File(context.getCacheDir(), "shared/shared_view.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Uri uri = FileProvider.getUriForFile(context, "com.eltevio.unitconverter.fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null));
    }
}
