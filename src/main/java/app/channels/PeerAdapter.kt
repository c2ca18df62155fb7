/*
 * Feeds a RecyclerView with a mixed list of ListItem rows: lobby, dispatchers, channel rows, peer
 * groups, labels, headers and empty markers. getItemViewType maps each item class to an integer
 * code, onCreateViewHolder turns that code into a holder over a matching view binding, and
 * onBindViewHolder passes the item and the caller's click listeners to that holder. Holders
 * implementing ItemBinder get only the click listener, while RowViewHolder also gets the
 * long-click listener and serves codes 1, 4 and 7. setItems replaces the whole list, while
 * updateItemState changes one ChannelGroup in place and leaves any redraw to the caller.
 */
package app.channels

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelManager
import app.chat.directmessage.ChannelTreeFragment
import app.common.setOnSafeClickListener
import app.ui.binding.ButtonLayoutBinding
import app.ui.binding.ImagePairTextBinding
import app.ui.binding.ImageStripBinding
import app.ui.binding.LayoutTextBinding
import app.ui.binding.MultiImageBinding
import app.util2.DensityUtil
import app.util2.ViewUtil
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeerAdapter(
    private val context: Context,
    private val itemClickListener: AdapterView.OnItemClickListener,
    private val itemLongClickListener: AdapterView.OnItemLongClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Fixed UUID that RowViewHolder gives every lobby row, so all lobby rows read and write
         * one shared entry in ChannelTreeFragment.sharedUuids.
         */
        val NIL_UUID: UUID = UUID(0L, 0L)
    }

    /**
     * Backing list owned by the adapter; only setItems replaces it, and updateItemState changes
     * entries inside it.
     */
    private val items = ArrayList<ListItem>()

    /**
     * Contract for holders that onBindViewHolder can bind with the item, its position and the
     * click listener alone.
     */
    interface ItemBinder {
        fun bind(item: ListItem, position: Int, itemClickListener: AdapterView.OnItemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): ListItem {
        return items[position]
    }

    /**
     * These codes must match the branches in onCreateViewHolder. Any item not matched here becomes
     * 5, which the else branch there turns into a PeerViewHolder that casts to ChannelGroup, so an
     * unmatched item of any other class throws ClassCastException when bound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is LabelViewData -> 6
            is EmptyItem -> 2
            is HeaderItem -> 3
            is ChannelRow -> 4
            is LobbyItem -> 1
            is DispatchersItem -> 7
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RowViewHolder does not implement ItemBinder, so it needs its own branch to receive the
        // long-click listener as well.
        when (holder) {
            is ItemBinder -> holder.bind(items[position], position, itemClickListener)
            is RowViewHolder -> {
                holder.bind(items[position], position, itemClickListener, itemLongClickListener)
            }
        }
        // a peer row's long press opens its menu (an admin's move, mute and call)
        if (holder is PeerViewHolder) holder.itemView.setOnLongClickListener { itemLongClickListener.onItemLongClick(null, it, position, holder.itemId) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            // Codes 1, 4 and 7 all use RowViewHolder over MultiImageBinding; the code is stored in
            // the holder so its bind knows which item class to cast to.
            1 -> RowViewHolder(
                viewType = 1,
                binding = MultiImageBinding.inflate(inflater),
                context = context
            )

            4 -> RowViewHolder(
                viewType = 4,
                binding = MultiImageBinding.inflate(inflater),
                context = context
            )
            2 -> EmptyViewHolder(
                binding = LayoutTextBinding.inflate(inflater),
                context = context
            )

            3 -> SectionViewHolder(
                binding = ButtonLayoutBinding.inflate(inflater)
            )

            6 -> LabelViewHolder(
                binding = ImagePairTextBinding.inflate(inflater),
                context = context
            )

            7 -> RowViewHolder(
                viewType = 7,
                binding = MultiImageBinding.inflate(inflater),
                context = context
            )

            else -> PeerViewHolder(
                binding = ImageStripBinding.inflate(inflater)
            )
        }
    }

    /**
     * Copies the entries rather than keeping newItems, so later edits to the caller's list do not
     * reach the adapter, then redraws every row.
     */
    fun setItems(newItems: ArrayList<ListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Updates only the first ChannelGroup whose uuid matches and returns true; returns false when
     * none matches. Nothing is redrawn here, so the caller must notify the adapter for the change
     * to appear.
     */
    fun updateItemState(uuid: UUID, isSelected: Boolean, isExpanded: Boolean, level: Int): Boolean {
        for (item in items) {
            if (item is ChannelGroup && item.uuid == uuid) {
                item.isSelected = isSelected
                item.isExpanded = isExpanded
                item.level = level
                return true
            }
        }
        return false
    }

    class PeerViewHolder(
        private val binding: ImageStripBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemBinder {

        override fun bind(
            item: ListItem,
            position: Int,
            itemClickListener: AdapterView.OnItemClickListener
        ) {
            val group = item as ChannelGroup

            // INVISIBLE rather than GONE keeps the marker's space, so the label does not shift
            // when selection changes.
            binding.fourthImage.visibility =
                if (group.isSelected) View.VISIBLE else View.INVISIBLE

            binding.thirdImage.visibility =
                if (group.isExpanded) View.VISIBLE else View.INVISIBLE

            if (group.isExpanded) {
                // Hide the expanded marker again after a short delay, longer for nested levels
                CoroutineScope(Dispatchers.Default)
                    .launch {
                        // Top-level groups (level 0) wait 150 ms before the marker is cleared;
                        // groups at any other level wait 400 ms.
                        if (group.level == 0) delay(150) else delay(400)

                        // The view change runs on the main dispatcher. Resetting isExpanded as
                        // well means a later rebind of the same group does not show the marker
                        // again.
                        this.launch(Dispatchers.Main) {
                            binding.thirdImage.visibility = View.INVISIBLE
                            group.isExpanded = false
                        }
                    }
            }

            if (group.isSelected) {
                ViewUtil.setAnimatedResource(binding.fourthImage, R.drawable.ic_search_blue)
            } else {
                ViewUtil.stopAnimatedDrawable(binding.fourthImage)
            }

            binding.label.apply {
                // The label is bold only for the group whose uuid equals this device's own uuid.
                setTypeface(
                    null,
                    if (group.uuid == AppPreferences.getInstance().getDeviceUuid()) Typeface.BOLD else Typeface.NORMAL
                )
                text = group.name
            }

            // firstImage shows only for a locked group that is not hidden; secondImage shows for
            // any hidden group. For example, isHidden=false and isLocked=true shows firstImage and
            // hides secondImage.
            binding.firstImage.visibility =
                if (group.isHidden || !group.isLocked)  View.GONE else View.VISIBLE

            binding.secondImage.visibility =
                if (group.isHidden) View.VISIBLE else View.GONE

            binding.fourthImage.setPadding(
                0,
                0,
                DensityUtil.dpToPx(16),
                0
            )

            binding.thirdImage.setPadding(
                0,
                0,
                DensityUtil.dpToPx(16),
                0
            )

            itemView.setOnSafeClickListener {
                // The position passed on is the one captured when this row was bound.
                itemClickListener.onItemClick(null, binding.root, position, itemId)
            }
        }
    }

    class LabelViewHolder(
        private val binding: ImagePairTextBinding,
        context: Context
    ) : RecyclerView.ViewHolder(binding.root),
        ItemBinder {

        override fun bind(
            item: ListItem,
            position: Int,
            itemClickListener: AdapterView.OnItemClickListener
        ) {
            val labelItem = item as LabelViewData
            binding.label.text = labelItem.label
            // The left indent grows with the item's viewType: 38 dp per step, so viewType 2 gives
            // 76 dp and viewType 0 gives no indent.
            binding.body.setPadding(
                DensityUtil.dpToPx(38) * labelItem.viewType,
                DensityUtil.dpToPx(12),
                0,
                DensityUtil.dpToPx(4)
            )

            // Each image is optional: a null resource id hides its view, and only a non-null id is
            // loaded.
            binding.secondImage.visibility =
                if (labelItem.imageResourceId == null) View.GONE else View.VISIBLE

            if (labelItem.imageResourceId != null) {
                binding.secondImage.setImageResource(labelItem.imageResourceId)
            }

            binding.firstImage.visibility =
                if (labelItem.secondImageResourceId == null) View.GONE else View.VISIBLE

            if (labelItem.secondImageResourceId != null) {
                binding.firstImage.setImageResource(labelItem.secondImageResourceId)
            }

            itemView.setOnClickListener {
                itemClickListener.onItemClick(
                    null,
                    binding.root,
                    position,
                    itemId
                )
            }
        }
    }

    class EmptyViewHolder(
        private val binding: LayoutTextBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root),
        ItemBinder {

        override fun bind(
            item: ListItem,
            position: Int,
            itemClickListener: AdapterView.OnItemClickListener
        ) {
            // The text is fixed and the item's contents are ignored; the 38 dp indent equals one
            // step of the label indent above.
            binding.text.text = "[Empty]"

            binding.content.setPadding(
                DensityUtil.dpToPx(38),
                0,
                0,
                0
            )

            itemView.setOnClickListener {
                itemClickListener.onItemClick(null, binding.root, position, itemId)
            }
        }
    }

    class SectionViewHolder(
        binding: ButtonLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root),
        ItemBinder {

        override fun bind(
            item: ListItem,
            position: Int,
            itemClickListener: AdapterView.OnItemClickListener
        ) {
            // The header row shows nothing from its item; binding only wires the click with this
            // row's position.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(
                    null,
                    itemView,
                    position,
                    itemId
                )
            }
        }
    }

    class RowViewHolder(
        private val viewType: Int,
        private val binding: MultiImageBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ListItem,
            position: Int,
            itemClickListener: AdapterView.OnItemClickListener,
            itemLongClickListener: AdapterView.OnItemLongClickListener
        ) {
            // count of -1 leaves the subtitle empty; only the lobby, dispatchers and channel
            // branches below overwrite these defaults.
            var count = 0
            val uuid: UUID
            var name: String? = null
            var isLocked = false
            var isConnected = false

            val displayWidth = Resources.getSystem().displayMetrics.widthPixels
            // Space for the title is the full display width minus 10 dp, four 28 dp slots and 32
            // dp, each converted separately. If dpToPx(1) returned 3, that reserves 30 + 336 + 96
            // = 462 px, leaving 618 px of a 1080 px display.
            val maxLabelWidth = displayWidth - (DensityUtil.dpToPx(10) + DensityUtil.dpToPx(28) * 4 + DensityUtil.dpToPx(32))

            when (viewType) {
                1 -> {
                    item as LobbyItem
                    count = item.count
                    uuid = NIL_UUID
                    name = "Lobby"

                    binding.image1.visibility = View.GONE
                    binding.image2.visibility = View.GONE
                }
                7 -> {
                    item as DispatchersItem
                    count = item.count
                    // Dispatcher rows key their share state by ChannelManager.fallbackUuid, and
                    // lobby rows by NIL_UUID.
                    uuid = ChannelManager.fallbackUuid
                    name = "Dispatchers"

                    binding.image1.visibility = View.GONE
                    binding.image2.visibility = View.GONE
                }
                else -> {
                    item as ChannelRow
                    name = item.name
                    // For channel rows the bracketed subtitle number is signalStrength, not a
                    // member count.
                    count = item.signalStrength
                    uuid = item.uuid
                    isLocked = item.isLocked
                    isConnected = item.isConnected

                    // image1 marks channels whose owner is this device; both branches set the same
                    // minimum width.
                    if (item.ownerUuid == AppPreferences.getInstance().getDeviceUuid()) {
                        binding.image1.visibility = View.VISIBLE
                        binding.leftLayout.minimumWidth = maxLabelWidth
                    } else {
                        binding.image1.visibility = View.GONE
                        binding.leftLayout.minimumWidth = maxLabelWidth
                    }

                    // image2 shows only for encrypted channels; lobby and dispatcher rows always
                    // hide both image1 and image2.
                    binding.image2.visibility = if (item.isEncrypted) View.VISIBLE else View.GONE
                }
            }

            binding.image4.visibility = if (isConnected) View.VISIBLE else View.GONE
            binding.titleText.text = name
            binding.titleText.maxWidth = maxLabelWidth
            // Any count of 0 or more is shown as "[n]", including "[0]"; a count below 0 gives an
            // empty subtitle.
            binding.subtitleText.text = if (count > -1) "[$count]" else ""

            // Click and long click are wired on leftLayout, so a tap on image3 reaches only the
            // share toggle.
            binding.leftLayout.setOnSafeClickListener {
                itemClickListener.onItemClick(null, itemView, position, itemId)
            }

            binding.leftLayout.setOnLongClickListener {
                itemLongClickListener.onItemLongClick(null, itemView, position, itemId)
            }

            // The share toggle is wired only when isLocked is false. Otherwise the forbidden
            // icon set below takes the place of the image.
            if (!isLocked) {
                // A missing map entry counts as not shared, because only an explicit true selects
                // the shared icon.
                if (ChannelTreeFragment.sharedUuids[uuid] == true) {
                    binding.image3.setImageResource(R.drawable.device_hub2)
                } else {
                    binding.image3.setImageResource(R.drawable.key_visualizer)
                }

                // Toggle the shared state of this row and rebuild the tree
                binding.image3.setOnClickListener {
                    if (ChannelTreeFragment.sharedUuids[uuid] == true) {
                        binding.image3.setImageResource(R.drawable.key_visualizer)
                        ChannelTreeFragment.sharedUuids[uuid] = false
                        // The map is updated before the broadcast, so the tree rebuild reads the
                        // new shared state.
                        ImrApp.sendBroadcast("REPOPULATE_TREE", context)
                    } else {
                        ChannelTreeFragment.sharedUuids[uuid] = true
                        binding.image3.setImageResource(R.drawable.device_hub2)
                        ImrApp.sendBroadcast("REPOPULATE_TREE", context)
                    }
                }

                binding.image3.isClickable = true
            }

            // Lobby (1) and dispatcher (7) rows never get the forbidden icon. A channel row gets
            // it when locked or when its signalStrength is 0. An unlocked row with strength 0 is
            // first wired as a toggle above, then its icon is replaced here and the image is made
            // not clickable.
            if (viewType != 1 && viewType != 7 && (isLocked || count == 0)) {
                binding.image3.setImageResource(R.drawable.forbidden)
                binding.image3.visibility = View.VISIBLE
                binding.image3.isClickable = false

                // For a connected row that gets the forbidden icon, any color filter on image4 is
                // removed.
                if (isConnected) {
                    binding.image4.clearColorFilter()
                }
            }
        }
    }
}
