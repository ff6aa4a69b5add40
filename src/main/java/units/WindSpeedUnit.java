package units;

import collections.UnitCollection;

/**
 * Wind Speed units; factor is the size of one unit in meters per second. Names match the wind_speed_units array.
 */
public final class WindSpeedUnit extends MeasureUnit {
    public static final UnitCollection<WindSpeedUnit> entries = UnitCollection.of(
            new WindSpeedUnit("Meter per second", "m/s", 1),
            new WindSpeedUnit("Kilometer per hour", "km/h", 1 / 3.6),
            new WindSpeedUnit("Mile per hour", "mph", 0.44704),
            new WindSpeedUnit("Knot", "kn", 1852.0 / 3600),
            new WindSpeedUnit("Foot per second", "ft/s", 0.3048));
    public static final UnitCollection<WindSpeedUnit> units = entries;
    public static final Object Companion = new Object();

    private WindSpeedUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
