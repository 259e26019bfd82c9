/*
 * Profile data ready for display. registered is in milliseconds, and fullName and fullLocation are
 * built from the optional name and place parts.
 */
package ru.pelrorex.modules.profile.data.model

class UserInfo(
        private val id: String,
        val nickname: String,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val age: Int?,
        val gender: Gender?,
        val avatar: String?,
        val about: String?,
        private val url: String?,
        val registered: Long, // millis
        val balls: Int,
        val rating: Int,
        val place: Int?,
        val country: String?,
        val countryId: Int?,
        val region: String?,
        val city: String?,
        val bestPosts: List<UserBestPost>,
) {
    /**
     * Computed once on first read, without synchronization. Only non-null parts are joined with
     * spaces, so first "A" and last "B" give "A B", and all null gives "".
     */
    val fullName: String by lazy(LazyThreadSafetyMode.NONE) { listOfNotNull(firstName, middleName, lastName).joinToString(separator = " ") }
    /**
     * Joins only the non-null parts among country, region and city with ", ". If all three are
     * null the result is empty.
     */
    val fullLocation: String by lazy(LazyThreadSafetyMode.NONE) { listOfNotNull(country, region, city).joinToString(separator = ", ") }
}
