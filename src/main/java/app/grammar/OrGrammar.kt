/*
 * Flattens nested OrGrammar children, so a.orLiteral("x").orLiteral("y") holds three alternatives
 * rather than nested pairs.
 */
package app.grammar

class OrGrammar(sourceGrammars: List<Grammar>) : Grammar(), GrammarGroup {
    override val grammars: List<Grammar> = mutableListOf<Grammar>().apply {
        sourceGrammars.forEach {
            if (it is OrGrammar) addAll(it.grammars)
            else add(it)
        }
    }
}
