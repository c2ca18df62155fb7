package app.channels

/**
 * Base of the rows in the channel list.
 */
abstract class ListItem
