/*
 * On a successful Google sign-in, asks the settings model to fetch the account data; the account
 * handed to the callback is not read here.
 */
package viewmodel

import app.diary.db.SettingsViewModel
import com.calsanor.writediary.dinotes.ui.activities.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener

/** A sign-in that succeeded: the drawer shows the account. */
class SignInSuccessHandler(val model: SettingsViewModel, val activity: MainActivity) : OnSuccessListener<GoogleSignInAccount> {
    override fun onSuccess(account: GoogleSignInAccount) {
        model.getAccountData()
    }
}
