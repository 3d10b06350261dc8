// Stand-in for the app's backend: login, profile, files, version, notices, messages, IM address book, wallet, accompaniments.
package stub.backend;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static stub.backend.BackendServer.*;
import static stub.backend.Model.*;

final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    /** Resolves "Bearer <token>" to the teacher; 401 otherwise. */
    static Teacher caller(BackendServer s, String authorization) {
        if (authorization != null) {
            String[] p = authorization.trim().split("\\s+", 2);
            if (p.length == 2 && p[0].equalsIgnoreCase("bearer")) {
                Long id = s.model.tokens.get(p[1]);
                Teacher t = id == null ? null : s.model.teacher(id);
                if (t != null) return t;
            }
        }
        throw new Fail(401, "登录已失效，请重新登录");
    }

    static void register(BackendServer s) {
        Model md = s.model;

        // ---- login ----
        s.open("api-teacher/code/getLoginImage", r -> {
            String phone = phone(r.need("phone"));
            String code = String.format("%04d", RANDOM.nextInt(10000));
            md.captchas.put(phone, code);
            System.out.println("[backend] captcha for " + phone + ": " + code);
            return new Raw("image/png", captcha(code));
        });
        s.open("api-teacher/code/verifyLoginImage", r -> {
            String phone = phone(r.need("phone")), code = r.need("code");
            String issued = md.captchas.get(phone);
            if (issued != null && !issued.equalsIgnoreCase(code)) throw bad("图形验证码错误");
            md.captchas.remove(phone);
            return "验证成功";
        });
        s.open("api-teacher/code/sendSms", r -> {
            String phone = phone(r.need("mobile"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            md.smsCodes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return "发送成功";
        });
        s.open("api-auth/smsLogin", r -> {
            String phone = phone(r.need("phone"));
            Teacher t = find(md.teachers, x -> x.phone.equals(phone));
            if (t == null) throw notFound("该手机号未注册");
            String issued = md.smsCodes.get(t.phone);
            if (issued == null) throw bad("请先获取验证码");
            if (!issued.equals(r.s("smsCode"))) throw bad("验证码错误");
            md.smsCodes.remove(t.phone);
            return login(md, t);
        });
        s.open("api-auth/api/queryUserInfo", r -> userInfo(md, caller(s, r.header("Authorization"))));
        s.on("api-auth/checkToken", r -> "token 有效");
        // the IM service's side: the chat user that an IM token issued at login belongs to
        s.open("im/connect", r -> {
            Long id = md.imTokens.get(r.need("token"));
            if (id == null) throw new Fail(401, "IM token 无效");
            return String.valueOf(id);
        });

        // ---- profile ----
        s.on("api-teacher/teacher/get", r -> teacherInfo(md, r.s("id") == null ? r.user : byId(md, r.id("id"))));
        s.on("api-teacher/teacher/queryUserInfo", r -> teacherInfo(md, r.s("id") == null ? r.user : byId(md, r.id("id"))));
        s.on("api-teacher/teacher/realNameAuthentication", r -> {
            String no = r.need("idcardNo");
            if (!no.matches("\\d{17}[\\dXx]")) throw bad("身份证号格式不正确");
            Teacher t = r.user;
            t.realName = r.need("realName");
            t.idCardNo = no.toUpperCase();
            t.idcardFrontImg = r.need("idcardFrontImg");
            t.idcardBackImg = r.need("idcardBackImg");
            t.idcardHandImg = r.need("idcardHandImg");
            return "提交成功";
        });
        s.on("api-teacher/subject/findTeacherSubjets", r -> r.user.subjectIds.stream().map(md::subject).filter(Objects::nonNull)
                .map(x -> m("id", x.id, "name", x.name)).collect(Collectors.toList()));

        // ---- files, pages, version, notices ----
        s.on("api-teacher/uploadFile", r -> {
            Part p = r.files.get("file");
            if (p == null) p = r.files.values().stream().findFirst().orElse(null);
            if (p == null || p.bytes.length == 0) throw bad("缺少文件 file");
            StoredFile f = new StoredFile();
            f.name = p.filename.isBlank() ? "file" : p.filename.replaceAll("[^\\w.\\-]", "_");
            f.contentType = p.contentType == null ? "application/octet-stream" : p.contentType.trim();
            f.bytes = p.bytes;
            long id = md.nextId();
            md.files.put(id, f);
            return m("id", id, "name", f.name, "size", f.bytes.length, "url", r.origin + "files/" + id + "/" + f.name);
        });
        s.open("files", r -> {
            String[] p = r.path.split("/");
            StoredFile f = p.length > 1 && p[1].matches("\\d+") ? md.files.get(Long.parseLong(p[1])) : null;
            if (f == null) throw notFound("文件不存在");
            return new Raw(f.contentType, f.bytes);
        });
        Route page = r -> new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + r.path + "</title></head><body><p>本页面由后端替身提供：/" + r.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        s.open("", page);
        s.open("accompany", page);
        s.open("api-web/appVersionInfo/queryByPlatform", r -> {
            String platform = r.need("platform");
            Version v = find(md.versions, x -> x.platform.equals(platform));
            if (v == null) throw notFound("没有该平台的版本信息");
            String url = v.downloadUrl.startsWith("http") ? v.downloadUrl : r.origin + v.downloadUrl;
            return m("platform", v.platform, "version", v.version, "description", v.description, "isForceUpdate", v.isForceUpdate,
                    "downloadUrl", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
        });
        s.on("api-cms/news/list", r -> {
            List<Object> rows = md.notices.stream().filter(n -> r.s("type") == null || String.valueOf(n.type).equals(r.s("type")))
                    .filter(n -> r.s("status") == null || String.valueOf(n.status).equals(r.s("status")))
                    .sorted(Comparator.comparingLong((Notice n) -> n.id).reversed())
                    .map(n -> m("id", n.id, "type", n.type, "status", n.status, "title", n.title, "coverImage", n.coverImage, "content", n.content))
                    .collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 10));
        });

        // ---- system messages ----
        s.on("api-teacher/sysMessage/queryCountOfUnread", r -> {
            long n = md.messages.stream().filter(x -> x.userId == r.user.id && !x.read).count();
            return m("num", String.valueOf(n));
        });

        // ---- IM address book: one IM group per class group ----
        s.on("api-teacher/imGroup/queryGroupList", r -> md.myClassGroups(r.user.id).stream()
                .filter(g -> r.s("search") == null || g.name.contains(r.s("search")))
                .map(g -> m("id", String.valueOf(g.id), "name", g.name, "type", g.type, "memberNum", members(md, g).size()))
                .collect(Collectors.toList()));
        s.on("api-teacher/imGroup/queryFriendList", r -> friends(md, r.user, r.s("search"), true));
        s.on("api-teacher/imGroup/queryFriendStudentList", r -> friends(md, r.user, r.s("search"), false));
        s.on("api-teacher/imGroup/queryFriendDetail", r -> {
            long id = r.id("userId");
            Object f = id == r.user.id ? friend(md, r.user.id) : null;
            if (f == null) {
                List<Map<String, Object>> all = friends(md, r.user, null, true);
                all.addAll(friends(md, r.user, null, false));
                f = find(all, x -> x.get("friendId").equals(String.valueOf(id)));
            }
            if (f == null) throw notFound("好友不存在");
            return f;
        });
        s.on("api-teacher/imGroup/queryGroupDetail", r -> {
            ClassGroup g = imGroup(md, r.user, r.need("imGroupId"));
            return m("id", String.valueOf(g.id), "name", g.name, "type", g.type, "memberNum", members(md, g).size());
        });
        s.on("api-teacher/imGroup/queryGroupStudentList", r -> members(md, imGroup(md, r.user, r.need("imGroupId"))).stream()
                .filter(x -> "STUDENT".equals(x.get("roleType")))
                .filter(x -> r.s("search") == null || ((String) x.get("nickname")).contains(r.s("search"))).collect(Collectors.toList()));

        // ---- wallet ----
        s.on("api-teacher/userBankCard/add", r -> {
            String card = r.need("cardNo").replace(" ", ""), mobile = phone(r.need("mobilePhone"));
            if (!card.matches("\\d{12,19}")) throw bad("银行卡号格式不正确");
            if (!r.need("idCardNo").matches("\\d{17}[\\dXx]")) throw bad("身份证号格式不正确");
            checkSms(md, mobile, r.need("smsCode"));
            if (find(md.bankCards, c -> c.teacherId == r.user.id && c.cardNo.equals(card)) != null) throw bad("该银行卡已绑定");
            BankCard c = new BankCard();
            c.id = md.nextId();
            c.teacherId = r.user.id;
            c.realName = r.need("realName");
            c.idCardNo = r.need("idCardNo");
            c.cardNo = card;
            c.bankName = r.need("bankName");
            c.mobilePhone = mobile;
            md.bankCards.add(c);
            return card(c);
        });
        s.on("api-teacher/userBankCard/queryPage", r -> md.bankCards.stream().filter(c -> c.teacherId == r.user.id)
                .map(AccountApi::card).collect(Collectors.toList()));
        s.on("api-teacher/userBankCard/del", r -> {
            long id = r.id("id");
            if (!md.bankCards.removeIf(c -> c.id == id && c.teacherId == r.user.id)) throw notFound("银行卡不存在");
            return "删除成功";
        });
        s.on("api-teacher/studentWithdraw/add", r -> {
            double amount;
            try {
                amount = Double.parseDouble(r.need("amount"));
            } catch (NumberFormatException e) {
                throw bad("金额格式不正确");
            }
            String cardNo = r.need("bankCardNo");
            if (find(md.bankCards, c -> c.teacherId == r.user.id && c.cardNo.equals(cardNo)) == null) throw notFound("银行卡不存在");
            if (amount <= 0) throw bad("提现金额必须大于 0");
            if (amount > r.user.balance) throw bad("余额不足");
            r.user.balance = Math.round((r.user.balance - amount) * 100) / 100.0;
            return "提现申请已提交";
        });

        // ---- accompaniments (music library) ----
        s.on("api-teacher/sysMusicScoreAccompaniment/queryPageLimit", r -> {
            List<Object> rows = visible(md, r.user).stream()
                    .filter(a -> r.s("type") == null || r.s("type").equals(a.type))
                    .filter(a -> r.s("subjectId") == null || Arrays.asList(a.subjectIds.split(",")).contains(r.s("subjectId")))
                    .filter(a -> r.s("search") == null || a.name.contains(r.s("search")))
                    .map(a -> accompaniment(md, a)).collect(Collectors.toList());
            return page(rows, r.i("page", 1), r.i("rows", 20));
        });
        s.on("api-teacher/sysMusicScoreAccompaniment/querySubjectIds", r -> {
            Set<Long> ids = new LinkedHashSet<>();
            for (Accompaniment a : visible(md, r.user)) for (String v : a.subjectIds.split(",")) if (!v.isBlank()) ids.add(Long.parseLong(v.trim()));
            return ids.stream().sorted().map(md::subject).filter(Objects::nonNull).map(x -> m("id", x.id, "name", x.name)).collect(Collectors.toList());
        });
        s.on("api-teacher/sysMusicScore/add", r -> {
            JsonObject o = r.obj();
            Accompaniment a = new Accompaniment();
            a.name = str(o, "name");
            a.url = str(o, "url");
            if (a.name == null || a.name.isBlank() || a.url == null || a.url.isBlank()) throw bad("曲目名称和文件不能为空");
            a.subjectIds = str(o, "subjectIds") == null ? "" : str(o, "subjectIds");
            for (String v : a.subjectIds.split(",")) if (!v.isBlank() && md.subject(toId(v, "subjectIds")) == null) throw notFound("声部不存在: " + v);
            a.speed = str(o, "speed");
            a.type = "PERSON";
            a.ownerId = r.user.id;
            a.id = md.nextId();
            md.accompaniments.add(a);
            return null;
        });
        s.on("api-teacher/sysMusicScoreAccompaniment/del", r -> {
            long id = r.id("id");
            Accompaniment a = find(md.accompaniments, x -> x.id == id);
            if (a == null) throw notFound("伴奏不存在");
            if (!"PERSON".equals(a.type) || a.ownerId != r.user.id) throw bad("只能删除自己上传的伴奏");
            md.accompaniments.remove(a);
            return null;
        });
    }

    private static Object login(Model md, Teacher t) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        md.tokens.put(access, t.id);
        md.refreshTokens.put(refresh, t.id);
        md.imTokens.values().remove(t.id);
        md.imTokens.put(UUID.randomUUID().toString().replace("-", ""), t.id);
        return m("authentication", m("token_type", "Bearer", "access_token", access, "refresh_token", refresh, "expires_in", 7 * 24 * 3600, "scope", "app"),
                "tenantId", t.tenantId);
    }

    private static Object userInfo(Model md, Teacher t) {
        return m("id", String.valueOf(t.id), "username", t.realName, "realName", t.realName, "phone", t.phone, "gender", t.gender,
                "avatar", t.avatar, "birthdate", t.birthdate, "imToken", md.imTokens.entrySet().stream().filter(e -> e.getValue() == t.id).map(Map.Entry::getKey).findFirst().orElse(""), "userType", "TEACHER", "tenantId", t.tenantId);
    }

    private static Teacher byId(Model md, long id) {
        Teacher t = md.teacher(id);
        if (t == null) throw notFound("老师不存在");
        return t;
    }

    static Map<String, Object> teacherInfo(Model md, Teacher t) {
        return m("id", String.valueOf(t.id), "realName", t.realName, "phone", t.phone, "gender", t.gender, "birthdate", t.birthdate,
                "avatar", t.avatar, "email", t.email, "introduction", t.introduction, "technicalTitles", t.technicalTitles,
                "subjectId", t.subjectIds.stream().map(String::valueOf).collect(Collectors.joining(",")),
                "subjectName", t.subjectIds.stream().map(md::subjectName).collect(Collectors.toList()),
                "idCardNo", t.idCardNo, "idcardFrontImg", t.idcardFrontImg, "idcardBackImg", t.idcardBackImg, "idcardHandImg", t.idcardHandImg,
                "tenantId", t.tenantId);
    }

    private static String phone(String v) {
        if (!v.matches("1\\d{10}")) throw bad("手机号格式不正确");
        return v;
    }

    private static void checkSms(Model md, String phone, String code) {
        String issued = md.smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) throw bad("验证码错误");
        md.smsCodes.remove(phone);
    }

    private static ClassGroup imGroup(Model md, Teacher me, String id) {
        ClassGroup g = md.classGroup(toId(id, "imGroupId"));
        if (g == null || !md.myClassGroups(me.id).contains(g)) throw notFound("群组不存在");
        return g;
    }

    private static Set<Long> groupTeachers(Model md, ClassGroup g) {
        Set<Long> ids = new LinkedHashSet<>();
        if (g.bishopTeacherId > 0) ids.add(g.bishopTeacherId);
        ids.addAll(g.teachingTeacherIds);
        md.schedules.stream().filter(x -> x.classGroupId == g.id).forEach(x -> ids.add(x.teacherId));
        return ids;
    }

    private static List<Map<String, Object>> members(Model md, ClassGroup g) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : groupTeachers(md, g)) {
            Teacher t = md.teacher(id);
            if (t != null) list.add(m("userId", String.valueOf(t.id), "nickname", t.realName, "roleType", "TEACHER",
                    "user", m("id", t.id, "avatar", t.avatar, "phone", t.phone, "userType", "TEACHER")));
        }
        for (Student st : md.students(g)) {
            list.add(m("userId", String.valueOf(st.id), "nickname", st.realName, "roleType", "STUDENT",
                    "user", m("id", st.id, "avatar", st.avatar, "phone", st.phone, "userType", "STUDENT")));
        }
        return list;
    }

    private static Map<String, Object> friend(Model md, long id) {
        Teacher t = md.teacher(id);
        if (t != null) return m("friendId", String.valueOf(t.id), "friendNickname", t.realName, "tags", "老师",
                "friend", m("id", t.id, "avatar", t.avatar, "realName", t.realName, "phone", t.phone, "userType", "TEACHER"));
        Student st = md.student(id);
        if (st == null) return null;
        return m("friendId", String.valueOf(st.id), "friendNickname", st.realName, "tags", md.subjectName(st.subjectId),
                "friend", m("id", st.id, "avatar", st.avatar, "realName", st.realName, "phone", st.phone, "userType", "STUDENT"));
    }

    /** Users sharing an IM group with the teacher: the other teachers, or the students. */
    private static List<Map<String, Object>> friends(Model md, Teacher me, String search, boolean teachers) {
        Set<Long> ids = new LinkedHashSet<>();
        for (ClassGroup g : md.myClassGroups(me.id)) {
            if (teachers) ids.addAll(groupTeachers(md, g));
            else ids.addAll(g.studentIds);
        }
        ids.remove(me.id);
        return ids.stream().map(id -> friend(md, id)).filter(Objects::nonNull)
                .filter(f -> search == null || ((String) f.get("friendNickname")).contains(search)).collect(Collectors.toList());
    }

    private static Object card(BankCard c) {
        return m("id", c.id, "realName", c.realName, "cardNo", c.cardNo, "bankName", c.bankName, "mobilePhone", c.mobilePhone);
    }

    private static List<Accompaniment> visible(Model md, Teacher me) {
        return md.accompaniments.stream().filter(a -> !"PERSON".equals(a.type) || a.ownerId == me.id).collect(Collectors.toList());
    }

    private static Map<String, Object> accompaniment(Model md, Accompaniment a) {
        return m("id", String.valueOf(a.id), "name", a.name, "url", a.url, "type", a.type, "speed", a.speed, "subjectIds", a.subjectIds,
                "subjectName", Arrays.stream(a.subjectIds.split(",")).filter(v -> !v.isBlank()).map(v -> md.subjectName(Long.parseLong(v.trim())))
                        .collect(Collectors.joining(",")));
    }

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110", "01110100010000100010001000100011111",
            "11111000100010000010000011000101110", "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000", "01110100011000101110100011000101110",
            "01110100011000101111000010001001100"};

    /** A PNG of the digits drawn from a 5x7 bitmap font, with some noise. */
    private static byte[] captcha(String code) throws IOException {
        int scale = 4, w = code.length() * 7 * scale + 2 * scale, h = 11 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, RANDOM.nextInt(12) == 0 ? 0xB0B0B0 : 0xF4F4F4);
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int ox = scale * (2 + i * 7), oy = scale * (2 + RANDOM.nextInt(2));
            for (int bit = 0; bit < 35; bit++) {
                if (glyph.charAt(bit) != '1') continue;
                for (int dx = 0; dx < scale; dx++) for (int dy = 0; dy < scale; dy++) img.setRGB(ox + bit % 5 * scale + dx, oy + bit / 5 * scale + dy, 0x1F4E79);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
