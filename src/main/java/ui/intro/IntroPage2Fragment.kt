/*
 * Shows the second intro page. onCreateView inflates an IntroPageBinding and returns its root;
 * onActivityCreated then loads the second intro image and sets the title and detail strings.
 * Because binding is lateinit, this order is required, and it relies on onCreateView having run
 * first.
 */
package ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.AppResources
import com.calsanor.writediary.dinotes.R
import ui.binding.IntroPageBinding

class IntroPage2Fragment : Fragment() {
	lateinit var binding: IntroPageBinding

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		AppResources.loadImage(activity, binding.imvIntro, R.drawable.img_intro_2)

		binding.tvTitle.text = resources.getString(R.string.txt_intro_2_title)
		binding.tvDetail.text = resources.getString(R.string.txt_intro_2_detail)

	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = IntroPageBinding.inflate(layoutInflater)
		return binding.root
	}
}
