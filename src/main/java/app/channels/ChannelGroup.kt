/*
 * A list entry for one channel group, with its parent, nesting level, and changeable selection and
 * expansion state.
 */
package app.channels

import java.util.UUID

class ChannelGroup(
    val uuid: UUID,
    val name: String,
    val parentUuid: UUID?,
    var isSelected: Boolean,
    var isExpanded: Boolean,
    var level: Int,
    val isLocked: Boolean,
    val isHidden: Boolean,
    private val pinned: Boolean
) : ListItem()
