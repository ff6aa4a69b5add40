package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's trimIndent (kotlin.text.StringsKt) for the worked examples.
 */
public final class TextKt {
    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
