/*
 * Holds a user's profile as received from the profile service, with companion helpers that move
 * phone numbers and names between display text and request form. map builds an instance from
 * AmplifyProfileResponseModel, turning the gender text into Gender and the birth date text into a
 * Long through DateUtils. The instance methods derive display values and treat the literal
 * "unknown" as an absent name or phone. Phone display formatting expects the "+" and country digit
 * form that formatPhoneNumberForRequest produces.
 */
package com.ralrivan.common.models

import com.ralrivan.common.networking.model.AmplifyProfileResponseModel
import com.ralrivan.common.utils.DateUtils

data class AmplifyProfile
    (val userId: String,
        val sourceApp: String?,
        val email: String?,
        val gender: Gender,
        val phoneNumber: String?,
        val dateOfBirth: Long?,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val dateCreated: String,
        val dateModified: String
    ) {

    // Replaces the generated data class text with one field per tab-indented line; dateModified is
    // labelled "modified".
    override fun toString(): String {
        return "AmplifyProfile {" +
                "\n\tuserId: $userId" +
                "\n\tsourceApp: $sourceApp" +
                "\n\temail: $email" +
                "\n\tgender: $gender" +
                "\n\t phoneNumber: $phoneNumber" +
                "\n\tdateOfBirth: $dateOfBirth" +
                "\n\tfirstName: $firstName" +
                "\n\tmiddleName: $middleName" +
                "\n\tlastName: $lastName" +
                "\n\tdateCreated: $dateCreated" +
                "\n\tmodified: $dateModified" +
                "}"
    }

    companion object {
        fun formatPhoneNumberForDisplay(phone: String?): String =
            if (phone == null) {
                ""
            } else {
                // Assumes a form like "+15551234567": skipping five characters leaves "1234567",
                // and characters 2 to 4 are the area code, giving "(555) 123-4567"; inputs shorter
                // than eight characters throw.
                val segment = phone.substring(5, phone.length)
                "(${phone.substring(2, 5)}) ${segment.substring(0, 3)}-${segment.substring(3, segment.length)}"
            }

        /**
         * Splits on single spaces; the first word is the first name and the rest rejoin as the
         * last name, so "Ada King Lovelace" gives ("Ada", "King Lovelace") and a single word gives
         * an empty last name.
         */
        fun formatNameForRequest(fullName: String?): Pair<String, String> {
            return if (fullName == null) {
                Pair("", "")
            } else {
                val nameList = fullName.split(" ").toMutableList()
                var firstName = ""
                var lastName = ""

                if (nameList.size == 1) {
                    firstName = nameList.first()
                } else {
                    firstName = nameList.first()
                    nameList.removeAt(0)
                    lastName = nameList.joinToString(" ")
                }

                Pair(firstName, lastName)
            }
        }

        fun formatPhoneNumberForRequest(phoneNumber: String): String {
            // Strips dashes, parentheses and spaces before adding the country prefix
            val formattedString = phoneNumber.replace(Regex("[-() ]"), "")

            // Ten digits gain "+1", so "(555)123-4567" becomes "+15551234567"; eleven digits are
            // taken to include the country digit and only gain "+"; any other length yields an
            // empty string.
            return if (formattedString.length == 10) {
                "+1${formattedString}"
            } else if (formattedString.length == 11) {
                "+${formattedString}"
            } else {
                ""
            }
        }

        fun map(profile: AmplifyProfileResponseModel): AmplifyProfile {
            // Any non-null value other than "male" maps to FEMALE.
            val gender = if (profile.gender == null) {
                Gender.NONE
            } else if (profile.gender == "male") {
                Gender.MALE
            } else {
                Gender.FEMALE
            }

            // userId, dateCreated and modified must be present, since the non-null assertions
            // throw NullPointerException otherwise.
            return AmplifyProfile(
                userId = profile.userId!!,
                sourceApp = profile.sourceApp,
                email = profile.email,
                gender = gender,
                phoneNumber = profile.phoneNumber,
                dateOfBirth = if (profile.dateOfBirth == null) null else DateUtils.fromStringDateOfBirthToLong(profile.dateOfBirth!!),
                firstName = profile.firstName,
                middleName = profile.middleName,
                lastName = profile.lastName,
                dateCreated = profile.dateCreated!!,
                dateModified = profile.modified!!
            )
        }
    }

    // Setup counts as complete once both a birth date and a gender other than NONE are known.
    fun hasCompletedSetup(): Boolean {
        return dateOfBirth != null && gender != Gender.NONE
    }

    // The property form, under which most callers read the name
    val fullName: String @JvmName("fullName") get() = getFullName()

    fun getFullName(): String {
        // Null or "unknown" parts become empty but the separating space stays, so a profile with
        // neither name gives " ".
        return "${if (firstName == null || firstName == "unknown") "" else firstName} ${if (lastName == null || lastName == "unknown") "" else lastName}"
    }

    fun getDisplayPhoneNumber(): String {
        // Uses the same slicing as formatPhoneNumberForDisplay, but null, empty or "unknown"
        // numbers show as "None".
        return if (this.phoneNumber == null || this.phoneNumber == "unknown" || this.phoneNumber == "") {
            "None"
        } else {
            val formattedPhoneNumberArr = this.phoneNumber

            val segment = formattedPhoneNumberArr.substring(5, formattedPhoneNumberArr.length)
            "(${formattedPhoneNumberArr.substring(2, 5)}) ${segment.substring(0, 3)}-${
                segment.substring(
                    3,
                    segment.length
                )
            }"
        }
    }

    // Overloads rather than overrides equals(Any?), so it is picked only when the argument's
    // static type is AmplifyProfile or AmplifyProfile?; it compares every constructor field.
    fun equals(other: AmplifyProfile?): Boolean {
        return if (other == null) {
            false
        } else {
            userId == other.userId
                    && sourceApp == other.sourceApp
                    && email == other.email
                    && gender == other.gender
                    && phoneNumber == other.phoneNumber
                    && dateOfBirth == other.dateOfBirth
                    && firstName == other.firstName
                    && middleName == other.middleName
                    && lastName == other.lastName
                    && dateCreated == other.dateCreated
                    && dateModified == other.dateModified
        }
    }
}
