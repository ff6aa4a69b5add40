package checks;

/**
 * The same checks as runtime.Checks, under the name ConverterViewModel uses.
 */
public final class Checks extends runtime.Checks {
}
