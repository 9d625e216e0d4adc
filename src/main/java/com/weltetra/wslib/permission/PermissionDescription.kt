/*
 * Bridges the permission library's request hooks to a PopupWindow at the top of the screen.
 * onRequestShown builds the popup, keeps it in popupWindow and posts its show; onRequestFinished
 * takes it out of the field and posts its dismissal. A finish with no popup held does nothing.
 */
package com.weltetra.wslib.permission

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.weltetra.wslib.databinding.PermissionDescriptionPopupBinding
import com.hjq.permissions.OnPermissionDescription
import com.hjq.permissions.permission.base.IPermission

/**
 * While the system permission dialog is up, shows at the top of the screen why the permissions
 * are asked for (PermissionConverter descriptions), and hides it when the dialog closes.
 */
class PermissionDescription : OnPermissionDescription {

    private var popupWindow: PopupWindow? = null

    override fun onRequestShown(activity: Activity, permissions: List<IPermission>) {
        val message = PermissionConverter.getDescriptionsByPermissions(activity, permissions)
        // Nothing is shown for permissions without a registered description.
        if (message.isEmpty()) return
        val decorView = activity.window.decorView
        val binding = PermissionDescriptionPopupBinding.inflate(LayoutInflater.from(activity))
        binding.tvPermissionDescriptionMessage.text = message
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not touchable or focusable, so the popup takes no input away from the permission
            // dialog.
            isTouchable = false
            isFocusable = false
        }
        // Posted so the show runs after the decor view's pending work, and only if the activity is
        // still alive by then.
        decorView.post {
            if (!activity.isFinishing && !activity.isDestroyed) popupWindow?.showAtLocation(decorView, Gravity.TOP, 0, 0)
        }
    }

    override fun onRequestFinished(activity: Activity, permissions: List<IPermission>) {
        val popup = popupWindow ?: return
        // Cleared at once so a second finish finds nothing; the posted dismiss checks isShowing
        // since the show may never have run.
        popupWindow = null
        activity.window.decorView.post { if (popup.isShowing) popup.dismiss() }
    }
}
