package media.fairytale.kidssongs;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import ads.playback.AdEventListener;
import ads.playback.FalseFlagProvider;
import ads.playback.MediaPlaybackController;
import ads.playback.advert.AdPosition;
import ads.playback.advert.RewardedAdState;
import app.model.BrowserViewModel;
import app.model.ContentType;
import app.ui.NoOpDialogClickListener;
import app.ui.binding.MainActivityBinding;
import media.fairytale.media.MusicService;

/**
 * The one activity: toolbar, drawer, the navigation host and the ad footer. Screens report to it
 * through AdEventListener.
 */
public class MainActivity extends AppCompatActivity implements AdEventListener {
    public MainActivityBinding binding;
    public RewardedAdState mRewardedAd;
    public boolean adsDisabled;
    public long lastAdTime;
    public BrowserViewModel browserViewModel;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        browserViewModel = new ViewModelProvider(this,
                new BrowserViewModel.BrowserViewModelFactory(controller, getApplicationContext())).get(BrowserViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.songsListFragment, R.id.appTalesListFragment,
                R.id.aboutFragment, R.id.privacyFragment).setFallbackOnNavigateUpListener(new FalseFlagProvider(null)).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        binding.menuButton.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.navigationView.getMenu().findItem(R.id.menu_liked).setChecked(browserViewModel.isLikeMode());
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        binding.setShowButton(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public boolean onDrawerItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_songs) {
            navController.navigate(R.id.songsListFragment);
        } else if (id == R.id.menu_audio_digest || id == R.id.menu_audio_book) {
            Bundle args = new Bundle();
            args.putString("appType", (id == R.id.menu_audio_digest ? ContentType.SONGS : ContentType.TALES).name());
            navController.navigate(R.id.appTalesListFragment, args);
        } else if (id == R.id.menu_liked) {
            setLikeMode(!browserViewModel.isLikeMode());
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
    public void setBannerVisible(boolean flag) {
        binding.setShowAdView(flag);
    }

    @Override
    public void setLoading(boolean flag) {
        binding.setShowCover(flag);
    }

    @Override
    public void onAdFinished() {
        binding.setShowFooter(!adsDisabled);
    }

    @Override
    public void showMessage(String message, String positiveButtonText) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(positiveButtonText, NoOpDialogClickListener.INSTANCE).show();
    }

    @Override
    public void openAdUrl(String adUrl, AdPosition position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
    }

    @Override
    public void onAppTalesClick(int id, int titleRes) {
        Bundle args = new Bundle();
        args.putInt("appTalesId", id);
        args.putString("appTalesTitle", getString(titleRes));
        navController.navigate(R.id.appTalesItemFragment, args);
    }

    @Override
    public void onSongClick(String mediaId, String title) {
        MediaPlaybackController.instance.getTransportControls().playFromMediaId(mediaId, null);
        Bundle args = new Bundle();
        args.putString("songId", mediaId);
        args.putString("title", title);
        navController.navigate(R.id.listenSongFragment, args);
    }
}
