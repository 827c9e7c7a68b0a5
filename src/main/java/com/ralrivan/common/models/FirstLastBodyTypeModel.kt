/*
 * Holds an optional pair of first and last body type display models.
 */
package com.ralrivan.common.models

data class FirstLastBodyTypeModel(val first: DisplayBodyTypeModel? = null,
                                  val last: DisplayBodyTypeModel? = null)
