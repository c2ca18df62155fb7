/*
 * A menu entry that passes its title, priority, icon and subtitle unchanged to LabelViewData.
 */
package app.channels

open class MenuItem2(
    val title: String,
    val priority: Int = 0,
    val iconRes: Int? = null,
    val subtitleRes: Int? = null
) : LabelViewData(title, priority, iconRes, subtitleRes)
