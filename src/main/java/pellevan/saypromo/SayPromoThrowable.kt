/*
 * Errors a promo player reports: Video for its video, Web for its page, each carrying a message.
 */
package pellevan.saypromo

/**
 * What went wrong in a promo player: its video or its web page.
 */
sealed class SayPromoThrowable(message: String) : Throwable(message) {
    class Video(message: String) : SayPromoThrowable(message)

    class Web(message: String) : SayPromoThrowable(message)
}
