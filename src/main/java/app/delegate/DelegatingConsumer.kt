/*
 * Forwards accepted values to a consumer assigned after construction; accept fails until one is
 * set.
 */
package app.delegate

import callback.Consumer

class DelegatingConsumer<T : Any> : Consumer<T> {
    @JvmField
    var delegate: Consumer<T>? = null

    fun setDelegate(consumer: Consumer<T>) {
        this.delegate = consumer
    }

    override fun accept(value: T) {
        // Checked on each call, so setting the public delegate back to null makes later calls
        // throw.
        val listener = delegate ?: throw NullPointerException("Listener is not set.")
        listener.accept(value)
    }
}
