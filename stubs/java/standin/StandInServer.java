/*
 * Stand-in for the two servers the app calls, in one process on this machine: the bus-list API
 * (api.bus.example/Api/Api/busListForClient) and the update server (api.busticket.example/apk/).
 * The app reaches it through the JVM's http.proxyHost/http.proxyPort, so its host names stay.
 *
 * Bus list: checks v against the native verify string of d's first five characters as sent,
 * decrypts d with the native DES key, and answers a BusListResponse for the two city ids from a
 * data file (see stubs/data/buslines.txt): result code 0, the total count, the stations of the
 * pair's lines and the page asked for (page index in page, page size in pageSize, as the app
 * sends them). A bad v gives result code 1, a d that does not decrypt 2, an unknown city id 3.
 * Update: serves the files of a folder (see stubs/update) under /apk/.
 *
 * Start: java -Djava.library.path=target/native standin.StandInServer PORT [DATA_FILE] [UPDATE_DIR]
 */
package standin;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velralio.bustickets.natives.NativeUtils;
import com.velralio.bustickets.network.proto.BusListRequest;
import com.velralio.bustickets.network.proto.BusListResponse;
import com.velralio.bustickets.network.proto.LineInfo;
import com.velralio.bustickets.network.proto.QueryParams;
import com.velralio.bustickets.network.proto.StationInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StandInServer {
    private record Line(int from, int to, int station, String departure, int price) {
    }

    private final Map<Integer, StationInfo> stations = new HashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Set<Integer> knownCities = new HashSet<>();

    /**
     * Data lines: "station ID CITY_ID NAME PHONE" (PHONE "-" for none) and
     * "line FROM_CITY TO_CITY STATION_ID HH:MM PRICE" (PRICE 0 for none); "#" starts a comment.
     */
    StandInServer(File busData) throws IOException {
        for (String row : Files.readAllLines(busData.toPath(), StandardCharsets.UTF_8)) {
            String[] f = row.trim().split("\\s+");
            if (f[0].equals("station")) {
                StationInfo station = new StationInfo().setId(Integer.parseInt(f[1])).setName(f[3]);
                if (!f[4].equals("-")) {
                    station.setPhone(f[4]);
                }
                stations.put(station.getId(), station);
                knownCities.add(Integer.parseInt(f[2]));
            } else if (f[0].equals("line")) {
                lines.add(new Line(Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                        Integer.parseInt(f[3]), f[4], Integer.parseInt(f[5])));
                knownCities.add(Integer.parseInt(f[2]));
            }
        }
    }

    BusListResponse answer(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String d = query.getOrDefault("d", "");
        String[] verifyChars = d.substring(0, Math.min(5, d.length())).split("(?!^)");
        if (!NativeUtils.getVerifyString(verifyChars).equals(query.get("v"))) {
            return new BusListResponse().setResultCode(1);
        }
        QueryParams params;
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(
                            new DESKeySpec(NativeUtils.getReqDESKey().getBytes())),
                    new IvParameterSpec("12345678".getBytes()));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(
                    URLDecoder.decode(d, StandardCharsets.UTF_8)));
            params = MessageNano.mergeFrom(new BusListRequest(), plain).getParams();
        } catch (Exception e) {
            return new BusListResponse().setResultCode(2);
        }
        if (params == null || !knownCities.contains(params.getOriginId())
                || !knownCities.contains(params.getDestinationId())) {
            return new BusListResponse().setResultCode(3);
        }

        List<Line> matching = new ArrayList<>();
        Map<Integer, StationInfo> lineStations = new LinkedHashMap<>();
        for (Line line : lines) {
            if (line.from() == params.getOriginId() && line.to() == params.getDestinationId()) {
                matching.add(line);
                lineStations.put(line.station(), stations.get(line.station()));
            }
        }
        BusListResponse response = new BusListResponse().setResultCode(0).setTotalCount(matching.size());
        int from = Math.min(params.getPage() * params.getPageSize(), matching.size());
        for (Line line : matching.subList(from, Math.min(from + params.getPageSize(), matching.size()))) {
            response.addLine(new LineInfo().setStationId(line.station()).setStartTime(line.departure())
                    .setPrice(line.price()));
        }
        for (StationInfo station : lineStations.values()) {
            response.addStation(station);
        }
        return response;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static HttpServer start(int port, File busData, File updateDir) throws IOException {
        StandInServer data = new StandInServer(busData);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Api/Api/busListForClient",
                exchange -> send(exchange, 200,
                        MessageNano.toByteArray(data.answer(exchange.getRequestURI().getRawQuery()))));
        server.createContext("/apk/", exchange -> {
            File file = new File(updateDir, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File busData = new File(args.length > 1 ? args[1] : "stubs/data/buslines.txt");
        File updateDir = new File(args.length > 2 ? args[2] : "stubs/update");
        start(port, busData, updateDir);
        System.out.println("Stand-in server on 127.0.0.1:" + port + " (bus data " + busData
                + ", update folder " + updateDir + ")");
    }
}
