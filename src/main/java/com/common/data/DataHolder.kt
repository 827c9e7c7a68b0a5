/*
 * Holds one value and tells its listeners each time a new value is set.
 */
package com.common.data

interface DataHolder<T> {
    var data: T

    fun addOnDataChangeListener(listener: OnDataChangeListener<T>)

    fun removeOnDataChangeListener(listener: OnDataChangeListener<T>)

    interface OnDataChangeListener<T> {
        fun onDataChanged(oldData: T?, newData: T?)
    }

    /**
     * A listener that only wants the new value.
     */
    abstract class OnDataChangeListenerSimple<T> : OnDataChangeListener<T> {
        override fun onDataChanged(oldData: T?, newData: T?) {
            handleData(newData)
        }

        abstract fun handleData(data: T?)
    }
}
