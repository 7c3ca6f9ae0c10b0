/*
 * A single-choice list of language names pairs each row with the code at the same index of
 * language_codes. The stored code decides which row starts checked. The done button writes the
 * checked row's code back, marks the choice as made, and then hands control to the hosting
 * SplashActivity to apply the language and start the next screen.
 */
package language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.util.SharedPrefsUtil
import binding.FragmentLanguageBinding
import com.calsanor.writediary.dinotes.R
import com.calsanor.writediary.dinotes.ui.activities.splash.SplashActivity

/**
 * The first run's language choice, over the splash: the pick is stored as "language" and applied,
 * the choice is remembered, and the app goes on to the main screen in that language.
 */
class LanguageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentLanguageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_language, container, false)
        val codes = resources.getStringArray(R.array.language_codes)
        val list = binding.root.findViewById<ListView>(R.id.lvLanguage)!!
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
            resources.getStringArray(R.array.language_names))
        // indexOf returns -1 when the stored code is not among language_codes; coerceAtLeast(0)
        // then checks the first row instead.
        list.setItemChecked(codes.indexOf(SharedPrefsUtil.getString("language", "en")).coerceAtLeast(0), true)
        binding.root.findViewById<View>(R.id.btnLanguageDone)!!.setOnClickListener {
            // The checked position indexes codes, so language_names and language_codes must keep
            // the same length and order.
            SharedPrefsUtil.putString("language", codes[list.checkedItemPosition])
            SharedPrefsUtil.putBoolean("datastore_choosed_language", true)
            val splash = requireActivity() as SplashActivity
            splash.applyLanguage()
            SplashActivity.startWithExtras(splash)
            if (splash.shouldFinish) splash.finish()
        }
        return binding.root
    }
}
