/*
 * Contract for storing, deleting by UUID and listing PinnedChannel rows as a raw List.
 */
package app.chat.db;

import app.data.model.PinnedChannel;

import java.util.List;
import java.util.UUID;

public interface PinnedChannelDao {

    void pin(PinnedChannel pinnedChannel);

    void unpin(UUID id);

    List getPinnedChannels();
}
