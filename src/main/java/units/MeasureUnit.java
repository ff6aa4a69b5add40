package units;

/**
 * A unit of a category: its name (as in the category's string array), its symbol, and its factor,
 * the size of one unit in the category's base unit.
 */
public class MeasureUnit {
    public final String name;
    public final String symbol;
    public final double factor;

    MeasureUnit(String name, String symbol, double factor) {
        this.name = name;
        this.symbol = symbol;
        this.factor = factor;
    }

    public String getUnitName() {
        return name;
    }

    public String getUnitAbbrev() {
        return symbol;
    }
}
