/*
 * Asks for runtime permissions for a page that is either an activity or a fragment, and reports
 * the outcome through an RxJava Observable. getActivity resolves the host activity. On each
 * subscription, request registers a one-off launcher with that activity's ActivityResultRegistry
 * under a fresh key, then launches it. The launcher's callback unregisters the launcher, emits one
 * boolean and completes. Request wraps that Observable for callers that prefer three callbacks.
 */
package app.permission.request;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import android.content.pm.PackageManager;

/**
 * Asks for runtime permissions of a page (activity or fragment) and reports true when all of them
 * are granted. Permissions already granted are not asked again.
 */
public class PageEventHelper {

    /**
     * Shared by all helpers, so each request registers under its own registry key. incrementAndGet
     * keeps keys distinct across threads.
     */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    public final FragmentActivity activity;
    public final Fragment fragment;

    public PageEventHelper(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PageEventHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        // For a fragment, requireActivity throws if the fragment is not attached, so call this
        // only while it is attached.
        return fragment != null ? fragment.requireActivity() : activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once, when the user has answered: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        // Observable.create is cold: nothing is registered until subscription, and each
        // subscription asks again.
        return Observable.create(emitter -> {
            String key = "page_event_helper_" + REQUESTS.incrementAndGet();
            // A one-element array lets the callback, which is created before the launcher exists,
            // reach the launcher to unregister it.
            ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> permissionLauncher = getActivity().getActivityResultRegistry()
                    .register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        // Unregistering first frees the key, so the registry does not keep the
                        // callback after its single answer.
                        launcher[0].unregister();
                        // No permissions asked gives true. Asked permissions with an empty result
                        // map give false, and any false entry gives false. For example,
                        // {CAMERA=true, LOCATION=false} gives false.
                        emitter.onNext((permissions.length == 0 || !result.isEmpty()) && !result.containsValue(false));
                        emitter.onComplete();
                    });
            // Set before launch so the field is in place by the time the callback runs.
            launcher[0] = permissionLauncher;
            permissionLauncher.launch(permissions);
        });
    }

    public Request requestPermissions(String... permissions) {
        return new Request(request(permissions));
    }

    /**
     * Each onResult call subscribes to the cold Observable again, and so launches a new permission
     * request.
     */
    public static class Request {
        public final Observable<Boolean> result;

        public Request(Observable<Boolean> result) {
            this.result = result;
        }

        public Disposable onResult(Consumer<Boolean> onResult, Consumer<Throwable> onError, Action onComplete) {
            return result.subscribe(onResult, onError, onComplete);
        }
    }
}
