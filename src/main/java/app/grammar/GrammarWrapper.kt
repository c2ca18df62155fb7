/*
 * Grammar node holding one inner grammar, exposed through GrammarHolder.
 */
package app.grammar

class GrammarWrapper(override val grammar: Grammar) : Grammar(), GrammarHolder
