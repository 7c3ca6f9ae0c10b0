package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The state of the diary detail screen, the variable of its binding.
 */
class DetailViewModel : ViewModel()
