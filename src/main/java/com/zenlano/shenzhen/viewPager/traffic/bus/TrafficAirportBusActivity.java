/*
 * Hosts three list pages in a ViewPager, under three tab titles and a sliding indicator image.
 * Only the first page builds its list view and loads data during onCreate. A page change listener
 * and a tab click listener both receive this activity. The activity exposes currentPage,
 * pendingPage, tabTitles, tabIndicator and indicatorWidth to the package, and selectTab keeps the
 * title colors in step with currentPage.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.ListPageItem;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterTrafficBus;

import java.util.ArrayList;

/**
 * 机场大巴界面<br>
 */
public class TrafficAirportBusActivity extends BaseActivity {
    private Context context = this;
    private RelativeLayout backLayout;

    ViewPager viewPager; // viewPager对象
    ArrayList<Object> pages; // viewPager的数据源
    TextView[] tabTitles;
    private TrafficBusTabClickListener tabClickListener;
    private TrafficAirportBusListPage firstPage, secondPage, thirdPage;

    ImageView tabIndicator; // tab的切换动画图片对象
    int indicatorWidth; // 切换动画的宽度

    int pendingPage = 0; // 待加载的页码
    int currentPage = 0; // 当前页码

    /**
     * Must run after tabTitles and backLayout are assigned. One listener instance serves the back
     * button and each tab title, with one title per page.
     */
    private void initListeners() {
        tabClickListener = new TrafficBusTabClickListener(this);
        backLayout.setOnClickListener(tabClickListener);
        for (int i = 0; i < pages.size(); ++i) {
            tabTitles[i].setOnClickListener(tabClickListener);
        }
    }

    /**
     * 切换选中的tab标题颜色<br>
     */
    void selectTab(int index) {
        // Ignores an index outside the page range or equal to the current page. For example, with
        // currentPage 0, selectTab(2) colors title 2 dark, colors title 0 gray and stores 2. A
        // second selectTab(2) then does nothing.
        if (index >= 0 && index <= pages.size() - 1 && currentPage != index) {
            tabTitles[index].setTextColor(Color.parseColor("#1D375C"));
            tabTitles[currentPage].setTextColor(Color.parseColor("#AAAAAA"));
            currentPage = index;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_airport_bus_activity);

        // 软键盘默认隐藏
        this.getWindow().setSoftInputMode(
               WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        viewPager = (ViewPager) this.findViewById(R.id.view_pager);

        pages = new ArrayList<Object>();
        firstPage = new TrafficAirportBusListPage(context);
        secondPage = new TrafficAirportBusListPage(context);
        thirdPage = new TrafficAirportBusListPage(context);
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
        ((ListPageItem) pages.get(0)).createListView();
        ((ListPageItem) pages.get(0)).loadData(0);// 第一页面预先加载数据
        // At this point only page 0 has built its list and loaded data for index 0. The other two
        // pages are left as constructed when the adapter receives them.
        viewPager.setAdapter(new MyViewPagerAdapterTrafficBus(pages));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TrafficBusPageChangeListener(this));

        backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);
        // The array is sized from pages, but exactly three title views are looked up. The page
        // count and these layout ids must therefore change together.
        tabTitles = new TextView[pages.size()];
        tabTitles[0] = (TextView) this.findViewById(R.id.tab_title0);
        tabTitles[1] = (TextView) this.findViewById(R.id.tab_title1);
        tabTitles[2] = (TextView) this.findViewById(R.id.tab_title2);
        tabIndicator = (ImageView) this.findViewById(R.id.tab_indicator);

        // Uses integer division: a 1080-pixel screen gives 360, and a 1081-pixel screen also gives
        // 360.
        indicatorWidth = MyApplication.screenWidth / 3;
        // 修改切换动画的宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabIndicator.getLayoutParams();
        params.width = indicatorWidth;
        // The indicator's layout width is set to one third of the screen, and its image is shifted
        // right by that same number of pixels.
        Matrix matrix = new Matrix(); // 矩阵
        matrix.postTranslate(indicatorWidth, 0);
        tabIndicator.setImageMatrix(matrix);

        // Listeners are wired last because they dereference the views looked up above.
        this.initListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
