/*
 * The genders a profile can show, each with a label resource. An unselected gender is null, not an
 * entry.
 */
package ru.pelrorex.modules.profile.data.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.profile.R

enum class Gender(private val key: String, @StringRes val textResId: Int) {
    MALE(key = "male", textResId = R.string.profile_gender_male),
    FEMALE(key = "female", textResId = R.string.profile_gender_female);

    companion object
}
