/*
 * Callback that receives the chosen item of type T through OnAnswerChoise.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

interface OnAnswerChoiseListener <T>{
    fun OnAnswerChoise(data: T)
}
