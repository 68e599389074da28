/*
 * Shows a scrolling list of modern explanations for the selected day's almanac terms, with a
 * second list that acts as an index into its sections. onCreate binds both RecyclerViews and wires
 * index clicks to scroll the main list. When CalendarManager holds a date, it builds one
 * ApiModernModel from AlmanacRepository's almanac and taboo lookups. Ten section items share that
 * model and differ only in viewType and title; they go to both adapters. The main list then
 * scrolls to the targetPosition passed in through ARouter.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.core.db.mdoel.DBDivineModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiModernModel;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacModernAdapter;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacModernIndexAdapter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.almanac.ui.CalendarManager;
import app.almanac.ui.DetailBackListener;
import app.almanac.ui.DetailScrollListener;
import app.almanac.data.AlmanacRepository;
import app.date.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;

@Route(path = "/wnl/almanacModern")
public class AlmanacModernDetailActivity extends BaseActivity {
    public RecyclerView almanacRecycler;
    public RecyclerView indexRecycler;
    public ImageView backButton;
    public AlmanacModernIndexAdapter indexAdapter;
    public AlmanacModernAdapter almanacAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Position of the section to open at, from 0 (宜忌) to 9 (星宿). It matches both lists because
     * they get the same sections in the same order.
     */
    @Autowired
    public int targetPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the scroll at the end of onCreate, which reads targetPosition.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_almanac_modern_detail);

        //设置状态栏
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();

        almanacRecycler = findViewById(R.id.recycler_almanac_modern);
        indexRecycler = findViewById(R.id.recycler_almanac_modern_index);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new DetailBackListener(this));
        // Kept in a field so both the index click handler and the final scroll can call
        // scrollToPositionWithOffset on it.
        layoutManager = new LinearLayoutManager(this);
        almanacRecycler.setLayoutManager(layoutManager);
        almanacAdapter = new AlmanacModernAdapter();
        almanacRecycler.setAdapter(almanacAdapter);

        indexRecycler.setLayoutManager(new LinearLayoutManager(this));
        indexAdapter = new AlmanacModernIndexAdapter();
        indexRecycler.setAdapter(indexAdapter);
        // An index click at position p scrolls the main list to section p, since both adapters
        // hold the same section order. scrollToPosition only brings the item into view, and
        // scrollToPositionWithOffset(p, 0) then puts its top at the top of the list.
        indexAdapter.onItemClickListener = (view, position) -> {
            if (almanacRecycler != null) {
                almanacRecycler.scrollToPosition(position);
            }
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        };
        almanacRecycler.addOnScrollListener(new DetailScrollListener(this));

        // With no date holder, nothing is built and setData is never called, so both lists stay as
        // their new adapters left them.
        DateHelper dateHelper = CalendarManager.getInstance().getHolder();
        if (dateHelper != null) {
            AlmanacRepository repository = AlmanacRepository.getInstance();
            Calendar calendar = dateHelper.calendar;
            // Stays null when the calendar or the repository's database is missing. The ten
            // sections are still built, each carrying a null model.
            ApiModernModel apiModernModel = null;
            // Build the modern explanation of the day's almanac terms
            if (calendar != null && repository.database != null) {
                apiModernModel = new ApiModernModel();
                // If getAlmanac returns null, only the yi and ji fields from the taboo lookup
                // below can be filled.
                ApiAlmanacModel almanacModel = repository.getAlmanac(calendar);
                if (almanacModel != null) {
                    // Each single term is turned into its modern explanation by getModernExplain,
                    // and the jianChu field takes its term from getJc12Shen.
                    apiModernModel.setChongSha(repository.getModernExplain(almanacModel.getChongSha()));
                    apiModernModel.setZhiShen(repository.getModernExplain(almanacModel.getZhiShen()));
                    apiModernModel.setWuXing(repository.getModernExplain(almanacModel.getWuXing()));
                    apiModernModel.setTaiShen(repository.getModernExplain(almanacModel.getTaiShen()));
                    apiModernModel.setJianChu(repository.getModernExplain(almanacModel.getJc12Shen()));
                    apiModernModel.setXingXiu(repository.getModernExplain(almanacModel.getXingXiu()));
                    DBDivineModel divineModel = almanacModel.getDivine();
                    if (divineModel != null) {
                        // jsyq, xsyj and pengZu hold terms separated by spaces. Each is split and
                        // the parts go to getModernExplains, so "a b" is passed as ["a", "b"]. An
                        // empty or null string skips the setter and leaves that field unset.
                        String jsyq = divineModel.getJsyq();
                        if (!TextUtils.isEmpty(jsyq)) {
                            apiModernModel.setJiShen(repository.getModernExplains(jsyq.split(" ")));
                        }
                        String xsyj = divineModel.getXsyj();
                        if (!TextUtils.isEmpty(xsyj)) {
                            apiModernModel.setXiongShen(repository.getModernExplains(xsyj.split(" ")));
                        }
                    }
                    String pengZu = almanacModel.getPengZu();
                    if (!TextUtils.isEmpty(pengZu)) {
                        apiModernModel.setPengZu(repository.getModernExplains(pengZu.split(" ")));
                    }
                }
                // The taboo and appropriate strings are split on spaces the same way and fill ji
                // and yi, each only when it is non-empty.
                DBTabooModel tabooModel = repository.getTaboo(calendar);
                if (tabooModel != null) {
                    if (!TextUtils.isEmpty(tabooModel.getTaboo())) {
                        apiModernModel.setJi(repository.getModernExplains(tabooModel.getTaboo().split(" ")));
                    }
                    if (!TextUtils.isEmpty(tabooModel.getAppropriate())) {
                        apiModernModel.setYi(repository.getModernExplains(tabooModel.getAppropriate().split(" ")));
                    }
                }
            }
            // Each viewType, from 0 to 9, equals the section's position in this list. So an
            // adapter position, an index click position and targetPosition all name the same
            // section.
            ArrayList<AlmanacModernAdapter.ModernSectionItem> sectionData = new ArrayList<>();
            AlmanacModernAdapter.ModernSectionItem yiJiSection = new AlmanacModernAdapter.ModernSectionItem();
            yiJiSection.viewType = 0;
            yiJiSection.model = apiModernModel;
            yiJiSection.title = "宜忌";
            sectionData.add(yiJiSection);

            AlmanacModernAdapter.ModernSectionItem chongShaSection = new AlmanacModernAdapter.ModernSectionItem();
            chongShaSection.viewType = 1;
            chongShaSection.model = apiModernModel;
            chongShaSection.title = "冲煞";
            sectionData.add(chongShaSection);

            AlmanacModernAdapter.ModernSectionItem zhiShenSection = new AlmanacModernAdapter.ModernSectionItem();
            zhiShenSection.viewType = 2;
            zhiShenSection.model = apiModernModel;
            zhiShenSection.title = "值神";
            sectionData.add(zhiShenSection);

            AlmanacModernAdapter.ModernSectionItem wuXingSection = new AlmanacModernAdapter.ModernSectionItem();
            wuXingSection.viewType = 3;
            wuXingSection.model = apiModernModel;
            wuXingSection.title = "五行";
            sectionData.add(wuXingSection);

            AlmanacModernAdapter.ModernSectionItem jiShenSection = new AlmanacModernAdapter.ModernSectionItem();
            jiShenSection.viewType = 4;
            jiShenSection.model = apiModernModel;
            jiShenSection.title = "吉神";
            sectionData.add(jiShenSection);

            AlmanacModernAdapter.ModernSectionItem xiongShenSection = new AlmanacModernAdapter.ModernSectionItem();
            xiongShenSection.viewType = 5;
            xiongShenSection.model = apiModernModel;
            xiongShenSection.title = "凶神";
            sectionData.add(xiongShenSection);

            AlmanacModernAdapter.ModernSectionItem taiShenSection = new AlmanacModernAdapter.ModernSectionItem();
            taiShenSection.viewType = 6;
            taiShenSection.model = apiModernModel;
            taiShenSection.title = "胎神";
            sectionData.add(taiShenSection);

            AlmanacModernAdapter.ModernSectionItem pengZuSection = new AlmanacModernAdapter.ModernSectionItem();
            pengZuSection.viewType = 7;
            pengZuSection.model = apiModernModel;
            pengZuSection.title = "彭祖";
            sectionData.add(pengZuSection);

            AlmanacModernAdapter.ModernSectionItem jianChuSection = new AlmanacModernAdapter.ModernSectionItem();
            jianChuSection.viewType = 8;
            jianChuSection.model = apiModernModel;
            jianChuSection.title = "建除";
            sectionData.add(jianChuSection);

            AlmanacModernAdapter.ModernSectionItem xingXiuSection = new AlmanacModernAdapter.ModernSectionItem();
            xingXiuSection.viewType = 9;
            xingXiuSection.model = apiModernModel;
            xingXiuSection.title = "星宿";
            sectionData.add(xingXiuSection);
            // Both adapters receive this one list, which keeps the index entries in line with the
            // content sections.
            almanacAdapter.setData(sectionData);
            indexAdapter.setData(sectionData);

            // Scrolls to the requested section in the same two steps as an index click.
            if (almanacRecycler != null) {
                almanacRecycler.scrollToPosition(targetPosition);
            }
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(targetPosition, 0);
            }
        }
    }
}
