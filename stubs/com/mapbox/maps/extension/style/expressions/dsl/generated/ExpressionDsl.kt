// Stand-in for the expression DSL of com.mapbox.maps.extension.style.expressions.dsl.generated (Mapbox Maps SDK v11, not on Maven Central).
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun color(color: Int): Expression = Expression.color(color)

fun get(key: String): Expression = Expression.get(key)

fun literal(value: Double): Expression = Expression.literal(value)

fun match(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.match(block)
