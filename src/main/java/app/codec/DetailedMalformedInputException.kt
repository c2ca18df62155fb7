/*
 * A MalformedInputException with a custom message and an input length of 0.
 */
package app.codec

import java.nio.charset.MalformedInputException

internal open class DetailedMalformedInputException(override val message: String) : MalformedInputException(0)
