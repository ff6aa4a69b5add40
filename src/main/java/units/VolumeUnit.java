/*
 * Defines the fourteen volume units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives cubic meters, and units is the same collection as
 * entries.
 */
package units;

import collections.UnitCollection;

/**
 * Volume units; factor is the size of one unit in cubic meters. Names match the volume_units array.
 */
public final class VolumeUnit extends MeasureUnit {
    public static final UnitCollection<VolumeUnit> entries = UnitCollection.of(
            new VolumeUnit("Liter", "L", 0.001),
            new VolumeUnit("Milliliter", "mL", 1e-6),
            new VolumeUnit("Cubic meter", "m³", 1),
            new VolumeUnit("Cubic centimeter", "cm³", 1e-6),
            new VolumeUnit("Cubic inch", "in³", 1.6387064e-5),
            new VolumeUnit("Cubic foot", "ft³", 0.028316846592),
            new VolumeUnit("US gallon", "gal", 0.003785411784),
            new VolumeUnit("Imperial gallon", "gal (UK)", 0.00454609),
            new VolumeUnit("US quart", "qt", 0.000946352946),
            new VolumeUnit("US pint", "pt", 0.000473176473),
            new VolumeUnit("US cup", "cup", 0.0002365882365),
            new VolumeUnit("US fluid ounce", "fl oz", 2.95735295625e-5),
            new VolumeUnit("Tablespoon", "tbsp", 1.478676478125e-5),
            new VolumeUnit("Teaspoon", "tsp", 4.92892159375e-6));
    public static final UnitCollection<VolumeUnit> units = entries;
    public static final Object Companion = new Object();

    private VolumeUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
