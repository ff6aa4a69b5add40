package app.units2;

import android.content.SharedPreferences;

public final class SettingsManager {
    public static final UnitCatalog localizer;
    public static volatile SettingsManager instance;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    static {
        // Created once when the class loads and shared by all users.
        localizer = new UnitCatalog();
    }
}
