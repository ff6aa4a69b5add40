/*
 * Defines the twelve time units, which are the only instances because the constructor is private.
 * A value times its unit's factor gives seconds, and units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Time units; factor is the size of one unit in seconds. Names match the time_units array.
 */
public final class TimeUnit extends MeasureUnit {
    public static final UnitCollection<TimeUnit> entries = UnitCollection.of(
            new TimeUnit("Second", "s", 1),
            new TimeUnit("Millisecond", "ms", 0.001),
            new TimeUnit("Microsecond", "µs", 1e-6),
            new TimeUnit("Nanosecond", "ns", 1e-9),
            new TimeUnit("Minute", "min", 60),
            new TimeUnit("Hour", "h", 3600),
            new TimeUnit("Day", "d", 86400),
            new TimeUnit("Week", "wk", 604800),
            new TimeUnit("Month", "mo", 2629746),
            new TimeUnit("Year", "yr", 31556952),
            new TimeUnit("Decade", "dec", 315569520),
            new TimeUnit("Century", "c", 3155695200.0));
    public static final UnitCollection<TimeUnit> units = entries;
    public static final Object Companion = new Object();

    private TimeUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
