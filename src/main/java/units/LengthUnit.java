/*
 * Defines the eleven length units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives meters, and units is the same collection as
 * entries.
 */
package units;

import collections.UnitCollection;

/**
 * Length units; factor is the size of one unit in meters. Names match the length_units array.
 */
public final class LengthUnit extends MeasureUnit {
    public static final UnitCollection<LengthUnit> entries = UnitCollection.of(
            new LengthUnit("Meter", "m", 1),
            new LengthUnit("Kilometer", "km", 1000),
            new LengthUnit("Centimeter", "cm", 0.01),
            new LengthUnit("Millimeter", "mm", 0.001),
            new LengthUnit("Micrometer", "µm", 1e-6),
            new LengthUnit("Nanometer", "nm", 1e-9),
            new LengthUnit("Mile", "mi", 1609.344),
            new LengthUnit("Yard", "yd", 0.9144),
            new LengthUnit("Foot", "ft", 0.3048),
            new LengthUnit("Inch", "in", 0.0254),
            new LengthUnit("Nautical mile", "nmi", 1852));
    public static final UnitCollection<LengthUnit> units = entries;
    public static final Object Companion = new Object();

    private LengthUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
