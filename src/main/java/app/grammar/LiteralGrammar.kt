/*
 * Grammar node for a fixed string, built by the literal helpers.
 */
package app.grammar

class LiteralGrammar(val value: String) : Grammar()
