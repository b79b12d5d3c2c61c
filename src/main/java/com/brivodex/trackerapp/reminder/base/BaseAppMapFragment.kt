/*
 * Base fragment with the same lifecycle as BaseAppFragment: the subclass layout is inflated once
 * and cached, and bindEvent and then initData run from onActivityCreated. Here bindEvent receives
 * savedInstanceState, so subclasses can restore state while setting up their views. It colours the
 * refresh header with colorThemeLight. It has no request-code launch and no permission helper.
 * Loading dialog calls reach the host only when it is a BaseAppActivity.
 */
package com.brivodex.trackerapp.reminder.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calronix.baselib.R
import com.calronix.baselib.safe.EasyActivityResult
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

abstract class BaseAppMapFragment : Fragment() {
    /**
     * Assigned in onAttach. Accessing it earlier throws, and a non-Activity context fails the
     * cast.
     */
    protected lateinit var mContext: Activity
    protected val uiHandler = Handler()
    /**
     * Held across view recreation and returned again by onCreateView.
     */
    private var contentView: View? = null

    /*on attach view*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as Activity
    }

    /*on create view*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            contentView = inflater.inflate(initView(), container, false)
        }
        return if (null != contentView) {
            contentView
        } else {
            inflater.inflate(initView(), container, false)
        }
    }

    /*set page main view*/
    abstract fun initView(): Int

    /*bind view event*/
    abstract fun bindEvent(savedInstanceState: Bundle?)

    /*init page main data*/
    abstract fun initData()

    /*on activity result*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyActivityResult.dispatch(mContext, requestCode, resultCode, data)
    }

    /*destroy view*/
    override fun onDestroyView() {
        super.onDestroyView()
        // The cached view must leave its previous parent before it can be returned and added
        // again.
        if (null != contentView && contentView?.parent is ViewGroup) {
            (contentView?.parent as ViewGroup).removeView(contentView)
        }
        // A null token clears all queued work so nothing runs after the view is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /*activity create*/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindEvent comes first so listeners exist before initData loads anything.
        bindEvent(savedInstanceState)
        initData()
    }

    /**
     * The header, max header and overscroll heights are all 100. loadMore controls both load-more
     * and auto load-more.
     */
    fun refreshStyle(
        refreshLayout: TwinklingRefreshLayout,
        context: Activity,
        refresh: Boolean,
        loadMore: Boolean
    ) {
        val progressLayout = ProgressLayout(context)
        refreshLayout.setHeaderView(progressLayout)
        refreshLayout.setFloatRefresh(true)
        refreshLayout.setOverScrollRefreshShow(false)
        refreshLayout.setHeaderHeight(100F)
        refreshLayout.setMaxHeadHeight(100F)
        refreshLayout.setOverScrollHeight(100F)
        refreshLayout.setEnableLoadmore(loadMore)
        refreshLayout.setEnableRefresh(refresh)
        refreshLayout.setAutoLoadMore(loadMore)
        progressLayout.setColorSchemeResources(R.color.colorThemeLight)
    }

    /**
     * Does nothing unless the host is a BaseAppActivity.
     */
    fun showLoadingProgress(message: String) {
        if (mContext is BaseAppActivity) {
            (mContext as BaseAppActivity).showLoadingProgress(message)
        }
    }

    fun showLoadingNullProgress(message: String) {
        if (mContext is BaseAppActivity) {
            (mContext as BaseAppActivity).showLoadingNullProgress(message)
        }
    }

    open fun openActivity(targetActivityClass: Class<*>) {
        openActivity(targetActivityClass, null)
    }

    open fun openActivity(targetActivityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, targetActivityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Applies the slide transition to the launch that was just started.
        mContext.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
    }

    fun cancelLoadingProgress() {
        if (mContext is BaseAppActivity) {
            (mContext as BaseAppActivity).cancelLoadingProgress()
        }
    }

    fun cancelLoadingNullProgress() {
        if (mContext is BaseAppActivity) {
            (mContext as BaseAppActivity).cancelLoadingNullProgress()
        }
    }
}
