// Stand-in for the app's backend: the in-memory data model, seeded from /seed.json on every start.
package stub.backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** All state of the stand-in. Every access happens while holding the monitor of this object. */
final class Model {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    static class Config {
        int attendanceRange = 500, vipAttendanceRange = 300, advanceSignInMinutes = 30, advanceSignOutMinutes = 30;
        int appealHoursRange = 24, complaintsDaysRange = 3, joinRoomBeforeTime = 10, offlineSignInEarlyForwardTime = 60;
        int enableStudentAttendanceTimeRange = 30, enableStudentAttendanceTimeRangeVip = 30, courseBeforeBufferTime = 10;
        int enableAdjustInToday = 1, demoSingleClassMinutes = 25;
        double deductRate = 0.1;
        List<Integer> holidays = new ArrayList<>();
        transient List<LocalDate> holidayDates = new ArrayList<>();
    }

    static class Subject { long id; String name; }

    static class Teacher {
        long id; int gender; double balance;
        String phone, realName, avatar, email, introduction, technicalTitles, birthdate, tenantId;
        String idCardNo, idcardFrontImg, idcardBackImg, idcardHandImg;
        List<Long> subjectIds = new ArrayList<>();
    }

    static class Student { long id, subjectId; int gender; boolean member; String phone, realName, avatar, currentGradeNum; }

    static class School { long id, teacherId; String name, address, longitudeLatitude; }

    static class MusicGroup { long id, schoolId; String name; }

    static class ClassGroup {
        long id, musicGroupId, bishopTeacherId, schoolId; int singleClassMinutes, buyMonths;
        String name, type, teachMode, status = "NORMAL";
        List<Long> teachingTeacherIds = new ArrayList<>(), studentIds = new ArrayList<>();
        Map<String, String> paymentStatus = new HashMap<>();
    }

    static class CourseGroup { long id, teacherId, classGroupId, subjectId; int maxStudents; String name, groupType, status = "NORMAL"; }

    static class Schedule {
        long id, classGroupId, courseGroupId, teacherId, schoolId, newCourseId;
        int day, minutes, enableAssignHomework = 1, reviewId, studentReview, normalRemind, onlyNormal, courseViewType;
        boolean belongToDaya = true;
        double expectSalary, subsidy;
        String name, type, teachMode, coursePlan, start, comment;
        String rollCallTime, rollCallRemark, rollCallAttachments;
        transient LocalDateTime startTime, endTime;
    }

    static class TeacherAttendance {
        long courseScheduleId, teacherId;
        Integer inOffset, outOffset;
        boolean signInGpsErr, signInTimeErr, signOutGpsErr, signOutTimeErr;
        int isComplaints, complaintsStatus;
        String signInTime, signOutTime, signInLongitudeLatitude, signOutLongitudeLatitude, remark, signOutRemark;
        String signOutAttachments, deviceNum, complaintsType, complaintsContent, complaintsUrl, disposeContent;
    }

    static class StudentAttendance { long courseScheduleId, userId; String status, createTime; }

    /** Course homework (extra 0, tied to a schedule) or an extracurricular exercise (extra 1). */
    static class Homework {
        long id, teacherId, courseScheduleId; int extra, day, expireDays = 7;
        String title, content, attachments, musicScoreId, createTime, expireDate;
        List<Long> studentIds = new ArrayList<>();
    }

    static class StudentHomework { long id, homeworkId, userId; String status = "0", attachments, submitTime; }

    static class Reply { long id, studentHomeworkId, userId, authorId; boolean fromTeacher = true; String content, msgType, createTime; }

    static class Template { String classType, name, content; }

    static class Reward { long id, teacherId; int day; double amount; String name; boolean belongToDaya = true; }

    static class Notice { long id; int type, status; String title, coverImage, content; }

    static class SysMessage { long id, userId; int day; boolean read; String group, title, content, createTime; }

    static class Version { String platform, version, description, downloadUrl; boolean isForceUpdate; }

    static class Accompaniment { long id, ownerId; String name, subjectIds, speed, type, url; }

    /** open: the slots the teacher offers, taken: the booked ones ("yyyy-MM-dd HH:mm"). */
    static class DemoGroup { long id, teacherId, subjectId; int singleClassMinutes; String name; List<String> open = new ArrayList<>(), taken = new ArrayList<>(); }

    static class BankCard { long id, teacherId; String realName, idCardNo, cardNo, bankName, mobilePhone; }



    static class StoredFile { String name, contentType; byte[] bytes; }

    Config config = new Config();
    Map<String, String> grades = new LinkedHashMap<>();
    List<Subject> subjects = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<MusicGroup> musicGroups = new ArrayList<>();
    List<ClassGroup> classGroups = new ArrayList<>();
    List<CourseGroup> courseGroups = new ArrayList<>();
    List<Schedule> schedules = new ArrayList<>();
    List<TeacherAttendance> teacherAttendances = new ArrayList<>();
    List<StudentAttendance> studentAttendances = new ArrayList<>();
    List<Homework> homeworks = new ArrayList<>();
    List<StudentHomework> studentHomeworks = new ArrayList<>();
    List<Reply> replies = new ArrayList<>();
    List<Template> templates = new ArrayList<>();
    List<Reward> rewards = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<SysMessage> messages = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    List<Accompaniment> accompaniments = new ArrayList<>();
    List<DemoGroup> demoGroups = new ArrayList<>();
    List<BankCard> bankCards = new ArrayList<>();

    transient Map<String, String> smsCodes = new HashMap<>(), captchas = new HashMap<>();
    transient Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), imTokens = new HashMap<>();
    transient Map<Long, StoredFile> files = new HashMap<>();
    transient Map<Long, String> whiteboards = new HashMap<>();
    private transient long seq = 100000;

    static Model load() {
        String text;
        try (InputStream in = Model.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                Path p = Path.of("stubs/backend/seed.json");
                text = Files.readString(Files.exists(p) ? p : Path.of("seed.json"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found", e);
        }
        Model m = new Gson().fromJson(text, Model.class);
        m.resolveDates();
        return m;
    }

    /** Turns the day offsets of the seed into dates relative to today. */
    private void resolveDates() {
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (Integer h : config.holidays) config.holidayDates.add(today.plusDays(h));
        for (Schedule s : schedules) {
            if (s.start.startsWith("now")) {
                s.startTime = now.plusMinutes(Long.parseLong(s.start.substring(3).replace("+", "")));
            } else {
                s.startTime = today.plusDays(s.day).atTime(LocalTime.parse(s.start));
            }
            s.endTime = s.startTime.plusMinutes(s.minutes);
        }
        for (TeacherAttendance a : teacherAttendances) {
            Schedule s = schedule(a.courseScheduleId);
            if (a.inOffset != null) a.signInTime = fmt(s.startTime.plusMinutes(a.inOffset));
            if (a.outOffset != null) a.signOutTime = fmt(s.endTime.plusMinutes(a.outOffset));
        }
        for (StudentAttendance a : studentAttendances) {
            Schedule s = schedule(a.courseScheduleId);
            a.createTime = fmt(s.startTime.plusMinutes(5));
            if (s.rollCallTime == null) s.rollCallTime = a.createTime;
        }
        for (Homework h : homeworks) {
            LocalDateTime created = h.courseScheduleId > 0 && h.extra == 0
                    ? schedule(h.courseScheduleId).endTime.plusMinutes(5) : today.plusDays(h.day).atTime(9, 0);
            h.createTime = fmt(created);
            h.expireDate = fmt(created.toLocalDate().plusDays(h.expireDays).atTime(21, 0));
        }
        for (StudentHomework sh : studentHomeworks) {
            if ("1".equals(sh.status)) sh.submitTime = fmt(parse(homework(sh.homeworkId).createTime).plusHours(20));
        }
        for (Reply r : replies) r.createTime = fmt(parse(homework(studentHomework(r.studentHomeworkId).homeworkId).createTime).plusDays(1));
        for (SysMessage s : messages) s.createTime = fmt(today.plusDays(s.day).atTime(8, 30));
        for (DemoGroup g : demoGroups) {
            g.taken = g.taken.stream().map(t -> {
                String[] p = t.split(" ");
                return today.plusDays(Integer.parseInt(p[0])).format(D) + " " + p[1];
            }).collect(Collectors.toList());
        }
    }

    long nextId() { return ++seq; }

    static LocalDateTime now() { return LocalDateTime.now().withNano(0); }

    static String fmt(LocalDateTime t) { return t == null ? null : t.format(DT); }

    private static final Pattern DATE = Pattern.compile(
            "\\s*(\\d{4})[-/](\\d{1,2})(?:[-/](\\d{1,2}))?(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*");
    private static final Pattern TIME = Pattern.compile("\\s*(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?\\s*");

    /** Lenient: y-M-d, y-M-d H:m(:s), y-M (first day). Null when the text is not a date. */
    static LocalDateTime parse(String s) {
        if (s == null) return null;
        Matcher m = DATE.matcher(s);
        if (!m.matches()) return null;
        return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                m.group(3) == null ? 1 : Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
    }

    /** A bare H:m(:s) time; null otherwise. */
    static LocalTime parseTime(String s) {
        if (s == null) return null;
        Matcher m = TIME.matcher(s);
        if (!m.matches()) return null;
        return LocalTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
    }

    static LocalDate weekStart() { return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); }

    /** Metres between two "longitude,latitude" strings; -1 when either is missing or malformed. */
    static double distance(String a, String b) {
        double[] p = lngLat(a), q = lngLat(b);
        if (p == null || q == null) return -1;
        double r = 6371000, dLat = Math.toRadians(q[1] - p[1]), dLng = Math.toRadians(q[0] - p[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[1])) * Math.cos(Math.toRadians(q[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static double[] lngLat(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        try {
            if (p.length != 2) return null;
            double lng = Double.parseDouble(p[0].trim()), lat = Double.parseDouble(p[1].trim());
            return Math.abs(lng) <= 180 && Math.abs(lat) <= 90 ? new double[]{lng, lat} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    Teacher teacher(long id) { return find(teachers, t -> t.id == id); }
    Student student(long id) { return find(students, s -> s.id == id); }
    School school(long id) { return find(schools, s -> s.id == id); }
    MusicGroup musicGroup(long id) { return find(musicGroups, g -> g.id == id); }
    ClassGroup classGroup(long id) { return find(classGroups, g -> g.id == id); }
    CourseGroup courseGroup(long id) { return find(courseGroups, g -> g.id == id); }
    Schedule schedule(long id) { return find(schedules, s -> s.id == id); }
    Homework homework(long id) { return find(homeworks, h -> h.id == id); }
    StudentHomework studentHomework(long id) { return find(studentHomeworks, h -> h.id == id); }
    Subject subject(long id) { return find(subjects, s -> s.id == id); }

    String subjectName(long id) { Subject s = subject(id); return s == null ? "" : s.name; }
    String teacherName(long id) { Teacher t = teacher(id); return t == null ? "" : t.realName; }

    static String status(Schedule s) {
        LocalDateTime now = now();
        return now.isBefore(s.startTime) ? "NOT_START" : now.isBefore(s.endTime) ? "UNDERWAY" : "OVER";
    }

    static boolean over(Schedule s) { return !now().isBefore(s.endTime); }

    boolean inGroup(ClassGroup g, long teacherId) {
        return g != null && (g.bishopTeacherId == teacherId || g.teachingTeacherIds.contains(teacherId));
    }

    boolean mine(Schedule s, long teacherId) { return s.teacherId == teacherId || inGroup(classGroup(s.classGroupId), teacherId); }

    List<Schedule> mySchedules(long teacherId) {
        return schedules.stream().filter(s -> mine(s, teacherId)).sorted(Comparator.comparing((Schedule s) -> s.startTime)).collect(Collectors.toList());
    }

    List<Schedule> groupSchedules(long classGroupId) {
        return schedules.stream().filter(s -> s.classGroupId == classGroupId).sorted(Comparator.comparing((Schedule s) -> s.startTime)).collect(Collectors.toList());
    }

    List<ClassGroup> myClassGroups(long teacherId) {
        return classGroups.stream().filter(g -> inGroup(g, teacherId)
                || schedules.stream().anyMatch(s -> s.classGroupId == g.id && s.teacherId == teacherId)).collect(Collectors.toList());
    }

    /** 1-based position of the lesson within its class group. */
    int classTimes(Schedule s) {
        return (int) schedules.stream().filter(o -> o.classGroupId == s.classGroupId && o.startTime.isBefore(s.startTime)).count() + 1;
    }

    List<Student> students(ClassGroup g) {
        return g == null ? new ArrayList<>() : g.studentIds.stream().map(this::student).filter(Objects::nonNull).collect(Collectors.toList());
    }

    String studentNames(ClassGroup g) { return students(g).stream().map(s -> s.realName).collect(Collectors.joining(",")); }

    String subjectNames(ClassGroup g) {
        return students(g).stream().map(s -> subjectName(s.subjectId)).distinct().collect(Collectors.joining(","));
    }

    String role(Schedule s, long teacherId) {
        ClassGroup g = classGroup(s.classGroupId);
        return g != null && g.bishopTeacherId == teacherId || g == null && s.teacherId == teacherId ? "BISHOP" : "TEACHING";
    }

    TeacherAttendance attendance(long scheduleId, long teacherId) {
        return find(teacherAttendances, a -> a.courseScheduleId == scheduleId && a.teacherId == teacherId);
    }

    TeacherAttendance attendanceOrNew(long scheduleId, long teacherId) {
        TeacherAttendance a = attendance(scheduleId, teacherId);
        if (a == null) {
            a = new TeacherAttendance();
            a.courseScheduleId = scheduleId;
            a.teacherId = teacherId;
            teacherAttendances.add(a);
        }
        return a;
    }

    StudentAttendance studentAttendance(long scheduleId, long userId) {
        return find(studentAttendances, a -> a.courseScheduleId == scheduleId && a.userId == userId);
    }

    List<StudentAttendance> rollCall(long scheduleId) {
        return studentAttendances.stream().filter(a -> a.courseScheduleId == scheduleId).collect(Collectors.toList());
    }

    /** Trailing run of TRUANT records of a student over the past lessons of a class group. */
    int truantStreak(long classGroupId, long userId) {
        List<Schedule> past = groupSchedules(classGroupId);
        int n = 0;
        for (int i = past.size() - 1; i >= 0; i--) {
            StudentAttendance a = studentAttendance(past.get(i).id, userId);
            if (a == null) continue;
            if (!"TRUANT".equals(a.status)) break;
            n++;
        }
        return n;
    }

    Homework courseHomework(long scheduleId) { return find(homeworks, h -> h.extra == 0 && h.courseScheduleId == scheduleId); }

    List<StudentHomework> studentHomeworks(long homeworkId) {
        return studentHomeworks.stream().filter(h -> h.homeworkId == homeworkId).collect(Collectors.toList());
    }

    /** True when the student got an extracurricular exercise created this week. */
    boolean exercisedThisWeek(long userId) {
        LocalDateTime from = weekStart().atStartOfDay();
        return studentHomeworks.stream().anyMatch(sh -> {
            Homework h = homework(sh.homeworkId);
            return sh.userId == userId && h != null && h.extra == 1 && !parse(h.createTime).isBefore(from);
        });
    }

    /** Gives the homework one row per student; rows of students no longer listed stay. */
    void assign(Homework h, List<Long> studentIds) {
        for (long id : studentIds) {
            if (find(studentHomeworks, sh -> sh.homeworkId == h.id && sh.userId == id) != null) continue;
            StudentHomework sh = new StudentHomework();
            sh.id = nextId();
            sh.homeworkId = h.id;
            sh.userId = id;
            studentHomeworks.add(sh);
        }
    }

    void message(long userId, String group, String title, String content) {
        SysMessage m = new SysMessage();
        m.id = nextId();
        m.userId = userId;
        m.group = group;
        m.title = title;
        m.content = content;
        m.createTime = fmt(now());
        messages.add(m);
    }
}
