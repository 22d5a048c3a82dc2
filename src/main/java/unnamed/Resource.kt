package unnamed

/**
 * The state of a request that a view model posts: its data on success, the error on failure.
 */
sealed class Resource<out T>

data class Success<out T>(val data: T) : Resource<T>()

data class ErrorResource(val error: Throwable) : Resource<Nothing>()
