/*
 * What the app-wide user-session subject (AppModule.provideUserSessionSubject) carries.
 */
package com.ralrivan.common.networking

class UserSessionEvent
