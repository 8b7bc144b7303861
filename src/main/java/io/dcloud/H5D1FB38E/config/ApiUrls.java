/*
 * Builds the backend request addresses for the app as public string fields: a few static base
 * addresses, then one instance field per endpoint made by joining a base and a path. Every base,
 * and a few full addresses, go through host(), so a single api.host system property can send all
 * traffic to one server while each path stays the same. Static bases are computed once, in the
 * order written, when the class is first used. Instance fields are computed from those bases each
 * time an ApiUrls object is built. Callers read the fields and add their own query values where a
 * URL ends open.
 */
package io.dcloud.H5D1FB38E.config;

/**
 * API地址统一配置管理类
 */
public class ApiUrls {

	/**
	 * Every backend address below goes through here: with the system property api.host set (for
	 * example "http://127.0.0.1:8080"), its scheme, host and port replace the ones written here and
	 * the path stays. Unset, the written address is used.
	 */
	public static String host(String url) {
		// The property is read on every call. The static bases call host() only once, at class
		// initialisation, so api.host must be set before ApiUrls is first touched (for example
		// with -Dapi.host on the command line). Fields that call host() directly read the property
		// again for every new ApiUrls.
		String apiHost = System.getProperty("api.host");
		// An empty value counts as unset, so the written address is returned unchanged in both
		// cases.
		if (apiHost == null || apiHost.isEmpty()) {
			return url;
		}
		int pathStart = url.indexOf('/', url.indexOf("://") + 3);
		return apiHost + (pathStart < 0 ? "/" : url.substring(pathStart));
	}

	// ========== 主域名 ==========
	public static String baseUrlReg1   = host("https://reg1.service.example/");
	/**
	 * With api.host set, each of the root bases (reg1, reg2, reg3 and the IP ones) keeps only the
	 * path "/". They all become the same string, api.host + "/", so the separate servers are no
	 * longer told apart.
	 */
	public static String baseUrlReg2   = host("http://reg2.service.example/");
	public static String baseUrlReg3   = host("http://reg3.service.example/");
	/**
	 * Built from the same literal as baseUrlReg1, so the two bases hold equal strings whether or
	 * not api.host is set.
	 */
	public static String baseUrlReg1Alt= host("https://reg1.service.example/");
	/**
	 * These three differ only by port. host() drops the port along with the host, so with api.host
	 * set all three collapse to api.host + "/".
	 */
	public static String ipHost        = host("http://203.0.113.10/");
	public static String ipHostPort51  = host("http://203.0.113.10:51/");
	public static String ipHostPort52  = host("http://203.0.113.10:52/");

	// ========== API 专用域名 ==========
	public static String apiHostPort550 = host("https://reg4.service.example:550/api/");
	/**
	 * All four API bases end in "/api/", and that path survives host(). With api.host set,
	 * apiHostReg4, apiHostReg5, apiHostReg6 and apiHostPort550 all equal api.host + "/api/".
	 */
	public static String apiHostReg5   = host("http://reg5.service.example/api/");
	public static String apiHostReg6   = host("http://reg6.service.example/api/");
	public static String apiHostReg4   = host("http://reg4.service.example/api/");

	// ========== 独立拼接地址 ==========
	public static String redPacketHistoryGetUrl = ipHostPort52 + "RedPacket/RedPacket.ashx?flag=RedPacketGetHistory";

	// ========== 实例接口地址 ==========
	public String homePageUrl                 = baseUrlReg1 + "admin/webapi/homeindex.ashx?flag=homepage";
	/**
	 * Each new ApiUrls reads the static bases as they stand at that moment. The bases are public
	 * and not final, so reassigning one affects only instances created afterward. Existing
	 * instances keep their strings. The static redPacketHistoryGetUrl was fixed at class
	 * initialisation and does not follow the change either.
	 */
	public String advertVideoUrl              = baseUrlReg1 + "admin/webapi/Handlerlx_guanggao.ashx?flag=guanggaovideo";
	public String advertQueryUrl              = baseUrlReg1 + "admin/webapi/Handlerlx_guanggao.ashx?flag=tb_lx_guanggao_query";
	public String advertMyReferralUrl         = baseUrlReg1 + "admin/webapi/Handlerlx_guanggao.ashx?flag=tb_lx_guanggao_mytuijian";
	public String newsHotUrl                  = baseUrlReg1 + "admin/webapi/NewsTop.ashx?flag=GetByHot";
	public String newsTimeUrl                 = baseUrlReg1 + "admin/webapi/NewsTop.ashx?flag=GetByTime";

	public String weekRankUrl                 = baseUrlReg1 + "Shop/Rank.ashx?flag=weekrk";
	public String totalRankUrl                = baseUrlReg1 + "Shop/Rank.ashx?flag=totalRank";
	public String totalBenefitUrl             = baseUrlReg1 + "Shop/rank.ashx?flag=totalbenfit";
	public String weekBenefitUrl              = baseUrlReg1 + "Shop/rank.ashx?flag=weekbenefit";
	public String forwardCommentUrl           = baseUrlReg1 + "Shop/ggcomment.ashx?flag=Forward";
	public String forwardAddUrl               = apiHostPort550 + "User/Forward/Forwardadd";
	public String recommendProfitUrl          = baseUrlReg1 + "Shop/Rank.ashx?flag=RecommendProfittotal";
	public String lotteryProfitUrl            = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=rmbshouyi";

	/**
	 * Ends with '&', so the caller appends further name=value pairs directly after it.
	 */
	public String bankListUrl                 = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=bank_list&";

	public String bankListPostUrl             = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=banklistpost";
	public String bankYinhanUrl               = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=banks_yinhan";
	public String bankDeleteUrl               = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=del";
	public String shopAllGoodsUrl             = baseUrlReg1 + "Shop/commodity.ashx?flag=AllGoods";
	public String adClassificationUrl         = baseUrlReg1 + "admin/webapi/Handler_tb_advertisement.ashx?flag=advertisement_classification";
	public String ajaxTbFrontUrl              = baseUrlReg1 + "admin/webapi/Handlerlx_guanggao.ashx?flag=AjaxtbFront";

	public String newsGetUrl                  = ipHostPort51 + "/CatgNews/News.ashx?flag=GetNews";
	public String newsCatgUrl                 = ipHostPort51 + "/CatgNews/News.ashx?flag=GetAllCatg";
	public String xjCommodityUrl              = baseUrlReg1 + "Shop/commodity.ashx?flag=xjcommodity";
	public String allGoodsListUrl             = baseUrlReg1 + "Shop/commodity.ashx?flag=AllGoods";
	public String xjGroupPurchUrl             = baseUrlReg1 + "Shop/GroupPurch.ashx?flag=xjgrouppurch";
	public String groupPurchAllUrl            = baseUrlReg1 + "Shop/GroupPurch.ashx?flag=All";

	public String newsSendUrl                 = ipHostPort51 + "/CatgNews/News.ashx?flag=SendNews";

	public String insuranceIsGetUrl           = ipHostPort51 + "/Insurance/Insurance.ashx?flag=InsuranceIsGet";
	public String insurPartnerIsGetUrl        = ipHostPort51 + "/Insurance/Insurance.ashx?flag=InsurPartnerIsGet";

	public String bankAddUrl                  = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=bank_add";
	public String bankAddGetUrl               = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=bankaddget";
	public String bankPostUrl                 = baseUrlReg1 + "admin/webapi/bankadd.ashx?flag=bankpost";
	public String withdrawalsAddUrl           = baseUrlReg1 + "admin/webapi/lx_user_Withdrawals.ashx?flag=Withdrawals_add";

	public String groupOrderListUrl           = baseUrlReg1 + "Shop/GroupOrder.ashx?flag=listorder";
	public String signupListUrl               = baseUrlReg1 + "Shop/signup.ashx?flag=siguplist";
	public String groupOrderDeleteUrl         = baseUrlReg1 + "Shop/GroupOrder.ashx?flag=orderdelete";
	public String groupOrderDeliverUrl        = baseUrlReg1 + "Shop/GroupOrder.ashx?flag=Delivergoods";
	public String groupOrderAddUrl            = baseUrlReg1 + "Shop/GroupOrder.ashx?flag=addorder";

	public String orderTotalUrl               = baseUrlReg1 + "LifeArea/User.ashx?flag=order_total";
	public String rechargeAddUrl              = baseUrlReg1 + "Shop/Recharge.ashx?flag=recharge_add";
	public String totalBenefitAltUrl          = baseUrlReg1 + "Shop/rank.ashx?flag=totalbenfit";
	public String updateLoginPwdUrl           = baseUrlReg1 + "/admin/webapi/lx_user_Withdrawals.ashx?flag=update_login_pwd";

	public String channelUploadUrl            = ipHost + "admin/webapi/lx_channel.ashx?flag=UpLoad";
	public String uploadToolUrl               = ipHost + "tools/upload.ashx";

	public String updateHeadPicUrl            = ipHostPort51 + "admin/webapi/lx_user_Withdrawals.ashx?flag=update_head_pic";

	public String postLikeUrl                 = baseUrlReg1 + "LifeArea/Posts.ashx?flag=PostLikeAction";
	public String commentLikeUrl              = baseUrlReg1 + "LifeArea/Posts.ashx?flag=CommentLikeAction";
	public String getPostUrl                  = baseUrlReg1 + "LifeArea/Posts.ashx?flag=GetPost";
	public String getCommentUrl               = baseUrlReg1 + "LifeArea/Posts.ashx?flag=GetComment";
	public String getShareListUrl             = baseUrlReg1 + "LifeArea/Posts.ashx?flag=GetShareList";
	public String getLikeListUrl              = baseUrlReg1 + "LifeArea/Posts.ashx?flag=GetLikeList";
	public String sendPostUrl                 = baseUrlReg1 + "LifeArea/Posts.ashx?flag=SendPost";
	public String friendSendUrl               = baseUrlReg1 + "LifeArea/Posts.ashx?flag=FriendSend";
	public String replyCommentUrl             = baseUrlReg1 + "LifeArea/Posts.ashx?flag=ReplyComment";
	public String friendsQueryUrl             = baseUrlReg1 + "admin/webapi/friends.ashx?flag=Friendsquery";
	public String friendOnlyUrl               = baseUrlReg1 + "/LifeArea/Posts.ashx?flag=FriendOnly";
	public String sendCommentUrl              = baseUrlReg1 + "LifeArea/Posts.ashx?flag=SendComment";
	public String friendUrl                   = baseUrlReg1 + "/LifeArea/Posts.ashx?flag=Friend";
	/**
	 * Calls host() directly instead of joining a base, so api.host redirects this outside address
	 * too. The path "/user/getToken.json" is kept. Because it is an instance field, the property
	 * is read again each time an ApiUrls is built.
	 */
	public String rongGetTokenUrl             = host("http://api.cn.ronghub.com/user/getToken.json");
	public String postDeleteUrl               = baseUrlReg1 + "LifeArea/Posts.ashx?flag=Delete";

	/**
	 * Holds only a path with no host, so a caller must put a base in front of it. baseUrlReg1
	 * already ends in "/" and this path starts without one, so the two join with a single slash.
	 */
	public String preCityPath                 = "admin/webapi/district.ashx?flag=pre_city";

	public String loginUrl                    = baseUrlReg1 + "admin/webapi/Handler.ashx?flag=denglu";
	public String usersAddUrl                 = baseUrlReg1 + "admin/webapi/dx.ashx?flag=users_add";
	public String usersAddNewUrl              = baseUrlReg1 + "admin/webapi/dx.ashx?flag=UsersAddNew";
	/**
	 * Ends at "phone=", so the caller appends the phone number as the value of that query
	 * parameter.
	 */
	public String smsUrl                      = baseUrlReg1 + "admin/webapi/dx.ashx?flag=dx&phone=";
	public String authCodeUrl                 = baseUrlReg1 + "admin/webapi/dx.ashx?flag=AuthCode";
	/**
	 * Written as a full address rather than apiHostPort550 plus a path. It yields the same string
	 * as apiHostPort550 + "User/AuthCode/AuthCodeList" and maps the same way under api.host. It
	 * reads the property at construction, not at class initialisation.
	 */
	public String authCodeListUrl             = host("https://reg4.service.example:550/api/User/AuthCode/AuthCodeList");
	public String verifyAuthCodeUrl           = baseUrlReg1 + "admin/webapi/dx.ashx?flag=VerifyAuthCode";
	public String passwordResetUrl            = baseUrlReg1 + "admin/webapi/dx.ashx?flag=dxmimazh";
	public String usersEditUrl                = baseUrlReg1 + "admin/webapi/dx.ashx?flag=users_edit";
	public String groupAddUrl                 = baseUrlReg1 + "groupapi/group.ashx?flag=groupadd";
	public String xjGroupAddUrl               = apiHostPort550 + "/User/XJGroup/XJGroupAdd";
	public String sendRedPacketUrl            = baseUrlReg1 + "RedPacket/RedPacket.ashx?flag=SendRedPacketNew";
	public String getRedPacketUrl             = baseUrlReg1 + "RedPacket/RedPacket.ashx?flag=GetRedPacket";
	public String blacklistAddUrl             = baseUrlReg1 + "admin/webapi/Friends.ashx?flag=FrienduseraddBlacklist";
	/**
	 * Ends at "&phone=", so the caller appends the friend's phone number to complete the query.
	 */
	public String friendDetailUrl             = baseUrlReg1 + "admin/webapi/friends.ashx?flag=Friendxiangqing&phone=";
	public String groupTotalUrl               = baseUrlReg1 + "groupapi/group.ashx?flag=cxgroupTotal";
	public String groupJoinUrl                = baseUrlReg1 + "groupapi/group.ashx?flag=groupjoin";
	public String groupJoinAltUrl             = baseUrlReg1 + "groupapi/group.ashx?flag=groupjoin";
	public String friendAgreeUrl              = baseUrlReg1 + "admin/webapi/Friends.ashx?flag=Friendsaddtongyi";
	public String friendOnlyAltUrl            = baseUrlReg1 + "LifeArea/Posts.ashx?flag=FriendOnly";
	public String friendAddUrl                = baseUrlReg1 + "admin/webapi/Friends.ashx?flag=Friendsadd";
	public String friendDeleteUrl             = baseUrlReg1 + "admin/webapi/Friends.ashx?flag=Friendsdelete";
	public String groupRecommendListUrl       = baseUrlReg1 + "groupapi/group.ashx?flag=grouptuijian_list";
	public String xjGroupListUrl              = apiHostPort550 + "User/XJGroup/GroupList";
	public String groupDataUrl                = baseUrlReg1 + "groupapi/group.ashx?flag=groupdata";
	public String groupManageListUrl          = baseUrlReg1 + "groupapi/Group_management.ashx?flag=grouplist";
	public String groupDeleteUrl              = baseUrlReg1 + "groupapi/group.ashx?flag=groupdelete";
	public String groupQuitResultUrl          = baseUrlReg1 + "groupapi/group.ashx?flag=groupquitResult";
	public String usersEditLxUrl              = baseUrlReg1 + "admin/webapi/lx_users.ashx?flag=users_edit";

	public String shareAddUrl                 = baseUrlReg1 + "LifeArea/Posts.ashx?flag=ShareAdd";
	public String regSuccUrl                  = baseUrlReg1 + "User/UserAbout.ashx?flag=RegSucc";
	public String tbShouyiUrl                 = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=Ajaxtb_lx_shouyi";

	public String lejiangMingxiUrl            = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=ajax_lejaingmingxi_shouyi";
	public String lejiangShouyiUrl            = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=ajax_lejiang_shouyi";
	public String lejiangMingxiAltUrl         = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=ajax_lejaingmingxi_shouyi";
	public String tuijianShouyiUrl            = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=ajaxtuijianshouyi";
	public String tuijianShouyiMingxiUrl      = baseUrlReg1 + "/admin/webapi/Lottery_qualification.ashx?flag=ajaxtuijianshouyimingxi";
	public String arTotalUrl                  = baseUrlReg1 + "admin/webapi/MYProfit.ashx?flag=ARTotal";
	public String lotteryUrl                  = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=lottery";
	public String automobileDetailUrl         = baseUrlReg1 + "admin/webapi/MYProfit.ashx?flag=AutomobileDetailed";
	public String recommendDetailUrl          = baseUrlReg1 + "admin/webapi/MYProfit.ashx?flag=RecommenDetailed";
	public String adviserProfitUrl            = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=adviserProfit";
	public String txianDetailUrl              = baseUrlReg1 + "admin/webapi/Lottery_qualification.ashx?flag=ajaxtxianDetailed";
	public String bindingUrl                  = baseUrlReg1 + "admin/webapi/binding.ashx?flag=BinDin";
	public String bindingListUrl              = baseUrlReg1 + "admin/webapi/binding.ashx?flag=Checklist";
	public String isSetPayPwdUrl              = baseUrlReg1 + "User/UserAbout.ashx?flag=IsSetPayPwd";
	public String setPayPwdUrl                = baseUrlReg1 + "User/UserAbout.ashx?flag=SetPayPwd";
	public String usePayPwdUrl                = baseUrlReg1 + "User/UserAbout.ashx?flag=UsePayPwd";
	public String updatePayPwdUrl             = baseUrlReg1 + "User/UserAbout.ashx?flag=UpdatePayPwd";
	public String forgetPayPwdUrl             = baseUrlReg1 + "User/UserAbout.ashx?flag=ForgetPayPwd";
	public String friendsEfitUrl              = baseUrlReg1 + "/admin/webapi/Friends.ashx?flag=FriendsEfit";
	public String usePayPwdAltUrl             = baseUrlReg1 + "User/UserAbout.ashx?flag=UsePayPwd";
	public String addFriendUrl                = baseUrlReg1 + "User/UserAbout.ashx?flag=AddFriend";
	public String statusUrl                   = baseUrlReg1 + "admin/webapi/statusGET.ashx?flag=Ajaxtbstatus";

	/**
	 * Each of the three gag addresses passes through host() on its own. With api.host set,
	 * add.json becomes api.host + "/group/user/gag/add.json", and the list and rollback addresses
	 * follow the same pattern.
	 */
	public String gagAddUrl                   = host("http://api.cn.ronghub.com/group/user/gag/add.json");
	public String gagListUrl                  = host("http://api.cn.ronghub.com/group/user/gag/list.json");
	public String gagRollbackUrl              = host("http://api.cn.ronghub.com/group/user/gag/rollback.json");
	public String uploadToolAltUrl            = ipHost + "tools/upload.ashx";
	public String dontGagUrl                  = baseUrlReg1 + "/groupapi/Group_management.ashx?flag=DontGag";
	public String dontDisturbListUrl          = baseUrlReg1 + "/groupapi/Group_management.ashx?flag=DontDisturblist";
	public String dontGagDeleteUrl            = baseUrlReg1 + "/groupapi/Group_management.ashx?flag=DontGagDelete";
	public String groupManageAddUrl           = baseUrlReg1 + "/groupapi/Group_management.ashx?flag=groupmangeadd";
	public String groupManageListAltUrl       = baseUrlReg1 + "/groupapi/Group_management.ashx?flag=grouplist";
	public String groupTypeUrl                = baseUrlReg1 + "/groupapi/group.ashx?flag=grouptype";
	public String groupClickUrl               = baseUrlReg1 + "/groupapi/group.ashx?flag=Group_Click";
	public String groupJoinAgreedUrl          = baseUrlReg1 + "/groupapi/group.ashx?flag=groupjoinAgreed";
	public String redPacketHistoryUrl         = baseUrlReg1 + "/RedPacket/RedPacket.ashx?flag=GetRedPacketHistory";
	public String sendRedPacketHistoryUrl     = baseUrlReg1 + "/RedPacket/RedPacket.ashx?flag=SendRedPacketHistory";
	public String qryUserUrl                  = baseUrlReg1 + "/LifeArea/User.ashx?flag=QryUser";
	public String usersEditLx2Url             = baseUrlReg1 + "admin/webapi/lx_users.ashx?flag=users_edit";
	public String classificationListUrl       = apiHostPort550 + "User/Classification/Classificationlist";
	public String journalismListUrl           = apiHostPort550 + "User/Journalism/Journalismlist";
	public String journalismListAltUrl        = apiHostPort550 + "User/Journalism/Journalismlist";
	public String journalismListAlt2Url       = apiHostPort550 + "User/Journalism/Journalismlist";

	public String sendRedPacketAdvertUrl      = baseUrlReg1 + "RedPacket/RedPacket.ashx?flag=SendRedPacketAdvert";
	public String getRedPacketAdvertUrl       = baseUrlReg1 + "RedPacket/RedPacket.ashx?flag=GetRedPacketAdvert";
	public String countNewUrl                 = baseUrlReg1 + "RedPacket/RedPacket.ashx?flag=GetCountNew";
	/**
	 * Uses the same port-52 base and handler as the static redPacketHistoryGetUrl but with a
	 * different flag. As an instance field, it is rebuilt for each new ApiUrls.
	 */
	public String redSurplusUrl               = ipHostPort52 + "RedPacket/RedPacket.ashx?flag=RedSurplus";
	public String guanggaoShowUrl             = baseUrlReg1 + "admin/webapi/Handlerlx_guanggao.ashx?flag=tb_lx_guanggao_show";
	public String groupNoticeAddUrl           = baseUrlReg1 + "/groupapi/group.ashx?flag=groupnoticeadd";
	public String groupPictureAddUrl          = baseUrlReg1 + "groupapi/group.ashx?flag=grouppictureadd";
	public String groupPictureListUrl         = baseUrlReg1 + "groupapi/group.ashx?flag=grouppicturelist";
	public String groupListUrl                = apiHostPort550 + "User/Group/Grouplist";
	/**
	 * This friends handler is reached through the port-52 base. The other Friends.ashx addresses
	 * here use baseUrlReg1, so under api.host both kinds end up on the same server.
	 */
	public String friendRelationshipUrl       = ipHostPort52 + "admin/webapi/Friends.ashx?flag=FriendRelationship";
	public String complaintTypeListUrl        = apiHostPort550 + "User/ComplaintType/ComplaintTypelist";
	public String complaintAddUrl             = apiHostPort550 + "User/Complaint/Complaintadd";
	public String groupFileAddUrl             = apiHostPort550 + "User/GroupFile/GroupFileAdd";
	public String groupTokenListUrl           = apiHostPort550 + "User/GroupToken/Grouplist";
	public String groupFileListUrl            = apiHostPort550 + "User/GroupFile/GroupFilelist";
	/**
	 * The group-file addresses differ only in their last path segment after "User/GroupFile/".
	 * Each is rebuilt from apiHostPort550 whenever an ApiUrls is constructed.
	 */
	public String groupFileAccUrl             = apiHostPort550 + "User/GroupFile/GroupFileaccUrl";
	public String groupFileDeleteUrl          = apiHostPort550 + "User/GroupFile/GroupFileDelete";
	public String groupFileUpdateUrl          = apiHostPort550 + "User/GroupFile/GroupFileUpdate";
	public String groupFileSetUpdateUrl       = apiHostPort550 + "User/GroupFile/GroupFileSetUpdate";
	public String groupFileDetailsUrl         = apiHostPort550 + "User/GroupFile/GroupFiledetails";
	public String groupProfitTotalUrl         = apiHostPort550 + "User/groupProfit/GroupProfitTotal";
	/**
	 * Group updates and sub-group creation go through the XJGroup path, while card, picture and
	 * name changes use the Group path. Both hang off apiHostPort550.
	 */
	public String groupUpdateUrl              = apiHostPort550 + "User/XJGroup/GroupUpdate";
	public String groupProfitListUrl          = apiHostPort550 + "User/groupProfit/GroupProfitList";
	public String subGroupAddUrl              = apiHostPort550 + "User/XJGroup/SubGroupAdd";
	public String xjGroupListAltUrl           = apiHostPort550 + "User/XJGroup/XJGrouplist";
	public String updateGroupCardUrl          = apiHostPort550 + "User/Group/UpdateGroupcard";
	public String updateGroupPictureUrl       = apiHostPort550 + "User/Group/UpdataGroupPicture";
	public String updateGroupNameUrl          = apiHostPort550 + "User/Group/UpdateGroupName";
	/**
	 * Like authCodeListUrl, this is a full address passed to host() at construction. It matches
	 * apiHostPort550 + "User/Login/Loginlist" and becomes api.host + "/api/User/Login/Loginlist"
	 * when the property is set.
	 */
	public String loginListUrl                = host("https://reg4.service.example:550/api/User/Login/Loginlist");

}
