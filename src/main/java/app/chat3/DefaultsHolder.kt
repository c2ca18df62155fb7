package app.chat3

/** Chat screen settings shared across instances. */
object DefaultsHolder {
    /** When set, the next insert scrolls the list without animation. */
    var scrollInstantly: Boolean = false
}
