/*
 * A grammar node that holds the start and end characters of a range.
 */
package app.grammar

class CharRangeGrammar(val start: Char, val end: Char) : Grammar()
