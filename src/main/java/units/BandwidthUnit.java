/*
 * Defines the nine bandwidth units, which are the only instances because the constructor is
 * private. A rate times its unit's factor gives bits per second, and units is the same collection
 * as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Bandwidth units; factor is the size of one unit in bits per second. Names match the datatransfer_units array.
 */
public final class BandwidthUnit extends MeasureUnit {
    public static final UnitCollection<BandwidthUnit> entries = UnitCollection.of(
            new BandwidthUnit("Bit per second", "bit/s", 1),
            new BandwidthUnit("Kilobit per second", "kbit/s", 1e3),
            new BandwidthUnit("Megabit per second", "Mbit/s", 1e6),
            new BandwidthUnit("Gigabit per second", "Gbit/s", 1e9),
            new BandwidthUnit("Terabit per second", "Tbit/s", 1e12),
            new BandwidthUnit("Byte per second", "B/s", 8),
            new BandwidthUnit("Kilobyte per second", "kB/s", 8e3),
            new BandwidthUnit("Megabyte per second", "MB/s", 8e6),
            new BandwidthUnit("Gigabyte per second", "GB/s", 8e9));
    public static final UnitCollection<BandwidthUnit> units = entries;
    public static final Object Companion = new Object();

    private BandwidthUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
