/*
 * Shows a title and a message in a bottom sheet that opens fully expanded and has a close button.
 * The companion's factory stores both texts through the argument() delegate before the fragment is
 * attached. Later, onViewCreated reads the texts back into the inflated layout and installs a show
 * listener that adjusts the sheet's behavior.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.FragmentHintBottomSheetDialogBinding
import ru.pelrorex.modules.core.util.extensions.argument

class HintBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * The binding is bound to the view that onCreateView inflates, so it is only used from
     * onViewCreated onward.
     */
    private val binding: FragmentHintBottomSheetDialogBinding by viewBinding(FragmentHintBottomSheetDialogBinding::bind)

    /**
     * Both texts are nullable, so a fragment created without the factory gets null passed to
     * setText.
     */
    private var titleArg: String? by argument()
    private var messageArg: String? by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hint_bottom_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the sheet fully expanded and skip the collapsed state
        dialog?.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.let {
                // The sheet container exists only once the dialog is shown, which is why the
                // lookup runs inside the show listener rather than directly in onViewCreated.
                val bottomSheetInternal = it.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                // If the container is missing or is not a FrameLayout, the lambda returns early
                // and the sheet keeps its default behavior.
                val behavior = (bottomSheetInternal?.let { BottomSheetBehavior.from(it) } ?: return@let)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the expanded sheet down hides it instead of
                // stopping at the peek height.
                behavior.skipCollapsed = true
            }
        }

        binding.apply {
            title.setText(titleArg)
            message.setText(messageArg)

            // Allowing state loss lets the close button dismiss the sheet even if the host's state
            // has already been saved.
            close.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        /**
         * The context parameter is not read; only the title and message reach the new fragment.
         */
        fun newInstance(context: Context, title: String, message: String): HintBottomSheetDialogFragment =
            HintBottomSheetDialogFragment().apply {
                this.titleArg = title
                this.messageArg = message
            }
    }
}
