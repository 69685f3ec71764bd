/*
 * Holds a screen's load result as content, a loading flag and an error, and derives which view to
 * show. With content and isLoading set, the refresh indicator shows; without content, the full
 * loader shows.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.base

import androidx.fragment.app.Fragment
import pro.ixvevex.uk_moydom.extensions.showErrorMessage

data class LoadingState<T>(
    val content: T? = null,
    val isLoading: Boolean = false,
    val exception: Exception? = null
) {

    val isRefreshingVisible
        get() = content != null && isLoading

    val isLoadingVisible
        get() = content == null && isLoading

    val isContentVisible
        get() = exception == null && (content != null || !isLoading)

    val isExceptionVisible
        get() = exception != null && !isLoading

    /**
     * Shows the error if there is one, otherwise passes non-null content on; with neither, it does
     * nothing.
     */
    fun catchException(fragment: Fragment, successBlock: (T) -> Unit) {

        if (exception != null) {
            fragment.showErrorMessage(exception)

        } else if (content != null) {
            successBlock.invoke(content)
        }
    }
}
