package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * A view model whose work runs in a scope that ends when the model is cleared.
 */
open class BaseViewModel : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope
}
