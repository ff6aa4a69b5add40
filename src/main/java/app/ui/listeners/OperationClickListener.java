/*
 * Handles four buttons of the conversion screen, chosen by action: 0 opens the target-unit
 * dropdown, 1 swaps source and target units and recomputes, 2 closes the screen, and any other
 * value shares the result. Sharing first checks that an input and a result exist. When the units,
 * the input and the previous result are also valid, it records the conversion in history through a
 * coroutine on the main dispatcher, then opens the share screen. The activity's fromUnit, toUnit,
 * input, previousResult and result fields are read and written directly.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.OperationActivity;
import com.eltevio.unitconverter.view.ShareActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.units.HistoryViewModel;
import app.units.InsertHistoryTask;
import app.units2.HistoryEntry;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.ActivityBinding;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import runtime.Checks;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

 public final class OperationClickListener implements View.OnClickListener {
     public final OperationActivity activity;
     public final int action;

     public OperationClickListener(OperationActivity activity, int action) {
         this.activity = activity;
         this.action = action;
     }

     @Override
     public void onClick(View view) {
         OperationActivity operationActivity = this.activity;
         switch (this.action) {
             case 0:
                 int dropdownZero = OperationActivity.ZERO;
                 Checks.checkNotNullParameter(operationActivity, "this$0");
                 ActivityBinding binding = operationActivity.binding;
                 if (binding == null) {
                     Checks.throwUninitialized("binding");
                     throw null;
                 }
                 binding.toUnitInput.showDropDown();
                 ActivityBinding binding2 = operationActivity.binding;
                 if (binding2 == null) {
                     Checks.throwUninitialized("binding");
                     throw null;
                 }
                 // This is the same border change that ActionClickListener makes on the source
                 // field when its dropdown opens.
                 binding2.toUnitInput.setBackgroundResource(R.drawable.no_border_et);
                 return;
             case 1:
                 int swapZero = OperationActivity.ZERO;
                 Checks.checkNotNullParameter(operationActivity, "this$0");
                 String previousTo = operationActivity.toUnit;
                 // The fields are swapped first so that updateFormula and calculate below see the
                 // new order; for example "Meter" to "Foot" becomes "Foot" to "Meter".
                 operationActivity.toUnit = operationActivity.fromUnit;
                 operationActivity.fromUnit = previousTo;
                 ActivityBinding binding3 = operationActivity.binding;
                 if (binding3 == null) {
                     Checks.throwUninitialized("binding");
                     throw null;
                 }
                 // previousTo now equals fromUnit; false sets the text without filtering, so the
                 // dropdown does not open.
                 binding3.fromUnitInput.setText(previousTo, false);
                 ActivityBinding binding4 = operationActivity.binding;
                 if (binding4 == null) {
                     Checks.throwUninitialized("binding");
                     throw null;
                 }
                 binding4.toUnitInput.setText(operationActivity.toUnit, false);
                 // The formula is updated first and the result second, both from the swapped
                 // units.
                 operationActivity.updateFormula();
                 operationActivity.calculate();
                 return;
             case 2:
                 int backZero = OperationActivity.ZERO;
                 Checks.checkNotNullParameter(operationActivity, "this$0");
                 operationActivity.finish();
                 return;
             default:
                 int shareZero = OperationActivity.ZERO;
                 Checks.checkNotNullParameter(operationActivity, "this$0");
                 CharSequence charSequence = operationActivity.input;
                 // Sharing needs both a non-empty input and a non-empty result; otherwise a short
                 // toast asks for a value.
                 if (charSequence.length() > 0 && operationActivity.result.length() > 0) {
                     // Saving to history is stricter: both units, a valid input and a previous
                     // result must also be present. If this check fails the share screen still
                     // opens, but nothing is saved.
                     if (operationActivity.fromUnit.length() > 0 && operationActivity.toUnit.length() > 0 && operationActivity.isValidInput(operationActivity.input) && operationActivity.previousResult.length() > 0 && operationActivity.result.length() > 0) {
                         // Locale.ENGLISH keeps month names in stored dates the same whatever the
                         // device language.
                         String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
                         HistoryViewModel historyViewModel = operationActivity.historyViewModel;
                         if (historyViewModel == null) {
                             Checks.throwUninitialized("historyViewModel");
                             throw null;
                         }
                         // The entry texts read, for example, "Meter to Foot" and "5 = 16.4042".
                         String conversion = operationActivity.fromUnit + " to " + operationActivity.toUnit;
                         String equation = operationActivity.previousResult + " = " + operationActivity.result;
                         Checks.checkNotNull(today);
                         HistoryEntry entry = new HistoryEntry(0L, conversion, equation, today);
                         MainCoroutineDispatcher uiDispatcher = Dispatchers.getMain();
                         // Give the scope its own root job unless the dispatcher context already has one
                         CoroutineContext scopeContext = uiDispatcher.get(Job.Key) == null ? uiDispatcher.plus(JobKt.Job((Job) null)) : uiDispatcher;
                         // A new scope is built on each click and the launched insert is not
                         // awaited, so the share screen below opens without waiting for it.
                         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertHistoryTask(historyViewModel, entry, null));
                     }
                     Context applicationContext = operationActivity.getApplicationContext();
                     Intent intent = new Intent(applicationContext, (Class<?>) ShareActivity.class);
                     intent.putExtra("fromType", operationActivity.fromUnit);
                     intent.putExtra("toType", operationActivity.toUnit);
                     // The share screen gets previousResult under the "input" key, not the
                     // activity's input field.
                     intent.putExtra("input", operationActivity.previousResult);
                     intent.putExtra("output", operationActivity.result);
                     operationActivity.startActivity(intent);
                     return;
                 }
                 Toast.makeText(operationActivity, operationActivity.getString(R.string.enter_value), 0).show();
                 return;
         }
     }
 }
