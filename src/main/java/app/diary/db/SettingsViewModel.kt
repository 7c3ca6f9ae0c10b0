package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of the main screen's drawer, the variable of its binding: whether the signed-in
 * user's rows show.
 */
class SettingsViewModel : ViewModel() {
    @JvmField
    val optionVisible = MutableLiveData<Boolean>()
}
