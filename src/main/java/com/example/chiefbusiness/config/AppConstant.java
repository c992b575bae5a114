/*
 * Holds the server addresses and endpoint paths for the app's HTTP calls. Host-and-port strings, a
 * scheme and context-path pieces are joined into full base URLs. The long run of ".do" constants
 * are relative paths with no leading slash, so each fits after a base that ends in "/". The path
 * constants are final, but most of the address fields are plain static strings that can be
 * reassigned while the app runs.
 */
package com.example.chiefbusiness.config;

public class AppConstant {
    public static String URL2 = "203.0.113.1:80";
    /**
     * Second host-and-port string in the same form as URL2; nothing in this class builds a URL
     * from it.
     */
    public static String URL22 = "203.0.113.2:2333";
    /**
     * Already ends with "/", so a relative path can be appended to it directly.
     */
    public static String WECHAT = "https://api.weixin.qq.com/"; //微信登录接口地址
    public static final String URL1 = "http://";
    public static final String URL3 = "/ChiefTOUser/";
    public static String URL = URL1 + URL2 + URL3;
    /**
     * Only a context path, with slashes on both sides; it needs a scheme and host in front of it
     * to form a full address.
     */
    public static String URL4 = "/ChiefTOMerchant/"; //前置商家端地址
    /**
     * Written out in full rather than built from URL1, URL2 and URL4, so it does not follow a
     * change to URL2 and must be edited separately.
     */
    public static String UURL = "http://203.0.113.1:80/ChiefTOMerchant/";

    /**
     * Base for file-service addresses; like the other bases, it ends in "/".
     */
    public static String FILE = "http://www.takeout.example/ChiefTOFile/";


    /**
     * Has no folder prefix, unlike the storeSysUserGetInfo paths, so it resolves directly under
     * whichever base it is joined to.
     */
    public static final String IMAGE = "uploadImgByBase64.do";  //相对路径
    /**
     * A complete absolute address, unlike the relative paths around it, so it is used without a
     * base.
     */
    public static final String ORIGIN1 = "http://img0.imgtn.bdimg.com/it/u=413456570,2370525928&fm=26&gp=0.jpg";

    public static final String GET_RIDER_INFO = "storeSysUserGetInfo/getRriderInfo.do";  //获取配送员信息
    public static final String MERCHANT_PHONE_LOGIN = "merchantPhoneLogin.do";
    public static final String MODIFY_PAY_PWD = "storeSysUserGetInfo/editStoreaccountPayPwd.do";
    public static final String REMOVE_BINDING_WECHAT = "userGetInfo/removeBangdingWechat.do";
    public static final String DELETE_VOUCHER = "storeSysUserGetInfo/delStorevoucherByIds.do";
    public static final String NEW_VOUCHER = "storeSysUserGetInfo/addOrEditStorevoucher.do";
    public static final String BINDING_WECHAT = "userGetInfo/bangdingWechat.do";
    public static final String A_U_MD_CODE = "editPasswordSendCode.do";
    public static final String USER_LOGIN_OUT = "storeSysUserGetInfo/userLoginout.do";
    public static final String CHECK_AGREEMENT = "getNowSyssetstorejoin.do";
    public static final String DEL_WITHDRAWAL_ACCOUNT = "storeSysUserGetInfo/delStoresetwithdrawalCardType.do";
    public static final String MODIFY_PAY_PWD_SEND_CODE = "storeSysUserGetInfo/editStoreaccountPayPwdSendCode.do";
    public static final String FINISH_MEAL = "storeSysUserGetInfo/toReadyGoods.do";
    public static final String GET_GOODS_TYPE_AND_GOODS = "storeSysUserGetInfo/getGoodstypeTreeAndGoodsInfo.do";
    public static final String SET_IN_DISTRIBUTION = "storeSysUserGetInfo/setOrderDelivery.do";
    public static final String GET_XINYE_PRINTER_LIST = "storeSysUserGetInfo/getAllYunXinHuaTerminal.do";
    public static final String DELETE_XINYE_PRINTER = "storeSysUserGetInfo/delYunXinHuaTerminalByIds.do";
    public static final String EDIT_XINYE_PRINTER = "storeSysUserGetInfo/addOrEditYunXinHuaTerminal.do";
    /**
     * Holds the same path as EDIT_XINYE_PRINTER, so adding and editing a printer go to one
     * endpoint.
     */
    public static final String ADD_XINYE_PRINTER = "storeSysUserGetInfo/addOrEditYunXinHuaTerminal.do";
    public static final String GET_PRINT_CONTENT = "storeSysUserGetInfo/getPrintContent.do";
    public static final String GET_WITHDRAWAL_SERVICE = "storeSysUserGetInfo/getSyssetservice.do";
    public static final String GET_ORDER_COUNT = "storeSysUserGetInfo/getUsertoorderCount.do";
    public static final String GET_STORE_OPENING_PROCESS = "getSyssetstoreopen.do";
    public static final String VOUCHER_DETAILS = "storeSysUserGetInfo/getStorevoucherById.do";
    public static final String VOUCHER_LIST = "storeSysUserGetInfo/getStorevoucher.do";


    /**
     * The A_U_ and B_M_ constants are plain relative paths as well; nothing in this class reads or
     * builds on their numeric suffixes.
     */
    public final static String A_U_1 = "registerSendPhoneCode.do";

    public final static String A_U_2 = "userRegister.do";

    public final static String A_U_3 = "phoneCodeLoginSendCode.do";

    public final static String A_U_4 = "phoneCodeLogin.do";

    public final static String A_U_66 = "userGetInfo/addUserfeedback.do";

    public final static String A_U_68 = "userGetInfo/getMyUserstoreapply.do";

    public final static String A_U_68_1 = "getAllSyslabel.do";

    public final static String A_U_69 = "userGetInfo/addOrEditUserstoreapply.do";

    public final static String A_U_69_1 = "userGetInfo/addOrEditUserstoreapplySendCode.do";

    public final static String A_U_78 = "ChiefTOConsole/appGetSysuplineInfo.do";

    public final static String A_U_MD = "editPassword.do";

    /**
     * Top-level path with no folder, so it sits directly under the chosen base, like the other
     * login and code-sending paths.
     */
    public final static String B_M_0 = "merchantLogin.do";

    public final static String B_M_100 = "merchantPhoneLoginSendCode.do";

    public final static String B_M_10 = "storeSysUserGetInfo/printOrderInfo.do";

    public final static String B_M_11 = "storeSysUserGetInfo/noticeGrapOrder.do";

    public final static String B_M_13 = "storeSysUserGetInfo/updateUsertoorderToComplete.do";

    public final static String B_M_14 = "storeSysUserGetInfo/replyOfUndelivered.do";

    public final static String B_M_15 = "storeSysUserGetInfo/getUserrider.do";

    public final static String B_M_16 = "storeSysUserGetInfo/appointRiderSendOrder.do";

    public final static String B_M_17 = "storeSysUserGetInfo/cancelAndRefundOrder.do";

    public final static String B_M_18 = "storeSysUserGetInfo/refusedARefundOrder.do";

    public final static String B_M_19 = "storeSysUserGetInfo/addOrEditUsertoorder.do";

    public final static String B_M_20 = "storeSysUserGetInfo/getGoodstypes.do";

    public final static String B_M_21 = "storeSysUserGetInfo/delGoodstypesByIds.do";

    public final static String B_M_22 = "storeSysUserGetInfo/addOrEditGoodstypes.do";

    public final static String B_M_22_1 = "storeSysUserGetInfo/getGoodstypesById.do";

    public final static String B_M_23 = "storeSysUserGetInfo/getGoods.do";

    public final static String B_M_24 = "storeSysUserGetInfo/delGoodsByIds.do";

    public final static String B_M_25 = "storeSysUserGetInfo/getGoodsById.do";

    public final static String B_M_26 = "storeSysUserGetInfo/addOrEditGoods.do";

    public final static String B_M_27 = "storeSysUserGetInfo/getUserorderappraise.do";

    public final static String B_M_27_1 = "storeSysUserGetInfo/replyOrderappraise.do";

    public final static String B_M_28 = "storeSysUserGetInfo/tradingRecordList.do";

    public final static String B_M_29 = "storeSysUserGetInfo/getStoresetwithdrawalByType.do";

    public final static String B_M_30 = "storeSysUserGetInfo/addOrEditStoresetwithdrawal.do";

    public final static String B_M_31 = "storeSysUserGetInfo/getStoreaccountById.do";

    public final static String B_M_32 = "storeSysUserGetInfo/getServiceCharge.do";

    public final static String B_M_33 = "storeSysUserGetInfo/applyWithdrawal.do";

    public final static String B_M_35 = "storeSysUserGetInfo/getStoreaccountrecord.do";

    public final static String B_M_36 = "storeSysUserGetInfo/getStoretotalday.do";

    public final static String B_M_39 = "storeSysUserGetInfo/getSysactivityById.do";

    public final static String B_M_40 = "storeSysUserGetInfo/addOrEditSysactivity.do";

    public final static String B_M_41 = "storeSysUserGetInfo/getStoresaleuser.do";

    public final static String B_M_42 = "storeSysUserGetInfo/getStoreByStoreId.do";

    public final static String B_M_43 = "storeSysUserGetInfo/editStore.do";

    public final static String B_M_46 = "storeSysUserGetInfo/getStoresetdeliveryByStoreId.do";

    public final static String B_M_47 = "storeSysUserGetInfo/addOrEditStoresetdelivery.do";

    public final static String B_M_47_1 = "storeSysUserGetInfo/updOrAddsysSetdelivery.do";

    public final static String B_M_48 = "storeSysUserGetInfo/getStoresetpageInfo.do";

    public final static String B_M_49 = "storeSysUserGetInfo/addOrEditStoresetpage.do";

    public final static String B_M_5 = "storeSysUserGetInfo/getStoretotaldayInfo.do";

    public final static String B_M_50 = "storeSysUserGetInfo/getStoresetotherInfo.do";

    public final static String B_M_51 = "storeSysUserGetInfo/addOrEditStoresetother.do";

    public final static String B_M_56 = "storeSysUserGetInfo/getUser.do";

    public final static String B_M_57 = "storeSysUserGetInfo/delUserByIds.do";

    public final static String B_M_59 = "storeSysUserGetInfo/addOrEditUser.do";

    public final static String B_M_6 = "storeSysUserGetInfo/userToorderList.do";

    public final static String B_M_60 = "storeSysUserGetInfo/delRiderByIds.do";

    public final static String B_M_61 = "storeSysUserGetInfo/getYilianYunTerminal.do";

    public final static String B_M_62 = "storeSysUserGetInfo/delYilianYunTerminalByIds.do";

    public final static String B_M_63_1 = "storeSysUserGetInfo/editYilianYunTerminal.do";

    /**
     * The add and edit operations for this terminal type have separate paths, unlike the printer
     * constants above that share one.
     */
    public final static String B_M_63_2 = "storeSysUserGetInfo/addYilianYunTerminal.do";

    public final static String B_M_64 = "storeSysUserGetInfo/getSysnotice.do";

    public final static String B_M_65 = "storeSysUserGetInfo/getSysnoticeById.do";

    public final static String B_M_66 = "storeSysUserGetInfo/changeAdministrator.do";

    public final static String B_M_67 = "storeSysUserGetInfo/getSysridertotaldayById.do";

    public final static String B_M_68 = "storeSysUserGetInfo/getSessionUserInfo.do";

    public final static String B_M_69 = "storeSysUserGetInfo/getSysadvert.do";

    public final static String B_M_7 = "storeSysUserGetInfo/getUsertoorderInfo.do";

    public final static String B_M_8 = "storeSysUserGetInfo/acceptOrder.do";

    public final static String B_M_9 = "storeSysUserGetInfo/cancelOrder.do";
}
