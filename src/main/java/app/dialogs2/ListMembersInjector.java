package app.dialogs2;

/**
 * Fills the injectable fields of one CertificateDialog instance.
 */
public interface ListMembersInjector {
    /**
     * Injects any {@code Dagger} dependencies into the given instance.
     */
    void injectList(CertificateDialog certificateDialog);
}
