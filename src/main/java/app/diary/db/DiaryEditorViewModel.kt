package app.diary.db

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsanor.writediary.dinotes.model.Diary
import com.calsanor.writediary.dinotes.model.Mood

/**
 * The state of the diary editor, the variable of its binding: the diary being written, its mood,
 * its time, and whether it is a favourite or a note.
 */
class DiaryEditorViewModel : ViewModel() {
    @JvmField
    val diary = MutableLiveData<Diary>()

    @JvmField
    val mood = MutableLiveData<Mood>()

    @JvmField
    val time = MutableLiveData<Long>()

    @JvmField
    val isFavourite = MutableLiveData<Boolean>()

    @JvmField
    val isHighlighted = MutableLiveData<Boolean>()
}
