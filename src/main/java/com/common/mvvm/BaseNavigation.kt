/*
 * A Navigation subtype that carries an optional Bundle of arguments.
 */
package com.common.mvvm

import android.os.Bundle

open class BaseNavigation(val bundle: Bundle? = null): Navigation()
