package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout (not served by the registry), with the setters that the
 * base screens' refreshStyle calls: the header view is added on top of the content, the other
 * settings keep their value.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    /**
     * No touch is handled here, so refresh and load more never start, unlike
     * TwinklingRefreshLayout.
     */
    private View headerView;
    private boolean floatRefresh;
    private boolean overScrollRefreshShow;
    private float headerHeight;
    private float maxHeadHeight;
    private float overScrollHeight;
    private boolean enableLoadmore;
    private boolean enableRefresh;
    private boolean autoLoadMore;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        addView(view);
    }

    public void setFloatRefresh(boolean enabled) {
        floatRefresh = enabled;
    }

    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    public void setHeaderHeight(float height) {
        headerHeight = height;
    }

    public void setMaxHeadHeight(float height) {
        maxHeadHeight = height;
    }

    public void setOverScrollHeight(float height) {
        overScrollHeight = height;
    }

    public void setEnableLoadmore(boolean enabled) {
        enableLoadmore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }
}
