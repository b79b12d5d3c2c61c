package com.calronix.baselib.safe

import java.lang.reflect.Modifier

/**
 * Turns any value into readable text: null, text, arrays, collections and maps item by item, and
 * an object without its own toString as its class name and fields.
 */
class EasyFormatter private constructor() {
    companion object {
        val DEFAULT = EasyFormatter()
    }

    fun format(any: Any?): String = when (any) {
        null -> "null"
        is CharSequence -> any.toString()
        is Array<*> -> any.joinToString(", ", "[", "]") { format(it) }
        is Iterable<*> -> any.joinToString(", ", "[", "]") { format(it) }
        is Map<*, *> -> any.entries.joinToString(", ", "{", "}") { "${format(it.key)}=${format(it.value)}" }
        else -> if (any.javaClass.getMethod("toString").declaringClass != Any::class.java) {
            any.toString()
        } else {
            fields(any)
        }
    }

    /**
     * Only fields declared on the class itself are listed; inherited fields are left out.
     */
    private fun fields(any: Any): String = any.javaClass.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .joinToString(", ", "${any.javaClass.simpleName}{", "}") {
            // Needed to read private fields.
            it.isAccessible = true
            "${it.name}=${format(it.get(any))}"
        }
}
