package sequence

/**
 * A generated sequence: each value after the first comes from step.
 */
class SequenceSource(val step: SequenceStep)
