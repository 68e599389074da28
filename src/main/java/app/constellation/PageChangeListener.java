package app.constellation;

import androidx.viewpager.widget.ViewPager;

import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;

/**
 * The fortune pages of the constellation tab: the tab has no header to update on a page change.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ConstellationTabFragment fragment;

    public PageChangeListener(ConstellationTabFragment fragment) {
        this.fragment = fragment;
    }
}
