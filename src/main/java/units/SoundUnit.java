package units;

import collections.UnitCollection;

/**
 * Sound units; factor is the size of one unit in decibels. Names match the sound_units array.
 */
public final class SoundUnit extends MeasureUnit {
    public static final UnitCollection<SoundUnit> entries = UnitCollection.of(
            new SoundUnit("Decibel", "dB", 1),
            new SoundUnit("Bel", "B", 10),
            new SoundUnit("Neper", "Np", 20 / Math.log(10)));
    public static final UnitCollection<SoundUnit> units = entries;
    public static final Object Companion = new Object();

    private SoundUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
