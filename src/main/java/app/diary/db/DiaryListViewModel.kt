package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of the mood status screen, the variable of its binding: the month shown and its year.
 */
class DiaryListViewModel : ViewModel() {
    @JvmField
    val selectedTime = MutableLiveData<Long>()

    @JvmField
    val yearText = MutableLiveData<String>()
}
