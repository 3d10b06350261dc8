/*
 * Retrofit service contract for a backend whose endpoints are grouped under auth, teacher, student
 * and IM path prefixes, covering login, profiles, homework, chat groups, messages, bank cards and
 * accompaniment tracks. Each method's annotations give Retrofit the HTTP verb, relative path and
 * how each argument is encoded (query, form field, JSON-style body or multipart part). Every call
 * returns an RxJava Observable, and most wrap the payload in BaseResponse. Because the adapter's
 * Observables are cold, nothing is sent until a subscriber attaches, and each new subscription
 * sends the request again. Only a few methods carry the Authorization value explicitly:
 * setPassword, queryUserInfo and queryStudentUserInfo send it as a header, while exit sends it as
 * a form field.
 */
package com.midalix.common_stu_tea.api;

import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.midalix.common_stu_tea.bean.AccompanyBean;
import com.midalix.common_stu_tea.bean.AddBankCardBean;
import com.midalix.common_stu_tea.bean.BankCardBean;
import com.midalix.common_stu_tea.bean.ClassListBean;
import com.midalix.common_stu_tea.bean.CurriculumBean;
import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.GroupPersonBean;
import com.midalix.common_stu_tea.bean.GroupUsersBean;
import com.midalix.common_stu_tea.bean.GruopUserInfoBean;
import com.midalix.common_stu_tea.bean.MessageBean;
import com.midalix.common_stu_tea.bean.MessageTypeListBean;
import com.midalix.common_stu_tea.bean.MyAcountBean;
import com.midalix.common_stu_tea.bean.NoticeBean;
import com.midalix.common_stu_tea.bean.QuLibrayBean;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.midalix.common_stu_tea.bean.RongIMUserInfo;
import com.midalix.common_stu_tea.bean.SkillSelectBean;
import com.midalix.common_stu_tea.bean.StudentUserInfoBean;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.midalix.common_stu_tea.bean.TaskEvauateBean;
import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.midalix.common_stu_tea.bean.TransactionRecordBean;
import com.midalix.common_stu_tea.bean.UserInfoData;
import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.midalix.common_stu_tea.bean.messageSettingBean;
import com.calvafen.common_base.base.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The string constants below are used inside annotation arguments, so they must stay compile-time
 * constant expressions: literals or concatenations of other constants, never values computed at
 * runtime. Two overloads named courseScheduleID hit different services. The three-argument one
 * with userId calls the teacher path, and the two-argument one calls the student path, so adding
 * or removing an argument silently switches the endpoint. Relative paths, those without a leading
 * slash or scheme, are resolved against whatever base URL the Retrofit instance is built with.
 */
public interface APIService {
    /**
     * This is the only absolute address here, and it only feeds the page-address constants member,
     * USER_PRIVICY and PRIVICY. No method path below is built from it, so changing it does not
     * move any API call.
     */
    String base = "https://app.example/";
    /**
     * This holds the same text as teacher. uploadFile builds its path from this constant while
     * most teacher endpoints use teacher, so editing only one of the two splits those calls across
     * different prefixes.
     */
    String api = "api-teacher/";
    /**
     * This concatenates to base followed by a hash-fragment route. Browsers do not send the part
     * after '#' to the server, so it only selects a client-side page and is not used in any
     * request path here.
     */
    String member = base + "#/member";
    /**
     * Login, user info, setPassword, checkUser and checkToken build on this prefix. updatePhone
     * and updatePassword spell out "api-auth/" literally, so they do not follow a change to this
     * constant.
     */
    String auth = "api-auth/";//登陆
    /**
     * No method uses this constant. The three conversation endpoints write "api-im/" literally, so
     * renaming this prefix would not reach them.
     */
    String im = "api-im/";//消息模块
    /**
     * Because teacher and api are equal strings, endpoints built from either one currently hit the
     * same service.
     */
    String teacher = "api-teacher/";//老师端
    /**
     * Only queryUserCourseGroups, sysMessage and quitMusicGroup concatenate this prefix. Every
     * other student endpoint has "api-student/" typed in full, so changing the prefix requires
     * editing those paths separately.
     */
    String student = "api-student/";//学生端
    /**
     * The path ends with an open "phone=" query parameter, so the phone number has to be appended,
     * URL-encoded, before the path is usable. For example, appending 13800000000 gives
     * "api-teacher/code/getLoginImage?phone=13800000000", which is then resolved against the
     * Retrofit base URL.
     */
    String getLoginImage = "api-teacher/code/getLoginImage?phone=";//图文验证
    /**
     * This is an absolute page address built as base plus a fragment route, just like member.
     * Because it is a full URL rather than a relative API path, it is not passed through any
     * endpoint here.
     */
    String USER_PRIVICY = base + "#/userProtocol";//用户协议
    /**
     * Like USER_PRIVICY, this is a page address rather than an API path. The fragment route after
     * '#' is handled on the client side only.
     */
    String PRIVICY = base + "#/privacy";//隐私协议


    /**
     * 设置密码
     */
    @POST(auth + "user/setPassword")
    @FormUrlEncoded
    Observable<BaseResponse<String>> setPassword(@Header("Authorization") String authorization, @Field("mobile") String mobile, @Field("password") String password, @Field("username") String username);

    /**
     * 登录
     */
    @POST(auth + "usernameLogin")
    @FormUrlEncoded
    Observable<BaseResponse<UserLoginInfoData>> loginIn(@Field("clientId") String clientId, @Field("clientSecret") String clientSecret,@Field("password") String password,@Field("username") String  username , @Field("deviceNum") String deviceNum);


    /**
     * 验证码登录
     */
    @POST(auth + "smsLogin")
    @FormUrlEncoded
    Observable<BaseResponse<UserLoginInfoData>> smsLogin(@Field("clientId") String clientId, @Field("clientSecret") String clientSecret, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("channel") String channel, @Field("isLessee") String isLessee, @Field("deviceNum") String deviceNum);

    /**
     * 获取用户信息
     */
    @GET(auth + "api/queryUserInfo")
    Observable<BaseResponse<UserInfoData>> queryUserInfo(@Header("Authorization") String authorization);

    /**
     * 退出登录
     */
    @POST(auth + "exit")
    @FormUrlEncoded
    Observable<BaseResponse<String>> exit(@Field("Authorization") String authorization);


    /**
     * 获取课程
     */
        @GET(student + "course/queryUserMusicGroups")
        Observable<BaseResponse<CurriculumBean>> queryUserCourseGroups(@Query("page")int page, @Query("rows")int rows, @Query("hideOverGroup")boolean hideOverGroup);



    /**
     * 老师端获取学生作业详情
     */
    @GET(api + "courseHomework/findCourseHomeworkStudentDetailPublic")
    Observable<BaseResponse<TaskContentBean>> courseScheduleID(@Query("courseScheduleID") String courseScheduleID, @Query("userId") String userId, @Query("extra") String extra);


    /**
     * 获取年级列表
     */
    @GET("api-student/studentManage/getGradeList")
    Observable<String> getGradeList();



    /**
     * 学生端获取作业详情
     */
    @GET("api-student/studentCourseHomework/findCourseHomeworkStudentDetailPublic")
    Observable<BaseResponse<TaskContentBean>> courseScheduleID(@Query("courseScheduleID") String courseScheduleID, @Query("extra") String extra);

    /**
     * 更新作业
     */
    @POST("api-student/studentCourseHomework/updatePublic")
    Observable<BaseResponse<String>> homeWorkuUpdate(@Body RequestBody requestBody);


    //申请退款
    @POST("api-student/studentVipGroup/applyRefund")
    @FormUrlEncoded
    Observable<BaseResponse<String>> applyRefund(@Field("vipGroupId") String vipGroupId);
    //查询课程作业评价列表
    @POST("api-student/studentCourseHomeworkReply/queryPagePublic")
    Observable<BaseResponse<TaskEvauateBean>> queryReplyPage(@Body RequestBody homeWorkuUpdateBean);
    //添加课程作业评价
    @POST("api-student/studentCourseHomeworkReply/addPublic")
    Observable<BaseResponse<String>> queryReplyadd(@Body RequestBody homeWorkuUpdateBean);
    //老师端查询课程作业评价列表
    @GET("api-teacher/teacherCourseHomeworkReply/queryPagePublic")
    Observable<BaseResponse<TaskEvauateBean>> teacherQueryReplyPage(@QueryMap HashMap<String, Object> params);
    //老师端添加课程作业评价
    @POST("api-teacher/teacherCourseHomeworkReply/addPublic")
    Observable<BaseResponse<String>> teacherReplyadd(@Body RequestBody homeWorkuUpdateBean);
    /**
     * 学生个人中心
     */
    @GET("api-student/student/queryUserInfo")
    Observable<BaseResponse<StudentUserInfoBean>> queryStudentUserInfo(@Header("Authorization") String authorization);


    /**
     * 上传文件接口
     */
    @Multipart
    @POST(api + "uploadFile")
    Observable<BaseResponse<FileUploadBean>> uploadFile(@Part MultipartBody.Part file);


    /**
     * 学生端消息设置为已读
     */
    @POST("api-student/sysMessage/setRead")
    @FormUrlEncoded
    Observable<BaseResponse<String>> setRead(@Field("id") String id);

    /**
     * 群组列表
     */
    @GET("api-teacher/imGroup/queryGroupList")
    Observable<BaseResponse<List<ClassListBean>>> queryGroupList(@Query("search") String search);

    /**
     * 好友列表
     */
    @GET("api-teacher/imGroup/queryFriendList")
    Observable<BaseResponse<List<TeacherListBean>>> queryFriendList(@Query("search") String search);

    /**
     * 学生好友列表
     */
    @GET("api-teacher/imGroup/queryFriendStudentList")
    Observable<BaseResponse<List<TeacherListBean>>> queryFriendStudentList(@Query("search") String search);

    /**
     * 根据id查询好友详情
     */
    @GET("api-teacher/imGroup/queryFriendDetail")
    Observable<BaseResponse<RongIMUserInfo>> queryFriendDetail(@Query("userId") String userId);

    /**
     * 查询群详情
     */
    @GET("api-teacher/imGroup/queryGroupDetail")
    Observable<BaseResponse<RongIMGroupInfo>> queryGroupDetail(@Query("imGroupId") String imGroupId);

    /**
     * 查询群成员详情
     */
    @GET("api-teacher/imGroup/queryGroupMemberDetail")
    Observable<BaseResponse<GruopUserInfoBean>> queryGroupMemberDetail(@Query("imGroupId") String imGroupId, @Query("userId") String userId);

    /**
     * 查询群成员列表
     */
    @GET("api-teacher/imGroup/queryGroupMemberList")
    Observable<BaseResponse<List<GroupUsersBean>>> queryGroupMemberList(@Query("imGroupId") String imGroupId);

    /**
     * 查询群内学生列表
     */
    @GET("api-teacher/imGroup/queryGroupStudentList")
    Observable<BaseResponse<List<GroupUsersBean>>> queryGroupStudentList(@Query("imGroupId") String imGroupId, @Query("search") String search);

    /**
     * 群公告列表
     */
    @GET("api-teacher/imGroup/queryNoticeList")
    Observable<BaseResponse<NoticeBean>> queryNoticeList(@Query("groupId") String groupId, @Query("page") int page, @Query("rows") int rows);

    @GET("api-teacher/im/updateGroupName")
    Observable<BaseResponse<String>> updateGroupName(@Query("groupId") String groupId, @Query("groupName") String groupName);


    /**
     * 学生详情
     */
    @POST("api-teacher/studentManage/detail")
    @FormUrlEncoded
    Observable<BaseResponse<GroupPersonBean>> studentDetail(@Field("studentId") String studentId);


    /**
     * 消息类型列表
     */
    @GET("api-teacher/sysMessage/typeList")
    Observable<BaseResponse<List<MessageTypeListBean>>> sysMessageTypeList();


    /**
     * 学生端消息列表
     */
    @GET(student + "sysMessage/list")
    Observable<BaseResponse<MessageBean>> sysMessage(@Query("page") int page, @Query("rows") int rows, @Query("group") String group);
    /**
     * 老师端消息列表
     */
    @GET(teacher + "sysMessage/list")
    Observable<BaseResponse<MessageBean>> sysMessageTeacher(@Query("page") int page, @Query("rows") int rows, @Query("group") String group);


    /**
     * 查询会话设置
     */
    @POST("api-im/conversation/get")
    Observable<BaseResponse<messageSettingBean>> conversationGet(@Body RequestBody requestBody);


    /**
     * 取消消息免扰
     */
    @POST("api-im/conversation/unmute")
    Observable<BaseResponse<messageSettingBean>> conversationGetUnmute(@Body RequestBody requestBody);


    /**
     * 设置消息免扰
     */
    @POST("api-im/conversation/mute")
    Observable<BaseResponse<messageSettingBean>> conversationMute(@Body RequestBody requestBody);


    /**
     * 获取最新群公告内容
     */
    @GET("api-teacher/imGroupNotice/getNewNotice")
    Observable<BaseResponse<String>> getNewNotice(@Query("groupId") String groupId);

    /**
     * 添加群公告
     */
    @FormUrlEncoded
    @POST("api-teacher/imGroupNotice/add")
    Observable<BaseResponse<String>> noticeAdd(@Field("imGroupId") String imGroupId, @Field("title") String title, @Field("content") String content, @Field("isTop") String isTop);

    /**
     * 修改群公告
     */
    @FormUrlEncoded
    @POST("api-teacher/imGroupNotice/update")
    Observable<BaseResponse<String>> noticeUpdate(@Field("id") String id, @Field("imGroupId") String imGroupId, @Field("title") String title, @Field("content") String content, @Field("isTop") String isTop);


    /**
     * 添加投诉
     */
    @FormUrlEncoded
    @POST("api-teacher/sysImComplaint/add")
    Observable<BaseResponse<String>> sysImComplaintAdd(@Field("targetId") String targetId, @Field("type") String type, @Field("url") String url, @Field("memo") String memo);


    /**
     * 老师端消息状态设置为已读接口
     */
    @POST(teacher + "sysMessage/setRead")
    @FormUrlEncoded
    Observable<BaseResponse<String>> setReadTeacher(@Field("id") String id);

    /**
     * 老师声部列表
     */
    @GET(teacher + "subject/findTeacherSubjets")
    Observable<BaseResponse<List<SkillSelectBean>>> findTeacherSubjets();

    /**
     * 子声部列表
     */
    @GET(teacher + "subject/findSubSubjects")
    Observable<BaseResponse<List<SkillSelectBean>>> findSubSubjects();


    /**
     * 修改手机号码
     */
    @POST("api-auth/user/updatePhone")
    @FormUrlEncoded
    Observable<BaseResponse<messageSettingBean>> updatePhone(@Field("oldPhone") String oldPhone, @Field("authCode") String authCode, @Field("newPhone") String newPhone);


    /**
     * 修改密码
     */
    @POST("api-auth/user/updatePassword")
    @FormUrlEncoded
    Observable<BaseResponse<String>> updatePassword(@Field("authCode") String authCode, @Field("mobile") String mobile, @Field("newPassword") String newPassword);


    /**
     * 学生端个人中心更新个人中心
     */
    @FormUrlEncoded
    @POST("api-student/user/update")
    Observable<BaseResponse<String>> userUpdate(@Field("username") String username, @Field("gender") String gender, @Field("birthdate") String birthdate, @Field("phone") String  phone, @Field("avatar") String avatar, @Field("currentGradeNum") String currentGradeNum, @Field("currentClass") String currentClass);
    /**
     * 根据id查询老师信息
     */
    @GET(teacher + "teacher/get")
    Observable<BaseResponse<TeacherInfoBean>> getTeacherInfo(@Query("id") String id);
    /**
     * 更新老师基础信息
     */
    @FormUrlEncoded
    @POST(teacher + "teacher/update")
    Observable<BaseResponse<TeacherInfoBean>> teacherInfoupdate(@Field("realName") String realName, @Field("gender") String gender, @Field("birthdate") String
            birthdate, @Field("phone") String phone, @Field("avatar") String avatar, @Field("email") String email, @Field("subjectId") String subjectId, @Field("introduction") String introduction);

    /**
     * 校验图形验证码
     */
    @FormUrlEncoded
    @POST(teacher + "code/verifyLoginImage")
    Observable<BaseResponse<String>> verifyLoginImage(@Field("phone") String phone, @Field("code") String code);



    /**
     * 查询老师账户余额
     */
    @GET(teacher + "userCashAccount/get")
    Observable<BaseResponse<MyAcountBean>> userCashAccountGet();

    /**
     * 查询账户交易明细
     */
    @GET(teacher + "userCashAccountDetail/queryPage")
    Observable<BaseResponse<TransactionRecordBean>> userCashAccountDetail(@Query("page") int page, @Query("rows") int rows, @Query("search") String search);

    /**
     * 老师增加银行卡
     */
    @FormUrlEncoded
    @POST(teacher + "userBankCard/add")
    Observable<BaseResponse<AddBankCardBean>> userBankCardAdd(@Field("realName") String realName, @Field("idCardNo") String idCardNo, @Field("cardNo") String cardNo, @Field("bankName") String
            bankName, @Field("mobilePhone") String mobilePhone, @Field("smsCode") String smsCode);

    /**
     * 老师关联卡列表
     */
    @GET(teacher + "userBankCard/queryPage")
    Observable<BaseResponse<List<BankCardBean>>> userBankCardQueryReplyadd();

    /**
     * 老师删除银行卡
     */
    @FormUrlEncoded
    @POST(teacher + "userBankCard/del")
    Observable<BaseResponse<String>> userBankCardDel(@Field("id") String id);
    /**
     * 发送验证码的接口
     */
    @FormUrlEncoded
    @POST(teacher + "code/sendSms")
    Observable<BaseResponse<String>> sendSms(@Field("mobile") String mobile);

    /**
     * 验证用户是否存在
     */
    @FormUrlEncoded
    @POST(auth + "user/checkUser")
    Observable<BaseResponse<String>> checkUser(@Field("phone") String phone, @Field("password") String password);


    /**
     * 校验token
     */
    @GET(auth + "checkToken")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<BaseResponse<String>> checkToken();

    /**
     * 提现提交
     */
    @FormUrlEncoded
    @POST(teacher + "studentWithdraw/add")
    Observable<BaseResponse<String>> studentWithdraw(@Field("amount") String amount, @Field("bankCardNo") String bankCardNo);


    /**
     * 建议提交
     */
    @FormUrlEncoded
    @POST(teacher + "suggestion/add")
    Observable<BaseResponse<String>> suggestionAdd(@Field("content") String content, @Field("mobileNo") String mobileNo, @Field("clientType") String clientType);


    /**
     * 查询资源库目录树
     */

    @GET(teacher + "resourceRepository/queryTree")
    Observable<BaseResponse<List<QuLibrayBean>>> queryTree(@Query("subjectId") String subjectId);

    /**
     * 分页查询伴奏列表
     */
    @GET("api-teacher/sysMusicScoreAccompaniment/queryPageLimit")
    Observable<BaseResponse<AccompanimentListBean>> querySysExamSong(@Query("search") String search, @Query("subjectId") String subjectId, @Query("type") String type, @Query("rows") String rows, @Query("page") String page);


    /**
     * 查询伴奏声部列表
     */
    @GET("api-teacher/sysMusicScoreAccompaniment/querySubjectIds")
    Observable<BaseResponse<List<SkillSelectBean>>> querySubjectIds();


    /**
     * 添加曲目
     */
    @POST(teacher+"sysMusicScore/add")
    Observable<BaseResponse<GroupPersonBean>> addSysExamSong(@Body RequestBody requestBody);

    /**
     * 根据id删除伴奏
     */

    @FormUrlEncoded
    @POST(teacher+"sysMusicScoreAccompaniment/del")
    Observable<BaseResponse<GroupPersonBean>> delSysExamSong(@Field("id") String id);


    /**
     * 评测-歌唱伴奏-保存
     */

    @Multipart
    @POST(teacher+"sound/compare")
    Observable<BaseResponse<AccompanyBean>> soundCompare(@Part() MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * This is a form-encoded POST on the student prefix that sends only musicGroupId. The
     * BaseResponse<String> payload carries whatever string the server returns, with no typed
     * result.
     */
    @POST(student+"musicGroup/quitMusicGroup")
    @FormUrlEncoded
    Observable<BaseResponse<String>> quitMusicGroup(@Field("musicGroupId") String musicGroupId);


    @POST
    Observable<BaseResponse<String>> studentCompetitioAdd(@Url String url, @Body RequestBody qqRequestBody);




    @Headers({"User-Agent:Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:0.9.4)"})
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileWithFixedUrl(@Url String fileUrl);

}
