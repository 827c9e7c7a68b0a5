/*
 * Navigation event that carries the subject and body of an email.
 */
package com.ralrivan.common.ui.home

import com.common.mvvm.BaseNavigation

class SendEmailNavigation(val subject: String, val body: String) : BaseNavigation(null)
