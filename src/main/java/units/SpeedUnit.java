package units;

import collections.UnitCollection;

/**
 * Speed units; factor is the size of one unit in meters per second. Names match the speed_units array.
 */
public final class SpeedUnit extends MeasureUnit {
    public static final UnitCollection<SpeedUnit> entries = UnitCollection.of(
            new SpeedUnit("Meter per second", "m/s", 1),
            new SpeedUnit("Kilometer per hour", "km/h", 1 / 3.6),
            new SpeedUnit("Mile per hour", "mph", 0.44704),
            new SpeedUnit("Knot", "kn", 1852.0 / 3600),
            new SpeedUnit("Foot per second", "ft/s", 0.3048),
            new SpeedUnit("Mach", "Ma", 340.29),
            new SpeedUnit("Speed of light", "c", 299792458));
    public static final UnitCollection<SpeedUnit> units = entries;
    public static final Object Companion = new Object();

    private SpeedUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
