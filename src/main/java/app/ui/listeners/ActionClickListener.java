/*
 * Handles two unrelated clicks, chosen by action. Action 0 opens the source-unit dropdown on the
 * conversion screen, and any other value opens the screen for a tapped unit row in a list. The
 * untyped primary and secondary fields carry the two objects each case needs and are cast inside
 * onClick, so the pair must match the action or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.DateGapActivity;
import com.eltevio.unitconverter.view.OperationActivity;

import adapters.UnitAdapter;
import adapters.UnitViewHolder;
import app.units2.UnitItem;
import databinding.ActivityBinding;
import runtime.Checks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is special, and every other value takes the list-row
     * path.
     */
    public final int action;
    /**
     * For action 0 this is the AutoCompleteTextView; otherwise it is the UnitViewHolder whose row
     * was tapped.
     */
    public final Object primary;
    /**
     * For action 0 this is the OperationActivity that owns the binding; otherwise it is the
     * UnitAdapter that holds the items and the context.
     */
    public final Object secondary;


    public ActionClickListener(Object primary, Object secondary, int action){
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onClick(View view) {
        Object second = secondary;
        Object first = primary;

        switch (action){
            case 0 :
                int zero = OperationActivity.ZERO;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) first;
                Checks.checkNotNullParameter(autoCompleteTextView, "$this_apply");
                OperationActivity operationActivity = (OperationActivity) second;
                Checks.checkNotNullParameter(operationActivity, "this$0");
                autoCompleteTextView.showDropDown();
                ActivityBinding binding = operationActivity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    // throw null runs only if throwUninitialized returns, and then raises
                    // NullPointerException, so the code below never works on a null binding.
                    throw null;
                }
                // The border change goes to the activity's source input field, not to the view
                // passed as primary.
                binding.fromUnitInput.setBackgroundResource(R.drawable.no_border_et);
                break;
            default:
                UnitViewHolder holder = (UnitViewHolder) first;
                Checks.checkNotNullParameter(holder, "this$0");
                UnitAdapter adapter = (UnitAdapter) second;
                Checks.checkNotNullParameter(adapter, "this$1");
                int position = holder.getItemPosition();
                // -1 is treated as no valid row, so no item is read and no screen starts.
                if (position != -1) {
                    UnitItem item = (UnitItem)((UnitAdapter) second).items.get(position);
                    Context context = adapter.context;
                    Checks.checkNotNullParameter(item, "item");
                    Intent intent;
                    String name = item.getDisplayName();
                    String id =  item.idText;

                    // Only the exact display name "Between Two Dates" goes to the date-gap screen
                    // and every other unit opens the converter; both screens receive the same
                    // "category" and "id" extras.
                    if (name.equals("Between Two Dates")) {
                        intent = new Intent(context, DateGapActivity.class);
                        intent.putExtra("category", name);
                        intent.putExtra("id", id);
                    } else {
                        intent = new Intent(context, OperationActivity.class);
                        intent.putExtra("category", name);
                        intent.putExtra("id", id);
                    }

                    context.startActivity(intent);
                }

                break;
        }
    }
}
