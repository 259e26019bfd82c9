package ru.pelrorex.modules.postseditor.di

import ru.pelrorex.modules.postseditor.ui.fragments.NewPostOptionsBottomSheetDialog
import ru.pelrorex.modules.postseditor.ui.fragments.PostEditorFragment
import ru.pelrorex.modules.postseditor.ui.fragments.PostsDraftsFragment

/**
 * Dagger component surface for the posts editor screens; each screen calls inject to receive its fields.
 */
interface PostsEditorComponent {
    fun inject(dialog: NewPostOptionsBottomSheetDialog)

    fun inject(fragment: PostEditorFragment)

    fun inject(fragment: PostsDraftsFragment)
}
