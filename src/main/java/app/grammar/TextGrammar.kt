/*
 * Grammar node holding a string value, a separate type from LiteralGrammar.
 */
package app.grammar

class TextGrammar(val value: String) : Grammar()
