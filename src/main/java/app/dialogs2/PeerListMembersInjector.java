package app.dialogs2;

/**
 * Fills the injectable fields of one PeerListFragment instance.
 */
public interface PeerListMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectPeerList(PeerListFragment chatTabs);
}
