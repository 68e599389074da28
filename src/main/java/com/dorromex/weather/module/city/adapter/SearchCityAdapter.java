/*
 * Shows city search results as single text rows and colors the first place where the keyword
 * appears in each result's text. Every view type inflates the same search-row holder, which is why
 * onBindViewHolder can cast its holder without checking.
 */
package com.dorromex.weather.module.city.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class SearchCityAdapter extends BaseAdapter {

    /**
     * The cast is safe only because onCreateViewHolder never returns any holder other than
     * SearchCityViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder((SearchCityViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSearchViewHolder(parent);
    }

    @NonNull
    public SearchCityViewHolder createSearchViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_search, parent, false);
        return new SearchCityViewHolder(view);
    }

    public static class SearchCityViewHolder extends BaseViewHolder {

        public TextView resultText;

        public SearchCityViewHolder(@NonNull View itemView) {
            super(itemView);
            resultText = itemView.findViewById(R.id.tv_search_result);
        }

        @Override
        public void bind(Object data, int position) {
            bindSearchResult((AreaInfo) data);
        }


        public void bindSearchResult(AreaInfo cityInfo) {
            if (cityInfo != null) {
                String keyWord = cityInfo.getKeyword();
                String tip = cityInfo.getSearchText();

                // A null or empty search text hides the row's text. The visible branch restores
                // visibility, so a recycled row hidden earlier reappears.
                if (!TextUtils.isEmpty(tip)) {
                    resultText.setVisibility(View.VISIBLE);
                    // Only the first match is colored. For example, text "New York" with keyword
                    // "York" gives start 4 and end 8, so "York" turns blue. A null keyword or no
                    // match shows plain text.
                    if (keyWord != null && tip.contains(keyWord)) {
                        int startLength = tip.indexOf(keyWord);
                        int endLength = tip.indexOf(keyWord) + keyWord.length();
                        SpannableStringBuilder spannable = new SpannableStringBuilder(tip);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3097fd")), startLength,
                                endLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        resultText.setText(spannable);
                    } else {
                        resultText.setText(tip);
                    }
                } else {
                    resultText.setVisibility(View.GONE);
                }
            }
        }




    }
}
