package start

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File

/**
 * Stands in for the device's media store (authority "media"), which Robolectric doesn't hold: it lists
 * the picture, video and audio files of one folder under MediaStore's columns, answers the selections,
 * sort orders and limits that apps pass as they are (an SQLite table made from the folder at each
 * query), and opens a file by its content uri (…/media/<id>). Install it before the app queries.
 */
class MediaStoreStandIn : ContentProvider() {
    companion object {
        /** The folder listed; install() sets it. */
        @Volatile
        var folder: File = File("target/media")

        /** Registers the stand-in for the media authority, listing [dir]. */
        fun install(dir: File): MediaStoreStandIn {
            // The absolute path keeps _data and bucket_id independent of the working directory;
            // mkdirs lets a missing folder list as empty.
            folder = dir.absoluteFile.also { it.mkdirs() }
            // setupContentProvider creates the provider and registers it under the "media"
            // authority for Robolectric's content resolver.
            return Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        }

        /**
         * Maps an extension to its mime type and MediaStore's media_type: 1 image, 2 audio, 3
         * video.
         */
        private val types = mapOf(
            "png" to ("image/png" to 1), "jpg" to ("image/jpeg" to 1), "jpeg" to ("image/jpeg" to 1),
            "webp" to ("image/webp" to 1), "mp4" to ("video/mp4" to 3), "mp3" to ("audio/mpeg" to 2),
            "m4a" to ("audio/mp4" to 2), "aac" to ("audio/aac" to 2), "wav" to ("audio/x-wav" to 2),
        )
    }

    override fun onCreate() = true

    /**
     * Only listed extensions count, in any letter case; a folder that cannot be listed gives an
     * empty list.
     */
    private fun files(): List<File> = folder.listFiles { f -> f.extension.lowercase() in types }
        .orEmpty().sortedBy { it.name }

    /**
     * One in-memory database per provider, made on first use; its columns carry MediaStore's names
     * so callers' projections and selections resolve.
     */
    private val db: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER," +
            " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_display_name TEXT," +
            " _display_name TEXT, bucket_id INTEGER, date_added INTEGER, date_modified INTEGER, orientation INTEGER)") }
    }

    /** The folder as MediaStore's files table, ids 1… in name order. */
    private fun table(): SQLiteDatabase {
        // Emptied and refilled on every query, so rows always reflect the folder at that moment.
        db.delete("files", null, null)
        files().forEachIndexed { i, f ->
            val (mime, kind) = types.getValue(f.extension.lowercase())
            // Only images are decoded, and only for their bounds; other kinds keep -1 sizes, which
            // become 0 below.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            if (kind == 1) BitmapFactory.decodeFile(f.path, bounds)
            db.insert("files", null, ContentValues().apply {
                put("_id", i + 1); put("_data", f.path); put("mime_type", mime); put("media_type", kind)
                put("width", maxOf(bounds.outWidth, 0)); put("height", maxOf(bounds.outHeight, 0))
                // Audio and video get a fixed 5000 ms duration; images get 0.
                put("duration", if (kind == 1) 0 else 5000); put("_size", f.length())
                put("bucket_display_name", folder.name); put("_display_name", f.name)
                // Every row shares one bucket, whose id is the folder path's hash.
                put("bucket_id", folder.path.hashCode()); put("date_added", f.lastModified() / 1000)
                put("date_modified", f.lastModified() / 1000); put("orientation", 0)
            })
        }
        return db
    }

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val a = args ?: Bundle.EMPTY
        // A ready SQL limit string wins. Otherwise numeric args become text, e.g. limit 20 with
        // offset 40 gives "20 offset 40", and a missing offset reads as 0.
        val limit = a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: if (a.containsKey(ContentResolver.QUERY_ARG_LIMIT))
            "${a.getInt(ContentResolver.QUERY_ARG_LIMIT)} offset ${a.getInt(ContentResolver.QUERY_ARG_OFFSET)}" else null
        return select(uri, projection, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        select(uri, projection, selection, selectionArgs, sortOrder, null)

    /** [limit] is "n" or "n offset m"; older callers put " limit n offset m" at the end of the sort order. */
    @Synchronized
    private fun select(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, limit: String?): Cursor {
        val builder = SQLiteQueryBuilder().apply { tables = "files" }
        // a uri ending in an id names one row; images/video/audio uris name their kind
        val id = uri.lastPathSegment?.toLongOrNull()
        // A uri such as …/images/media/7 names the single row with _id 7.
        if (id != null) builder.appendWhere("_id=$id")
        // The second path segment, as in /external/images/media, picks the kind; an unknown
        // segment filters nothing.
        val kind = mapOf("images" to 1, "audio" to 2, "video" to 3)[uri.pathSegments.getOrNull(1)]
        if (kind != null && id == null) builder.appendWhere("media_type=$kind")
        val tail = Regex("(?i)\\s*limit\\s+(\\d+)(\\s+offset\\s+(\\d+))?\\s*$")
        val inSort = sortOrder?.let { tail.find(it) }
        // Example: a sort order of "date_modified DESC limit 20 offset 40" gives "40,20", SQLite's
        // offset,count form, and a sort of "date_modified DESC". A separate limit of "20" gives
        // "0,20" and wins over one in the sort order, whose tail is still stripped.
        val lim = (limit?.let { tail.find("limit $it") } ?: inSort)?.let { m -> "${m.groupValues[3].ifEmpty { "0" }},${m.groupValues[1]}" }
        val sort = sortOrder?.replace(tail, "")?.ifBlank { null }
        // counted here, so the rows are read before the next query remakes the table
        return builder.query(table(), projection, selection, selectionArgs, null, null, sort, lim).also { it.count }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The id must be a number from 1 to the file count; anything else throws instead of
        // opening a file.
        val id = uri.lastPathSegment!!.toInt()
        return ParcelFileDescriptor.open(files()[id - 1], ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Unknown ids and unlisted extensions give null.
     */
    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toIntOrNull()
        ?.let { files().getOrNull(it - 1) }?.let { types[it.extension.lowercase()]?.first }

    /**
     * Writes are accepted and ignored: nothing is inserted, and deletes and updates report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
