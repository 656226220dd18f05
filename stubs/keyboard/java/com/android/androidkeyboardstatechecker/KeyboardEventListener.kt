package com.android.androidkeyboardstatechecker

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Stand-in for the keyboard-state checker library, which no package registry serves. It watches
 * the activity's visible window frame and reports whether the soft keyboard is open and how tall
 * it is, each time that changes, until the activity is destroyed.
 */
class KeyboardEventListener(
    private val activity: AppCompatActivity,
    private val callback: (isOpen: Boolean, keyboardHeight: Int) -> Unit
) : DefaultLifecycleObserver {

    private val rootView: View = activity.findViewById<View>(android.R.id.content).rootView
    private var lastHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        // Less than a sixth of the window hidden is taken as system bars, not a keyboard.
        val hidden = rootView.height - visible.bottom
        val height = if (hidden > rootView.height / 6) hidden else 0
        if (height != lastHeight) {
            lastHeight = height
            callback(height > 0, height)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
