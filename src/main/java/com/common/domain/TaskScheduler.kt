/*
 * Declares a constant of four that only this file can see.
 */
package com.common.domain

private const val NUMBER_OF_THREADS = 4
