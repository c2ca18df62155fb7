// Stand-in for com.mapbox.maps.extension.style.expressions.generated.Expression (Mapbox Maps SDK v11, not on Maven Central): a style expression kept as its JSON tree.
package com.mapbox.maps.extension.style.expressions.generated

/** [value] is a number, boolean or string, or a list whose first item names the operator. */
class Expression private constructor(val value: Any) {
    override fun equals(other: Any?) = other is Expression && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString(): String = json(value)

    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = ArrayList<Any>()

        fun zoom() {
            arguments.add(listOf("zoom"))
        }

        fun get(key: String) {
            arguments.add(Expression.get(key).value)
        }

        fun literal(value: Boolean) {
            arguments.add(value)
        }

        fun literal(value: Double) {
            arguments.add(value)
        }

        fun rgb(red: Double, green: Double, blue: Double) {
            arguments.add(listOf("rgb", red, green, blue))
        }

        /** A stop's input and output go straight into the enclosing step or match. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder(operator).apply(block).arguments)
        }

        internal fun build() = Expression(listOf(operator) + arguments)
    }

    companion object {
        @JvmStatic fun eq(left: Expression, right: Expression) = Expression(listOf("==", left.value, right.value))
        @JvmStatic fun get(key: String) = Expression(listOf("get", key))
        @JvmStatic fun literal(value: String) = Expression(value)
        @JvmStatic fun literal(value: Double) = Expression(value)
        @JvmStatic fun step(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("step").apply(block).build()
        @JvmStatic fun match(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("match").apply(block).build()

        /** An ARGB int as ["rgba", r, g, b, a], alpha from 0 to 1. */
        @JvmStatic fun color(color: Int) = Expression(
            listOf("rgba", (color shr 16 and 0xFF).toDouble(), (color shr 8 and 0xFF).toDouble(), (color and 0xFF).toDouble(), (color ushr 24) / 255.0)
        )

        private fun json(value: Any): String = when (value) {
            is String -> "\"$value\""
            is List<*> -> value.joinToString(",", "[", "]") { json(it!!) }
            else -> value.toString()
        }
    }
}
