/*
 * Runs the settings screen's buttons and notation radios, chosen by the action given at
 * construction. The navigation actions start other activities or finish this one. The two radio
 * actions write the scientific-notation flag to shared preferences through the preference view
 * model's editor.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.PrivacyPolicy;
import com.eltevio.unitconverter.view.SettingActivity;

import app.units.PreferenceViewModel;
import runtime.Checks;

/**
 * Action 0 opens the privacy policy, 1 views the linked string, 2 shares that same string, 3
 * closes the screen, 4 (scientific radio) stores scientific notation and any other value
 * (standard radio) stores standard notation.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int action;

    public SettingClickListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SettingActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int privacyIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PrivacyPolicy.class));
                return;
            case 1:
                int linkIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                // The same string resource is opened here as an ACTION_VIEW Uri and sent as share
                // text by action 2.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(2131820574))));
                return;
            case 2:
                int shareIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", activity.getString(2131820574));
                // createChooser makes the system show a chooser on every share instead of using a
                // default app.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                return;
            case 3:
                int backIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                // Closes settings and returns to the screen below it in the back stack.
                activity.finish();
                return;
            case 4: {
                int toggleIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                PreferenceViewModel preferenceViewModel = activity.preferenceViewModel;
                // Null only if the activity never set its view model; throwUninitialized then ends
                // the click.
                if (preferenceViewModel == null) {
                    Checks.throwUninitialized("preferenceViewModel");
                    throw null;
                }
                // The scientific radio stores true, its own choice, whatever onCreate read. This
                // listener does not write the flag itself.
                boolean enabled = true;
                // Both radio actions reach the editor by this same path, so their writes go to the
                // same preferences.
                SharedPreferences.Editor editor = preferenceViewModel.settingsManager.editor;
                editor.putBoolean("KEY_SCIENTIFIC_NOTATION", enabled);
                // commit writes synchronously on the calling thread and returns a success flag,
                // which is ignored here.
                editor.commit();
                return;
            }
            default: {
                // The standard radio: stores false, its own choice, as action 4 stores true.
                int switchIndex = SettingActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(activity, "this$0");
                PreferenceViewModel preferenceViewModel = activity.preferenceViewModel;
                if (preferenceViewModel == null) {
                    Checks.throwUninitialized("preferenceViewModel");
                    throw null;
                }
                boolean enabled = false;
                SharedPreferences.Editor editor = preferenceViewModel.settingsManager.editor;
                // This is the same key that action 4 writes, so whichever radio was clicked last
                // decides the stored value.
                editor.putBoolean("KEY_SCIENTIFIC_NOTATION", enabled);
                editor.commit();
                return;
            }
        }
    }
}
