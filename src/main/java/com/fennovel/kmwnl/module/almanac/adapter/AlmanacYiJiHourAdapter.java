/*
 * Renders one row per hour entry of the almanac from an ApiAlmanacHourModel. bind fills the hour
 * name and a jixiong tag whose background depends on its text. It also assembles a
 * time-and-chongSha line and a gods line from optional parts, and shows the hour's yi and ji from
 * the nested DBHourYiJiModel. Each model carries the current hour's position; the row at that
 * position gets a light grey background and the others are white.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.mdoel.DBHourYiJiModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacHourModel;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

public class AlmanacYiJiHourAdapter extends BaseAdapter {
    @NonNull
    public AlmanacYiJiHourItemViewHolder createHourViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = StringBuilderFactory.inflate(parent, R.layout.view_holder_yi_ji_hour_item, parent, false);
        return new AlmanacYiJiHourItemViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHourViewHolder(parent);
    }

    public static class AlmanacYiJiHourItemViewHolder extends BaseViewHolder {
        public LinearLayout rootLayout;
        public TextView shichenView;
        public TextView jixiongView;
        public TextView timeView;
        public TextView shenView;
        public TextView yiView;
        public TextView jiView;

        /**
         * Looks up all seven views once per holder; bind only sets their text and backgrounds.
         */
        public AlmanacYiJiHourItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.linear_root);
            shichenView = itemView.findViewById(R.id.tv_shichen);
            jixiongView = itemView.findViewById(R.id.tv_jixiong);
            timeView = itemView.findViewById(R.id.tv_time_and_chongsha);
            shenView = itemView.findViewById(R.id.tv_shen);
            yiView = itemView.findViewById(R.id.tv_yi);
            jiView = itemView.findViewById(R.id.tv_ji);

        }

        @Override
        public void bind(Object data, int position) {
            ApiAlmanacHourModel almanacHourModel = (ApiAlmanacHourModel) data;
            if (almanacHourModel != null) {
                setText(shichenView, almanacHourModel.getHour(), "");
                String jixiong = almanacHourModel.getJiXiong();
                setText(jixiongView, jixiong, "");
                // Only the exact text 吉 gets the ji shape. Anything else, including null or an
                // empty string, gets the xiong shape, since TextUtils.equals treats null as
                // unequal to 吉.
                if (TextUtils.equals("吉", jixiong)) {
                    jixiongView.setBackgroundResource(R.drawable.shape_hour_ji);
                } else {
                    jixiongView.setBackgroundResource(R.drawable.shape_hour_xiong);
                }
                // Parts are added only when non-empty, each followed by its separator. Example:
                // start 23:00, end 00:59 and chongSha A give "23:00-00:59 A". With no start time
                // the text is "00:59 A", and with only a start time it is "23:00-".
                StringBuilder timeAndChongShaStr = new StringBuilder();
                if (!TextUtils.isEmpty(almanacHourModel.getStartTime())) {
                    timeAndChongShaStr.append(almanacHourModel.getStartTime());
                    timeAndChongShaStr.append("-");
                }
                if (!TextUtils.isEmpty(almanacHourModel.getEndTime())) {
                    timeAndChongShaStr.append(almanacHourModel.getEndTime());
                    timeAndChongShaStr.append(" ");
                }
                if (!TextUtils.isEmpty(almanacHourModel.getChongSha())) {
                    timeAndChongShaStr.append(almanacHourModel.getChongSha());
                    timeAndChongShaStr.append("");
                }
                setText(timeView, timeAndChongShaStr.toString(), "");
                // Each non-empty god value is prefixed with its name; the first two are followed
                // by a space. Example: xiShen X, caiShen Y and fuShen Z give "喜神X 财神Y 福神Z". With
                // fuShen empty, the text is "喜神X 财神Y" with a trailing space.
                StringBuilder shenStr = new StringBuilder();
                if (!TextUtils.isEmpty(almanacHourModel.getXiShen())) {
                    shenStr.append("喜神");
                    shenStr.append(almanacHourModel.getXiShen());
                    shenStr.append(" ");

                }
                if (!TextUtils.isEmpty(almanacHourModel.getCaiShen())) {
                    shenStr.append("财神");
                    shenStr.append(almanacHourModel.getCaiShen());
                    shenStr.append(" ");
                }
                if (!TextUtils.isEmpty(almanacHourModel.getFuShen())) {
                    shenStr.append("福神");
                    shenStr.append(almanacHourModel.getFuShen());
                }
                setText(shenView, shenStr.toString(), "");
                DBHourYiJiModel hourYiJiModel = almanacHourModel.getDbHourYiJiModel();
                // With no hour yi/ji model, the yi and ji views show 无, so a recycled row does not
                // keep the texts of its previous row.
                if (hourYiJiModel != null) {

                    // Passes 无 as setText's third argument, the same text the else branch writes
                    // directly.
                    setText(yiView, hourYiJiModel.getYi(), "无");
                    setText(jiView, hourYiJiModel.getJi(), "无");

                } else {
                    yiView.setText("无");
                    jiView.setText("无");
                }
                // getCurrentHourPosition is compared with the adapter position, so it must be
                // counted the same way as this list. Both branches set a background, so a rebound
                // row loses an old highlight.
                if (almanacHourModel.getCurrentHourPosition() != position) {
                    rootLayout.setBackgroundResource(R.color.white);
                } else {
                    rootLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
            }

        }

    }


}
