/*
 * Tests the conversion screen, launched with a category name and id "1". The public helpers pick
 * target and source units the way their dropdowns would and type input. Other tests in the package
 * can call them too. Setting the input text updates the result at once, so type can return it
 * directly. The tests cover default units and formula text, conversions after picks and swap,
 * restoring an emptied source field, the temperature formula, number systems, stored notation and
 * precision, back, and sharing. Sharing starts ShareActivity and writes a history row in the
 * background.
 */
package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.eltevio.unitconverter.model.data.HistoryDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.units2.SettingsManager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class OperationActivityTest {

    @Before
    public void resetSingletons() {
        // Both hold objects of the previous test's application.
        SettingsManager.instance = null;
        HistoryDatabase.instance = null;
    }

    public static OperationActivity launch(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperationActivity.class)
                .putExtra("category", category).putExtra("id", "1");
        return Robolectric.buildActivity(OperationActivity.class, intent).setup().get();
    }

    /**
     * Linear search by equals; a unit missing from the list fails the test with its name.
     */
    static int position(ListAdapter adapter, String unit) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(unit)) {
                return i;
            }
        }
        throw new AssertionError(unit);
    }

    // Taps a row of the target dropdown, as the list would.
    public static void pickTarget(OperationActivity activity, String unit) {
        ListAdapter adapter = activity.binding.toUnitInput.getAdapter();
        // A null convertView makes the adapter inflate a fresh row, and that row's own click
        // handler applies the pick.
        adapter.getView(position(adapter, unit), null, new ListView(activity)).performClick();
    }

    // Delivers a source-dropdown pick to the field's item listener.
    public static void pickSource(OperationActivity activity, String unit) {
        // The listener gets a ListView on the field's own adapter, a null view and the position as
        // id, which is what an item tap would pass.
        ListView list = new ListView(activity);
        list.setAdapter(activity.binding.fromUnitInput.getAdapter());
        int position = position(list.getAdapter(), unit);
        activity.binding.fromUnitInput.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    public static String type(OperationActivity activity, String text) {
        activity.binding.inputValue.setText(text);
        return activity.binding.resultText.getText().toString();
    }

    @Test
    public void opensCategoryWithDefaultUnitsAndFormula() {
        OperationActivity activity = launch("Length");
        assertEquals("Length", activity.binding.categoryTitle.getText().toString());
        assertEquals("Meter", activity.binding.fromUnitInput.getText().toString());
        assertEquals("Kilometer", activity.binding.toUnitInput.getText().toString());
        assertEquals("Formula (Length): Meter to Kilometer", activity.binding.formulaTitle.getText().toString());
        assertTrue(activity.binding.formulaText.getText().toString().contains("1 Meter (m) is equal to 0.001 Kilometers (km)"));
        assertTrue(activity.binding.exampleText.getText().toString().contains("Convert "));
    }

    @Test
    public void pickingTargetUnitAndTypingConverts() {
        OperationActivity activity = launch("Length");
        // 1 Meter in Kilometers is 0.001; picking Foot recomputes from the same input as 3.281.
        assertEquals("0.001", type(activity, "1"));
        pickTarget(activity, "Foot");
        assertEquals("Foot", activity.binding.toUnitInput.getText().toString());
        assertEquals("Formula (Length): Meter to Foot", activity.binding.formulaTitle.getText().toString());
        assertEquals("3.281", activity.binding.resultText.getText().toString());
    }

    @Test
    public void emptiedSourceFieldGetsItsDefaultBack() {
        AutoCompleteTextView from = launch("Length").binding.fromUnitInput;
        // Cleared while unfocused, the field gets Meter back at once; cleared while focused it
        // stays empty until focus leaves.
        from.setText("");
        assertEquals("Meter", from.getText().toString());
        from.requestFocus();
        from.setText("");
        assertEquals("", from.getText().toString());
        from.clearFocus();
        assertEquals("Meter", from.getText().toString());
    }

    @Test
    public void swapReversesUnitsAndResult() {
        OperationActivity activity = launch("Length");
        type(activity, "1");
        activity.binding.swapButton.performClick();
        assertEquals("Kilometer", activity.binding.fromUnitInput.getText().toString());
        assertEquals("Meter", activity.binding.toUnitInput.getText().toString());
        // The swap keeps the input, so 1 Kilometer becomes 1000 Meters, shown with three decimals.
        assertEquals("1000.000", activity.binding.resultText.getText().toString());
    }

    @Test
    public void temperatureUsesItsFormula() {
        OperationActivity activity = launch("Temperature");
        // 100 °C gives 100 × 9/5 + 32 = 212.
        assertEquals("212.000", type(activity, "100"));
        String formula = activity.binding.formulaText.getText().toString();
        assertTrue(formula.contains("T(\u00b0F) = (T(\u00b0C) \u00d7 9/5) + 32"));
        // The sign must be × and never a plain x.
        assertFalse(formula, formula.contains(" x "));
        String example = activity.binding.exampleText.getText().toString();
        // Group 1 is the example's Celsius value, for instance 25.0, and group 2 its Fahrenheit
        // result; the check allows 0.005 around 25.0 × 9/5 + 32 = 77.
        Matcher m = Pattern.compile("T\\(\u00b0F\\) = \\((\\d+\\.0)\u00b0C \u00d7 9/5\\) \\+ 32 = (\\S+) \u00b0F").matcher(example);
        assertTrue(example, m.find());
        assertEquals(Double.parseDouble(m.group(1)) * 9 / 5 + 32, Double.parseDouble(m.group(2)), 0.005);
    }

    @Test
    public void numberSystemsConvertAndRejectForeignDigits() {
        OperationActivity activity = launch("Bin/Hex/ Oct/Dec");
        // This category shows no formula text.
        assertEquals(View.GONE, activity.binding.formulaText.getVisibility());
        pickTarget(activity, "Hexadecimal");
        assertEquals("FF", type(activity, "255"));
        pickTarget(activity, "Binary");
        // 5.625 is 4 + 1 plus 0.5 + 0.125, so binary 101.101.
        assertEquals("101.101", type(activity, "5.625"));
        pickSource(activity, "Binary");
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, activity.binding.inputValue.getInputType());
        // The digit 2 is not binary, so input 12 is rejected and the previous result stays.
        assertEquals("101.101", type(activity, "12"));
    }

    @Test
    public void storedNotationAndPrecisionShapeResult() {
        // commit writes synchronously, so the activity reads both values at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_SCIENTIFIC_NOTATION", true).putString("KEY_PRECISION", "2").commit();
        OperationActivity activity = launch("Length");
        // 1500 m is 1.5 km; with precision 2 and scientific notation that prints as 1.50e+00.
        assertEquals("1.50e+00", type(activity, "1500"));
    }

    @Test
    public void backButtonAndSystemBackFinish() {
        OperationActivity activity = launch("Length");
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        OperationActivity other = launch("Length");
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void shareSavesHistoryAndOpensShareScreen() throws InterruptedException {
        OperationActivity activity = launch("Length");
        activity.binding.actionButton.performClick();
        // With an empty input the action only toasts.
        assertEquals("Please enter a value", ShadowToast.getTextOfLatestToast());
        pickTarget(activity, "Foot");
        type(activity, "1");
        activity.binding.actionButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Meter", started.getStringExtra("fromType"));
        assertEquals("Foot", started.getStringExtra("toType"));
        assertEquals("1", started.getStringExtra("input"));
        assertEquals("3.281", started.getStringExtra("output"));
        String saved = null;
        // The history row is written off the main thread, so the query is retried up to 50 times,
        // 50 ms apart, closing the cursor each round.
        for (int i = 0; i < 50 && saved == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cursor cursor = HistoryDatabase.getDatabase(activity).getOpenHelper().getReadableDatabase()
                    .query("SELECT title, result FROM history_table");
            if (cursor.moveToFirst()) {
                saved = cursor.getString(0) + " | " + cursor.getString(1);
            }
            cursor.close();
            Thread.sleep(50);
        }
        // The saved result holds only the numbers, while the title holds the unit names.
        assertEquals("Meter to Foot | 1 = 3.281", saved);
    }
}
