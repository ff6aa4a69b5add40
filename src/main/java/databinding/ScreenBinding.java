/*
 * Holds MainActivity's views in final fields set once by the constructor, so the activity reaches
 * them without repeated lookups. recyclerView is the grid that QueryHandler filters and
 * HeaderScrollListener watches. progressBar is hidden once the category list arrives.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * MainActivity's views. historyIcon opens History, settingButton opens Settings.
 */
public final class ScreenBinding {
    public final ConstraintLayout root;
    public final ImageView historyIcon;
    public final View headerView;
    public final ConstraintLayout mainLayout;
    public final View progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final ImageButton settingButton;
    public final View titleText;
    public final View toolbar;

    /**
     * Arguments are stored as given, without null checks.
     */
    public ScreenBinding(ConstraintLayout root, ImageView historyIcon, View headerView, ConstraintLayout mainLayout, View progressBar,
            RecyclerView recyclerView, SearchView searchView, ImageButton settingButton, View titleText, View toolbar) {
        this.root = root;
        this.historyIcon = historyIcon;
        this.headerView = headerView;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.settingButton = settingButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
