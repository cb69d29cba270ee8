package kaixin1.yinyue2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 同步取网页并按正则截取。只在工作线程里调用。
 */
public class VSDMethod {

    /**
     * GET url, read the whole page as UTF-8 and return group 1 of regex. Throws when the page
     * cannot be read or the regex finds nothing.
     */
    public static String getBlogNetData(String url, String regex) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            String html = new String(out.toByteArray(), "UTF-8");
            Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(html);
            if (!m.find()) {
                throw new Exception("no match: " + regex);
            }
            return m.group(1);
        } finally {
            conn.disconnect();
        }
    }
}
