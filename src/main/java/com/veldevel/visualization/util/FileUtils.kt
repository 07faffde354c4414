/*
 * Appends timestamped log lines to a UTF-8 text file under a public external-storage folder.
 * Callers use the one shared instance. Each write first runs checkFileIsExist, which creates the
 * folder and file if they are missing and stores the target in the file field, and then appends to
 * that file.
 */
package com.veldevel.visualization.util

import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/*
 * 对文件进行操作的工具类
 *
 */
class FileUtils private constructor() {
    private var file: File? = null

    /**
     * 检查文件是否存在
     */
    private fun checkFileIsExist() {
        val dir = Environment.getExternalStoragePublicDirectory(FILE_DIR)

        if (!dir.exists()) {//如果文件夹不存在
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs()
        }

        // The file name is the current time string plus .txt, so each line goes to whichever file
        // that string names at the moment of the call.
        val time = ToolUtils.getCurrentTime() + ".txt"
        file = File(dir, time)

        if (!file!!.exists()) {
            file?.createNewFile()
        }
    }

    /**
     * 记录信息
     *
     * @param data 记录的日志
     */
    @Synchronized
    @Throws(IOException::class)
    fun write(data: String) {
        checkFileIsExist()
        // The true flag opens the stream in append mode, so lines already in the file are kept.
        val fos = FileOutputStream(file!!, true)
        val osw = OutputStreamWriter(fos, "UTF-8")
        val bw = BufferedWriter(osw)

        bw.write(ToolUtils.getCurrentTime2Second() + " " + data + "\n")
        bw.flush()
        bw.close()
    }

    companion object {

        /**
         * 单例模式
         */
        val instance: FileUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileUtils() }

        const val FILE_DIR = "iMaster/log/"
    }
}
