/*
 * Lists ten area units in a fixed order, each with its size in square meters. A value times its
 * unit's factor gives square meters; for example, 3 ha is 3 × 1e4 = 30000 m².
 */
package units;

import collections.UnitCollection;

/**
 * Area units; factor is the size of one unit in square meters. Names match the area_units array.
 */
public final class AreaUnit extends MeasureUnit {
    /**
     * Imperial factors are the squares of the linear ones: Square foot is 0.3048² = 0.09290304 and
     * Square inch is 0.0254² = 0.00064516.
     */
    public static final UnitCollection<AreaUnit> entries = UnitCollection.of(
            new AreaUnit("Square meter", "m²", 1),
            new AreaUnit("Square kilometer", "km²", 1e6),
            new AreaUnit("Square centimeter", "cm²", 1e-4),
            new AreaUnit("Square millimeter", "mm²", 1e-6),
            new AreaUnit("Hectare", "ha", 1e4),
            new AreaUnit("Acre", "ac", 4046.8564224),
            new AreaUnit("Square mile", "mi²", 2589988.110336),
            new AreaUnit("Square yard", "yd²", 0.83612736),
            new AreaUnit("Square foot", "ft²", 0.09290304),
            new AreaUnit("Square inch", "in²", 0.00064516));
    /**
     * The same collection object as entries.
     */
    public static final UnitCollection<AreaUnit> units = entries;
    public static final Object Companion = new Object();

    private AreaUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
