package app.units;

import androidx.lifecycle.ViewModel;

import app.units2.SettingsManager;

/**
 * Gives the screens the shared settings and stores the precision and its hint.
 */
public final class PreferenceViewModel extends ViewModel {
    public final SettingsManager settingsManager;

    public PreferenceViewModel(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public final void setPrecision(String precision) {
        settingsManager.editor.putString("KEY_PRECISION", precision).commit();
    }

    public final void setHint(String hint) {
        settingsManager.editor.putString("KEY_HINT", hint).commit();
    }
}
