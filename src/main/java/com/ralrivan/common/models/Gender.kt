/*
 * Gender values paired with their text form; map turns text back into a value.
 */
package com.ralrivan.common.models

enum class Gender(val text: String) {
    NONE("unknown"),
    MALE("male"),
    FEMALE("female") ;

    companion object {
        /**
         * Null or unmatched text gives NONE.
         */
        fun map(text: String?) = when (text) {
            Gender.MALE.text -> MALE
            Gender.FEMALE.text -> FEMALE
            null -> NONE
            else -> NONE
        }
    }
}
