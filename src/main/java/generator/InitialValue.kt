package generator

/**
 * The seed function of the generated sequence that sequence.SequenceIterator walks; null leaves
 * the sequence empty.
 */
class InitialValue private constructor() : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val instance = InitialValue()
    }
}
