/*
 * Navigation event type that carries its arguments in a Bundle.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class EmailNavigation(data: Bundle) : BaseNavigation(data)
