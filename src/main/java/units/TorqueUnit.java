/*
 * Defines the eight torque units, which are the only instances because the constructor is private.
 * A value times its unit's factor gives newton meters, and units is the same collection as
 * entries.
 */
package units;

import collections.UnitCollection;

/**
 * Torque units; factor is the size of one unit in newton meters. Names match the torque_units array.
 */
public final class TorqueUnit extends MeasureUnit {
    public static final UnitCollection<TorqueUnit> entries = UnitCollection.of(
            new TorqueUnit("Newton meter", "N·m", 1),
            new TorqueUnit("Kilonewton meter", "kN·m", 1000),
            new TorqueUnit("Newton centimeter", "N·cm", 0.01),
            new TorqueUnit("Pound-force foot", "lbf·ft", 1.3558179483314004),
            new TorqueUnit("Pound-force inch", "lbf·in", 0.1129848290276167),
            new TorqueUnit("Kilogram-force meter", "kgf·m", 9.80665),
            new TorqueUnit("Dyne centimeter", "dyn·cm", 1e-7),
            new TorqueUnit("Ounce-force inch", "ozf·in", 0.00706155181422604));
    public static final UnitCollection<TorqueUnit> units = entries;
    public static final Object Companion = new Object();

    private TorqueUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
