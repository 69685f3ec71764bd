/*
 * Names the two poll loading modes, each paired with its lowercase type string.
 */
package pro.ixvevex.uk_moydom.domain.models.polls.list

enum class PollsLoadingMode(val type:String){
    ACTIVE ("active"),
    ARCHIVE ("archive")
}
