package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import buffers.BufferNode

import callbacks.PageCallbackDispatcher

import com.google.android.gms.internal.ads.Bt
import com.google.android.gms.internal.ads.Hd
import com.google.android.gms.internal.ads.IL
import com.google.android.gms.internal.ads.J0_2
import com.google.android.gms.internal.ads.Vq
import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.i_2
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import common.ErrorHelper

import config.ConfigSnapshot

import listeners.OnCollapseListener

import pager.PageAdapter

import pages.Page
import pages.PageTransaction

import samples.SampleExtras

import tasks.TaskRunnable

import ui.TransportBackend

import app.view.ViewUtils

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * Circular‑progress dialog helper. Its fields are shared slots that other features
 * (sample buffering, pager page lifecycle, config snapshot building) also use.
 */
class ProgressDialogHelper() {

    /* ---------- Shared state ---------- */
    @JvmField
    var startTime: Long = 0L
    @JvmField
    var dialog: Any? = null
    @JvmField
    var progressBar: Any? = null
    @JvmField
    var progressPercentage: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var handler: Any? = null

    constructor(context: TransportBackend) : this() {
        this.context = context
        // Posted tasks run on the main thread.
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * The fields are shared slots, so these casts throw ClassCastException if another feature
     * filled them with different types.
     */
    fun toConfigSnapshot(): ConfigSnapshot {
        return ConfigSnapshot(
            context as JSONObject?,
            dialog as Date?,
            progressBar as JSONArray?,
            progressPercentage as JSONObject?,
            startTime,
            handler as JSONArray?
        )
    }

    /* ==========================================================
     * Dialog helpers
     * ========================================================*/

    fun dismissDialog() {
        (dialog as AlertDialog?)?.takeIf { it.isShowing }?.dismiss()
        (handler as Handler).removeCallbacksAndMessages(null)
    }

    fun checkElapsedTime() {
        // Both times are truncated to whole seconds before subtracting. So 999 ms and 1000 ms
        // already count as 1 second elapsed.
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) -
                TimeUnit.MILLISECONDS.toSeconds(startTime)
        if (elapsed >= 1) {
            dismissDialog()
        } else {
            (handler as Handler).postDelayed(TaskRunnable(16, this), 1_000)
        }
    }

    fun setProgress(percentage: Int) {
        val tv = progressPercentage as TextView?
        if (tv != null && percentage >= 1) {
            ViewUtils.show(tv)
            (progressBar as CircularProgressBar?)?.indeterminateMode = false
            tv.text = "$percentage%"
            (progressBar as CircularProgressBar?)?.progress = percentage.toFloat()
        }
    }


    fun showProgressDialog(onCancel: OnCollapseListener) {
        val activity: Context = context as TransportBackend
        (dialog as AlertDialog?)?.takeIf { it.isShowing }?.let { return }
        startTime = System.currentTimeMillis()
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(2131558525, null)
        progressBar = view.findViewById<CircularProgressBar>(2131361990)
        progressPercentage = view.findViewById<TextView>(2131362699)
        (progressBar as CircularProgressBar?)?.indeterminateMode = true
        (progressPercentage as TextView?)?.let { ViewUtils.hide(it) }
        builder.setView(view)
        val dlg: Dialog = builder.create().apply {
            // The dialog cannot be cancelled by the user. It closes only through dismissDialog()
            // or the timeout task.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
            // The size is set after show(), so the window has already been created when the layout
            // is applied.
            window?.setLayout(500, 400)
        }
        dialog = dlg
        (handler as Handler).postDelayed(TaskRunnable(15, onCancel), 30_000)
    }

    /* ==========================================================
     * Pager page lifecycle helpers
     * ========================================================*/

    fun updateFragmentVisibility(isShown: Boolean) {
        val adapter = handler as PageAdapter
        val dispatcher = adapter.callbackDispatcher
        val pages = adapter.pages
        val manager = adapter.pageManager
        val viewPager = progressPercentage as ViewPager2

        // Skips while state is saved, where committing a transaction fails, or while the pager is
        // still scrolling.
        if (manager.isStateSaved() || viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
        if (pages.size() == 0 || adapter.pageCount() == 0) return

        val curItem = viewPager.currentItem
        if (curItem >= adapter.pageCount()) return

        // The current position is used directly as the page key, and startTime holds the key of
        // the primary page.
        val curId = curItem.toLong()
        // An unchanged primary page is skipped unless isShown forces a refresh.
        if (curId == this.startTime && !isShown) return

        val curFrag = pages.get(curId) as Page?
        if (curFrag != null && curFrag.isAdded()) {
            this.startTime = curId
            val txn = PageTransaction(manager)
            val toUpdate = ArrayList<List<Any?>>()
            var selected: Page? = null

            for (i in 0 until pages.size()) {
                val fid = pages.keyAt(i)
                val frag = pages.valueAt(i) as Page
                if (frag.isAdded()) {
                    if (fid != this.startTime) {
                        // Non-primary pages are capped at STARTED, and only the primary page is
                        // RESUMED.
                        txn.setMaxLifecycle(frag, Lifecycle.State.STARTED)
                        val callbacks = ArrayList<Any?>()
                        val iterator = (dispatcher.callbacks as CopyOnWriteArrayList<*>).iterator()
                        if (iterator.hasNext()) {
                            throw ErrorHelper.unexpected(iterator)
                        }
                        toUpdate.add(callbacks)
                    } else {
                        selected = frag
                    }
                    val shouldHint = fid == this.startTime
                    // Only the primary page has its menu visible.
                    if (frag.menuVisible != shouldHint) frag.menuVisible = shouldHint
                }
            }
            if (selected != null) {
                txn.setMaxLifecycle(selected, Lifecycle.State.RESUMED)
                val callbacks = ArrayList<Any?>()
                val iterator = (dispatcher.callbacks as CopyOnWriteArrayList<*>).iterator()
                if (iterator.hasNext()) {
                    throw ErrorHelper.unexpected(iterator)
                }
                toUpdate.add(callbacks)
            }
            if (!txn.ops.isEmpty()) {
                txn.commitNow()
                // Callbacks are dispatched in reverse order, and only after the transaction
                // commits.
                Collections.reverse(toUpdate)
                for (list in toUpdate) {
                    PageCallbackDispatcher.dispatchPostEvents(list)
                }
            }
        }
    }

    /* ==========================================================
     * Sample buffer node helpers
     * ========================================================*/

    fun discardUpTo(position: Long) {
        // A position of -1 discards nothing.
        if (position != -1L) {
            var node = progressBar as BufferNode
            // Release every node that ends at or before the position.
            while (position >= node.endPosition) {
                (context as i_2).b(node.allocation as h_2)
                val first = progressBar as BufferNode
                first.allocation = null
                val next = first.next as BufferNode?
                first.next = null
                progressBar = next
                node = progressBar as BufferNode
            }
            // The read node is moved up if it now lags behind the new first node.
            if ((progressPercentage as BufferNode).startPosition < node.startPosition) {
                progressPercentage = node
            }
        }
    }

    fun preAppend(length: Int): Int {
        val writeNode = handler as BufferNode
        // Allocates lazily and links a new node that starts where this one ends.
        if ((writeNode.allocation as h_2?) == null) {
            val allocation = (context as i_2).a()
            val nextNode = BufferNode((handler as BufferNode).endPosition)
            writeNode.allocation = allocation
            writeNode.next = nextNode
        }
        // Limits the write to the space left in the write node, with startTime as the write
        // position. For example, an end of 65536 and startTime 65000 allow at most 536 bytes.
        return Math.min(length, ((handler as BufferNode).endPosition - startTime).toInt())
    }

    companion object {

        @JvmStatic
        fun getParentViewPager(recyclerView: RecyclerView): ViewPager2 {
            val parent = recyclerView.parent
            if (parent is ViewPager2) return parent
            // Throws unless the RecyclerView sits directly inside a ViewPager2.
            throw IllegalStateException("Expected ViewPager2 instance. Got: $parent")
        }

        @JvmStatic
        fun readEncryptedSample(
            currentSegment: BufferNode,
            decoderBuffer: IL,
            sampleInfo: SampleExtras,
            byteReader: Vq
        ): BufferNode {

            var segment = currentSegment
            // Encrypted sample: signal byte, IV and optional subsample table.
            if (decoderBuffer.o(1073741824)) {
                val sampleOffset = sampleInfo.offset
                var subsampleCount = 1
                byteReader.y(1)
                segment = copyToArray(segment, sampleOffset, byteReader.a, 1)
                var offset = sampleOffset + 1L
                val signalByte = byteReader.a[0].toInt()
                // The top bit of the signal byte flags a subsample table and the low seven bits
                // give the IV size. For example, 0x88 means a table follows and the IV is 8 bytes.
                val subsampleEncryption = signalByte and 0x80 != 0
                val ivSize = signalByte and 0x7F
                val cryptoInfo = decoderBuffer.B
                val currentIv = cryptoInfo.iv
                // The IV is always 16 bytes and zero-filled first, so an IV shorter than 16 bytes
                // leaves its trailing bytes zero.
                if (currentIv == null) cryptoInfo.iv = ByteArray(16) else Arrays.fill(currentIv, 0.toByte())
                segment = copyToArray(segment, offset, cryptoInfo.iv, ivSize)
                offset += ivSize
                if (subsampleEncryption) {
                    byteReader.y(2)
                    segment = copyToArray(segment, offset, byteReader.a, 2)
                    offset += 2L
                    subsampleCount = byteReader.L()
                }
                var clearDataSizes = cryptoInfo.clearDataSizes
                // The existing arrays are reused when they are large enough, so they may be longer
                // than subsampleCount. Only the first subsampleCount entries are meaningful.
                if (clearDataSizes == null || clearDataSizes.size < subsampleCount) {
                    clearDataSizes = IntArray(subsampleCount)
                }
                var encryptedDataSizes = cryptoInfo.encryptedDataSizes
                if (encryptedDataSizes == null || encryptedDataSizes.size < subsampleCount) {
                    encryptedDataSizes = IntArray(subsampleCount)
                }
                if (subsampleEncryption) {
                    // Each table entry is 6 bytes, read as one L() value then one h() value. Three
                    // subsamples take 18 bytes.
                    val sizeTableLen = subsampleCount * 6
                    byteReader.y(sizeTableLen)
                    segment = copyToArray(segment, offset, byteReader.a, sizeTableLen)
                    offset += sizeTableLen.toLong()
                    // Rewinds the reader to the start of the table that was just copied, so the
                    // loop below parses it from its first entry.
                    byteReader.E(0)
                    for (j in 0 until subsampleCount) {
                        clearDataSizes[j] = byteReader.L()
                        encryptedDataSizes[j] = byteReader.h()
                    }
                } else {
                    clearDataSizes[0] = 0
                    // Without a table there is one subsample, and everything after the header is
                    // encrypted. A 100-byte sample with a signal byte and an 8-byte IV gives 100 -
                    // 9 = 91.
                    encryptedDataSizes[0] = sampleInfo.size - (offset - sampleInfo.offset).toInt()
                }

                val cryptoData = sampleInfo.cryptoData as J0_2
                // Read for its class-initialisation side effect.
                Bt.a
                val cipherKey = cryptoData.b
                val cipherIv = cryptoInfo.iv
                val cipherMode = cryptoData.a
                val vCount = cryptoData.c
                val vBlocks = cryptoData.d
                cryptoInfo.subsampleCount = subsampleCount
                cryptoInfo.clearDataSizes = clearDataSizes
                cryptoInfo.encryptedDataSizes = encryptedDataSizes
                cryptoInfo.key = cipherKey
                cryptoInfo.iv = cipherIv
                cryptoInfo.mode = cipherMode
                cryptoInfo.encryptedBlocks = vCount
                cryptoInfo.skippedBlocks = vBlocks
                val frameworkCryptoInfo = cryptoInfo.frameworkInfo
                frameworkCryptoInfo.numSubSamples = subsampleCount
                frameworkCryptoInfo.numBytesOfClearData = clearDataSizes
                frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes
                frameworkCryptoInfo.key = cipherKey
                frameworkCryptoInfo.iv = cipherIv
                frameworkCryptoInfo.mode = cipherMode
                val patternHolder = cryptoInfo.patternHolder as Hd
                val pattern = patternHolder.A as MediaCodec.CryptoInfo.Pattern
                pattern.set(vCount, vBlocks)
                val patternHolderCryptoInfo = patternHolder.z as MediaCodec.CryptoInfo
                patternHolderCryptoInfo.setPattern(pattern)
                val startOffset = sampleInfo.offset
                // Consumes the header bytes, so offset and size now describe only the payload.
                val bytesRead = (offset - startOffset).toInt()
                sampleInfo.offset = startOffset + bytesRead
                sampleInfo.size -= bytesRead
            }
            // Supplemental data: length-prefixed block before the sample data.
            if (decoderBuffer.o(268435456)) {
                byteReader.y(4)
                segment = copyToArray(segment, sampleInfo.offset, byteReader.a, 4)
                // A 4-byte length prefix precedes the supplemental block. When that block is
                // present, the sample data goes into F rather than C.
                val supplementalDataSize = byteReader.h()
                sampleInfo.offset += 4L
                sampleInfo.size -= 4
                decoderBuffer.q(supplementalDataSize)
                segment = copyToByteBuffer(segment, sampleInfo.offset, decoderBuffer.C, supplementalDataSize)
                sampleInfo.offset += supplementalDataSize.toLong()
                sampleInfo.size -= supplementalDataSize

                val supplementalBuffer: Buffer? = decoderBuffer.F
                // F is reused when its capacity fits the remaining size. Otherwise it is
                // reallocated to exactly that size.
                if (supplementalBuffer != null && supplementalBuffer.capacity() >= sampleInfo.size) {
                    (decoderBuffer.F as Buffer).clear()
                } else {
                    decoderBuffer.F = ByteBuffer.allocate(sampleInfo.size)
                }
                return copyToByteBuffer(segment, sampleInfo.offset, decoderBuffer.F, sampleInfo.size)
            }
            // Without supplemental data, the whole remaining sample is copied into C.
            decoderBuffer.q(sampleInfo.size)
            return copyToByteBuffer(segment, sampleInfo.offset, decoderBuffer.C, sampleInfo.size)
        }

        /**
         * Copies bytes from [fragmentSegment] to [mediaCodecCryptoInfo] starting at [offset].
         *
         * @param fragmentSegment The source [BufferNode] to read from.
         * @param offset The offset in [fragmentSegment] to start reading from.
         * @param mediaCodecCryptoInfo The destination [ByteBuffer] to write to.
         * @param length The number of bytes to copy.
         * @return The source [BufferNode] that the next successive call should use to read
         *     further bytes.
         */
        @JvmStatic
        fun copyToByteBuffer(
                fragmentSegment: BufferNode,
                offset: Long,
                mediaCodecCryptoInfo: ByteBuffer,
                length: Int
        ): BufferNode {
            var segment = fragmentSegment
            var localOffset = offset
            var remaining = length
            // Simply skip any node that's fully before the target offset.
            while (localOffset >= segment.endPosition) {
                segment = segment.next as BufferNode
            }
            // Copy one data node at a time.
            while (remaining > 0) {
                // Copies at most what is left in the current node. With nodes [0,100) and
                // [100,200), offset 90 and length 20 copy 10 bytes from each and return the second
                // node.
                val copyLength = Math.min(remaining, (segment.endPosition - localOffset).toInt())
                val allocation = segment.allocation as h_2
                val segmentOffset: Int = (localOffset - segment.startPosition).toInt()
                mediaCodecCryptoInfo.put(allocation.a, segmentOffset, copyLength)
                remaining -= copyLength
                localOffset += copyLength.toLong()
                // Moves to the next node only when this one is used up exactly, so the returned
                // node is where the next read continues.
                if (localOffset == segment.endPosition) {
                    segment = segment.next as BufferNode
                }
            }
            return segment
        }

        @JvmStatic
        fun copyToArray(
            fragmentSegment: BufferNode,
            offset: Long,
            mediaCodecCryptoInfo: ByteArray,
            length: Int
        ): BufferNode {
            var segment = fragmentSegment
            var readOffset = offset
            var remaining = length
            while (readOffset >= segment.endPosition) {
                segment = segment.next as BufferNode
            }
            while (remaining > 0) {
                val copyLength = Math.min(remaining, (segment.endPosition - readOffset).toInt())
                val allocation = segment.allocation as h_2
                val segmentOffset: Int = (readOffset - segment.startPosition).toInt()
                // Each chunk lands at index length - remaining, starting at 0. The destination
                // must hold at least length bytes.
                System.arraycopy(
                    allocation.a,
                    segmentOffset,
                    mediaCodecCryptoInfo,
                    length - remaining,
                    copyLength
                )
                remaining -= copyLength
                readOffset += copyLength.toLong()
                if (readOffset == segment.endPosition) segment = segment.next as BufferNode
            }
            return segment
        }
    }

}
