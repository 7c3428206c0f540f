/*
 * Gives any screen or dialog a set of initToolbar overloads that fill toolbar.xml; those taking a
 * View bind it to ToolbarBinding and pass on to the matching overload that takes the binding. All
 * of them end in setUpToolbar, which sets the title and gives each button its action, icon and
 * visibility through setUpButton. The default action, onToolbarBack, depends on what implements
 * the interface: a dialog is dismissed, while a fragment goes back through its activity.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.ToolbarBinding

/**
 * A screen with the app's toolbar (toolbar.xml): a title between a start button, which goes back
 * unless told otherwise, and an end button.
 */
interface Toolbar {

    /**
     * The view must contain the toolbar layout's views, or ToolbarBinding.bind throws.
     */
    fun initToolbar(
        appContext: Context,
        view: View,
        title: String,
        showStart: Boolean,
        showEnd: Boolean,
        startIcon: Int = R.drawable.ic_toolbar_back,
        endIcon: Int = R.drawable.ic_toolbar_close
    ) {
        initToolbar(appContext, ToolbarBinding.bind(view), title, showStart, showEnd, startIcon, endIcon)
    }

    fun initToolbar(appContext: Context, view: View, title: String, onRightBtnPressed: () -> Unit, iconRes: Int, iconTintRes: Int) {
        initToolbar(appContext, ToolbarBinding.bind(view), title, onRightBtnPressed, iconRes, iconTintRes)
    }

    fun initToolbar(
        appContext: Context,
        view: View,
        title: String,
        onLeftBtnPressed: () -> Unit,
        onRightBtnPressed: () -> Unit,
        leftIcon: Int?,
        rightIcon: Int?,
        leftVisible: Boolean,
        rightVisible: Boolean
    ) {
        initToolbar(
            appContext, ToolbarBinding.bind(view), title, onLeftBtnPressed, onRightBtnPressed,
            leftIcon, rightIcon, leftVisible, rightVisible
        )
    }

    /**
     * The start button goes back, the end button closes the screen.
     */
    fun initToolbar(
        appContext: Context,
        view: ToolbarBinding,
        title: String,
        showStart: Boolean,
        showEnd: Boolean,
        startIcon: Int = R.drawable.ic_toolbar_back,
        endIcon: Int = R.drawable.ic_toolbar_close
    ) {
        // Both buttons run onToolbarBack, so the end close button does the same as the start one.
        setUpToolbar(view, title, ::onToolbarBack, ::onToolbarBack, startIcon, endIcon, showStart, showEnd)
    }

    /**
     * A back button and an end button with its own action, icon and tint.
     */
    fun initToolbar(appContext: Context, view: ToolbarBinding, title: String, onRightBtnPressed: () -> Unit, iconRes: Int, iconTintRes: Int) {
        // The start button always has the back icon; only the end button gets its own tint.
        setUpToolbar(view, title, ::onToolbarBack, onRightBtnPressed, R.drawable.ic_toolbar_back, iconRes, startVisible = true, endVisible = true)
        ImageViewCompat.setImageTintList(view.toolbarEndBtn, ColorStateList.valueOf(ContextCompat.getColor(appContext, iconTintRes)))
    }

    fun initToolbar(
        appContext: Context,
        view: ToolbarBinding,
        title: String,
        onLeftBtnPressed: () -> Unit,
        onRightBtnPressed: () -> Unit,
        leftIcon: Int?,
        rightIcon: Int?,
        leftVisible: Boolean,
        rightVisible: Boolean
    ) {
        // A null icon leaves whatever icon the layout already shows.
        setUpToolbar(view, title, onLeftBtnPressed, onRightBtnPressed, leftIcon, rightIcon, leftVisible, rightVisible)
    }

    /**
     * A title and, when [canBack], a back button.
     */
    fun initToolbar(toolbarView: ToolbarBinding?, fragmentTitle: CharSequence?, canBack: Boolean = false) {
        // A null binding means there is no toolbar to fill.
        toolbarView ?: return
        // The end button is hidden, and the start one shows only with canBack.
        setUpToolbar(toolbarView, fragmentTitle, ::onToolbarBack, null, null, null, canBack, false)
    }

    /**
     * Null actions and icons keep the defaults: going back and the back icon; the end button shows
     * only with an action.
     */
    fun initToolbar(
        toolbar: ToolbarBinding?,
        title: String?,
        onBackPressed: (() -> Unit)?,
        onEndPressed: (() -> Unit)? = null,
        backIcon: Int? = null,
        endIcon: Int? = null,
        backIconTint: Int? = null,
        endIconTint: Int? = null,
        hasBackButton: Boolean = false
    ) {
        toolbar ?: return
        // The end button shows exactly when it has an action; the back button shows only with
        // hasBackButton, whatever onBackPressed is.
        setUpToolbar(
            toolbar, title, onBackPressed ?: ::onToolbarBack, onEndPressed,
            backIcon ?: R.drawable.ic_toolbar_back, endIcon, hasBackButton, onEndPressed != null
        )
        // Tints come after setUpToolbar, so they apply on top of the icons just set; a null tint
        // keeps the current one.
        backIconTint?.let { tint(toolbar.toolbarBackBtn, it) }
        endIconTint?.let { tint(toolbar.toolbarEndBtn, it) }
    }

    /**
     * A title and a start button; with [isDismiss] it is a close button that dismisses the dialog.
     */
    fun ToolbarBinding.initToolbar(title: String, isDismiss: Boolean) {
        // The start icon is the close one either way. It is hidden unless isDismiss, and its tap
        // runs onToolbarBack, which dismisses only when the implementer is a DialogFragment.
        setUpToolbar(this, title, ::onToolbarBack, null, R.drawable.ic_toolbar_close, null, isDismiss, false)
    }

    /**
     * A dialog is dismissed, a screen goes back.
     */
    private fun onToolbarBack() {
        // DialogFragment is tested first because it is also a Fragment; an implementer that is
        // neither does nothing.
        when (this) {
            is DialogFragment -> dismiss()
            is Fragment -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setUpToolbar(
        toolbar: ToolbarBinding,
        title: CharSequence?,
        onStart: (() -> Unit)?,
        onEnd: (() -> Unit)?,
        startIcon: Int?,
        endIcon: Int?,
        startVisible: Boolean,
        endVisible: Boolean
    ) {
        toolbar.toolbarTitle.text = title
        setUpButton(toolbar.toolbarBackBtn, onStart, startIcon, startVisible)
        setUpButton(toolbar.toolbarEndBtn, onEnd, endIcon, endVisible)
    }

    private fun setUpButton(button: AppCompatImageView, action: (() -> Unit)?, icon: Int?, visible: Boolean) {
        // INVISIBLE rather than GONE, so a hidden button still takes its space and the title
        // doesn't shift.
        button.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        icon?.let { button.setImageResource(it) }
        // A listener is set even on a hidden button; a null action makes the tap do nothing.
        button.setOnClickListener { action?.invoke() }
    }

    private fun tint(button: AppCompatImageView, colorRes: Int) {
        // The colour resource is resolved with the button's own context.
        ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(ContextCompat.getColor(button.context, colorRes)))
    }
}
