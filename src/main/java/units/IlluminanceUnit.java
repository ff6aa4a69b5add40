/*
 * Defines the six illuminance units, the only instances since the constructor is private. A value
 * times its factor gives lux, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Illuminance units; factor is the size of one unit in lux. Names match the illuminance_units array.
 */
public final class IlluminanceUnit extends MeasureUnit {
    public static final UnitCollection<IlluminanceUnit> entries = UnitCollection.of(
            new IlluminanceUnit("Lux", "lx", 1),
            new IlluminanceUnit("Foot-candle", "fc", 10.763910416709722),
            new IlluminanceUnit("Phot", "ph", 1e4),
            new IlluminanceUnit("Nox", "nx", 0.001),
            new IlluminanceUnit("Lumen per square meter", "lm/m²", 1),
            new IlluminanceUnit("Lumen per square foot", "lm/ft²", 10.763910416709722));
    public static final UnitCollection<IlluminanceUnit> units = entries;
    public static final Object Companion = new Object();

    private IlluminanceUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
