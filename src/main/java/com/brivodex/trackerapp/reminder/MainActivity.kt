/*
 * Runs the main water-intake screen: it loads the daily goal and three chosen cup slots from
 * shared preferences, builds a fixed table of ten cup sizes, and shows today's total and the
 * percent of the goal from the record store. Tapping a slot sets type, and the submit dialog turns
 * a fraction of that slot's cup into millilitres, stores a record and refreshes the view through
 * showTodayTotal and showPercent. The cup picker rewrites the three stored slot indexes so the
 * chosen cup moves to slot one, then showCups redraws. Ad objects are made once the ad SDK is
 * ready: a rewarded ad must finish before the record screen opens, and an interstitial may show
 * before the cup picker.
 */
package com.brivodex.trackerapp.reminder

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calronix.baselib.manager.SharedPreferencesManager
import com.calronix.baselib.tools.Arith
import com.calronix.baselib.tools.EasyToast
import com.calronix.baselib.utils.TimeUtil
import com.brivodex.trackerapp.reminder.base.BaseAppActivity
import com.brivodex.trackerapp.reminder.bean.CupBean
import com.brivodex.trackerapp.reminder.bean.RecordBean
import com.brivodex.trackerapp.reminder.databinding.ActivityMainBinding
import com.brivodex.trackerapp.reminder.db.dbHelper.RecordBeanHelper
import com.brivodex.trackerapp.reminder.dialog.BLDialog
import com.brivodex.trackerapp.reminder.dialog.BiaoZhunDialog
import com.brivodex.trackerapp.reminder.dialog.RememberDialog
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.TradPlusSdk
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.interstitial.TPInterstitial
import com.tradplus.ads.open.reward.RewardAdListener
import com.tradplus.ads.open.reward.TPReward
import java.text.SimpleDateFormat
import java.util.Calendar

class MainActivity : BaseAppActivity() {


    /**
     * Inflated in initView; every other method reads views through it, so it must be set before
     * any of them runs.
     */
    lateinit var binding: ActivityMainBinding

    //是否观看了激励广告
    var rvAdRewarded = false

    //当天喝的总毫升
    var todayMl=0

    private lateinit var tpInterstitial: TPInterstitial //插屏
    private lateinit var tpReward: TPReward //激励视频
    private val AD_NOT_LOAD = "Ad not ready, plz try again later"
    private val AD_NOT_FINISH = "Ad not finished, can't get reward"

    /**
     * Selected slot: 0, 1 or 2 picks the cup stored under oneMl, twoMl or threeMl. It starts at 1,
     * the middle slot, until one of ll1 to ll3 is tapped.
     */
    var type=1

    /**
     * Cup table whose position equals each CupBean's first value, so a stored slot index can be
     * used directly as a list position.
     */
    val list= mutableListOf<CupBean>()

    //每天喝多少毫升
    var dayMl=2000

    override fun initView() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTPSDK()
    }

    private fun initTPSDK() {
        // Ad objects are created in the init listener, or at once when the SDK was already set up.
        if (!TradPlusSdk.getIsInit()) {
            TradPlusSdk.setTradPlusInitListener {
                initIntAd()
                initRvAd()
            }
            // The listener is set before initSdk is called, so it is already in place when
            // initialisation completes.
            TradPlusSdk.initSdk(this, "YOUR_TRADPLUS_APP_ID")
        } else {
            initIntAd()
            initRvAd()
        }
    }

    //初始化激励广告
    private fun initRvAd() {
        tpReward = TPReward(mContext, "YOUR_REWARD_AD_UNIT_ID")
        tpReward.setAdListener(object : RewardAdListener {
            override fun onAdLoaded(p0: TPAdInfo?) {
            }

            override fun onAdFailed(p0: TPAdError?) {
            }

            override fun onAdImpression(p0: TPAdInfo?) {
            }

            override fun onAdClicked(p0: TPAdInfo?) {
            }

            override fun onAdVideoStart(p0: TPAdInfo?) {
                rvAdRewarded=false
            }

            override fun onAdVideoError(p0: TPAdInfo, p1: TPAdError) {
            }

            override fun onAdVideoEnd(p0: TPAdInfo?) {
            }

            override fun onAdReward(p0: TPAdInfo?) {
                rvAdRewarded=true
                // The record screen opens only from this reward callback, so tvRecord reaches it
                // only through a rewarded ad.
                openActivity(RecordActivity::class.java)
            }

            override fun onAdClosed(p0: TPAdInfo?) {
                // Covers a close before any reward, for example skipping the video, since
                // onAdVideoStart cleared the flag.
                if (rvAdRewarded.not()) EasyToast.DEFAULT.show(AD_NOT_FINISH)

            }

        })
        tpReward.loadAd()
    }

    //初始化插屏广告
    private fun initIntAd() {
        tpInterstitial = TPInterstitial(mContext, "YOUR_INTERSTITIAL_AD_UNIT_ID")
        tpInterstitial.setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(p0: TPAdInfo?) {
            }

            override fun onAdFailed(p0: TPAdError?) {
            }

            override fun onAdImpression(p0: TPAdInfo?) {
            }

            override fun onAdClicked(p0: TPAdInfo?) {
            }

            override fun onAdVideoStart(p0: TPAdInfo?) {
            }

            override fun onAdVideoError(p0: TPAdInfo?, p1: TPAdError?) {
            }

            override fun onAdVideoEnd(p0: TPAdInfo?) {
            }

            override fun onAdClosed(p0: TPAdInfo?) {
            }

        })
        tpInterstitial.loadAd()

    }

    override fun bindEvent(savedInstanceState: Bundle?) {
        // The three handlers below each set type and mark only their own label blue with white
        // text, leaving the other two white with blue text; the same tv1 to tv3 also show the ml
        // text written by showCups.
        binding.ll1.setOnClickListener {
            type=0
            binding.tv1.setBackgroundResource(R.drawable.shape_blue_90)
            binding.tv2.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv3.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv1.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            binding.tv2.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
            binding.tv3.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
        }
        binding.ll2.setOnClickListener {
            type=1
            binding.tv1.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv2.setBackgroundResource(R.drawable.shape_blue_90)
            binding.tv3.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv1.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
            binding.tv2.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            binding.tv3.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
        }
        binding.ll3.setOnClickListener {
            type=2
            binding.tv1.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv2.setBackgroundResource(R.drawable.shape_white_90)
            binding.tv3.setBackgroundResource(R.drawable.shape_blue_90)
            binding.tv1.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
            binding.tv2.setTextColor(ContextCompat.getColor(mContext,com.calronix.baselib.R.color.color_blue))
            binding.tv3.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }

        //设置
        binding.tvSet.setOnClickListener {
            openActivity(SettingsActivity::class.java)
        }

        //修改每天要喝多少毫升
        binding.tvDayAll.setOnClickListener {
            BiaoZhunDialog(mContext).setEvent(object : BiaoZhunDialog.Event{
                override fun onTrue(num: String) {
                    // The dialog's string is parsed with toInt and stored unchanged as a string
                    // under dayMl, the key initData reads back.
                    dayMl=num.toInt()
                    binding.tvDayAll.text="/"+dayMl+"ml"
                    SharedPreferencesManager.putString("dayMl",num)
                    // Only the percent changes with a new goal; todayMl stays as it is.
                    showPercent()
                }

            }).showView()
        }

        //查看详情
        binding.tvRecord.setOnClickListener {
            // Before the SDK's init callback the ad objects are not made yet: the ad is not ready.
            if (::tpReward.isInitialized && tpReward.isReady) {
                tpReward.showAd(mContext, null)
            } else {
                EasyToast.DEFAULT.show(AD_NOT_LOAD)
            }
        }
        //记录

        binding.tvSubmit.setOnClickListener {
            RememberDialog(mContext).setEvent(object : RememberDialog.Event{
                override fun onTrue(nums: Double) {
                    // Slot indexes are stored as strings; the defaults 0, 1, 2 give 100, 200 and
                    // 300 ml until the cup picker changes them.
                    val index1=SharedPreferencesManager.loadString("oneMl","0").toInt()
                    val index2=SharedPreferencesManager.loadString("twoMl","1").toInt()
                    val index3=SharedPreferencesManager.loadString("threeMl","2").toInt()
                    // The else branch falls back to slot one, though the click handlers only ever
                    // set 0, 1 or 2.
                    val cupMl = when (type) {
                        0 -> {  //小
                            list[index1].name ?: 0
                        }
                        1 -> { //中
                            list[index2].name ?: 0
                        }
                        2 -> { //大
                            list[index3].name ?: 0
                        }
                        else -> {
                            list[index1].name ?: 0
                        }
                    }

                    var drinkMl=0
                    // Thirds get their own branch so the exact third is used: a 200 ml cup gives
                    // 200/3 = 66.67, rounded to 67, and 0.66 gives 133, where 200 × 0.66 would
                    // give 132. Any other fraction is a straight product, so 1.0 of 200 gives 200.
                    if(nums==0.33) {
                        drinkMl=Arith.round(Arith.div(cupMl.toDouble(),3.0),0).toInt()
                    }else if(nums==0.66){
                        drinkMl=Arith.round(Arith.mul(Arith.div(cupMl.toDouble(),3.0),2.0),0).toInt()
                    }else {
                        drinkMl=Arith.round(Arith.mul(cupMl.toDouble(),nums),0).toInt()
                    }
                    // The entry is keyed by the formatted current time; showTodayTotal then reloads
                    // today's total so the new amount shows.
                    RecordBeanHelper.getInstance().insert(RecordBean(null,TimeUtil.stampToDate(System.currentTimeMillis().toString()),drinkMl))
                    showTodayTotal()
                }

            }).showView()
        }

    }

    override fun initData() {
        dayMl=SharedPreferencesManager.loadString("dayMl","2000").toInt()
        binding.tvDayAll.text="/"+dayMl+"ml"
        // showTodayTotal only reads the record store and dayMl, so it can run before the cup list
        // is built.
        showTodayTotal()
        // Cleared first so running initData again does not add the cups twice. The list order must
        // match the stored slot indexes, since showCups and the submit dialog read list by position.
        list.clear()
        list.add(CupBean(0,100, R.mipmap.icon_1))
        list.add(CupBean(1,200, R.mipmap.icon_2))
        list.add(CupBean(2,300, R.mipmap.icon_3))
        list.add(CupBean(3,400, R.mipmap.icon_0))
        list.add(CupBean(4,500, R.mipmap.icon_98))
        list.add(CupBean(5,800, R.mipmap.icon_4))
        list.add(CupBean(6,1000, R.mipmap.icon_8))
        list.add(CupBean(7,1200, R.mipmap.icon_7))
        list.add(CupBean(8,1500, R.mipmap.icon_6))
        list.add(CupBean(9,2000, R.mipmap.icon_5))

        showCups()

        // Set here rather than in bindEvent, after the list is filled, so the dialog callback can
        // index list.
        binding.ivRight.setOnClickListener {
            // The interstitial is shown only if made and ready, and the cup picker opens either way.
            if (::tpInterstitial.isInitialized && tpInterstitial.isReady) {
                tpInterstitial.showAd(mContext, null)
            }


            BLDialog(mContext).setEvent(object : BLDialog.Event{
                override fun onTrue(num: Int) {
                    val index1=SharedPreferencesManager.loadString("oneMl","0").toInt()
                    val index2=SharedPreferencesManager.loadString("twoMl","1").toInt()
                    val index3=SharedPreferencesManager.loadString("threeMl","2").toInt()

                    // Picking the cup already in slot one changes nothing. Otherwise the picked
                    // cup goes to slot one and the old slot one moves to slot two. Slot two moves
                    // to slot three only when the picked cup was not already in slot two. With
                    // slots 0,1,2: picking 1 gives 1,0,2; picking 2 gives 2,0,1; picking 5 gives
                    // 5,0,1. All three slots stay distinct.
                    if(index1!=num){
                        if(index2==num){
                            SharedPreferencesManager.putString("twoMl",index1.toString())
                            SharedPreferencesManager.putString("oneMl",num.toString())
                            showCups()
                        }else if(index3==num){
                            SharedPreferencesManager.putString("threeMl",index2.toString())
                            SharedPreferencesManager.putString("twoMl",index1.toString())
                            SharedPreferencesManager.putString("oneMl",num.toString())
                            showCups()
                        }else{
                            SharedPreferencesManager.putString("threeMl",index2.toString())
                            SharedPreferencesManager.putString("twoMl",index1.toString())
                            SharedPreferencesManager.putString("oneMl",num.toString())
                            showCups()
                        }
                    }
                }
            }).showView()
        }

    }

    /**
     * Reads the three slot indexes fresh each time, so it reflects whatever the picker last
     * stored. It needs list to be filled first, since it indexes list directly.
     */
    fun showCups(){
        val index1=SharedPreferencesManager.loadString("oneMl","0").toInt()
        val index2=SharedPreferencesManager.loadString("twoMl","1").toInt()
        val index3=SharedPreferencesManager.loadString("threeMl","2").toInt()

        // The fallback icon is used only if a CupBean has a null icon.
        binding.iv1.setBackgroundResource(list[index1].icon?:R.mipmap.icon_1)
        binding.tv1.text="${list[index1].name}ml"
        binding.iv2.setBackgroundResource(list[index2].icon?:R.mipmap.icon_1)
        binding.tv2.text="${list[index2].name}ml"
        binding.iv3.setBackgroundResource(list[index3].icon?:R.mipmap.icon_1)
        binding.tv3.text="${list[index3].name}ml"
    }

    /**
     * Shows the share of dayMl reached, truncated and capped at 100. For example, 500 of 2000
     * gives 25, and 2500 of 2000 shows 100. With a positive todayMl and a goal of 0 the cap branch
     * is taken, so no division by zero is reached.
     */
    fun showPercent(){
        if(todayMl==0){
            binding.tvBfb.text="0"
        }else{
            if(todayMl>dayMl){
                binding.tvBfb.text="100"
            }else{
                val percent=Arith.div(todayMl,dayMl)*100
                binding.tvBfb.text="${percent.toInt()}"
            }
        }
    }
    
    fun showTodayTotal(){
        // Records are looked up by the same formatted-time key the submit handler uses when
        // inserting, so a record counts here only if its key matches the one built now.
        val list = RecordBeanHelper.getInstance().queryTime(TimeUtil.stampToDate(System.currentTimeMillis().toString()))
        todayMl=0
        for (bean in list){
            // Sums every matching record, for example 200 + 300 = 500 ml.
            todayMl+=bean.num
        }
        binding.tvJtMl.text="${todayMl}"
        showPercent()
    }
    
    /**
     * Returns the date i days away from today as yyyy-MM-dd, so 0 gives today and -1 gives
     * yesterday, using the device's default time zone.
     */
    fun getTime(i:Int):String{
        val date= Calendar.getInstance()
        date.add(Calendar.DATE, i)
        return SimpleDateFormat("yyyy-MM-dd").format(date.time)
    }
}
