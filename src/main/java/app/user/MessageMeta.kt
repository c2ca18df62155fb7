package app.user

/**
 * What goes with an outgoing message besides its text: the path and name of an attached file.
 */
data class MessageMeta(val filePath: String?, val fileName: String?) {
    companion object {
        fun create(filePath: String?, fileName: String?) = MessageMeta(filePath, fileName)
    }
}
