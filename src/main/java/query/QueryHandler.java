/*
 * Filters the category grid as the user types. Each change rebuilds the shown list from
 * adapter.allItems and hands it to the adapter, and a submit runs the same filter. allItems is
 * never changed here, so deleting characters widens the result again.
 */
package query;

import androidx.appcompat.widget.SearchView;

import com.eltevio.unitconverter.view.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

import adapters.UnitAdapter;
import app.units2.UnitItem;

/**
 * Shows the categories whose display name contains the search text, ignoring case. Empty text
 * shows them all.
 */
public final class QueryHandler implements SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public QueryHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        UnitAdapter adapter = this.activity.adapter;
        // Locale.ROOT makes the lowercasing the same under every device locale.
        String query = newText.toLowerCase(Locale.ROOT);
        ArrayList shown = new ArrayList();
        for (Object item : adapter.allItems) {
            if (((UnitItem) item).getDisplayName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        adapter.items = shown;
        adapter.notifyDataSetChanged();
        // Returning true marks the query as handled, so SearchView takes no default action.
        return true;
    }
}
