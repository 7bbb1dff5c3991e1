/*
 * ViewModel for a browsing screen. It keeps the MediaPlaybackController and the AppPreferences
 * singleton, and tells callers whether the stored play mode is LIKE. The constructor builds a
 * MediatorLiveData that maps the controller's isConnected values to the browser root string, or to
 * null when disconnected. The nested factory hands the same controller and Context to each
 * instance it creates.
 */
package app.model;

import android.content.Context;

import androidx.lifecycle.LiveData;

import ads.playback.MediaPlaybackController;
import app.media.settings.AppPreferences;
import app.media.settings.PlayMode;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final  class BrowserViewModel extends ViewModel {

     public final MediaPlaybackController mediaConnection;
     public AppPreferences preferences;
     public final Context context;


    public BrowserViewModel(MediaPlaybackController controller,Context context) {
        super();
        mediaConnection = controller;
        this.context = context;
         preferences = AppPreferences.Companion.getInstance(context);

        // maps the connection state to the browser root
        LiveData isConnected = controller.isConnected;
        Function rootMapper = new Function() {
            @Override
            public Object apply(Object value) {
                // This unboxing throws if isConnected emits null, so the source must hold a
                // non-null Boolean.
                Boolean connected = (Boolean) value;
                String root;
                if (connected) {
                    root = BrowserViewModel.this.mediaConnection.browser.getRoot();
                } else {
                    root = null;
                }
                return root;
            }
        };
        MediatorLiveData rootLiveData = new MediatorLiveData<>();
        // MediatorLiveData forwards source values only while it has an active observer itself.
        Observer mapObserver = value -> rootLiveData.setValue(rootMapper.apply(value));
        rootLiveData.addSource(isConnected, mapObserver);

    }

    public boolean isLikeMode(){
        // The value is read from preferences on every call, so it reflects later changes to
        // playMode.
        return preferences.playMode == PlayMode.LIKE;
    }



  static  public  final class BrowserViewModelFactory extends ViewModelProvider.NewInstanceFactory{

         public final MediaPlaybackController connection;
         public final Context context;

        public BrowserViewModelFactory(MediaPlaybackController connection, Context context) {
            super();
            this.connection = connection;
            this.context = context;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and a BrowserViewModel is always returned. The cast is
            // unchecked.
            return (T)new BrowserViewModel(this.connection,this.context);
        }


    }



}
