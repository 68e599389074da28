/*
 * Builds and shows a sign selector dialog. It inflates a layout holding a three-column grid, fills
 * an adapter with twelve sign tags and attaches a ConstellationSelectListener that reads this
 * object's listener and dialog fields when an item is tapped. show has to run before any tap,
 * because it assigns both fields.
 */
package app.calendar.constellation;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.adapter.ConstellationSelectorAdapter;
import com.qiguan.handwnl.R;

import java.util.ArrayList;

public class ConstellationSelectorDialog {

    public AlertDialog dialog;
    public OnConstellationSelectedListener listener;

    public interface OnConstellationSelectedListener {
        void onSelected(String tag);
    }

    /**
     * Nothing happens for a null or finishing activity, so no dialog is attached to a closing
     * window. The callback is stored before the grid is built so the click listener can reach it.
     */
    public void show(Activity activity, OnConstellationSelectedListener listener) {
        if (activity != null && !activity.isFinishing()) {
            this.listener = listener;

            View view = null;
            if (!activity.isFinishing()) {
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_constellation_selector, null);
                RecyclerView listRoot = view.findViewById(R.id.recycler_constellation_selector);
                listRoot.setLayoutManager(new GridLayoutManager(activity, 3));
                ConstellationSelectorAdapter adapter = new ConstellationSelectorAdapter();
                listRoot.setAdapter(adapter);
                // The order here sets the grid order, and the tags match the keys in
                // ConstellationCache, so a tapped tag can be looked up there.
                ArrayList<String> data = new ArrayList<>();
                data.add("capricorn");
                data.add("aquarius");
                data.add("pisces");
                data.add("aries");
                data.add("taurus");
                data.add("gemini");
                data.add("cancer");
                data.add("leo");
                data.add("virgo");
                data.add("libra");
                data.add("scorpio");
                data.add("sagittarius");
                adapter.setData(data);
                adapter.onItemClickListener = new ConstellationSelectListener(this);
            }
            // view is null only if the activity began finishing between the two checks; in that
            // case no dialog is created.
            if (view != null) {
                dialog = new AlertDialog.Builder(activity, R.style.constellation_dialog)
                        .setView(view)
                        .setCancelable(true)
                        .create();
                dialog.show();
            }
        }
    }
}
