/*
 * Wraps a BufferedSource and three shared ObjectRef holders as a two-argument function of headerId
 * and dataSize. Which public constructor is called sets kind to 0 or 1, and that kind picks
 * between ZipFilesKt.c and ZipFilesKt.a on every call.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.ZipFilesKt

/**
 * The primary constructor is private, so kind can only be 0 or 1.
 */
class SwitchFunction22 private constructor(
    val kind: Int,
    val source: BufferedSource,
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val thirdRef: Ref.ObjectRef<*>,
) : Function2<Int, Long, Any?> {
    /**
     * Passing firstRef before source selects kind 0. The first two parameter types differ, so
     * overload resolution keeps the two constructors apart.
     */
    constructor(
        firstRef: Ref.ObjectRef<*>,
        source: BufferedSource,
        secondRef: Ref.ObjectRef<*>,
        thirdRef: Ref.ObjectRef<*>,
    ) : this(
        0,
        source,
        firstRef,
        secondRef,
        thirdRef,
    )

    /**
     * Passing source first selects kind 1. The stored fields are the same as with the other
     * constructor, and only the kind differs.
     */
    constructor(
        source: BufferedSource,
        firstRef: Ref.ObjectRef<*>,
        secondRef: Ref.ObjectRef<*>,
        thirdRef: Ref.ObjectRef<*>,
    ) : this(
        1,
        source,
        firstRef,
        secondRef,
        thirdRef,
    )

    /**
     * The refs are mutable holders shared with whoever created them, so anything stored in them
     * persists across calls on this instance.
     */
    override fun invoke(headerId: Int, dataSize: Long): Any? = when (kind) {
        0 -> ZipFilesKt.c(firstRef, source, secondRef, thirdRef, headerId, dataSize)
        else -> ZipFilesKt.a(firstRef, source, secondRef, thirdRef, headerId, dataSize)
    }
}
