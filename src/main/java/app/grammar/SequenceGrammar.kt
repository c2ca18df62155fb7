/*
 * Flattens nested SequenceGrammar children, so a.sequence(b).sequence(c) holds a, b and c in
 * order.
 */
package app.grammar

class SequenceGrammar(sourceGrammars: List<Grammar>) : Grammar(), GrammarGroup {
    override val grammars: List<Grammar> = mutableListOf<Grammar>().apply {
        sourceGrammars.forEach {
            if (it is SequenceGrammar) addAll(it.grammars)
            else add(it)
        }
    }
}
