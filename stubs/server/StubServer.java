// Stand-in for the servers the app calls: the result site ketquadientoan.com (and www.), the
// header picture host images-host.example, the licence server license-check.example and the
// sales point list sales-points.example. One HTTP server on 127.0.0.1:80 and one HTTPS server on
// 127.0.0.1:443 answer by the Host header; runs point the names at 127.0.0.1 with
// -Djdk.net.hosts.file and trust the build's certificate with -Djavax.net.ssl.trustStore.
// Result pages are built from draws.txt beside this file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String KEYSTORE_PASSWORD = "stubpass";
    // page names per game, indexed by the app's gameType (3 is the old game)
    static final String[] SLUGS = {"mega-6-45", "power-655", "max-3d", "", "keno"};
    static final String[] TYPES = {"M", "P", "3", "", "K"};
    static final String[] NAMES = {"Mega 6/45", "Power 6/55", "Max 3D", "", "Keno"};
    static final Pattern DETAIL = Pattern.compile("/ket-qua-xo-so-dien-toan-(mega-6-45|power-655)/(\\d\\d)-(\\d\\d)-(\\d{4})\\.html");
    static final Pattern LIST = Pattern.compile("/tat-ca-ky-xo-so-([a-z0-9-]+)\\.html");
    static final Pattern LATEST = Pattern.compile("/app/ket-qua-moi-nhat-([a-z0-9-]+)\\.txt");

    final File dir;
    // draws per type letter, oldest first, each split on spaces
    final Map<String, List<String[]>> draws = new HashMap<>();

    public StubServer(File dir) throws IOException {
        this.dir = dir;
        for (String line : Files.readAllLines(new File(dir, "draws.txt").toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] fields = line.split(" ");
            draws.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
        }
    }

    /** java server.StubServer [dataDir [keystore]] (defaults: stubs/server, target/stub-keystore.p12). */
    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/server"),
                new File(args.length > 1 ? args[1] : "target/stub-keystore.p12"));
        System.out.println("Stand-in servers listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    public static void start(File dir, File keystore) throws Exception {
        StubServer stub = new StubServer(dir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", stub::handle);
        http.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, KEYSTORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        https.createContext("/", stub::handle);
        https.start();
    }

    void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String type = "text/plain; charset=utf-8";
        byte[] body = null;
        switch (host) {
            case "ketquadientoan.com":
            case "www.ketquadientoan.com":
                String page = resultPage(path);
                if (page != null) body = page.getBytes(StandardCharsets.UTF_8);
                if (path.endsWith(".html")) type = "text/html; charset=utf-8";
                break;
            case "images-host.example":
                body = picture(path);
                type = "image/png";
                break;
            case "license-check.example":
                // the licence is never granted
                if (path.equals("/ssl/verify.php")) body = "Fail\n".getBytes(StandardCharsets.UTF_8);
                break;
            case "sales-points.example":
                File points = new File(dir, "sales_points.txt");
                if (path.equals("/sales_points.txt") && points.exists()) body = Files.readAllBytes(points.toPath());
                break;
        }
        int status = 200;
        if (body == null) {
            status = 404;
            body = "Not found\n".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    String resultPage(String path) {
        Matcher m = DETAIL.matcher(path);
        if (m.matches()) return detailPage(m.group(1).startsWith("mega") ? 0 : 1, m.group(4) + m.group(3) + m.group(2));
        m = LIST.matcher(path);
        if (m.matches() && game(m.group(1)) >= 0) return listPage(game(m.group(1)));
        m = LATEST.matcher(path);
        if (m.matches() && game(m.group(1)) >= 0) return latestPage(game(m.group(1)));
        return null;
    }

    static int game(String slug) {
        for (int i = 0; i < SLUGS.length; i++) {
            if (!SLUGS[i].isEmpty() && SLUGS[i].equals(slug)) return i;
        }
        return -1;
    }

    List<String[]> drawsOf(int game) {
        return draws.getOrDefault(TYPES[game], new ArrayList<>());
    }

    /** All draws of a game, newest first, one table row a line, plain digits. */
    String listPage(int game) {
        StringBuilder page = new StringBuilder(head("Tất cả kỳ quay " + NAMES[game])).append("<table>\n");
        List<String[]> list = drawsOf(game);
        for (int i = list.size() - 1; i >= 0; i--) {
            String[] d = list.get(i);
            List<String> cells = new ArrayList<>();
            switch (game) {
                case 0:
                    cells.add(date(d[1]));
                    cells.add(dashed(d[2], 2));
                    for (int f = 3; f <= 7; f++) cells.add(d[f]);
                    break;
                case 1:
                    cells.add(date(d[1]));
                    cells.add(dashed(d[2].substring(0, 12), 2));
                    cells.add(d[2].substring(12));
                    for (int f = 3; f <= 9; f++) cells.add(d[f]);
                    break;
                case 2:
                    cells.add(date(d[1]));
                    cells.addAll(max3dPrizes(d[2]));
                    for (int f = 3; f <= 13; f++) cells.add(d[f]);
                    break;
                default:
                    cells.add(d[1]);
                    cells.add(date(d[2].substring(0, 8)) + " " + d[2].substring(8, 10) + ":" + d[2].substring(10));
                    cells.add(dashed(d[3], 2));
            }
            page.append("<tr><td>").append(String.join("</td><td>", cells)).append("</td></tr>\n");
        }
        return page.append("</table>\n</body></html>\n").toString();
    }

    /**
     * The newest draw of a game as lines: game title, draw title, jackpot, numbers, then the four
     * prize columns (Max 3D adds its second to fourth prizes). Keno has the first three only.
     */
    String latestPage(int game) {
        List<String[]> list = drawsOf(game);
        if (list.isEmpty()) return null;
        String[] d = list.get(list.size() - 1);
        String number = String.format(Locale.US, "%05d", list.size());
        List<String> lines = new ArrayList<>();
        lines.add("Kết quả quay số mở thưởng " + NAMES[game]);
        switch (game) {
            case 0:
                lines.add("Kỳ quay thưởng <b>#" + number + "</b> ngày <b>" + date(d[1]) + "</b>");
                lines.add("<font color=\"#008080\">Jackpot</font><br><font color=\"red\">" + money(d[3]) + "</font>");
                lines.add(dashed(d[2], 2));
                lines.add("<b>Giải thưởng</b><br>Jackpot<br>Giải nhất<br>Giải nhì<br>Giải ba");
                lines.add("<b>Kết quả</b><br>oooooo<br>ooooo<br>oooo<br>ooo");
                lines.add("<b>Số lượng</b><br>" + d[4] + "<br>" + d[5] + "<br>" + d[6] + "<br>" + d[7]);
                lines.add("<b>Giá trị (VNĐ)</b><br>" + money(d[3]) + "<br>10.000.000<br>300.000<br>30.000");
                break;
            case 1:
                lines.add("Kỳ quay thưởng <b>#" + number + "</b> ngày <b>" + date(d[1]) + "</b>");
                lines.add("<font color=\"#008080\">Jackpot 1</font><br><font color=\"red\">" + money(d[3])
                        + "</font><br><font color=\"#008080\">Jackpot 2</font><br><font color=\"red\">" + money(d[4]) + "</font>");
                lines.add(dashed(d[2], 2));
                lines.add("<b>Giải thưởng</b><br>Jackpot 1<br>Jackpot 2<br>Giải nhất<br>Giải nhì<br>Giải ba");
                lines.add("<b>Kết quả</b><br>oooooo<br>ooooo|<font color=\"#a66821\">o</font><br>ooooo<br>oooo<br>ooo");
                lines.add("<b>Số lượng</b><br>" + d[5] + "<br>" + d[6] + "<br>" + d[7] + "<br>" + d[8] + "<br>" + d[9]);
                lines.add("<b>Giá trị (VNĐ)</b><br>" + money(d[3]) + "<br>" + money(d[4]) + "<br>40.000.000<br>500.000<br>50.000");
                break;
            case 2:
                List<String> prizes = max3dPrizes(d[2]);
                lines.add("Kỳ quay thưởng <b>#" + number + "</b> ngày <b>" + date(d[1]) + "</b>");
                lines.add("");
                lines.add(prizes.get(0));
                lines.add("<b>Giải thưởng</b><br>Giải nhất<br>Giải nhì<br>Giải ba<br>Giải tư<br>Giải năm<br>Giải sáu<br>Giải bảy");
                lines.add("<b>SL giải 3D</b><br>" + String.join("<br>", List.of(d).subList(3, 7)));
                lines.add("<b>SL giải 3D+</b><br>" + String.join("<br>", List.of(d).subList(7, 14)));
                lines.add("<b>Giá trị (VNĐ)</b><br>1 triệu/1 tỷ<br>350k/40 triệu<br>210k/10 triệu<br>100k/5 triệu<br>1 triệu<br>150k<br>40k");
                lines.addAll(prizes.subList(1, 4));
                break;
            default:
                lines.add("Kỳ quay thưởng <b>#" + d[1] + "</b> lúc <b>" + d[2].substring(8, 10) + ":" + d[2].substring(10)
                        + "</b> ngày <b>" + date(d[2].substring(0, 8)) + "</b>");
                lines.add(dashed(d[3], 2));
        }
        return String.join("\n", lines) + "\n";
    }

    /** The per-date page of a Mega 6/45 (0) or Power 6/55 (1) draw, in the result site's markup. */
    String detailPage(int game, String yyyyMMdd) {
        String[] d = null;
        for (String[] draw : drawsOf(game)) {
            if (draw[1].equals(yyyyMMdd)) d = draw;
        }
        String title = "Kết quả xổ số điện toán " + NAMES[game] + " ngày " + date(yyyyMMdd);
        StringBuilder page = new StringBuilder(head(title));
        if (d == null) {
            return page.append("<br>Không tìm thấy kết quả:<br>").append(title).append("\n</body></html>\n").toString();
        }
        page.append("<h1>").append(title).append("</h1>\n");
        page.append("<div class=\"result\">").append(dashed(d[2], 2).replace('-', ' ')).append("</div>\n");
        String row = "<tr><td>%s</td><td%s>%s</td><td align=\"center\">%s</td><td>%s</td></tr>\n";
        if (game == 0) {
            page.append("<span>Giá trị Jackpot: ").append(money(d[3])).append(" đồng</span>\n<table>\n");
            page.append("<tr><th>Giải thưởng</th><th>Trùng khớp</th><th>Số lượng giải</th><th>Giá trị giải (đồng)</th></tr>\n");
            page.append(String.format(row, "Jackpot", "", "6 số", money(d[4]), money(d[3])));
            page.append(String.format(row, "Giải nhất", "", "5 số", money(d[5]), "10.000.000"));
            page.append(String.format(row, "Giải nhì", "", "4 số", money(d[6]), "300.000"));
            page.append(String.format(row, "Giải ba", "", "3 số", money(d[7]), "30.000"));
        } else {
            page.append("<p>Jackpot 1: <span class='jackpot'>").append(money(d[3])).append(" đồng</span></p>\n");
            page.append("<p>Jackpot 2: <span class='jackpot'>").append(money(d[4])).append(" đồng</span></p>\n<table>\n");
            page.append("<tr><th>Giải thưởng</th><th>Trùng khớp</th><th>Số lượng giải</th><th>Giá trị giải (đồng)</th></tr>\n");
            page.append(String.format(row, "Jackpot 1", "", "6 số", money(d[5]), money(d[3])));
            page.append(String.format(row, "Jackpot 2", " align=\"center\"", "5 số + số đặc biệt", money(d[6]), money(d[4])));
            page.append(String.format(row, "Giải nhất", "", "5 số", money(d[7]), "40.000.000"));
            page.append(String.format(row, "Giải nhì", "", "4 số", money(d[8]), "500.000"));
            page.append(String.format(row, "Giải ba", "", "3 số", money(d[9]), "50.000"));
        }
        return page.append("</table>\n</body></html>\n").toString();
    }

    static String head(String title) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n";
    }

    /** 20 three-digit numbers: 2 first, 4 second, 6 third and 8 fourth prizes, each joined by '-'. */
    static List<String> max3dPrizes(String digits) {
        List<String> prizes = new ArrayList<>();
        int start = 0;
        for (int count = 2; count <= 8; count += 2) {
            prizes.add(dashed(digits.substring(start, start + count * 3), 3));
            start += count * 3;
        }
        return prizes;
    }

    static String dashed(String digits, int width) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i += width) {
            if (i > 0) out.append('-');
            out.append(digits, i, i + width);
        }
        return out.toString();
    }

    static String date(String yyyyMMdd) {
        return yyyyMMdd.substring(6, 8) + "/" + yyyyMMdd.substring(4, 6) + "/" + yyyyMMdd.substring(0, 4);
    }

    static String money(String value) {
        return String.format(Locale.US, "%,d", Long.parseLong(value)).replace(',', '.');
    }

    /** A plain picture in the game's colour for the header of each game. */
    static byte[] picture(String path) throws IOException {
        String[] names = {"/mega645.png", "/power655.png", "/max3d.png", "/max4d.png"};
        int[] colours = {0xED1D27, 0xA66821, 0x9C27B0, 0xB34139};
        for (int i = 0; i < names.length; i++) {
            if (!names[i].equals(path)) continue;
            BufferedImage image = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, colours[i]);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        return null;
    }
}
