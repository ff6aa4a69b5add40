/*
 * Serves the share screen's two buttons: action 0 hands the result layout to
 * NumberFormatter.shareView, and any other action returns to the main screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltevio.unitconverter.view.MainActivity;
import com.eltevio.unitconverter.view.ShareActivity;

import util.NumberFormatter;
import runtime.Checks;
import databinding.ActivityBinding;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final int action;

    public ShareClickListener(ShareActivity shareActivity, int action) {
        this.action = action;
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        switch (this.action) {
            case 0:
                int captureIndex = ShareActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(shareActivity, "this$0");
                ActivityBinding activityBinding = shareActivity.binding;
                if (activityBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // thirdView is cast to ConstraintLayout and checked under the name "main" before
                // it is passed on.
                ConstraintLayout constraintLayout = (ConstraintLayout) activityBinding.thirdView;
                Checks.checkNotNullValue(constraintLayout, "main");
                NumberFormatter.shareView(constraintLayout);
                return;
            default:
                int homeIndex = ShareActivity.DEFAULT_INDEX;
                Checks.checkNotNullParameter(shareActivity, "this$0");
                // Starting the main screen and then finishing removes the share screen from the
                // back stack, so back does not return here.
                shareActivity.startActivity(new Intent(shareActivity.getApplicationContext(), MainActivity.class));
                shareActivity.finish();
                return;
        }
    }
}
