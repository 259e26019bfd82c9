/*
 * Static helpers, callable from Java, for view visibility, fade animations, enabled state, the
 * soft keyboard, unit conversion and toolbar scroll flags. The visibility helpers skip null views.
 * The slow variants load fade animations from resources and need a non-null context. hideSlowly
 * sets GONE only when the fade-out ends. The View.show and View.hide extensions delegate here.
 */
package ru.pelrorex.modules.utils.ui

import android.content.Context
import android.graphics.Point
import android.os.IBinder
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import ru.pelrorex.modules.utils.DrawableUtils
import ru.pelrorex.modules.utils.R
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.animation.SimpleAnimationListener
import timber.log.Timber

object ViewUtils {

    @JvmStatic
    fun show(vararg views: View?) {
        for (v in views) {
            // Null entries are skipped, and visibility is written only when it differs.
            if (v != null && v.visibility != View.VISIBLE) {
                v.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun hide(vararg views: View?) {
        for (v in views) {
            if (v != null && v.visibility != View.GONE) {
                v.visibility = View.GONE
            }
        }
    }

    /**
     * Shows [view] and hides [hideViews]
     */
    @JvmStatic
    fun showHide(view: View?, vararg hideViews: View?) {
        if (view != null && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
        // Hiding runs after showing, so a view passed in both places ends up GONE.
        hide(*hideViews)
    }

    @JvmStatic
    fun hideShow(view: View?, vararg showViews: View?) {
        if (view != null && view.visibility != View.GONE) {
            view.visibility = View.GONE
        }
        // Showing runs last, so a view passed in both places ends up VISIBLE.
        show(*showViews)
    }

    @JvmStatic
    fun setSelectableItemBorderlessBackground(view: View) {
        val selectedBgDrawable = DrawableUtils.getSelectableItemBorderless(view.context)
        // When no drawable is returned, the existing background is kept.
        if (selectedBgDrawable != null) {
            view.background = selectedBgDrawable
        }
    }

    @JvmStatic
    fun showSlowly(context: Context?, vararg toShow: View?) {
        // A null context is logged, and no view is shown or animated.
        if (context == null) {
            Timber.e("ViewUtils: passed context is null")
            return
        }
        for (view in toShow) {
            if (view != null) {
                // Unlike show, this fades in even a view that is already VISIBLE.
                view.visibility = View.VISIBLE
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_view_fade_in))
            }
        }
    }

    @JvmStatic
    fun hideSlowly(context: Context?, vararg toHide: View?) {
        if (context == null) {
            Timber.e("ViewUtils: passed context is null")
            return
        }
        for (view in toHide) {
            // Views that are already GONE are skipped and get no fade-out.
            if (view != null && view.visibility != View.GONE) {
                val anim = AnimationUtils.loadAnimation(context, R.anim.anim_view_fade_out)
                anim.setAnimationListener(object : SimpleAnimationListener() {

                    override fun onAnimationEnd(animation: Animation) {
                        // Visibility changes only after the fade, so the view keeps its layout
                        // space while it fades.
                        view.visibility = View.GONE
                    }
                })
                view.startAnimation(anim)
            }
        }
    }

    @JvmStatic
    fun hideShowSlowly(ctx: Context, toHide: View, vararg toShow: View?) {
        // Both fades run at the same time, because neither call waits for its animation to end.
        hideSlowly(ctx, toHide)
        showSlowly(ctx, *toShow)
    }

    @JvmStatic
    fun collapseImmediately(v: View) {
        val lp = v.layoutParams
        // Expects layout params to be set already. Height 0 collapses the view with no animation,
        // and requestLayout applies it.
        lp.height = 0
        v.requestLayout()
    }

    @JvmStatic
    fun notEmpty(text: EditText?): Boolean {
        // A null EditText counts as empty.
        return text != null && TextUtils.notEmpty(text.text)
    }

    @JvmStatic
    fun isEmpty(et: Editable): Boolean {
        return TextUtils.isEmpty(et)
    }

    @JvmStatic
    fun notEmpty(et: Editable): Boolean {
        return !isEmpty(et)
    }

    @JvmStatic
    fun hideSoftKeyboard(ctx: Context, inputView: View) {
        // A view that is not attached to a window has no token, so nothing is hidden.
        val iBinder = inputView.windowToken ?: return
        hideSoftKeyboard(ctx, iBinder)
    }

    @JvmStatic
    fun hideSoftKeyboard(ctx: Context, windowToken: IBinder) {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    @JvmStatic
    fun showSoftKeyboard(inputView: View) {
        val imm = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun enable(view: View?) {
        if (view == null) {
            return
        }
        view.isEnabled = true
        // Recurses through the whole subtree, so every descendant ends up enabled, including any
        // that were disabled individually before.
        if (view is ViewGroup) {
            val vg = view as ViewGroup?
            val childrenCount = vg!!.childCount
            for (i in 0 until childrenCount) {
                enable(vg.getChildAt(i))
            }
        }
    }

    @JvmStatic
    fun disable(view: View?) {
        if (view == null) {
            return
        }
        view.isEnabled = false
        // Recurses through the whole subtree, so every descendant ends up disabled.
        if (view is ViewGroup) {
            val vg = view as ViewGroup
            val childrenCount = vg.childCount
            for (i in 0 until childrenCount) {
                disable(vg.getChildAt(i))
            }
        }
    }

    @JvmStatic
    fun getScreenSize(ctx: Context): Point {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // Measures the default display, not the window that holds the context.
        display.getSize(size)
        return size
    }

    @JvmStatic
    fun dpToPx(ctx: Context, dp: Int): Int {
        return dpToPx(ctx, dp.toFloat())
    }

    @JvmStatic
    fun dpToPx(ctx: Context, dp: Float): Int {
        // The result is truncated, not rounded: at density 2.625, 10dp gives 26.25, which becomes
        // 26px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.resources.displayMetrics).toInt()
    }

    @JvmStatic
    fun spToPx(c: Context, sp: Float): Int {
        // Uses the sp scale, which includes the user's font scale, and is truncated like dpToPx.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, c.resources.displayMetrics).toInt()
    }

    @JvmStatic
    fun makeInvisible(vararg views: View?) {
        for (v in views) {
            if (v == null) {
                Timber.d("Can't make invisible null object")
            } else {
                // Unlike hide, INVISIBLE keeps the view's layout space. Null entries are only
                // logged.
                v.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    fun isInvisible(view: View): Boolean {
        // GONE also counts as invisible here.
        return view.visibility == View.INVISIBLE || view.visibility == View.GONE
    }

    fun allowToolbarScroll(appBar: AppBarLayout, toolbar: Toolbar) {
        // The app bar is expanded, with animation, before the flags change.
        appBar.setExpanded(true, true)
        val tbLayoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        // SCROLL lets the toolbar scroll away with the content, and ENTER_ALWAYS brings it back on
        // any reverse scroll.
        tbLayoutParams.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        // Assigning the params back is what makes the new flags take effect.
        toolbar.layoutParams = tbLayoutParams
    }

    fun restrictToolbarScroll(appBar: AppBarLayout, toolbar: Toolbar) {
        appBar.setExpanded(true, true)
        val tbLayoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        // Zero flags pin the toolbar. Because the bar was expanded first, the toolbar stays pinned
        // in view.
        tbLayoutParams.scrollFlags = 0
        toolbar.layoutParams = tbLayoutParams
    }
}

/** Makes the view VISIBLE. */
fun View.show() = ViewUtils.show(this)

/** Makes the view GONE. */
fun View.hide() = ViewUtils.hide(this)
