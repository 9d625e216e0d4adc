/*
 * Supplies a value with no arguments from two values captured at construction, choosing the branch
 * by kind. Most branches forward both values to static handlers. The enum branch instead builds a
 * descriptor inline, with one element per constant. Any kind outside 0 to 4 reaches the initAudio
 * branch.
 */
package unnamed

import android.view.View
import com.weltetra.dreamface.model.bean.EffectTemp
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.`PictureDynamicFrag$initAudio$1`
import com.weltetra.wslib.ui.BindLazyHelper
import kotlin.jvm.internal.Ref
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

@Suppress("UNCHECKED_CAST")
class SwitchSupplierPair0(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Both captured values are cast on each call, so pairing a kind with the wrong values fails at
     * call time and not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> BindLazyHelper.lazyValue(first as BindLazyHelper, second as View)
        1 -> {
            // Builds an enum descriptor with one element per constant name.
            val serializer = first as EnumSerializer<*>
            val serialName = second as String
            val values = serializer.a
            // The descriptor is sized from values.size, which matches the loop below that runs
            // once per constant.
            val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
            // Elements follow the array's order and use each constant's declared name. For
            // example, values [RED, GREEN] under "Color" give a descriptor of size 2 with elements
            // "RED" then "GREEN".
            for (value in values) {
                descriptor.e(value.name)
            }
            descriptor
        }
        2 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
        3 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<Any?>)
        // Kinds above 4, and any negative kind, fall through to the initAudio branch.
        4 -> PictureDynamicFrag.UploadAudioHelper.lazyValue(
            first as PictureDynamicFrag,
            second as PictureDynamicFrag.UploadAudioHelper,
        )
        else -> `PictureDynamicFrag$initAudio$1`.lazyValue(first as PictureDynamicFrag, second as EffectTemp)
    }
}
