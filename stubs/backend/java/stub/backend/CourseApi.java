// Stand-in for the app's backend: timetable, class groups, course groups (tenant 2), rescheduling, teaching points, reports.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static stub.backend.BackendServer.*;
import static stub.backend.Model.*;

/**
 * Registers request handlers on a BackendServer for a teacher's schedule, class groups, course
 * groups, rescheduling, teaching points, reports and online classrooms. Each handler reads request
 * parameters, reads or changes the shared Model, and returns a list or a map built with m(...),
 * paged by page(...) where the request asks for pages. Helpers such as mySchedule and myGroup
 * fetch a record and throw notFound when it is missing or does not belong to the caller. This
 * check runs before any data is read or changed. The reschedule check lays the listed courses onto
 * weekday time slots from a start date and sorts them into normal, revise or failed without
 * changing anything. The reschedule commit validates every move before it writes any new times,
 * and the single adjust validates the teacher, mode, school and time conflicts before it changes
 * the course.
 */
final class CourseApi {
    private static final String T = "api-teacher/teacherCourseSchedule/";

    private CourseApi() {
    }

    static void register(BackendServer s) {
        Model md = s.model;

        // ---- calendar and day lists ----
        s.on(T + "getCourseScheduleDateByMonth", r -> dates(md, r.user.id, month(r.s("month")), false));
        s.on(T + "getHistoryCourseScheduleDateByMonth", r -> dates(md, r.user.id, month(r.s("month")), true));
        s.on(T + "getCourseSchedulesWithDate", r -> {
            LocalDate day = day(r.s("date"));
            Config c = md.config;
            return m("appealHoursRange", c.appealHoursRange, "joinRoomBeforeTime", c.joinRoomBeforeTime,
                    "offlineSignInEarlyForwardTime", c.offlineSignInEarlyForwardTime,
                    "enableStudentAttendanceTimeRange", c.enableStudentAttendanceTimeRange,
                    "enableStudentAttendanceTimeRangeVip", c.enableStudentAttendanceTimeRangeVip,
                    "courseBeforeBufferTime", c.courseBeforeBufferTime,
                    "rows", md.mySchedules(r.user.id).stream().filter(x -> x.startTime.toLocalDate().equals(day))
                            .map(x -> row(md, x, r.user.id)).collect(Collectors.toList()));
        });
        s.on(T + "getHistoryCourseSchedulesWithDate", r -> {
            LocalDate day = day(r.s("date"));
            return m("complaintsDaysRange", md.config.complaintsDaysRange,
                    "rows", md.mySchedules(r.user.id).stream().filter(x -> x.startTime.toLocalDate().equals(day) && over(x))
                            .map(x -> historyRow(md, x, r.user.id)).collect(Collectors.toList()));
        });
        s.on(T + "getCurrentCourseDetail", r -> {
            Schedule x = mySchedule(md, r.user, r.s("courseID") != null ? r.s("courseID") : r.need("courseScheduleId"));
            ClassGroup g = md.classGroup(x.classGroupId);
            MusicGroup mg = g == null ? null : md.musicGroup(g.musicGroupId);
            School sc = md.school(x.schoolId);
            TeacherAttendance a = md.attendance(x.id, r.user.id);
            boolean vip = "VIP".equals(x.type);
            Config c = md.config;
            return m("courseScheduleId", String.valueOf(x.id), "courseScheduleName", x.name, "classDate", x.startTime.format(D),
                    "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime), "currentTime", fmt(now()),
                    "courseStatus", status(x), "classType", x.type, "teachMode", x.teachMode,
                    "musicGroupId", mg == null ? (g == null ? null : String.valueOf(g.musicGroupId)) : String.valueOf(mg.id),
                    "musicGroupName", mg == null ? (g == null ? "" : g.name) : mg.name,
                    "classId", String.valueOf(x.classGroupId), "className", g == null ? "" : g.name,
                    "teacherName", md.teacherName(x.teacherId), "schoolId", sc == null ? null : String.valueOf(sc.id),
                    "address", sc == null ? "" : sc.address, "longitudeAndLatitude", sc == null || sc.longitudeLatitude == null ? "" : sc.longitudeLatitude,
                    "attendanceRange", vip ? c.vipAttendanceRange : c.attendanceRange,
                    "advanceSignInMinutes", c.advanceSignInMinutes, "advanceSignOutMinutes", c.advanceSignOutMinutes,
                    "coursePlan", x.coursePlan, "onlyNormal", x.onlyNormal, "signInTime", a == null ? null : a.signInTime,
                    "totalClassTimes", md.groupSchedules(x.classGroupId).size(), "currentClassTimes", md.classTimes(x),
                    "normalRemind", x.normalRemind, "enableAssignHomework", x.enableAssignHomework,
                    "needAssignmentHomework", x.enableAssignHomework == 1 && "BISHOP".equals(md.role(x, r.user.id)) ? 1 : 0,
                    "enableStudentAttendanceTimeRange", vip ? c.enableStudentAttendanceTimeRangeVip : c.enableStudentAttendanceTimeRange,
                    "studentAttendanceIsFirstTime", md.rollCall(x.id).isEmpty() ? 1 : 0, "totalStudentNum", md.students(g).size(),
                    "courseViewType", x.courseViewType, "teacherRole", md.role(x, r.user.id));
        });

        // ---- class groups ----
        s.on("api-teacher/classGroup/findTeacherClassGroups", r -> md.myClassGroups(r.user.id).stream()
                .filter(g -> r.s("type") == null || r.s("type").equals(g.type))
                .filter(g -> r.s("status") == null || r.s("status").equals(g.status))
                .filter(g -> r.s("groupName") == null || g.name.contains(r.s("groupName")))
                .map(g -> classRow(md, g, r.origin)).collect(Collectors.toList()));
        s.on("api-teacher/classGroup/findTeacherClassGroupInfo", r -> {
            ClassGroup g = myGroup(md, r.user, r.id("classGroupId"));
            List<Schedule> all = md.groupSchedules(g.id);
            int done = (int) all.stream().filter(Model::over).count();
            return m("classGroupId", g.id, "classGroupName", g.name, "teachMode", g.teachMode,
                    "bishopTeacherId", g.bishopTeacherId, "bishopTeacher", md.teacherName(g.bishopTeacherId),
                    "teachingTeacherId", g.teachingTeacherIds.isEmpty() ? 0 : g.teachingTeacherIds.get(0),
                    "teachingTeacher", g.teachingTeacherIds.stream().map(md::teacherName).collect(Collectors.joining(",")),
                    "studentNum", g.studentIds.size(), "studentNames", md.studentNames(g),
                    "totalClassTimes", all.size(), "currentClassTimes", done, "surplusClassTimes", all.size() - done);
        });
        s.on("api-teacher/classGroup/findTeacherClassStudents", r -> {
            ClassGroup g = myGroup(md, r.user, r.id("classGroupId"));
            List<Object> rows = md.students(g).stream().map(st -> m("userId", String.valueOf(st.id), "userName", st.realName,
                    "avatar", st.avatar, "phone", st.phone, "subjectName", md.subjectName(st.subjectId),
                    "continuousAbsenteeismTimes", md.truantStreak(g.id, st.id))).collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on(T + "queryTeacherClassCourseSchedule", r -> {
            ClassGroup g = myGroup(md, r.user, r.id("classGroupId"));
            List<Object> rows = md.groupSchedules(g.id).stream().filter(x -> !"1".equals(r.s("onlyHistory")) || over(x))
                    .sorted(Comparator.comparing((Schedule x) -> x.startTime).reversed())
                    .map(x -> {
                        List<StudentAttendance> call = md.rollCall(x.id);
                        return m("courseScheduleId", String.valueOf(x.id), "courseScheduleName", x.name, "type", x.type,
                                "classDate", x.startTime.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                                "status", status(x), "teachMode", x.teachMode, "currentClassTimes", md.classTimes(x),
                                "totalClassTimes", md.groupSchedules(g.id).size(),
                                "studentNum", call.stream().filter(a -> "NORMAL".equals(a.status)).count(),
                                "leaveStudentNum", call.stream().filter(a -> "LEAVE".equals(a.status)).count(),
                                "studentNames", md.studentNames(g));
                    }).collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on(T + "queryTeacherVipClassCourseSchedule", r -> {
            ClassGroup g = myGroup(md, r.user, r.id("classGroupId"));
            LocalDateTime from = parse(r.s("startClassDate")), to = parse(r.s("endClassDate"));
            List<Schedule> all = md.groupSchedules(g.id);
            List<Object> rows = all.stream()
                    .filter(x -> !"1".equals(r.s("onlyHistory")) || over(x))
                    .filter(x -> from == null || !x.startTime.toLocalDate().isBefore(from.toLocalDate()))
                    .filter(x -> to == null || !x.startTime.toLocalDate().isAfter(to.toLocalDate()))
                    .filter(x -> r.s("status") == null || r.s("status").equals(status(x)))
                    .map(x -> {
                        School sc = md.school(x.schoolId);
                        return m("courseScheduleId", String.valueOf(x.id), "courseScheduleName", x.name, "classDate", x.startTime.format(D),
                                "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime), "status", status(x),
                                "teachMode", x.teachMode, "type", x.type, "actualTeacherId", String.valueOf(x.teacherId),
                                "actualTeacherName", md.teacherName(x.teacherId), "schoolId", sc == null ? null : String.valueOf(sc.id),
                                "schoolName", sc == null ? "" : sc.name, "enableAdjustInToday", md.config.enableAdjustInToday,
                                "expiryDate", md.courseHomework(x.id) == null ? null : md.courseHomework(x.id).expireDate);
                    }).collect(Collectors.toList());
            return m("appealHoursRange", md.config.appealHoursRange, "rows", page(rows, r.i("page", 1), r.i("rows", 20)));
        });

        // ---- rescheduling ----
        s.on(T + "courseAdjustOnlyWithClassDateCheck", r -> {
            JsonObject o = r.obj();
            LocalDateTime begin = parse(str(o, "courseCreateStartTime"));
            if (begin == null) throw bad("缺少参数 courseCreateStartTime");
            String idList = str(o, "courseScheduleIds");
            if (idList == null || idList.isBlank()) throw bad("缺少参数 courseScheduleIds");
            List<Schedule> moving = new ArrayList<>();
            for (String id : idList.split(",")) if (!id.isBlank()) moving.add(mySchedule(md, r.user, id));
            JsonArray times = arrOf(o, "courseTimes");
            Map<Integer, List<LocalTime>> byDay = new LinkedHashMap<>();
            if (times != null) {
                for (JsonElement e : times) {
                    JsonObject t = e.getAsJsonObject();
                    LocalTime at = parseTime(str(t, "startClassTime"));
                    int dow = Integer.parseInt(String.valueOf(str(t, "dayOfWeek")).trim());
                    if (at == null || dow < 1 || dow > 7) throw bad("上课时间格式不正确");
                    byDay.computeIfAbsent(dow, k -> new ArrayList<>()).add(at);
                }
            }
            if (byDay.isEmpty()) throw bad("缺少参数 courseTimes");
            byDay.values().forEach(l -> l.sort(null));
            boolean skipHolidays = o.has("holiday") && o.get("holiday").getAsBoolean();
            List<Object> normal = new ArrayList<>(), revise = new ArrayList<>(), failed = new ArrayList<>();
            LocalDate d = begin.toLocalDate();
            int i = 0;
            for (int guard = 0; i < moving.size() && guard < 3660; guard++, d = d.plusDays(1)) {
                if (skipHolidays && md.config.holidayDates.contains(d)) continue;
                for (LocalTime at : byDay.getOrDefault(d.getDayOfWeek().getValue(), List.of())) {
                    if (i >= moving.size()) break;
                    Schedule x = moving.get(i++);
                    LocalDateTime st = d.atTime(at), en = st.plusMinutes(ChronoUnit.MINUTES.between(x.startTime, x.endTime));
                    Map<String, Object> item = m("id", String.valueOf(x.id), "name", x.name, "classDate", d.format(D),
                            "startClassTime", fmt(st), "endClassTime", fmt(en));
                    if (st.isBefore(now()) || !"NOT_START".equals(status(x))) failed.add(item);
                    else if (conflict(md, r.user.id, st, en, moving) != null) revise.add(item);
                    else normal.add(item);
                }
            }
            return m("normal", normal, "revise", revise, "failed", failed);
        });
        s.on(T + "courseAdjustOnlyWithClassDate", r -> {
            JsonArray items = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : arrOf(r.obj(), "courseSchedules");
            if (items == null || items.size() == 0) throw bad("请求体应为课程数组");
            List<Object[]> moves = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                Schedule x = mySchedule(md, r.user, String.valueOf(str(o, "id")));
                LocalDateTime[] t = times(x, str(o, "classDate"), str(o, "startClassTime"), str(o, "endClassTime"));
                moves.add(new Object[]{x, t});
            }
            for (Object[] mv : moves) {
                Schedule x = (Schedule) mv[0];
                LocalDateTime[] t = (LocalDateTime[]) mv[1];
                x.startTime = t[0];
                x.endTime = t[1];
            }
            return null;
        });
        Route adjust = r -> {
            Schedule x = mySchedule(md, r.user, r.need("id"));
            LocalDateTime[] t = times(x, r.s("classDate"), r.s("startClassTime"), r.s("endClassTime"));
            long teacherId = r.s("actualTeacherId") == null ? x.teacherId : r.id("actualTeacherId");
            if (md.teacher(teacherId) == null) throw notFound("老师不存在");
            String mode = r.s("teachMode");
            if (mode != null && !mode.equals("ONLINE") && !mode.equals("OFFLINE")) throw bad("teachMode 只能是 ONLINE 或 OFFLINE");
            long schoolId = x.schoolId;
            if ("OFFLINE".equals(mode)) {
                School sc = md.school(r.id("schoolId"));
                if (sc == null) throw notFound("教学点不存在");
                schoolId = sc.id;
            } else if ("ONLINE".equals(mode)) {
                schoolId = 0;
            }
            Schedule other = conflict(md, teacherId, t[0], t[1], List.of(x));
            if (other != null) throw bad("与课程 " + other.name + " 时间冲突");
            x.startTime = t[0];
            x.endTime = t[1];
            x.teacherId = teacherId;
            x.schoolId = schoolId;
            if (mode != null) x.teachMode = mode;
            return "调整成功";
        };
        s.on(T + "classStartDateAdjust", adjust);
        s.on(T + "updateCourseScheduleOfComm", adjust);

        // ---- teaching points ----
        Route schools = r -> md.schools.stream().filter(x -> x.teacherId == r.user.id)
                .map(x -> m("id", String.valueOf(x.id), "name", x.name, "address", x.address, "longitudeLatitude", x.longitudeLatitude))
                .collect(Collectors.toList());
        s.on("api-teacher/school/findVipSchoolByTeacher", schools);
        s.on("api-teacher/school/findVipSchoolByTeacher2", schools);
        s.on("api-teacher/school/add", r -> {
            School x = new School();
            x.teacherId = r.user.id;
            fillSchool(md, r, x);
            x.id = md.nextId();
            md.schools.add(x);
            return "添加成功";
        });
        s.on("api-teacher/school/update", r -> {
            fillSchool(md, r, mySchool(md, r.user, r.id("id")));
            return "修改成功";
        });
        s.on("api-teacher/school/del", r -> {
            School x = mySchool(md, r.user, r.id("id"));
            if (md.schedules.stream().anyMatch(c -> c.schoolId == x.id && !over(c))) throw bad("该教学点还有未上的课程，不能删除");
            md.schools.remove(x);
            return "删除成功";
        });

        // ---- course groups (tenant 2) ----
        s.on("api-teacher/courseGroup/findTeacherCourseGroups", r -> {
            List<Object> rows = md.courseGroups.stream().filter(g -> g.teacherId == r.user.id)
                    .filter(g -> r.s("groupStatus") == null || r.s("groupStatus").equals(g.status))
                    .map(g -> {
                        ClassGroup cg = md.classGroup(g.classGroupId);
                        List<Schedule> all = md.schedules.stream().filter(x -> x.courseGroupId == g.id).collect(Collectors.toList());
                        long done = all.stream().filter(Model::over).count();
                        LocalDateTime end = all.stream().map(x -> x.endTime).max(Comparator.naturalOrder()).orElse(null);
                        return m("id", String.valueOf(g.id), "classGroupId", String.valueOf(g.classGroupId), "name", g.name,
                                "groupType", g.groupType, "status", g.status, "subjectName", md.subjectName(g.subjectId),
                                "singleClassMinutes", String.valueOf(cg == null ? 0 : cg.singleClassMinutes),
                                "coursesEndDate", end == null ? null : fmt(end), "studentNames", md.studentNames(cg),
                                "studentIsFull", cg != null && cg.studentIds.size() >= g.maxStudents ? "1" : "0",
                                "totalCourseTimes", String.valueOf(all.size()), "currentClassTimes", String.valueOf(done),
                                "surplusClassTimes", String.valueOf(all.size() - done));
                    }).collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on("api-teacher/courseGroup/findGroupCourses", r -> {
            CourseGroup g = myCourseGroup(md, r.user, r.id("groupId"));
            List<Object> rows = md.schedules.stream().filter(x -> x.courseGroupId == g.id).sorted(Comparator.comparing((Schedule x) -> x.startTime))
                    .map(x -> m("courseScheduleId", String.valueOf(x.id), "courseScheduleName", x.name, "classDate", x.startTime.format(D),
                            "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime), "status", status(x),
                            "actualTeacherId", String.valueOf(x.teacherId), "teachMode", x.teachMode, "type", x.type))
                    .collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on("api-teacher/courseGroup/cancelCourseGroup", r -> {
            CourseGroup g = myCourseGroup(md, r.user, r.id("groupId"));
            if (!"NORMAL".equals(g.status)) throw bad("只能取消进行中的课程组");
            g.status = "CANCEL";
            md.schedules.removeIf(x -> x.courseGroupId == g.id && "NOT_START".equals(status(x)));
            ClassGroup cg = md.classGroup(g.classGroupId);
            if (cg != null) cg.status = "CANCEL";
            return "取消成功";
        });
        s.on("api-teacher/courseReview/getClassOverCourse", r -> {
            ClassGroup g = myGroup(md, r.user, r.id("classGroupId"));
            return md.groupSchedules(g.id).stream().filter(Model::over)
                    .sorted(Comparator.comparing((Schedule x) -> x.startTime).reversed())
                    .map(x -> m("id", String.valueOf(x.id), "courseName", x.name, "classDate", x.startTime.format(D),
                            "classDateStr", x.startTime.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                            "startClassTimeStr", x.startTime.format(HM), "endClassTimeStr", x.endTime.format(HM),
                            "courseDuration", String.valueOf(ChronoUnit.MINUTES.between(x.startTime, x.endTime)),
                            "teacherId", x.teacherId, "teacherName", md.teacherName(x.teacherId),
                            "subjectName", md.subjectNames(g), "studentReview", x.studentReview, "reviewId", x.reviewId))
                    .collect(Collectors.toList());
        });
        s.on("api-teacher/studyReport/getGroupReviews", r -> {
            String id = r.need("groupId");
            List<ClassGroup> groups = md.myClassGroups(r.user.id).stream()
                    .filter(g -> String.valueOf(g.musicGroupId).equals(id) || String.valueOf(g.id).equals(id)).collect(Collectors.toList());
            if (groups.isEmpty()) throw notFound("班级不存在");
            Map<YearMonth, List<Schedule>> byMonth = new LinkedHashMap<>();
            groups.forEach(g -> md.groupSchedules(g.id).stream().filter(Model::over)
                    .forEach(x -> byMonth.computeIfAbsent(YearMonth.from(x.startTime), k -> new ArrayList<>()).add(x)));
            YearMonth thisMonth = YearMonth.now();
            return byMonth.entrySet().stream().sorted(Map.Entry.<YearMonth, List<Schedule>>comparingByKey().reversed())
                    .map(e -> m("month", e.getKey().format(DateTimeFormatter.ofPattern("yyyy年MM月")), "times", e.getValue().size(),
                            "totalMinutes", e.getValue().stream().mapToLong(x -> ChronoUnit.MINUTES.between(x.startTime, x.endTime)).sum(),
                            "status", e.getKey().isBefore(thisMonth) ? 1 : 0,
                            "reportLink", r.origin + "#/tobeReport?groupId=" + id + "&month=" + e.getKey()))
                    .collect(Collectors.toList());
        });

        // ---- network classroom ----
        s.on(T + "teacherCourseHeadInfo", r -> {
            Schedule x = mySchedule(md, r.user, r.need("courseScheduleId"));
            ClassGroup g = md.classGroup(x.classGroupId);
            List<Schedule> all = md.groupSchedules(x.classGroupId);
            Teacher lead = md.teacher(g != null && g.bishopTeacherId > 0 ? g.bishopTeacherId : x.teacherId);
            return m("groupName", g == null ? x.name : g.name, "groupStatus", g == null ? null : g.status,
                    "groupTeacher", lead == null ? "" : lead.realName, "teacherAvatar", lead == null ? null : lead.avatar,
                    "teacherIntroduction", lead == null ? null : lead.introduction,
                    "teacherGiveLesson", lead == null ? 0 : md.schedules.stream().filter(o -> o.teacherId == lead.id && over(o)).count(),
                    "startTime", fmt(all.get(0).startTime), "endTime", fmt(all.get(all.size() - 1).endTime));
        });
        s.on(T + "teacherCourseRates", r -> {
            Schedule cur = mySchedule(md, r.user, r.need("courseScheduleId"));
            return md.groupSchedules(cur.classGroupId).stream().map(x -> m("courseScheduleId", String.valueOf(x.id),
                    "classDate", x.startTime.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                    "courseStatus", status(x), "coursePlan", x.coursePlan, "comment", x.comment,
                    "isExhibition", false, "isDefault", x.id == cur.id)).collect(Collectors.toList());
        });
        s.on("api-im/hereWhite/create", r -> {
            Schedule x = mySchedule(md, r.user, r.need("courseScheduleId"));
            if (!"ONLINE".equals(x.teachMode)) throw bad("线下课程没有白板");
            String uuid = md.whiteboards.computeIfAbsent(x.id, k -> UUID.randomUUID().toString().replace("-", ""));
            return m("uuid", uuid, "name", r.s("name") == null ? "Page1" : r.s("name"), "userNum", r.i("userNum", 100),
                    "courseScheduleId", String.valueOf(x.id), "roomToken", "room-" + uuid);
        });
    }

    static Schedule mySchedule(Model md, Teacher me, String id) {
        Schedule x = md.schedule(toId(id, "courseScheduleId"));
        if (x == null || !md.mine(x, me.id)) throw notFound("课程不存在");
        return x;
    }

    static ClassGroup myGroup(Model md, Teacher me, long id) {
        ClassGroup g = md.classGroup(id);
        if (g == null || !md.myClassGroups(me.id).contains(g)) throw notFound("班级不存在");
        return g;
    }

    private static CourseGroup myCourseGroup(Model md, Teacher me, long id) {
        CourseGroup g = md.courseGroup(id);
        if (g == null || g.teacherId != me.id) throw notFound("课程组不存在");
        return g;
    }

    private static School mySchool(Model md, Teacher me, long id) {
        School x = md.school(id);
        if (x == null || x.teacherId != me.id) throw notFound("教学点不存在");
        return x;
    }

    private static void fillSchool(Model md, BackendServer.Req r, School x) {
        String name = r.need("name"), lnglat = r.s("longitudeLatitude");
        if (lnglat != null && lngLat(lnglat) == null) throw bad("经纬度格式应为 经度,纬度");
        if (md.schools.stream().anyMatch(o -> o != x && o.teacherId == x.teacherId && o.name.equals(name))) throw bad("教学点名称已存在");
        x.name = name;
        x.address = r.s("address");
        if (lnglat != null) x.longitudeLatitude = lnglat.replace(" ", "");
    }

    static YearMonth month(String v) {
        if (v == null) return YearMonth.now();
        LocalDateTime t = parse(v);
        if (t == null) throw bad("月份格式不正确");
        return YearMonth.from(t);
    }

    static LocalDate day(String v) {
        if (v == null) return LocalDate.now();
        LocalDateTime t = parse(v);
        if (t == null) throw bad("日期格式不正确");
        return t.toLocalDate();
    }

    private static List<String> dates(Model md, long teacherId, YearMonth month, boolean history) {
        return md.mySchedules(teacherId).stream().filter(x -> YearMonth.from(x.startTime).equals(month) && (!history || over(x)))
                .map(x -> x.startTime.format(D)).distinct().collect(Collectors.toList());
    }

    /** New start and end from a date plus times given as H:m or full datetimes; the length is kept when no end is given. */
    private static LocalDateTime[] times(Schedule x, String classDate, String start, String end) {
        LocalDateTime date = parse(classDate);
        LocalDateTime st = at(date, start, "startClassTime");
        if (st == null) throw bad("缺少参数 startClassTime");
        LocalDateTime en = end == null ? st.plusMinutes(ChronoUnit.MINUTES.between(x.startTime, x.endTime)) : at(date, end, "endClassTime");
        if (!en.isAfter(st)) throw bad("下课时间必须晚于上课时间");
        if (!"NOT_START".equals(status(x))) throw bad("课程已开始，不能调整");
        if (st.isBefore(now())) throw bad("不能调整到已过去的时间");
        return new LocalDateTime[]{st, en};
    }

    private static LocalDateTime at(LocalDateTime date, String v, String name) {
        if (v == null) return null;
        LocalTime t = parseTime(v);
        if (t != null) {
            if (date == null) throw bad("缺少参数 classDate");
            return date.toLocalDate().atTime(t);
        }
        LocalDateTime full = parse(v);
        if (full == null) throw bad("时间格式不正确 " + name);
        return full;
    }

    private static Schedule conflict(Model md, long teacherId, LocalDateTime st, LocalDateTime en, List<Schedule> except) {
        return find(md.mySchedules(teacherId), o -> !except.contains(o) && o.startTime.isBefore(en) && st.isBefore(o.endTime));
    }

    /** One row of the day list (CruuiculumBean.RowsBean). */
    static Map<String, Object> row(Model md, Schedule x, long teacherId) {
        ClassGroup g = md.classGroup(x.classGroupId);
        School sc = md.school(x.schoolId);
        TeacherAttendance a = md.attendance(x.id, teacherId);
        Map<String, Object> row = m("id", String.valueOf(x.id), "name", x.name, "type", x.type, "teachMode", x.teachMode,
                "status", status(x), "classDate", x.startTime.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                "actualTeacherId", String.valueOf(x.teacherId), "actualTeacherName", md.teacherName(x.teacherId),
                "teacherRole", md.role(x, teacherId), "classGroupId", String.valueOf(x.classGroupId), "classGroupName", g == null ? "" : g.name,
                "schoolId", sc == null ? null : String.valueOf(sc.id), "schoolName", sc == null ? "" : sc.name,
                "studentNames", md.studentNames(g),
                "signInStatus", a != null && a.signInTime != null ? "1" : "0", "signOutStatus", a != null && a.signOutTime != null ? "1" : "0",
                "enableAdjustInToday", md.config.enableAdjustInToday, "enableAssignHomework", x.enableAssignHomework,
                "newCourseId", x.newCourseId, "studentAttendanceIsFirstTime", md.rollCall(x.id).isEmpty() ? 1 : 0,
                "subjectId", g == null ? "" : md.students(g).stream().map(st -> String.valueOf(st.subjectId)).distinct().collect(Collectors.joining(",")),
                "subjectName", md.subjectNames(g), "reviewId", x.reviewId == 0 ? null : String.valueOf(x.reviewId),
                "students", md.students(g).stream().map(st -> m("userId", String.valueOf(st.id), "userName", st.realName,
                        "avatar", st.avatar, "phone", st.phone)).collect(Collectors.toList()));
        if (a != null && a.signInTime != null) row.put("signInStatusEnum", a.signInGpsErr || a.signInTimeErr ? 0 : 1);
        if (a != null && a.signOutTime != null) row.put("signOutStatusEnum", a.signOutGpsErr || a.signOutTimeErr ? 0 : 1);
        return row;
    }

    private static Map<String, Object> historyRow(Model md, Schedule x, long teacherId) {
        ClassGroup g = md.classGroup(x.classGroupId);
        School sc = md.school(x.schoolId);
        TeacherAttendance a = md.attendance(x.id, teacherId);
        return m("id", String.valueOf(x.id), "name", x.name, "type", x.type, "teachMode", x.teachMode, "status", status(x),
                "classDate", x.startTime.format(D), "startClassTime", fmt(x.startTime), "endClassTime", fmt(x.endTime),
                "schoolName", sc == null ? "" : sc.name, "studentNames", md.studentNames(g),
                "signInStatusEnum", a == null || a.signInTime == null || a.signInGpsErr || a.signInTimeErr ? 0 : 1,
                "signOutStatusEnum", a == null || a.signOutTime == null || a.signOutGpsErr || a.signOutTimeErr ? 0 : 1,
                "signInTime", a == null ? null : a.signInTime, "signOutTime", a == null ? null : a.signOutTime,
                "isComplaints", a == null ? 0 : a.isComplaints, "complaintsStatus", a == null ? 0 : a.complaintsStatus,
                "complaintsType", a == null ? null : a.complaintsType, "complaintsContent", a == null ? null : a.complaintsContent,
                "disposeContent", a == null ? null : a.disposeContent, "url", a == null ? null : a.complaintsUrl);
    }

    private static Map<String, Object> classRow(Model md, ClassGroup g, String origin) {
        List<Schedule> all = md.groupSchedules(g.id);
        long done = all.stream().filter(Model::over).count();
        MusicGroup mg = md.musicGroup(g.musicGroupId);
        School sc = md.school(mg != null ? mg.schoolId : g.schoolId);
        long months = all.isEmpty() ? 0 : Math.max(1, ChronoUnit.MONTHS.between(YearMonth.from(all.get(0).startTime),
                YearMonth.from(all.get(all.size() - 1).startTime)) + 1);
        boolean report = all.stream().anyMatch(x -> over(x) && YearMonth.from(x.startTime).isBefore(YearMonth.now()));
        return m("classGroupId", String.valueOf(g.id), "classGroupName", g.name, "type", g.type, "status", g.status,
                "musicGroupId", String.valueOf(g.musicGroupId), "musicGroupName", mg == null ? g.name : mg.name,
                "classMode", g.teachMode, "studentNum", String.valueOf(g.studentIds.size()), "studentNames", md.studentNames(g),
                "subjectNames", md.subjectNames(g), "subjectIdList", md.students(g).stream().map(st -> String.valueOf(st.subjectId)).distinct().collect(Collectors.joining(",")),
                "schoolId", sc == null ? null : String.valueOf(sc.id), "schoolName", sc == null ? "" : sc.name,
                "totalClassTimes", String.valueOf(all.size()), "currentClassTimes", done, "surplusClassTimes", String.valueOf(all.size() - done),
                "singleClassTimes", String.valueOf(g.singleClassMinutes),
                "courseStartDate", all.isEmpty() ? null : fmt(all.get(0).startTime),
                "coursesExpireDate", all.isEmpty() ? null : fmt(all.get(all.size() - 1).endTime),
                "buyMonths", g.buyMonths, "avgClassTimesOfMonth", months == 0 ? 0 : Math.round(all.size() * 10.0 / months) / 10.0,
                "hasReport", report, "studyReportUrl", origin + "#/tobeReport?classGroupId=" + g.id,
                "threeClassNoAttendanceStudentNum", g.studentIds.stream().filter(id -> md.truantStreak(g.id, id) >= 3).count(),
                "paymentExpireDate", all.isEmpty() ? null : all.get(all.size() - 1).startTime.format(D));
    }
}
