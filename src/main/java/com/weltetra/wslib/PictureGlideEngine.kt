/*
 * Adapts the picture selector's ImageEngine to the GlideUtils extension functions. Every load
 * callback ignores the context, does nothing when the ImageView is null, and hands the URL to
 * GlideUtils on that view.
 */
package com.weltetra.wslib

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

class PictureGlideEngine : ImageEngine {
    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        imageView?.also {
            with(GlideUtils) { it.loads(url) }
        }
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        imageView?.also {
            with(GlideUtils) { it.loads(url) }
        }
    }

    /**
     * Only this loader uses the size limits; a null URL becomes an empty string for override.
     */
    override fun loadImage(context: Context, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView?.also {
            with(GlideUtils) { it.override(url ?: "", maxWidth, maxHeight) }
        }
    }

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        imageView?.also {
            with(GlideUtils) { it.loads(url) }
        }
    }

    /**
     * Pausing and resuming are no-ops, so the selector's pause request leaves loads untouched.
     */
    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }

    companion object {
        fun createGlideEngine(): ImageEngine {
            return PictureGlideEngine()
        }
    }
}
