/*
 * Serves as a base for dialog-style screens, running the same lifecycle as BaseAppActivity. The
 * difference is that the subclass returns a layout id from initView and onCreate inflates it.
 * Setting the layout triggers the abstract initStatusBar hook and dark status bar text. The class
 * offers one loading dialog, slide-in navigation that reports results to EasyActivityResult, and
 * refresh layout styling. Closing uses no custom exit animation.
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

abstract class BaseAppDialogActivity : AppCompatActivity() {
    protected lateinit var mContext: Activity
    protected var uiHandler: Handler = Handler()
    /**
     * Created lazily on first access, with a default title that each showLoadingProgress call
     * overwrites.
     */
    private val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply { setTitle("加载中...") }
    }

    /**
     * Returns the layout resource id; onCreate passes it to setContentView.
     */
    abstract fun initView():Int
    abstract fun bindEvent(savedInstanceState: Bundle?)
    abstract fun initData()
    /**
     * Called from setContentView, after mContext is set but before bindEvent and initData, so it
     * cannot rely on state those methods prepare.
     */
    abstract fun initStatusBar()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Goes through the override below, so the layout exists before the subclass styles the
        // status bar.
        setContentView(initView())
        // The activity is registered after its layout is set and removed again in onDestroy.
        ActivityStackManager.instances.add(mContext)
        bindEvent(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.instances.remove(mContext)
        // A null token clears every pending callback and message on the handler.
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initStatusBar()
        statusText(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyActivityResult.dispatch(this, requestCode, resultCode, data)
    }





    /**
     * i is a color resource id; the color is applied with alpha 0.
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
     * Overwrites all system UI flags; on API 23+, true sets LIGHT_STATUS_BAR|LAYOUT_FULLSCREEN and
     * false sets LAYOUT_STABLE|LAYOUT_FULLSCREEN, while earlier versions are left unchanged.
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
        // Any dialog already showing is dismissed first, then shown again with the new title.
        cancelLoadingProgress()
        progressDialog.setTitle(text)
        progressDialog.safeShow()
    }

    fun cancelLoadingProgress() {
        // Accessing isShowing creates the lazy dialog if it does not exist yet.
        if (progressDialog.isShowing) {
            progressDialog.safeDismiss()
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
        // Applied immediately after the start call, so the opened screen slides in from the right.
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
        // The result arrives in onActivityResult and is then passed to
        // EasyActivityResult.dispatch.
        startActivityForResult(intent, requestCode)
        mContext.overridePendingTransition(
            R.anim.move_right_in_activity,
            R.anim.move_left_out_activity
        )
    }

    override fun finish() {
        // Only delegates to the platform finish; no custom exit transition is applied here.
        super.finish()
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
        // All three heights are 100, so the pull distance is capped at the header height.
        refreshLayout.setHeaderHeight(100f)
        refreshLayout.setMaxHeadHeight(100f)
        refreshLayout.setOverScrollHeight(100f)
        // loadMore sets both whether load-more is enabled and whether it triggers automatically.
        refreshLayout.setEnableLoadmore(loadMore)
        refreshLayout.setEnableRefresh(refresh)
        refreshLayout.setAutoLoadMore(loadMore)
        headerView.setColorSchemeResources(R.color.colorHome)
    }
}
