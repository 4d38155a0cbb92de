package app.state

/**
 * Defines the state of the page.
 */
sealed class PageState {

    /**
     * Holds no data, so each state is a single shared instance.
     */
    object Idle : PageState()

    object Loading : PageState()

    object Ready : PageState()
}
