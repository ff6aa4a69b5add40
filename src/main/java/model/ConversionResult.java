package model;

/**
 * A pair of texts: the converted value and its label, or a formula and its worked example.
 */
public final class ConversionResult {
    public final String first;
    public final String second;

    public ConversionResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
