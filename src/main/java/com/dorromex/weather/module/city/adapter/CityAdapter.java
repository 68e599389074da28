/*
 * Renders a mixed list of AreaInfo rows in three layouts: a section title, a level title with an
 * optional back link, and a plain city cell. getItemViewType maps each item's type to a view-type
 * code. onCreateViewHolder inflates the holder for that code, and the holder's bind receives the
 * item and casts it to AreaInfo.
 */
package com.dorromex.weather.module.city.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.city.area.repo.AreaRepository;

public class CityAdapter extends BaseAdapter {


    /**
     * Type 1 maps to 2001 and type 2 maps to 2002. Any other type, a null item or a null list maps
     * to 1001. For example, an item of type 2 at position 5 gets 2002 and is drawn by a
     * CityLevelTitleViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            AreaInfo cityInfo = (AreaInfo) dataList.get(position);
            if (cityInfo != null) {
                if (cityInfo.getType() == 1) {
                    return 2001;
                } else if (cityInfo.getType() == 2) {
                    return 2002;
                }
            }
        }
        return 1001;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHotCityViewHolder baseViewHolder;
        View view;
        // These codes must match getItemViewType. Any code other than 2001 or 2002 falls through
        // to the plain city cell.
        if (viewType == 2001) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_title, parent, false);
            baseViewHolder = new CityTitleViewHolder(view);
        } else if (viewType == 2002) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_title_level, parent, false);
            baseViewHolder = new CityLevelTitleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city, parent, false);
            baseViewHolder = new CityViewHolder(view);
        }
        return baseViewHolder;
    }

    /**
     * This shared parent lets onCreateViewHolder hold any of the three holders in one variable.
     */
    public abstract static class BaseHotCityViewHolder extends BaseViewHolder<AreaInfo>{

        public BaseHotCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    public static class CityTitleViewHolder extends BaseHotCityViewHolder{

        public TextView titleText;

        public CityTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(Object data, int position) {
            bindTitle((AreaInfo) data);
        }

        public void bindTitle(AreaInfo cityInfo){
            if (cityInfo != null){
                setText(titleText, cityInfo.getTitle(), "");
            }
        }

    }

    public static class CityLevelTitleViewHolder extends BaseHotCityViewHolder {

        public TextView titleText;
        public TextView backLevelText;

        public CityLevelTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            backLevelText = itemView.findViewById(R.id.tv_back_level);
        }

        @Override
        public void bind(Object data, int position) {
            AreaInfo cityInfo = (AreaInfo) data;
            if (cityInfo != null) {
                // A returnType of 0 shows the back link and registers a child click carrying this
                // item and position, and any other value hides it. Both branches set visibility,
                // so a recycled holder never keeps the previous row's state.
                if (cityInfo.getReturnType() == 0) {
                    backLevelText.setVisibility(View.VISIBLE);
                    setChildClickListener(backLevelText, cityInfo, position);
                } else {
                    backLevelText.setVisibility(View.GONE);
                }

                setText(titleText, cityInfo.getTitle(), "");
            }
        }

    }

    public static class CityViewHolder extends BaseHotCityViewHolder {

        public TextView cityText;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.tv_city);
        }

        @Override
        public void bind(Object data, int position) {
            bindCity((AreaInfo) data);
        }

        public void bindCity(AreaInfo cityInfo) {
            if (cityInfo != null) {
                // The cell is marked selected when the repository already holds the area, unless
                // its nextAreaType is 1. Selection is explicitly cleared otherwise, so recycled
                // cells do not stay highlighted.
                if (AreaRepository.getInstance().containsArea(cityInfo) && cityInfo.getNextAreaType() != 1) {
                    cityText.setSelected(true);
                } else {
                    cityText.setSelected(false);
                }
                setText(cityText, cityInfo.getAreaName(), "");
            }
        }

    }

}
