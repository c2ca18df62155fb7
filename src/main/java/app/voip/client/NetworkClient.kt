package app.voip.client

import observable.ObservableState

/**
 * Base of the UDP client: holds the listeners told of its property changes.
 */
open class NetworkClient : ObservableState()
