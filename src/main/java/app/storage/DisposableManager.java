package app.storage;

import androidx.annotation.NonNull;

import f.a.a.f.e.b.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 自定义事件总线
 */
public class DisposableManager {
    public static DisposableManager instance = null;
    public final f.a.a.i.a<Object> bus = new f.a.a.i.a<>();
    /**
     * Subscriptions are keyed by their container, so dispose can cancel all of one owner's at
     * once.
     */
    public static ConcurrentHashMap<Object, List<f.a.a.c.a>> disposables = new ConcurrentHashMap<>();

    // 单例
    public static DisposableManager getInstance() {
        if (instance == null) instance = new DisposableManager();
        return instance;
    }

    // 发送事件
    public void post(Object obj) {
        if (bus != null) bus.e(obj);
    }

    // 接收指定类型的事件 按容器保存以便统一释放
    public <T> void subscribe(@NonNull Object container, Class<T> clazz, @NonNull f.a.a.e.b<T> c) {
        Objects.requireNonNull(clazz, "clazz is null");
        // Only events of type clazz pass. They are then cast to clazz before reaching c.
        f.a.a.f.b.a.b predicate = new f.a.a.f.b.a.b<>(clazz);
        Objects.requireNonNull(predicate, "predicate is null");
        f.a.a.f.e.b.e_2 filtered = new f.a.a.f.e.b.e_2<>(bus, predicate);
        Objects.requireNonNull(clazz, "clazz is null");
        f.a.a.f.b.a.a_2 mapper = new f.a.a.f.b.a.a_2<>(clazz);
        Objects.requireNonNull(mapper, "mapper is null");
        f.a.a.c.b subscription = new l_2<>(filtered, mapper).j(f.a.a.h.a.a_4).g(f.a.a.a.a.a.b()).h(c, f.a.a.f.b.a.e_4, f.a.a.f.b.a.c);
        f.a.a.c.a disposable = new f.a.a.c.a(subscription);
        List<f.a.a.c.a> disposableList = disposables.get(container);
        // The first subscription for a container creates its list. Later ones append to it.
        if (disposableList == null) disposableList = new ArrayList<>();
        disposableList.add(disposable);
        disposables.put(container, disposableList);
    }

    // 释放容器内所有已接受事件
    public void dispose(@NonNull Object container) {
        // The list is removed before disposing, so a second dispose for the same container does
        // nothing.
        List<f.a.a.c.a> disposableList = disposables.remove(container);
        if (disposableList != null && disposableList.size() > 0)
            for (f.a.a.c.a disposable : disposableList)
                if (disposable != null) disposable.dispose();
    }
}
