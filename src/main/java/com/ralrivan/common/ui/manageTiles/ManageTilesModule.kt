/*
 * Empty Dagger module that contributes no bindings of its own to the component.
 */
package com.ralrivan.common.ui.manageTiles

import dagger.Module

@Module
class ManageTilesModule {

}
