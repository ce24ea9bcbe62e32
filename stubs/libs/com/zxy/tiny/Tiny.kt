// A small stand-in for the Tiny image compression library (com.zxy.tiny), written for this app,
// with only the members the app calls:
// Tiny.getInstance().source(path or bitmap).asFile().withOptions(FileCompressOptions).compress(cb).
// It re-encodes the image as JPEG at the given quality into the given file (or a temporary file)
// on a worker thread and answers the callback on the main thread.
package com.zxy.tiny

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Tiny private constructor() {

    class FileCompressOptions {
        /** Where the JPEG is written; null writes a new temporary file. It may be the source path. */
        var outfile: String? = null

        /** JPEG quality, 0 to 100. */
        var quality: Int = 76
    }

    fun interface FileCallback {
        /** outfile is the written file's path on success, else null with t saying why. */
        fun callback(isSuccess: Boolean, outfile: String?, t: Throwable?)
    }

    fun source(path: String?): Source = Source {
        BitmapFactory.decodeFile(path) ?: throw IOException("cannot decode image file $path")
    }

    fun source(bitmap: Bitmap?): Source = Source {
        bitmap ?: throw IllegalArgumentException("no bitmap to compress")
    }

    class Source internal constructor(private val load: () -> Bitmap) {
        fun asFile(): FileCompressBuilder = FileCompressBuilder(load)
    }

    class FileCompressBuilder internal constructor(private val load: () -> Bitmap) {

        private var options = FileCompressOptions()

        fun withOptions(options: FileCompressOptions?): FileCompressBuilder {
            if (options != null) this.options = options
            return this
        }

        fun compress(callback: FileCallback) {
            val outfile = options.outfile
            val quality = options.quality.coerceIn(0, 100)
            Thread {
                var written: String? = null
                var error: Throwable? = null
                try {
                    // The library also scales large images down before encoding. This stub keeps
                    // the decoded size and changes only the JPEG quality.
                    val bitmap = load()
                    // Encoded in memory first: the source file is fully decoded before it may be
                    // overwritten, and a failed encoding leaves the target untouched.
                    val bytes = ByteArrayOutputStream()
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)) {
                        throw IOException("JPEG encoding failed")
                    }
                    val file = if (outfile != null) File(outfile) else File.createTempFile("tiny", ".jpg")
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { it.write(bytes.toByteArray()) }
                    written = file.absolutePath
                } catch (t: Throwable) {
                    error = t
                }
                Handler(Looper.getMainLooper()).post { callback.callback(error == null, written, error) }
            }.start()
        }
    }

    companion object {
        private val instance = Tiny()

        @JvmStatic
        fun getInstance(): Tiny = instance
    }
}
