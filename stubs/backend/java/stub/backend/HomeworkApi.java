// Stand-in for the app's backend: course homework, extracurricular training, homework replies, audition slots.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stub.backend.BackendServer.*;
import static stub.backend.Model.*;

final class HomeworkApi {
    private HomeworkApi() {
    }

    static void register(BackendServer s) {
        Model md = s.model;

        // ---- course homework ----
        s.on("api-teacher/courseHomework/findTeacherCourseHomeworkByClassGroup", r -> {
            // without a class group (the work tab's 作业): every class of the teacher
            List<ClassGroup> groups = r.s("classGroupId") == null ? md.myClassGroups(r.user.id)
                    : List.of(CourseApi.myGroup(md, r.user, r.id("classGroupId")));
            YearMonth month = CourseApi.month(r.s("createTime"));
            List<Homework> list = md.homeworks.stream().filter(h -> h.extra == 0 && md.schedule(h.courseScheduleId) != null
                    && groups.contains(md.classGroup(md.schedule(h.courseScheduleId).classGroupId))
                    && YearMonth.from(parse(h.createTime)).equals(month))
                    .collect(Collectors.toList());
            return byDay(list, h -> {
                Schedule x = md.schedule(h.courseScheduleId);
                ClassGroup g = md.classGroup(x.classGroupId);
                MusicGroup mg = md.musicGroup(g.musicGroupId);
                List<StudentHomework> shs = md.studentHomeworks(h.id);
                return m("id", String.valueOf(h.id), "courseScheduleId", String.valueOf(x.id), "courseScheduleName", x.name,
                        "classGroupName", g.name, "musicGroupName", mg == null ? g.name : mg.name, "content", h.content,
                        "createTime", h.createTime, "expireDate", h.expireDate, "expectNum", shs.size(),
                        "completedNum", shs.stream().filter(sh -> !"0".equals(sh.status)).count());
            });
        });
        s.on("api-teacher/courseHomework/findCourseStudentsPublic", r -> {
            long id = r.id("courseScheduleId");
            Homework h;
            if ("1".equals(r.s("extra"))) {
                h = md.homework(id);
                if (h == null || h.extra != 1 || h.teacherId != r.user.id) throw notFound("课外训练不存在");
            } else {
                CourseApi.mySchedule(md, r.user, String.valueOf(id));
                h = md.courseHomework(id);
                if (h == null) return List.of();
            }
            String name = r.s("userName");
            Homework hw = h;
            return md.studentHomeworks(h.id).stream().map(sh -> {
                Student st = md.student(sh.userId);
                return st == null || name != null && !st.realName.contains(name) ? null
                        : m("id", String.valueOf(sh.id), "userId", String.valueOf(st.id), "userName", st.realName, "avatar", st.avatar,
                        "subjectName", md.subjectName(st.subjectId), "status", sh.status, "submitTime", sh.submitTime,
                        "extra", String.valueOf(hw.extra), "replyNum", md.replies.stream().filter(x -> x.studentHomeworkId == sh.id).count());
            }).filter(Objects::nonNull).collect(Collectors.toList());
        });
        s.on("api-teacher/courseHomework/findCourseHomeworkStudentDetailPublic", r -> {
            StudentHomework sh = studentHomework(md, r);
            Homework h = md.homework(sh.homeworkId);
            Student st = md.student(sh.userId);
            Schedule x = h.courseScheduleId > 0 ? md.schedule(h.courseScheduleId) : null;
            ClassGroup g = x == null ? null : md.classGroup(x.classGroupId);
            MusicGroup mg = g == null ? null : md.musicGroup(g.musicGroupId);
            Accompaniment music = h.musicScoreId == null ? null : find(md.accompaniments, a -> String.valueOf(a.id).equals(h.musicScoreId));
            return m("id", String.valueOf(sh.id), "homeworkId", String.valueOf(h.id), "courseScheduleId", x == null ? null : String.valueOf(x.id),
                    "studentId", String.valueOf(st.id), "studentName", st.realName, "studentAvatar", st.avatar,
                    "teacherId", String.valueOf(h.teacherId), "teacherName", md.teacherName(h.teacherId),
                    "homeworkOpenFlag", music == null ? 0 : 1, "musicScoreId", music == null ? null : String.valueOf(music.id),
                    "musicScoreName", music == null ? null : music.name, "type", h.extra == 0 ? "HOMEWORK" : "EXTRA_EXERCISE",
                    "title", h.title, "content", h.content, "attachments", sh.attachments, "status", sh.status, "submitTime", sh.submitTime,
                    "createTime", h.createTime, "expireDate", h.expireDate,
                    "classGroupName", g == null ? "" : g.name, "musicGroupName", mg == null ? (g == null ? "" : g.name) : mg.name);
        });

        // ---- replies on a student's homework ----
        s.on("api-teacher/teacherCourseHomeworkReply/queryPagePublic", r -> {
            long id = r.id("studentCourseHomeworkId");
            StudentHomework sh = ownHomework(md, r.user, id);
            List<Object> rows = md.replies.stream().filter(x -> x.studentHomeworkId == sh.id)
                    .sorted(Comparator.comparing((Reply x) -> x.createTime).thenComparingLong(x -> x.id).reversed())
                    .map(x -> {
                        Teacher t = x.fromTeacher ? md.teacher(x.authorId) : null;
                        Student st = x.fromTeacher ? null : md.student(x.authorId);
                        return m("id", String.valueOf(x.id), "studentCourseHomeworkId", String.valueOf(sh.id),
                                "userId", String.valueOf(x.authorId), "userName", t != null ? t.realName : st != null ? st.realName : "",
                                "avatar", t != null ? t.avatar : st != null ? st.avatar : null, "content", x.content,
                                "msgType", x.msgType, "createTime", x.createTime);
                    }).collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on("api-teacher/teacherCourseHomeworkReply/addPublic", r -> {
            JsonObject o = r.obj();
            String content = str(o, "content");
            if (content == null || content.isBlank()) throw bad("回复内容不能为空");
            StudentHomework sh = ownHomework(md, r.user, toId(String.valueOf(str(o, "studentCourseHomeworkId")), "studentCourseHomeworkId"));
            Reply x = new Reply();
            x.id = md.nextId();
            x.studentHomeworkId = sh.id;
            x.userId = sh.userId;
            x.authorId = r.user.id;
            x.content = content;
            x.msgType = str(o, "msgType") == null ? "TEXT" : str(o, "msgType");
            x.createTime = fmt(now());
            md.replies.add(x);
            md.message(sh.userId, "HOMEWORK", "作业点评", r.user.realName + "老师点评了你的作业");
            return "回复成功";
        });
        s.on("api-teacher/teacherCourseHomeworkReply/checkeIsAssignHomework", r -> {
            List<Student> list = students(md, r.user, r.need("studentIds"));
            boolean all = list.stream().allMatch(st -> md.exercisedThisWeek(st.id));
            return m("isAssignHomework", all ? 1 : 0, "memberNum", list.stream().filter(st -> st.member).count());
        });

        // ---- extracurricular training ----
        String X = "api-teacher/extracurricularExercises/";
        s.on(X + "getDontServeStudentQueryCondition", r -> {
            List<ClassGroup> groups = md.myClassGroups(r.user.id);
            Map<Long, String> mgs = new LinkedHashMap<>();
            Set<Long> subjects = new LinkedHashSet<>();
            for (ClassGroup g : groups) {
                MusicGroup mg = md.musicGroup(g.musicGroupId);
                if (mg != null) mgs.put(mg.id, mg.name);
                md.students(g).forEach(st -> subjects.add(st.subjectId));
            }
            return m("musicGroups", mgs.entrySet().stream().map(e -> m("id", String.valueOf(e.getKey()), "name", e.getValue())).collect(Collectors.toList()),
                    "classGroups", groups.stream().map(g -> m("id", String.valueOf(g.id), "name", g.name)).collect(Collectors.toList()),
                    "subjects", subjects.stream().sorted().map(id -> m("id", String.valueOf(id), "name", md.subjectName(id))).collect(Collectors.toList()));
        });
        s.on(X + "getDontServeStudents", r -> {
            Map<Long, ClassGroup> firstGroup = new LinkedHashMap<>();
            for (ClassGroup g : md.myClassGroups(r.user.id)) {
                if (r.s("classGroupId") != null && !r.s("classGroupId").equals(String.valueOf(g.id))) continue;
                if (r.s("musicGroupId") != null && !r.s("musicGroupId").equals(String.valueOf(g.musicGroupId))) continue;
                for (long id : g.studentIds) firstGroup.putIfAbsent(id, g);
            }
            String hasMember = r.s("hasMember");
            return firstGroup.entrySet().stream().map(e -> {
                Student st = md.student(e.getKey());
                if (st == null || md.exercisedThisWeek(st.id)) return null;
                if (r.s("subjectId") != null && !r.s("subjectId").equals(String.valueOf(st.subjectId))) return null;
                if (r.s("search") != null && !st.realName.contains(r.s("search")) && !String.valueOf(st.phone).contains(r.s("search"))) return null;
                if (hasMember != null && st.member != (hasMember.equals("1") || hasMember.equalsIgnoreCase("true"))) return null;
                MusicGroup mg = md.musicGroup(e.getValue().musicGroupId);
                return m("userId", String.valueOf(st.id), "name", st.realName, "headUrl", st.avatar, "phone", st.phone,
                        "subjectName", md.subjectName(st.subjectId), "musicGroupName", mg == null ? e.getValue().name : mg.name,
                        "classGroupName", e.getValue().name, "userType", "STUDENT", "hasMember", st.member ? 1 : 0);
            }).filter(Objects::nonNull).collect(Collectors.toList());
        });
        s.on(X + "createExtraExercises", r -> {
            LocalDateTime expire = parse(r.need("expireDate"));
            if (expire == null) throw bad("截止时间格式不正确");
            if (expire.isBefore(now())) throw bad("截止时间不能早于现在");
            List<Student> list = students(md, r.user, r.need("studentIdList"));
            String music = r.s("musicScoreId");
            if (music != null && find(md.accompaniments, a -> String.valueOf(a.id).equals(music)) == null) throw notFound("伴奏不存在");
            Homework h = new Homework();
            h.id = md.nextId();
            h.extra = 1;
            h.teacherId = r.user.id;
            h.title = r.need("title");
            h.content = r.need("content");
            h.musicScoreId = music;
            h.createTime = fmt(now());
            h.expireDate = fmt(expire);
            h.studentIds = list.stream().map(st -> st.id).collect(Collectors.toList());
            md.homeworks.add(h);
            md.assign(h, h.studentIds);
            list.forEach(st -> md.message(st.id, "HOMEWORK", "课外训练", r.user.realName + "老师布置了课外训练：" + h.title));
            return "布置成功";
        });
        s.on(X + "findExtraExercilses", r -> {
            YearMonth month = CourseApi.month(r.s("createTime"));
            List<Homework> list = md.homeworks.stream().filter(h -> h.extra == 1 && h.teacherId == r.user.id
                    && YearMonth.from(parse(h.createTime)).equals(month)).collect(Collectors.toList());
            return byDay(list, h -> {
                List<StudentHomework> shs = md.studentHomeworks(h.id);
                return m("id", String.valueOf(h.id), "title", h.title, "content", h.content, "createTime", h.createTime,
                        "expireDate", h.expireDate, "expectNum", shs.size(), "completedNum", shs.stream().filter(sh -> !"0".equals(sh.status)).count(),
                        "studentNames", shs.stream().map(sh -> md.student(sh.userId)).filter(Objects::nonNull).map(st -> st.realName).collect(Collectors.joining(",")));
            });
        });

        // ---- audition (demo) slots for the next 7 days ----
        s.on("api-teacher/demoGroup/findByTeacherId", r -> {
            DemoGroup g = find(md.demoGroups, x -> x.teacherId == r.user.id);
            int minutes = g == null ? md.config.demoSingleClassMinutes : g.singleClassMinutes;
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                List<Object> slots = new ArrayList<>();
                // the slots the teacher opened that are still to come, and the booked ones (status 1)
                Set<String> day = new java.util.TreeSet<>();
                if (g != null) {
                    day.addAll(g.open);
                    day.addAll(g.taken);
                }
                for (String t : day) {
                    LocalDateTime st = parse(t);
                    boolean booked = g.taken.contains(t);
                    if (st.toLocalDate().equals(d) && (booked || !st.isBefore(now()))) {
                        slots.add(m("startTime", fmt(st), "endTime", fmt(st.plusMinutes(minutes)), "status", booked ? 1 : 0));
                    }
                }
                days.add(m("day", d.format(D), "list", slots));
            }
            return m("baseInfo", g == null ? null : m("id", String.valueOf(g.id), "name", g.name, "subjectId", String.valueOf(g.subjectId),
                    "subjectName", md.subjectName(g.subjectId), "singleClassMinutes", String.valueOf(g.singleClassMinutes)), "list", days);
        });
        s.on("api-teacher/demoGroup/getSingleClassMinutes", r -> {
            DemoGroup g = find(md.demoGroups, x -> x.teacherId == r.user.id);
            return List.of(String.valueOf(g == null ? md.config.demoSingleClassMinutes : g.singleClassMinutes));
        });
        s.on("api-teacher/demoGroup/demoGroupApply", r -> {
            JsonObject o = r.obj();
            JsonArray dates = arrOf(o, "courseDates");
            if (dates == null || dates.size() == 0) throw bad("请选择试听时间");
            DemoGroup g = find(md.demoGroups, x -> x.teacherId == r.user.id);
            if (g == null) {
                g = new DemoGroup();
                g.id = md.nextId();
                g.teacherId = r.user.id;
                g.singleClassMinutes = md.config.demoSingleClassMinutes;
                md.demoGroups.add(g);
            }
            String id = str(o, "id");
            if (id != null && !id.isBlank() && !id.equals(String.valueOf(g.id))) throw notFound("试听课不存在");
            if (str(o, "name") != null && !str(o, "name").isBlank()) g.name = str(o, "name");
            if (str(o, "subjectId") != null && !str(o, "subjectId").isBlank()) {
                long sub = toId(str(o, "subjectId"), "subjectId");
                if (md.subject(sub) == null) throw notFound("声部不存在");
                g.subjectId = sub;
            }
            if (g.name == null || g.subjectId == 0) throw bad("缺少试听课名称或声部");
            List<String> picked = new ArrayList<>();
            LocalDate last = LocalDate.now().plusDays(6);
            for (JsonElement e : dates) {
                LocalDateTime st = parse(e.getAsString());
                if (st == null) throw bad("时间格式不正确: " + e.getAsString());
                if (st.isBefore(now()) || st.toLocalDate().isAfter(last)) throw bad("不可预约的时间: " + e.getAsString());
                if (!free(md, r.user.id, g, st, g.singleClassMinutes)) throw bad("时间已被占用: " + e.getAsString());
                picked.add(st.format(D) + " " + st.format(HM));
            }
            // the posted slots replace the opened ones; booked slots stay
            g.open = picked;
            return "提交成功";
        });
    }

    private static boolean free(Model md, long teacherId, DemoGroup g, LocalDateTime st, int minutes) {
        if (st.isBefore(now())) return false;
        if (g != null && g.taken.contains(st.format(D) + " " + st.format(HM))) return false;
        LocalDateTime en = st.plusMinutes(minutes);
        return md.mySchedules(teacherId).stream().noneMatch(x -> x.startTime.isBefore(en) && st.isBefore(x.endTime));
    }

    /** [{day, list:[...]}] newest day first. */
    private static List<Object> byDay(List<Homework> list, Function<Homework, Map<String, Object>> row) {
        Map<String, List<Object>> days = new LinkedHashMap<>();
        list.stream().sorted(Comparator.comparing((Homework h) -> h.createTime).reversed())
                .forEach(h -> days.computeIfAbsent(h.createTime.substring(0, 10), k -> new ArrayList<>()).add(row.apply(h)));
        return days.entrySet().stream().map(e -> m("day", e.getKey(), "list", e.getValue())).collect(Collectors.toList());
    }

    /** Comma-joined student ids, each one a student of the teacher's classes. */
    private static List<Student> students(Model md, Teacher me, String ids) {
        Set<Long> mine = md.myClassGroups(me.id).stream().flatMap(g -> g.studentIds.stream()).collect(Collectors.toSet());
        List<Student> list = new ArrayList<>();
        for (String v : ids.split(",")) {
            if (v.isBlank()) continue;
            Student st = md.student(toId(v, "studentIds"));
            if (st == null || !mine.contains(st.id)) throw notFound("学员不存在: " + v.trim());
            list.add(st);
        }
        if (list.isEmpty()) throw bad("请选择学员");
        return list;
    }

    private static StudentHomework ownHomework(Model md, Teacher me, long id) {
        StudentHomework sh = md.studentHomework(id);
        Homework h = sh == null ? null : md.homework(sh.homeworkId);
        if (h == null || !owns(md, me, h)) throw notFound("作业不存在");
        return sh;
    }

    private static boolean owns(Model md, Teacher me, Homework h) {
        if (h.extra == 1) return h.teacherId == me.id;
        Schedule x = md.schedule(h.courseScheduleId);
        return x != null && md.mine(x, me.id);
    }

    /** The detail call carries a student-homework id, or a schedule id (extra 0) / exercise id (extra 1) plus userId. */
    private static StudentHomework studentHomework(Model md, BackendServer.Req r) {
        long id = r.s("courseScheduleID") != null ? r.id("courseScheduleID") : r.id("courseScheduleId");
        StudentHomework sh = md.studentHomework(id);
        if (sh == null) {
            Homework h = "1".equals(r.s("extra")) ? md.homework(id) : md.courseHomework(id);
            long user = r.id("userId");
            sh = h == null ? null : find(md.studentHomeworks, x -> x.homeworkId == h.id && x.userId == user);
        }
        if (sh == null) throw notFound("作业不存在");
        return ownHomework(md, r.user, sh.id);
    }
}
