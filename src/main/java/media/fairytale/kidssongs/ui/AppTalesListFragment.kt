/*
 * Builds a filtered grid of app entries for one content type and hands it to a RecyclerView. Each
 * time the view is created, it reads the requested type from the navigation arguments. It then
 * updates the hosting activity's title, banner and loading state through AdEventListener. When the
 * shared ItemCache is empty, it seeds the cache from ItemHolder or from a fixed list of thirteen
 * entries. An entry is kept when its type name equals the argument and its region is ALL or
 * matches the device language, and the column count follows the screen width in dp.
 */
package media.fairytale.kidssongs.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.playback.AdEventListener
import media.fairytale.kidssongs.R
import app.cache.ItemCache.Companion as ItemCache
import app.cache.ItemHolder
import app.ui.binding.AppListBaseBinding as FragmentApptaleslistBinding
import app.ui.AppTalesAdapter
import app.ui.AppTalesListFragmentArgs
import app.model.AppTales
import app.model.ContentType
import app.model.RegionFilter
import java.util.Locale

/**
 * All setup happens in onCreateView, and the attached activity serves both as the target of screen
 * updates and as the callback passed into AppTalesAdapter.
 */
class AppTalesListFragment : Fragment() {

    /**
     * Assigned in onCreateView from the inflated layout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentApptaleslistBinding

    /**
     * Set to the hosting activity in onCreateView and handed to AppTalesAdapter, so the adapter
     * and this fragment report to the same object.
     */
    lateinit var listener: AdEventListener

    /**
     * Parsed from the fragment arguments on first access; appType is a string that is compared
     * against enum names below.
     */
    val args: AppTalesListFragmentArgs by navArgs()

    /**
     * Runs the whole setup each time the view is created, so the title, banner, loading and
     * ad-finished calls are repeated on every recreation.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val appType = args.appType

        // The hosting activity must implement AdEventListener, or this cast throws
        // ClassCastException.
        listener = activity as AdEventListener

        // Only the exact SONGS name selects the audio_digest title; TALES or any other string
        // falls back to audio_book.
        listener.showTitle(
                if (appType == ContentType.SONGS.name) {
                    getString(R.string.audio_digest)
                } else {
                    getString(R.string.audio_book)
                }
            )
        listener.setBannerVisible(true)
        listener.setLoading(false)
        // Reports the ad flow as finished every time this view is built, right after the loading
        // state is cleared.
        listener.onAdFinished()

        val displayMetrics: DisplayMetrics = requireContext().getResources().getDisplayMetrics()
        // Converts pixels to dp, for example 1080 px at density 2.625 gives about 411.4 dp.
        val dpWidth: Float = displayMetrics.widthPixels / displayMetrics.density
        // Integer division gives one column per full 200 dp: 411.4 dp truncates to 411 and yields
        // 2 columns, while 600 dp yields 3.
        val spanCount: Int = dpWidth.toInt() / 200

        // Uppercased so it can be compared with RegionFilter names, for example a Russian locale
        // gives "RU".
        val languageType = Locale.getDefault().language.uppercase()
        val itemCache = ItemCache.getInstance()
        // The cache is filled only while it is null; later calls skip this block and reuse the
        // list it already holds.
        if (itemCache.items == null) {
            // An existing non-empty ItemHolder list is reused as is; only a null or empty one is
            // replaced by the built-in entries.
            if (ItemHolder.items.isNullOrEmpty()) {
                // The capacity matches the thirteen entries added below in descending id order,
                // which is also their display order after filtering.
                ItemHolder.items = ArrayList(13)

                ItemHolder.items?.add(
                    AppTales(
                        13,
                        R.string.naturesounds_title,
                        R.drawable.nature_sounds,
                        R.string.naturesounds_about,
                        R.string.naturesounds_app_name,
                        ContentType.SONGS,
                        RegionFilter.ALL
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        12,
                        R.string.luntiktales_title,
                        R.drawable.luntik_tales,
                        R.string.luntiktales_about,
                        R.string.luntiktales_app_name,
                        ContentType.TALES,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        11,
                        R.string.wintersongs_title,
                        R.drawable.winter_songs,
                        R.string.wintersongs_about,
                        R.string.wintersongs_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        10,
                        R.string.cartoonssongs_title,
                        R.drawable.cartoons_songs,
                        R.string.cartoonssongs_about,
                        R.string.cartoonssongs_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        9,
                        R.string.disneysongs_ru_title,
                        R.drawable.disney_songs_ru,
                        R.string.disneysongs_ru_about,
                        R.string.disneysongs_ru_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        8,
                        R.string.disneysongs_title,
                        R.drawable.disney_songs,
                        R.string.disneysongs_about,
                        R.string.disneysongs_app_name,
                        ContentType.SONGS,
                        RegionFilter.ALL
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        7,
                        R.string.childrensongs_title,
                        R.drawable.children_songs,
                        R.string.childrensongs_about,
                        R.string.childrensongs_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        6,
                        R.string.newyearsongs_title,
                        R.drawable.newyear_songs,
                        R.string.newyearsongs_about,
                        R.string.newyearsongs_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        5,
                        R.string.lullabies_title,
                        R.drawable.lullabies_songs,
                        R.string.lullabies_about,
                        R.string.lullabies_app_name,
                        ContentType.SONGS,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        4,
                        R.string.chrismas_title,
                        R.drawable.chrismas_tales,
                        R.string.chrismas_about,
                        R.string.chrismas_app_name,
                        ContentType.TALES,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        3,
                        R.string.foreign_title,
                        R.drawable.foreign_tales,
                        R.string.foreign_about,
                        R.string.foreign_app_name,
                        ContentType.TALES,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        2,
                        R.string.russian_title,
                        R.drawable.russian_tales,
                        R.string.russian_about,
                        R.string.russian_app_name,
                        ContentType.TALES,
                        RegionFilter.RU
                    )
                )

                ItemHolder.items?.add(
                    AppTales(
                        1,
                        R.string.suteev_title,
                        R.drawable.suteev_tales,
                        R.string.suteev_about,
                        R.string.suteev_app_name,
                        ContentType.TALES,
                        RegionFilter.RU
                    )
                )
            }
            // Non-null at this point, because ItemHolder.items was either non-empty already or was
            // just assigned above.
            itemCache.items = ItemHolder.items!!
        }

        val list = ArrayList<AppTales>()
        // Keeps the source order. An item passes when its type matches and its region is ALL or
        // equals the device language. With appType TALES and an English locale ("EN"), no entry
        // passes because every TALES entry is RU, so the grid is empty.
        for (item in itemCache.items!!) {
            if (item.typeApp.name == appType && (item.lType.name == RegionFilter.ALL.name || item.lType.name == languageType)) {
                list.add(item)
            }
        }

        var listTalesAdapter = AppTalesAdapter(listener)
        listTalesAdapter.submitList(null)
        listTalesAdapter.submitList(list)

        // Inflate View.
        binding = FragmentApptaleslistBinding.inflate(inflater, container, false)
        // Lays the items out in vertical columns, using the span count derived from the screen
        // width above.
        binding.appList.setLayoutManager(
            StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.VERTICAL
            )
        );
        binding.appList.adapter = listTalesAdapter

        return binding.root
    }

    /**
     * Only delegates to the superclass, so binding keeps its last value until onCreateView assigns
     * a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
