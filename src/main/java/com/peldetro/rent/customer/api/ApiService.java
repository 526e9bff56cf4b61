/*
 * Declares the client side of the rental customer backend as a Retrofit service interface,
 * alongside shared response-code constants and the key names used when building request
 * parameters. Retrofit turns each annotated method into an HTTP call, and with the RxJava 1
 * adapter nothing is sent until the returned Observable is subscribed. Most methods POST a
 * caller-built RequestBody that Retrofit sends as is, with no converter, and decode the reply into
 * BaseResponse. The upload methods send a list of prebuilt multipart parts, and download streams a
 * GET from any absolute or relative URL, both yielding a raw ResponseBody. Every path starts with
 * "/", so Retrofit resolves it against the host of the base URL and drops any path segment the
 * base URL carries.
 */
package com.peldetro.rent.customer.api;

import com.oblanex.common.base.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @Description: 接口列表
 */
public interface ApiService {
    /**
     * The response codes come in two forms, six-digit strings and plain ints, and the two are not
     * interchangeable. "000000" must be compared with equals against a string code, while
     * CODE_SUCCESS (0) must be compared with == against an int. Passing an int code to equals on
     * one of these strings is always false, because the boxed Integer is never equal to a String.
     * Leading zeros are significant: "0" does not equal "000000".
     */
    String CODE_SUCCESS1 = "000000";
    String CODE_FAIL = "000001";
    String CODE_PARAMS_ERROR = "000002";
    String CODE_TIME_OUT = "000003";
    /**
     * This string code and the int CODE_WECHAT_NO_REGISTER (3002) share a name stem but have
     * different types and values. A check against one never matches a value of the other form.
     */
    String CODE_WECHAT_NO_REGISTER1 = "000007";
    /**
     * The int codes are compile-time constants, so they can be used as case labels in a switch
     * over an int code. The string codes above can also be switch labels, on a String.
     */
    int CODE_SUCCESS = 0;
    int CODE_WECHAT_NO_REGISTER = 3002;
    int CODE_LOSE_EFFICACY = 3000;
    int CODE_OFFLINE = 3001;
    /**
     * The leading minus sign keeps this value out of the six-digit all-numeric shape of the other
     * string codes, so it can never be equal to any of them.
     */
    String CODE_NET_FAIL = "-999999";

    /**
     * Interface fields are implicitly public static final. These String literals are compile-time
     * constants, so javac copies their values into every class that reads them. Changing a value
     * here only takes effect in callers after those callers are recompiled too.
     */
    String PARAMS = "params";
    String PARAMS_FILE = "file";

    //上传
    String PARAMS_TYPE = "type";
    /**
     * These keys are bare strings. Nothing here ties a key to a particular endpoint, so the caller
     * decides which keys go into each request body.
     */
    String PARAMS_URL = "url";
    String PARAMS_INDEX = "index";
    String PARAMS_CALLBACK = "callback";

    //登录注册
    String PARAMS_PHONE = "phone";
    /**
     * In every PARAMS_ constant, the string value, not the constant's name, is the key that ends
     * up in a request. Searching for a field by its wire name means searching for the quoted
     * value.
     */
    String PARAMS_CODE = "code";
    /**
     * The value "isCardId" differs in wording from the constant name.
     */
    String PARAMS_IS_CARD = "isCardId";
    String PARAMS_CERT_BACK = "certPicBack";
    String PARAMS_CERT_FRONT = "certPicFront";
    String PARAMS_CERT_NO = "certNo";
    String PARAMS_SUCCESS = "success";
    String PARAMS_FAILURE = "failure";
    String PARAMS_IDCART_TYPE = "idCardType";
    String PARAMS_EXPIRATION_DATE = "expirationDate";
    String PARAMS_ISSUE_DATE = "issueDate";
    String PARAMS_ADDRESS = "address";
    String PARAMS_CITY = "city";
    String PARAMS_BIRTHDAY = "birthday";
    String PARAMS_COM_ID = "comId";
    String PARAMS_COM_NAME = "comName";
    String PARAMS_AMOUNT = "amount";
    String PARAMS_RENT = "rent";
    String PARAMS_MERCHANT_NAME = "merchantName";
    String PARAMS_ENDURANCE = "endurance";
    String PARAMS_SEX = "sex";
    String PARAMS_USING_TIME = "usingTime";
    String PARAMS_SCORE = "score";
    String PARAMS_CHANNEL_ID = "channelId";
    String PARAMS_DEPOSIT = "deposit";
    String PARAMS_BICYCLE_TYPE = "bicycleType";
    String PARAMS_SEARCH_NAME = "searchName";
    String PARAMS_MODEL_NAME = "modelName";
    String PARAMS_BICYCLE_ID = "bicycleId";
    String PARAMS_BRAND = "brand";
    /**
     * The value is "detailedAddress", not "detailAddress", so the constant name and the key differ
     * by one word form.
     */
    String PARAMS_DETAIL_ADDRESS = "detailedAddress";
    /**
     * The key sent is "applicationType", while the constant name abbreviates it.
     */
    String PARAMS_APP_TYPE = "applicationType";
    String PARAMS_MESSAGE_CODE = "messageCode";
    String PARAMS_USER_PHONE = "userPhone";
    /**
     * Both password keys use the shortened form "Pwd" in their values, "userPwd" and "newUserPwd",
     * while the constant names spell out "PASSWORD".
     */
    String PARAMS_USER_PASSWORD = "userPwd";
    String PARAMS_NEW_PASSWORD = "newUserPwd";
    String PARAMS_USER_NEW_PHONE = "newUserPhone";
    String PARAMS_ANSWER_NUM = "answerNum";
    String PARAMS_QUALIFIED = "qualified";
    String PARAMS_SOFTWARE_REMARK = "softwareRemark";
    String PARAMS_HARDWARE_REMARK = "hardwareRemark";
    String PARAMS_HELMET_ID = "helmetId";
    /**
     * The value is all lowercase, "openid". Keys compared case-sensitively will not match
     * "openId".
     */
    String PARAMS_OPEN_ID = "openid";
    String PARAMS_VERSION_CODE = "versionCode";
    String PARAMS_USER_FACE = "userFace";
    String PARAMS_USER_SESSION_CODE = "sessionCode";
    /**
     * The constant name and its value differ: PARAMS_CONTRACT carries the key "contacts".
     */
    String PARAMS_CONTRACT = "contacts";
    String PARAMS_COMPANY_ID = "companyId";
    String PARAMS_ORDER_NO = "orderNo";
    String PARAMS_MODEL_ID = "modelId";
    String PARAMS_CABINET_SN = "cabinetSn";
    String PARAMS_STATUS = "status";
    String PARAMS_VOUCHER_IMG = "voucherImg";
    String PARAMS_REMARK = "remark";
    String PARAMS_PAY_TYPE = "payType";
    String PARAMS_FAULT_PIC = "faultPic";
    String PARAMS_EVIDENCE = "evidence";
    String PARAMS_DEPOSIT_TYPE = "depositType";
    String PARAMS_LEARN_IMG = "learnImg";
    String PARAMS_BIKE_NO = "bikeNo";
    String PARAMS_COLLECT_IMG = "collectImg";
    String PARAMS_REPORT_REMARK = "reportRemark";
    String PARAMS_CHANGE_BATTERY = "changeBattery";
    String PARAMS_DEPOSIT_MONEY = "depositMoney";
    String PARAMS_RESIDENTIAL_ADDRESS = "residentialAddress";
    String PARAMS_RESIDENTIAL_CODE = "residentialCode";
    String PARAMS_AREA_CODE = "areaCode";
    String PARAMS_LINK_NAME = "linkName";
    String PARAMS_LINK_ADDRESS = "linkAddress";
    String PARAMS_LINK_PHONE = "linkPhone";
    String PARAMS_MERCHANT_ID = "merchantId";
    /**
     * The values use the shortened stem "Mer", giving "rentMerId" and "returnMerId". They do not
     * share the "merchantId" spelling of PARAMS_MERCHANT_ID on the line above.
     */
    String PARAMS_RENT_MERCHANT_ID = "rentMerId";
    String PARAMS_RETURN_MERCHANT_ID = "returnMerId";
    /**
     * The constant is named PARAMS_INDUSTRY, but its value carries an "Id" suffix: "industryId".
     */
    String PARAMS_INDUSTRY = "industryId";
    String PARAMS_JOB_CATEGORY = "jobCategory";
    String PARAMS_DEPOSIT_PACKAGE_ID = "depositPackageId";
    String PARAMS_ILLEGAL_STATUS = "illegalStatus";
    String PARAMS_ILLEGAL_TIME = "illegalTime";
    /**
     * PARAMS_SCAN_URL holds the key "cabinetQr". Neither "scan" nor "url" appears in the value.
     */
    String PARAMS_SCAN_URL = "cabinetQr";
    String PARAMS_FIRST_USER_ID = "firstUserId";
    String PARAMS_HELMET_QRCODE = "helmetQrcode";
    String PARAMS_USER_ID = "userId";
    String PARAMS_LOG_ID = "logId";
    String PARAMS_COMPLAINT_URL = "complaintUrl";
    String PARAMS_CONTENT = "content";
    String PARAMS_EVENT_TYPE = "eventType";
    /**
     * The constant name is singular, but the value is plural, "msgIds".
     */
    String PARAMS_MSG_ID = "msgIds";
    String PARAMS_NUM = "num";
    /**
     * These two keys are commonly sent together with paged calls such as the ones whose paths end
     * in "Page". Nothing in this interface enforces that pairing.
     */
    String PARAMS_PAGE_NO = "pageNo";
    String PARAMS_PAGE_SIZE = "pageSize";
    String PARAMS_NOTICE_ID = "noticeId";
    String PARAMS_RENT_TYPE = "rentType";
    String PARAMS_RENT_START = "rentStart";
    String PARAMS_RENT_END = "rentEnd";
    String PARAMS_PACKAGE_ID = "packageId";
    /**
     * Latitude and longitude go under separate keys, so a location needs both entries set in the
     * same request body.
     */
    String PARAMS_LAT = "lat";
    String PARAMS_LNG = "lng";
    String PARAMS_HEAD_URL = "headUrl";
    String PARAMS_DEPOSIT_ACTIVITY_ID = "depositActivityId";
    String PARAMS_PACKAGE_MONEY = "packageMoney";
    String PARAMS_PACKAGE_TYPE = "packageType";
    String PARAMS_PACKAGE_ACTIVITY_ID = "packageActivityId";
    String PARAMS_RESPONDENT = "respondent";
    String PARAMS_DEVICE_TYPE = "deviceType";
    String PARAMS_USER_NAME = "userName";
    /**
     * "class" is a reserved word in Java but is harmless here as a string value, because it is
     * only ever used as a map key or JSON field name.
     */
    String PARAMS_CLASS = "class";
    String PARAMS_ACCESS_TOKEN = "accessToken";

    //上传图片
    @Multipart
    @POST("/uploadService/uploadImg")
    Observable<ResponseBody> upload(@Part List<MultipartBody.Part> params);

    //上传身份证
    @Multipart
    @POST("/upload-api/uploadIdCard")
    Observable<ResponseBody> uploadIdCard(@Part List<MultipartBody.Part> params);

    //获取验证码
    @POST("/user-api/getPhoneCode")
    Observable<BaseResponse> getPhoneCode(@Body RequestBody params);

    //验证码登录
    @POST("/user-api/phoneCodeLogin")
    Observable<BaseResponse> verifyLogin(@Body RequestBody params);

    //微信登录
    @POST("/user-api/verificateWxLogin")
    Observable<BaseResponse> verificateWxLogin(@Body RequestBody params);

    //注册
    @POST("/user-api/userRegister")
    Observable<BaseResponse> userRegister(@Body RequestBody params);

    //获取用户实名信息
    @POST("/user-api/getUserCert")
    Observable<BaseResponse> getUserCert(@Body RequestBody params);

    /**
     * This call sits under the "/user-bike-api" prefix, while its neighbours use "/user-api". The
     * prefix is part of the path string and must be kept exactly when the call is edited.
     */
    @POST("/user-bike-api/getIndustryList")
    Observable<BaseResponse> getIndustryList(@Body RequestBody params);

    @POST("/user-api/saveUserCert")
    Observable<BaseResponse> saveUserCert(@Body RequestBody params);

    //实名核身
    @POST("/user-api/doUserCert")
    Observable<BaseResponse> doUserCert(@Body RequestBody params);

    //获取门店车行列表
    @POST("/user-rental-api/getNearbyStore")
    Observable<BaseResponse> getStoreList(@Body RequestBody params);

    //获取门店车辆
    @POST("/user-rental-api/getMerchantModelOlinePage")
    Observable<BaseResponse> getStoreCar(@Body RequestBody params);

    //获取在线车型列表
    @POST("/user-rental-api/getBikeModelOlinePage")
    Observable<BaseResponse> getCarList(@Body RequestBody params);

    /**
     * The method name and its endpoint do not line up with getStoreList above. getStoreList posts
     * to "getNearbyStore", while this getNearbyStore posts to "getNearbyStoreByModelId". Pick the
     * call by its path, not by its name.
     */
    @POST("/user-rental-api/getNearbyStoreByModelId")
    Observable<BaseResponse> getNearbyStore(@Body RequestBody params);

    //获取车型
    @POST("/user-rental-api/getBikeBrand")
    Observable<BaseResponse> getCarModel(@Body RequestBody params);

    //下单
    @POST("/user-rental-api/placeOrder")
    Observable<BaseResponse> placeOrder(@Body RequestBody params);

    //下单（CT）
    @POST("/user-rental-api/placeCTOrder")
    Observable<BaseResponse> placeCTOrder(@Body RequestBody params);

    //提交支付
    @POST("/user-rental-api/commitPay")
    Observable<BaseResponse> commitPay(@Body RequestBody params);

    //提交支付（CT）
    @POST("/user-rental-api/commitCTPay")
    Observable<BaseResponse> commitCTPay(@Body RequestBody params);

    //获取续租订单
    @POST("/user-rental-api/getRenewalOrder")
    Observable<BaseResponse> getRenewalOrder(@Body RequestBody params);

    //续租
    @POST("/user-rental-api/renewalOrder")
    Observable<BaseResponse> renewalOrder(@Body RequestBody params);

    //获取续租订单（CT）
    @POST("/user-rental-api/getRenewalCTOrder")
    Observable<BaseResponse> getRenewalCTOrder(@Body RequestBody params);

    //续租（CT）
    @POST("/user-rental-api/renewalCTOrder")
    Observable<BaseResponse> renewalCTOrder(@Body RequestBody params);

    //获取订单记录
    @POST("/user-order-api/gerUserOrderPage")
    Observable<BaseResponse> gerUserOrderPage(@Body RequestBody params);

    //获取订单记录信息
    @POST("/user-order-api/gerUserOrderInfo")
    Observable<BaseResponse> getUserOrderInfo(@Body RequestBody params);

    //取消订单
    @POST("/user-order-api/cancelUserOrder")
    Observable<BaseResponse> cancelUserOrder(@Body RequestBody params);

    //删除订单
    @POST("/user-order-api/delUserOrder")
    Observable<BaseResponse> delUserOrder(@Body RequestBody params);

    //获取满电电池数量
    @POST("/ct-api/getFullBatteryCount")
    Observable<BaseResponse> getFullBatteryCount(@Body RequestBody params);

    //充电柜创建订单参数
    @POST("/ct-api/cabinetSave")
    Observable<BaseResponse> createOrderInfo(@Body RequestBody params);

    //获取电池信息
    @POST("/ct-api/getBatteryInfoByCabinetSn")
    Observable<BaseResponse> getBatteryInfoByCabinetSn(@Body RequestBody params);

    //获取配送单明细
    @POST("/user-order-api/getBikeDistributeInfo")
    Observable<BaseResponse> getBikeDistributeInfo(@Body RequestBody params);

    //获取配送单列表
    @POST("/user-order-api/getBikeDistributeOrderPage")
    Observable<BaseResponse> getBikeDistributeOrderPage(@Body RequestBody params);

    //修改用户信息
    @POST("/user-api/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody params);

    //绑定微信
    @POST("/user-api/bindingWechat")
    Observable<BaseResponse> bindingWechat(@Body RequestBody params);

    //绑定头盔
    @POST("/user-api/bindingHelmet")
    Observable<BaseResponse> bindingHelmet(@Body RequestBody params);

    //电动车-入网登记
    @POST("/user-bike-api/saveInformalLog")
    Observable<BaseResponse> saveInformalLog(@Body RequestBody params);

    //电动车-获取用户车辆列表
    @POST("/user-bike-api/gerUserBikePage")
    Observable<BaseResponse> gerUserBikePage(@Body RequestBody params);

    //电动车-获取区域列表
    @POST("/user-bike-api/getShangHaiArea")
    Observable<BaseResponse> getAreaList(@Body RequestBody params);

    //电动车-获取企业列表
    @POST("/user-bike-api/getCompanyListById")
    Observable<BaseResponse> getCompanyListById(@Body RequestBody params);

    //电动车-获取活动运营企业列表
    @POST("/user-complaint-api/getMerchantCompanyList")
    Observable<BaseResponse> getMerchantCompanyList(@Body RequestBody params);

    //电动车-获取关联企业
    @POST("/user-api/getUserCompany")
    Observable<BaseResponse> getUserCompany(@Body RequestBody params);

    //电动车-获取企业管理员列表
    @POST("/user-bike-api/getNormalCompanyManagerListByCompanyId")
    Observable<BaseResponse> getNormalCompanyManagerListByCompanyId(@Body RequestBody params);

    //电动车-获取关联企业信息
    @POST("/user-api/getCompanyConfig")
    Observable<BaseResponse> getCompanyConfig(@Body RequestBody params);

    //电动车-绑定企业
    @POST("/user-api/bindingUserCompany")
    Observable<BaseResponse> bindingUserCompany(@Body RequestBody params);

    //电动车-变更绑定企业
    @POST("/user-api/updateBindingUserCompany")
    Observable<BaseResponse> updateBindingUserCompany(@Body RequestBody params);

    //电动车-退出企业
    @POST("/user-api/quitUserCompany")
    Observable<BaseResponse> quitUserCompany(@Body RequestBody params);

    //电动车-获取用户最新信息
    @POST("/user-api/getUserInfo")
    Observable<BaseResponse> getUserInfo(@Body RequestBody params);

    //绑定头盔
    @POST("/user-api/bindingHelmet2")
    Observable<BaseResponse> bindingHelmet2(@Body RequestBody params);

    //解绑头盔
    @POST("/user-api/unBindingHelmet")
    Observable<BaseResponse> unBindingHelmet(@Body RequestBody params);

    //通过二维码获取ID
    @POST("/user-api/getHelmetIdByQrcode")
    Observable<BaseResponse> getHelmetIdByQrcode(@Body RequestBody params);

    //根据父类获取子类信息
    @POST("/user-bike-api/getChildsByCode")
    Observable<BaseResponse> getChildsByCode(@Body RequestBody params);

    //获取紧急联系人
    @POST("/user-api/getUserUrgentPerson")
    Observable<BaseResponse> getUserUrgentPerson(@Body RequestBody params);

    //保存紧急联系人
    @POST("/user-api/saveUserUrgentPerson")
    Observable<BaseResponse> saveUserUrgentPerson(@Body RequestBody params);

    /**
     * This call and the ones after it share the "/user-order-api" prefix and the "BikeDistribute"
     * suffix on most paths. Each still sends its own caller-built body and yields one BaseResponse
     * per subscription.
     */
    @POST("/user-order-api/applyBikeDistribute")
    Observable<BaseResponse> applyBikeDistribute(@Body RequestBody params);

    /**
     * Subscribing twice to the same returned Observable issues the POST twice. A caller that needs
     * a single request per user action must subscribe only once.
     */
    @POST("/user-order-api/pickBikeDistribute")
    Observable<BaseResponse> pickBikeDistribute(@Body RequestBody params);

    //扫码配送
    @POST("/user-order-api/scanBikeDistribute")
    Observable<BaseResponse> scanBikeDistribute(@Body RequestBody params);

    /**
     * The signature is identical to its neighbours, so the compiler cannot catch a call to the
     * wrong one of these endpoints. Only the path string distinguishes them.
     */
    @POST("/user-order-api/backBikeDistribute")
    Observable<BaseResponse> backBikeDistribute(@Body RequestBody params);

    /**
     * The path ends in "Page", like the other listing calls, so the body is normally built with
     * PARAMS_PAGE_NO and PARAMS_PAGE_SIZE. The interface itself does not require those keys.
     */
    @POST("/user-order-api/getReplaceBatteryOrderPage")
    Observable<BaseResponse> getReplaceBatteryOrderPage(@Body RequestBody params);


    /**
     * A network failure reaches the subscriber through onError rather than as a BaseResponse. Only
     * replies the server actually returns get decoded into BaseResponse.
     */
    @POST("/user-order-api/deleteBikeDistribute")
    Observable<BaseResponse> deleteBikeDistribute(@Body RequestBody params);

    @POST("/user-order-api/cancelBikeDistribute")
    Observable<BaseResponse> cancelBikeDistribute(@Body RequestBody params);

    //获取充电优惠券
    @POST("/user-promotion/getCouponPage")
    Observable<BaseResponse> getCouponPage(@Body RequestBody params);

    //校验用户是否可以修改手机号
    @POST("/user-api/validateUserPhone")
    Observable<BaseResponse> validateUserPhone(@Body RequestBody params);

    //找回密码
    @POST("/user-api/backPassword")
    Observable<BaseResponse> backPassword(@Body RequestBody params);

    //修改手机号
    @POST("/user-api/updateUserPhone")
    Observable<BaseResponse> updateUserPhone(@Body RequestBody params);

    //申请维修
    @POST("/user-bike-api/applyRepair")
    Observable<BaseResponse> applyRepair(@Body RequestBody params);

    //获取维修记录
    @POST("/user-bike-api/getUserRepairPage")
    Observable<BaseResponse> getUserRepairPage(@Body RequestBody params);

    //关闭保修
    @POST("/user-bike-api/closeRepair")
    Observable<BaseResponse> closeRepair(@Body RequestBody params);

    //验证考试授权码
    @POST("/api/userinfo/examinationAuthorize")
    Observable<BaseResponse> examinationAuthorize(@Body RequestBody params);

    //获取公告列表
    @POST("/user-index-api/getNoticePage")
    Observable<BaseResponse> getNotice(@Body RequestBody params);

    //获取首页信息
    @POST("/user-index-api/index")
    Observable<BaseResponse> getHomeInfo(@Body RequestBody params);

    //查询消息类型
    @POST("/user-message-api/queryMessageType")
    Observable<BaseResponse> queryMessageType(@Body RequestBody params);

    //获取消息列表
    @POST("/user-message-api/getMessageList")
    Observable<BaseResponse> getMessageList(@Body RequestBody params);

    //消息已读
    @POST("/user-message-api/addMessageRead")
    Observable<BaseResponse> messageRead(@Body RequestBody params);

    //检查版本
    @POST("/user-version-api/queryUserVersion")
    Observable<BaseResponse> queryUserVersion(@Body RequestBody params);

    //获取企业管理员
    @POST("/user-bike-api/getCompanyManagerByCompanyId")
    Observable<BaseResponse> getCompanyManagerByCompanyId(@Body RequestBody params);

    //提交投诉单
    @POST("/user-complaint-api/saveComplaint")
    Observable<BaseResponse> saveComplaint(@Body RequestBody params);

    //解除微信绑定
    @POST("/user-api/relieveWxBinding")
    Observable<BaseResponse> relieveWxBinding(@Body RequestBody params);

    //下载文件
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    // 获取考试历史记录
    @POST("/user-exam-api/getExamScorePage")
    Observable<BaseResponse> getExamHistory(@Body RequestBody params);

    // 获取考试配置
    @POST("/user-exam-api/getExamConf")
    Observable<BaseResponse> getExamConf(@Body RequestBody params);

    // 交卷
    @POST("/user-exam-api/saveExamScore")
    Observable<BaseResponse> handInScantron(@Body RequestBody params);

    // 保存学习图片
    @POST("/user-api/saveLearningImg")
    Observable<BaseResponse> saveLearningImg(@Body RequestBody params);

    // 提交人脸图片到服务器进行认证
    @POST("/user-api/userFaceAuth")
    Observable<BaseResponse> userFaceAuth(@Body RequestBody params);

    //登出
    @POST("/user-api/userLoginOut")
    Observable<BaseResponse> userLoginOut(@Body RequestBody params);

    //登录
    @POST("/user-api/userLogin")
    Observable<BaseResponse> userLogin(@Body RequestBody params);

    //确认激活电单车
    @POST("/user-bike-api/activateBike")
    Observable<BaseResponse> activateBike(@Body RequestBody params);

    /**
     * 头盔激活
     */
    @POST("/user-api/helmetActive")
    Observable<BaseResponse> helmetActive(@Body RequestBody params);

    //获取分享码
    @POST("/user-promotion/getShareCode")
    Observable<BaseResponse> getShareCode(@Body RequestBody params);

    /**
     * 获取DG列表
     */
    @POST("/ct-api/getDGList")
    Observable<BaseResponse> getDGList(@Body RequestBody params);

    //获取红包列表
    @POST("/user-promotion/getRedPacketPage")
    Observable<BaseResponse> getRedPacketPage(@Body RequestBody params);

    //获取一级用户列表
    @POST("/user-promotion/getUserFirstLevelPage")
    Observable<BaseResponse> getUserFirstLevelPage(@Body RequestBody params);

    //获取二级用户列表
    @POST("/user-promotion/getUserSecondLevelPage")
    Observable<BaseResponse> getUserSecondLevelPage(@Body RequestBody params);

    //获取用户头盔列表
    @POST("/user-api/getUserHelmetPage")
    Observable<BaseResponse> getUserHelmetPage(@Body RequestBody params);

    //获取违章信息
    @POST("/user-index-api/getViolationInfo")
    Observable<BaseResponse> getViolationInfo(@Body RequestBody params);

    //获取违章列表
    @POST("/user-index-api/getViolationPage")
    Observable<BaseResponse> getViolationPage(@Body RequestBody params);

}
