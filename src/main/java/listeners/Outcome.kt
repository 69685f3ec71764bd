/*
 * Carries a result value as a failure, as a bare value, or together with a key prefix and mobile
 * id.
 */
package listeners

sealed interface Outcome<out T> {
  val value: T

  class KeyWithPrefix<T>(override val value: T, val keyPrefix: String, val mobileId: String) : Outcome<T>
  class ValueOnly<T>(override val value: T) : Outcome<T>
  class Failure<T>(override val value: T) : Outcome<T>
}
