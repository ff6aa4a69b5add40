/*
 * Lists the angle units in a fixed order, each with its size in degrees. A value times its unit's
 * factor gives degrees; for example, 2 rev is 2 × 360 = 720°.
 */
package units;

import collections.UnitCollection;

/**
 * Angle units; factor is the size of one unit in degrees. Names match the angle_units array.
 */
public final class AngleUnit extends MeasureUnit {
    /**
     * Milliradian's 0.18/π is one thousandth of Radian's 180/π, about 0.0573°.
     */
    public static final UnitCollection<AngleUnit> entries = UnitCollection.of(
            new AngleUnit("Degree", "°", 1),
            new AngleUnit("Radian", "rad", 180 / Math.PI),
            new AngleUnit("Gradian", "grad", 0.9),
            new AngleUnit("Arcminute", "′", 1.0 / 60),
            new AngleUnit("Arcsecond", "″", 1.0 / 3600),
            new AngleUnit("Revolution", "rev", 360),
            new AngleUnit("Milliradian", "mrad", 0.18 / Math.PI));
    /**
     * The same collection object as entries.
     */
    public static final UnitCollection<AngleUnit> units = entries;
    public static final Object Companion = new Object();

    private AngleUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
