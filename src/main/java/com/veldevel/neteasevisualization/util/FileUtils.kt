/*
 * Appends timestamped lines to a text log in a public external storage folder, with the file name
 * taken from ToolUtils.getCurrentTime(). A single lazily created instance holds the current file.
 * Each write first makes sure the folder and file exist, then opens an appending UTF-8 writer,
 * writes one line and closes it.
 */
package com.veldevel.neteasevisualization.util

import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlin.LazyThreadSafetyMode

class FileUtils private constructor() {


    companion object {
        /**
         * SYNCHRONIZED lazy builds the single instance once, even when threads first reach it
         * together.
         */
        val instance: FileUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUtils()
        }

        const val FILE_DIR = "iMaster/log/"

    }

    private var file: File? = null

    private fun checkFileIsExist() {
        val dir: File = Environment.getExternalStoragePublicDirectory(FILE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val fileName: String = ToolUtils.getCurrentTime()+".txt"
        file = File(dir, fileName)
        // The file is created only when missing, so existing content under the same name is kept
        // and appended to.
        if (file?.exists() == false) {
            file?.createNewFile()
        }

    }




    /**
     * Synchronized so concurrent callers cannot swap the shared file field or interleave their
     * lines.
     */
    @Synchronized
    @Throws(IOException::class)
    fun write(data: String) {
        checkFileIsExist()
        val fileOutputStream = FileOutputStream(file!!, true)
        val outputStreamWriter = OutputStreamWriter(fileOutputStream, "UTF-8")
        val bufferedWriter: BufferedWriter = BufferedWriter(outputStreamWriter)
        bufferedWriter.write("${ToolUtils.getCurrentTime2Second()} $data\n")
        bufferedWriter.flush()
        bufferedWriter.close()
    }

}
