/*
 * Robolectric tests that launch SettingActivity and check its notation radios, precision field and
 * buttons against the same SharedPreferences file the activity reads and writes. setUp clears the
 * SettingsManager singleton and opens that file, so a test can seed a value before launch and read
 * values back after clicks. Each launch builds a new activity that is created, started and
 * resumed, so a second launch shows only what was persisted.
 */
package com.eltevio.unitconverter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import app.units2.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The singleton would otherwise keep the preferences of an earlier test's application.
        SettingsManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. The assertions pass only if the activity writes to this same
        // "AppPreferences" file.
        prefs = app.getSharedPreferences("AppPreferences", 0);
    }

    private static SettingActivity launch() {
        // setup() takes the activity through create, start and resume, so the binding views exist
        // and hold their stored state.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void enterPrecision(SettingActivity a, String text) {
        EditText field = a.findViewById(com.eltevio.unitconverter.R.id.editTextNewDescHint);
        field.setText(text);
        // The Done editor action is what the precision tests rely on to store a value. Setting the
        // text alone is never checked.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void radiosShowStoredNotation() {
        SettingActivity standard = launch();
        // With nothing stored, the second radio is the checked one.
        assertTrue(((RadioButton) standard.binding.secondView).isChecked());
        assertFalse(((RadioButton) standard.binding.firstView).isChecked());

        // commit() writes synchronously, so the launch on the next line reads the new value.
        prefs.edit().putBoolean("KEY_SCIENTIFIC_NOTATION", true).commit();
        SettingActivity scientific = launch();
        assertTrue(((RadioButton) scientific.binding.firstView).isChecked());
        assertFalse(((RadioButton) scientific.binding.secondView).isChecked());
    }

    @Test
    public void eachRadioStoresItsOwnChoice() {
        SettingActivity a = launch();
        a.binding.firstView.performClick();
        assertTrue(prefs.getBoolean("KEY_SCIENTIFIC_NOTATION", false));
        // Clicking an already checked radio must leave the stored value unchanged.
        a.binding.firstView.performClick();
        assertTrue(prefs.getBoolean("KEY_SCIENTIFIC_NOTATION", false));
        a.binding.secondView.performClick();
        // The fallback here is true, so the assertion passes only if the key exists and holds
        // false.
        assertFalse(prefs.getBoolean("KEY_SCIENTIFIC_NOTATION", true));
        a.binding.secondView.performClick();
        assertFalse(prefs.getBoolean("KEY_SCIENTIFIC_NOTATION", true));
    }

    @Test
    public void precisionDoneStoresValueAndHint() {
        SettingActivity a = launch();
        // With no stored hint, the field shows "3".
        assertEquals("3", ((EditText) a.binding.thirdView).getHint().toString());
        enterPrecision(a, "5");
        assertEquals("5", prefs.getString("KEY_PRECISION", null));
        assertEquals("5", prefs.getString("KEY_HINT", null));
        assertEquals("5", ((EditText) a.binding.thirdView).getHint().toString());
        // A fresh activity shows "5", so the hint is read back from preferences and not just kept
        // in the old view.
        assertEquals("5", ((EditText) launch().binding.thirdView).getHint().toString());
    }

    @Test
    public void precisionOverTenIsRefusedAndEmptyStoresTwo() {
        SettingActivity a = launch();
        enterPrecision(a, "11");
        assertEquals("Max Precision 10", ShadowToast.getTextOfLatestToast());
        // After a refused "11", neither key is written.
        assertFalse(prefs.contains("KEY_PRECISION"));
        assertFalse(prefs.contains("KEY_HINT"));

        enterPrecision(a, "");
        // Empty input stores "2", not the hint's earlier default of "3".
        assertEquals("2", prefs.getString("KEY_PRECISION", null));
        assertEquals("2", prefs.getString("KEY_HINT", null));
    }

    @Test
    public void buttonsOpenPrivacyLinkShareAndBack() {
        SettingActivity a = launch();
        String link = a.getString(com.eltevio.unitconverter.R.string.app_link);

        a.binding.fourthView.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // button's intent.
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        a.binding.fifthView.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());

        a.binding.sixthView.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));

        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
        SettingActivity b = launch();
        // The system back dispatcher also finishes the activity, just as the in-screen back button
        // does.
        b.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(b.isFinishing());
    }
}
