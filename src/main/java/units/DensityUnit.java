/*
 * Defines the eight density units, which are the only instances because the constructor is
 * private. A density times its unit's factor gives kilograms per cubic meter, and units is the
 * same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Density units; factor is the size of one unit in kilograms per cubic meter. Names match the density_units array.
 */
public final class DensityUnit extends MeasureUnit {
    public static final UnitCollection<DensityUnit> entries = UnitCollection.of(
            new DensityUnit("Kilogram per cubic meter", "kg/m³", 1),
            new DensityUnit("Gram per cubic centimeter", "g/cm³", 1000),
            new DensityUnit("Gram per liter", "g/L", 1),
            new DensityUnit("Gram per milliliter", "g/mL", 1000),
            new DensityUnit("Kilogram per liter", "kg/L", 1000),
            new DensityUnit("Pound per cubic foot", "lb/ft³", 16.018463373960142),
            new DensityUnit("Pound per cubic inch", "lb/in³", 27679.904710203125),
            new DensityUnit("Pound per US gallon", "lb/gal", 119.82642731689663));
    public static final UnitCollection<DensityUnit> units = entries;
    public static final Object Companion = new Object();

    private DensityUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
