package ru.pelrorex.modules.storage.model.categories

import android.os.Parcelable
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A sport category as the site's categories list gives it, stored in the `Category` table in the
 * list's order ([orderId]). [link] is the category's path on the site, e.g. "football".
 */
@Parcelize
@Table(database = SportsDatabase::class)
class Category(
    @Column var id: Long = 0,
    @Column var name: String? = null,
    @Column var link: String? = null,
    @Column var isPopular: Boolean = false,
    @Column var isNewCategory: Boolean = false,
    /** A category that is a tag (a tournament, a team): its section is that tag's feed. */
    var isTag: Boolean = false
) : BaseModel(), Parcelable {

    @PrimaryKey(autoincrement = true)
    @JvmField
    @Transient
    var orderId: Long = 0
}
