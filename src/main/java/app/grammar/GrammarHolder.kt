/*
 * Implemented by anything that exposes one Grammar through its grammar property.
 */
package app.grammar

interface GrammarHolder {
    val grammar: Grammar
}
