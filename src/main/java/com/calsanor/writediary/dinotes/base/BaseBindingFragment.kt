/*
 * Base for fragments backed by a data-binding layout: onCreateView inflates the subclass's layout
 * into binding, passes its root to initView and makes the fragment the binding's lifecycle owner.
 * initAds optionally creates an interstitial loader whose close callback stores the load result in
 * OpenAdEcpm's shared object, and onDetach releases that loader if one exists.
 */
package com.calsanor.writediary.dinotes.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ads.NativeAdLoader
import idgen.IdGenerator
import interstitial.InterstitialAdLoader
import interstitial.OnAdClosedListener
import bazooka.optimizeEcpm.openad.OpenAdEcpm

abstract class BaseBindingFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var binding: VB
    var interstitialAd: InterstitialAdLoader? = null

    @JvmField
    var analytics: NativeAdLoader? = null

    @JvmField
    val uniqueTag: String = "" + System.currentTimeMillis() + IdGenerator.instance.next()

    fun initAds(NT_ID_CLICK_ITEM: String, NT_ID_ADD: String, NT_ID_EDIT: String) {
        interstitialAd = InterstitialAdLoader(NT_ID_CLICK_ITEM, NT_ID_ADD, NT_ID_EDIT)
        interstitialAd!!.listener = AdStateListener()
    }

    abstract fun getLayoutResId(): Int

    abstract fun initView(v: View?)

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // initView runs before lifecycleOwner is set, so layout bindings to LiveData get an owner
        // only after initView returns.
        initView(binding.root)
        binding.lifecycleOwner = this
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        val ad = interstitialAd
        if (ad != null) {
            ad.loader.release()
        }
        super.onDetach()
    }

    class AdStateListener : OnAdClosedListener {
        override fun onBackAdClosed(isLoaded: Boolean) {
            OpenAdEcpm.c().l = isLoaded
        }
    }

    companion object {
        const val requestCode: Int = 0
    }
}
