/*
 * Builds the current user's details from stored app preferences each time getCurrent is called,
 * always using the fixed display name "Me".
 */
package app.user

import cs.android.imr.AppPreferences
import java.util.UUID

data class UserDetails(val uuid: UUID, val name: String, val avatarId: Int, val color: Int) {
    companion object {
        fun getCurrent(): UserDetails {
            val keys = AppPreferences.getInstance()
            return UserDetails(
                uuid = keys.getDeviceUuid(),
                name = "Me",
                avatarId = keys.getAvatar(),
                color = keys.getColor(),
            )
        }
    }
}
