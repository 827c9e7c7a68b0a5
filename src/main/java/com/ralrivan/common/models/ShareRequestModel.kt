/*
 * Carries an app id, name, terms text and requested scopes for a share.
 */
package com.ralrivan.common.models

class ShareRequestModel (
    val appId: String,
    val name: String,
    val terms: String,
    val scopes:Array<String>
)
