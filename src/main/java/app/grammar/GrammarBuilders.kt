/*
 * Extension helpers that build grammar trees from literals, character ranges, alternatives and
 * sequences. Chained or and sequence calls stay flat, because OrGrammar and SequenceGrammar absorb
 * children of their own type.
 */
package app.grammar

fun wrapGrammar(grammar: Grammar): Grammar = GrammarWrapper(grammar)

fun Grammar.orLiteral(value: String): Grammar = orGrammar(LiteralGrammar(value))

fun Grammar.orGrammar(grammar: Grammar): Grammar = OrGrammar(listOf(this, grammar))

fun String.concatLiteral(grammar: Grammar): Grammar = LiteralGrammar(this).sequence(grammar)

fun Grammar.sequenceLiteral(value: String): Grammar = sequence(LiteralGrammar(value))

fun Grammar.sequence(grammar: Grammar): Grammar = SequenceGrammar(listOf(this, grammar))

fun charRange(start: Char, end: Char): Grammar = CharRangeGrammar(start, end)
