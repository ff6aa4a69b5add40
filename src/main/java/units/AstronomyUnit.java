/*
 * Defines the eight astronomy units, which are the only instances because the constructor is
 * private. A value times its unit's factor gives meters, e.g. 2 au × 1.495978707e11 =
 * 2.991957414e11 m. units is the same collection as entries.
 */
package units;

import collections.UnitCollection;

/**
 * Astronomy units; factor is the size of one unit in meters. Names match the astronomy_units array.
 */
public final class AstronomyUnit extends MeasureUnit {
    public static final UnitCollection<AstronomyUnit> entries = UnitCollection.of(
            new AstronomyUnit("Astronomical unit", "au", 1.495978707e11),
            new AstronomyUnit("Light year", "ly", 9.4607304725808e15),
            new AstronomyUnit("Parsec", "pc", 3.0856775814913673e16),
            new AstronomyUnit("Kilometer", "km", 1000),
            new AstronomyUnit("Light second", "ls", 299792458),
            new AstronomyUnit("Light minute", "lmin", 1.798754748e10),
            new AstronomyUnit("Earth radius", "R⊕", 6.371e6),
            new AstronomyUnit("Lunar distance", "LD", 3.84399e8));
    public static final UnitCollection<AstronomyUnit> units = entries;
    public static final Object Companion = new Object();

    private AstronomyUnit(String name, String symbol, double factor) {
        super(name, symbol, factor);
    }
}
