package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends a rating as one analytics event, with the rating, the contact permission and the feedback
 * as its parameters.
 */
class RatingFirebaseEventDataSource(private val firebaseAnalytics: FirebaseAnalytics) {
    fun logRating(rating: Int, allowContact: Boolean, feedback: String) {
        firebaseAnalytics.logEvent(EVENT_RATING, Bundle().apply {
            putInt(PARAM_RATING, rating)
            putBoolean(PARAM_ALLOW_CONTACT, allowContact)
            putString(PARAM_FEEDBACK, feedback)
        })
    }

    companion object {
        const val EVENT_RATING = "app_rating"
        const val PARAM_RATING = "rating"
        const val PARAM_ALLOW_CONTACT = "allow_contact"
        const val PARAM_FEEDBACK = "feedback"
    }
}
