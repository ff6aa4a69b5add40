/*
 * Defines the ten energy units, which are the only instances because the constructor is private.
 * An amount times its unit's factor gives joules, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Energy units; factor is the size of one unit in joules. Names match the energy_units array.
 */
public final class EnergyUnit extends MeasureUnit {
    public static final UnitCollection<EnergyUnit> entries = UnitCollection.of(
            new EnergyUnit("Joule", "J", 1),
            new EnergyUnit("Kilojoule", "kJ", 1000),
            new EnergyUnit("Calorie", "cal", 4.184),
            new EnergyUnit("Kilocalorie", "kcal", 4184),
            new EnergyUnit("Watt hour", "Wh", 3600),
            new EnergyUnit("Kilowatt hour", "kWh", 3.6e6),
            new EnergyUnit("Electronvolt", "eV", 1.602176634e-19),
            new EnergyUnit("British thermal unit", "BTU", 1055.05585262),
            new EnergyUnit("Foot-pound", "ft·lbf", 1.3558179483314004),
            new EnergyUnit("Erg", "erg", 1e-7));
    public static final UnitCollection<EnergyUnit> units = entries;
    public static final Object Companion = new Object();

    private EnergyUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
