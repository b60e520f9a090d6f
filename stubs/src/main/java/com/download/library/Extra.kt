// Stand-in for the Downloader library (not served): what a finished download was asked for.
package com.download.library

import java.io.File

open class Extra internal constructor(val url: String, val file: File, val isBreakPointDownload: Boolean)
