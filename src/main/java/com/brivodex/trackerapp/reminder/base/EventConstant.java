package com.brivodex.trackerapp.reminder.base;

/**
 * Shared event keys. The int codes must stay unique, since receivers tell events apart by value.
 */
public class EventConstant {

    /**
     * String key, separate from the int codes below.
     */
    public static final String SUANXIN = "shuaxinOrder";   //刷新订单列表

    /**
     * Hex 0x21 is 33, well outside the 9000x range, so it cannot collide with the refresh codes.
     */
    public static final int query_order_status_by_wx = 0x21;

    /**
     * Refresh codes run from 90001 upward; pick a new unused value when adding one.
     */
    public static final int RefreshStartHome = 90001;         //首页刷新
    public static final int RefreshStart = 90002;             //通用刷新
    public static final int PersonalRefreshStart = 90003;     //个人信息刷新

    public static final int RefreshStartPay = 90004;          //订单页刷新
    public static final int RefreshStartStop = 90005;         //停止所有播放
    public static final int RefreshStartVIP = 90006;          //VIP

    public static final int RefreshStartSort = 90007;         //类型
    public static final int RefreshStartOrderList = 90008;    //接单
    public static final int RefreshStartPaySuccess = 90009;   //下单成功

    public static final int RefreshStartGoldSuccess = 90010;  //金币购买成功
    public static final int RefreshStartSortList = 90011;     //直播间分类列表刷新

    public static final int RefreshStartVideoNewsNum = 90012; //视频评论数量刷新
    public static final int RefreshStartMenu = 90013;         //直播间菜单列表刷新


    /**
     * These two share the status-bar colour group with RefreshStartColorVideo below.
     */
    public static final int RefreshStartColorBlack= 90014;
    public static final int RefreshStartColorWhite= 90015;
    public static final int RefreshStartColorVideo= 90016;         //切换状态栏颜色透明

    public static final int RefreshStartAttention = 90017;  //订阅主播刷新

    public static final int RefreshStartDelVideoWorks = 90018;  //删除个人作品


   public static final int RefreshStartDelVideoLisk = 90019; //删除收藏
   public static final int RefreshStartNews = 90020;      //聊天页面刷新

    public static final int RefreshStartIsPay = 90021;        //会员过期刷新数据

    public static final int RefreshStartMute = 90022;            //禁言
    public static final int RefreshStartSetRoomPrice = 90023;    //定价

    public static final  int RefreshStartUnMute = 90024;    //解禁
    public static final  int RefreshStartShielded = 90025;    //屏蔽
    public static final  int RefreshStartUnShielded = 90026;  //解除屏蔽
    public static final  int RefreshStartSF = 90027;           //发送消息完毕
    public static final  int RefreshStartChat = 90028;           //打开聊天页面刷新

    /**
     * Highest code in use; the next free value after it is 90031. 90029 is skipped: the codes
     * jump from 90028 to 90030, so the sequence is not contiguous.
     */
    public static final  int RefreshStartLogin = 90030;           //登录回调刷新
}
