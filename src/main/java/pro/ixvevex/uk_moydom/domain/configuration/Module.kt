/*
 * Enumerates the two chat modules that the saved preference set can enable.
 */
package pro.ixvevex.uk_moydom.domain.configuration

enum class Module {
    ChatUk,
    ChatHouse
}
