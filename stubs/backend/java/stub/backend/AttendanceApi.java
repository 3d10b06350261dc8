// Stand-in for the app's backend: teacher sign-in/out, complaints, student roll call, earnings.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stub.backend.BackendServer.*;
import static stub.backend.Model.*;

final class AttendanceApi {
    private static final String A = "api-teacher/teacherAttendance/";
    private static final Set<String> STUDENT_STATUS = Set.of("NORMAL", "LEAVE", "TRUANT");

    private AttendanceApi() {
    }

    static void register(BackendServer s) {
        Model md = s.model;

        // ---- teacher sign-in ("0") and sign-out ("1") ----
        s.on(A + "add", r -> {
            JsonObject info = objOf(r.obj(), "teacherAttendanceInfo");
            if (info == null) throw bad("缺少 teacherAttendanceInfo");
            Schedule x = CourseApi.mySchedule(md, r.user, String.valueOf(str(info, "courseScheduleId")));
            String kind = str(info, "status");
            boolean signIn = "0".equals(kind);
            if (!signIn && !"1".equals(kind)) throw bad("status 只能是 0（签到）或 1（签退）");
            String pos = str(info, signIn ? "signInLongitudeLatitude" : "signOutLongitudeLatitude");
            String remark = str(info, signIn ? "remark" : "signOutRemark");
            if (remark == null || remark.isBlank()) remark = str(info, "remark");
            School sc = md.school(x.schoolId);
            if ("1".equals(str(info, "update")) && sc != null && lngLat(pos) != null) sc.longitudeLatitude = pos.replace(" ", "");
            boolean gpsErr = gpsErr(md, x, sc, pos);
            LocalDateTime now = now();
            Config c = md.config;
            // As the app judges it: a sign-in less than advanceSignInMinutes before the start is late,
            // unless the lesson checks the location only.
            boolean timeErr = signIn
                    ? x.onlyNormal == 0 && ChronoUnit.MINUTES.between(now, x.startTime) <= c.advanceSignInMinutes
                    : now.isBefore(x.endTime) || now.isAfter(x.endTime.plusMinutes(c.advanceSignOutMinutes));
            if ((gpsErr || timeErr) && (remark == null || remark.isBlank())) return m("status", 2);
            TeacherAttendance a = md.attendanceOrNew(x.id, r.user.id);
            a.deviceNum = str(info, "deviceNum");
            if (signIn) {
                a.signInTime = fmt(now);
                a.signInLongitudeLatitude = pos;
                a.signInGpsErr = gpsErr;
                a.signInTimeErr = timeErr;
                a.remark = remark;
            } else {
                a.signOutTime = fmt(now);
                a.signOutLongitudeLatitude = pos;
                a.signOutGpsErr = gpsErr;
                a.signOutTimeErr = timeErr;
                a.signOutRemark = remark;
                JsonObject hw = objOf(r.obj(), "courseHomeworkInfo");
                if (hw != null) {
                    a.signOutAttachments = blankToNull(str(hw, "attachments"));
                    String content = str(hw, "content");
                    if (content != null && !content.isBlank()) homework(md, x, r.user.id, content, blankToNull(str(hw, "musicScoreId")));
                }
            }
            return m("status", 0);
        });
        s.on(A + "getTeacherSignDetail", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            TeacherAttendance a = md.attendance(x.id, r.user.id);
            Homework h = md.courseHomework(x.id);
            List<StudentHomework> shs = h == null ? List.of() : md.studentHomeworks(h.id);
            return m("teacherAttendanceInfo", m("courseScheduleId", x.id, "teacherId", r.user.id, "classGroupId", x.classGroupId,
                            "groupType", x.type, "signInTime", a == null ? null : a.signInTime, "signOutTime", a == null ? null : a.signOutTime,
                            "signInStatus", a == null || a.signInTime == null ? null : a.signInGpsErr || a.signInTimeErr ? "0" : "1",
                            "signOutStatus", a == null || a.signOutTime == null ? 0 : a.signOutGpsErr || a.signOutTimeErr ? 0 : 1,
                            "signInLongitudeLatitude", a == null ? null : a.signInLongitudeLatitude,
                            "signOutLongitudeLatitude", a == null ? null : a.signOutLongitudeLatitude,
                            "signOutAttachments", a == null ? null : a.signOutAttachments, "remark", a == null ? null : a.remark,
                            "currentClassTimes", md.classTimes(x)),
                    "courseHomeworkInfo", m("id", h == null ? 0 : h.id, "courseScheduleId", x.id, "classGroupId", x.classGroupId,
                            "content", h == null ? null : h.content, "attachments", h == null ? null : h.attachments,
                            "expiryDate", h == null ? null : h.expireDate, "createTime", h == null ? null : h.createTime,
                            "expectNum", shs.size(), "completedNum", shs.stream().filter(sh -> !"0".equals(sh.status)).count()));
        });
        s.on("api-teacher/courseHomeworkTemplate/findByClassType", r -> {
            String id = str(r.obj(), "courseScheduleID");
            if (id == null) id = str(r.obj(), "courseScheduleId");
            if (id == null) throw bad("缺少参数 courseScheduleID");
            Schedule x = CourseApi.mySchedule(md, r.user, id);
            return md.templates.stream().filter(t -> t.classType == null || t.classType.equals(x.type))
                    .map(t -> m("name", t.name, "content", t.content, "classType", t.classType)).collect(Collectors.toList());
        });
        s.on(A + "addComplaints", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            String type = r.need("complaintsType");
            if (!Set.of("SIGN_IN", "SIGN_OUT", "ALL").contains(type)) throw bad("complaintsType 只能是 SIGN_IN、SIGN_OUT 或 ALL");
            if (!over(x)) throw bad("课程结束后才能申诉");
            if (x.startTime.toLocalDate().isBefore(LocalDate.now().minusDays(md.config.complaintsDaysRange))) throw bad("已超过申诉期限");
            TeacherAttendance a = md.attendanceOrNew(x.id, r.user.id);
            a.isComplaints = 1;
            a.complaintsStatus = 2;
            a.complaintsType = type;
            a.complaintsContent = r.need("content");
            a.complaintsUrl = r.s("url");
            a.disposeContent = null;
            return "申诉已提交";
        });
        s.on(A + "repealComplaints", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            TeacherAttendance a = md.attendance(x.id, r.user.id);
            if (a == null || a.isComplaints == 0) throw bad("没有可撤销的申诉");
            if (a.complaintsStatus != 2) throw bad("申诉已处理，不能撤销");
            a.isComplaints = 0;
            a.complaintsStatus = 0;
            a.complaintsType = null;
            a.complaintsContent = null;
            a.complaintsUrl = null;
            return "申诉已撤销";
        });

        // ---- student roll call ----
        s.on(A + "getCurrentCourseStudents", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            ClassGroup g = md.classGroup(x.classGroupId);
            return md.students(g).stream().map(st -> {
                StudentAttendance a = md.studentAttendance(x.id, st.id);
                return m("studentId", String.valueOf(st.id), "userId", String.valueOf(st.id), "userName", st.realName, "avatar", st.avatar,
                        "phone", st.phone, "subjectId", st.subjectId, "subjectName", md.subjectName(st.subjectId),
                        "status", a == null ? "" : a.status, "paymentStatus", g.paymentStatus.getOrDefault(String.valueOf(st.id), "PAID_COMPLETED"),
                        "currentGradeNum", st.currentGradeNum);
            }).collect(Collectors.toList());
        });
        s.on(A + "getGradeList", r -> {
            CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            String json = "{\"code\":200,\"msg\":\"ok\",\"message\":\"ok\",\"data\":" + GSON.toJson(md.grades) + "}";
            return new Raw("application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        });
        s.on(A + "addStudentAttendances", r -> {
            JsonObject o = r.obj();
            JsonArray list = arrOf(o, "studentAttendances");
            if (list == null || list.size() == 0) throw bad("缺少 studentAttendances");
            Schedule x = null;
            for (JsonElement e : list) {
                JsonObject it = e.getAsJsonObject();
                Schedule y = CourseApi.mySchedule(md, r.user, String.valueOf(str(it, "courseScheduleId")));
                if (x != null && x != y) throw bad("一次只能提交一节课的点名");
                x = y;
                Student st = md.student(toId(String.valueOf(str(it, "userId")), "userId"));
                if (st == null || !md.classGroup(x.classGroupId).studentIds.contains(st.id)) throw notFound("学员不在本班: " + str(it, "userId"));
                if (!STUDENT_STATUS.contains(str(it, "status"))) throw bad("考勤状态只能是 NORMAL、LEAVE 或 TRUANT");
                String grade = str(it, "currentGradeNum");
                if (grade != null && !grade.isBlank() && !md.grades.containsKey(grade)) throw bad("年级不存在: " + grade);
            }
            if ("NOT_START".equals(status(x)) && now().isBefore(x.startTime.minusMinutes(
                    "VIP".equals(x.type) ? md.config.enableStudentAttendanceTimeRangeVip : md.config.enableStudentAttendanceTimeRange))) {
                throw bad("还没到点名时间");
            }
            String pos = str(o, "signInLongitudeLatitude"), remark = str(o, "remark");
            School sc = md.school(x.schoolId);
            if ("1".equals(str(o, "update")) && sc != null && lngLat(pos) != null) sc.longitudeLatitude = pos.replace(" ", "");
            if (gpsErr(md, x, sc, pos) && (remark == null || remark.isBlank())) return m("status", 2);
            String time = fmt(now());
            for (JsonElement e : list) {
                JsonObject it = e.getAsJsonObject();
                Student st = md.student(toId(str(it, "userId"), "userId"));
                StudentAttendance a = md.studentAttendance(x.id, st.id);
                if (a == null) {
                    a = new StudentAttendance();
                    a.courseScheduleId = x.id;
                    a.userId = st.id;
                    md.studentAttendances.add(a);
                }
                a.status = str(it, "status");
                a.createTime = time;
                String grade = str(it, "currentGradeNum");
                if (grade != null && !grade.isBlank()) st.currentGradeNum = grade;
            }
            x.rollCallTime = time;
            x.rollCallRemark = blankToNull(remark);
            if (str(o, "signOutAttachments") != null) x.rollCallAttachments = str(o, "signOutAttachments");
            return m("status", 0);
        });
        s.on(A + "studentAttendanceNormalRemind", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseId"));
            List<StudentAttendance> call = md.rollCall(x.id);
            if (call.isEmpty()) throw bad("请先点名");
            for (StudentAttendance a : call) {
                if ("NORMAL".equals(a.status)) md.message(a.userId, "ATTENDANCE", "到课提醒", "孩子已到达课堂：" + x.name + " " + x.startTime.format(HM));
            }
            x.normalRemind = 1;
            return "提醒已发送";
        });
        s.on("api-teacher/teacherCourseSchedule/findCourseAttendanceDetailHeadInfo", r -> {
            Schedule x = CourseApi.mySchedule(md, r.user, r.need("courseScheduleId"));
            ClassGroup g = md.classGroup(x.classGroupId);
            List<StudentAttendance> call = md.rollCall(x.id);
            return m("courseScheduleId", x.id, "classGroupId", x.classGroupId, "classGroupName", g == null ? "" : g.name,
                    "teacherId", x.teacherId, "teacherName", md.teacherName(x.teacherId), "classDate", x.startTime.format(D),
                    "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                    "latestAttendanceTime", call.stream().map(a -> a.createTime).max(Comparator.naturalOrder()).orElse(null),
                    "studentNum", call.stream().filter(a -> "NORMAL".equals(a.status)).count(),
                    "leaveStudentNum", call.stream().filter(a -> "LEAVE".equals(a.status)).count(),
                    "totalStudentNum", md.students(g).size());
        });

        // ---- earnings ----
        String E = "api-teacher/courseScheduleTeacherSalary/";
        s.on(E + "getTeacherSalaryOverview", r -> {
            LocalDate from = date(r.s("startDay")), to = date(r.s("endDay"));
            String type = r.s("teachIncomeType");
            double total = 0, other = 0, expect = 0, actual = 0;
            YearMonth now = YearMonth.now();
            for (Map<String, Object> row : incomes(md, r.user.id, null, null, null, false)) {
                LocalDate d = LocalDate.parse((String) row.get("classDate"));
                boolean sameType = type == null || type.equals(row.get("teachIncomeType"));
                boolean past = Boolean.TRUE.equals(row.get("settled"));
                if (past && sameType && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                    total += (double) row.get("actualSalary");
                    if (!(boolean) row.get("belongToDaya")) other += (double) row.get("actualSalary");
                }
                if (YearMonth.from(d).equals(now)) {
                    expect += (double) row.get("expectSalary") + (double) row.get("subsidy");
                    if (past) actual += (double) row.get("actualSalary");
                }
            }
            Config c = md.config;
            return m("totalIncome", round(total), "dayaIncome", round(total - other), "otherIncome", round(other),
                    "thisMonthExpectIncome", round(expect), "thisMonthActualIncome", round(actual),
                    "complaintsDaysRange", c.complaintsDaysRange, "attendanceRange", c.attendanceRange, "vipAttendanceRange", c.vipAttendanceRange);
        });
        s.on(E + "queryTeacherIncomeList", r -> page(incomes(md, r.user.id, date(r.s("startDay")), date(r.s("endDay")),
                r.s("teachIncomeType"), true), r.i("page", 1), r.i("rows", 20)));
        s.on(E + "teacherIncomeStatNew", r -> {
            int year = r.i("year", LocalDate.now().getYear());
            Integer month = r.s("month") == null ? null : r.i("month", 1);
            if (month != null && (month < 1 || month > 12)) throw bad("月份不正确");
            List<LocalDate> points = new ArrayList<>();
            if (month == null) for (int i = 1; i <= 12; i++) points.add(LocalDate.of(year, i, 1));
            else for (int i = 1; i <= YearMonth.of(year, month).lengthOfMonth(); i++) points.add(LocalDate.of(year, month, i));
            List<Map<String, Object>> rows = incomes(md, r.user.id, null, null, null, true);
            List<Object> series = new ArrayList<>();
            double total = 0;
            for (String[] kind : new String[][]{{"SALARY", "课时收入"}, {"SALE_REWARD", "奖励收入"}}) {
                List<Object> data = new ArrayList<>();
                double sum = 0;
                for (LocalDate p : points) {
                    double v = 0;
                    for (Map<String, Object> row : rows) {
                        LocalDate d = LocalDate.parse((String) row.get("classDate"));
                        boolean hit = month == null ? YearMonth.from(d).equals(YearMonth.from(p)) : d.equals(p);
                        if (hit && kind[0].equals(row.get("teachIncomeType"))) v += (double) row.get("actualSalary");
                    }
                    data.add(m("date", p.format(D), "amount", round(v)));
                    sum += v;
                }
                total += sum;
                series.add(m("desc", kind[1], "teachIncomeType", kind[0], "amount", round(sum), "data", data));
            }
            return m("total", round(total), "data", total == 0 ? List.of() : series);
        });
    }

    private static String blankToNull(String v) { return v == null || v.isBlank() ? null : v; }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static LocalDate date(String v) { return v == null ? null : CourseApi.day(v); }

    /** Offline lessons need a position within range of the teaching point; online lessons never fail on position. */
    private static boolean gpsErr(Model md, Schedule x, School sc, String pos) {
        if ("ONLINE".equals(x.teachMode)) return false;
        double dist = sc == null ? -1 : distance(pos, sc.longitudeLatitude);
        return dist < 0 || dist > ("VIP".equals(x.type) ? md.config.vipAttendanceRange : md.config.attendanceRange);
    }

    /** Creates or rewrites the course homework of a lesson and gives every class student a row. */
    private static void homework(Model md, Schedule x, long teacherId, String content, String musicScoreId) {
        Homework h = md.courseHomework(x.id);
        if (h == null) {
            h = new Homework();
            h.id = md.nextId();
            h.courseScheduleId = x.id;
            h.createTime = fmt(now());
            h.expireDate = fmt(LocalDate.now().plusDays(h.expireDays).atTime(21, 0));
            md.homeworks.add(h);
        }
        h.teacherId = teacherId;
        h.content = content;
        h.title = x.name;
        h.musicScoreId = musicScoreId;
        ClassGroup g = md.classGroup(x.classGroupId);
        h.studentIds = g == null ? new ArrayList<>() : new ArrayList<>(g.studentIds);
        md.assign(h, h.studentIds);
    }

    /**
     * Salary rows of the teacher's lessons (expected from the seed; deductions from the attendance record unless a complaint
     * was approved) and reward rows. With onlySettled only lessons that are over.
     */
    private static List<Map<String, Object>> incomes(Model md, long teacherId, LocalDate from, LocalDate to, String type, boolean onlySettled) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Schedule x : md.schedules) {
            if (x.teacherId != teacherId || x.expectSalary <= 0) continue;
            LocalDate d = x.startTime.toLocalDate();
            if (onlySettled && !over(x) || from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            if (type != null && !type.equals("SALARY")) continue;
            TeacherAttendance a = md.attendance(x.id, teacherId);
            School sc = md.school(x.schoolId);
            ClassGroup g = md.classGroup(x.classGroupId);
            List<Object> deducts = new ArrayList<>();
            double cut = round(x.expectSalary * md.config.deductRate), deducted = 0;
            if (over(x) && (a == null || a.isComplaints == 0 || a.complaintsStatus != 1)) {
                List<String[]> reasons = new ArrayList<>();
                if (a == null || a.signInTime == null) reasons.add(new String[]{"SIGN_IN_TIME_ERR", "未签到", "课程未签到"});
                else {
                    if (a.signInTimeErr) reasons.add(new String[]{"SIGN_IN_TIME_ERR", "签到时间异常", "签到时间 " + a.signInTime});
                    if (a.signInGpsErr) reasons.add(new String[]{"GPS_ERR", "签到定位异常", "签到位置不在考勤范围内"});
                }
                if (a == null || a.signOutTime == null) reasons.add(new String[]{"SIGN_OUT_TIME_ERR", "未签退", "课程未签退"});
                else {
                    if (a.signOutTimeErr) reasons.add(new String[]{"SIGN_OUT_TIME_ERR", "签退时间异常", "签退时间 " + a.signOutTime});
                    if (a.signOutGpsErr) reasons.add(new String[]{"GPS_ERR", "签退定位异常", "签退位置不在考勤范围内"});
                }
                for (String[] why : reasons) {
                    double amount = Math.min(cut, x.expectSalary - deducted);
                    deducted += amount;
                    deducts.add(m("amount", round(amount), "deductReason", why[0], "deductReasonMsg", why[1], "deductReasonStrDesc", why[2]));
                }
            }
            List<Object> parts = new ArrayList<>();
            parts.add(m("amount", Math.round(x.expectSalary), "deductReason", "SALARY", "deductReasonMsg", "课时费", "deductReasonStrDesc", "本课时课时费"));
            if (x.subsidy > 0) parts.add(m("amount", Math.round(x.subsidy), "deductReason", "SUBSIDY", "deductReasonMsg", "补贴", "deductReasonStrDesc", "交通补贴"));
            Map<String, Object> att = a == null ? null : m("courseScheduleId", x.id, "teacherId", teacherId, "classGroupId", x.classGroupId,
                    "signInTime", a.signInTime, "signOutTime", a.signOutTime,
                    "signInStatus", a.signInTime == null || a.signInGpsErr || a.signInTimeErr ? 0 : 1,
                    "signOutStatus", a.signOutTime == null || a.signOutGpsErr || a.signOutTimeErr ? 0 : 1,
                    "signInLongitudeLatitude", a.signInLongitudeLatitude, "signOutLongitudeLatitude", a.signOutLongitudeLatitude,
                    "schoolLongitudeLatitude", sc == null ? null : sc.longitudeLatitude, "remark", a.remark, "signOutRemark", a.signOutRemark,
                    "signOutAttachments", a.signOutAttachments, "isComplaints", a.isComplaints, "complaintsStatus", a.complaintsStatus,
                    "complaintsContent", a.complaintsContent, "complaintsType", a.complaintsType, "disposeContent", a.disposeContent,
                    "url", a.complaintsUrl);
            rows.add(m("id", String.valueOf(x.id), "name", x.name, "type", x.type, "teachMode", x.teachMode, "teachIncomeType", "SALARY",
                    "classDate", d.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                    "startClassTimeStr", x.startTime.format(HM), "endClassTimeStr", x.endTime.format(HM),
                    "classGroupId", x.classGroupId, "classGroupName", g == null ? "" : g.name, "teacherId", teacherId,
                    "actualTeacherId", x.teacherId, "teacherName", md.teacherName(teacherId), "schoolId", x.schoolId,
                    "schoolName", sc == null ? "" : sc.name, "status", status(x), "settled", over(x), "belongToDaya", x.belongToDaya,
                    "expectIncome", x.expectSalary, "expectSalary", x.expectSalary, "subsidy", x.subsidy,
                    "actualSalary", over(x) ? round(x.expectSalary - deducted + x.subsidy) : 0.0,
                    "signInTime", a == null ? null : a.signInTime, "signOutTime", a == null ? null : a.signOutTime,
                    "signInStatusEnum", a == null || a.signInTime == null || a.signInGpsErr || a.signInTimeErr ? 0 : 1,
                    "signOutStatusEnum", a == null || a.signOutTime == null || a.signOutGpsErr || a.signOutTimeErr ? 0 : 1,
                    "incomes", parts, "deductReasons", deducts, "teacherAttendance", att));
        }
        for (Reward w : md.rewards) {
            LocalDate d = LocalDate.now().plusDays(w.day);
            if (w.teacherId != teacherId || from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
            if (type != null && !type.equals("SALE_REWARD")) continue;
            rows.add(m("id", String.valueOf(w.id), "name", w.name, "type", "SALE_REWARD", "teachIncomeType", "SALE_REWARD",
                    "classDate", d.format(D), "startClassTime", fmt(d.atTime(12, 0)), "endClassTime", fmt(d.atTime(12, 0)),
                    "teacherId", teacherId, "settled", true, "belongToDaya", w.belongToDaya, "expectIncome", w.amount, "expectSalary", w.amount,
                    "subsidy", 0.0, "actualSalary", w.amount, "signInStatusEnum", 1, "signOutStatusEnum", 1,
                    "incomes", List.of(m("amount", Math.round(w.amount), "deductReason", "SALE_REWARD", "deductReasonMsg", "奖励", "deductReasonStrDesc", w.name)),
                    "deductReasons", List.of()));
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("startClassTime")).reversed());
        return rows;
    }
}
