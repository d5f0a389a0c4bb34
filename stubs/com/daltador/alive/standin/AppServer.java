package com.daltador.alive.standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.HttpUrl;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import okio.Buffer;

/**
 * Stand-in for the app's REST server (every host the app calls: api./apiserver. of API_HOST, apilivetest./apilivetest2.
 * of DEV_HOST, the gateway and config hosts), run on this machine as an HTTP and HTTPS proxy. It answers with the plain
 * JSON that the app reads in its Debug API mode: the answer to the API path P (what follows /api/v2/, e.g. "home/tag")
 * is the file data/P.json beside this class (data/home/tag.json); the write paths listed one per line in
 * data/writes.txt answer {"ret":0,"msg":""} when they have no data file; anything else is 404. A file data/P/F=V.json
 * comes first when the request's JSON body, query or uid header (the signed-in account) holds the field F with the
 * value V (data/user/check/email=new@mail.test.json, data/user/self/uid=10004.json), so that one account or address may
 * answer apart from the rest; a folder data/P/F=V/ is looked in first in the same way
 * (data/user/find/keyword=ar/pageindex=2.json before data/user/find/keyword=ar.json). An answer may carry what the
 * request sent: ${F} in a data file stands for the request's field F (a comment added answers with its own text), and
 * ${F:D} for the value of F that the last request to a path of writes.txt sent, or D before any did (user/self names
 * ${nickname:Mila}, so that an edited name comes back); ${@Q} stands for the data file Q's JSON, looked up by the
 * request's fields in the same way, so that a part that follows the account is written once (the rooms' "self" is
 * ${@viewer/live}: data/viewer/live/uid=10004.json for that account). No server logic: what the app shows, it computes
 * from these answers.
 * <p>
 * It also stands in for the Aliyun OSS object storage that the app uploads pictures and videos to (the OSS SDK's hosts
 * under oss-*.aliyuncs.com): an object PUT is kept in requests and answered as the storage does on success, 200 with
 * the ETag (the body's MD5) and no body. The STS token the app asks for first (data/external/aliyun/sts2.json) holds
 * the stand-in's own values, which no real storage takes.
 * <p>
 * A path that ends in .png answers the picture file of that path under data/ (the data's gift pictures,
 * https://pictures.appserver.example/pictures/gift.png, are data/pictures/gift.png), with the content type image/png.
 * <p>
 * start() brings the app's host names here through the JVM's proxy settings (https.proxyHost/http.proxyHost on
 * "localhost") and trusts the stand-in's certificate (standin.p12; truststore.p12 holds its certificate, both made once
 * with keytool, names *.appserver.example, *.devserver.example, *.example and the three OSS endpoints with their
 * buckets, oss-accelerate-overseas.aliyuncs.com, oss-accelerate.aliyuncs.com, oss-ap-southeast-1.aliyuncs.com and
 * *. of each) through javax.net.ssl.trustStore.
 * The data folder is read from the project dir, or from the system property "standin.data".
 */
public class AppServer {

    public static final String HOME = "stubs/com/daltador/alive/standin";
    private static final String PASSWORD = "standin";
    private static final Pattern FIELD = Pattern.compile("\\$\\{(\\w+)(?::([^}]*))?}");
    private static final Pattern PART = Pattern.compile("\\$\\{@([\\w/]+)}");
    private static final String[] PROPERTIES = {"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort",
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();
    private final File data = data();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> saved = new ConcurrentHashMap<>();
    /** The last value of each field that a request to a write path sent. */
    private final Map<String, String> written = new ConcurrentHashMap<>();
    /** The requests that reached the server (the proxies' CONNECTs left out), in order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** What the path answers from now on, over its data file; null gives the path back to its data file. */
    public AppServer answer(String path, String json) {
        if (json == null) {
            answers.remove(path);
        } else {
            answers.put(path, json);
        }
        return this;
    }

    /** The data folder: data/ beside this class in the project dir, or the system property "standin.data". */
    public static File data() {
        return new File(System.getProperty("standin.data", HOME + "/data"));
    }

    public AppServer start() throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        Set<String> writes = readWrites();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                requests.add(request);
                if ("PUT".equals(request.getMethod())) {
                    return new MockResponse().setHeader("ETag", "\"" + request.getBody().md5().hex().toUpperCase() + "\"");
                }
                String path = path(request);
                MockResponse picture = picture(path);
                if (picture != null) {
                    return picture;
                }
                Map<String, String> fields = fields(request);
                if (writes.contains(path)) {
                    written.putAll(fields);
                }
                String json = answers.get(path);
                if (json == null) {
                    json = lookUp(path, fields);
                }
                if (json == null && writes.contains(path)) {
                    json = "{\"ret\":0,\"msg\":\"\"}";
                }
                if (json != null) {
                    json = fill(json, fields);
                }
                return json == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
            }
        };
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return dispatcher.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        http.setDispatcher(dispatcher);
        https.useHttps(sslContext().getSocketFactory(), true);
        https.start();
        http.start();

        for (String name : PROPERTIES) {
            String value = System.getProperty(name);
            if (value != null) {
                saved.put(name, value);
            }
        }
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("javax.net.ssl.trustStore", new File(HOME, "truststore.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public void shutdown() throws IOException {
        for (String name : PROPERTIES) {
            if (saved.containsKey(name)) {
                System.setProperty(name, saved.get(name));
            } else {
                System.clearProperty(name);
            }
        }
        https.shutdown();
        http.shutdown();
    }

    /**
     * The API path of a request: what follows /api/v2/, without the host or query. A proxied http request names its
     * host in the request line, and getPath() gives "/" for it, so the path is read off the request line.
     */
    public static String path(RecordedRequest request) {
        return request.getRequestLine().split(" ")[1].replaceFirst("^https?://[^/]*", "").replaceFirst("\\?.*$", "")
                .replaceFirst("^/api/v2/", "").replaceFirst("^/", "");
    }

    private String read(String path) {
        File file = new File(data, path + ".json");
        if (path.contains("..") || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The picture file data/P for a path P that ends in .png, answered as an image; null when there is none. */
    private MockResponse picture(String path) {
        File file = new File(data, path);
        if (!path.endsWith(".png") || !file.isFile()) {
            return null;
        }
        try {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return null;
        }
    }

    /** The fields of the request's JSON body, its query and its uid header (the signed-in account), in that order. */
    private static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            JsonElement body = JsonParser.parseString(request.getBody().clone().readUtf8());
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : body.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        fields.put(field.getKey(), field.getValue().getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            // not a JSON body: the query alone
        }
        HttpUrl url = request.getRequestUrl();
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                fields.putIfAbsent(name, url.queryParameter(name));
            }
        }
        if (request.getHeader("uid") != null) {
            fields.putIfAbsent("uid", request.getHeader("uid"));
        }
        return fields;
    }

    /**
     * The data file data/P/F=V.json for the first field F of the request that has one; a folder data/P/F=V/ is looked
     * in first, alike.
     */
    private String readByField(String path, Map<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String value = field.getValue();
            if (value != null && !value.isEmpty() && !value.contains("/")) {
                String byField = path + "/" + field.getKey() + "=" + value;
                String json = new File(data, byField).isDirectory() ? readByField(byField, fields) : null;
                json = json == null ? read(byField) : json;
                if (json != null) {
                    return json;
                }
            }
        }
        return null;
    }

    /** The data file of path P for the request's fields: data/P/F=V.json (or a folder's) first, then data/P.json. */
    private String lookUp(String path, Map<String, String> fields) {
        String json = readByField(path, fields);
        return json == null ? read(path) : json;
    }

    /**
     * An answer carries what the request sent: ${@Q} stands for the data file Q as the request's fields choose it, ${F}
     * for the value of its field F, ${F:D} for the last value of F that a write sent or else D, as JSON string content.
     */
    private String fill(String json, Map<String, String> fields) {
        Matcher part = PART.matcher(json);
        StringBuffer joined = new StringBuffer();
        while (part.find()) {
            part.appendReplacement(joined, Matcher.quoteReplacement(String.valueOf(lookUp(part.group(1), fields))));
        }
        json = part.appendTail(joined).toString();
        Matcher matcher = FIELD.matcher(json);
        StringBuffer filled = new StringBuffer();
        while (matcher.find()) {
            String value = matcher.group(2) == null ? fields.getOrDefault(matcher.group(1), "")
                    : written.getOrDefault(matcher.group(1), matcher.group(2));
            String quoted = new JsonPrimitive(value).toString();
            matcher.appendReplacement(filled, Matcher.quoteReplacement(quoted.substring(1, quoted.length() - 1)));
        }
        matcher.appendTail(filled);
        return filled.toString();
    }

    private Set<String> readWrites() throws IOException {
        Set<String> writes = new HashSet<>();
        File file = new File(data, "writes.txt");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    writes.add(line);
                }
            }
        }
        return writes;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(HOME, "standin.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
