package ru.pelrorex.modules.core.db

import com.raizlabs.android.dbflow.sql.language.SQLite

import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.feed.SelectedSection
import ru.pelrorex.modules.storage.model.feed.SelectedSection_Table

object SectionManager {

    /**
     * Сохранить выбранную секцию в категории
     *
     * @param sectionName - наименование секции
     * @param category    - категория
     */
    @JvmStatic
    fun saveSectionByCategory(sectionName: String, category: Category) {
        saveSectionByCategory(sectionName, category.id)
    }

    fun saveSectionByCategory(sectionName: String, categoryId: Long) {
        // One row per category is assumed by the lookup below, which reads a single result for the
        // category id.
        SelectedSection(categoryId, sectionName).save()
    }

    /**
     * Получить выбранную секцию по категории
     *
     * @param category - категория
     * @return наименование секции
     */
    @JvmStatic
    fun getSelectedSectionNameByCategory(category: Category): String? {
        // No saved row for the category gives null, meaning no section has been chosen.
        val selectedSection = SQLite.select().from(SelectedSection::class.java).where(SelectedSection_Table.categoryId.eq(category.id)).querySingle()
                ?: return null
        return selectedSection.sectionName
    }

}
