/*
 * Exception carrying caller-supplied error text as its non-null message.
 */
package pro.ixvevex.uk_moydom.domain.error

class ResponseHasErrorException (errorText: String) : Exception() { override val message: String = errorText }
