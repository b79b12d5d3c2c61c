/*
 * Provides a shared base for screens, covering the startup sequence, status bar styling, loading
 * dialogs, slide-animated navigation and pull-to-refresh setup. onCreate runs initView, bindEvent
 * and initData in that order, with the activity registered in ActivityStackManager in between. It
 * is removed again in onDestroy, which also clears the handler. Every setContentView call restyles
 * the status bar through mContext, so a layout can only be set after onCreate has assigned
 * mContext. Activity results are forwarded to EasyActivityResult after normal handling.
 */
package com.brivodex.trackerapp.reminder.base

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calronix.baselib.R
import com.calronix.baselib.safe.EasyActivityResult
import com.calronix.baselib.safeDismiss
import com.calronix.baselib.safeShow
import com.brivodex.trackerapp.reminder.manager.ActivityStackManager
import com.jaeger.library.StatusBarUtil
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class BaseAppActivity : AppCompatActivity() {
    protected lateinit var mContext: Activity
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity;
     * onDestroy drops all its pending posts.
     */
    protected var uiHandler: Handler = Handler()
    /**
     * Created on first access and bound to this activity; the default title is replaced on each
     * showLoadingProgress call.
     */
    private val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply { setTitle("加载中...") }
    }

    private val progressDialogNull: LoadingNullDialog by lazy {
        LoadingNullDialog(this).apply { setTitle("") }
    }

    abstract fun initView()
    abstract fun bindEvent(savedInstanceState: Bundle?)
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initView, because a setContentView call there reaches
        // StatusBarUtil and ContextCompat through mContext.
        mContext = this
        initView()
        ActivityStackManager.instances.add(mContext)
        bindEvent(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.instances.remove(mContext)
        // A null token removes every queued callback and message, so delayed posts never run
        // against a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initStatusBar()
        statusText(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyActivityResult receives every result after the framework, including those for
        // requests started by openActivity with a request code.
        EasyActivityResult.dispatch(this, requestCode, resultCode, data)
    }


    fun initStatusBar() {
        statusBarColorForImageView()
    }

    /**
     * i is a color resource id, resolved with ContextCompat.getColor and applied with alpha 0.
     */
    fun statusBarColor(i: Int) {
        statusBarColorForSwipeBack(i, 0)
    }

    fun statusBarColorForSwipeBack(i: Int, alpha: Int) {
        StatusBarUtil.setColorForSwipeBack(
            mContext,
            ContextCompat.getColor(mContext, i),
            alpha
        )
    }

    fun statusBarColorForImageView() {
        statusBarTranslucentForImageView(0)
    }

    private fun statusBarTranslucentForImageView(alpha: Int) {
        StatusBarUtil.setTranslucentForImageViewInFragment(
            mContext,
            alpha,
            null
        )
    }

    /**
     * Replaces all system UI flags rather than adding to them; on API 23+, true gives
     * LIGHT_STATUS_BAR|LAYOUT_FULLSCREEN (dark icons) and false gives
     * LAYOUT_STABLE|LAYOUT_FULLSCREEN, while older versions are left unchanged.
     */
    fun statusText(dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                (if (dark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE).or(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        }
    }

    fun showLoadingProgress(text: String) {
        // Dismissing first means a dialog that is already showing is reshown with the new text.
        cancelLoadingProgress()
        progressDialog.setTitle(text)
        progressDialog.safeShow()
    }

    /**
     * Unlike showLoadingProgress, this does not dismiss the dialog beforehand.
     */
    fun showLoadingNullProgress(text: String) {
        progressDialogNull.setTitle(text)
        progressDialogNull.safeShow()
    }

    fun updateLoadMsg(message: String) {
        progressDialog.setTitle(message)
    }
    fun updateLoadNullMsg(message: String) {
        progressDialogNull.setTitle(message)
    }

    fun cancelLoadingProgress() {
        // Reading isShowing forces the lazy dialog to be created even if it was never shown.
        if (progressDialog.isShowing) {
            progressDialog.safeDismiss()
        }
    }

    fun cancelLoadingNullProgress() {
        if (progressDialogNull.isShowing) {
            progressDialogNull.safeDismiss()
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
        // Called right after starting, so the new screen slides in from the right.
        mContext.overridePendingTransition(
            R.anim.move_right_in_activity,
            R.anim.move_left_out_activity
        )

    }

    open fun openActivity(targetActivityClass: Class<*>, requestCode: Int) {
        openActivity(targetActivityClass, null, requestCode)
    }

    open fun openActivity(targetActivityClass: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(mContext, targetActivityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
        mContext.overridePendingTransition(
            R.anim.move_right_in_activity,
            R.anim.move_left_out_activity
        )
    }

    override fun finish() {
        // Uses the reverse slide animations so closing mirrors opening.
        super.finish()
        overridePendingTransition(
            R.anim.move_left_in_activity,
            R.anim.move_right_out_activity
        )
    }


    fun refreshStyle(
        refreshLayout: TwinklingRefreshLayout,
        context: Activity,
        refresh: Boolean,
        loadMore: Boolean
    ) {
        val headerView = ProgressLayout(context)
        refreshLayout.setHeaderView(headerView)
        refreshLayout.setFloatRefresh(true)
        refreshLayout.setOverScrollRefreshShow(false)
        // Header, maximum and overscroll heights are all 100, so a pull stretches no further than
        // the header itself.
        refreshLayout.setHeaderHeight(100f)
        refreshLayout.setMaxHeadHeight(100f)
        refreshLayout.setOverScrollHeight(100f)
        // loadMore controls both whether load-more is allowed and whether it fires automatically.
        refreshLayout.setEnableLoadmore(loadMore)
        refreshLayout.setEnableRefresh(refresh)
        refreshLayout.setAutoLoadMore(loadMore)
        headerView.setColorSchemeResources(R.color.colorHome)
    }



    /**
     * Builds a new RxPermissions instance on every call, with logging turned off.
     */
    fun getRxPermissions() = RxPermissions(this).apply { setLogging(false) }


}
