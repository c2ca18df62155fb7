package dsl

import com.google.protobuf.ByteString

/**
 * Read-only view of a builder's repeated bytes field; adding goes through the DSL's addAll.
 */
class UuidBytesList(delegate: List<ByteString>) : List<ByteString> by delegate
