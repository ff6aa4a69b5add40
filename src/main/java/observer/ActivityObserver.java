package observer;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.eltevio.unitconverter.view.MainActivity;

/**
 * System back does what the screen's back button does: kind 1 (DateGap) returns to MainActivity,
 * kinds 2 (History), 3 (Operation) and 4 (Setting) finish the screen.
 */
public final class ActivityObserver extends OnBackPressedCallback {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityObserver(ComponentActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.kind == 1) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
        }
        this.activity.finish();
    }
}
