package pro.ixvevex.uk_moydom.domain.error

/**
 * Overrides Throwable.message as non-null; the superclass constructor receives no message.
 */
class ResponseHasErrorException (override val message: String) : Exception()
