/*
 * Cycles adapter items through a `SafeViewFlipper`, showing one warning row per item and advancing
 * on the main thread. `setAdapter` registers `dataObserver` on the adapter's observable. Each
 * change notification rebuilds the flipper and its rows from the adapter, then restarts the timer.
 * `loopRunnable` builds slide animations for the configured direction, shows the next child,
 * stores the displayed item in `adapter.currentItem` and reposts itself. Clicks on the flipper
 * reach the adapter's listener with the displayed position.
 */
package com.dorromex.weather.weight.looper;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.storage.DimenUtils;
import app.base.common.utils.DisplayUtils;

import java.util.List;

public class LooperView extends RelativeLayout {
    public LooperAdapter adapter;
    public SafeViewFlipper flipper;
    /**
     * 0 slides up, 1 slides down, 2 slides left and 3 slides right. Any other value keeps the
     * previous animations, or none on the first tick.
     */
    public int direction = 0;
    public int animDuration = 300;
    /**
     * Pause in milliseconds before the next advance; the loop is started only when this is above
     * 0.
     */
    public long loopDuration = 3000;

    public Animation inAnimation;
    public Animation outAnimation;

    /**
     * Bound to the main looper so the runnable touches views on the UI thread; `stopLoop` clears
     * everything posted to it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            switch (direction) {
                case 0:
                    // Offsets use the current pixel size and are rebuilt every tick, so a resized
                    // view still slides by its full height or width.
                    inAnimation = new TranslateAnimation(0, 0, getHeight(), 0);
                    inAnimation.setDuration(animDuration);
                    outAnimation = new TranslateAnimation(0, 0, 0, -getHeight());
                    outAnimation.setDuration(animDuration);
                    break;
                case 1:
                    inAnimation = new TranslateAnimation(0, 0, -getHeight(), 0);
                    inAnimation.setDuration(animDuration);
                    outAnimation = new TranslateAnimation(0, 0, 0, getHeight());
                    outAnimation.setDuration(animDuration);
                    break;
                case 2:
                    inAnimation = new TranslateAnimation(getWidth(), 0, 0, 0);
                    inAnimation.setDuration(animDuration);
                    outAnimation = new TranslateAnimation(0, -getWidth(), 0, 0);
                    outAnimation.setDuration(animDuration);
                    break;
                case 3:
                    inAnimation = new TranslateAnimation(-getWidth(), 0, 0, 0);
                    inAnimation.setDuration(animDuration);
                    outAnimation = new TranslateAnimation(0, getWidth(), 0, 0);
                    outAnimation.setDuration(animDuration);
                    break;
            }
            if (inAnimation != null && flipper != null) {
                flipper.setInAnimation(inAnimation);
            }
            if (outAnimation != null && flipper != null) {
                flipper.setOutAnimation(outAnimation);
            }
            if (flipper != null) {
                flipper.showNext();
            }
            syncCurrentItem(LooperView.this);
            // Reposting after `loopDuration + animDuration` (3000 + 300 = 3300ms by default)
            // leaves each item fully visible for about `loopDuration`.
            handler.postDelayed(this, loopDuration + animDuration);
        }
    };

    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (adapter != null) {
                // The old flipper and its rows are discarded and a fresh one is built, so every
                // notification fully resyncs the views with the adapter.
                removeAllViews();
                flipper = new SafeViewFlipper(getContext());
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                flipper.setLayoutParams(lp);
                addView(flipper);
                flipper.setOnClickListener(LooperView.this::onFlipperClick);
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (flipper != null) {
                        View itemView = LayoutInflater.from(flipper.getContext())
                                .inflate(R.layout.view_warning_item, flipper, false);
                        ImageView warningIcon = itemView.findViewById(R.id.img_warning);
                        TextView warningText = itemView.findViewById(R.id.tv_warning);
                        // The cast requires the adapter's items to be `WeatherBean.Warning`; a
                        // null item leaves the row as inflated.
                        WeatherBean.Warning warning = (WeatherBean.Warning) adapter.getItem(i);
                        if (warning != null) {
                            // The level string picks the matching color resource; a null or
                            // unmatched level keeps the blue default.
                            String level = warning.getLevel();
                            // 按预警等级着色，默认蓝色
                            int color = DimenUtils.getColor(R.color.warning_blue);
                            if (level != null) {
                                switch (level) {
                                    case "橙色":
                                        color = DimenUtils.getColor(R.color.warning_orange);
                                        break;
                                    case "红色":
                                        color = DimenUtils.getColor(R.color.warning_red);
                                        break;
                                    case "蓝色":
                                        color = DimenUtils.getColor(R.color.warning_blue);
                                        break;
                                    case "黄色":
                                        color = DimenUtils.getColor(R.color.warning_yellow);
                                        break;
                                }
                            }
                            warningIcon.setColorFilter(color);
                            warningText.setMaxWidth(DisplayUtils.dp2px(flipper.getContext(), 100f));
                            // Selected state is what a TextView needs before marquee ellipsizing
                            // scrolls.
                            warningText.setSelected(true);
                            // An empty type leaves the layout's own text in place.
                            if (!TextUtils.isEmpty(warning.getType())) {
                                warningText.setText(warning.getType() + "预警");
                            }
                        }
                        flipper.addView(itemView);
                    }
                }

                syncCurrentItem(LooperView.this);

                // Only more than one item loops. `stopLoop` runs first so a previous runnable is
                // not left running alongside the new one, and the first advance waits
                // `loopDuration`.
                if (loopDuration > 0 && adapter.getCount() > 1) {
                    stopLoop();
                    handler.postDelayed(loopRunnable, loopDuration);
                } else {
                    stopLoop();
                }
            }
        }
    };

    public LooperView(Context context) {
        this(context, null);
    }

    public LooperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Defaults match the field initializers, so a view without these attributes behaves as if
        // built in code.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Looper);
        direction = a.getInt(R.styleable.Looper_direction, 0);
        animDuration = a.getInt(R.styleable.Looper_animDuration, 300);
        loopDuration = a.getInt(R.styleable.Looper_loopDuration, 3000);
        a.recycle();

        init();
    }

    public final void init() {

    }

    /**
     * 设置循环数据源
     *
     * @param adapter 数据适配器
     */
    public void setAdapter(LooperAdapter adapter) {
        // Detaches from the old adapter so its notifications no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(dataObserver);
        }
        this.adapter = adapter;
        // The adapter must be non-null. No rows are built here; they appear on the adapter's next
        // change notification.
        this.adapter.observable.registerObserver(dataObserver);
    }

    public void stopLoop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onFlipperClick(View view) {
        if (flipper == null || adapter == null) {
            return;
        }
        // Rows are added in adapter order, so the flipper's child index equals the adapter
        // position.
        int displayedChild = flipper.getDisplayedChild();
        if (adapter != null) {
            adapter.notifyItemClick(displayedChild);
        }
    }

    /**
     * Called after every advance and rebuild so `currentItem` tracks the row on screen.
     */
    public static void syncCurrentItem(LooperView v) {
        if (v.adapter == null || v.flipper == null) {
            return;
        }
        int displayedChild = v.flipper.getDisplayedChild();
        if (v.adapter != null) {
            v.adapter.currentItem = v.adapter.getItem(displayedChild);
        }
    }

    /**
     * The running loop reads the new value at its next repost; starting a stopped loop still needs
     * a data change.
     */
    public void setLoopDuration(long loopDuration) {
        this.loopDuration = loopDuration;
    }

    /**
     * 循环数据适配器
     *
     * @param <T> 数据类型
     */
    public abstract static class LooperAdapter<T> {
        /**
         * 循环数据源
         */
        public List<T> items;
        /**
         * 当前展示的数据
         */
        public T currentItem;
        /**
         * 回调
         */
        public OnItemClickListener<T> listener;
        /**
         * 注册数据观察接口
         */
        public final DataSetObservable observable = new DataSetObservable();

        /**
         * 循环数据源Item点击接口
         *
         * @param <T> 数据类型
         */
        public interface OnItemClickListener<T> {
            /**
             * 循环数据源Item点击事件
             *
             * @param item     数据
             * @param position position
             */
            void onItemClick(T item, int position);
        }

        /**
         * 获取指定位置的item
         *
         * @param position position
         * @return item
         */
        public T getItem(int position) {
            // Returns null for a missing list or an out-of-range position instead of throwing.
            if (items == null) {
                return null;
            }
            if (position >= items.size() || position < 0) {
                return null;
            }
            return items.get(position);
        }

        /**
         * 获取数据源条数
         *
         * @return 数据源条数
         */
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * 数据源Item点击事件
         *
         * @param position position
         */
        public void notifyItemClick(int position) {
            // An out-of-range position still reaches the listener, with a null item.
            T item = getItem(position);
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        }
    }
}
