/*
 * Lets ViewModelProvider build a PreferenceViewModel over the settings passed in. create only
 * casts to the requested class, so requesting any other ViewModel type throws ClassCastException.
 */
package app.units;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.units2.SettingsManager;

/**
 * Builds the PreferenceViewModel over the given settings.
 */
public final class PreferenceViewModelFactory implements ViewModelProvider.Factory {
    private final SettingsManager settingsManager;

    public PreferenceViewModelFactory(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new PreferenceViewModel(settingsManager));
    }
}
