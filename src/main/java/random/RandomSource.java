package random;

import kotlin.random.Random;

/**
 * Kotlin's default random source, used for the sample values of the worked examples.
 */
public final class RandomSource {
    public static final Random defaultSource = Random.Default;
}
