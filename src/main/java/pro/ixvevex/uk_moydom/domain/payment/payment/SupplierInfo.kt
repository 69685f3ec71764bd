/*
 * Supplier and agent details; every field has an empty or zero default, and two computed
 * properties derive the agent status.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

import ru.tinkoff.acquiring.sdk.models.enums.AgentSign

data class SupplierInfo(
    val agentPhone: String = "",
    val agentType: String = "",
    val commissionMp: Double = 0.0,
    val commission: Double = 0.0,
    val name: String = "",
    val phone: String = "",
    val shopCode: String = "",
    val tin: String = "",
    val itemName: String = ""
) {

    /**
     * Only the four listed agentType strings map to an AgentSign; any other value, including the
     * empty default, gives null.
     */
    val agentSign: AgentSign?
        get() = when (agentType) {
            "another" -> AgentSign.ANOTHER
            "paying_agent" -> AgentSign.PAYING_AGENT
            "paying_subagent" -> AgentSign.PAYING_SUBAGENT
            "attorney" -> AgentSign.ATTORNEY
            else -> null
        }

    /**
     * A default instance gives false, since its empty agentType yields a null agentSign.
     */
    val isAgentSchema: Boolean get() = agentSign != null
            && name.isNotEmpty()
            && tin.isNotEmpty()
            && phone.isNotEmpty()
}
