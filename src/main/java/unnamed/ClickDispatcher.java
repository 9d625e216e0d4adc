/*
 * One View.OnClickListener class shared by many screens and widgets. The kind picks which static
 * click handler runs. On every click, the stored target is cast to that handler's owner type and
 * passed along with the clicked view.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.weltetra.dreamface.ui.EffectsGenerateFrag;
import com.weltetra.dreamface.ui.HomeFrag;
import com.weltetra.dreamface.ui.PictureDynamicFrag;
import com.weltetra.dreamface.ui.PictureResultFrag;
import com.weltetra.dreamface.ui.dialog.TempPreviewDialog;
import com.weltetra.wslib.ui.AgentwebAct;
import com.weltetra.wslib.ui.RecordAudioAct;
import com.weltetra.wslib.ui.frag.LogoffFrag;
import com.weltetra.wslib.ui.popup.BottomPopup;
import com.weltetra.wslib.widget.ImageSwitch;
import com.weltetra.wslib.widget.MenuLayout;
import com.weltetra.wslib.widget.WActionBar;
import com.luck.lib.camerax.CustomCameraView;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;

    public final Object target;

    /**
     * The constructor takes the target first and the kind second and checks neither. A target that
     * does not match its kind only fails with ClassCastException when the view is clicked.
     */
    public ClickDispatcher(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 11 each have their own branch. Any other value, including a negative one,
        // falls to the default and treats the target as a WActionBar.
        switch (this.kind) {
            case 0:
                AgentwebAct.onBackClick((AgentwebAct) this.target, view);
                return;
            case 1:
                CustomCameraView.a((CustomCameraView) this.target, view);
                return;
            case 2:
                EffectsGenerateFrag.onSubmitClick((EffectsGenerateFrag) this.target, view);
                return;
            case 3:
                HomeFrag.onEmptyClick((HomeFrag) this.target, view);
                return;
            case 4:
                ImageSwitch.handleClick((ImageSwitch) this.target, view);
                return;
            case 5:
                LogoffFrag.onSubmitClick((LogoffFrag) this.target, view);
                return;
            case 6:
                MenuLayout.onItemClick((MenuLayout) this.target, view);
                return;
            case 7:
                PictureDynamicFrag.onSubmitClick((PictureDynamicFrag) this.target, view);
                return;
            case 8:
                PictureResultFrag.onSaveClick((PictureResultFrag) this.target, view);
                return;
            case 9:
                PlayerControlView.c((PlayerControlView) this.target, view);
                return;
            case 10:
                RecordAudioAct.onStartClicked((RecordAudioAct) this.target, view);
                return;
            case 11:
                // In this branch the target is a BottomPopup, not a TempPreviewDialog, and the
                // dialog's static method receives the popup.
                TempPreviewDialog.dismissPopup((BottomPopup) this.target, view);
                return;
            default:
                WActionBar.handleBackClick((WActionBar) this.target, view);
                return;
        }
    }
}
