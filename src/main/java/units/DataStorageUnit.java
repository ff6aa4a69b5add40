/*
 * Defines the fourteen storage units, which are the only instances because the constructor is
 * private. An amount times its unit's factor gives bytes, so bit units are an eighth of the
 * matching byte unit (1 kb = 1000 ÷ 8 = 125 B). units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Data Storage units; factor is the size of one unit in bytes. Names match the storage_units array.
 */
public final class DataStorageUnit extends MeasureUnit {
    public static final UnitCollection<DataStorageUnit> entries = UnitCollection.of(
            new DataStorageUnit("Bit", "b", 0.125),
            new DataStorageUnit("Byte", "B", 1),
            new DataStorageUnit("Kilobit", "kb", 125),
            new DataStorageUnit("Kilobyte", "KB", 1e3),
            new DataStorageUnit("Megabit", "Mb", 1.25e5),
            new DataStorageUnit("Megabyte", "MB", 1e6),
            new DataStorageUnit("Gigabit", "Gb", 1.25e8),
            new DataStorageUnit("Gigabyte", "GB", 1e9),
            new DataStorageUnit("Terabyte", "TB", 1e12),
            new DataStorageUnit("Petabyte", "PB", 1e15),
            new DataStorageUnit("Kibibyte", "KiB", 1024),
            new DataStorageUnit("Mebibyte", "MiB", 1048576),
            new DataStorageUnit("Gibibyte", "GiB", 1073741824),
            new DataStorageUnit("Tebibyte", "TiB", 1099511627776.0));
    public static final UnitCollection<DataStorageUnit> units = entries;
    public static final Object Companion = new Object();

    private DataStorageUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
