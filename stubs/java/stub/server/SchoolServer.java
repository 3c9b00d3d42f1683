// Stand-in for the school's web service (service.example): answers the app's requests from stubs/server-data.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Listens on 127.0.0.1 and keeps the school data in memory. Each request is read from its XML
 * body (fields under channel or directly under rss) or its form fields, and answered by path and
 * t: JSON text, or "False" for a request the service refuses. Paths it does not serve get 404.
 */
public class SchoolServer {
    private static final String WEBAPP_API = "/webapp/apps/webappapi.ashx";
    private static final String APPS_API = "/webapp/apps/hyv3Appsapi.ashx";
    private static final String FEEDBACK_API = "/webapp/apps/FeedBackHandler.ashx";

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private SchoolServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static SchoolServer start() throws IOException {
        return start(80);
    }

    public static SchoolServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SchoolServer school = new SchoolServer(http, loadData());
        http.createContext("/", school::handle);
        http.start();
        return school;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    private static JsonObject loadData() throws IOException {
        String path = System.getProperty("school.data", "stubs/server-data.json");
        try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        // GET of a stored file (the images, photos and uploads the data lists under "files").
        JsonObject files = data.getAsJsonObject("files");
        String file = exchange.getRequestURI().toString().replaceAll("^[/.]+", "");
        if (files.has(file)) {
            byte[] photo = Base64.getDecoder().decode(text(files, file));
            exchange.sendResponseHeaders(200, photo.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(photo);
            }
            return;
        }
        int status = 200;
        String reply;
        try {
            Map<String, String> fields = readFields(exchange);
            reply = answer(exchange.getRequestURI().getRawPath(), fields);
            if (reply == null) {
                status = 404;
                reply = "Not Found";
            }
        } catch (Exception e) {
            status = 500;
            reply = e.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> fields) {
        String t = fields.get("t");
        if (WEBAPP_API.equals(path)) {
            if ("7".equals(t)) {
                return login(fields.get("tel"), fields.get("pwd"));
            } else if ("28".equals(t)) {
                return modules(fields.get("sch"), fields.get("uid"));
            } else if ("1".equals(t) || "29".equals(t)) {
                return staffGroups(fields.get("schid"), fields.get("uid"));
            } else if ("16".equals(t)) {
                return "2".equals(fields.get("type")) ? changePassword(fields) : saveProfile(fields);
            }
            return "False";
        } else if (APPS_API.equals(path)) {
            if ("4".equals(t)) {
                return banners(fields.get("sch"));
            } else if ("5".equals(t)) {
                return startAd(fields.get("sch"));
            } else if ("6".equals(t)) {
                return workRead(fields.get("sch"), fields.get("WID"), fields.get("uid"));
            }
            return "False";
        } else if ("/webapp/apps/EditPersonalInformation.ashx".equals(path)) {
            return savePhone(fields.get("userid"), fields.get("tel"));
        } else if ("/webapp/apps/FAQHandler.ashx".equals(path)) {
            return questions(fields.get("schid"), fields.get("usertype"));
        } else if ("/EC/webapp/MobileApp/AppUpdate.ashx".equals(path)) {
            return appUpdate(fields.get("code"), fields.get("type"));
        } else if (FEEDBACK_API.equals(path)) {
            return "4".equals(t) ? addFeedback(fields) : "6".equals(t) ? feedbackPage(fields) : "False";
        } else if ("/IOSToken.ashx".equals(path)) {
            return pushToken(fields.get("schid"), fields.get("uid"), fields.get("token"));
        } else if ("/webapp/apps/Schedule/workplan.ashx".equals(path)) {
            return workPlan(fields);
        } else if ("/webapp/apps/UserGroupList.ashx".equals(path)) {
            return classes(fields.get("schid"), fields.get("uid"), fields.get("type"));
        } else if ("/webapp/apps/CampusApi.ashx".equals(path)) {
            return "2".equals(t) ? newsClick(fields.get("schid"), fields.get("serid")) : newsSource(fields.get("domname"), t);
        } else if ("/webapp/apps/NewsList.ashx".equals(path)) {
            return newsPage(fields.get("domname"), fields.get("type"), fields.get("pageNum"), fields.get("ipp"));
        } else if ("/view/qoa/qoa.ashx".equals(path)) {
            return documents(fields.get("method"), fields.get("UserID"));
        }
        return null;
    }

    // t=16 type 2: the password changes only when the old one matches.
    private String changePassword(Map<String, String> f) {
        JsonObject school = school(f.get("sch"));
        JsonObject user = user(school, f.get("uid"));
        if (user == null || !text(user, "pwd").equals(f.get("pwd")) || f.getOrDefault("newpwd", "").isEmpty()) {
            return "False";
        }
        user.addProperty("pwd", f.get("newpwd"));
        return "True";
    }

    // t=16 type 1: sex and email; a userphoto other than the stored path is a new Base64 image, kept for GETs.
    private String saveProfile(Map<String, String> f) {
        JsonObject school = school(f.get("sch"));
        JsonObject user = user(school, f.get("uid"));
        if (user == null) {
            return "False";
        }
        String photo = f.getOrDefault("userphoto", "");
        if (!photo.isEmpty() && !photo.equals(text(user, "userphoto"))) {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(photo);
            } catch (IllegalArgumentException e) {
                return "False";
            }
            JsonObject files = data.getAsJsonObject("files");
            String name = "upload/photo/" + text(user, "userserid") + "_" + (files.size() + 1) + ".png";
            files.addProperty(name, Base64.getEncoder().encodeToString(image));
            user.addProperty("userphoto", "../../" + name);
        }
        user.addProperty("usersex", f.get("sex"));
        user.addProperty("useremail", f.get("email"));
        return "True";
    }

    // EditPersonalInformation: a new phone (the login name), refused when another staff member has it.
    private String savePhone(String userid, String tel) {
        JsonObject found = null;
        for (JsonElement s : data.getAsJsonArray("schools")) {
            for (JsonElement u : s.getAsJsonObject().getAsJsonArray("staff")) {
                JsonObject user = u.getAsJsonObject();
                if (text(user, "userserid").equals(userid)) {
                    found = user;
                } else if (text(user, "tel").equals(tel)) {
                    return "False";
                }
            }
        }
        if (found == null) {
            return "False";
        }
        found.addProperty("tel", tel);
        return "True";
    }

    // FAQHandler t=1: the school's questions for everyone (stype 0) or for the asker's user type, by orders.
    private String questions(String schid, String usertype) {
        JsonObject school = school(schid);
        if (school == null) {
            return "False";
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement q : school.getAsJsonArray("questions")) {
            String stype = text(q.getAsJsonObject(), "stype");
            if (stype.equals("0") || stype.equals(usertype)) {
                list.add(q.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparing(q -> Integer.parseInt(text(q, "orders"))));
        return list.isEmpty() ? "False" : gson.toJson(list);
    }

    // AppUpdate: "false" when the asking version is the latest, else the news lines joined by ':'.
    private String appUpdate(String code, String type) {
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(type);
        if (app == null) {
            return "False";
        }
        if (text(app, "version").equals(code)) {
            return "false";
        }
        StringBuilder news = new StringBuilder("发现新版本" + text(app, "version"));
        for (JsonElement line : app.getAsJsonArray("news")) {
            news.append(':').append(line.getAsString());
        }
        return news.toString();
    }

    // t=7: the staff member whose phone and password match, as a one-element CustomerBean array.
    private String login(String tel, String pwd) {
        for (JsonElement s : data.getAsJsonArray("schools")) {
            JsonObject school = s.getAsJsonObject();
            for (JsonElement u : school.getAsJsonArray("staff")) {
                JsonObject user = u.getAsJsonObject();
                if (text(user, "tel").equals(tel) && text(user, "pwd").equals(pwd)) {
                    JsonObject customer = new JsonObject();
                    customer.addProperty("classid", text(user, "classid"));
                    customer.addProperty("classname", text(user, "classname"));
                    customer.addProperty("domname1", text(school, "domname"));
                    customer.addProperty("isclasstea", text(user, "isclasstea"));
                    customer.addProperty("issignin", text(user, "issignin"));
                    customer.addProperty("OldSerID", text(user, "userserid"));
                    customer.addProperty("rongkey", text(user, "rongkey"));
                    customer.addProperty("schname", text(school, "schname"));
                    customer.addProperty("schserid", text(school, "schserid"));
                    customer.addProperty("useremail", text(user, "useremail"));
                    customer.addProperty("username", text(user, "username"));
                    customer.addProperty("userphoto", text(user, "userphoto"));
                    customer.addProperty("userserid", text(user, "userserid"));
                    customer.addProperty("usersex", text(user, "usersex"));
                    customer.addProperty("usersignature", text(user, "usersignature"));
                    customer.addProperty("usertype", text(user, "usertype"));
                    JsonArray list = new JsonArray();
                    list.add(customer);
                    return gson.toJson(list);
                }
            }
        }
        return "False";
    }

    // t=5: the start-screen image of the school.
    private String startAd(String sch) {
        JsonObject school = school(sch);
        if (school == null || text(school, "adimg").isEmpty()) {
            return "False";
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("ImgUrl", text(school, "adimg"));
        JsonArray list = new JsonArray();
        list.add(ad);
        return gson.toJson(list);
    }

    // t=4: the school's banner entries (TitleImgBean).
    private String banners(String sch) {
        JsonObject school = school(sch);
        if (school == null) {
            return "False";
        }
        return gson.toJson(school.getAsJsonArray("banners"));
    }

    // t=28: the school's modules (PlugBean), with the asking user's unread count: the schedule's work
    // items the user has not read and the document system's pending documents are counted from the
    // items held; the other modules' counts are the data's numbers.
    private String modules(String sch, String uid) {
        JsonObject school = school(sch);
        if (user(school, uid) == null) {
            return "False";
        }
        JsonArray list = new JsonArray();
        for (JsonElement m : school.getAsJsonArray("modules")) {
            JsonObject module = m.getAsJsonObject();
            JsonObject plug = new JsonObject();
            plug.addProperty("serid", text(module, "serid"));
            plug.addProperty("plugid", text(module, "plugid"));
            plug.addProperty("plugname", text(module, "plugname"));
            plug.addProperty("plugimg", text(module, "plugimg"));
            plug.addProperty("modetype", text(module, "modetype"));
            plug.addProperty("unread", String.valueOf(unread(school, module, uid)));
            plug.addProperty("apiurl", text(module, "apiurl"));
            plug.addProperty("plugurl", text(module, "plugurl"));
            plug.addProperty("schdoname", text(module, "schdoname"));
            plug.addProperty("addurl", text(module, "addurl"));
            list.add(plug);
        }
        return gson.toJson(list);
    }

    private static int unread(JsonObject school, JsonObject module, String uid) {
        int count = 0;
        if ("schedule".equals(text(module, "plugimg"))) {
            for (JsonElement w : school.getAsJsonArray("work")) {
                if (!w.getAsJsonObject().getAsJsonArray("read").contains(new JsonPrimitive(uid))) {
                    count++;
                }
            }
        } else if ("docment".equals(text(module, "plugimg"))) {
            for (JsonElement d : school.getAsJsonArray("documents")) {
                if (text(d.getAsJsonObject(), "uid").equals(uid) && text(d.getAsJsonObject(), "list").startsWith("todolist_")) {
                    count++;
                }
            }
        } else {
            JsonObject unread = module.getAsJsonObject("unread");
            count = unread.has(uid) ? unread.get(uid).getAsInt() : 0;
        }
        return count;
    }

    // t=1 and t=29: the school's staff grouped by department (ContactsGroupBean / ExpendableChildBean).
    private String staffGroups(String schid, String uid) {
        JsonObject school = school(schid);
        if (user(school, uid) == null) {
            return "False";
        }
        JsonArray groups = new JsonArray();
        for (JsonElement d : school.getAsJsonArray("departments")) {
            JsonObject dept = d.getAsJsonObject();
            JsonArray userlist = new JsonArray();
            for (JsonElement u : school.getAsJsonArray("staff")) {
                JsonObject user = u.getAsJsonObject();
                if (text(user, "deptid").equals(text(dept, "deptid"))) {
                    JsonObject child = new JsonObject();
                    child.addProperty("deptname", text(dept, "deptname"));
                    child.addProperty("schserid", text(school, "schserid"));
                    child.addProperty("TeaFexedTel", text(user, "fixedtel"));
                    child.addProperty("TeaSub", text(user, "subject"));
                    child.addProperty("teatel", text(user, "tel"));
                    child.addProperty("userid", text(user, "userserid"));
                    child.addProperty("username", text(user, "username"));
                    child.addProperty("userphoto", text(user, "userphoto"));
                    child.addProperty("usertype", text(user, "usertype"));
                    userlist.add(child);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("deptid", text(dept, "deptid"));
            group.addProperty("deptname", text(dept, "deptname"));
            group.add("userlist", userlist);
            groups.add(group);
        }
        return gson.toJson(groups);
    }

    // FeedBackHandler t=4: stores the user's feedback and its '|'-joined Base64 photos; the entry
    // lists each photo under the path it is then served from.
    private String addFeedback(Map<String, String> fields) {
        JsonObject school = school(fields.get("schid"));
        JsonObject user = user(school, fields.get("fperson"));
        String content = fields.get("fcontent");
        if (user == null || content == null || content.trim().isEmpty()) {
            return "False";
        }
        JsonArray all = school.getAsJsonArray("feedback");
        String serid = String.valueOf(all.size() + 1);
        JsonObject files = data.getAsJsonObject("files");
        StringBuilder imgs = new StringBuilder();
        String encoded = fields.get("fimg");
        for (String photo : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("\\|")) {
            byte[] bytes = Base64.getMimeDecoder().decode(photo);
            String name = "upload/feedback/" + serid + "-" + files.size() + (bytes.length > 0 && bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
            files.addProperty(name, Base64.getEncoder().encodeToString(bytes));
            imgs.append(imgs.length() == 0 ? "" : "|").append("../../").append(name);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("serid", serid);
        entry.addProperty("userid", text(user, "userserid"));
        entry.addProperty("ftype", fields.get("ftype"));
        entry.addProperty("time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
        entry.addProperty("content", content);
        entry.addProperty("imgs", imgs.toString());
        entry.addProperty("area", fields.get("farea"));
        entry.addProperty("mobile", fields.get("mobileName"));
        entry.add("replies", new JsonArray());
        all.add(entry);
        return "True";
    }

    // FeedBackHandler t=6: the user's feedback of that type, newest first, page pageindex of top
    // entries, as {"post":[FeedBackInfo]}; replied entries are marked 已回复.
    private String feedbackPage(Map<String, String> fields) {
        JsonObject school = school(fields.get("schid"));
        JsonObject user = user(school, fields.get("userid"));
        if (user == null) {
            return "False";
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement f : school.getAsJsonArray("feedback")) {
            JsonObject entry = f.getAsJsonObject();
            if (text(entry, "userid").equals(text(user, "userserid")) && text(entry, "ftype").equals(fields.get("ftype"))) {
                mine.add(0, entry);
            }
        }
        mine.sort((a, b) -> text(b, "time").compareTo(text(a, "time")));
        int top = Integer.parseInt(fields.get("top"));
        int from = Math.min((Integer.parseInt(fields.get("pageindex")) - 1) * top, mine.size());
        JsonArray post = new JsonArray();
        for (JsonObject entry : mine.subList(from, Math.min(from + top, mine.size()))) {
            JsonObject info = new JsonObject();
            info.addProperty("SerID", text(entry, "serid"));
            info.addProperty("schname", text(school, "schname"));
            info.addProperty("classname", text(user, "classname"));
            info.addProperty("teaname", text(user, "username"));
            info.addProperty("FeedFackTime", text(entry, "time"));
            info.addProperty("FeedBackContents", text(entry, "content"));
            info.addProperty("FeedBackImg", text(entry, "imgs"));
            info.addProperty("rtype", entry.getAsJsonArray("replies").size() > 0 ? "已回复" : "未回复");
            info.add("replymemo", entry.getAsJsonArray("replies"));
            post.add(info);
        }
        JsonObject reply = new JsonObject();
        reply.add("post", post);
        return gson.toJson(reply);
    }

    // IOSToken.ashx: keeps the push client id of a known user.
    private String pushToken(String schid, String uid, String token) {
        JsonObject school = school(schid);
        JsonObject user = user(school, uid);
        if (user == null || token == null || token.isEmpty()) {
            return "False";
        }
        user.addProperty("pushtoken", token);
        return "True";
    }

    // CampusApi t=1 (school) or t=3 (education bureau): where the school's news of that kind is
    // served, or "1" when the school has none.
    private String newsSource(String domname, String kind) {
        JsonObject news = news(domname, kind);
        if (news == null) {
            return "1";
        }
        JsonObject source = new JsonObject();
        source.addProperty("apiurl", text(news, "apiurl"));
        source.addProperty("webappurl", text(news, "webappurl"));
        source.addProperty("imgdomname", text(news, "imgdomname"));
        JsonArray list = new JsonArray();
        list.add(source);
        return gson.toJson(list);
    }

    // NewsList.ashx: one page (1-based pageNum, ipp items) of the school's news of one kind.
    private String newsPage(String domname, String kind, String pageNum, String ipp) {
        JsonObject news = news(domname, kind);
        if (news == null) {
            return "False";
        }
        JsonArray items = news.getAsJsonArray("items");
        int size = Integer.parseInt(ipp);
        JsonArray page = new JsonArray();
        for (int i = (Integer.parseInt(pageNum) - 1) * size; i >= 0 && i < items.size() && page.size() < size; i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"id", "title", "addtime", "img_url", "readcount", "zhaiyao"}) {
                bean.addProperty(key, text(item, key));
            }
            page.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("Result", page);
        return gson.toJson(result);
    }

    // CampusApi t=2: counts one more read of the school's news item serid.
    private String newsClick(String schid, String serid) {
        JsonObject school = school(schid);
        if (school != null) {
            for (Map.Entry<String, JsonElement> kind : school.getAsJsonObject("news").entrySet()) {
                for (JsonElement i : kind.getValue().getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (text(item, "id").equals(serid)) {
                        item.addProperty("readcount", String.valueOf(Integer.parseInt(text(item, "readcount")) + 1));
                        return "True";
                    }
                }
            }
        }
        return "False";
    }

    private JsonObject news(String domname, String kind) {
        for (JsonElement s : data.getAsJsonArray("schools")) {
            JsonObject school = s.getAsJsonObject();
            if (text(school, "domname").equals(domname) && school.getAsJsonObject("news").has(kind)) {
                return school.getAsJsonObject("news").getAsJsonObject(kind);
            }
        }
        return null;
    }

    // Schedule/workplan.ashx: t=1 gives the days of a month that have work items ({"post":[{datetime}]}),
    // t=3 the items of one day (edittime yyyy-MM-dd), each with readtype "1" once the user has read it.
    private String workPlan(Map<String, String> fields) {
        JsonObject school = school(fields.get("schserid"));
        String uid = fields.get("uid");
        if (user(school, uid) == null) {
            return "False";
        }
        String month = fields.get("year") + "-" + fields.get("month");
        JsonArray post = new JsonArray();
        for (JsonElement w : school.getAsJsonArray("work")) {
            JsonObject work = w.getAsJsonObject();
            String[] date = text(work, "EditDate1").split(" ")[0].split("/");
            String day = String.format("%s-%02d-%02d", date[0], Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            if ("1".equals(fields.get("t")) && day.startsWith(month + "-")) {
                JsonObject bean = new JsonObject();
                bean.addProperty("datetime", day);
                if (!post.contains(bean)) {
                    post.add(bean);
                }
            } else if ("3".equals(fields.get("t")) && day.equals(fields.get("edittime"))) {
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"SerID", "EditDate1", "place", "remark", "filename", "upfile"}) {
                    bean.addProperty(key, text(work, key));
                }
                bean.addProperty("readtype", work.getAsJsonArray("read").contains(new JsonPrimitive(uid)) ? "1" : "0");
                post.add(bean);
            }
        }
        JsonObject result = new JsonObject();
        result.add("post", post);
        return gson.toJson(result);
    }

    // hyv3Appsapi t=6: the user has read work item WID.
    private String workRead(String sch, String wid, String uid) {
        JsonObject school = school(sch);
        if (user(school, uid) != null) {
            for (JsonElement w : school.getAsJsonArray("work")) {
                JsonArray read = w.getAsJsonObject().getAsJsonArray("read");
                if (text(w.getAsJsonObject(), "SerID").equals(wid)) {
                    if (!read.contains(new JsonPrimitive(uid))) {
                        read.add(uid);
                    }
                    return "True";
                }
            }
        }
        return "False";
    }

    // UserGroupList.ashx: the classes with their students ({"post":[ClassBean]}); user type 1
    // (school office) sees every class, a teacher only the classes they teach.
    private String classes(String schid, String uid, String usertype) {
        JsonObject school = school(schid);
        if (user(school, uid) == null) {
            return "False";
        }
        JsonArray post = new JsonArray();
        for (JsonElement c : school.getAsJsonArray("classes")) {
            JsonObject group = c.getAsJsonObject();
            if ("1".equals(usertype) || group.getAsJsonArray("teachers").contains(new JsonPrimitive(uid))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("deptid", text(group, "deptid"));
                bean.addProperty("deptname", text(group, "deptname"));
                bean.add("userlist", group.get("students"));
                post.add(bean);
            }
        }
        JsonObject result = new JsonObject();
        result.add("post", post);
        return gson.toJson(result);
    }

    // qoa.ashx: the user's documents in one list (method, e.g. todolist_in or runing_Doc) as DocumentBean.
    private String documents(String method, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("schools")) {
            for (JsonElement d : s.getAsJsonObject().getAsJsonArray("documents")) {
                JsonObject doc = d.getAsJsonObject();
                if (text(doc, "list").equals(method) && text(doc, "uid").equals(uid)) {
                    JsonObject bean = new JsonObject();
                    for (Map.Entry<String, JsonElement> field : doc.entrySet()) {
                        if (!"list".equals(field.getKey()) && !"uid".equals(field.getKey())) {
                            bean.add(field.getKey(), field.getValue());
                        }
                    }
                    list.add(bean);
                }
            }
        }
        return gson.toJson(list);
    }

    private JsonObject school(String schserid) {
        for (JsonElement s : data.getAsJsonArray("schools")) {
            if (text(s.getAsJsonObject(), "schserid").equals(schserid)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    // The staff member of that school, or null when the school or the member is unknown.
    private JsonObject user(JsonObject school, String userserid) {
        if (school == null) {
            return null;
        }
        for (JsonElement u : school.getAsJsonArray("staff")) {
            if (text(u.getAsJsonObject(), "userserid").equals(userserid)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // Form posts (@FormUrlEncoded) are decoded as fields; any other body is read as the app's XML,
    // where each element without child elements gives one field (entities unescaped by the parser).
    private static Map<String, String> readFields(HttpExchange exchange) throws Exception {
        Map<String, String> fields = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        readForm(fields, exchange.getRequestURI().getRawQuery());
        if (type != null && type.contains("x-www-form-urlencoded")) {
            readForm(fields, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            NodeList elements = doc.getElementsByTagName("*");
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                if (element.getElementsByTagName("*").getLength() == 0) {
                    fields.put(element.getTagName(), element.getTextContent());
                }
            }
        }
        return fields;
    }

    // Fields of a query string or form body (name=value pairs joined by &).
    private static void readForm(Map<String, String> fields, String form) throws IOException {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
