/*
 * Image helpers built on Glide and the fly ImageLoader. The Any.get* functions treat their
 * receiver as the load model. They resolve GlideRequests from the context wrapper and build an
 * ImageLoadConfig from the caller's lambda. On an IO scheduler they then hand off to a private
 * load* function, which builds a typed request, attaches an ImageLoadListener and submits it.
 * ImageView helpers go through loadImage, which passes an ImageConfigImpl to ImageLoader instead.
 * Other helpers clear caches after a version change, render a view to a bitmap, save a bitmap as
 * JPEG and load drawable resources through a memory cache.
 */
package com.tornebex.common.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.tornebex.common.app.CommonConfig
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.bytedance.sdk.commonsdk.biz.proguard.misc.AdStatsStore
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequest
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequests
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequestsProvider
import com.bytedance.sdk.commonsdk.biz.proguard.loader.ImageLoadConfig
import com.bytedance.sdk.commonsdk.biz.proguard.loader.ImageLoadListener
import com.bytedance.sdk.commonsdk.biz.proguard.rx.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.tiamosu.fly.http.imageloader.ImageContextWrap
import com.tiamosu.fly.http.imageloader.ImageLoader
import com.tiamosu.fly.http.imageloader.getImgCtxWrap
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

import kotlin.math.max

/**
 * 通过Glide获取图片[File]
 */
fun Any.getFile(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<File>.() -> Unit = {},
    glideCallback: ImageLoadConfig<File>.() -> Unit = {}
) {
    // When no GlideRequests can be resolved from the wrapper, the call ends here and no callback
    // ever fires.
    val glideRequests = GlideRequestsProvider.getGlideRequests(imgCtxWrap) ?: return
    // The config is built on the caller's thread, so only the request itself runs on the IO
    // scheduler; this@getFile becomes the model passed to load.
    val callback = ImageLoadConfig<File>().apply(glideCallback)
    RxSchedulers.launchIo {
        loadFile(
            glideRequests = glideRequests,
            block = block,
            target = this@getFile,
            callback = callback,
            width = width,
            height = height
        )
    }
}

/**
 * 通过Glide获取[GifDrawable]
 */
fun Any.getGif(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<GifDrawable>.() -> Unit = {},
    glideCallback: ImageLoadConfig<GifDrawable>.() -> Unit = {}
) {
    // Same flow as getFile, typed to GifDrawable.
    val glideRequests = GlideRequestsProvider.getGlideRequests(imgCtxWrap) ?: return
    val callback = ImageLoadConfig<GifDrawable>().apply(glideCallback)
    RxSchedulers.launchIo {
        loadGif(
            glideRequests = glideRequests,
            block = block,
            target = this@getGif,
            callback = callback,
            width = width,
            height = height
        )
    }
}

/**
 * 通过Glide获取[Bitmap]
 */
fun Any.getBitmap(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<Bitmap>.() -> Unit = {},
    glideCallback: ImageLoadConfig<Bitmap>.() -> Unit = {}
) {
    // Same flow as getFile, typed to Bitmap.
    val glideRequests = GlideRequestsProvider.getGlideRequests(imgCtxWrap) ?: return
    val callback = ImageLoadConfig<Bitmap>().apply(glideCallback)
    RxSchedulers.launchIo {
        loadBitmap(
            glideRequests = glideRequests,
            block = block,
            target = this@getBitmap,
            callback = callback,
            width = width,
            height = height
        )
    }
}

/**
 * 通过Glide获取[Drawable]
 */
fun Any.getDrawable(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<Drawable>.() -> Unit = {},
    glideCallback: ImageLoadConfig<Drawable>.() -> Unit = {}
) {
    // Same flow as getFile, typed to Drawable.
    val glideRequests = GlideRequestsProvider.getGlideRequests(imgCtxWrap) ?: return
    val callback = ImageLoadConfig<Drawable>().apply(glideCallback)
    RxSchedulers.launchIo {
        loadDrawable(
            glideRequests = glideRequests,
            block = block,
            target = this@getDrawable,
            callback = callback,
            width = width,
            height = height
        )
    }
}

/**
 * 加载圆形图片，仅[ImageView]适用
 */
fun ImageView.loadCircleImage(
    any: Any?,
    callback: ImageLoadConfig<Drawable>.() -> Unit = {}
) {
    loadImage(any) {
        callback(this)

        // This replaces the caller's options, so those options are recovered by building a fresh
        // config from callback and are run after the crops.
        this.options = {
            circleCrop()
            centerCrop()
            ImageLoadConfig<Drawable>().apply(callback).options?.invoke(this)
        }
    }
}

/**
 * 加载圆角图片，仅[ImageView]适用
 */
fun ImageView.loadRoundImage(
    any: Any?,
    radiusDp: Int = 8,
    callback: ImageLoadConfig<Drawable>.() -> Unit = {}
) {
    loadImage(any) {
        callback(this)
        // Captured before options is overwritten, so the caller's options still run, after the
        // center crop and the dp-to-pixel rounded corners.
        val callerOptions = options
        this.options = {
            centerCrop()
            roundedCorners(dpInt(radiusDp))
            callerOptions?.invoke(this)
        }
    }
}

/**
 * 清除图片缓存
 */
fun clearImageCache(
    imgCtxWrap: ImageContextWrap = getImgCtxWrap(Utils.getApp())
) {
    // A null model is enough here, because the config only carries the clear-memory and clear-disk
    // flags.
    ImageConfigImpl
        .builder(null)
        .clearMemory()
        .clearDiskCache()
        .build()
        .also { ImageLoader.clear(imgCtxWrap, it) }
}

/**
 * 版本更替后清除图片缓存
 */
fun clearCache(block: () -> Unit = {}) {
    val versionName = CommonConfig.versionName
    // Example: with 1.0 stored and 1.1 current, the cache is cleared once and 1.1 is stored; later
    // calls return here until the version changes again.
    if (versionName == AdStatsStore.getLastVersionName()) return
    AdStatsStore.setLastVersionName(CommonConfig.versionName)
    clearImageCache()
    block()
}

/**
 * 发起[File]请求
 */
private fun loadFile(
    glideRequests: GlideRequests,
    block: GlideRequest<File>.() -> Unit,
    target: Any,
    callback: ImageLoadConfig<File>,
    width: Int,
    height: Int
) {
    // block runs before load and listener, so the caller's settings shape the typed request before
    // the model is set.
    glideRequests
        .asFile()
        .apply(block)
        .load(target)
        .listener(ImageLoadListener(callback))
        .apply {
            // 宽高均不为0时才提交请求
            if (width != 0 && height != 0) {
                // Target.SIZE_ORIGINAL is nonzero, so the defaults submit at original size; a zero
                // in either dimension leaves the request built but never started.
                submit(width, height)
            }
        }
}

/**
 * 发起[GifDrawable]请求
 */
private fun loadGif(
    glideRequests: GlideRequests,
    block: GlideRequest<GifDrawable>.() -> Unit,
    target: Any,
    callback: ImageLoadConfig<GifDrawable>,
    width: Int,
    height: Int
) {
    glideRequests
        .asGif()
        .apply(block)
        .load(target)
        .listener(ImageLoadListener(callback))
        .apply {
            if (width != 0 && height != 0) {
                // Same zero-size rule as loadFile.
                submit(width, height)
            }
        }
}

/**
 * 发起[Bitmap]请求
 */
private fun loadBitmap(
    glideRequests: GlideRequests,
    block: GlideRequest<Bitmap>.() -> Unit,
    target: Any,
    callback: ImageLoadConfig<Bitmap>,
    width: Int,
    height: Int
) {
    glideRequests
        .asBitmap()
        .apply(block)
        .load(target)
        .listener(ImageLoadListener(callback))
        .apply {
            if (width != 0 && height != 0) {
                // Same zero-size rule as loadFile.
                submit(width, height)
            }
        }
}

/**
 * 发起[Drawable]请求
 */
private fun loadDrawable(
    glideRequests: GlideRequests,
    block: GlideRequest<Drawable>.() -> Unit,
    target: Any,
    callback: ImageLoadConfig<Drawable>,
    width: Int,
    height: Int
) {
    glideRequests
        .asDrawable()
        .apply(block)
        .load(target)
        .listener(ImageLoadListener(callback))
        .apply {
            if (width != 0 && height != 0) {
                // Same zero-size rule as loadFile.
                submit(width, height)
            }
        }
}

/**
 * 加载图片
 */
fun ImageView.loadImage(
    any: Any?,
    imgCtxWrap: ImageContextWrap = getImgCtxWrap(this),
    glideCallback: ImageLoadConfig<Drawable>.() -> Unit = {}
) {
    // Caller options are applied to the builder before the listener and the target view are set.
    val callback = ImageLoadConfig<Drawable>().apply(glideCallback)
    ImageConfigImpl
        .builder(any)
        .apply { callback.options?.invoke(this) }
        .requestListener(ImageLoadListener(callback))
        .imageView(this)
        .build()
        .also { ImageLoader.loadImage(imgCtxWrap, it) }
}

/**
 * 获取当前View内容的图片
 *
 * @param isExactly 是否以屏幕高度精确测量，否则按内容测量高度
 * @return Bitmap 获取的图片
 */
fun View.viewToBitmap(isExactly: Boolean = true): Bitmap? {
    // Width is forced to the screen width whatever the view's layout params say.
    val widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)

    // Example: on a 2340 px screen, non-exact mode lets the content grow up to 10000 px; a screen
    // taller than that raises the cap to its own height.
    val exactlyHeight = if (isExactly) screenHeight else max(10000, screenHeight)
    val heightMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(
            exactlyHeight,
            if (isExactly) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        )
    measure(widthMeasureSpec, heightMeasureSpec)
    // Laying out at the measured size gives the view bounds for draw, even if it has never been
    // through a layout pass.
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap =
        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
    bitmap?.apply {
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha, so this white fill decides what transparent areas of the view
        // become.
        canvas.drawColor(Color.WHITE)
        draw(canvas)
    }
    return bitmap
}

/**
 * 将Bitmap保存为文件，返回文件路径
 */
fun Bitmap.saveBitmap(
    fileDirName: String = "SaveImg",
    fileName: String = "img.jpg",
    quality: Int = 80
): String? {
    val file = try {
        val file = DirectoryUtils.getFile(
            fileDirName = fileDirName,
            fileName = fileName
        )
        // An existing file at the path is reused, and FileOutputStream overwrites its contents.
        if (FileUtils.createOrExistsFile(file)) {
            val fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            try {
                // quality is the JPEG quality from 0 to 100; the default 80 trades file size for
                // detail.
                this.compress(Bitmap.CompressFormat.JPEG, quality, bos)
                fos.flush()
                bos.flush()
            } finally {
                // Both streams are closed whether or not compress throws.
                CloseUtils.closeIO(bos, fos)
            }
            file
        } else {
            null
        }
    } catch (e: Throwable) {
        // Any failure, including the directory lookup or file I/O, yields null instead of a path.
        null
    } ?: return null

    return file.path
}

/**
 * 异步加载资源图片并缓存
 */
fun ImageView.loadImageResource(@DrawableRes resId: Int) {
    // The task holds only a weak reference, so a view that is dropped before loading finishes is
    // not kept alive and is simply skipped.
    val weakReferenceHost = WeakReference(this)

    ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<DrawableResult>() {

        override fun doInBackground(): DrawableResult {
            // The resource id is the cache key, so every view reuses one cached drawable's state per id.
            val cacheKey = resId.toString()
            CacheMemoryUtils.getInstance().get<Drawable>(cacheKey)?.let {
                // A new drawable from the constant state keeps views from sharing bounds and
                // alpha. A drawable without a constant state is reused as is, and shouldCache
                // stays false so a hit is not stored again.
                return DrawableResult(it.constantState?.newDrawable() ?: it)
            }
            val drawable: Drawable? = ContextCompat.getDrawable(Utils.getApp(), resId)
            // Only freshly loaded drawables are flagged for caching.
            return DrawableResult(drawable, true)
        }

        override fun onSuccess(result: DrawableResult) {
            result.drawable?.also {
                weakReferenceHost.get()?.setImageDrawable(it)
                // A null drawable is neither shown nor cached; the cache write still happens when
                // the view is already gone.
                if (result.shouldCache) {
                    CacheMemoryUtils.getInstance().put(resId.toString(), it)
                }
            }
        }
    })
}
