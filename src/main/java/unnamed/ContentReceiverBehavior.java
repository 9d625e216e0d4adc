/*
 * A stateless receive-content behavior that hands every ContentInfoCompat straight to ViewCompat.a
 * and returns its result.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior
implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return ViewCompat.a(contentInfoCompat);
    }
}
