/*
 * Defines the seven typography units, which are the only instances because the constructor is
 * private. A size times its factor gives points, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Typography units; factor is the size of one unit in points. Names match the typography_units array.
 */
public final class TypographyUnit extends MeasureUnit {
    public static final UnitCollection<TypographyUnit> entries = UnitCollection.of(
            new TypographyUnit("Point", "pt", 1),
            new TypographyUnit("Pica", "pc", 12),
            new TypographyUnit("Inch", "in", 72),
            new TypographyUnit("Millimeter", "mm", 72 / 25.4),
            new TypographyUnit("Centimeter", "cm", 720 / 25.4),
            new TypographyUnit("Pixel", "px", 0.75),
            new TypographyUnit("Twip", "twip", 0.05));
    public static final UnitCollection<TypographyUnit> units = entries;
    public static final Object Companion = new Object();

    private TypographyUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
