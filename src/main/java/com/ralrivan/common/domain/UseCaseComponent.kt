/*
 * Declares an empty interface that is kept only as a deprecated marker type.
 */
package com.ralrivan.common.domain

@Deprecated("not used if usecases inject all fields by itself")
interface UseCaseComponent
