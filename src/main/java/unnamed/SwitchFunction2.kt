/*
 * Implements a two-argument function whose body is picked by the id given at construction. Some
 * branches work out results in place: choosing a fragment from a type code and an intent, fold
 * steps over coroutine context elements, and serializer lookup. Other branches only cast the
 * arguments and pass them to helpers on fragments, adapters and alerts. Both arguments arrive
 * untyped, so the caller must pair each id with arguments of the matching types or get a
 * ClassCastException. Branches that only cause side effects return Unit, and ids above 27
 * configure an alert.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.weltetra.dreamface.ui.EffectsGenerateFrag
import com.weltetra.dreamface.ui.GeneratePictureFrag
import com.weltetra.dreamface.ui.GenerateVideoFrag
import com.weltetra.dreamface.ui.HistoryFrag
import com.weltetra.dreamface.ui.HomeFrag
import com.weltetra.dreamface.ui.LoginFrag
import com.weltetra.dreamface.ui.PictureDynamicFrag
import com.weltetra.dreamface.ui.PictureFrag
import com.weltetra.dreamface.ui.PictureResultFrag
import com.weltetra.dreamface.ui.SettingFrag
import com.weltetra.dreamface.ui.VIPFrag
import com.weltetra.dreamface.ui.VideoResultFrag
import com.weltetra.dreamface.ui.VideoTempFrag
import com.weltetra.wslib.LocationUtils
import com.weltetra.wslib.WSClient
import com.weltetra.wslib.instance
import com.weltetra.wslib.databinding.DialogAlertBinding
import com.weltetra.wslib.databinding.ItemVipBinding
import com.weltetra.wslib.exo.BVodHolder
import com.weltetra.wslib.shape.view.ShapeButton
import com.weltetra.wslib.ui.BViewHolder
import com.weltetra.wslib.ui.frag.LogoffFrag
import com.weltetra.wslib.ui.frag.OpinionFrag
import com.weltetra.wslib.ui.frag.PreferenceFrag
import com.weltetra.wslib.ui.popup.AiMarkAlert
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.ui.popup.CenterPopup
import com.weltetra.wslib.vip.VipAdapter
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType

// Two-argument callback whose behaviour is selected by [id].
class SwitchFunction2(val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> AiMarkAlert.bindPopup(p1 as CenterPopup, p2 as View)
            1 -> {
                val type = p1 as Int;
                val intent = p2 as Intent;
                // Turns the type code into a new fragment, or into null for any code outside 1 to
                // 11. Codes 1, 2, 6 and 7 need nothing from the intent.
                val fragment: Fragment? = when (type) {
                    1 -> LoginFrag()
                    2 -> VIPFrag()
                    3 -> {
                        var args: LinkedHashMap<String, Any>? = null;
                        // The prompt argument is added only when the intent carries it; otherwise
                        // the fragment is built with a null argument map. An extra that exists but
                        // holds a null string makes the !! throw a NullPointerException.
                        if (intent.hasExtra("prompt")) {
                            args = linkedMapOf<String, Any>("prompt" to intent.getStringExtra("prompt")!!);
                        }
                        instance(GenerateVideoFrag::class.java, args)
                    }
                    4 -> {
                        var args: LinkedHashMap<String, Any>? = null;
                        if (intent.hasExtra("prompt")) {
                            args = linkedMapOf<String, Any>("prompt" to intent.getStringExtra("prompt")!!);
                        }
                        instance(GeneratePictureFrag::class.java, args)
                    }
                    // Here the argument is always added. A missing index extra becomes 0, and the
                    // taskId cases below likewise send 0L when that extra is absent.
                    5 -> instance(
                        EffectsGenerateFrag::class.java,
                        linkedMapOf<String, Any>("index" to intent.getIntExtra("index", 0))
                    )
                    6 -> PictureDynamicFrag()
                    7 -> SettingFrag()
                    8 -> instance(
                        HistoryFrag::class.java,
                        linkedMapOf<String, Any>("index" to intent.getIntExtra("index", 0))
                    )
                    9 -> instance(
                        VideoResultFrag::class.java,
                        linkedMapOf<String, Any>("taskId" to intent.getLongExtra("taskId", 0L))
                    )
                    10 -> instance(
                        PictureResultFrag::class.java,
                        linkedMapOf<String, Any>("taskId" to intent.getLongExtra("taskId", 0L))
                    )
                    11 -> {
                        var args: LinkedHashMap<String, Any>? = null;
                        if (intent.hasExtra("temp_type")) {
                            args = linkedMapOf<String, Any>("temp_type" to intent.getStringExtra("temp_type")!!);
                        }
                        instance(VideoTempFrag::class.java, args)
                    }
                    else -> null
                };
                fragment
            }
            2 -> {
                // Opaque black
                (p1 as ShapeButton).setTextColor(-16777216);
                Unit
            }
            3 -> BVodHolder.onProgress(p1 as Long, p2 as Long)
            4 -> {
                val text = p1 as String;
                val element = p2 as CoroutineContext.Element;
                // Joins context elements into readable text. The first element stands alone and
                // each later one follows a comma, so folding A and then B gives "A, B".
                if (text.isEmpty()) element.toString() else "$text, $element"
            }
            5 -> p1
            6 -> {
                val binding = p2 as DialogAlertBinding;
                p1 as Alert;
                // Only the dialog's two button labels change here: cancel reads refuse and confirm
                // reads agree.
                binding.cancel.setText("拒绝");
                binding.confirm.setText("同意");
                Unit
            }
            7 -> {
                val context = p1 as CoroutineContext;
                val element = p2 as CoroutineContext.Element;
                val removed = context.minusKey(element.key);
                // If the element's key was the only entry, the result is the element alone.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // The continuation interceptor is kept as the last element.
                    val interceptor = removed[ContinuationInterceptor];
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor);
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Fold step that turns true once any element is a CopyableThreadContextElement. It
            // stays true afterwards because the accumulated flag is checked first.
            8 -> (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
            9 -> {
                val context = p1 as CoroutineContext;
                val element = p2 as CoroutineContext.Element;
                // While the context is rebuilt, copyable elements are replaced by their
                // copyForChild() result and all other elements are added unchanged.
                if (element is CopyableThreadContextElement<*>) {
                    context.plus(element.copyForChild())
                } else {
                    context.plus(element)
                }
            }
            10 -> p1 == p2
            11 -> HomeFrag.setItemOffsets(p1 as Rect, p2 as Int)
            12 -> LocationUtils.configureAlert(p1 as Alert, p2 as DialogAlertBinding)
            13 -> LogoffFrag.configureAlert(p1 as Alert, p2 as DialogAlertBinding)
            14 -> OpinionFrag.setItemOffsets(p1 as Rect, p2 as Int)
            15 -> PictureDynamicFrag.TempHelper.setItemOffsets(p1 as Rect, p2 as Int)
            16 -> PictureFrag.TempHelper.setItemOffsets(p1 as Rect, p2 as Int)
            17 -> PreferenceFrag.configureAlert(p1 as Alert, p2 as DialogAlertBinding)
            18 -> (p1 as Int) + 1
            19 -> {
                val clazz = p1 as KClass<Any>;
                val types = p2 as List<KType>;
                // Serializers for the type arguments are resolved from an empty module with the
                // second flag set to true. That list and a SwitchFunction0 are then handed to
                // parametrizedSerializerOrNull, whose result, null included, goes straight back to
                // the caller.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!;
                clazz.parametrizedSerializerOrNull(serializers, SwitchFunction0(types, 2))
            }
            20 -> {
                val clazz = p1 as KClass<Any>;
                val types = p2 as List<KType>;
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!;
                val serializer = clazz.parametrizedSerializerOrNull(serializers, SwitchFunction0(types, 3));
                // Same lookup as id 19, but a found serializer is wrapped with nullable so it also
                // accepts null values. When no serializer is found, the result is still null.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
            21 -> {
                val element = p2 as CoroutineContext.Element;
                // Counts thread context elements during a fold. With a start value of 0, the first
                // such element is returned itself. The next one sees a non-Int accumulator, treats
                // it as 1 and returns 2, then 3, and so on. Elements of any other kind leave the
                // accumulator as it is.
                if (element is ThreadContextElement<*>) {
                    val count = (p1 as? Int) ?: 1;
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            // Keeps the first thread context element found; once the accumulator holds one, later
            // elements are ignored.
            22 -> (p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>)
            23 -> VIPFrag.getCoupon(p1 as CenterPopup, p2 as View)
            24 -> VIPFrag.updateItemSelected(p1 as ItemVipBinding, p2 as Boolean)
            25 -> VIPFrag.resumeSelected(p1 as ImageView, p2)
            26 -> VipAdapter.updateHolderSelected(p1 as BViewHolder, p2 as Boolean)
            27 -> VipAdapter.updateItemSelected(p1 as ItemVipBinding, p2 as Boolean)
            else -> WSClient.configureAlert(p1 as Alert, p2 as DialogAlertBinding)
        }
    }
}
