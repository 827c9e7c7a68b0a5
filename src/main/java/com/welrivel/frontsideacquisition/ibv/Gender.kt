/*
 * Integer gender codes; neither collides with the -1 that IbvStorage.fetchGender returns when
 * unset.
 */
package com.welrivel.frontsideacquisition.ibv

object Gender {
    const val MALE = 1
    const val FEMALE = 0
}
