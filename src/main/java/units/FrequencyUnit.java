/*
 * Defines the seven frequency units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives hertz, and units is the same collection as
 * entries.
 */
package units;

import collections.UnitCollection;

/**
 * Frequency units; factor is the size of one unit in hertz. Names match the frequency_units array.
 */
public final class FrequencyUnit extends MeasureUnit {
    public static final UnitCollection<FrequencyUnit> entries = UnitCollection.of(
            new FrequencyUnit("Hertz", "Hz", 1),
            new FrequencyUnit("Kilohertz", "kHz", 1e3),
            new FrequencyUnit("Megahertz", "MHz", 1e6),
            new FrequencyUnit("Gigahertz", "GHz", 1e9),
            new FrequencyUnit("Terahertz", "THz", 1e12),
            new FrequencyUnit("Revolution per minute", "rpm", 1.0 / 60),
            new FrequencyUnit("Radian per second", "rad/s", 1 / (2 * Math.PI)));
    public static final UnitCollection<FrequencyUnit> units = entries;
    public static final Object Companion = new Object();

    private FrequencyUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
