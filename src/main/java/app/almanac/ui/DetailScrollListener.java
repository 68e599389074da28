/*
 * Keeps the index list's selected entry in step with the first visible row of the detail list
 * while that list scrolls.
 */
package app.almanac.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.almanac.AlmanacModernDetailActivity;

public class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final AlmanacModernDetailActivity activity;

    public DetailScrollListener(AlmanacModernDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // 索引跟随列表第一个可见项
        int firstItem = activity.layoutManager.findFirstVisibleItemPosition();
        // Rebinds the index adapter only when the position changes, because onScrolled fires many
        // times during one scroll.
        if (activity.indexAdapter.selectedPosition != firstItem) {
            activity.indexAdapter.selectedPosition = firstItem;
            activity.indexAdapter.notifyDataSetChanged();
        }
    }
}
