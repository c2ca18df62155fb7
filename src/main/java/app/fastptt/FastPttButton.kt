/*
 * The buttons a FastPTT device can report; PTT is the only one.
 */
package app.fastptt

enum class FastPttButton { PTT }
