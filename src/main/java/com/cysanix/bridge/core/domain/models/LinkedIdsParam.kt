package com.cysanix.bridge.core.domain.models

/**
 * Asks the CMS for articles linked to outside ids, such as a match or a player of the football
 * data provider, grouped by the source system that gave them.
 */
data class LinkedIdsParam(
    val operator: BridgeLinkedIdsOperator,
    val sources: Map<String, List<String>>,
) {
    /** The query value: `SOURCE:id1,id2;OTHER:id3`. */
    fun toQuery(): String = sources.entries.joinToString(";") { (system, ids) -> "$system:${ids.joinToString(",")}" }
}

class LinkedIdsParamBuilder {
    private var operator = BridgeLinkedIdsOperator.OR
    private val sources = linkedMapOf<String, MutableList<String>>()

    fun withOperator(operator: BridgeLinkedIdsOperator) {
        this.operator = operator
    }

    fun addSourceSystem(sourceSystem: String, action: IdBuilder.() -> Unit) {
        IdBuilder(sources.getOrPut(sourceSystem) { mutableListOf() }).action()
    }

    fun build(): LinkedIdsParam = LinkedIdsParam(operator, sources.mapValues { it.value.toList() })

    class IdBuilder(private val ids: MutableList<String>) {
        fun addId(id: String) {
            ids += id
        }
    }
}

fun buildLinkedIdsParam(block: LinkedIdsParamBuilder.() -> Unit): LinkedIdsParam =
    LinkedIdsParamBuilder().apply(block).build()
