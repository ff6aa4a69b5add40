/*
 * Lets ViewModelProvider build a HistoryViewModel over the repository passed in. create only casts
 * to the requested class, so asking for any other ViewModel type throws ClassCastException.
 */
package app.units;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import repository.HistoryRepository;

/**
 * Builds the HistoryViewModel over the given repository.
 */
public final class HistoryViewModelFactory implements ViewModelProvider.Factory {
    private final HistoryRepository repository;

    public HistoryViewModelFactory(HistoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new HistoryViewModel(repository));
    }
}
