/*
 * Empty Dagger module that ScannerComponent lists for its scanner-scope bindings.
 */
package com.ralrivan.common.ui.scan

import dagger.Module

@Module
class ScannerModule
