// Stand-in for the MagicIndicator library (not served): a scrollable row of the adapter's title
// views; the selected one is marked selected and shown opaque, the others dimmed.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CommonNavigator extends HorizontalScrollView {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public LinearLayout getTitleContainer() {
        return titles;
    }

    private void rebuild() {
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView(adapter.getTitleView(getContext(), i));
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
            // Selection shows here only as the view's selected state and this dimming, while the
            // library calls each title view's onSelected or onDeselected and draws the adapter's
            // indicator.
            titles.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        if (position < titles.getChildCount()) {
            smoothScrollTo(titles.getChildAt(position).getLeft(), 0);
        }
    }
}
