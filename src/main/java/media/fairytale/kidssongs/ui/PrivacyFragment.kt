/*
 * Shows the bundled privacy policy. On view creation it sets the activity's title, inflates the
 * policy layout and loads privacy_policy.html from the APK assets.
 */
package media.fairytale.kidssongs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ads.playback.AdEventListener
import app.ui.binding.PrivacyBaseBinding
import media.fairytale.kidssongs.R

/**
 * Privacy policy screen: the policy page from the assets in a WebView.
 */
class PrivacyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AdEventListener).showTitle(getString(R.string.menu_privacy))
        val binding: PrivacyBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false)
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html")
        return binding.root
    }
}
