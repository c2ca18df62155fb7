/*
 * Builds a ChatViewModel from the ThemeHelper passed in as chatRepo, whatever model class is
 * requested.
 */
package app.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatViewModel
import app.user.ThemeHelper

class ChatViewModelFactory(
    private val chatRepo: ThemeHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(chatRepo) as T
    }
}
