// Stands in for the app's backend (the service behind ApiClientFactory.BASE_URL), which cannot be
// had: a local okhttp MockWebServer that keeps what the app sends and answers from what a run or a
// test gave it. The app is pointed at it through the system property "backend.url".
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer extends Dispatcher {
    private static BackendServer shared;

    private final MockWebServer server = new MockWebServer();
    private final List<String> received = new ArrayList<>();
    private final Map<String, String> weatherByLocation = new ConcurrentHashMap<>();
    private final Map<String, String> weatherByCity = new ConcurrentHashMap<>();
    private volatile String ipInfo = "";
    private volatile boolean failing;

    /**
     * Starts the server once per process, where the system property "backend.url" says (a local
     * address), or else on a free loopback port that it then names there; later calls return the
     * same server, cleared.
     */
    public static synchronized BackendServer start() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
            shared.server.setDispatcher(shared);
            String configured = System.getProperty("backend.url");
            if (configured != null) {
                HttpUrl url = HttpUrl.get(configured);
                shared.server.start(InetAddress.getByName(url.host()), url.port());
            } else {
                shared.server.start(InetAddress.getLoopbackAddress(), 0);
                System.setProperty("backend.url", shared.url());
            }
        }
        shared.clear();
        return shared;
    }

    public String url() {
        return server.url("/").toString();
    }

    public synchronized void clear() {
        received.clear();
        weatherByLocation.clear();
        weatherByCity.clear();
        ipInfo = "";
        failing = false;
    }

    /** The answer to the IP lookup; "" (the start) answers empty. */
    public void setIpInfo(String json) {
        ipInfo = json;
    }

    /** The answer to a weather lookup for "longitude,latitude". */
    public void putWeather(String location, String json) {
        weatherByLocation.put(location, json);
    }

    /** Every call answers HTTP 500 while set. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Requests taken, each as "METHOD /path?query body", oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Bodies of the requests taken with {@code method} at {@code path} (without query), oldest first. */
    public synchronized List<String> bodies(String method, String path) {
        List<String> bodies = new ArrayList<>();
        for (String line : received) {
            String head = line.split(" ", 3)[1];
            if (line.startsWith(method + " ") && head.split("\\?")[0].equals(path)) {
                String[] parts = line.split(" ", 3);
                bodies.add(parts.length > 2 ? parts[2] : "");
            }
        }
        return bodies;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String body = request.getBody().readUtf8();
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? "" : url.encodedPath();
        synchronized (this) {
            received.add(request.getMethod() + " " + (url == null ? "" : path
                    + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())) + " " + body);
        }
        if (failing) {
            return new MockResponse().setResponseCode(500);
        }
        String method = request.getMethod();
        if ("GET".equals(method) && "/ip".equals(path)) {
            return text(ipInfo);
        }
        if ("GET".equals(method) && "/weather/location".equals(path)) {
            return text(orEmpty(weatherByLocation.get(String.valueOf(url.queryParameter("location")))));
        }
        if ("GET".equals(method) && "/weather".equals(path)) {
            return text(orEmpty(weatherByCity.get(String.valueOf(url.queryParameter("city")))));
        }
        if ("POST".equals(method) && "/weather".equals(path)) {
            weatherByCity.put(String.valueOf(url.queryParameter("city")), body);
            return text("ok");
        }
        if ("POST".equals(method) && ("/event".equals(path) || "/event/batch".equals(path) || "/ad/show".equals(path))) {
            return text("ok");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static MockResponse text(String body) {
        return new MockResponse().setResponseCode(200).setBody(body);
    }

    /** Runs the server alone and prints the value for "backend.url". */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start();
        System.out.println(backend.url());
        Thread.currentThread().join();
    }
}
