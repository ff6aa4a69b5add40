package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * MainActivity's views. actionIcon opens History, backButton opens Settings.
 */
public final class ScreenBinding {
    public final ConstraintLayout root;
    public final View actionIcon;
    public final View headerView;
    public final ConstraintLayout mainLayout;
    public final View progressBar;
    public final View contentView;
    public final View detailView;
    public final View backButton;
    public final View titleText;
    public final View toolbar;

    public ScreenBinding(ConstraintLayout root, View actionIcon, View headerView, ConstraintLayout mainLayout, View progressBar,
            View contentView, View detailView, View backButton, View titleText, View toolbar) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.headerView = headerView;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.contentView = contentView;
        this.detailView = detailView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
