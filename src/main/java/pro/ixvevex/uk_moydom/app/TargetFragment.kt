/*
 * Two values for MainApplication.targetFragment, which starts as other.
 */
package pro.ixvevex.uk_moydom.app

enum class TargetFragment {
    chatUk,
    other
}
