package app.model

/** The quote on the detail screen, handed to UpdateFavouriteTask. */
data class Favourite(val text: String, val id: Int)
