/*
 * Which tracked screen is in the foreground; other means none of them.
 */
package pro.ixvevex.uk_moydom.app

enum class TargetActivity {
    chat,
    master,
    intercom,
    other
}
