package com.cysanix.network2.core.resource

enum class ResourceStatus { SUCCESS, ERROR, LOADING }

/** Data on its way from a source: loading (maybe with what is cached), loaded, or failed. */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: Throwable? = null) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data)
        fun <T> error(data: T?, error: Throwable?): Resource<T> = Resource(ResourceStatus.ERROR, data, error)
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data)
    }
}
