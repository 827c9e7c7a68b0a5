/*
 * DataHolder kept in memory. A holder made without a value throws on a read until one is set.
 */
package com.common.data

import java.util.concurrent.CopyOnWriteArrayList

class DefaultDataHolder<T>() : DataHolder<T> {

    private val listeners = CopyOnWriteArrayList<DataHolder.OnDataChangeListener<T>>()
    private var value: T? = null
    /**
     * Kept apart from value because T may itself be nullable: a holder set to null reads back
     * null, while one never set throws.
     */
    private var isSet = false

    constructor(initialData: T) : this() {
        value = initialData
        isSet = true
    }

    override var data: T
        get() {
            check(isSet) { "No data has been set" }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        set(newData) {
            val oldData = value
            value = newData
            isSet = true
            // Listeners are called on the caller's thread on every set, even when the value is
            // unchanged. The first set after the no-argument constructor passes null as oldData.
            listeners.forEach { it.onDataChanged(oldData, newData) }
        }

    override fun addOnDataChangeListener(listener: DataHolder.OnDataChangeListener<T>) {
        // A listener added twice is kept once, so it hears each change a single time.
        listeners.addIfAbsent(listener)
    }

    override fun removeOnDataChangeListener(listener: DataHolder.OnDataChangeListener<T>) {
        listeners.remove(listener)
    }
}
