package databinding;

import android.view.View;

/**
 * HistoryActivity's views, set one by one after the layout is inflated.
 */
public final class HistoryBinding {
    public View backButton;
    public View recyclerView;
    public View messageText;
}
