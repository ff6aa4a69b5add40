package sequence

/**
 * Computes the value after the given one; null ends the sequence.
 */
fun interface SequenceStep {
    fun compute(value: Any): Any?
}
