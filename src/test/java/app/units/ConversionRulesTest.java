/*
 * Pins down each category's conversion rules through ConverterViewModel.convert, plus the base
 * conversions and input checks of OperationActivity and NumberFormatter. It runs under Robolectric
 * so that an application context is available. Each result's first is the number text and its
 * second is the target symbol.
 */
package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.eltevio.unitconverter.model.data.HistoryDatabase;
import com.eltevio.unitconverter.view.OperationActivity;
import com.eltevio.unitconverter.view.OperationActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.units.convert.UnitConverter;
import app.units2.SettingsManager;
import app.units2.UnitCatalog;
import model.ConversionResult;
import util.NumberFormatter;

@RunWith(RobolectricTestRunner.class)
public class ConversionRulesTest {
    /**
     * Category names as the catalog knows them; each must list at least two units.
     */
    static final String[] CATEGORIES = {"Length", "Mass", "Temperature", "Pressure", "Volume", "Area", "Time",
            "Speed", "Data Storage", "Energy", "Torque", "Frequency", "Density", "Wind Speed", "Astronomy Units",
            "Typography", "Angle", "Bandwidth", "Fuel", "Illuminance", "Radioactivity", "Sound"};

    static ConversionResult convert(String category, double value, String from, String to) {
        // false and 3 fix the formatting; the factor-based expectations below assume three
        // fraction digits, e.g. 1 ÷ 0.3048 = 3.28084 shown as 3.281.
        return ConverterViewModel.convert(category, value, from, to, false, 3);
    }

    @Test
    public void everyListedUnitResolvesInItsCategory() {
        for (String category : CATEGORIES) {
            java.util.List<String> units = UnitCatalog.getCategoryUnits(RuntimeEnvironment.getApplication(), category);
            assertTrue(category, units.size() >= 2);
            for (String unit : units) {
                // Each unit is converted both from and to the first unit, so a name that fails to
                // resolve in either direction is caught.
                assertNotNull(category + ": " + unit, convert(category, 1, unit, units.get(0)).second);
                assertNotNull(category + ": to " + unit, convert(category, 1, units.get(0), unit).second);
            }
        }
    }

    @Test
    public void factorLookupsFollowEachCategorysMatchingRule() {
        ConversionResult feet = convert("Length", 1, "Meter", "Foot");
        assertEquals("3.281", feet.first);
        assertEquals("ft", feet.second);
        // Exact names for Length, ignoring case for Mass and Speed, trimmed for Typography.
        assertThrows(IllegalArgumentException.class, () -> convert("Length", 1, "meter", "Foot"));
        assertEquals("1000.000", convert("Mass", 1, "kilogram", "GRAM").first);
        // 36 × (1 ÷ 3.6) = 10 m/s, even with the source name in lower case.
        assertEquals("10.000", convert("Speed", 36, "kilometer per hour", "Meter per second").first);
        assertEquals("72.000", convert("Typography", 1, " Inch ", "Point").first);
        // 1 mpg (US) is 0.42514370743 km/L, rounded to three digits.
        assertEquals("0.425", convert("Fuel", 1, "Mile per gallon (US)", "Kilometer per liter").first);
        // Unknown names: Radioactivity gives "0.0" without a label, Torque takes factor 1.
        ConversionResult unknown = convert("Radioactivity", 5, "Nothing", "Curie");
        assertEquals("0.0", unknown.first);
        assertNull(unknown.second);
        // The unknown source counts as 1 N·m: 10 × 1 ÷ 0.01 = 1000.
        assertEquals("1000.000", convert("Torque", 10, "Nothing", "Newton centimeter").first);
        assertEquals("null", convert("Nothing", 1, "Meter", "Foot").first);
        // convertLength matches names ignoring case, unlike the Length path of convert, and puts
        // the factor 3.28084 into a sentence.
        assertTrue(UnitConverter.convertLength("meter", "FOOT").first.contains("1 Meter (m) is equal to 3.28084 Foots (ft)"));
        assertThrows(IllegalArgumentException.class, () -> UnitConverter.convertLength("Meter", "Cubit"));
    }

    @Test
    public void temperatureFormulasPerPair() {
        // Temperature results are not padded to three digits: 100 × 9/5 + 32 = 212 comes back as
        // 212.0.
        assertEquals("212.0", convert("Temperature", 100, "Celsius", "Fahrenheit").first);
        // 373.15 K is 100 °C, and Réaumur is Celsius × 0.8, so the result is 80.
        assertEquals("80.0", convert("Temperature", 373.15, "kelvin", "R\u00e9aumur").first);
        assertEquals("491.67", convert("Temperature", 32, "Fahrenheit", "Rankine").first);
        assertEquals("\u00b0R", convert("Temperature", 32, "Fahrenheit", "Rankine").second);
        assertEquals("37.5", convert("Temperature", 37.5, "Celsius", "Celsius").first);
        assertThrows(IllegalArgumentException.class, () -> convert("Temperature", 1, "Celsius", "Delisle"));
    }

    @Test
    public void baseConversionWithFractions() {
        SettingsManager.instance = null;
        HistoryDatabase.instance = null;
        OperationActivity activity = OperationActivityTest.launch("Bin/Hex/ Oct/Dec");
        String[][] cases = {
                // from, to, input, result (precision 3)
                {"Hexadecimal", "Decimal", "A.8", "10.500"},
                {"Hexadecimal", "Binary", "a.8", "1010.1"},
                {"Hexadecimal", "Octal", "0.8", "0.4"},
                {"Binary", "Decimal", "0.0001", "0.063"},
                {"Octal", "Hexadecimal", "17.6", "F.C"},
                {"Decimal", "Octal", ".5", "0.4"},
                {"Decimal", "Binary", "5", "101"},
        };
        for (String[] c : cases) {
            OperationActivityTest.pickSource(activity, c[0]);
            OperationActivityTest.pickTarget(activity, c[1]);
            assertEquals(String.join(" ", c), c[3], OperationActivityTest.type(activity, c[2]));
        }
    }

    @Test
    public void inputValidation() {
        // Each base allows only its own digits with at most one point, in either letter case for
        // hex; no sign is allowed, so "-1" fails.
        assertEquals("ok", NumberFormatter.validateInput("101.1", "Binary"));
        assertFalse("ok".equals(NumberFormatter.validateInput("102", "Binary")));
        assertEquals("ok", NumberFormatter.validateInput("7.7", "Octal"));
        assertFalse("ok".equals(NumberFormatter.validateInput("8", "Octal")));
        assertEquals("ok", NumberFormatter.validateInput("fF.a", "Hexadecimal"));
        assertFalse("ok".equals(NumberFormatter.validateInput("G", "Hexadecimal")));
        assertFalse("ok".equals(NumberFormatter.validateInput("1.2.3", "Decimal")));
        assertFalse("ok".equals(NumberFormatter.validateInput("-1", "Decimal")));
        SettingsManager.instance = null;
        HistoryDatabase.instance = null;
        OperationActivity activity = OperationActivityTest.launch("Length");
        // The activity check differs from validateInput: it accepts exponent form and rejects a
        // lone point or letters.
        assertTrue(activity.isValidInput("1e3"));
        assertFalse(activity.isValidInput("."));
        assertFalse(activity.isValidInput("abc"));
    }
}
