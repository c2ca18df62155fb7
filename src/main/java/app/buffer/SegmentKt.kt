@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.buffer

import okio.SegmentedByteString

/**
 * Searches the sorted [Int] array for the specified value. Requires that the array is sorted in
 * ascending order.
 *
 * If a value is found which matches the given one, its array index is returned. If multiple
 * array items match the given value, the item returned is not defined.
 *
 * If no value matches, the function returns `-(i+1)`, where `i` is the index at which the value
 * would be inserted to maintain the array's sorted order.
 */
fun IntArray.binarySearch(
    value: Int,
    fromIndex: Int,
    toIndex: Int
): Int {
    var low = fromIndex
    var high = toIndex - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high).ushr(1)
        val midVal = this[mid]
        if (midVal < value) {
            low = mid + 1
        } else if (midVal > value) {
            high = mid - 1
        } else {
            return mid // Value found.
        }
    }
    // For example, searching 5 in [2, 4, 8] ends with low = 2 and returns -3.
    return -(low + 1) // Value not found.
}

/**
 * Returns the index of the first directory entry greater than [offset].
 */
fun SegmentedByteString.segmentForOffset(offset: Int): Int {
    val i: Int = directory.binarySearch(offset + 1, 0, segments.size)
    // inv() turns -(p + 1) into p. With entries [3, 7] and offset 3, 4 is searched, -2 comes back,
    // and 1 is returned.
    return if (i >= 0) i else i.inv()
}
