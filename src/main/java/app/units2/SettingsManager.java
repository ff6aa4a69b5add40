/*
 * Holds a shared SharedPreferences with its editor, a volatile single instance, and a Companion
 * bound to UnitCatalog.INSTANCE.
 */
package app.units2;

import android.content.SharedPreferences;

public final class SettingsManager {
    public static final UnitCatalog Companion;
    public static volatile SettingsManager instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    static {
        Companion = UnitCatalog.INSTANCE;
    }
}
