/*
 * Routes a view click to one of eight handlers picked by the constructor's id, passing each
 * handler the two captured values and the clicked view. Each branch casts first and second to the
 * types its handler expects, so the id must be paired with matching values when the listener is
 * built. A wrong pairing fails with a ClassCastException only when the view is clicked. Ids 0 to 6
 * have their own branches, and any other id uses the last one.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.dreamface.databinding.FragVipBinding
import com.weltetra.dreamface.ui.VIPFrag
import com.weltetra.dreamface.ui.dialog.TempPreviewDialog
import com.weltetra.wslib.databinding.DialogAiMarkBinding
import com.weltetra.wslib.ui.popup.AiMarkAlert
import com.weltetra.wslib.ui.popup.BottomPopup
import com.weltetra.wslib.ui.popup.CenterPopup
import com.google.android.material.snackbar.Snackbar
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zalvetia.sdk.listener.CustomInterface
import com.zalvetia.sdk.r0
import com.zalvetia.sdk.view.OneKeyLoginActivity
import com.youth.banner.adapter.BannerAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

// Click listener whose behaviour is selected by [id].
class SwitchClickListener(val id: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> AiMarkAlert.onCheckClick(first as Ref.BooleanRef, second as DialogAiMarkBinding, view)
            1 -> BannerAdapter.b(first as BannerAdapter<*, *>, second as RecyclerView.ViewHolder, view)
            2 -> MultiItemTypeAdapter.b(first as MultiItemTypeAdapter<*>, second as ViewHolder, view)
            3 -> {
                val activity = first as OneKeyLoginActivity;
                val config = second as r0;
                // When config.a holds, the activity is finished first. Execution still continues,
                // so the custom click callback below runs even after finish() has been requested.
                if (config.a) {
                    activity.finish();
                }
                val customInterface: CustomInterface? = config.d;
                customInterface?.onClick(activity.h, view);
            }
            4 -> Snackbar.a(first as Snackbar, second as View.OnClickListener, view)
            5 -> TempPreviewDialog.onConfirmClick(first as BottomPopup, second as Function0<Unit>, view)
            6 -> {
                val popup = first as CenterPopup;
                VIPFrag.onSucceedClick(second as VIPFrag, popup, view);
            }
            else -> VIPFrag.onOpenClick(first as VIPFrag, second as FragVipBinding, view)
        }
    }
}
