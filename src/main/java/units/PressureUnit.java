/*
 * Defines the ten pressure units, which are the only instances because the constructor is private.
 * A value times its unit's factor gives pascals, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Pressure units; factor is the size of one unit in pascals. Names match the pressure2_units array.
 */
public final class PressureUnit extends MeasureUnit {
    public static final UnitCollection<PressureUnit> entries = UnitCollection.of(
            new PressureUnit("Pascal", "Pa", 1),
            new PressureUnit("Kilopascal", "kPa", 1000),
            new PressureUnit("Megapascal", "MPa", 1e6),
            new PressureUnit("Bar", "bar", 1e5),
            new PressureUnit("Millibar", "mbar", 100),
            new PressureUnit("Atmosphere", "atm", 101325),
            new PressureUnit("Torr", "Torr", 101325.0 / 760),
            new PressureUnit("Millimeter of mercury", "mmHg", 133.322387415),
            new PressureUnit("Pound per square inch", "psi", 6894.757293168361),
            new PressureUnit("Inch of mercury", "inHg", 3386.389));
    public static final UnitCollection<PressureUnit> units = entries;
    public static final Object Companion = new Object();

    private PressureUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
