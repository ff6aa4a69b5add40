/*
 * Converts a number from one named unit to another within a named measurement category, and
 * returns the formatted figure with a label for the target unit. The static convert method picks
 * the category by switching on the category string's hash and confirming it with equals. It then
 * scans that category's units list twice, once for the source name and once for the target name,
 * keeping the first element whose name matches. Every category except Temperature scales linearly
 * by multiplying by the source factor and dividing by the target factor, then formats the result
 * through NumberFormatter.format. Temperature instead applies offset formulas chosen by enum
 * ordinals. Categories differ in how they match names, what they do when a unit is not found, and
 * whether the label is a symbol or a name, so each branch has its own contract.
 */
package app.units;

import androidx.lifecycle.ViewModel;

import java.util.Iterator;

import units.AngleUnit;
import units.AreaUnit;
import units.AstronomyUnit;
import units.BandwidthUnit;
import units.DataStorageUnit;
import units.DensityUnit;
import units.EnergyUnit;
import units.FrequencyUnit;
import units.FuelEfficiencyUnit;
import units.IlluminanceUnit;
import units.LengthUnit;
import units.MassUnit;
import units.PressureUnit;
import units.RadioactivityUnit;
import units.SoundUnit;
import units.SpeedUnit;
import units.TemperatureUnit;
import units.TimeUnit;
import units.TorqueUnit;
import units.TypographyUnit;
import units.VolumeUnit;
import units.WindSpeedUnit;

import app.units.convert.UnitConverter;

import util.NumberFormatter;

import helpers.Iterables;

import text.UnitTextUtils;

/**
 * Extends the lifecycle ViewModel but declares no fields or instance methods, so it holds no
 * state. All the work is in the static convert, which callers can use without an instance.
 */
public final class ConverterViewModel extends ViewModel {
    /**
     * The category must equal one of the literal category strings exactly, including letter case
     * and spaces. fromCategoryName and toCategoryName are unit names looked up inside that
     * category, not category names. value is the amount in the source unit. decimalPlaces and
     * useGrouping only reach NumberFormatter.format, and the Temperature branch ignores them. An
     * unrecognised category does not throw: it yields a result holding the literal text "null" in
     * both fields.
     */
    public static model.ConversionResult convert(String category, double value, String fromCategoryName, String toCategoryName, boolean useGrouping, int decimalPlaces) {
        // The three string parameters are checked before the switch, so a null category never
        // reaches hashCode and later name comparisons always get a non-null caller string. The
        // numeric and boolean parameters are primitives and need no check.
        checks.Checks.checkNotNullParameter(category, "category");
        checks.Checks.checkNotNullParameter(fromCategoryName, "fromCategoryName");
        checks.Checks.checkNotNullParameter(toCategoryName, "toCategoryName");
        // Dispatch is a two-step match. The case constant is compared with category.hashCode(),
        // and each case then calls equals on the exact literal, because distinct strings can share
        // a hash. A hash hit whose equals test fails breaks out to the unknown-category return at
        // the end.
        switch (category.hashCode()) {
            case -2022496506:
                if (category.equals("Length")) {
                    LengthUnit.Companion.getClass();
                    Object fromMatch;
                    // A linear scan keeps the first Length unit whose name satisfies
                    // Checks.areEqual against fromCategoryName. The loop leaves fromMatch holding
                    // that element. If two units share a name, only the earlier one can ever be
                    // selected.
                    Iterator fromIterator = LengthUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((LengthUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            // Running off the end of the list sets fromMatch to null, so an empty
                            // units list always ends here. The null is what the validity check
                            // below tests.
                            fromMatch = null;
                            break;
                        }
                    }
                    Object toMatch;
                    // The target is found by a second scan from the start of the same list, so
                    // from and to may resolve to the same element. In that case the factors
                    // cancel, and the value passes through unchanged apart from formatting.
                    Iterator toIterator = LengthUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((LengthUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // Length treats an unknown name on either side as a caller error and throws
                    // rather than assuming a factor. The check runs only after both scans, and the
                    // message does not say which side failed.
                    if (fromMatch == null || toMatch == null) {
                        throw new IllegalArgumentException("Invalid unit type");
                    }
                    // Each factor expresses its unit in a base shared by the category: multiplying
                    // converts into the base and dividing converts out of it. For example, value 3
                    // with a source factor of 1000 and a target factor of 1 gives 3 * 1000 / 1 =
                    // 3000.
                    double converted = (value * ((LengthUnit) fromMatch).factor) / ((LengthUnit) toMatch).factor;
                    // Rounding and grouping are done by NumberFormatter.format, using the caller's
                    // decimal count and grouping flag. Only the formatted string leaves the
                    // method, never the raw double.
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    // Length labels the result with the target unit's symbol.
                    return new model.ConversionResult(result, ((LengthUnit) toMatch).symbol);
                }
                break;
            case -1833628694:
                // Radioactivity compares names through UnitTextUtils.matchesName, passing the
                // unit's own name first and the caller's text second, instead of plain equality.
                if (category.equals("Radioactivity")) {
                    RadioactivityUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = RadioactivityUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            // The first unit for which matchesName returns true is taken. What
                            // counts as a match is decided by UnitTextUtils, not by this loop.
                            if (UnitTextUtils.matchesName(((RadioactivityUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    // Casting null is legal, so fromUnit is null whenever no name matched, and the
                    // check further down depends on that.
                    RadioactivityUnit fromUnit = (RadioactivityUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = RadioactivityUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (UnitTextUtils.matchesName(((RadioactivityUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    RadioactivityUnit toUnit = (RadioactivityUnit) toMatch;
                    // Here a missing unit is not an error. The method returns the fixed text "0.0"
                    // with a null label whatever value was passed, so only the null label tells
                    // this apart from a genuine zero result.
                    if (fromUnit == null || toUnit == null) {
                        return new model.ConversionResult("0.0", (String) null);
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    // Radioactivity labels the result with the target unit's name rather than a
                    // symbol.
                    return new model.ConversionResult(result, toUnit.name);
                }
                break;
            case -1784099286:
                // Torque tolerates unknown names by substituting a factor of 1.0 for whichever
                // side was not found, so the conversion always runs.
                if (category.equals("Torque")) {
                    TorqueUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = TorqueUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((TorqueUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    TorqueUnit fromUnit = (TorqueUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = TorqueUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((TorqueUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // A missing source means value is treated as already in the base unit. For
                    // example, value 5 with a missing source and a target factor of 2 gives 5 *
                    // 1.0 / 2 = 2.5. If both sides are missing, value comes back unchanged.
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    TorqueUnit toUnit = (TorqueUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    // The label is null exactly when the target name was not found. That is the
                    // caller's only sign of a fallback on the target side; a missing source leaves
                    // no trace in the result.
                    if (toUnit != null) {
                        return new model.ConversionResult(result, toUnit.symbol);
                    }
                    return new model.ConversionResult(result, (String) null);
                }
                break;
            case -1727016134:
                // Volume keeps the Length contract: exact matching through Checks.areEqual, a
                // throw when either side is missing, and the target symbol as label.
                if (category.equals("Volume")) {
                    VolumeUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = VolumeUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((VolumeUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    Object toMatch;
                    Iterator toIterator = VolumeUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((VolumeUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    if (fromMatch == null || toMatch == null) {
                        throw new IllegalArgumentException("Invalid unit type");
                    }
                    double converted = (value * ((VolumeUnit) fromMatch).factor) / ((VolumeUnit) toMatch).factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, ((VolumeUnit) toMatch).symbol);
                }
                break;
            case -1211598235:
                // Pressure validates each side as soon as it is searched, so an unknown source
                // name throws before the target list is even scanned.
                if (category.equals("Pressure")) {
                    PressureUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = PressureUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((PressureUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    PressureUnit fromUnit = (PressureUnit) fromMatch;
                    if (fromUnit == null) {
                        // The message includes the offending name, so the two sides can be told
                        // apart. The target check below does the same with toCategoryName.
                        throw new IllegalArgumentException("Unknown unit: " + fromCategoryName);
                    }
                    Object toMatch;
                    Iterator toIterator = PressureUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((PressureUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    PressureUnit toUnit = (PressureUnit) toMatch;
                    if (toUnit == null) {
                        throw new IllegalArgumentException("Unknown unit: " + toCategoryName);
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                break;
            case -1077596984:
                // Density uses the same 1.0 fallback as Torque, but labels the result with the
                // target unit's name instead of its symbol.
                if (category.equals("Density")) {
                    DensityUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = DensityUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((DensityUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    DensityUnit fromUnit = (DensityUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = DensityUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((DensityUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    DensityUnit toUnit = (DensityUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    if (toUnit != null) {
                        return new model.ConversionResult(result, toUnit.name);
                    }
                    return new model.ConversionResult(result, (String) null);
                }
                break;
            case -898959595:
                // Illuminance follows the Torque contract: exact matching, a 1.0 factor for a
                // missing side, and the target symbol as label, which is null when the target is
                // missing.
                if (category.equals("Illuminance")) {
                    IlluminanceUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = IlluminanceUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((IlluminanceUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    IlluminanceUnit fromUnit = (IlluminanceUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = IlluminanceUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((IlluminanceUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    IlluminanceUnit toUnit = (IlluminanceUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    if (toUnit != null) {
                        return new model.ConversionResult(result, toUnit.symbol);
                    }
                    return new model.ConversionResult(result, (String) null);
                }
                break;
            case 2049197:
                // Area throws on a missing unit and labels with the target symbol, the same as
                // Length and Volume.
                if (category.equals("Area")) {
                    AreaUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = AreaUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((AreaUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    Object toMatch;
                    Iterator toIterator = AreaUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((AreaUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    if (fromMatch == null || toMatch == null) {
                        throw new IllegalArgumentException("Invalid unit type");
                    }
                    double converted = (value * ((AreaUnit) fromMatch).factor) / ((AreaUnit) toMatch).factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, ((AreaUnit) toMatch).symbol);
                }
                break;
            case 2201046:
                // The category key is the short literal "Fuel", while the units come from
                // FuelEfficiencyUnit. Names are compared with UnitTextUtils.matchesName, and each
                // side is validated right after its own scan.
                if (category.equals("Fuel")) {
                    FuelEfficiencyUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = FuelEfficiencyUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (UnitTextUtils.matchesName(((FuelEfficiencyUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    FuelEfficiencyUnit fromUnit = (FuelEfficiencyUnit) fromMatch;
                    if (fromUnit == null) {
                        // The message names the side rather than the value. The target check
                        // throws the matching "Invalid to unit." text.
                        throw new IllegalArgumentException("Invalid from unit.");
                    }
                    Object toMatch;
                    Iterator toIterator = FuelEfficiencyUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (UnitTextUtils.matchesName(((FuelEfficiencyUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    FuelEfficiencyUnit toUnit = (FuelEfficiencyUnit) toMatch;
                    if (toUnit == null) {
                        throw new IllegalArgumentException("Invalid to unit.");
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                break;
            case 2390804:
                // Mass compares names with UnitTextUtils.matchesName, runs both scans before
                // checking either result, and throws with its own message text.
                if (category.equals("Mass")) {
                    MassUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = MassUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (UnitTextUtils.matchesName(((MassUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    Object toMatch;
                    Iterator toIterator = MassUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (UnitTextUtils.matchesName(((MassUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // Both missing cases share one message, so the exception does not reveal which
                    // name failed.
                    if (fromMatch == null || toMatch == null) {
                        throw new IllegalArgumentException("Invalid unit for conversion.");
                    }
                    double converted = (value * ((MassUnit) fromMatch).factor) / ((MassUnit) toMatch).factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, ((MassUnit) toMatch).symbol);
                }
                break;
            case 2606829:
                // Time keeps the Length contract: exact matching, a throw on a missing unit, and
                // the symbol as label.
                if (category.equals("Time")) {
                    TimeUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = TimeUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((TimeUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    Object toMatch;
                    Iterator toIterator = TimeUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((TimeUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    if (fromMatch == null || toMatch == null) {
                        throw new IllegalArgumentException("Invalid unit type");
                    }
                    // When from and to resolve to the same unit, this computes value * f / f,
                    // which gives value back for any nonzero finite factor.
                    double converted = (value * ((TimeUnit) fromMatch).factor) / ((TimeUnit) toMatch).factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, ((TimeUnit) toMatch).symbol);
                }
                break;
            case 38199441:
                // Bandwidth keeps the Torque contract: exact matching, a 1.0 fallback for a
                // missing side, and a symbol label that is null when the target is missing.
                if (category.equals("Bandwidth")) {
                    BandwidthUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = BandwidthUnit.units.iterator();
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((BandwidthUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    BandwidthUnit fromUnit = (BandwidthUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = BandwidthUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((BandwidthUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    BandwidthUnit toUnit = (BandwidthUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    if (toUnit != null) {
                        return new model.ConversionResult(result, toUnit.symbol);
                    }
                    return new model.ConversionResult(result, (String) null);
                }
                break;
            case 63408307:
                // Angle builds its source iterator with Iterables.iterate over the units list, but
                // its target iterator directly from units.iterator(). Both scans use
                // UnitTextUtils.matchesName, and each side throws as soon as it is found missing.
                if (category.equals("Angle")) {
                    AngleUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(AngleUnit.units, AngleUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (UnitTextUtils.matchesName(((AngleUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    AngleUnit fromUnit = (AngleUnit) fromMatch;
                    if (fromUnit == null) {
                        throw new IllegalArgumentException("Invalid from unit.");
                    }
                    Object toMatch;
                    Iterator toIterator = AngleUnit.units.iterator();
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (UnitTextUtils.matchesName(((AngleUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    AngleUnit toUnit = (AngleUnit) toMatch;
                    if (toUnit == null) {
                        throw new IllegalArgumentException("Invalid to unit.");
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                break;
            case 80074991:
                // Sound uses exact matching with the 1.0 fallback, and it is the only branch that
                // inspects the raw quotient before formatting.
                if (category.equals("Sound")) {
                    SoundUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(SoundUnit.units, SoundUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (checks.Checks.areEqual(((SoundUnit) fromMatch).name, fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    SoundUnit fromUnit = (SoundUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(SoundUnit.units, SoundUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (checks.Checks.areEqual(((SoundUnit) toMatch).name, toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // Because of the fallbacks, a zero divisor can come only from a target unit
                    // that was actually found with a factor of 0.
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    SoundUnit toUnit = (SoundUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    // An infinite or NaN quotient is reported as the infinity sign instead of
                    // being passed to the formatter. Examples are a nonzero value divided by a
                    // zero factor, or 0 divided by 0, which gives NaN and still shows as the
                    // infinity sign. The label still follows the rule of being null when the
                    // target is missing.
                    if (Double.isInfinite(converted) || Double.isNaN(converted)) {
                        return new model.ConversionResult("∞", toUnit != null ? toUnit.symbol : null);
                    }
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    String symbol = toUnit != null ? toUnit.symbol : null;
                    return new model.ConversionResult(result, symbol);
                }
                break;
            case 80089127:
                // Speed compares names with String.equalsIgnoreCase, so a caller string that
                // differs from a unit name only in letter case still matches.
                if (category.equals("Speed")) {
                    SpeedUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(SpeedUnit.units, SpeedUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            // The call is made on the unit's name, so the unit's name must be
                            // non-null here. The caller's side was already checked at the top.
                            if (((SpeedUnit) fromMatch).name.equalsIgnoreCase(fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    // A missing source throws immediately, before the target list is scanned.
                    SpeedUnit fromUnit = (SpeedUnit) fromMatch;
                    if (fromUnit == null) {
                        throw new IllegalArgumentException("Invalid from unit.");
                    }
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(SpeedUnit.units, SpeedUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (((SpeedUnit) toMatch).name.equalsIgnoreCase(toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    SpeedUnit toUnit = (SpeedUnit) toMatch;
                    if (toUnit == null) {
                        throw new IllegalArgumentException("Invalid to unit.");
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                break;
            case 258275835:
                // This category literal contains a space and must match exactly. Unit names are
                // compared only after both sides pass through UnitTextUtils.normalize and
                // toString, so any difference that normalize removes is ignored.
                if (category.equals("Astronomy Units")) {
                    AstronomyUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(AstronomyUnit.units, AstronomyUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            String normalizedName = UnitTextUtils.normalize(((AstronomyUnit) fromMatch).name).toString();
                            // A match needs the two normalized strings to be equal under
                            // Checks.areEqual. If several units normalize to the same text, the
                            // first one in the list wins.
                            if (checks.Checks.areEqual(normalizedName, UnitTextUtils.normalize(fromCategoryName).toString())) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    AstronomyUnit fromUnit = (AstronomyUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(AstronomyUnit.units, AstronomyUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            String normalizedName = UnitTextUtils.normalize(((AstronomyUnit) toMatch).name).toString();
                            if (checks.Checks.areEqual(normalizedName, UnitTextUtils.normalize(toCategoryName).toString())) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // Missing units fall back to a factor of 1.0 on their side, as in Torque.
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    AstronomyUnit toUnit = (AstronomyUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    // The label is the target unit's name, or null when the target was not found.
                    String name = toUnit != null ? toUnit.name : null;
                    return new model.ConversionResult(result, name);
                }
                break;
            case 1142648837:
                // Data Storage matches names while ignoring letter case. Like Radioactivity, it
                // answers a missing unit with "0.0" and a null label instead of throwing.
                if (category.equals("Data Storage")) {
                    DataStorageUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(DataStorageUnit.units, DataStorageUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (((DataStorageUnit) fromMatch).name.equalsIgnoreCase(fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    DataStorageUnit fromUnit = (DataStorageUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(DataStorageUnit.units, DataStorageUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (((DataStorageUnit) toMatch).name.equalsIgnoreCase(toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    DataStorageUnit toUnit = (DataStorageUnit) toMatch;
                    // Both scans have already run by this point, so the fixed "0.0" result is
                    // returned even when the source alone was missing.
                    if (fromUnit == null || toUnit == null) {
                        return new model.ConversionResult("0.0", (String) null);
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    // A successful conversion is labelled with the target unit's name.
                    return new model.ConversionResult(result, toUnit.name);
                }
                break;
            case 1426084175:
                // Typography follows the Astronomy Units pattern: normalized comparison, a 1.0
                // fallback for a missing side, and a name label that is null when the target is
                // missing.
                if (category.equals("Typography")) {
                    TypographyUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(TypographyUnit.units, TypographyUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            String normalizedName = UnitTextUtils.normalize(((TypographyUnit) fromMatch).name).toString();
                            if (checks.Checks.areEqual(normalizedName, UnitTextUtils.normalize(fromCategoryName).toString())) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    TypographyUnit fromUnit = (TypographyUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(TypographyUnit.units, TypographyUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            String normalizedName = UnitTextUtils.normalize(((TypographyUnit) toMatch).name).toString();
                            if (checks.Checks.areEqual(normalizedName, UnitTextUtils.normalize(toCategoryName).toString())) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    double fromFactor = fromUnit != null ? fromUnit.factor : 1.0d;
                    TypographyUnit toUnit = (TypographyUnit) toMatch;
                    double toFactor = toUnit != null ? toUnit.factor : 1.0d;
                    double converted = (value * fromFactor) / toFactor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    String name = toUnit != null ? toUnit.name : null;
                    return new model.ConversionResult(result, name);
                }
                break;
            case 1561889327:
                // Wind Speed keeps the Speed contract: case-insensitive matching, an immediate
                // throw for whichever side is missing first, and the target symbol as label.
                if (category.equals("Wind Speed")) {
                    WindSpeedUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(WindSpeedUnit.units, WindSpeedUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (((WindSpeedUnit) fromMatch).name.equalsIgnoreCase(fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    WindSpeedUnit fromUnit = (WindSpeedUnit) fromMatch;
                    if (fromUnit == null) {
                        throw new IllegalArgumentException("Invalid from unit.");
                    }
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(WindSpeedUnit.units, WindSpeedUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (((WindSpeedUnit) toMatch).name.equalsIgnoreCase(toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    WindSpeedUnit toUnit = (WindSpeedUnit) toMatch;
                    if (toUnit == null) {
                        throw new IllegalArgumentException("Invalid to unit.");
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                break;
            case 1933944124:
                // Frequency matches names while ignoring case. It returns "0.0" with a null label
                // when either unit is missing, and labels a successful result with the target
                // unit's name.
                if (category.equals("Frequency")) {
                    FrequencyUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(FrequencyUnit.units, FrequencyUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (((FrequencyUnit) fromMatch).name.equalsIgnoreCase(fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    FrequencyUnit fromUnit = (FrequencyUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(FrequencyUnit.units, FrequencyUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (((FrequencyUnit) toMatch).name.equalsIgnoreCase(toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    FrequencyUnit toUnit = (FrequencyUnit) toMatch;
                    if (fromUnit == null || toUnit == null) {
                        return new model.ConversionResult("0.0", (String) null);
                    }
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.name);
                }
                break;
            case 1989569876:
                // Temperature scales have different zero points, so a single factor cannot convert
                // between them. This branch resolves both units through UnitConverter.findUnit and
                // applies an offset formula selected by the ordinals of the two enum constants.
                if (category.equals("Temperature")) {
                    TemperatureUnit.Companion.getClass();
                    // Name matching for temperatures is left entirely to UnitConverter.findUnit. A
                    // null from either call is rejected just below with one shared message.
                    TemperatureUnit fromUnit = UnitConverter.findUnit(fromCategoryName);
                    TemperatureUnit toUnit = UnitConverter.findUnit(toCategoryName);
                    if (fromUnit == null || toUnit == null) {
                        throw new IllegalArgumentException("Invalid temperature unit.");
                    }
                    // Ordinals: 0 Celsius, 1 Fahrenheit, 2 Kelvin, 3 Rankine, 4 Réaumur
                    int fromOrdinal = fromUnit.ordinal();
                    // The outer test picks the source scale and the inner test picks the target
                    // scale. When both ordinals are equal, no inner branch matches and value is
                    // returned unchanged, which is the identity conversion.
                    if (fromOrdinal == 0) {
                        int toOrdinal = toUnit.ordinal();
                        if (toOrdinal == 1) {
                            // Celsius to Fahrenheit: 100 gives 9 * 100 / 5 + 32 = 212.
                            value = (9 * value) / 5 + 32;
                        } else if (toOrdinal == 2) {
                            // Celsius to Kelvin: 0 gives 273.15.
                            value += 273.15d;
                        } else if (toOrdinal == 3) {
                            // The Kelvin offset is added before scaling by 9/5: 0 Celsius gives
                            // 273.15 * 9 / 5 = 491.67 Rankine.
                            value = ((value + 273.15d) * 9) / 5;
                        } else if (toOrdinal == 4) {
                            // Celsius to Réaumur: 100 gives 4 * 100 / 5 = 80.
                            value = (4 * value) / 5;
                        }
                    } else if (fromOrdinal == 1) {
                        int toOrdinal = toUnit.ordinal();
                        if (toOrdinal == 0) {
                            // Fahrenheit to Celsius: 212 gives (212 - 32) * 5 / 9 = 100.
                            value = ((value - 32) * 5) / 9;
                        } else if (toOrdinal == 2) {
                            // Fahrenheit to Kelvin: 32 gives 0 + 273.15 = 273.15.
                            value = ((value - 32) * 5) / 9 + 273.15d;
                        } else if (toOrdinal == 3) {
                            // Rankine shares the Fahrenheit degree size, so only the offset
                            // changes: 32 gives 491.67.
                            value += 459.67d;
                        } else if (toOrdinal == 4) {
                            // Fahrenheit to Réaumur: 212 gives 180 * 4 / 9 = 80.
                            value = ((value - 32) * 4) / 9;
                        }
                    } else if (fromOrdinal == 2) {
                        int toOrdinal = toUnit.ordinal();
                        if (toOrdinal == 0) {
                            // Kelvin to Celsius: 273.15 gives 0.
                            value -= 273.15d;
                        } else if (toOrdinal == 1) {
                            // Kelvin to Fahrenheit: 373.15 gives 100 * 9 / 5 + 32 = 212.
                            value = ((value - 273.15d) * 9) / 5 + 32;
                        } else if (toOrdinal == 3) {
                            // Both scales start at absolute zero, so only the degree ratio
                            // applies: 100 Kelvin gives 180 Rankine.
                            value = (9 * value) / 5;
                        } else if (toOrdinal == 4) {
                            // Kelvin to Réaumur: 373.15 gives 100 * 4 / 5 = 80.
                            value = ((value - 273.15d) * 4) / 5;
                        }
                    } else if (fromOrdinal == 3) {
                        int toOrdinal = toUnit.ordinal();
                        if (toOrdinal == 0) {
                            // Rankine to Celsius: 491.67 gives 0 * 5 / 9 = 0.
                            value = ((value - 491.67d) * 5) / 9;
                        } else if (toOrdinal == 1) {
                            // Rankine to Fahrenheit: 491.67 gives 32.
                            value -= 459.67d;
                        } else if (toOrdinal == 2) {
                            // Rankine to Kelvin: 180 gives 5 * 180 / 9 = 100.
                            value = (5 * value) / 9;
                        } else if (toOrdinal == 4) {
                            // Rankine to Réaumur: 671.67 gives 180 * 4 / 9 = 80.
                            value = ((value - 491.67d) * 4) / 9;
                        }
                    } else if (fromOrdinal == 4) {
                        int toOrdinal = toUnit.ordinal();
                        if (toOrdinal == 0) {
                            // Réaumur to Celsius: 80 gives 5 * 80 / 4 = 100.
                            value = (5 * value) / 4;
                        } else if (toOrdinal == 1) {
                            // Réaumur to Fahrenheit: 80 gives 180 + 32 = 212.
                            value = (9 * value) / 4 + 32;
                        } else if (toOrdinal == 2) {
                            // Réaumur to Kelvin: 80 gives 100 + 273.15 = 373.15.
                            value = (5 * value) / 4 + 273.15d;
                        } else if (toOrdinal == 3) {
                            // Réaumur to Rankine: 80 gives 180 + 491.67 = 671.67.
                            value = (9 * value) / 4 + 491.67d;
                        }
                    } else {
                        // Reached only when the source ordinal is not one of 0 to 4, for example
                        // if a further constant were added to the enum. A target ordinal outside
                        // that range does not throw; it falls through every inner test and leaves
                        // value unchanged.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The temperature result does not go through NumberFormatter. It is rendered
                    // with String.valueOf, so decimalPlaces and useGrouping have no effect: 0
                    // Celsius to Fahrenheit prints "32.0", and fractional results print at full
                    // double precision.
                    return new model.ConversionResult(String.valueOf(value), toUnit.symbol);
                }
                break;
            case 2080120488:
                // Energy compares names with String.equals on the unit's name, so matching is
                // exact and case-sensitive, unlike the case-insensitive and normalized branches
                // above.
                if (category.equals("Energy")) {
                    EnergyUnit.Companion.getClass();
                    Object fromMatch;
                    Iterator fromIterator = Iterables.iterate(EnergyUnit.units, EnergyUnit.units);
                    while (true) {
                        if (fromIterator.hasNext()) {
                            fromMatch = fromIterator.next();
                            if (((EnergyUnit) fromMatch).name.equals(fromCategoryName)) {
                                break;
                            }
                        } else {
                            fromMatch = null;
                            break;
                        }
                    }
                    EnergyUnit fromUnit = (EnergyUnit) fromMatch;
                    Object toMatch;
                    Iterator toIterator = Iterables.iterate(EnergyUnit.units, EnergyUnit.units);
                    while (true) {
                        if (toIterator.hasNext()) {
                            toMatch = toIterator.next();
                            if (((EnergyUnit) toMatch).name.equals(toCategoryName)) {
                                break;
                            }
                        } else {
                            toMatch = null;
                            break;
                        }
                    }
                    // Both scans run before this check, which throws the same message whichever
                    // side is missing.
                    EnergyUnit toUnit = (EnergyUnit) toMatch;
                    if (fromUnit == null || toUnit == null) {
                        throw new IllegalArgumentException("Invalid unit type");
                    }
                    // Energy uses the same linear formula as the other categories: value 2 with a
                    // source factor of 10 and a target factor of 4 gives 2 * 10 / 4 = 5.0 before
                    // formatting.
                    double converted = (value * fromUnit.factor) / toUnit.factor;
                    String result = NumberFormatter.format(converted, decimalPlaces, useGrouping);
                    return new model.ConversionResult(result, toUnit.symbol);
                }
                // Each case ends in a break that handles a hash hit whose equals test failed. Such
                // a break, or any hash with no case, reaches the fallback below, which returns the
                // literal text "null" in both fields rather than a null reference.
                break;
        }
        // Unknown category
        return new model.ConversionResult("null", "null");
    }
}
