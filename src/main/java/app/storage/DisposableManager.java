/*
 * In-process event bus built on one PublishSubject: post pushes any object into it, and subscribe
 * listens for one class of events and delivers them on the main thread. Each subscription is filed
 * in a static map under a caller-chosen container object, so a screen can later drop all of its
 * listeners with one dispose call. The container stays referenced by the map until dispose is
 * called for it.
 */
package app.storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import androidx.annotation.NonNull;

/**
 * 自定义事件总线
 */
public class DisposableManager {
    public static DisposableManager instance = null;
    /**
     * PublishSubject keeps no history, so an event posted before a subscribe call is never seen by
     * that subscriber.
     */
    public final Subject<Object> subject = PublishSubject.create();
    public static ConcurrentHashMap<Object, List<CompositeDisposable>> disposables = new ConcurrentHashMap<>();

    // 单例
    public static DisposableManager getInstance() {
        if (instance == null) instance = new DisposableManager();
        return instance;
    }

    // 发送事件
    public void post(Object obj) {
        if (subject != null) subject.onNext(obj);
    }

    // 接收指定类型的事件 按容器保存以便统一释放
    public <T> void subscribe(@NonNull Object container, Class<T> clazz, @NonNull Consumer<? super T> c) {
        Objects.requireNonNull(clazz, "clazz is null");
        // ofType passes instances of clazz and its subtypes; with ON_ERROR_MISSING, an exception
        // thrown in c ends this subscription and goes to the RxJava global error handler.
        Disposable subscription = subject.ofType(clazz).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(c, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        CompositeDisposable disposable = new CompositeDisposable(subscription);
        List<CompositeDisposable> disposableList = disposables.get(container);
        // Lists accumulate: subscribing under the same container twice keeps both subscriptions
        // until dispose.
        if (disposableList == null) disposableList = new ArrayList<>();
        disposableList.add(disposable);
        disposables.put(container, disposableList);
    }

    // 释放容器内所有已接受事件
    public void dispose(@NonNull Object container) {
        List<CompositeDisposable> disposableList = disposables.remove(container);
        if (disposableList != null && disposableList.size() > 0)
            for (CompositeDisposable disposable : disposableList)
                if (disposable != null) disposable.dispose();
    }
}
