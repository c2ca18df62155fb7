package app.ptt

/**
 * The PTT button's primary mode; its ordinal is what the preferences store.
 */
class PttButton {
    enum class ButtonType {
        TALK
    }
}
