// Stand-in for the localization settings of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which
// no registry serves): the language of the payment form.
package ru.tinkoff.acquiring.sdk.localization

enum class Language {
    RU
}

class AsdkSource(val language: Language)
