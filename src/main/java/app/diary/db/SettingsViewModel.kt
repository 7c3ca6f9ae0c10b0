package app.diary.db

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsanor.writediary.dinotes.model.MessageEvent
import com.calsanor.writediary.dinotes.model.User
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.calsanor.writediary.dinotes.base.GlobalApp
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

    init {
        getAccountData()
    }

    /** Shows the signed-in account: its name, address and picture, and the rows of a signed-in user. */
    fun getAccountData() {
        val account = GoogleSignIn.getLastSignedInAccount(GlobalApp.context)
        accountSucceed.value = account?.let { User(it.displayName, it.email, it.photoUrl) }
        mImgAccount.value = account?.photoUrl ?: Uri.EMPTY
        optionVisible.value = account != null
    }

    /** Signs the account out of the app: LOGOUT_SUCCESS once it is, LOGOUT_FAIL when none was signed in. */
    fun logout() {
        val client = googleSignInClient ?: GoogleSignIn.getLastSignedInAccount(GlobalApp.context)
            ?.let { GoogleSignIn.getClient(GlobalApp.context, GoogleSignInOptions.DEFAULT_SIGN_IN) }
        if (client == null) {
            EventBus.getDefault().post(MessageEvent(16))
            return
        }
        client.signOut().addOnCompleteListener { task ->
            getAccountData()
            EventBus.getDefault().post(MessageEvent(if (task.isSuccessful) 15 else 16))
        }
    }
}
