/*
 * Holds the endpoint names of the official server in two forms. Bare handler file names are
 * resolved by Retrofit against OFFICIAL_BASE_URL, and full URLs are built by joining that base
 * with a name. Every value is a compile-time string constant, so the joins are folded when the
 * class is compiled and the order of declaration does not matter at run time. ASHX_SUFFIX is the
 * shared extension that OfficialApi adds to its own path literals.
 */
package com.fendatix.dk.api;

public class ApiUrls {

  /**
   * Ends in a slash, so a relative name such as LOGIN resolves to a file inside this directory
   * instead of replacing its last path segment.
   */
  public static final String OFFICIAL_BASE_URL = "https://app.carclub.example/app/official/";

  // 获取短信（注册）
  public static final String FORGET_SMS = "forgetsms.ashx";

  // 短信验证
  public static final String FORGET_VALID = "forgetvalid.ashx";

  // 重设密码
  public static final String RESET_PWD = "resetpwd.ashx";

  // 登录
  public static final String LOGIN = "login.ashx";


  /**
   * 修改密码
   */
  public static final String MODIFY_PASS = "modifyPass.ashx";

  /**
   * 更新基本信息
   */
  public static final String SAVE_BASIC_INFO = "saveBasicInfo.ashx";

  /**
   * 更新车主信息
   */
  public static final String SAVE_DRIVER_INFO = "saveDriverInfo.ashx";

  public static final String CANCEL_REFUND = "cancelRefund.ashx";

  public static final String GET_AUDIT_INFO = "getAuditInfo.ashx";

  public static final String SUBMIT_AUDIT = "submitAudit.ashx";

  // 远程控车
  public static final String REMOTE_OPERATE_URL = "https://app.carclub.example/app/official/remoteOperate.ashx";

  // 获取专车的位置信息
  public static final String LOCATE_CAR = "locateCar.ashx";

  // 获取用户账户信息
  public static final String GET_USER_AMOUNT = "getUserAmount.ashx";

  // 获取用户信息
  public static final String GET_MEMBER_INFO = "getMemberInfo.ashx";

  // 获取用户优惠券
  public static final String GET_PREF_COUPON = "getPrefCoupon.ashx";

  // 获取消费記錄
  public static final String GET_USER_RECORD = "getUserRecord.ashx";

  public static final String GET_REFUND = "getRefund.ashx";

  // 申请退款
  public static final String APPLY_REFUND = "applyRefund.ashx";
  /**
   * GET_UNIT_USE_OPTIONS is declared further down. The qualified ApiUrls. prefix is what lets this
   * forward reference compile, because a simple name here would be rejected as an illegal forward
   * reference. Both operands are constants, so the value is the base directory followed by
   * getUnitUseOptions.ashx.
   */
  public static final String UNIT_USE_OPTIONS_URL = OFFICIAL_BASE_URL + ApiUrls.GET_UNIT_USE_OPTIONS;

  /**
   * 公享订单提交
   */
  public static final String SUBMIT_UNIT_ORDER_URL = OFFICIAL_BASE_URL + ApiUrls.SUBMIT_UNIT_ORDER;

  /**
   * 公享订单取消提交
   */
  public static final String CANCEL_UNIT_ORDER_SUBMIT_URL =
      OFFICIAL_BASE_URL + ApiUrls.CANCEL_UNIT_ORDER_SUBMIT;

  /**
   * 取消订单
   */
  public static final String CANCEL_ORDER_URL = OFFICIAL_BASE_URL + ApiUrls.CANCEL_ORDER;

  /**
   * 公享订单续租
   */
  public static final String RENEW_UNIT_ORDER_URL = OFFICIAL_BASE_URL + ApiUrls.RENEW_UNIT_ORDER;

  /**
   * 获取订单详情
   */
  public static final String GET_ORDER_BY_ID_URL = OFFICIAL_BASE_URL + ApiUrls.GET_ORDER_BY_ID;

  /**
   * 获取消息
   */
  public static final String GET_MESSAGES_URL = OFFICIAL_BASE_URL + ApiUrls.GET_MESSAGES;

  /**
   * 读取消息
   */
  public static final String READ_MESSAGES_URL = OFFICIAL_BASE_URL + ApiUrls.READ_MESSAGES;

  /**
   * 获取公享订单
   */
  public static final String GET_UNIT_ORDERS_URL = OFFICIAL_BASE_URL + ApiUrls.GET_UNIT_ORDERS;

  /**
   * 提交第三方信息
   */
  public static final String THIRD_PARTY_ORDER_URL = OFFICIAL_BASE_URL + ApiUrls.THIRD_PARTY_ORDER;

  /**
   * 获取服务站
   */
  public static final String GET_SPECIALS_URL = OFFICIAL_BASE_URL + ApiUrls.GET_SPECIALS;

  /**
   * 取消专享订单
   */
  public static final String CANCEL_SPECIAL_ORDER_URL =
      OFFICIAL_BASE_URL + ApiUrls.CANCEL_SPECIAL_ORDER;

  /**
   * 车主提交评价
   */
  public static final String SUBMIT_ASSESS_URL = OFFICIAL_BASE_URL + ApiUrls.SUBMIT_ASSESS;

  /**
   * 获取当前订单
   */
  public static final String GET_CURRENT_ORDER_URL = OFFICIAL_BASE_URL + "getCurrentOrder.ashx";

  /**
   * 提交车主认证
   */
  public static final String SAVE_DRIVER_INFO_URL = OFFICIAL_BASE_URL + SAVE_DRIVER_INFO;

  /**
   * 提交头像认证
   */
  public static final String SAVE_BASIC_INFO_URL = OFFICIAL_BASE_URL + SAVE_BASIC_INFO;
  public static final String ASHX_SUFFIX = ".ashx";

  /**
   * None of the names from here on contain a slash, so each one resolves directly under
   * OFFICIAL_BASE_URL.
   */
  public static final String GET_HOST = "getHost.ashx";

  public static final String GET_APP_CONFIG = "getAppConfig.ashx";

  public static final String GET_UNIT_USE_OPTIONS = "getUnitUseOptions.ashx";

  public static final String GET_FAVORITE_ADDRESS = "getFavoriteAddress.ashx";

  public static final String SAVE_FAVORITE_ADDRESS = "saveFavoriteAddress.ashx";

  public static final String DELETE_FAVORITE_ADDRESS_BY_ID = "deleteFavoriteAddressById.ashx";

  public static final String GET_UNIT_CARS = "getUnitCars.ashx";

  /**
   * Also joined with the base above to form SUBMIT_UNIT_ORDER_URL, so changing this name changes
   * both the relative and the full form.
   */
  public static final String SUBMIT_UNIT_ORDER = "submitUnitOrder.ashx";

  public static final String GET_PERSON_ORDERS = "getPersonOrders.ashx";

  public static final String GET_UNIT_ORDERS = "getUnitOrders.ashx";

  public static final String GET_SPECIALS = "getSpecials.ashx";
  public static final String THIRD_PARTY_ORDER = "thirdPartyOrder.ashx";
  public static final String CANCEL_SPECIAL_ORDER = "cancelSpecialOrder.ashx";
  /**
   * Referenced by GET_ORDER_BY_ID_URL through a qualified forward reference, like the other names
   * in this block that have an _URL counterpart above.
   */
  public static final String GET_ORDER_BY_ID = "getOrderById.ashx";
  public static final String RENEW_UNIT_ORDER = "renewUnitOrder.ashx";
  public static final String CANCEL_UNIT_ORDER_SUBMIT = "cancelUnitOrderSubmit.ashx";
  public static final String CANCEL_ORDER = "cancelOrder.ashx";
  public static final String SUBMIT_ASSESS = "submitAssess.ashx";
  /**
   * Despite its name this holds a handler name, not a URL; like the rest of the block, it has no
   * base prepended here.
   */
  public static final String GET_PAY_URL = "getPayUrl.ashx";
  public static final String CALLBACK_PAYMENT = "callbackPayment.ashx";
  public static final String SUBMIT_BUY_COUPON = "submitBuyCoupon.ashx";
  public static final String EXCHANGE_COUPON = "exchangeCoupon.ashx";
  public static final String GET_MESSAGES = "getMessages.ashx";
  public static final String READ_MESSAGES = "readMessages.ashx";
  public static final String GET_SPECIAL_ORDER_LOCALE = "getSpecialOrderLocale.ashx";
  public static final String CHECK_ORDER = "checkOrder.ashx";
  public static final String SUBMIT_PERSONAL_ORDER = "submitPersonalOrder.ashx";
  public static final String RENEW_PERSONAL_ORDER = "renewPersonalOrder.ashx";
  public static final String CANCEL_PERSONAL_ORDER = "cancelPersonalOrder.ashx";
}
