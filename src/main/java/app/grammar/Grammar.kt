/*
 * Sealed base of the grammar node types combined by the builders.
 */
package app.grammar

sealed class Grammar
