/*
 * Implemented by grammars that are made of a list of other Grammar values.
 */
package app.grammar

interface GrammarGroup {
    val grammars: List<Grammar>
}
