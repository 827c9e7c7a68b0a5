/*
 * Lists share scopes, each with the text label it carries in textValue.
 */
package com.ralrivan.common.models

enum class ShareScope(val textValue: String) {
    FULL_ACCESS("Full Access"),
    EMAIL("Email"),
    NAME("Full Name")
}
