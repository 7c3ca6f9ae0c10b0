package app.diary.db

import androidx.lifecycle.ViewModel

/**
 * The state of the entries screen, the variable of its binding.
 */
open class BindingModel : ViewModel()
