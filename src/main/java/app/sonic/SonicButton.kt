package app.sonic


enum class SonicButton {

	/**
	 * Keep this order: parse picks an entry by its position.
	 */
	PTT,
	TONE,
	VOLUME_UP,
	VOLUME_DOWN,
	EMERGENCY,
	TALKGROUP_NEXT,
	TALKGROUP_PREVIOUS,
	ANSWER_END_CALL,
	WHISPER,
	PTT2,
	TONE2,
	ADDITIONAL,
	ROTARY_PRESS,
	VOLUME_TOGGLE;

	companion object {
		// The button number sits between '=' and ';' and counts from 1
		fun parse(textIn: String): SonicButton {
			val number = textIn.substringAfter('=').substringBefore(';').toInt()
			// E.g. "=3;" gives VOLUME_UP; numbers outside 1..14 throw.
			return entries[number - 1]
		}
	}
}
