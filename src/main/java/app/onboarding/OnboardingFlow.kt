/*
 * Turns an ordered list of page keys into pages and walks through them by index. The keys come
 * from the PAGE_KEYS extra when present, otherwise from OnboardingPages.getPendingPageKeys.
 */
package app.onboarding

import android.content.Context
import android.content.Intent

class OnboardingFlow(context: Context, intent: Intent) {

    private var currentIndex = 0

    private val pagesByKey = OnboardingPages.pages + LocationPages.pages + OnboardNotificationPage.pages + CameraPages.pages

    private var pages: List<OnboardPage>

    init {
        val pageKeys = if (intent.hasExtra("PAGE_KEYS")) {
            intent.getStringArrayExtra("PAGE_KEYS")!!
        } else {
            OnboardingPages.getPendingPageKeys(context)
        }
        // Every key must exist in the merged map, or the !! throws during construction.
        pages = pageKeys.map { key ->
            pagesByKey[key]!!
        }
    }

    fun getCurrentPage(): OnboardPage = pages[currentIndex]
    fun getCurrentPageKey(): String = getCurrentPage().details.key

    /**
     * Move forward a page
     *
     * @return true if there is another page to display
     */
    fun advance(): Boolean {
        // For example, with 3 pages at index 2 this moves to 3 and returns false, after which
        // getCurrentPage would throw.
        currentIndex ++
        return pages.size > currentIndex
    }

    fun hasNextPage(): Boolean = pages.size > currentIndex + 1
}
