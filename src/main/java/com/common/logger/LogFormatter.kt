/*
 * Builds a tag from the class name and identity hash, for example Foo(0x1a2b).
 */
package com.common.logger

object LogFormatter {
    fun tagWithHex(obj: Any) =
        obj.javaClass.simpleName + "(0x" + Integer.toHexString(System.identityHashCode(obj)) + ")"
}
