/*
 * Describes an app by terms URL, name and scopes, all defaulting to empty.
 */
package com.ralrivan.common.models

data class App(val tac_url: String = "", val name: String = "", var scopes: Array<String> = emptyArray())
