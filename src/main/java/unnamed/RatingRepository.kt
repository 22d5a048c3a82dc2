/*
 * Passes a submitted rating unchanged to the analytics event source.
 */
package unnamed

class RatingRepository(private val ratingFirebaseEventDataSource: RatingFirebaseEventDataSource) {
    fun submitRating(rating: Int, allowContact: Boolean, feedback: String) =
            ratingFirebaseEventDataSource.logRating(rating, allowContact, feedback)
}
