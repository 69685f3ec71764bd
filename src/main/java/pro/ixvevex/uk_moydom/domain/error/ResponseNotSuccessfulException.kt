/*
 * Exception with no message or cause; only its type signals the failure.
 */
package pro.ixvevex.uk_moydom.domain.error

class ResponseNotSuccessfulException : Exception()
