/*
 * Marks media and text as AI-generated content by embedding a JSON record built from AIGCMetaData.
 * For MP3 files, addWatermarkToID3 strips any trailing ID3v1 block, then either creates a new
 * ID3v2.4 tag or appends frames to the existing ID3v2 tag, adds a fresh ID3v1 block and writes a
 * new file. For images, the JSON is prefixed with "AIGC" and stored in the EXIF ImageDescription
 * field. For text, the JSON's UTF-8 bits are appended as zero-width characters, and
 * extractWatermark reads them back. The only mutable state is hasAiMark, which is persisted
 * through MMKV.
 */
package com.weltetra.wslib

import androidx.collection.ArrayMap
import androidx.exifinterface.media.ExifInterface

import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.net.MMKVUtils
import com.weltetra.wslib.net.NetConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

object AIGC {
    /**
     * Starts from the stored value, or true when nothing is stored, and the setter writes each
     * change back so it survives restarts.
     */
    var hasAiMark: Boolean = MMKVUtils.bool("has_ai_mark", true)
        set(value) {
            field = value
            MMKVUtils.put("has_ai_mark", value)
        }

    /**
     * Reads the whole file into memory, builds the new byte layout and writes it to a new file in
     * the app's internal files directory, leaving the input file unchanged. It returns the new
     * file's path, or null if that file does not exist after writing.
     */
    private fun addWatermarkToID3(inputFilePath: String, watermark: String): String? {
        val originalBytes = File(inputFilePath).readBytes()

        // 1. 判断是否已有 ID3v2 标签
        var hasId3v2 = false
        // A file that starts with the bytes "ID3" already has an ID3v2 tag, so new frames are
        // merged into it rather than put in front of it.
        if (originalBytes.size >= 3 &&
            originalBytes[0] == 'I'.code.toByte() &&
            originalBytes[1] == 'D'.code.toByte() &&
            originalBytes[2] == '3'.code.toByte()
        ) {
            hasId3v2 = true
        }

        // 2. 判断是否已有 ID3v1 标签
        var dataWithoutV1 = originalBytes
        // An ID3v1 tag is the final 128 bytes starting with "TAG". It is cut off here because a
        // freshly built one is appended at the end, and keeping the old one would leave two.
        if (originalBytes.size >= 128) {
            val last128 = originalBytes.copyOfRange(originalBytes.size - 128, originalBytes.size)
            if (last128[0] == 'T'.code.toByte() &&
                last128[1] == 'A'.code.toByte() &&
                last128[2] == 'G'.code.toByte()
            ) {
                dataWithoutV1 = originalBytes.copyOfRange(0, originalBytes.size - 128)
            }
        }

        // 3. 构造 ID3v2 标签
        val frames = mutableListOf<ByteArray>()
        // The watermark JSON is stored three times: in two TXXX frames with different descriptions
        // and in one COMM frame. The remaining frames fill in standard text fields.
        frames.add(buildTXXXFrame("ai_watermark", watermark))
        frames.add(buildTXXXFrame("AIGC", watermark))
        // 注释
        frames.add(buildCOMMFrame("AIGC", watermark))

        // 标题
        frames.add(buildTextFrame("TIT2", FileUtils.getFileNameNoExtension(inputFilePath)))
        // 艺术家
        frames.add(buildTextFrame("TPE1", "Unknown"))
        // 专辑
        frames.add(buildTextFrame("TALB", "Unknown"))
        // 流派
        frames.add(buildTextFrame("TCON", "Unknown"))
        // 作曲
        frames.add(buildTextFrame("TCOM", AppUtils.getAppName()))
        frames.add(buildTextFrame("TPUB", AppUtils.getAppName()))
        // 音轨号
        frames.add(buildTextFrame("TRCK", "1"))
        // 年份
        frames.add(buildTextFrame("TYER", Calendar.getInstance().get(Calendar.YEAR).toString()))

        // updateID3TagSimple checks the "ID3" bytes again and falls back to createID3TagSimple if
        // they are missing.
        val newId3v2Tag = if (hasId3v2) {
            updateID3TagSimple(dataWithoutV1, frames)
        } else {
            createID3TagSimple(dataWithoutV1, frames)
        }

        // 4. 添加 ID3v1 标签到新文件末尾
        val id3v1Data = buildID3v1FrameExplicit(inputFilePath)

        // 5. 合并所有部分
        val finalData = ByteArray(newId3v2Tag.size + id3v1Data.size)
        newId3v2Tag.copyInto(finalData, 0)
        id3v1Data.copyInto(finalData, newId3v2Tag.size)


        // A millisecond timestamp in the name keeps repeated calls from overwriting earlier
        // outputs, except for two calls within the same millisecond.
        val outFile = File(PathUtils.getInternalAppFilesPath(), "aigc_${System.currentTimeMillis()}.mp3")

        FileOutputStream(outFile).use { fos ->
            fos.write(finalData)
        }

        return if (outFile.exists()) outFile.absolutePath else null
    }

    /**
     * 构建 COMM (Comments) 帧
     */
    private fun buildCOMMFrame(description: String, text: String): ByteArray {
        val langCode = "eng".toByteArray()
        val descBytes = description.toByteArray(Charsets.UTF_8)
        val textBytes = text.toByteArray(Charsets.UTF_8)

        // Content is the encoding byte, the three-byte language, the description, a NUL and the
        // text. For description "AIGC" and a 50-byte text, that gives 1 + 3 + 4 + 1 + 50 = 59.
        val frameSize = 1 + 3 + descBytes.size + 1 + textBytes.size // 编码 + 语言 + 描述 + null + 文本
        val frameContent = ByteArray(frameSize)
        var pos = 0

        // In ID3v2.4, encoding byte 3 means UTF-8. toV23Frame swaps it for UTF-16 when the target
        // tag is version 2.3.
        frameContent[pos++] = 0x03 // UTF-8 编码

        langCode.copyInto(frameContent, pos, 0, 3)
        pos += 3

        descBytes.copyInto(frameContent, pos)
        pos += descBytes.size

        // null 结束
        frameContent[pos++] = 0x00

        textBytes.copyInto(frameContent, pos)

        val frameHeader = ByteArray(10)
        "COMM".toByteArray(Charsets.ISO_8859_1).copyInto(frameHeader, 0, 0, 4)

        // The size counts only the content, not the 10-byte header. It is sync-safe as ID3v2.4
        // requires, and the two zero bytes that follow are the frame flags.
        val frameSizeBytes = intToSyncSafe(frameSize)
        frameSizeBytes.copyInto(frameHeader, 4)

        frameHeader[8] = 0x00
        frameHeader[9] = 0x00

        val result = ByteArray(frameHeader.size + frameContent.size)
        frameHeader.copyInto(result, 0)
        frameContent.copyInto(result, frameHeader.size)

        return result
    }

    /**
     * 显式写入到文件的 ID3v1 标签
     */
    private fun buildID3v1FrameExplicit(inputFilePath: String): ByteArray {
        // The ID3v1 layout uses fixed offsets: "TAG" at 0, title at 3, artist at 33, album at 63
        // (30 bytes each) and year at 93 (4 bytes). Longer values are cut at the byte limit, and
        // unused bytes stay zero.
        val tag = ByteArray(128)

        // "TAG" 标识
        tag[0] = 'T'.code.toByte()
        tag[1] = 'A'.code.toByte()
        tag[2] = 'G'.code.toByte()

        // 标题
        val title = FileUtils.getFileNameNoExtension(inputFilePath).toByteArray(Charsets.UTF_8)
        title.copyInto(tag, 3, 0, minOf(title.size, 30))

        // 艺术家
        val artist = "Unknown".toByteArray(Charsets.UTF_8)
        artist.copyInto(tag, 33, 0, minOf(artist.size, 30))

        // 专辑
        val album = "Unknown".toByteArray(Charsets.UTF_8)
        album.copyInto(tag, 63, 0, minOf(album.size, 30))

        // 年份
        val year = Calendar.getInstance().get(Calendar.YEAR).toString().toByteArray(Charsets.UTF_8)
        year.copyInto(tag, 93, 0, minOf(year.size, 4))

        // 音轨号
        tag[125] = 0x00

        return tag
    }

    /**
     * 构建 TXXX 帧
     */
    private fun buildTXXXFrame(description: String, text: String): ByteArray {
        val descBytes = description.toByteArray(Charsets.UTF_8)
        val textBytes = text.toByteArray(Charsets.UTF_8)

        // For description "ai_watermark" (12 bytes) and an N-byte text, the content size is 1 + 12
        // + 1 + N = 14 + N.
        val frameSize = 1 + descBytes.size + 1 + textBytes.size // 编码+描述+null+文本
        val frameContent = ByteArray(frameSize)
        var pos = 0

        frameContent[pos++] = 0x03 // UTF-8编码

        descBytes.copyInto(frameContent, pos)
        pos += descBytes.size

        // null 仅需一个字节 (0x00)
        frameContent[pos++] = 0x00

        textBytes.copyInto(frameContent, pos)

        val frameHeader = ByteArray(10)
        "TXXX".toByteArray(Charsets.ISO_8859_1).copyInto(frameHeader, 0, 0, 4)

        val frameSizeBytes = intToSyncSafe(frameSize)
        frameSizeBytes.copyInto(frameHeader, 4)

        frameHeader[8] = 0x00
        frameHeader[9] = 0x00

        val result = ByteArray(frameHeader.size + frameContent.size)
        frameHeader.copyInto(result, 0)
        frameContent.copyInto(result, frameHeader.size)

        return result
    }

    /**
     * Builds a plain text frame such as TIT2 or TRCK: an encoding byte followed by the UTF-8 text,
     * with no description or terminator. For TRCK "1", the content is 2 bytes and the whole frame
     * is 12. The flag bytes stay zero from the array initialisation.
     */
    private fun buildTextFrame(frameId: String, text: String): ByteArray {
        val textBytes = text.toByteArray(Charsets.UTF_8)
        val frameContent = ByteArray(1 + textBytes.size)
        frameContent[0] = 0x03 // UTF-8 编码
        // 注意：这里没有 description 字段
        textBytes.copyInto(frameContent, 1)

        val frameHeader = ByteArray(10)
        frameId.toByteArray(Charsets.ISO_8859_1).copyInto(frameHeader, 0, 0, 4)
        intToSyncSafe(frameContent.size).copyInto(frameHeader, 4)

        val result = ByteArray(frameHeader.size + frameContent.size)
        frameHeader.copyInto(result, 0)
        frameContent.copyInto(result, frameHeader.size)
        return result
    }

    private fun createID3TagSimple(mp3Data: ByteArray, frames: List<ByteArray>): ByteArray {
        // Sums the byte length of all frames. For example, frames of 12, 14 and 20 bytes give 46.
        val framesData = frames.fold(0) { acc, frame -> acc + frame.size }
        val header = ByteArray(10)
        header[0] = 'I'.code.toByte()
        header[1] = 'D'.code.toByte()
        header[2] = '3'.code.toByte()
        // Writes major version 4, revision 0 and no flags, so the frames need no unsynchronisation
        // or extended header.
        header[3] = 0x04
        header[4] = 0x00
        header[5] = 0x00

        // The tag size excludes the 10-byte tag header. The audio data is copied straight after
        // the frames, with no padding.
        val sizeBytes = intToSyncSafe(framesData)
        sizeBytes.copyInto(header, 6)

        // 合并所有部分
        val totalSize = header.size + framesData + mp3Data.size
        val result = ByteArray(totalSize)

        var offset = 0
        header.copyInto(result, offset)
        offset += header.size

        frames.forEach { frame ->
            frame.copyInto(result, offset)
            offset += frame.size
        }

        mp3Data.copyInto(result, offset)
        return result
    }

    /**
     * Splits value into four 7-bit groups with the high bit of each byte cleared. For example, 300
     * = 2·128 + 44 becomes 00 00 02 2C. Only values below 2^28 survive the round trip through
     * parseSyncSafeInt.
     */
    private fun intToSyncSafe(value: Int): ByteArray {
        return byteArrayOf(
            ((value shr 21) and 0x7F).toByte(),
            ((value shr 14) and 0x7F).toByte(),
            ((value shr 7) and 0x7F).toByte(),
            (value and 0x7F).toByte()
        )
    }

    /**
     * Reverses intToSyncSafe by shifting each byte's low 7 bits back into place. For example, 00
     * 00 02 2C reads as 2·128 + 44 = 300.
     */
    private fun parseSyncSafeInt(data: ByteArray, offset: Int): Int {
        return ((data[offset].toInt() and 0x7F) shl 21) or
                ((data[offset + 1].toInt() and 0x7F) shl 14) or
                ((data[offset + 2].toInt() and 0x7F) shl 7) or
                (data[offset + 3].toInt() and 0x7F)
    }

    /**
     * Keeps the old tag header, and so its version and flags, and inserts the new frames after the
     * last existing frame, ahead of the old padding.
     */
    private fun updateID3TagSimple(mp3Data: ByteArray, frames: List<ByteArray>): ByteArray {
        if (mp3Data.size < 10 || mp3Data[0] != 'I'.code.toByte() ||
            mp3Data[1] != 'D'.code.toByte() || mp3Data[2] != '3'.code.toByte()
        ) {
            return createID3TagSimple(mp3Data, frames)
        }

        val oldSize = parseSyncSafeInt(mp3Data, 6)
        // Audio starts right after the 10-byte header plus the declared tag size. For example, a
        // declared size of 1000 puts the audio at offset 1010.
        val mp3Start = 10 + oldSize
        val mp3Content = mp3Data.copyOfRange(mp3Start, mp3Data.size)
        val oldFramesData = mp3Data.copyOfRange(10, mp3Start)

        val newHeader = mp3Data.copyOfRange(0, 10)
        // A version-3 tag needs UTF-16 text and plain 32-bit frame sizes, so the frames built for
        // version 4 are rewritten. Frames for any other version are added as built.
        val newFrames = if (mp3Data[3].toInt() == 3) frames.map { toV23Frame(it) } else frames
        // The old size already includes the old padding. Example: an old size of 1000 with frames
        // ending at 600 leaves 400 bytes of padding. Adding 300 bytes of frames gives 1300: 600
        // old frames, 300 new frames, then 400 zero bytes.
        val newSize = oldSize + newFrames.fold(0) { acc, frame -> acc + frame.size }
        intToSyncSafe(newSize).copyInto(newHeader, 6)

        val totalSize = 10 + newSize + mp3Content.size
        val result = ByteArray(totalSize)

        var offset = 0
        newHeader.copyInto(result, offset)
        offset += 10

        // Byte 3 of the header is the major version and byte 5 holds the flags. findFramesEnd
        // needs both to skip any extended header and to read frame sizes correctly.
        val framesEnd = findFramesEnd(oldFramesData, mp3Data[3].toInt(), mp3Data[5].toInt())
        oldFramesData.copyInto(result, offset, 0, framesEnd)
        offset += framesEnd

        newFrames.forEach { frame ->
            frame.copyInto(result, offset)
            offset += frame.size
        }

        // The old padding follows the new frames; the result array is already zero there.
        offset += oldFramesData.size - framesEnd

        mp3Content.copyInto(result, offset)
        return result
    }

    /**
     * Returns the offset in the tag body where the frames end and padding begins.
     */
    private fun findFramesEnd(tag: ByteArray, version: Int, flags: Int): Int {
        // Frame and extended-header sizes are sync-safe from version 4 onward and plain big-endian
        // 32-bit integers in earlier versions.
        fun readSize(at: Int) = if (version >= 4) parseSyncSafeInt(tag, at) else
            ((tag[at].toInt() and 0xFF) shl 24) or ((tag[at + 1].toInt() and 0xFF) shl 16) or
                    ((tag[at + 2].toInt() and 0xFF) shl 8) or (tag[at + 3].toInt() and 0xFF)
        // Flag 0x40 marks an extended header. In version 4 its size field counts the whole
        // extended header. In version 3 it leaves out the 4-byte size field itself, which is why 4
        // is added.
        var pos = if ((flags and 0x40) == 0 || tag.size < 4) 0
        else if (version >= 4) readSize(0) else 4 + readSize(0)
        // Steps from one frame header to the next (10 bytes plus the content size) until a zero
        // byte, which starts the padding, or until fewer than 10 bytes remain.
        while (pos in 0..tag.size - 10 && tag[pos] != 0.toByte()) pos += 10 + readSize(pos + 4)
        // A size that overshoots the body, or a negative position, is clamped to the body length,
        // so the old data is copied whole.
        return if (pos in 0..tag.size) pos else tag.size
    }

    /**
     * Rewrites a frame built above for ID3v2.3: UTF-16 text and a plain 32-bit frame size.
     */
    private fun toV23Frame(frame: ByteArray): ByteArray {
        // COMM has four fixed bytes before its strings (encoding plus language), and the other
        // frames built here have only the encoding byte.
        val prefix = if (String(frame, 0, 4, Charsets.ISO_8859_1) == "COMM") 4 else 1
        val out = ByteArrayOutputStream()
        out.write(frame, 0, 10)
        // Encoding 1 is UTF-16 with a byte-order mark. Any language bytes are copied unchanged
        // after it.
        out.write(0x01)
        out.write(frame, 11, prefix - 1)
        // The UTF-8 strings are split on NUL and each part is re-encoded with Java's UTF-16
        // charset, which writes a big-endian byte-order mark. Parts are joined by the two-byte
        // terminator that UTF-16 text requires.
        String(frame, 10 + prefix, frame.size - 10 - prefix, Charsets.UTF_8).split('\u0000')
            .forEachIndexed { i, part ->
                if (i > 0) out.write(byteArrayOf(0, 0))
                out.write(part.toByteArray(Charsets.UTF_16))
            }
        val result = out.toByteArray()
        val size = result.size - 10
        // Writes the new content size as a plain big-endian integer in header bytes 4–7. For
        // example, TRCK "1" becomes encoding byte 1 plus FE FF 00 31, giving a size of 5.
        for (i in 0..3) result[4 + i] = (size shr (24 - 8 * i)).toByte()
        return result
    }

    /**
     * Serialises fresh metadata to JSON and runs the MP3 rewrite. Both OutOfMemoryError and other
     * exceptions are logged and turned into a null result.
     */
    fun audio(path: String): String? {
        val s = JUtils.GSON().toJson(AIGCMetaData())
        return try {
            addWatermarkToID3(path, s)
        } catch (e: OutOfMemoryError) {
            Logs.e(this@AIGC, "OOM: ${e.message}")
            null
        } catch (e: Exception) {
            Logs.e(this@AIGC, "Error: ${e.message}")
            null
        }
    }

    //region 零宽字符水印

    private const val ZERO_WIDTH_SPACE = '\u200B'
    /**
     * U+200B encodes bit 0 and U+200C encodes bit 1, in both embedWatermark and extractWatermark.
     */
    private const val ZERO_WIDTH_NONJOINER = '\u200C'

    /**
     * 将秘密信息以零宽字符形式嵌入到原始文本中
     * 支持 UTF-8 编码
     *
     * @param originalText 原始文本
     * @param secretInfo 待嵌入的秘密信息
     * @return 含水印的文本
     */
    @Throws(IOException::class)
    fun embedWatermark(originalText: String, secretInfo: String): String {
        // 将字符串转换为字节数组（UTF-8 编码）
        val byteArray = secretInfo.toByteArray(Charsets.UTF_8)

        // 构建二进制字符串
        val binary = buildString {
            append("")
            byteArray.forEachIndexed { index, byte ->
                if (index > 1) append("")
                // Each byte becomes eight binary digits, most significant first, with toUByte
                // keeping negative bytes from giving a sign. For example, 'A' (0x41) becomes
                // 01000001.
                append(byte.toUByte().toString(2).padStart(8, '0'))
            }
            append("")
        }

        // 将二进制转换为零宽字符序列
        val watermark = buildString {
            // Each binary digit becomes one invisible character, so an n-byte secret adds 8·n
            // characters after the original text.
            binary.forEach { ch ->
                append(if (ch == '0') ZERO_WIDTH_SPACE else ZERO_WIDTH_NONJOINER)
            }
        }

        // 将水印添加到原始文本末尾
        return originalText + watermark
    }

    /**
     * 从含水印的文本中提取隐藏信息
     *
     * @param watermarkedText 含水印的文本
     * @return 提取出的秘密信息
     */
    fun extractWatermark(watermarkedText: String): String? {
        // 提取末尾连续的零宽字符（逆序收集）
        val invisibleChars = StringBuilder()
        // Reads backwards from the end, collecting only the trailing run of the two zero-width
        // characters. The first other character ends the run, and the collected bits are reversed
        // afterwards.
        for (i in watermarkedText.length - 1 downTo 0) {
            when (watermarkedText[i]) {
                ZERO_WIDTH_SPACE -> invisibleChars.append('0')

                ZERO_WIDTH_NONJOINER -> invisibleChars.append('1')

                else -> break // 遇到非零宽字符，停止提取
            }
        }

        // 转换为二进制字符串
        var binary = invisibleChars.reverse().toString()
        if (binary.isEmpty()) return null

        return try {
            // 补足长度为 8 的倍数
            val padLength = (binary.length + 7) and (8 - 1).inv()
            binary = binary.padEnd(padLength, '0')

            // 转换为字节数组
            val byteArray = binary.chunked(8).map { byte ->
                byte.toUByte(2).toByte() // 转换为 Byte（UTF-8 编码）
            }.toByteArray()

            // 将字节数组转换为字符串
            String(byteArray, Charsets.UTF_8)
        } catch (e: Exception) {
            // Any failure while parsing the bits or decoding the bytes is printed and reported as
            // null.
            e.printStackTrace()
            null
        }
    }
    //endregion


    /**
     *  AI 标签
     *  全称：人工智能生成合成内容标志 （matadata）
     * */
    data class AIGCMetaData(
        val ContentProducer: String = NetConfig.getInstance()?.appId().toString(), // 服务提供者
        val ProduceID: String = NetConfig.getInstance()?.channelId() ?: "", // 唯一编码
        val ReservedCode1: String = "", // 服务提供者预留字段
        val Label: String = "1", // 显示标识
        val ContentPropagator: String = NetConfig.getInstance()?.appId().toString(), // 传播服务提供者
        val PropagateID: String = NetConfig.getInstance()?.channelId().toString(), // 传播者唯一编码
        val ReservedCode2: String = "" // 传播服务提供者预留字段
    )

    /**
     * @param file png 和 jpg 格式
     *
     */
    //添加元数据
    fun image(file: File) {
        /**
         * Writes through ExifInterface in place, so only formats that ExifInterface can save are
         * changed. An IOException on read or write leaves the file as it was and is ignored.
         */
        try {
            // 创建 ExifInterface 实例
            val exif = ExifInterface(file.absolutePath)

            // 检查是否已经存在 AIGCMetaData 水印
            val existingMetaData = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)
            // The "AIGC" prefix marks an existing label, which makes repeat calls on the same file
            // do nothing.
            if (existingMetaData == null || !existingMetaData.startsWith("AIGC")) {
                val metadata = AIGCMetaData()
                val m = ArrayMap<String, Any>().apply {
                    put("Label", 1)
                    put("ContentProducer", metadata.ContentProducer)
                    put("ProduceID", metadata.ProduceID)
                    put("ReservedCode1", "")
                    put("ContentPropagator", metadata.ContentProducer)
                    put("PropagateID", metadata.ProduceID)
                    put("ReservedCode2", "")
                }

                // 设置 ImageDescription 属性
                exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "AIGC${JUtils.GSON().toJson(AIGCMetaData())}")

                // 保存更改到文件
                exif.saveAttributes()
            }
        } catch (e: IOException) {
            // 读写失败时忽略
        }
    }

    //添加不可见字符到文本
    @Throws(IOException::class)
    fun text(text: String): String {
        // Appends the JSON form of fresh AIGCMetaData as zero-width characters. extractWatermark
        // on the result returns that JSON.
        return embedWatermark(text, JUtils.GSON().toJson(AIGCMetaData()))
    }

}
