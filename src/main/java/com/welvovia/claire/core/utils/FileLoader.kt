/*
 * Abstracts opening a named file as a stream and listing entries under a path.
 */
package com.welvovia.claire.core.utils

import java.io.IOException
import java.io.InputStream

interface FileLoader {
    @Throws(IOException::class)
    fun open(filename: String): InputStream
    fun list(path: String): List<String>
}
