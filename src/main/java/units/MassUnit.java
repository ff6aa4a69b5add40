/*
 * Defines the eleven mass units, which are the only instances because the constructor is private.
 * A value times its unit's factor gives kilograms, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Mass units; factor is the size of one unit in kilograms. Names match the mass_units array.
 */
public final class MassUnit extends MeasureUnit {
    public static final UnitCollection<MassUnit> entries = UnitCollection.of(
            new MassUnit("Kilogram", "kg", 1),
            new MassUnit("Gram", "g", 0.001),
            new MassUnit("Milligram", "mg", 1e-6),
            new MassUnit("Microgram", "µg", 1e-9),
            new MassUnit("Metric ton", "t", 1000),
            new MassUnit("Pound", "lb", 0.45359237),
            new MassUnit("Ounce", "oz", 0.028349523125),
            new MassUnit("Stone", "st", 6.35029318),
            new MassUnit("US ton", "ton", 907.18474),
            new MassUnit("Imperial ton", "LT", 1016.0469088),
            new MassUnit("Carat", "ct", 0.0002));
    public static final UnitCollection<MassUnit> units = entries;
    public static final Object Companion = new Object();

    private MassUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
