/*
 * Defines the Room row for an Amplify profile, keyed by userId, with two companion map functions
 * that convert to and from the AmplifyProfile model. Both maps pass fields by position and return
 * null for null input, so a null getProfile result stays null through conversion.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.Gender

/**
 * AmplifyProfileEntity stores the profile data of the amplify user
 *
 * @property userId id of the amplify user
 * @property sourceApp application where the user creates their profile
 * @property email user's email address
 * @property gender the gender of the user
 * @property phoneNumber user's phone number
 * @property dateOfBirth the user's date of birth
 * @property firstName user's first name
 * @property middleName user's middle name
 * @property lastName user's last name
 * @property dateCreated when this profile was created
 * @property modified when this profile was last modified
 */
@Entity(tableName = AMPLIFY_PROFILES_TABLE_NAME)
data class AmplifyProfileEntity(
    @PrimaryKey
    val userId: String,
    val sourceApp: String?,
    val email: String?,
    val gender: Gender,
    val phoneNumber: String?,
    val dateOfBirth: Long?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val dateCreated: String,
    val modified: String
) {
    /**
     * The two overloads are chosen by argument type: a model yields an entity and an entity yields
     * a model.
     */
    companion object {
        /**
         * Maps the data coming from AmplifyProfile into an AmplifyProfileEntity
         *
         * @param model AmplifyProfile data to map into the entity
         * @return newly created AmplifyProfileEntity
         */
        fun map(model: AmplifyProfile?): AmplifyProfileEntity? {
            return model?.run {
                // Arguments are positional and must follow the entity's declared field order, or
                // same-typed strings silently swap. The model's dateModified fills the entity's
                // modified column.
                AmplifyProfileEntity(userId,sourceApp,email,gender, phoneNumber, dateOfBirth, firstName, middleName, lastName, dateCreated, dateModified)
            }
        }


        /**
         * Maps the data coming from AmplifyProfileEntity into an AmplifyProfile
         *
         * @param entity AmplifyProfileEntity data to map into the model
         * @return newly created AmplifyProfile
         */
        fun map(entity: AmplifyProfileEntity?): AmplifyProfile? {
            return entity?.run {
                // Arguments must follow AmplifyProfile's constructor order; the entity's modified
                // returns to the model's last slot.
                AmplifyProfile(userId,sourceApp,email,gender, phoneNumber, dateOfBirth, firstName, middleName, lastName, dateCreated, modified)
            }
        }
    }
}
