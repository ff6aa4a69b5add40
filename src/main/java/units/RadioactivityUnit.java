/*
 * Defines the nine radioactivity units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives becquerels, and units is the same collection as
 * entries.
 */
package units;

import collections.UnitCollection;

/**
 * Radioactivity units; factor is the size of one unit in becquerels. Names match the radioactivity_units array.
 */
public final class RadioactivityUnit extends MeasureUnit {
    public static final UnitCollection<RadioactivityUnit> entries = UnitCollection.of(
            new RadioactivityUnit("Becquerel", "Bq", 1),
            new RadioactivityUnit("Kilobecquerel", "kBq", 1e3),
            new RadioactivityUnit("Megabecquerel", "MBq", 1e6),
            new RadioactivityUnit("Gigabecquerel", "GBq", 1e9),
            new RadioactivityUnit("Curie", "Ci", 3.7e10),
            new RadioactivityUnit("Millicurie", "mCi", 3.7e7),
            new RadioactivityUnit("Microcurie", "µCi", 3.7e4),
            new RadioactivityUnit("Rutherford", "Rd", 1e6),
            new RadioactivityUnit("Disintegration per minute", "dpm", 1.0 / 60));
    public static final UnitCollection<RadioactivityUnit> units = entries;
    public static final Object Companion = new Object();

    private RadioactivityUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
