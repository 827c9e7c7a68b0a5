/*
 * The sealed root of the navigation commands that resolvers match with when.
 */
package com.common.mvvm

sealed class Navigation {
    // any scope navigations
}
