package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Back button of History (kind 3): finishes the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
