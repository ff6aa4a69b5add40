/*
 * Lazily yields a sequence whose first element comes from InitialValue and whose later elements
 * each come from applying the source's step to the previous one; a null result ends it.
 */
package sequence

import generator.InitialValue
import java.util.NoSuchElementException

class SequenceIterator(val source: SequenceSource) : Iterator<Any> {
    var value: Any? = null
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    var state = -2

    /**
     * State -2 selects the initial value, otherwise the step runs on the last value.
     */
    fun computeNext() {
        var next: Any?
        if (state == -2) {
            next = InitialValue.instance.invoke()
        } else {
            next = (source.step as SequenceStep).compute(this.value!!)
        }
        this.value = next
        this.state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (this.state < 0) {
            computeNext()
        }
        return this.state == 1
    }

    override fun next(): Any {
        val next: Any
        if (this.state < 0) {
            computeNext()
        }
        if (this.state == 0) {
            throw NoSuchElementException()
        }
        next = this.value as Any
        // Setting -1 makes the following hasNext or next compute a new element, so repeated
        // hasNext calls never skip values.
        this.state = -1
        return next
    }
}
