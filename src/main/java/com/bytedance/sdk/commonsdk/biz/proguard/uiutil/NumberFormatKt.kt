/*
 * Formats a Double with a fixed number of decimals plus an optional unit suffix.
 * buildDecimalPattern turns scale into a DecimalFormat pattern. formatNumber then truncates or
 * rounds half-up, optionally groups thousands, and can strip trailing zeros.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.uiutil

import java.math.RoundingMode
import java.text.DecimalFormat

fun formatNumber(
    value: Double,
    scale: Int = 2,
    unit: String? = null,
    def: Any? = null,
    isGroupingUsed: Boolean = false,
    isHalfUp: Boolean = false,
    isCutZero: Boolean = false,
): String {
    var unit = unit ?: ""
    // NaN skips formatting and prints def, or "-" when def is null, followed by the unit.
    if (value.isNaN()) {
        return "${def ?: "-"}$unit"
    }

    val pattern = buildDecimalPattern(scale)
    val decimalFormat = DecimalFormat(pattern)
    // DOWN truncates: 1.239 at scale 2 gives "1.23", while HALF_UP gives "1.24".
    decimalFormat.roundingMode = if (isHalfUp) RoundingMode.HALF_UP else RoundingMode.DOWN
    var result = if (isGroupingUsed.not()) {
        decimalFormat.format(value)
    } else {
        decimalFormat.isGroupingUsed = true
        decimalFormat.groupingSize = 3
        // 使用 DecimalFormat 格式化
        decimalFormat.format(value)
    }

    if (isCutZero) {
        // The separator comes from the format's locale symbols, so a comma separator is handled
        // too.
        val decimalSeparator = decimalFormat.decimalFormatSymbols.decimalSeparator
        // Zeros are stripped only after a separator, so "100" stays intact. Examples: "1.50"
        // becomes "1.5", and "2.00" becomes "2." and then "2".
        if (result.indexOf(decimalSeparator) > 0) {
            //正则表达
            result = result.replace("0+?$".toRegex(), "")
            result = result.removeSuffix(decimalSeparator.toString())
        }
    }
    return result + unit
}

fun buildDecimalPattern(scale: Int): String {
    val pattern = StringBuilder("0")
    // scale 3 gives "0.000"; scale 0 or negative adds nothing, leaving "0", so output is whole
    // numbers.
    repeat(scale) { index ->
        if (index == 0) {
            pattern.append(".0")
        } else {
            pattern.append("0")
        }
    }
    return pattern.toString()
}
