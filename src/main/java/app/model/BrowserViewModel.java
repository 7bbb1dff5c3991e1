package app.model;

import android.content.Context;

import androidx.lifecycle.LiveData;

import ads.playback.MediaPlaybackController;
import app.media.settings.AppPreferences;
import app.media.settings.PlayMode;

import f.p.d0;
import f.p.o;
import f.p.q;
import f.p.y;
import f.p.z;

/**
 * Holds the playback controller, context and preferences for the browser screen.
 */
public final  class BrowserViewModel extends z {

     public final MediaPlaybackController mediaConnection;
     public AppPreferences player;
     public final Context context;


    public BrowserViewModel(MediaPlaybackController ms,Context c) {
        super();
        mediaConnection = ms;
        context = c;
         player = AppPreferences.Companion.getInstance(c);

        // maps the connection state to the browser root
        LiveData isConnected = ms.isConnected;
        // isConnected must emit non-null values, because unboxing a null Boolean here throws. On
        // false the root is null.
        f.c.a.c.a rootMapper = new f.c.a.c.a() {
            @Override
            public Object a(Object value) {
                Boolean connected = (Boolean) value;
                String root;
                if (connected) {
                    root = BrowserViewModel.this.mediaConnection.browser.b_3.e();
                } else {
                    root = null;
                }
                return root;
            }
        };
        o rootLiveData = new o<>();
        y mapObserver = new y(rootLiveData, rootMapper);
        o.a source = new o.a<>(isConnected, mapObserver);
        // The same source may be re-added only with the same observer. Any other observer is
        // rejected.
        o.a existing = (o.a) rootLiveData.k.m(isConnected, source);
        if (existing != null && existing.b != mapObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // A new source is attached right away only while rootLiveData.d is above zero.
        if (existing == null && rootLiveData.d > 0) {
            isConnected.f(source);
        }
        new q<>();

    }

    /**
     * True only when the stored play mode is LIKE.
     */
    public boolean isLikeMode(){
        return player.playMode == PlayMode.LIKE;
    }



  /**
   * Every model gets the same controller and context. modelClass is not checked.
   */
  static  public  final class BrowserViewModelFactory extends d0{

         public final MediaPlaybackController connection;
         public final Context context;

        public BrowserViewModelFactory(MediaPlaybackController connection, Context context) {
            super();
            this.connection = connection;
            this.context = context;
        }

        @Override
        public <T extends z> T a(Class<T> modelClass) {
            return (T)new BrowserViewModel(this.connection,this.context);
        }


    }



}
