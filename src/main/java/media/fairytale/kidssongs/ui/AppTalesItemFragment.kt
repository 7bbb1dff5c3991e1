/*
 * Shows one catalogue entry, found by the id in its navigation arguments. The entry's HTML about
 * text goes into a WebView, and a button opens the store page named by the entry's app name
 * string.
 */
package media.fairytale.kidssongs.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ads.playback.AdEventListener
import app.cache.ItemCache.Companion as ItemCache
import app.ui.AppTalesItemFragmentArgs
import app.ui.binding.LinkBaseBinding
import media.fairytale.kidssongs.R

/**
 * One catalogue entry: its about text and a button that opens the entry's store page.
 */
class AppTalesItemFragment : Fragment() {
    val args: AppTalesItemFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as AdEventListener).showTitle(args.appTalesTitle)
        val binding: LinkBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_apptalesabout, container, false)
        // first throws NoSuchElementException when no cached item has this id, so the cache must
        // hold the entry before this screen opens.
        val item = ItemCache.getInstance().items.first { it.id == args.appTalesId }
        binding.webView.loadData(getString(item.aboutId), "text/html", "utf-8")
        binding.linkButton.setOnClickListener {
            // The URL is STORE_PAGE followed by the entry's package id string; the view intent
            // opens it in the store or a browser.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + getString(item.appNameId))))
        }
        return binding.root
    }

    companion object {
        const val STORE_PAGE = "https://play.google.com/store/apps/details?id="
    }
}
