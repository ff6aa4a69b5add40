package text;

import kotlin.text.StringsKt;

/**
 * Kotlin string helpers (kotlin.text.StringsKt) used to match and show unit and category names.
 */
public final class UnitTextUtils {
    public static boolean matchesName(String name, String other) {
        return StringsKt.equals(name, other, true);
    }

    public static CharSequence normalize(String name) {
        return StringsKt.trim(name);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
