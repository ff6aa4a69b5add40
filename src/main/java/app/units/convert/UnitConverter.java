/*
 * Converts between units within one quantity family at a time (length, pressure, area, fuel
 * efficiency, mass, bandwidth, time, illuminance, volume, density, radioactivity, torque). Each
 * convertX method resolves two unit names case-insensitively against that family's entries,
 * divides the two factors, and builds two texts: a formula paragraph (formul) and a worked example
 * (ornek) using a random whole amount. Both texts go back together in one ConversionResult.
 * findUnit does the same name matching for temperature units but returns null instead of throwing.
 * The methods are static, keep no fields, and need no particular call order.
 */
package app.units.convert;

import helpers.Iterables;

import iteration.UnitIterator;

import model.ConversionResult;

import util.NumberFormatter;

import collections.UnitCollection;

import random.RandomSource;

import kotlin.ranges.IntProgression;

import units.AreaUnit;
import units.BandwidthUnit;
import units.DensityUnit;
import units.FuelEfficiencyUnit;
import units.IlluminanceUnit;
import units.LengthUnit;
import units.MassUnit;
import units.PressureUnit;
import units.RadioactivityUnit;
import units.TemperatureUnit;
import units.TimeUnit;
import units.TorqueUnit;
import units.VolumeUnit;

import text.TextKt;

/**
 * Holds only static methods and no fields, so calls are independent of each other; the only shared
 * inputs are each unit type's entries and RandomSource.defaultSource.
 */
public final class UnitConverter {
    // Case-insensitive lookup by unit name; null when nothing matches.
    public static TemperatureUnit findUnit(String name) {
        // The scan follows the order of TemperatureUnit.entries and returns the first unit whose
        // name matches, so if two names differ only in case, the earlier one wins. The while
        // (true) loop has no exit condition of its own; it ends only through one of the two
        // returns.
        UnitCollection units = TemperatureUnit.entries;
        UnitIterator iterator = Iterables.iterate(units, units);
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (!((TemperatureUnit) next).name.equalsIgnoreCase(name)) {
                    continue;
                } else {
                    return (TemperatureUnit) next;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Looks up both units, then builds the formula and example texts from from.factor / to.factor.
     * Either name failing to match throws before any text is built. The other eleven convertX
     * methods follow the same steps and differ only in the unit type and the wording and labels of
     * the texts.
     */
    public static ConversionResult convertLength(String fromName, String toName) {
        // First lookup: walks LengthUnit.entries and keeps the first unit whose name equals
        // fromName, ignoring case. A null fromName matches nothing, because
        // String.equalsIgnoreCase returns false for null, so the method ends up throwing below.
        UnitCollection units = LengthUnit.entries;
        UnitIterator iterator = Iterables.iterate(units, units);
        LengthUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            LengthUnit unit = (LengthUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        // After the loop, from is null only if no entry matched. The message includes the text
        // that was passed in, so a null name shows as "Invalid from unit: null".
        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        // Second lookup: a fresh iterator over the same entries, because the first one may be used
        // up or stopped partway. Passing the same name for both sides is allowed and gives a
        // factor of 1.0.
        UnitCollection units1 = LengthUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(units1, units1);
        LengthUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            LengthUnit unit = (LengthUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // The factor is how many to-units make one from-unit. For example, from.factor 1000 and
        // to.factor 1 give 1000.0, and the reverse pair gives 0.001. This is double division, so a
        // to.factor of 0 gives Infinity (or NaN when both are 0) rather than an exception.
        double conversionFactor = from.factor / to.factor;
        // String.valueOf on a double can give scientific notation for very small or very large
        // values, such as "1.0E-4". That string is what NumberFormatter.format receives. Its
        // result, factorHtml, is the factor text used in every line of both outputs.
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        // Builds the formula paragraph as four lines, each starting with a newline and eight
        // spaces: "1 <from name> (<from sym>) is equal to <F> <to name>s (<to sym>)", then "1
        // <from sym> = <F> <to sym>", then the sentence form, then "l(<to sym>) = l(<from sym>) x
        // <F>".
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        // The plural is made by adding "s" to the to-unit's name, so the name is expected in
        // singular form.
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The length l in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the length l in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        l(", toSymbol, ") = l(");
        // The builder's last piece is "\n    " (newline plus four spaces). The finished text from
        // Iterables.finish becomes the first field of the result.
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        // Example amount picked at random from 3..9
        IntProgression range = new IntProgression(3, 9, 1);
        // The sample comes from RandomSource.defaultSource, so two calls with the same units can
        // give different ornek texts, while formul stays the same.
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        // The converted amount text is built from the integer sample and the raw double factor,
        // not from factorHtml. For example, a sample of 4 and a factor of 1000.0 give the product
        // 4 × 1000.0 = 4000.0, in whatever form formatResult renders it.
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        l(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        // formul goes first and ornek second. Callers that only need the formula still pay for the
        // random draw and the example text.
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same lookup and text steps as convertLength, applied to PressureUnit.entries. A missing name
     * throws the same IllegalArgumentException messages.
     */
    public static ConversionResult convertPressure(String fromName, String toName) {
        UnitCollection objects = PressureUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        PressureUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            PressureUnit unit = (PressureUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = PressureUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        PressureUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            PressureUnit unit = (PressureUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // As in the other methods, from.factor 100000 and to.factor 1000 would give 100.0, meaning
        // one from-unit equals 100 to-units.
        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        // The sentence uses "The pressure in" without a variable letter. The formula line that
        // follows labels both sides "pressure(...)" instead of a single letter.
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The pressure in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the pressure in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        pressure(", toSymbol, ") = pressure(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        // As in convertLength, the sample and the from symbol sit side by side with no space
        // between them in the example text.
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        pressure(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps for AreaUnit.entries. The texts name the quantity "the area a" and label the
     * formula a(<to sym>) = a(<from sym>) x <F>.
     */
    public static ConversionResult convertArea(String fromName, String toName) {
        UnitCollection objects = AreaUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        AreaUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            AreaUnit unit = (AreaUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = AreaUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        AreaUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            AreaUnit unit = (AreaUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // Area factors are divided directly like the others. For example, from.factor 10000 and
        // to.factor 1 give 10000.0, and nothing here squares or otherwise transforms them.
        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The area a in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the area a in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        a(", toSymbol, ") = a(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        a(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps for FuelEfficiencyUnit.entries. The conversion is the same single multiplication
     * by from.factor / to.factor as every other family, and the texts label it
     * fuelEfficiency(...).
     */
    public static ConversionResult convertFuelEfficiency(String fromName, String toName) {
        UnitCollection objects = FuelEfficiencyUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        FuelEfficiencyUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            FuelEfficiencyUnit unit = (FuelEfficiencyUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = FuelEfficiencyUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        FuelEfficiencyUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            FuelEfficiencyUnit unit = (FuelEfficiencyUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // For example, from.factor 2.0 and to.factor 0.5 give 4.0, and the example amount would be
        // sample × 4.0.
        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The fuel efficiency in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the fuel efficiency in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        fuelEfficiency(", toSymbol, ") = fuelEfficiency(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        fuelEfficiency(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps for MassUnit.entries. Unlike the other methods, its text pieces carry no leading
     * spaces after each newline ("\n1 ", "\nThe mass m in", "\nm(") and end with "\n" rather than
     * "\n    ", so its lines come out flush left.
     */
    public static ConversionResult convertMass(String fromName, String toName) {
        UnitCollection objects = MassUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        MassUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            MassUnit unit = (MassUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = MassUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        MassUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            MassUnit unit = (MassUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        // Starts with "\n1 " rather than "\n        1 ", so the first formula line has no
        // indentation. The rest of this builder keeps the same pattern.
        StringBuilder satir1Builder = new StringBuilder("\n1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\nThe mass m in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the mass m in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\nm(", toSymbol, ") = m(");
        // Ends with a bare "\n", where the other families end formul with a newline and four
        // spaces.
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        // The example also drops the indentation ("\nConvert ", "s\nm("), and, as in
        // convertLength, sets the sample directly against the from symbol.
        StringBuilder satir3Builder = Iterables.builderOf("\nConvert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\nm(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same lookup and formula steps for BandwidthUnit.entries. Its example text is built with a
     * different layout, described below.
     */
    public static ConversionResult convertBandwidth(String fromName, String toName) {
        UnitCollection objects = BandwidthUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        BandwidthUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            BandwidthUnit unit = (BandwidthUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = BandwidthUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        BandwidthUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            BandwidthUnit unit = (BandwidthUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The bandwidth in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the bandwidth in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        bandwidth(", toSymbol, ") = bandwidth(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, " ", fromSymbol, " to ");
        Iterables.appendAll(satir3Builder, toNameSingular, "s\n        bandwidth(", toSymbol, ") = ");
        satir3Builder.append(sample);
        satir3Builder.append(" ");
        satir3Builder.append(fromSymbol);
        satir3Builder.append(" x ");
        Iterables.appendAll(satir3Builder, factorHtml, " = ", amountText, " ");
        // The example is finished by appending the to symbol and "\n    " and passing the whole
        // string to TextKt.trimIndent, rather than through Iterables.finish as formul is.
        String ornek = TextKt.trimIndent(satir3Builder.append(toSymbol).append("\n    ").toString());
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps as convertLength for TimeUnit.entries, with the letter t in both the sentence and
     * the formula line.
     */
    public static ConversionResult convertTime(String fromName, String toName) {
        UnitCollection objects = TimeUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        TimeUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            TimeUnit unit = (TimeUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = TimeUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        TimeUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            TimeUnit unit = (TimeUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // For example, from.factor 3600 and to.factor 60 give 60.0. A sample of 5 would then be
        // shown as 5 times that factor.
        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The time t in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the time t in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        t(", toSymbol, ") = t(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        t(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps for IlluminanceUnit.entries. The formula labels are illuminance(...), and the
     * example uses the spaced sample layout with TextKt.trimIndent, as in convertBandwidth.
     */
    public static ConversionResult convertIlluminance(String fromName, String toName) {
        UnitCollection objects = IlluminanceUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        IlluminanceUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            IlluminanceUnit unit = (IlluminanceUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = IlluminanceUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        IlluminanceUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            IlluminanceUnit unit = (IlluminanceUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The illuminance in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the illuminance in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        illuminance(", toSymbol, ") = illuminance(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        // The sample and the from symbol are separated by a space here, unlike the length,
        // pressure, area, fuel efficiency, mass, time and volume examples.
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, " ", fromSymbol, " to ");
        Iterables.appendAll(satir3Builder, toNameSingular, "s\n        illuminance(", toSymbol, ") = ");
        satir3Builder.append(sample);
        satir3Builder.append(" ");
        satir3Builder.append(fromSymbol);
        satir3Builder.append(" x ");
        Iterables.appendAll(satir3Builder, factorHtml, " = ", amountText, " ");
        // The same finishing path as bandwidth: append the to symbol and a trailing newline plus
        // four spaces, then pass the result to TextKt.trimIndent.
        String ornek = TextKt.trimIndent(satir3Builder.append(toSymbol).append("\n    ").toString());
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same steps as convertLength for VolumeUnit.entries, using the letter v, with the sample
     * joined to the from symbol and no space.
     */
    public static ConversionResult convertVolume(String fromName, String toName) {
        UnitCollection objects = VolumeUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        VolumeUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            VolumeUnit unit = (VolumeUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = VolumeUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        VolumeUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            VolumeUnit unit = (VolumeUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        // The ratio is used as is. For example, from.factor 0.001 and to.factor 0.000001 give
        // about 1000.0, subject to double rounding, which String.valueOf then shows exactly as
        // computed.
        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The volume v in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the volume v in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        v(", toSymbol, ") = v(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, fromSymbol, " to ", toNameSingular);
        satir3Builder.append("s\n        v(");
        satir3Builder.append(toSymbol);
        satir3Builder.append(") = ");
        satir3Builder.append(sample);
        Iterables.appendAll(satir3Builder, fromSymbol, " x ", factorHtml, " = ");
        String ornek = Iterables.finish(satir3Builder, amountText, " ", toSymbol, "\n    ");
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same lookup steps for DensityUnit.entries, but no symbol field is read. Every place where
     * the other families show a symbol uses the unit name here, and there are no parenthesised
     * symbols.
     */
    public static ConversionResult convertDensity(String fromName, String toName) {
        UnitCollection objects = DensityUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        DensityUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            DensityUnit unit = (DensityUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = DensityUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        DensityUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            DensityUnit unit = (DensityUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        // The first line reads "1 <from name> is equal to <F> <to name>s". The next line repeats
        // it as "1 <from name> = <F> <to name>", using names where the other methods use symbols.
        Iterables.appendAll(satir1Builder, fromNameSingular, " is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        Iterables.appendAll(satir1Builder, toNameSingular, "s\n        1 ", fromNameSingular, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toNameSingular, "\n        The density in ");
        // The sentence line is built in one appendAll call, because it has no "(symbol)" parts to
        // interleave. It ends with " times " followed by factorHtml on the next call.
        Iterables.appendAll(satir1Builder, toNameSingular, "s is equal to the density in the ", fromNameSingular, " times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        density(", toNameSingular, ") = density(");
        String formul = Iterables.finish(satir1Builder, fromNameSingular, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        // The example separates the sample from the from-unit name with a space, so it reads
        // "Convert 4 <from name> to <to name>s".
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, " ", fromNameSingular, " to ");
        Iterables.appendAll(satir3Builder, toNameSingular, "s\n        density(", toNameSingular, ") = ");
        satir3Builder.append(sample);
        satir3Builder.append(" ");
        satir3Builder.append(fromNameSingular);
        satir3Builder.append(" x ");
        Iterables.appendAll(satir3Builder, factorHtml, " = ", amountText, " ");
        // As with bandwidth, the example ends with the to-unit name and "\n    " and goes through
        // TextKt.trimIndent.
        String ornek = TextKt.trimIndent(satir3Builder.append(toNameSingular).append("\n    ").toString());
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same shape as convertDensity, over RadioactivityUnit.entries: names stand in for symbols
     * throughout. The formula line is labelled activity(...), while the sentence uses the word
     * radioactivity.
     */
    public static ConversionResult convertRadioactivity(String fromName, String toName) {
        UnitCollection objects = RadioactivityUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        RadioactivityUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            RadioactivityUnit unit = (RadioactivityUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = RadioactivityUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        RadioactivityUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            RadioactivityUnit unit = (RadioactivityUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        Iterables.appendAll(satir1Builder, fromNameSingular, " is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        Iterables.appendAll(satir1Builder, toNameSingular, "s\n        1 ", fromNameSingular, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toNameSingular, "\n        The radioactivity in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s is equal to the radioactivity in the ", fromNameSingular, " times ");
        // Both sides of the formula line use names, giving "activity(<to name>) = activity(<from
        // name>) x <F>".
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        activity(", toNameSingular, ") = activity(");
        String formul = Iterables.finish(satir1Builder, fromNameSingular, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, " ", fromNameSingular, " to ");
        Iterables.appendAll(satir3Builder, toNameSingular, "s\n        activity(", toNameSingular, ") = ");
        satir3Builder.append(sample);
        satir3Builder.append(" ");
        satir3Builder.append(fromNameSingular);
        satir3Builder.append(" x ");
        Iterables.appendAll(satir3Builder, factorHtml, " = ", amountText, " ");
        String ornek = TextKt.trimIndent(satir3Builder.append(toNameSingular).append("\n    ").toString());
        return new ConversionResult(formul, ornek);
    }

    /**
     * Same lookup and symbol-based formula text as convertLength for TorqueUnit.entries, labelled
     * torque(...). Its example follows the spaced layout finished by TextKt.trimIndent.
     */
    public static ConversionResult convertTorque(String fromName, String toName) {
        UnitCollection objects = TorqueUnit.entries;
        UnitIterator iterator = Iterables.iterate(objects, objects);
        TorqueUnit from = null;

        while (true) {
            if (!iterator.hasNext()) {
                break;
            }

            TorqueUnit unit = (TorqueUnit) iterator.next();
            if (unit.name.equalsIgnoreCase(fromName)) {
                from = unit;

                break;
            }
        }

        if (from == null) {
            throw new IllegalArgumentException("Invalid from unit: " + fromName);
        }

        UnitCollection objects1 = TorqueUnit.entries;
        UnitIterator iterator1 = Iterables.iterate(objects1, objects1);
        TorqueUnit to = null;

        while (true) {
            if (!iterator1.hasNext()) {
                break;
            }

            TorqueUnit unit = (TorqueUnit) iterator1.next();
            if (unit.name.equalsIgnoreCase(toName)) {
                to = unit;

                break;
            }
        }

        if (to == null) {
            throw new IllegalArgumentException("Invalid to unit: " + toName);
        }

        double conversionFactor = from.factor / to.factor;
        String factorHtml = NumberFormatter.format(String.valueOf(conversionFactor));
        StringBuilder satir1Builder = new StringBuilder("\n        1 ");
        String fromNameSingular = from.name;
        satir1Builder.append(fromNameSingular);
        satir1Builder.append(" (");
        String fromSymbol = from.symbol;
        Iterables.appendAll(satir1Builder, fromSymbol, ") is equal to ", factorHtml, " ");
        String toNameSingular = to.name;
        satir1Builder.append(toNameSingular);
        satir1Builder.append("s (");
        String toSymbol = to.symbol;
        Iterables.appendAll(satir1Builder, toSymbol, ")\n        1 ", fromSymbol, " = ");
        Iterables.appendAll(satir1Builder, factorHtml, " ", toSymbol, "\n        The torque in ");
        Iterables.appendAll(satir1Builder, toNameSingular, "s (", toSymbol, ") is equal to the torque in the ");
        Iterables.appendAll(satir1Builder, fromNameSingular, " (", fromSymbol, ") times ");
        Iterables.appendAll(satir1Builder, factorHtml, ".\n        torque(", toSymbol, ") = torque(");
        String formul = Iterables.finish(satir1Builder, fromSymbol, ") x ", factorHtml, "\n    ");
        IntProgression range = new IntProgression(3, 9, 1);
        int sample = NumberFormatter.randomIn(RandomSource.defaultSource, range);
        String amountText = Iterables.formatResult(sample, conversionFactor);
        // A space separates the sample from the from symbol, giving "Convert 4 X to <to name>s",
        // followed by "torque(<to sym>) = 4 X x <F> = <amount> <to sym>".
        StringBuilder satir3Builder = Iterables.builderOf("\n        Convert ", sample, " ", fromSymbol, " to ");
        Iterables.appendAll(satir3Builder, toNameSingular, "s\n        torque(", toSymbol, ") = ");
        satir3Builder.append(sample);
        satir3Builder.append(" ");
        satir3Builder.append(fromSymbol);
        satir3Builder.append(" x ");
        Iterables.appendAll(satir3Builder, factorHtml, " = ", amountText, " ");
        // The final to symbol and the trailing "\n    " are appended before trimIndent, so that
        // call sees the whole example text, including its leading newline and eight-space indents.
        String ornek = TextKt.trimIndent(satir3Builder.append(toSymbol).append("\n    ").toString());
        return new ConversionResult(formul, ornek);
    }
}
