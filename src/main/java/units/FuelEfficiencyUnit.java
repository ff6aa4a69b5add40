/*
 * Defines the six fuel economy units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives kilometers per liter, and units is the same
 * collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Fuel units; factor is the size of one unit in kilometers per liter. Names match the fuel_economy_units array.
 */
public final class FuelEfficiencyUnit extends MeasureUnit {
    public static final UnitCollection<FuelEfficiencyUnit> entries = UnitCollection.of(
            new FuelEfficiencyUnit("Kilometer per liter", "km/L", 1),
            new FuelEfficiencyUnit("Mile per gallon (US)", "mpg (US)", 0.42514370743),
            new FuelEfficiencyUnit("Mile per gallon (UK)", "mpg (UK)", 0.35400619),
            new FuelEfficiencyUnit("Mile per liter", "mi/L", 1.609344),
            new FuelEfficiencyUnit("Kilometer per gallon (US)", "km/gal (US)", 0.26417205236),
            new FuelEfficiencyUnit("Meter per liter", "m/L", 0.001));
    public static final UnitCollection<FuelEfficiencyUnit> units = entries;
    public static final Object Companion = new Object();

    private FuelEfficiencyUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
