/*
 * Converts a stored profile row to the Profile model and back; a null input gives null.
 */
package com.ralrivan.common.persistance.db.room.entity

import androidx.room.Entity
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Profile

@Entity(tableName = "Profiles", primaryKeys = ["id"])
data class ProfileEntity(
		val id: String,
		var name: String,
		var email: String,
		var dateOfBirth: Long?,
		var gender: Gender,
		var termsAccepted: Boolean
) {

	companion object {
		fun map(model: Profile?): ProfileEntity? {
			return model?.let { ProfileEntity(it.id, it.name, it.email, it.dateOfBirth,
					it.gender, it.acceptedTerms) }
		}

		fun map(entity: ProfileEntity?): Profile? {
			// Profile takes gender before dateOfBirth, the reverse of this entity's order, and
			// acceptedTerms maps to termsAccepted.
			return entity?.let { Profile(it.id, it.name, it.email, it.gender,
					it.dateOfBirth, it.termsAccepted) }
		}
	}
}
