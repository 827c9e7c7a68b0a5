/*
 * Navigation event posted to open login, with the email in its Bundle.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import com.common.mvvm.BaseNavigation

class LoginNavigation(data: Bundle?) : BaseNavigation(data)
