package units;

import collections.UnitCollection;

/**
 * Temperature scales, in the ordinal order ConverterViewModel relies on. There is no factor: the
 * scales have different zero points.
 */
public enum TemperatureUnit {
    CELSIUS("Celsius", "°C"),
    FAHRENHEIT("Fahrenheit", "°F"),
    KELVIN("Kelvin", "K"),
    RANKINE("Rankine", "°R"),
    REAUMUR("Réaumur", "°Re");

    public static final UnitCollection<TemperatureUnit> entries = UnitCollection.of(values());
    public static final UnitCollection<TemperatureUnit> units = entries;
    public static final Object Companion = new Object();

    public final String name;
    public final String symbol;

    TemperatureUnit(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }

    public String getUnitName() {
        return name;
    }

    public String getUnitAbbrev() {
        return symbol;
    }
}
