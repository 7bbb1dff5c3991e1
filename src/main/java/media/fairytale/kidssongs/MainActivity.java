/*
 * Hosts every screen and the ad layer. onCreate gets or builds the shared MediaPlaybackController
 * and the BrowserViewModel over it, then wires the toolbar, drawer and navigation. Unless the
 * rewarded ad-free period is still running, it also starts the SDK banner, interstitial and
 * rewarded ads and asks the ad client for house ads. Replies from the ad client come back through
 * the AdResponseHandler methods; those that touch views hop to the main thread with runOnUiThread.
 * Provider trackers are shared into adTrackers, the interstitial manager and the rewarded state.
 * Fragments call back through AdEventListener to set the title, open screens and start songs.
 */
package media.fairytale.kidssongs;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.playback.AdEventListener;
import ads.playback.FalseFlagProvider;
import ads.playback.MediaPlaybackController;
import ads.playback.RewardedAdClickListener;
import ads.playback.advert.ActivityBannerClickListener;
import ads.playback.advert.AdPosition;
import ads.playback.advert.AdResponseCallback;
import ads.playback.advert.AdResponseHandler;
import ads.playback.advert.AdTrackers;
import ads.playback.advert.BannerClickListener;
import ads.playback.advert.ClientHolder;
import ads.playback.advert.DialogDismissListener;
import ads.playback.advert.InterstitialAdManager;
import ads.playback.advert.NoopEventListener;
import ads.playback.advert.RewardedAdContentCallback;
import ads.playback.advert.RewardedAdLoadCallback;
import ads.playback.advert.RewardedAdState;
import ads.playback.advert.TrackersKt;
import ads.playback.advert.TrackingAdListener;
import app.ads.AdClient;
import app.ads.AdRequestCallback;
import app.media.settings.AppPreferences;
import app.media.settings.PlayMode;
import app.model.BrowserViewModel;
import app.model.ContentType;
import app.ui.AppDialog;
import app.ui.NoOpDialogClickListener;
import app.ui.binding.MainActivityBinding;
import app.util.time.TimeFormatter;
import media.fairytale.media.MusicService;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import proto.common.ad.enums.AdProvider;
import proto.response.model.AdResponse;
import unnamed.CancelClickListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The one activity: toolbar, drawer, the navigation host and the ad footer. Screens report to it
 * through AdEventListener.
 */
public class MainActivity extends AppCompatActivity implements AdEventListener, AdResponseHandler {
    /**
     * Set by setContentView in onCreate. Its set* calls set the layout's show flags for the menu
     * button, footer, ad view and cover.
     */
    public MainActivityBinding binding;
    /**
     * Shared by the rewarded load and content callbacks; onAdResponse gives it trackers.
     */
    public RewardedAdState rewardedAdState = new RewardedAdState();
    /**
     * Only onCreate sets it in this class, so the ad state is fixed for the activity's life. It
     * gates the footer, every ad load, the interstitials and the text of the remove-ads dialog.
     */
    public boolean adsDisabled;
    /**
     * An elapsedRealtime timestamp, so wall-clock changes don't move the interstitial interval.
     * onCurrentSongChanged measures from it.
     */
    public long lastAdTime;
    /**
     * Given its trackers in onAdResponse and read by the banner's TrackingAdListener.
     */
    public final AdTrackers adTrackers = new AdTrackers();
    /**
     * Built with this activity when the activity is constructed. onCreate loads it and
     * onCurrentSongChanged shows it.
     */
    public final InterstitialAdManager interstitialAdManager = new InterstitialAdManager(this);
    public BrowserViewModel browserViewModel;
    /**
     * Both are set in onCreate and used together by onSupportNavigateUp.
     */
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Double-checked locking: the static field is read again inside the lock, so two threads
        // can't each build a controller. The controller is static and outlives this activity, so
        // it gets the application context.
        MediaPlaybackController controller = MediaPlaybackController.instance;
        if (controller == null) {
            synchronized (MediaPlaybackController.class) {
                controller = MediaPlaybackController.instance;
                if (controller == null) {
                    controller = new MediaPlaybackController(getApplicationContext(),
                            new ComponentName(getApplicationContext(), MusicService.class));
                    MediaPlaybackController.instance = controller;
                }
            }
        }
        // ViewModelProvider keeps the same BrowserViewModel across configuration changes. The
        // factory runs only when no view model exists yet.
        browserViewModel = new ViewModelProvider(this,
                new BrowserViewModel.BrowserViewModelFactory(controller, getApplicationContext())).get(BrowserViewModel.class);

        // Inflates the layout and returns the generated binding. Every binding use below needs it
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar. The bar's own title is
        // hidden because screens write theirs into taleTitle through showTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The cast requires nav_host_fragment in activity_main to be a NavHostFragment.
        // setContentView above has already added it.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // These four destinations count as top level, so no up arrow shows on them. When there is
        // nowhere to go up to, navigateUp hands over to the fallback listener.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.songsListFragment, R.id.appTalesListFragment,
                R.id.aboutFragment, R.id.privacyFragment).setFallbackOnNavigateUpListener(new FalseFlagProvider(null)).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        binding.menuButton.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        // Checks the liked item to match the stored play mode before the drawer is first opened.
        binding.navigationView.getMenu().findItem(R.id.menu_liked).setChecked(browserViewModel.isLikeMode());
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        binding.setShowButton(true);

        // Ads stay off, footer hidden and nothing loaded, while the rewarded ad-free period runs.
        adsDisabled = TimeFormatter.adsDisabledElapsed(this) < getResources().getInteger(R.integer.ad_free_period);
        // The footer shows only while ads are on. onAdFinished restores this same value.
        binding.setShowFooter(!adsDisabled);
        if (!adsDisabled) {
            // Initialised before the banner, interstitial and rewarded loads that follow.
            MobileAds.initialize(this, NoopEventListener.INSTANCE);
            binding.adView.setAdListener(new TrackingAdListener(adTrackers));
            binding.adView.loadAd(new AdRequest(new AdRequest.Builder()));
            // The first interstitial comes a whole interval after the start.
            lastAdTime = SystemClock.elapsedRealtime();
            // lastAdTime is set first, so no interstitial can show before one full interval has
            // passed.
            interstitialAdManager.loadAd(this);
            // Both callbacks get the same rewardedAdState, the object onAdResponse later gives
            // trackers to.
            RewardedAd.load(this, getString(R.string.rewarded_id), new AdRequest(new AdRequest.Builder()),
                    new RewardedAdLoadCallback(rewardedAdState, new RewardedAdContentCallback(rewardedAdState)));
            // One ad client per process: a later onCreate, for example after rotation, reuses the
            // existing client.
            ClientHolder holder = ClientHolder.Companion.getInstance();
            if (holder.client == null) {
                holder.client = new AdClient(getString(R.string.ad_base_url));
            }
            // The request is made by package name. The reply reaches this activity through
            // AdResponseCallback, which calls the AdResponseHandler methods.
            holder.client.adService.requestAd(getPackageName())
                    .enqueue(new AdRequestCallback(holder.client, new AdResponseCallback(this)));
        }
    }

    /**
     * The remove-ads offer: the ad-free time it gives, or while ads are off the time left of it.
     */
    public void showRemoveAdsDialog() {
        // With ads off, the time left is period minus elapsed. For example, a period of 60 with 15
        // elapsed leaves 45, in the resource's units, which formatMinutes renders.
        long period = getResources().getInteger(R.integer.ad_free_period);
        AppDialog dialog = new AppDialog(this);
        // Inflated without a parent; setView below attaches its root.
        dialog.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_removeads, null, false);
        // The watch-ad button is added only while ads are on, so no new reward is offered while a
        // period runs.
        if (adsDisabled) {
            dialog.binding.textAd.setText(getString(R.string.ads_off_left,
                    TimeFormatter.formatMinutes(period - TimeFormatter.adsDisabledElapsed(this), this)));
        } else {
            dialog.binding.textAd.setText(TimeFormatter.formatMinutes(period, this));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.watch_ad), new RewardedAdClickListener(this));
        }
        // A tap anywhere on the dialog's content dismisses it.
        dialog.binding.getRoot().setOnClickListener(new DialogDismissListener(dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), CancelClickListener.CANCEL_LISTENER_DEFAULT);
        dialog.setView(dialog.binding.getRoot());
        dialog.show();
    }

    /**
     * Switches between all songs and liked songs only. The mode is saved first, then set on the
     * controller's playMode LiveData so its observers see it. The controller exists because
     * onCreate built it.
     */
    public void setLikeMode(boolean like) {
        AppPreferences preferences = AppPreferences.Companion.getInstance(this);
        preferences.playMode = like ? PlayMode.LIKE : PlayMode.ALL;
        preferences.save();
        MediaPlaybackController.instance.playMode.setValue(preferences.playMode);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI handles up first; if it can't, the default activity behaviour runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Every item closes the drawer and returns true, marking it handled. An id matched by no
     * branch only closes the drawer.
     */
    public boolean onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_songs) {
            navController.navigate(R.id.songsListFragment);
        } else if (id == R.id.menu_audio_digest || id == R.id.menu_audio_book) {
            Bundle args = new Bundle();
            // Both items open the same list screen; the appType argument, an enum name, picks
            // songs or tales.
            args.putString("appType", (id == R.id.menu_audio_digest ? ContentType.SONGS : ContentType.TALES).name());
            navController.navigate(R.id.appTalesListFragment, args);
        } else if (id == R.id.menu_liked) {
            setLikeMode(!browserViewModel.isLikeMode());
            // The check mark is read back from the view model after the toggle, so it shows the
            // mode the view model reports.
            item.setChecked(browserViewModel.isLikeMode());
        } else if (id == R.id.menu_about) {
            navController.navigate(R.id.aboutFragment);
        } else if (id == R.id.menu_privacy) {
            navController.navigate(R.id.privacyFragment);
        } else if (id == R.id.menu_remove_ads) {
            showRemoveAdsDialog();
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void showTitle(String title) {
        binding.taleTitle.setText(title);
    }

    @Override
    public void setBannerVisible(boolean visible) {
        binding.setShowAdView(visible);
    }

    @Override
    public void setLoading(boolean loading) {
        // The cover shows while loading is true and hides when it is false.
        binding.setShowCover(loading);
    }

    @Override
    public void onAdFinished() {
        // The footer returns only if ads were on at start.
        binding.setShowFooter(!adsDisabled);
    }

    @Override
    public void showMessage(String message, String positiveButtonText) {
        // The no-op listener leaves the button only closing the dialog.
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(positiveButtonText, NoOpDialogClickListener.INSTANCE).show();
    }

    @Override
    public void openAdUrl(String adUrl, AdPosition position) {
        // position is ignored. The URL opens in whatever app handles ACTION_VIEW; if none does,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
    }

    /**
     * The listen screen shows progress from its own view model, so the activity ignores it.
     */
    @Override
    public void updateProgress(int pos, int len) {
    }

    @Override
    public void showAd(AdPosition position) {
        // position is ignored: every position shows the one footer ad view.
        binding.setShowAdView(true);
    }

    @Override
    public void hideAd() {
        binding.setShowAdView(false);
    }

    @Override
    public void showAdError(String message) {
        // An error is only logged and the ad view hidden; nothing retries.
        Log.w("MainActivity", "ad error: " + message);
        hideAd();
    }

    @Override
    public void onCurrentSongChanged() {
        // Example: with an interval of 60000 and lastAdTime 1000, a song change at 61000 or later
        // shows an interstitial. The units are milliseconds, since elapsedRealtime is.
        if (!adsDisabled && SystemClock.elapsedRealtime() - lastAdTime >= getResources().getInteger(R.integer.interstitial_interval)) {
            interstitialAdManager.showAd(this);
        }
    }

    @Override
    public void onError(String message) {
        // Errors can arrive on okhttp's thread, such as the image failure in addBanner, so the
        // view work moves to the main thread.
        runOnUiThread(() -> showAdError(message));
    }

    @Override
    public void showBanner(AdResponse.Ad.AdBanner adBanner, Integer adCount) {
        // Moved to the main thread because addBanner creates and adds views. adCount is not used.
        runOnUiThread(() -> addBanner(adBanner, new BannerClickListener(this, this, adBanner)));
    }

    @Override
    public void showBannerList(List<AdResponse.Ad.AdBanner> bannerList, Integer adCount) {
        runOnUiThread(() -> {
            // Banners are added in list order, each with its own click listener.
            for (AdResponse.Ad.AdBanner adBanner : bannerList) {
                addBanner(adBanner, new ActivityBannerClickListener(this, adBanner));
            }
        });
    }

    @Override
    public void onAdResponse(AdProvider provider, Integer adCount, Map<String, AdResponse.Ad.Tracker> trackersMap) {
        // Another provider's trackers go to the SDK ads: banner, interstitial and rewarded.
        if (provider != null && provider != AdProvider.AD_PROVIDER_MOBILAB) {
            // The same map goes to all three. A null provider or AD_PROVIDER_MOBILAB leaves the
            // earlier trackers in place.
            adTrackers.trackers = trackersMap;
            interstitialAdManager.trackers = trackersMap;
            rewardedAdState.trackers = trackersMap;
        }
    }

    /**
     * A house-ad banner in the footer: its image, fetched with the ad client, and its click listener.
     */
    public void addBanner(AdResponse.Ad.AdBanner adBanner, View.OnClickListener clickListener) {
        ImageView view = new ImageView(this);
        // Keeps the image's aspect ratio when the view scales it.
        view.setAdjustViewBounds(true);
        view.setOnClickListener(clickListener);
        ((ViewGroup) binding.adView.getParent()).addView(view);
        // The impression is reported as soon as the view is added, before its image has loaded.
        TrackersKt.process(adBanner.getAdBase().getTrackersMap(), "IMPRESSION");
        // Uses the shared ad client's OkHttp client, which onCreate creates only when ads are on.
        ClientHolder.Companion.getInstance().client.httpClient.newCall(new Request.Builder().url(adBanner.getImageUrl()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // String.valueOf turns a null message into the text "null".
                        onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Decoding runs on okhttp's thread; only setImageBitmap goes to the main
                        // thread. Data that isn't an image decodes to null, leaving the view
                        // empty.
                        android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        runOnUiThread(() -> view.setImageBitmap(bitmap));
                    }
                });
    }

    @Override
    public void onAppTalesClick(int id, int titleRes) {
        // The keys match the appTalesId and appTalesTitle fields of AppTalesItemFragmentArgs. The
        // title is resolved to a string here.
        Bundle args = new Bundle();
        args.putInt("appTalesId", id);
        args.putString("appTalesTitle", getString(titleRes));
        navController.navigate(R.id.appTalesItemFragment, args);
    }

    @Override
    public void onSongClick(String mediaId, String title) {
        // Playback starts before the listen screen opens. The songId and title keys feed
        // ListenSongFragmentArgs.
        MediaPlaybackController.instance.getTransportControls().playFromMediaId(mediaId, null);
        Bundle args = new Bundle();
        args.putString("songId", mediaId);
        args.putString("title", title);
        navController.navigate(R.id.listenSongFragment, args);
    }
}
