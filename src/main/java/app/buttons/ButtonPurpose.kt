/*
 * Maps purpose codes 0, 1 and 2 to names and back. Unmatched codes give "Unknown" and unmatched
 * names give -1, with exact, case-sensitive matching.
 */
package app.buttons

object ButtonPurpose {
    fun nameOf(purpose:Int):String {
        return when(purpose){
            0-> "PTT"
            1->"Tone"
            2->"Trigger"
            else-> "Unknown"
        }
    }
    fun codeFor(purposeString:String):Int {
        return when(purposeString){
            "PTT"-> 0
            "Tone"->1
            "Trigger"->2
            else-> -1
        }
    }
}
