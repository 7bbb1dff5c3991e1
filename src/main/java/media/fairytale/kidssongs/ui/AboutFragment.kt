/*
 * Shows the bundled about page. On view creation it sets the activity's title, inflates the web
 * page layout and loads about.html from the APK assets.
 */
package media.fairytale.kidssongs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ads.playback.AdEventListener
import app.ui.binding.WebPageBaseBinding
import media.fairytale.kidssongs.R

/**
 * About screen: the about page from the assets in a WebView.
 */
class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AdEventListener).showTitle(getString(R.string.menu_about))
        val binding: WebPageBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        binding.webView.loadUrl("file:///android_asset/about.html")
        return binding.root
    }
}
