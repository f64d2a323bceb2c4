/*
 * Builds the absolute endpoint URLs of the app's HTTP API, plus a set of storage key strings, as
 * static strings grouped into nested types by feature area. Each URL is HOST followed by a
 * relative path with no leading slash, so HOST must end in "/". HOST comes from the JVM system
 * property melvitra.host and falls back to the built-in default when that property is unset. HOST
 * is read through a method call rather than written as a literal, so each URL is computed at
 * runtime when its nested type is first initialized. Reading any URL first initializes
 * ConstantUtils, which in turn reads the application context to get the cache path.
 */
package com.melvitra.www.utils;

import com.melvitra.www.app.ChuYuOlApplication;

/**
 * Static fields initialize top to bottom, so DiskCachePath is computed before HOST. If that first
 * step throws, the class is left in an erroneous state, and neither HOST nor any nested URL type
 * that reads HOST can initialize afterwards.
 */
public class ConstantUtils {
    /**
     * Computed once, when ConstantUtils is first initialized, by asking ChuYuOlApplication.context
     * for its cache directory. That context must already be set at that moment. If it is null, the
     * call throws, the initializer fails, and later uses of ConstantUtils fail with
     * NoClassDefFoundError. The field is a non-final static, so it can be reassigned, but it is
     * never recomputed.
     */
    public static String DiskCachePath=ChuYuOlApplication.context.getCacheDir().getPath();


    /**
     * 请求域名
     */
    public static String HOST = System.getProperty("melvitra.host", "https://api.example/");

    /**
     * MemberGirlAvatar
     * **/
    public static String MEMBER_GIRL_AVATAR = "https://cdn.example/member_girl_avatar.png";

    public interface renew {
        String MATCH_RECOMMEND=HOST + "renew/chat/matchRecommend";
        String busyStatus=HOST + "renew/chat/busyStatus";
        String saveBusyStatus=HOST + "renew/chat/saveBusyStatus";
        /**
         * The three match endpoints differ only in their last segment (textMatch, videoMatch,
         * voiceMatch), so a caller picking a match mode chooses among these three constants.
         */
        String MATCH_TEXT=HOST + "renew/chat/textMatch";
        String MATCH_VIDEO=HOST + "renew/chat/videoMatch";
        String MATCH_VOICE=HOST + "renew/chat/voiceMatch";
        /**
         * This path sits under renew/invite rather than renew/chat like the other entries in this
         * interface, so it does not share their prefix.
         */
        String memberSlideLimit=HOST + "renew/invite/memberSlideLimit";
    }

    /**
     * A static nested class rather than an interface, so modifiers are written out. The first
     * three fields are public static but not final and can be reassigned at runtime; the rest are
     * final. Every value is computed from HOST once, when Url is first initialized.
     */
    public static class Url {
        //上传图片
        public static String UPLOAD_PHOTO = HOST + "contact/upload/upload";

        //获取验证码
        public static String SEND_SMS = HOST  +"contact/publics/sendSms";

        //忘记密码
        public static String FORGET_PASSWORD = HOST  +"contact/publics/forgetPassword";
        //更新注册机  id
        public static final String contact_public_update=HOST+"contact/publics/update";

        //聊天首页打招呼
        public static final String HELLO_GODDESS=HOST+"contact/invite/helloGoddess";
        //打招呼
        public static final String SAY_HELLO=HOST+"contact/invite/batchCall";

        //新用户福利推荐接口
        public static final String NEW_MAN_USER_RECOMMEND_LIST=HOST+"renew/invite/registerRecommend";
        /**
         * Uses renew/invite like NEW_MAN_USER_RECOMMEND_LIST above, while most neighbouring
         * entries use contact/invite; check the prefix, not just the heading, when grouping
         * endpoints.
         */
        public static final String NEW_MAN_USER_RECOMMEND_SAY_HELLO=HOST+"renew/invite/callReward";
        //礼包
        public static final String GIFT_BACKAGE=HOST+"contact/invite/memberPackage";
        //广告位
        public static final String ADVERTISING=HOST+"contact/invite/ad";
        //首页可搜索女神
        public static final String SEARCH_RECOMMEND=HOST+"contact/invite/searchRecommend";


        //与女神通话
        public static final String CALL=HOST+"renew/invite/call";

        //挽留消息
        public static final String sendSystemMsg=HOST  +"renew/chat/sendSystemMsg";




        /******             女神榜            *******/
        public static final String GIRL_WEEK=HOST+"contact/rank/girlWeek";
        /**
         * Pairs with GIRL_WEEK: both sit under contact/rank and differ only in the last segment.
         */
        public static final String MAN_WEEK=HOST+"contact/rank/manWeek";


        /*****            同城 *****/
        //更新当前位置
        public static final String LOCATION=HOST+"contact/nearby/location";
        /**
         * SIGN_IN, SIGN_INFO and SHOW_VIDEO sit under contact/invite even though they follow the
         * same-city heading, whose other entries use contact/nearby. The heading groups them in
         * this file; the path prefix does not.
         */
        public static final String SIGN_IN=HOST+"contact/invite/signIn";
        public static final String SIGN_INFO=HOST+"contact/invite/signInfo";
        public static final String SHOW_VIDEO=HOST+"contact/invite/showVideo";
        /**
         * Resolves to contact/nearby/videos, a different URL from PERSONAL_VIDEO
         * (contact/invite/video) and from VIDEOS (contact/member/videos).
         */
        public static final String NEAR_VIDEO=HOST+"contact/nearby/videos";





        /****                 个人中心             *********/
        //个人信息
        public static final String PERSONAL_INFO=HOST+"renew/invite/info";
        //相册
        public static final String PERSONAL_ALBUM=HOST+"contact/invite/photo";
        //资料
        public static final String PERSONAL_DATA=HOST+"contact/invite/base";
        //视频
        public static final String PERSONAL_VIDEO=HOST+"contact/invite/video";
        //礼物
        public static final String PERSONAL_GIFT=HOST+"contact/invite/memberGift";
        //打赏
        public static final String memberSendGift=HOST+"contact/invite/memberSendGift";

        //拉黑
        public static final String PULL_BLACK=HOST+"contact/invite/pullBlack";
        //举报
        public static final String REPORT=HOST+"contact/invite/report";
        //喜欢单张图片
        public static final String PHOTO_LIKE=HOST+"contact/invite/photoLike";
        //喜欢视频
        public static final String VIDEO_LIKE=HOST+"contact/invite/videoLike";
        //取消关注
        public static final String UN_FOLLOW=HOST+"contact/invite/unFollow";
        //礼物墙
        public static final String GIFT=HOST+"contact/invite/gift";






        /*****             我的             *****/
        //我的资料  我的基本资料
        public static final String MY_INFO=HOST+"renew/member/info";
        //我的信息
        public static final String MY_BASE_INFO=HOST+"renew/member/base";
        //更新我的信息
        public static final String SAVE_BASE_INFO=HOST+"renew/member/saveBase";
        //设置视频收费
        public static final String SET_VIDEO_FEE=HOST+"contact/member/setVideoFee";
        //访客记录
        public static final String GET_VISITOR=HOST+"contact/member/getVisitor";
        //粉丝
        public static final String GET_FANS=HOST+"contact/member/getFan";
        //关注
        public static final String GET_FOLLOW=HOST+"contact/member/getFollow";
        //好友
        public static final String GET_FRIENDS=HOST+"contact/member/getFriend";
        //我的收益
        public static final String MY_INCOME=HOST+"contact/member/shareCenter";
        //奖励下线
        public static final String REWARD_SUBSIDIARY=HOST+"contact/member/shareFeeLog";
        /**
         * Several fields in this class resolve to the same full URL as fields in the nested
         * interfaces below. For example, MY_WALLET and Member.wallet both give HOST +
         * "contact/member/wallet". They are separate constants, so editing the path in one leaves
         * the other unchanged.
         */
        public static final String SHARE_MEMBER=HOST+"contact/member/shareMember";
        //设置密码
        public static final String SAVE_PASSWORD=HOST+"contact/member/savePassword";
        //配置信息，充值项
        public static final String PRODUCT_CONFIG=HOST+"contact/member/productConfig";
        //我的钱包
        public static final String MY_WALLET=HOST+"contact/member/wallet";
        //钻石明细
        public static final String DIAMOND_DETAIL=HOST+"contact/member/diamondFeeLog";
        //聊币明细
        public static final String LIAOBI_DETAIL=HOST+"contact/member/chatFeeLog";
        //男神收益明细
        public static final String MONEY_DETAIL=HOST+"contact/member/moneyFeeLog";
        /**
         * Differs from MONEY_DETAIL only by the chat prefix in its last segment (chatMoneyFeeLog
         * vs moneyFeeLog).
         */
        public static final String CHAT_MONEY_DETAIL=HOST+"contact/member/chatMoneyFeeLog";
        //绑定手机
        public static final String BINDING_TEL=HOST+"contact/member/bindtel";
        //拉黑列表
        public static final String BLACKLIST=HOST+"contact/member/blackList";
        //移除黑名单
        public static final String REMOVE_BLACK=HOST+"contact/member/removeBlack";
        //钻石提现
        public static final String WITHDRAW=HOST+"contact/member/withdraw";
        /**
         * The chat counterpart of WITHDRAW. The same pairing holds for
         * WITHDRAW_APPLY/CHAT_WITHDRAW_APPLY and WITHDRAW_LOG/CAHTA_WITHDRAW_LOG, each differing
         * only by the chat prefix in the path.
         */
        public static final String CHAT_WITHDRAW=HOST+"contact/member/chatWithdraw";
        public static final String WITHDRAW_APPLY=HOST+"contact/member/withdrawApply";

        public static final String CHAT_WITHDRAW_APPLY=HOST+"contact/member/chatWithdrawApply";
        //设置支付宝
        public static final String SET_ALIPAY=HOST+"contact/member/saveAlipay";
        //汇率
        public static final String CURRENCY=HOST+"contact/member/currency";
        //视频自动通话设置
        public static final String VIDEO_STATUS=HOST+"contact/member/videoStatus";
        //用户点击联系方式，返回匹配后的联系方式,  id  customerfromid
        public static final String SET_CONTACT=HOST+"contact/member/memberContact";
        //添加qq 联系方式
        public static final String SET_QQ=HOST+"contact/member/saveQqContact";
        //添加微信 联系方式
        public static final String SET_WECHAT=HOST+"contact/member/saveWechatContact";
        //添加电话 联系方式
        public static final String SET_TEL=HOST+"contact/member/saveTelContact";



        /**             我的相册             **/
        //批量上传
        public static final String BATCH_UPLOAD=HOST+"contact/upload/batchUpload";
        //相册
        public static final String PHOTOS=HOST+"contact/member/photos";
        //视频
        public static final String VIDEOS=HOST+"contact/member/videos";
        //上传照片
        public static final String UPLOAD_PHOTOS=HOST+"contact/member/uploadPhotos";
        //上传视频
        public static final String UPLOAD_VIDEO=HOST+"contact/member/uploadVideo";
        //删除视频
        public static final String DELETE_VIDEO=HOST+"contact/member/delVideo";
        //删除照片
        public static final String DELETE_PHOTO=HOST+"contact/member/delPhoto";

        /**
         * Uses renew/invite, not the contact/member prefix shared by the album entries just above
         * it.
         */
        public static final String SET_CALL_CONTENT=HOST+"renew/invite/setCallContent";


        /**
         * The log pair follows the same pattern as the withdraw pair: contact/member/withdrawLog
         * and contact/member/chatWithdrawLog.
         */
        public static final String WITHDRAW_LOG=HOST+"contact/member/withdrawLog";
        public static final String CAHTA_WITHDRAW_LOG=HOST+"contact/member/chatWithdrawLog";

        /**
         * Like every other entry, this is HOST plus a path, so it changes with melvitra.host.
         */
        public static final String SHARE_URL=HOST+"contact/member/getShareUrl";



        /**
         *           检查版本
         * **/
        public static final String CHECK_VESION=HOST+"contact/publics/version";




        /**             问题反馈       **/
        public static final String HELP_LIST=HOST+"contact/help/getHelpList";
        /**
         * HELP_DETAILS and QUESTION_FEEDBACK use contact/help. FEEDBACK further down ends in the
         * same segment but uses contact/publics, so the two feedback constants are different URLs.
         */
        public static final String HELP_DETAILS=HOST+"contact/help/getHelpDetails";
        public static final String QUESTION_FEEDBACK=HOST+"contact/help/questionFeedback";


        /**             账号申诉           **/
        public static final String APPEAL=HOST+"contact/publics/memberState";



        /**             系统配置：视频打招呼、图片打招呼            **/
        public static final String VIDEO_VIP_SHOW_STATUS=HOST+"contact/member/saveVideoVipShowStatus";
        /**
         * Pairs with VIDEO_VIP_SHOW_STATUS: both sit under contact/member and differ only in Photo
         * vs Video in the segment.
         */
        public static final String PHOTO_VIP_SHOW_STATUS=HOST+"contact/member/savePhotoVipShowStatus";
        /**
         * From here on, the entries fall under contact/teenager, contact/publics and contact/call,
         * so the heading above covers only the two VIP show-status entries.
         */
        public static final String TEEN_VIDEO=HOST+"contact/teenager/getVideoList";
        public static final String START_AD=HOST+"contact/publics/startAd";
        /**
         * INTELLIGENT and QUERY_INTELLIGENT_ID both sit under contact/call and differ only in
         * their last segment.
         */
        public static final String INTELLIGENT=HOST+"contact/call/intelligent";
        public static final String QUERY_PUSH_PHASE=HOST+"contact/call/querySendStage";
        public static final String SEND_WAISTCOAT_MSG=HOST+"contact/call/send";
        public static final String SEND_GODDESS_MSG=HOST+"contact/call/generaMemberGoddessCall";
        /**
         * GODDESS_CALL, GODDESS_VIDEO_CALL and REFUSE_GODDESS_VIDEO use contact/call. The
         * SCHEME_2_ constants below repeat the same last segments under contact/call_pro, so each
         * pair differs only in that folder.
         */
        public static final String GODDESS_CALL=HOST+"contact/call/goddessCall";

        public static final String GODDESS_VIDEO_CALL=HOST+"contact/call/goddessVideoCall";
        public static final String REFUSE_GODDESS_VIDEO=HOST+"contact/call/refuseGoddessVideoCall";
        public static final String QUERY_INTELLIGENT_ID=HOST+"contact/call/queryIntelligentId";

        //统计接口
        public static final String STATISITICS=HOST+"contact/invite/memberVisitorCount";

        //日志上报
        public static final String SEND_REGISTRT_MSG=HOST+"contact/member/sendRegisterMsg";

        //投诉反馈
        public static final String FEEDBACK=HOST+"contact/publics/questionFeedback";

        //绑定邀请码
        public static final String BIND_INVITE_CODE=HOST+"contact/member/bindInviteCode";


        //二代接口  专门调用的话打电话
        public static final String SCHEME_2_GODDESS_CALL=HOST+"contact/call_pro/goddessCall";
        /**
         * Same last segment as GODDESS_VIDEO_CALL, but under contact/call_pro instead of
         * contact/call.
         */
        public static final String SCHEME_2_GODDESS_VIDEO_CALL=HOST+"contact/call_pro/goddessVideoCall";
        public static final String SCHEME_2_REFUSE_GODDESS_VIDEO=HOST+"contact/call_pro/refuseGoddessVideoCall";


        /*****           开通vip            */
        public static final String QUICK_VIP_RECHARGE = HOST+"contact/vip/show";
        /**
         * A different URL from PRODUCT_CONFIG: payConfig vs productConfig under the same
         * contact/member prefix.
         */
        public static final String PAYMENT_CONFIG = HOST+"contact/member/payConfig";
        /**
         * MEMBER_CENTER and QUICK_VIP_RECHARGE are the only entries here under contact/vip.
         */
        public static final String MEMBER_CENTER = HOST+"contact/vip/center";

    }

    /**
     * Mixes the contact/member and renew/member prefixes. The parameter names written in comments
     * above some entries (memberId, token, thumb, ...) are notes only. Each constant carries just
     * the URL, and nothing in this file attaches those parameters.
     */
    public interface Member {
        //查看用户是否提交女神认证信息
//        memberId
//        token
        String saveGoddessCertification =HOST + "contact/member/saveGoddessCertification";

        //查看认证信息
//        memberId
//        token
        String goddessCertification =HOST + "contact/member/goddessCertification";

//        memberId
//        token
        String saveGoddessContact =HOST + "contact/member/saveGoddessContact";

        //调用保存女神照片
//        memberId
//        token
//        thumb
//        photo
        String saveGoddessPhotos =HOST + "contact/member/saveGoddessPhotos";

//        memberId
//        token
//        type （用户从通话列表点击联系方式）
//        type：女神和普通会员： 1看QQ，2看微信，3看电话
//        customerfromid（谁的id（相当于女神主动匹配普通会员 普通会员id是 customerfromid 当前这个女神是id））
        String goddessContact =HOST + "contact/member/goddessContact";
        
        //用户点击联系方式，返回匹配后的联系方式
//        customerfromid  消费的用户id
//        id   被查看被联系的用户id(用户女神都是id)
//        memberId
//        token
        String memberContact=HOST + "contact/member/memberContact";


        //显示
        String goddessPhotos =HOST + "contact/member/goddessPhotos";


        //保存基础设置       昵称 头像
        String saveBase=HOST + "renew/member/saveBase";

        //基础设置      昵称 头像
        String base=HOST + "renew/member/base";

        //保存资料
        String cert=HOST + "contact/member/cert";

        //显示有没有提示语
        String showSendGift=HOST + "contact/member/showSendGift";

        String callLog=HOST + "contact/member/callLog";
        String consume=HOST + "contact/member/consume";
        String logout=HOST + "contact/member/logout";
        /**
         * Differs from cert above only by the save prefix in the segment; both use contact/member.
         */
        String saveCert=HOST + "contact/member/saveCert";

        //得到通话界面礼物数据
        String showGift=HOST + "contact/member/showGift";

        //女神引导认证
        String saveGirlCert=HOST+"contact/member/saveGirlCert";

        //更新设备唯一标识
        String saveDeviceMark=HOST + "contact/member/saveDeviceMark";

        /**
         * Differs from saveGirlCertPhoto only in Goddess vs Girl within the segment.
         */
        String saveGoddessCertPhoto=HOST + "contact/member/saveGoddessCertPhoto";
        //女神(点v)认证页面——拍照——上传图片
        String saveGirlCertPhoto=HOST + "contact/member/saveGirlCertPhoto";
        /**
         * The three GetFaceid paths (device, goddess, girlCert) and the two save...Face paths each
         * differ only in their last segment under contact/member.
         */
        String deviceGetFaceid=HOST + "contact/member/deviceGetFaceid";
        String saveGoddessFace=HOST + "contact/member/saveGoddessFace";
        String goddessGetFaceid=HOST + "contact/member/goddessGetFaceid";
        String systemPrompt=HOST + "contact/member/systemPrompt";
        String queryGoddess=HOST + "contact/member/queryGoddess";
        String girlCert=HOST + "contact/member/girlCert";
        String girlCertGetFaceid=HOST + "contact/member/girlCertGetFaceid";
        String saveGirlCertFace=HOST + "contact/member/saveGirlCertFace";
        //获取话术
        String getDialogue=HOST + "renew/member/voiceCert";
        //录音上传保存
        String saveDialogue=HOST + "renew/member/saveVoiceCert";
        //获取视频底片
        String goddessCert=HOST + "renew/member/goddessCert";
        //保存视频
        String saveGoddessCertVideo=HOST + "renew/member/saveGoddessCertVideo";
        //奖励排行
        String showRank=HOST + "contact/member/showRank";
        String autoCall=HOST+"contact/member/autoCall";
        String updateMemberOnline=HOST+"contact/member/updateMemberOnline";

        String canApplyGoddess=HOST+"contact/member/canApplyGoddess";

        /**
         * Uses renew/member, while cert and saveCert above use contact/member.
         */
        String myCert=HOST+"renew/member/myCert";

        /**
         * Segments are used exactly as spelled here. destory, destoryApply and destoryCancel share
         * one stem. The four refundDeposit entries below follow the same pattern, adding Apply,
         * Cancel and Log.
         */
        String destory= HOST+"contact/member/destory";
        String destoryApply= HOST+"contact/member/destoryApply";
        String destoryCancel= HOST+"contact/member/destoryCancel";
        String refundDeposit= HOST+"contact/member/refundDeposit";
        String refundDepositApply= HOST+"contact/member/refundDepositApply";
        String refundDepositCancel= HOST+"contact/member/refundDepositCancel";
        String refundDepositLog= HOST+"contact/member/refundDepositLog";

        /**
         * wallet and saveAlipay give the same full URL as Url.MY_WALLET and Url.SET_ALIPAY.
         * saveAlipayDeposit is a separate path.
         */
        String wallet= HOST+"contact/member/wallet";
        String saveAlipayDeposit= HOST+"contact/member/saveAlipayDeposit";
        String saveAlipay= HOST+"contact/member/saveAlipay";

    }

    /**
     * Mixes prefixes: videoCall, sendMsg and sendCustomMsg use renew/chat, and the rest use
     * contact/chat.
     */
    public interface Chat {
        //token
        //手机唯一串
        String checkCallConsume =HOST + "contact/chat/checkCallConsume";
        String callComment =HOST + "contact/chat/callComment";
        String connectCall =HOST + "contact/chat/connectCall";

        //の type:0表示不需要助手弹窗 1表示需要助手弹窗 customerId对方id
        String callConsume =HOST + "contact/chat/callConsume";
        //传的女神的id
        String seeFileMsg =HOST + "contact/chat/seeFileMsg";
        /**
         * closeCall and callOver are distinct contact/chat paths.
         */
        String closeCall =HOST + "contact/chat/closeCall";
        String videoCall =HOST + "renew/chat/videoCall";
        //被叫方拒绝对方
        String callOver =HOST + "contact/chat/callOver";
        //字段 customerid 消费掉的人：成为vip 需要消费10个钻石,视为普通用户发起的消息有100s代挂福利
        //发送消息  customerfromid 匹配到的用户id
        String sendMsg =HOST + "renew/chat/sendMsg";
        String sendCustomMsg =HOST + "renew/chat/sendCustomMsg";
        String window =HOST + "contact/chat/window";
        //传递文件地址
        String gift =HOST + "contact/chat/gift";

        /**
         * Uses contact/chat, unlike Url.PULL_BLACK (contact/invite) and Url.BLACKLIST
         * (contact/member).
         */
        String checkBlack=HOST+"contact/chat/checkBlack";

    }

    /**
     * Many entries here equal a full URL in Url: unFollow/UN_FOLLOW, gift/GIFT, ad/ADVERTISING,
     * base/PERSONAL_DATA, photo/PERSONAL_ALBUM, video/PERSONAL_VIDEO and report/REPORT. sendGift
     * is the only entry under renew.
     */
    public interface Invite {
        //婉拒后，拒绝
        String refuseFriendApply=HOST+"contact/invite/refuseFriendApply";
        //同意好友申请
        String agreeFriendApply=HOST+"contact/invite/agreeFriendApply";



        //回送礼物
        String giftAnswer=HOST+"contact/invite/giftAnswer";
        //删除好友
        String delFriends=HOST+"contact/invite/delFriends";
        //发送礼物
        String sendGift=HOST+"renew/invite/sendGift";
        //添加好友
        String addFriends=HOST+"contact/invite/addFriends";
        //查看微信
        String seeWeChat=HOST+"contact/invite/seeWeChat";
        //添加关注
        String addFollow=HOST+"contact/invite/addFollow";
        //取消关注
        String unFollow=HOST+"contact/invite/unFollow";
        //查看电话
        String seeTel=HOST+"contact/invite/seeTel";
        //查看QQ
        String seeQQ=HOST+"contact/invite/seeQQ";
        //礼物列表
        String gift=HOST+"contact/invite/gift";
        //广告位广告列表
        String ad=HOST+"contact/invite/ad";
        //基本资料
        String base=HOST+"contact/invite/base";
        //相册列表
        String photo=HOST+"contact/invite/photo";
        //视频列表
        String video=HOST+"contact/invite/video";
        /**
         * Gives the same full URL as Url.STATISITICS.
         */
        String memberVisitorCount=HOST+"contact/invite/memberVisitorCount";
        //举报
        String report=HOST+"contact/invite/report";
        //回复
        String centerAll=HOST + "contact/invite/centerAll";

    }

    /**
     * Every entry uses contact/invite_space. The status codes listed in the comments describe
     * response values; nothing in this file reads or checks them.
     */
    public interface InviteSpace {
        //动态
        //获得对方的动态 customerfromid
        // url（code）:状态码（0 失败，200成功）
        String index=HOST+"contact/invite_space/index";
        //发布前检测
        //发布检测 status 会员 1 女神 状态码（200成功） (errcode:1未充值   5级女神)
        String checkPublish=HOST+"contact/invite_space/checkPublish";
        //发布动态
        //( status:状态码（0 发布失败，200发布成功，1发布成功  4达不到3级vip  3色情发布 2阻止发布)
        String publish=HOST+"contact/invite_space/publish";
        //点赞
        String like=HOST+"contact/invite_space/like";
        //动态个人主页
        String center=HOST+"contact/invite_space/center";
        //获取动态男女神信息  (返回头像  id)
        String person=HOST+"contact/invite_space/person";
        //控制视频播放
        String videos=HOST+"contact/invite_space/videos";
        //发送动态短信提醒
        String msg=HOST+"contact/invite_space/msg";
        //清空短信提醒
        String cleanMsg=HOST+"contact/invite_space/cleanMsg";
        //删除一个动态
        String del=HOST+"contact/invite_space/del";
        //设置黑底
        String back=HOST+"contact/invite_space/back";
        //动态举报
        String report=HOST+"contact/invite_space/report";

    }

    /**
     * Spans three prefixes: NEAR_BY uses contact/nearby, SHOW uses renew/invite, and SEARCH uses
     * contact/invite.
     */
    public interface dating {
        //同城
        String NEAR_BY=HOST+"contact/nearby/index";



        //首页
        String SHOW=HOST + "renew/invite/show";

        /**
         * A different URL from Url.SEARCH_RECOMMEND (contact/invite/searchRecommend), though both
         * share the contact/invite prefix.
         */
        String SEARCH=HOST+"contact/invite/search";

    }

    /**
     * lastId and keyword are parameter notes; the constants hold only the URLs.
     */
    public interface Help {
        //获取关键字列表
//        lastId
        String getKeywordList=HOST + "contact/help/getKeywordList";
        //提交关键字
//        keyword
        String autoReply=HOST + "contact/help/autoReply";
    }

    /**
     * Every entry uses contact/chat.
     */
    public interface flashChat {
        String FAST_CHAT=HOST + "contact/chat/fastChat";
        /**
         * The path segment here (getFastChatMember) does not match the field name, so search by
         * the path string when tracing this request.
         */
        String MATCHING=HOST + "contact/chat/getFastChatMember";
        /**
         * SIT_CHAT, OPEN_SIT_CHAT and CLOSE_SIT_CHAT share the sitChat stem and differ only by the
         * open/close prefix.
         */
        String SIT_CHAT=HOST + "contact/chat/sitChat";
        String OPEN_SIT_CHAT=HOST + "contact/chat/openSitChat";
        String CLOSE_SIT_CHAT=HOST + "contact/chat/closeSitChat";

    }

    /**
     * Every entry uses contact/live. The gift field here resolves to contact/live/gift, while
     * Chat.gift and Invite.gift resolve to other paths, so always qualify gift by its interface.
     */
    public interface Live {
        String atmosphereMusic=HOST + "contact/live/atmosphereMusic";
        String hotMusic=HOST + "contact/live/hotMusic";
        /**
         * close and over are distinct contact/live paths.
         */
        String close=HOST + "contact/live/close";
        String over=HOST + "contact/live/over";

        //传lastId    0为最后一次
        String feedback=HOST + "contact/live/feedback";
        //liveId: 房间id  当前id
        String open=HOST + "contact/live/open";
        String intoRoom=HOST + "contact/live/intoRoom";
        //传入token   liveid=执行者liveid
        String event=HOST + "contact/live/event";
        //查看房间成员
        String getRoomMember=HOST + "contact/live/getRoomMember";
        /**
         * queryContribution and query24hourContribution are separate paths and do not share a URL.
         */
        String queryContribution=HOST + "contact/live/queryContribution";
        String queryGiftLog=HOST + "contact/live/queryGiftLog";
        String checkLivePower=HOST + "contact/live/checkLivePower";
        String queryEvent=HOST + "contact/live/queryEvent";
        String query24hourContribution=HOST + "contact/live/query24hourContribution";
        String member=HOST + "contact/live/member";
        String adminDismissRoom=HOST + "contact/live/adminDismissRoom";
        //     liveid
        String gift =HOST + "contact/live/gift";
        
    }
    /**
     * register uses renew/publics; the rest use contact/publics. update and sendSms start out
     * equal to Url.contact_public_update and Url.SEND_SMS. Url.SEND_SMS is not final, though, so
     * it can be reassigned and diverge from sendSms at runtime.
     */
    public interface Public {



        String update=HOST + "contact/publics/update";
        String nickname=HOST + "contact/publics/nickname";
        String register=HOST + "renew/publics/register";
        //account
        String sendSms=HOST + "contact/publics/sendSms";

        //请求socket配置信息
        String config=HOST + "contact/publics/config";



        /**
         * Like the others, this is joined to HOST once, when Public first initializes.
         */
        String login=HOST + "contact/publics/login";

    }

    /****           上传           */
    public interface Upload {
        /**
         * upload starts out equal to Url.UPLOAD_PHOTO. That field is not final and can be
         * reassigned, so the two can differ at runtime.
         */
        String chatBatchUpload=HOST + "contact/upload/chatBatchUpload";
        String upload=HOST + "contact/upload/upload";
    }

    /**
     * These values are string literals, so they are compile-time constants. Code that reads them
     * gets the string inlined and does not initialize SPKey or ConstantUtils, so these keys work
     * even before the application context exists. Each key is matched as the exact string:
     * chuYuOlSystemData's value starts with a capital C, unlike its field name.
     */
    public interface SPKey {
        /**
         * Key styles differ: this one is snake_case, while the beauty, config and user keys are
         * camelCase. The exact value is what is stored, so editing it changes the key.
         */
        String teenModePassword="teen_mode_password";
        //聊天美颜配置
        String chuYuOlBeautyData="chuYuOlBeautyData";
        //保存 应用 配置
        String chuYuOlConfigData="chuYuOlConfigData";
        //保存系统信息
        String chuYuOlSystemData="ChuYuOlSystemData";
        //保存 用户信息
        String chuYuOlUserData="chuYuOlUserData";
        //是否发送了最后一条消息
        String isSendRegisterMsg="is_send_register_msg";
        //是否发送了 系统消息（最一条 打招呼）
        String isSendSystemMsg="is_send_system_msg";

        //是否是青少年模式，0 非 1 是
        String isTeenMode="is_teen_mode";
        //操作 青少年时间列表
        String operateTeenModeTime="operate_teen_mode_time";
        //渠道
        String channel="channel";

        //智能 话术置顶
        String intelligentConfig="intelligent_config";

        /**
         * The value is a plain literal like the rest; nothing in this file prepends anything to
         * it.
         */
        String intelligentScheme2="_scheme2_data";

        /**
         * The value equals the field name here and on the next two keys. The stored key is the
         * string value, so renaming the field leaves the key unchanged, while editing the string
         * changes it.
         */
        String fastReplySet="fastReplySet";

        String topConversation="topConversation";

        String vipIdentity="vipIdentity";
    }


}
