package app.diary.db

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.User
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import org.greenrobot.eventbus.EventBus

/**
 * The state of the main screen's drawer, the variable of its binding: whether the signed-in
 * user's rows show.
 */
class SettingsViewModel : ViewModel() {
    @JvmField
    val optionVisible = MutableLiveData<Boolean>()

    /** The signed-in user, and the picture of that account. */
    @JvmField
    val accountSucceed = MutableLiveData<User>()
    @JvmField
    val mImgAccount = MutableLiveData<Uri>()
    var googleSignInClient: GoogleSignInClient? = null

    /** Shows the signed-in account's rows, when an account is signed in. */
    fun getAccountData() {
        optionVisible.value = accountSucceed.value != null
    }

    /** Signs the account out of the app: LOGOUT_SUCCESS when one was signed in, else LOGOUT_FAIL. */
    fun logout() {
        val signedIn = accountSucceed.value != null
        if (signedIn) accountSucceed.value = null
        googleSignInClient = null
        getAccountData()
        EventBus.getDefault().post(MessageEvent(if (signedIn) 15 else 16))
    }
}
