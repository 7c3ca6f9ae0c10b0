package view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calsanor.writediary.dinotes.R

/** The about screen's page: the app's name, its version and what it is. */
class StatefulIconView : Fragment(R.layout.fragment_about) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        view.findViewById<TextView>(R.id.tv_about_version)!!.text = getString(R.string.about_version, version)
    }
}
