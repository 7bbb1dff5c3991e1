/*
 * Replaces createSession so that a MediaSession and its controllers talk in-process, through
 * dynamic proxies of ISession and ISessionController. A controller call named after a transport
 * command is routed by reflection to the matching ISessionCallback method on the session's
 * callback stub, with the caller's pid and uid inserted. Session updates fan out to every
 * registered controller callback, and the latest metadata and playback state are cached for the
 * controller's getters. proxy supplies the Object and Binder basics and default return values for
 * primitive types.
 */
package media.fairytale.media;

import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An in-process media session (Robolectric's does nothing): a controller's play/pause/seekTo/next/...
 * reach the session's on<Name>; metadata and state updates reach the controller callbacks.
 */
@Implements(MediaSessionManager.class)
public class ShadowLocalMediaSessionManager extends ShadowMediaSessionManager {
    /**
     * Receives the interface method's name and its arguments; proxy passes an empty array, never
     * null, for a method without arguments.
     */
    interface Calls {
        Object call(String name, Object[] args) throws Exception;
    }

    @Implementation
    protected ISession createSession(MediaSession.CallbackStub session, String tag, Bundle sessionInfo) {
        // Copy-on-write, so a callback can register or unregister while the session proxy is
        // iterating the list.
        List<ISessionControllerCallback> callbacks = new CopyOnWriteArrayList<>();
        // Shared by both proxies: index 0 holds the last metadata and index 1 the last playback
        // state; each stays null until first set.
        Object[] last = new Object[2];
        ISessionController controller = proxy(ISessionController.class, (name, args) -> {
            switch (name) {
                case "registerCallback": return callbacks.add((ISessionControllerCallback) args[1]);
                case "unregisterCallback": return callbacks.remove(args[0]);
                case "getMetadata": return last[0];
                case "getPlaybackState": return last[1];
                case "getTag": return tag;
                case "getPackageName": return RuntimeEnvironment.getApplication().getPackageName();
            }
            // play(pkg) -> onPlay(pkg, pid, uid), seekTo(pkg, pos) -> onSeekTo(pkg, pid, uid, pos)
            String target = ("on" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).replace("onSend", "on");
            for (Method method : ISessionCallback.class.getMethods()) {
                // The matching method must take two more parameters than were given, for the
                // inserted pid and uid. A name with no match does nothing, and the call returns
                // null.
                if (method.getName().equals(target) && method.getParameterCount() == args.length + 2) {
                    Object[] full = new Object[args.length + 2];
                    full[0] = args[0];
                    full[1] = Process.myPid();
                    full[2] = Process.myUid();
                    // The package stays first, and the remaining arguments shift by two:
                    // seekTo(pkg, pos) becomes onSeekTo(pkg, pid, uid, pos).
                    System.arraycopy(args, 1, full, 3, args.length - 1);
                    // Invoked synchronously on the caller's thread.
                    method.invoke(session, full);
                }
            }
            return null;
        });
        return proxy(ISession.class, (name, args) -> {
            for (ISessionControllerCallback callback : callbacks) {
                switch (name) {
                    case "setMetadata": callback.onMetadataChanged((MediaMetadata) args[0]); break;
                    case "setPlaybackState": callback.onPlaybackStateChanged((PlaybackState) args[0]); break;
                    case "destroySession": callback.onSessionDestroyed(); break;
                }
            }
            // The cache is updated only after the callbacks run, so a getter called from inside a
            // callback still returns the previous value.
            if (name.equals("setMetadata") || name.equals("setPlaybackState")) {
                last[name.equals("setMetadata") ? 0 : 1] = args[0];
            }
            // The session hands out the same controller proxy every time.
            return name.equals("getController") ? controller : null;
        });
    }

    static <T> T proxy(Class<T> type, Calls calls) {
        // One Binder per proxy, so asBinder always returns the same object for it.
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            Object[] given = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "asBinder": return binder;
                // Equality is identity of the proxy instance.
                case "equals": return self == given[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return type.getSimpleName();
            }
            Object result = calls.call(method.getName(), given);
            Class<?> returns = method.getReturnType();
            // A void method returns null; a reference type returns the handler's result unchanged,
            // which must match the declared type.
            if (returns == void.class || !returns.isPrimitive()) {
                return returns == void.class ? null : result;
            }
            // A primitive return always gets false, 0L or 0, whatever the handler returned,
            // because returning null for a primitive would make the proxy throw.
            return returns == boolean.class ? Boolean.FALSE : returns == long.class ? (Object) 0L : (Object) 0;
        }));
    }
}
