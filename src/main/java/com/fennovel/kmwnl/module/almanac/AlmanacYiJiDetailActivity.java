/*
 * Shows a screen of grouped activity terms. A fixed JSON array written in onCreate is parsed into
 * a list and handed to an AlmanacYiJiDetailAdapter inside a vertical RecyclerView. A RadioGroup
 * switches the adapter's expanded flag: true for the rb_yi button and false for rb_ji. The back
 * image closes the activity. All setup happens once in onCreate: the views are looked up after
 * setContentView and before any listener is attached.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacYiJiDetailAdapter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.storage.GsonUtils;
import app.almanac.ui.YiJiDetailCallback;

import java.util.List;

/**
 * 宜忌详情
 */
@Route(path = "/wnl/yiJiDetail")
public class AlmanacYiJiDetailActivity extends BaseActivity {
    public ImageView backImage;
    public RadioGroup yiJiRadioGroup;
    public RecyclerView recyclerView;

    /**
     * Assigned only where the adapter is created in onCreate and null until then, which is why the
     * radio listener checks it before use.
     */
    public AlmanacYiJiDetailAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below, including the status bar
        // view passed to ImmersionBar, looks up views in it.
        setContentView(R.layout.activity_yi_ji_detail);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0)
                .init();
        backImage = findViewById(R.id.img_back);
        yiJiRadioGroup = findViewById(R.id.rg_yi_ji);
        recyclerView = findViewById(R.id.recycler_yi_ji);
        backImage.setOnClickListener(v -> {
            finish();
        });

        // This listener is registered before the adapter exists, so each branch checks for null. A
        // checked id other than rb_ji or rb_yi leaves the adapter untouched.
        yiJiRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_ji) {
                if (adapter != null) {
                    adapter.setExpanded(false);
                }
            } else if (checkedId == R.id.rb_yi) {
                if (adapter != null) {
                    adapter.setExpanded(true);
                }
            }
        });
        // The adapter is created and attached before it has data, so the list is filled only by
        // the setData call at the end of onCreate.
        adapter = new AlmanacYiJiDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Six objects, ids 1 to 6, each with a label and a list of strings. The same string can
        // appear in several groups, for example 结婚 under ids 1 and 2, so the groups are not
        // disjoint.
        String json = "[\n" +
                "  {\n" +
                "    \"id\" : 1,\n" +
                "    \"label\": \"热门\",\n" +
                "    \"list\": [\n" +
                "      \"结婚\",\n" +
                "      \"搬新房\",\n" +
                "      \"会亲友\",\n" +
                "      \"开业\",\n" +
                "      \"出行\",\n" +
                "      \"订盟\",\n" +
                "      \"买房\",\n" +
                "      \"盖屋\",\n" +
                "      \"祈福\"\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\" : 2,\n" +
                "    \"label\": \"婚姻\",\n" +
                "    \"list\": [\n" +
                "      \"结婚\",\n" +
                "      \"合婚订婚\",\n" +
                "      \"纳婿\",\n" +
                "      \"安床\",\n" +
                "      \"问名\",\n" +
                "      \"合帐\"\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\" : 3,\n" +
                "    \"label\": \"生活\",\n" +
                "    \"list\": [\n" +
                "      \"会亲友\",\n" +
                "      \"出行\",\n" +
                "      \"房屋清洁\",\n" +
                "      \"求职入学\",\n" +
                "      \"理发\",\n" +
                "      \"习艺\",\n" +
                "      \"伐木\",\n" +
                "      \"栽种\",\n" +
                "      \"求医\",\n" +
                "      \"探病\",\n" +
                "      \"针灸\",\n" +
                "      \"搬家\"\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\" : 4,\n" +
                "    \"label\": \"工商\",\n" +
                "    \"list\": [\n" +
                "      \"开业\",\n" +
                "      \"开仓\",\n" +
                "      \"出货财\",\n" +
                "      \"赴任\",\n" +
                "      \"订盟\",\n" +
                "      \"纳财\",\n" +
                "      \"签订合同\",\n" +
                "      \"交易\",\n" +
                "      \"买房\"\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\" : 5,\n" +
                "    \"label\": \"建筑\",\n" +
                "    \"list\": [\n" +
                "      \"搬新房\",\n" +
                "      \"盖屋\",\n" +
                "      \"开渠\",\n" +
                "      \"动土\",\n" +
                "      \"作灶\",\n" +
                "      \"造仓\",\n" +
                "      \"作梁\",\n" +
                "      \"上梁\",\n" +
                "      \"掘井\"\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"id\" : 6,\n" +
                "    \"label\": \"祭祀\",\n" +
                "    \"list\": [\n" +
                "      \"祭祀\",\n" +
                "      \"求子\",\n" +
                "      \"开光\",\n" +
                "      \"祈福\",\n" +
                "      \"入殓\",\n" +
                "      \"安葬\",\n" +
                "      \"安香\",\n" +
                "      \"修坟\",\n" +
                "      \"行丧\"\n" +
                "    ]\n" +
                "  }\n" +
                "]\n" +
                "\n";
        // The list is raw-typed. Its element type is whatever YiJiDetailCallback.getType returns,
        // and the JSON above is parsed into that type.
        List list = GsonUtils.fromJsonList(json, new YiJiDetailCallback(this).getType());
        // setData runs after the radio listener is in place, so any later check change acts on an
        // adapter that already holds the groups.
        adapter.setData(list);
    }

}
