package app.diary.db

import androidx.lifecycle.ViewModel

/**
 * The state of the calendar screen, the variable of its binding.
 */
class DiaryViewModel : ViewModel()
