package refresh.model

/** Edge of a refreshable container where its indicator sits: Top pulls down to refresh, Bottom pulls up to load more. */
enum class RefreshAlignment { Top, Bottom }
