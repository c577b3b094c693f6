package com.belralin.icutils.utils

import java.io.File
import java.util.UUID

/** A random id for this installation, written once to a file in the given folder. */
object Installation {
    private const val FILE_NAME = "INSTALLATION"

    @Synchronized
    fun id(dir: File): String {
        val file = File(dir, FILE_NAME)
        if (!file.exists()) file.writeText(UUID.randomUUID().toString())
        return file.readText()
    }
}
