// Stand-in for the enums of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no registry
// serves): the values the app uses.
package ru.tinkoff.acquiring.sdk.models.enums

enum class CheckType {
    NO
}

enum class AgentSign {
    ANOTHER,
    PAYING_AGENT,
    PAYING_SUBAGENT,
    ATTORNEY
}

enum class PaymentObject {
    COMPOSITE,
    ANOTHER,
    PAYMENT,
    JOB,
    AGENT_COMMISSION,
    SERVICE
}

enum class Tax {
    VAT_110,
    VAT_118,
    VAT_120,
    NONE,
    VAT_0,
    VAT_10
}

enum class Taxation {
    PATENT,
    USN_INCOME_OUTCOME,
    ESN,
    OSN,
    ENVD,
    USN_INCOME
}
