/*
 * Declares the app's HTTP API for Retrofit and a set of web page addresses the app opens. Retrofit
 * turns each annotated method into a request, and with an RxJava call adapter the returned
 * Observable sends it only when subscribed. Relative paths resolve against whatever base URL the
 * Retrofit instance is built with. Every response except getGradeList is wrapped in BaseResponse,
 * so callers unwrap the payload from it. The only shared state is the constant strings, which are
 * combined at compile time into paths and page URLs.
 */
package com.cyrirex.teacher.api;

import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.cyrirex.teacher.bean.AdjustConfirmInfoBean;
import com.cyrirex.teacher.bean.AllEarningBean;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.cyrirex.teacher.bean.AuditionClassListBean;
import com.cyrirex.teacher.bean.BusinessNoticeBean;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.bean.ClassDetailBean;
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.bean.CountOfUnreadBean;
import com.cyrirex.teacher.bean.CourseListBean;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;
import com.cyrirex.teacher.bean.EarningStatisicstBean;
import com.cyrirex.teacher.bean.ExtracurricularTrainingBean;
import com.cyrirex.teacher.bean.LearningReportBean;
import com.cyrirex.teacher.bean.NetworkClassroomBean;
import com.cyrirex.teacher.bean.OverCruuiculumBean;
import com.cyrirex.teacher.bean.RollCallDetailBean;
import com.cyrirex.teacher.bean.SignBackOverCruiculumBean;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.SignOutTaskTypeBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.bean.StudentListBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.bean.TaskBean;
import com.cyrirex.teacher.bean.TenantTimeTableBean;
import com.cyrirex.teacher.bean.TenantTimeTableChildBean;
import com.cyrirex.teacher.bean.TimatableEvaluateBean;
import com.cyrirex.teacher.bean.TimeTableBean;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.bean.VipSchoolBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.calvafen.common_base.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Interface fields are implicitly public static final, so the string constants below are
 * compile-time constants and can be concatenated inside annotation values, which Java requires to
 * be constant.
 */
public interface APIService {
    /**
     * Root of the web pages built below; most of them append a "#/" fragment route, so one page
     * load serves them and only the part after "#" changes.
     */
    String base = "https://teacher-portal.example/";
    /**
     * Prefix for the instant-messaging service; only hereWhiteCreat uses it.
     */
    String im = "api-im/";
    /**
     * Prefix for the teacher service; changing it moves every endpoint built with it, but not the
     * two literal "api-teacher/" paths or the api-cms and api-web paths.
     */
    String teacher = "api-teacher/";

    /**
     * Like the entries below, this is a plain string and is never resolved by Retrofit; callers
     * pass it to whatever shows web content.
     */
    String RULES = base + "#/rules";

    String VIP_APPLY = base + "#/VIPApply";//vip 报名入口

    /**
     * The query string sits inside the fragment, so the page script reads type=19, not the server.
     */
    String SPECIAL = base + "#/special?type=19";

    String COURSE_APPLY = base + "#/courseApply";

    String VISIT_LIST = base + "#/visitList";

    String HELP = base + "#/helpCenter";

    String APPLOGIN = base + "#/appLogin";

    /**
     * Ends with "id=" so the caller must append the id value; used alone it requests an empty id.
     */
    String SPECIAL_DETAIL = base + "#/specialdetail?id=";

    String COURSE_DETAIL = base + "#/courseDetail";//课的详情

    /**
     * Unlike its neighbours this has no "#/", so it is a path under base rather than a fragment
     * route.
     */
    String ACCOMPANY = base + "accompany";

    String LEAVE_URL = base + "#/leave";

    String ACCOUNT = base + "#/account";

    String EVALUATE = base + "#/courseEvaluation";//下课评价

    String MONTHLY_REPORT = base + "#/tobeReport";//学习报告

    String ROLL_CALL_RECORD = base + "#/attendance";//点名

    String BUSINESS_EVALUATE = base + "#/manageEvaluation";//业务评价

    String ASSIST_CENTER = base + "#/assistCenter";

    String PERIOD_ADJUST = base + "#/periodadjust";//调课

    String MONTH_APPEAL = base + "#/monthAppeal";//申诉

    String TEACHING_SCHOOL = base + "#/TeachingSchool";//老师上课地点

    /**
     * The caller builds the RequestBody and sets its media type; Retrofit sends it unchanged.
     */
    @POST(teacher + "teacherAttendance/add")
    Observable<BaseResponse<SignInResultBean>> teacherAttendance(@Body RequestBody requestBody);

    /**
     * Shares SignInResultBean with teacherAttendance, so one result handler can serve both calls.
     */
    @POST(teacher + "teacherAttendance/addStudentAttendances")
    Observable<BaseResponse<SignInResultBean>> addStudentAttendances(@Body RequestBody requestBody);

    /**
     * A null courseScheduleId leaves the parameter out of the query string instead of sending an
     * empty value.
     */
    @GET(teacher + "teacherAttendance/getCurrentCourseStudents")
    Observable<BaseResponse<List<StudentSignInListBean>>> getCurrentCourseStudents(@Query("courseScheduleId") String courseScheduleId);

    /**
     * Returns a bare list of strings for the given month; the month format is whatever the server
     * expects, since nothing here checks it.
     */
    @GET(teacher + "teacherCourseSchedule/getCourseScheduleDateByMonth")
    Observable<BaseResponse<List<String>>> getCourseScheduleDateByMonth(@Query("month") String month);

    /**
     * Pairs with the month call above: the month call gives a list of strings, this one fetches
     * one date's schedule as a CruuiculumBean.
     */
    @GET(teacher + "teacherCourseSchedule/getCourseSchedulesWithDate")
    Observable<BaseResponse<CruuiculumBean>> getCourseSchedulesWithDate(@Query("date") String date);


    @GET(teacher + "teacherCourseSchedule/getCurrentCourseDetail")
    Observable<BaseResponse<StudengSignInBean>> getCurrentCourseDetail(@Query("courseID") String courseID);


    /**
     * Both this and getTeacherInfo return TeacherInfoBean, but they hit different paths and may
     * fill different fields.
     */
    @GET(teacher + "teacher/queryUserInfo")
    Observable<BaseResponse<TeacherInfoBean>> queryTeacherInfo(@Query("id") String id);


    /**
     * History counterpart of getCourseSchedulesWithDate, returning OverCruuiculumBean instead.
     */
    @GET(teacher + "teacherCourseSchedule/getHistoryCourseSchedulesWithDate")
    Observable<BaseResponse<OverCruuiculumBean>> getHistoryCourseSchedulesWithDate(@Query("date") String date);

    /**
     * History counterpart of getCourseScheduleDateByMonth, using the same month query parameter.
     */
    @GET(teacher + "teacherCourseSchedule/getHistoryCourseScheduleDateByMonth")
    Observable<BaseResponse<List<String>>> getHistoryCourseScheduleDateByMonth(@Query("month") String month);


    @GET(teacher + "teacherAttendance/getTeacherSignDetail")
    Observable<BaseResponse<SignBackOverCruiculumBean>> getTeacherSignDetail(@Query("courseScheduleId") String courseScheduleId);


    @FormUrlEncoded
    @POST(teacher + "teacherAttendance/addComplaints")
    Observable<BaseResponse<String>> addComplaints(@Field("courseScheduleId") String courseScheduleId, @Field("content") String content, @Field("url") String url, @Field("complaintsType") String complaintsType);


    /**
     * Takes only the schedule id, the same key addComplaints uses.
     */
    @FormUrlEncoded
    @POST(teacher + "teacherAttendance/repealComplaints")
    Observable<BaseResponse<String>> repealComplaints(@Field("courseScheduleId") String courseScheduleId);

    /**
     * Uses a literal path outside the teacher prefix; rows and status are primitive ints, so they
     * are always sent, even as 0.
     */
    @GET("api-cms/news/list")
    Observable<BaseResponse<BusinessNoticeBean>> homeList(@Query("type") String type,@Query("rows")int rows,@Query("status") int status);

    /**
     * Needs a caller-built MultipartBody.Part carrying its own name and filename; the path literal
     * matches the teacher prefix but is written out.
     */
    @Multipart
    @POST("api-teacher/uploadFile")
    Observable<BaseResponse<FileUploadBean>> uploadFile(@Part MultipartBody.Part requestBody);


    /**
     * Header data for one schedule; teacherCourseRates below takes the same id and returns a list.
     */
    @GET(teacher + "teacherCourseSchedule/teacherCourseHeadInfo")
    Observable<BaseResponse<NetworkClassroomBean>> teacherCourseHeadInfo(@Query("courseScheduleId") String courseScheduleId);


    @GET(teacher + "teacherCourseSchedule/teacherCourseRates")
    Observable<BaseResponse<List<CourseListBean>>> teacherCourseRates(@Query("courseScheduleId") String courseScheduleId);

    /**
     * Literal api-web path, outside the teacher prefix.
     */
    @GET("api-web/appVersionInfo/queryByPlatform")
    Observable<BaseResponse<UpdateAppBean>> queryByPlatform(@Query("platform") String platform);


    /**
     * Takes no parameters, so the scope of the unread count comes from the request context, such
     * as auth headers set on the client.
     */
    @GET(teacher + "sysMessage/queryCountOfUnread")
    Observable<BaseResponse<CountOfUnreadBean>> queryCountOfUnread();


    /**
     * page and rows are ints and always sent; the String flags are dropped when null, so callers
     * can pass null to leave a filter unset.
     */
    @GET(teacher + "teacherCourseSchedule/queryTeacherClassCourseSchedule")
    Observable<BaseResponse<TimeTableBean>> queryTeacherClassCourseSchedule(@Query("classGroupId") String classGroupId, @Query("onlyHistory") String onlyHistory, @Query("findTotal") String findTotal, @Query("page") int page, @Query("rows") int rows);

    /**
     * Adds a date range and status to the class version; any null String among them is left out of
     * the query.
     */
    @GET(teacher + "teacherCourseSchedule/queryTeacherVipClassCourseSchedule")
    Observable<BaseResponse<TimeTableraVipChilBean>> queryTeacherVipClassCourseSchedule(@Query("classGroupId") String classGroupId, @Query("onlyHistory") String onlyHistory, @Query("findTotal") String findTotal, @Query("startClassDate") String startClassDate, @Query("endClassDate") String endClassDate, @Query("status") String status, @Query("page") int page, @Query("rows") int rows);


    @GET(teacher + "teacher/get")
    Observable<BaseResponse<TeacherInfoBean>> getTeacherInfo(@Query("id") String id);

    /**
     * The only method whose body is not wrapped in BaseResponse, so the registered converter must
     * produce a raw String and the caller parses it.
     */
    @GET(teacher + "teacherAttendance/getGradeList")
    Observable<String> getGradeList(@Query("courseScheduleId") String courseScheduleId);


    /**
     * The query key is groupId, not classGroupId as in the class-group calls.
     */
    @GET(teacher + "studyReport/getGroupReviews")
    Observable<BaseResponse<List<LearningReportBean>>> getGroupReviews(@Query("groupId") String groupId);


    /**
     * The three image fields are strings, so images must be uploaded first, for example with
     * uploadFile, and their returned references passed here.
     */
    @FormUrlEncoded
    @POST(teacher + "teacher/realNameAuthentication")
    Observable<BaseResponse<String>> realNameAuthentication(@Field("realName") String realName, @Field("idcardNo") String idcardNo, @Field("idcardFrontImg") String idcardFrontImg, @Field("idcardBackImg") String idcardBackImg, @Field("idcardHandImg") String idcardHandImg);


    /**
     * Takes no parameters; the path suggests the teacher comes from the request context.
     */
    @GET(teacher + "demoGroup/findByTeacherId")
    Observable<BaseResponse<AuditionClassListBean>> findByTeacherId();


    /**
     * Returns a list of strings; any numeric use needs parsing by the caller.
     */
    @GET(teacher + "demoGroup/getSingleClassMinutes")
    Observable<BaseResponse<List<String>>> getSingleClassMinutes();


    /**
     * The body is built by the caller; its shape is defined by the server.
     */
    @POST(teacher + "demoGroup/demoGroupApply")
    Observable<BaseResponse<String>> demoGroupApply(@Body RequestBody requestBody);

    /**
     * Returns AdjustConfirmInfoBean, while courseAdjustOnlyWithClassDate below returns
     * SignInResultBean; both take a caller-built body.
     */
    @POST(teacher + "teacherCourseSchedule/courseAdjustOnlyWithClassDateCheck")
    Observable<BaseResponse<AdjustConfirmInfoBean>> courseAdjustOnlyWithClassDateCheck(@Body RequestBody requestBody);
    @POST(teacher + "teacherCourseSchedule/courseAdjustOnlyWithClassDate")
    Observable<BaseResponse<SignInResultBean>> courseAdjustOnlyWithClassDate(@Body RequestBody requestBody);


    /**
     * Java picks this overload or the next by argument count; both post to the same path, and this
     * one sends no teachMode, schoolName or schoolId fields at all.
     */
    @FormUrlEncoded
    @POST(teacher + "teacherCourseSchedule/classStartDateAdjust")
    Observable<BaseResponse<String>> classStartDateAdjust(@Field("actualTeacherId") String actualTeacherId, @Field("id") String id, @Field("classDate") String classDate, @Field("startClassTime") String startClassTime, @Field("endClassTime") String endClassTime);

    /**
     * The longer overload adds teach mode and school fields; nulls among them are dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST(teacher + "teacherCourseSchedule/classStartDateAdjust")
    Observable<BaseResponse<String>> classStartDateAdjust(@Field("actualTeacherId") String actualTeacherId, @Field("id") String id, @Field("classDate") String classDate, @Field("startClassTime") String startClassTime, @Field("endClassTime") String endClassTime, @Field("teachMode") String teachMode, @Field("schoolName") String schoolName, @Field("schoolId") String schoolId);

    //更新正课
    @FormUrlEncoded
    @POST(teacher + "teacherCourseSchedule/updateCourseScheduleOfComm")
    Observable<BaseResponse<String>> updateCourseScheduleOfComm(@Field("actualTeacherId") String actualTeacherId, @Field("id") String id, @Field("classDate") String classDate, @Field("startClassTime") String startClassTime, @Field("endClassTime") String endClassTime);


    /**
     * All three filters are Strings, so null leaves that filter out of the query.
     */
    @GET(teacher + "classGroup/findTeacherClassGroups")
    Observable<BaseResponse<List<ClassListBean>>> findTeacherClassGroups(@Query("type") String type, @Query("status") String status, @Query("groupName") String groupName);


    @GET(teacher + "classGroup/findTeacherClassGroupInfo")
    Observable<BaseResponse<ClassDetailBean>> findTeacherClassGroupInfo(@Query("classGroupId") String classGroupId);


    /**
     * createTime is a query filter alongside the class group.
     */
    @GET(teacher + "courseHomework/findTeacherCourseHomeworkByClassGroup")
    Observable<BaseResponse<List<TaskBean>>> findTeacherCourseHomeworkByClassGroup(@Query("classGroupId") String classGroupId, @Query("createTime") String createTime);


    /**
     * Takes no parameters; its result type names music group data for the search in
     * getDontServeStudents.
     */
    @GET(teacher + "extracurricularExercises/getDontServeStudentQueryCondition")
    Observable<BaseResponse<DontServerStudentMusicGroupBean>> getDontServeStudentQueryCondition();


    /**
     * The method name lacks the "Public" suffix the path has; the path, not the name, sets what is
     * called.
     */
    @GET(teacher + "courseHomework/findCourseStudentsPublic")
    Observable<BaseResponse<List<ClassTastListbean>>> findCourseStudents(@Query("courseScheduleId") String courseScheduleId, @Query("userName") String userName, @Query("extra") String extra);

    /**
     * Five optional filters; each null one is omitted from the query.
     */
    @GET(teacher + "extracurricularExercises/getDontServeStudents")
    Observable<BaseResponse<List<DontServeStudentsBean>>> getDontServeStudents(@Query("search") String search, @Query("musicGroupId") String musicGroupId, @Query("classGroupId") String classGroupId, @Query("subjectId") String subjectId, @Query("hasMember") String hasMember);


    /**
     * The student ids travel as one form string, so the caller must put them into the format the
     * server parses.
     */
    @FormUrlEncoded
    @POST(teacher + "extracurricularExercises/createExtraExercises")
    Observable<BaseResponse<String>> createExtraExercises(@Field("title") String title, @Field("content") String content, @Field("expireDate") String expireDate, @Field("studentIdList") String studentIdList, @Field("musicScoreId") String musicScoreId);

    /**
     * The path spelling must match the server exactly; the method name can change without effect.
     */
    @GET(teacher + "extracurricularExercises/findExtraExercilses")
    Observable<BaseResponse<List<ExtracurricularTrainingBean>>> findExtraExercilses(@Query("createTime") String createTime);


    /**
     * Coordinates go as one string field, so their order and separator are up to the caller and
     * server.
     */
    @FormUrlEncoded
    @POST(teacher + "school/add")
    Observable<BaseResponse<String>> schoolAdd(@Field("name") String name, @Field("address") String address, @Field("longitudeLatitude") String longitudeLatitude);

    /**
     * Same fields as schoolAdd plus the id of the school to change.
     */
    @FormUrlEncoded
    @POST(teacher + "school/update")
    Observable<BaseResponse<String>> schoolUpdate(@Field("id") String id, @Field("name") String name, @Field("address") String address, @Field("longitudeLatitude") String longitudeLatitude);


    /**
     * Deletes by id only.
     */
    @FormUrlEncoded
    @POST(teacher + "school/del")
    Observable<BaseResponse<String>> schoolDel(@Field("id") String id);

    /**
     * Despite its name this hits findVipSchoolByTeacher, while the method named
     * findVipSchoolByTeacher hits findVipSchoolByTeacher2.
     */
    @GET(teacher + "school/findVipSchoolByTeacher")
    Observable<BaseResponse<List<VipSchoolBean>>> findSchoolByTeacher();


    /**
     * Header for attendance details, keyed by schedule id like the other attendance calls.
     */
    @GET(teacher + "teacherCourseSchedule/findCourseAttendanceDetailHeadInfo")
    Observable<BaseResponse<RollCallDetailBean>> findCourseAttendanceDetailHeadInfo(@Query("courseScheduleId") String courseScheduleId);

    /**
     * A lookup sent as POST with a body, so it cannot be swapped for a GET with query parameters
     * without changing the call site.
     */
    @POST(teacher + "courseHomeworkTemplate/findByClassType")
    Observable<BaseResponse<List<SignOutTaskTypeBean>>> findByClassType(@Body RequestBody requestBody);

    /**
     * Uses the im prefix; annotation order does not matter to Retrofit, and userNum is an int, so
     * it is always sent.
     */
    @POST(im + "hereWhite/create")
    @FormUrlEncoded
    Observable<BaseResponse<WhiteCreateBean>> hereWhiteCreat(@Field("name") String name, @Field("userNum") int userNum, @Field("courseScheduleId") String courseScheduleId);


    /**
     * Paged with page and rows like the other list calls here.
     */
    @GET(teacher + "courseGroup/findGroupCourses")
    Observable<BaseResponse<TenantTimeTableChildBean>> findGroupCourses(@Query("groupId") String groupId, @Query("groupType") String groupType, @Query("page") int page, @Query("rows") int rows);

    @GET(teacher + "school/findVipSchoolByTeacher2")
    Observable<BaseResponse<List<VipSchoolBean>>> findVipSchoolByTeacher();


    /**
     * Returns a single StudentListBean per page, not a list type.
     */
    @GET(teacher + "classGroup/findTeacherClassStudents")
    Observable<BaseResponse<StudentListBean>> findTeacherClassStudents(@Query("classGroupId") String classGroupId, @Query("page") int page, @Query("rows") int rows);


    /**
     * Keyed by class group id, like the class-group calls.
     */
    @GET(teacher + "courseReview/getClassOverCourse")
    Observable<BaseResponse<List<TimatableEvaluateBean>>> getClassOverCourse(@Query("classGroupId") String classGroupId);


    /**
     * groupStatus is a String, so null removes it from the query.
     */
    @GET(teacher + "courseGroup/findTeacherCourseGroups")
    Observable<BaseResponse<TenantTimeTableBean>> findTeacherCourseGroups(@Query("groupStatus") String groupStatus, @Query("page") int page, @Query("rows") int rows);

    /**
     * Form post with only the group id.
     */
    @FormUrlEncoded
    @POST(teacher + "courseGroup/cancelCourseGroup")
    Observable<BaseResponse<String>> cancelCourseGroup(@Field("groupId") String groupId);

    /**
     * The field is named courseId, not courseScheduleId as in other calls.
     */
    @FormUrlEncoded
    @POST(teacher + "courseReview/addHomeWork")
    Observable<BaseResponse<String>> addHomeWork(@Field("courseId") String courseId);


    /**
     * The date range and income type are all optional Strings.
     */
    @GET(teacher + "courseScheduleTeacherSalary/getTeacherSalaryOverview")
    Observable<BaseResponse<AllEarningBean>> getTeacherSalaryOverview(@Query("startDay") String startDay, @Query("endDay") String endDay, @Query("teachIncomeType") String teachIncomeType);


    /**
     * Form post keyed by courseId.
     */
    @FormUrlEncoded
    @POST(teacher + "teacherAttendance/studentAttendanceNormalRemind")
    Observable<BaseResponse<String>> studentAttendanceNormalRemind(@Field("courseId") String courseId);

    /**
     * Paged income list; updated and teachIncomeType are optional filters.
     */
    @GET(teacher + "courseScheduleTeacherSalary/queryTeacherIncomeList")
    Observable<BaseResponse<AllEarningListBean>> queryTeacherIncomeList(@Query("page") int page, @Query("rows") int rows, @Query("startDay") String startDay, @Query("endDay") String endDay, @Query("updated") String updated, @Query("teachIncomeType") String teachIncomeType);


    /**
     * The method name omits "New", which the path includes.
     */
    @GET(teacher + "courseScheduleTeacherSalary/teacherIncomeStatNew")
    Observable<BaseResponse<EarningStatisicstBean>> teacherIncomeStat(@Query("year") String year, @Query("month") String month);


    /**
     * Several student ids go in one query string, so the caller must join them as the server
     * expects.
     */
    @GET(teacher + "teacherCourseHomeworkReply/checkeIsAssignHomework")
    Observable<BaseResponse<CheckeIsAssignHomeworkBean>> checkeIsAssignHomework(@Query("studentIds") String studentIds);
}
