package app.diary.db

import androidx.lifecycle.ViewModel

/**
 * The state of the edit-activities screen, the variable of its binding.
 */
class ActivityDiaryHolder : ViewModel()
