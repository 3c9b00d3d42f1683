// Stand-in for the school's web service (service.example): answers the app's requests from stubs/server-data.json.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.concurrent.ConcurrentHashMap;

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
    private static final String FEEDBACK_PHOTOS = "/upload/feedback/";

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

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
        http.createContext(FEEDBACK_PHOTOS, school::feedbackPhoto);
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
        byte[] photo = photos.get(exchange.getRequestURI().toString().replaceAll("^[/.]+", ""));
        if (photo != null) {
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
            reply = answer(exchange.getRequestURI().getPath(), fields);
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
        }
        return null;
    }

    // t=16 type 2: the password changes only when the old one matches.
    private String changePassword(Map<String, String> f) {
        JsonObject school = school(f.get("sch"));
        JsonObject user = school == null ? null : user(school, f.get("uid"));
        if (user == null || !text(user, "pwd").equals(f.get("pwd")) || f.getOrDefault("newpwd", "").isEmpty()) {
            return "False";
        }
        user.addProperty("pwd", f.get("newpwd"));
        return "True";
    }

    // t=16 type 1: sex and email; a userphoto other than the stored path is a new Base64 image, kept for GETs.
    private String saveProfile(Map<String, String> f) {
        JsonObject school = school(f.get("sch"));
        JsonObject user = school == null ? null : user(school, f.get("uid"));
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
            String name = "upload/photo/" + text(user, "userserid") + "_" + (photos.size() + 1) + ".png";
            photos.put(name, image);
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

    // t=28: the school's modules (PlugBean), with the asking user's unread count.
    private String modules(String sch, String uid) {
        JsonObject school = school(sch);
        if (school == null || user(school, uid) == null) {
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
            JsonObject unread = module.getAsJsonObject("unread");
            plug.addProperty("unread", unread.has(uid) ? unread.get(uid).getAsString() : "0");
            plug.addProperty("apiurl", text(module, "apiurl"));
            plug.addProperty("plugurl", text(module, "plugurl"));
            plug.addProperty("schdoname", text(module, "schdoname"));
            plug.addProperty("addurl", text(module, "addurl"));
            list.add(plug);
        }
        return gson.toJson(list);
    }

    // t=1 and t=29: the school's staff grouped by department (ContactsGroupBean / ExpendableChildBean).
    private String staffGroups(String schid, String uid) {
        JsonObject school = school(schid);
        if (school == null || user(school, uid) == null) {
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
    // lists each photo under the path that feedbackPhoto serves.
    private String addFeedback(Map<String, String> fields) {
        JsonObject school = school(fields.get("schid"));
        JsonObject user = school == null ? null : user(school, fields.get("fperson"));
        String content = fields.get("fcontent");
        if (user == null || content == null || content.trim().isEmpty()) {
            return "False";
        }
        JsonArray all = school.getAsJsonArray("feedback");
        String serid = String.valueOf(all.size() + 1);
        JsonObject photos = data.getAsJsonObject("feedbackPhotos");
        StringBuilder imgs = new StringBuilder();
        String encoded = fields.get("fimg");
        for (String photo : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("\\|")) {
            byte[] bytes = Base64.getMimeDecoder().decode(photo);
            String name = FEEDBACK_PHOTOS + serid + "-" + photos.size() + (bytes.length > 0 && bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
            photos.addProperty(name, Base64.getEncoder().encodeToString(bytes));
            imgs.append(imgs.length() == 0 ? "" : "|").append("../..").append(name);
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
        JsonObject user = school == null ? null : user(school, fields.get("userid"));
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
        JsonObject user = school == null ? null : user(school, uid);
        if (user == null || token == null || token.isEmpty()) {
            return "False";
        }
        user.addProperty("pushtoken", token);
        return "True";
    }

    // GET of a stored feedback photo (images.example points here).
    private void feedbackPhoto(HttpExchange exchange) throws IOException {
        JsonObject photos = data.getAsJsonObject("feedbackPhotos");
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = photos.has(path) ? Base64.getDecoder().decode(text(photos, path)) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject school(String schserid) {
        for (JsonElement s : data.getAsJsonArray("schools")) {
            if (text(s.getAsJsonObject(), "schserid").equals(schserid)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject user(JsonObject school, String userserid) {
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
        if (type != null && type.contains("x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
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
