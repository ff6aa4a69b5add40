/*
 * Opens the settings screen for action 0 and the history screen for any other action, both from
 * the main screen. The main activity is not finished, so back returns to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.eltevio.unitconverter.view.HistoryActivity;
import com.eltevio.unitconverter.view.MainActivity;
import com.eltevio.unitconverter.view.SettingActivity;

import runtime.Checks;

public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * 0 picks settings and every other value picks history.
     */
    public final int action;

    public MainNavClickListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int settingsDefault = MainActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                return;
            default:
                int historyDefault = MainActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                Intent historyIntent = new Intent(activity, HistoryActivity.class);
                activity.startActivity(historyIntent);
                return;
        }
    }
}
