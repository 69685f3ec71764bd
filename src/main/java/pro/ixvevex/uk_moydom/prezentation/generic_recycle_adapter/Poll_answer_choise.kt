package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * A choosable answer to a vote question. id is the question's id, label the text shown, name the
 * value sent to the server, and select marks the chosen answer.
 */
data class Poll_answer_choise(
    var id: String,
    val label: String,
    var select: Boolean = false,
    val name: String
) : SomeData
