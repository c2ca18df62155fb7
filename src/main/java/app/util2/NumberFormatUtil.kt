/*
 * Formats a double with exactly five decimals, such as 1.5 to 1.50000.
 */
package app.util2

import java.text.DecimalFormat

object NumberFormatUtil
{
    fun formatFiveDecimals(decimal:Double): String {
        val fmt = DecimalFormat("0.00000")
        fmt.isGroupingUsed = false
        return fmt.format(decimal)
    }
}
