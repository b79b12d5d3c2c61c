/*
 * Base fragment that inflates the subclass layout once and keeps that one view for as long as the
 * fragment lives. It then calls bindEvent and then initData from onActivityCreated. Calls to show
 * or cancel the loading dialogs go to the host only when the host is a BaseAppActivity; with any
 * other host they do nothing. Activity launches add a slide transition. Activity results are
 * passed on to EasyActivityResult, and anything posted on uiHandler is dropped when the view is
 * destroyed.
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
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class BaseAppFragment : Fragment() {
    /**
     * Set in onAttach. Reading it before attach throws, and a host context that is not an Activity
     * fails the cast with ClassCastException.
     */
    protected lateinit var mContext: Activity
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. onDestroyView
     * clears its queue.
     */
    protected val uiHandler = Handler()
    /**
     * Cached root view. When the fragment comes back from the back stack, onCreateView returns
     * this same view and its state instead of inflating a new one.
     */
    private var contentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        if (contentView == null) {
            contentView = inflater.inflate(initView(), container, false)
        }
        return if (null != contentView) {
            contentView
        } else {
            inflater.inflate(initView(), container, false)
        }
    }
    /*set layout main view*/
    abstract fun initView(): Int

    abstract fun bindEvent()

    abstract fun initData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyActivityResult.dispatch(mContext, requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the cached view from its old parent. Without this, the next onCreateView would
        // return a view that still has a parent, and adding it would throw IllegalStateException.
        if (null != contentView && contentView?.parent is ViewGroup) {
            (contentView?.parent as ViewGroup).removeView(contentView)
        }
        // A null token removes every pending callback and message.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs after onCreateView, so the view exists. It runs again each time the view is recreated,
     * so bindEvent and initData repeat on the cached view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindEvent()
        initData()
    }

    /**
     * Uses a ProgressLayout as a floating header with the header, max header and overscroll
     * heights all set to 100. loadMore switches on both load-more and auto load-more, for example
     * false disables both.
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
        progressLayout.setColorSchemeResources(R.color.colorHome)
    }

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

    /**
     * Same as the two-argument form with no extras.
     */
    open fun openActivity(targetActivityClass: Class<*>) {
        openActivity(targetActivityClass, null)
    }

    open fun openActivity(targetActivityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, targetActivityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Called right after startActivity so the slide animation applies to this launch.
        mContext.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
    }

    open fun openActivity(targetActivityClass: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(mContext, targetActivityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Started from the fragment, so the result comes to this fragment's onActivityResult and
        // from there to EasyActivityResult.
        startActivityForResult(intent, requestCode)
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

    /**
     * Each read builds a new RxPermissions for the host activity with logging off.
     */
    val rxPermissions: RxPermissions
        get() {
            val rxPermissions = RxPermissions(mContext)
            rxPermissions.setLogging(false)
            return rxPermissions
        }
}
