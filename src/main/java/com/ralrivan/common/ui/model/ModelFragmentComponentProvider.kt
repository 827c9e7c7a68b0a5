/*
 * Gives callers access to a ModelFragmentComponent without knowing who builds it.
 */
package com.ralrivan.common.ui.model

interface ModelFragmentComponentProvider {
    fun modelFragmentComponent(): ModelFragmentComponent
}
