/*
 * Serves FileLoader reads and directory listings from the app's packaged assets through the
 * supplied Context.
 */
package com.welvovia.claire.utilities

import android.content.Context
import com.welvovia.claire.core.utils.FileLoader
import java.io.IOException
import java.io.InputStream

class AndroidFileLoader(private val context: Context): FileLoader {

    @Throws(IOException::class)
    override fun open(filename: String): InputStream = context.assets.open(filename)

    /**
     * A null asset listing becomes an empty list.
     */
    override fun list(path: String): List<String> = context.assets.list(path)?.toList() ?: listOf()
}
