/*
 * Unchecked exception that carries only a message string.
 */
package com.common.domain

class UseCaseException(msg: String) : RuntimeException(msg)
