// Stands in for the app's backend server: the small HTML pages the app opens in its web view or shares
// (about, introduction, a survey's results, a circle post), made from the store.
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.*;

final class Pages {
    /** The page at path, or null. */
    static String page(String path, Req r) {
        Matcher m;
        if (path.endsWith("constant/about.jhtml")) return html("关于我们", "<p>" + esc(s(db, "about")) + "</p>");
        if (path.endsWith("constant/introduction.jhtml")) return html("功能介绍", "<p>" + esc(s(db, "introduction")) + "</p>");
        if ((m = Pattern.compile("constant/question/(\\d+)\\.jhtml$").matcher(path)).find()) {
            JsonObject x = find("surveys", "id", Long.parseLong(m.group(1)));
            if (x == null) return null;
            StringBuilder b = new StringBuilder();
            for (JsonObject q : list(arr(x, "questions"))) {
                b.append("<h3>").append(esc(s(q, "banner"))).append("</h3><ul>");
                for (JsonObject op : list(arr(q, "options")))
                    b.append("<li>").append(esc(s(op, "optionName"))).append("：")
                            .append(count(all("votes").filter(v -> has(arr(v, "optionIds"), id(op))))).append("票</li>");
                b.append("</ul>");
            }
            return html(s(x, "title"), b.toString());
        }
        if ((m = Pattern.compile("constant/view/(\\d+)\\.jhtml$").matcher(path)).find()) {
            JsonObject c = find("circles", "id", Long.parseLong(m.group(1)));
            if (c == null) return null;
            StringBuilder b = new StringBuilder("<p>" + esc(s(find("users", "id", n(c, "uid")), "name")) + "：" + esc(s(c, "content")) + "</p>");
            if (n(c, "type") == 1)
                for (String img : r.urls(s(c, "storageIds")).split(",")) b.append("<img style=\"max-width:100%\" src=\"").append(esc(img)).append("\">");
            return html("班圈", b.toString());
        }
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
