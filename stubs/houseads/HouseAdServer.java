// Stand-in for the house-ad server: on 127.0.0.1 it answers GET /ad/request/{adRequest} with the
// Base64 (URL-safe, no padding, no wrap) AdResponse built from a data file of banners, serves a plain
// image for each banner under /img/, and records tracker hits under /track/ (listed by GET /hits).
package houseads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import proto.common.ad.enums.AdProvider;
import proto.common.ad.enums.AdType;
import proto.response.model.AdResponse;

public final class HouseAdServer {
    private static final String[] EVENTS = {"IMPRESSION", "VIEW", "CLICK", "ACTION"};
    private final List<String> hits = new CopyOnWriteArrayList<>();
    public final String baseUrl;
    private final List<String[]> banners = new ArrayList<>();

    public HouseAdServer(int port, String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                banners.add(line.trim().split("\\s+", 2));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/ad/request/", ex -> {
            System.out.println("ad request " + ex.getRequestURI().getPath());
            answer(ex, "text/plain", Base64.getUrlEncoder().withoutPadding().encode(response().toByteArray()));
        });
        server.createContext("/track/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            System.out.println("tracker hit " + ex.getRequestURI().getPath());
            answer(ex, "text/plain", new byte[0]);
        });
        server.createContext("/hits", ex -> answer(ex, "text/plain", String.join("\n", hits).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/", ex -> answer(ex, "image/png", image(ex.getRequestURI().getPath())));
        server.start();
    }

    // One house ad holding every banner, and one ad of another provider whose trackers the SDK ads use.
    private AdResponse response() {
        AdResponse.Ad.Builder house = AdResponse.Ad.newBuilder().setProvider(AdProvider.AD_PROVIDER_MOBILAB)
                .setType(AdType.AD_TYPE_BANNER).setAdCount(banners.size());
        for (String[] banner : banners) {
            house.addAdBanner(AdResponse.Ad.AdBanner.newBuilder().setImageUrl(baseUrl + "img/" + banner[0] + ".png")
                    .setAdBase(AdResponse.Ad.AdBase.newBuilder().setClickUrl(banner[1]).putAllTrackers(trackers(banner[0]))));
        }
        AdResponse.Ad sdk = AdResponse.Ad.newBuilder().setProvider(AdProvider.AD_PROVIDER_ADMOB)
                .setType(AdType.AD_TYPE_INTERSTITIAL).setAdCount(1)
                .setAdInfo(AdResponse.Ad.AdInfo.newBuilder().putAllTrackers(trackers("admob"))).build();
        return AdResponse.newBuilder().addAds(house).addAds(sdk).build();
    }

    private Map<String, AdResponse.Ad.Tracker> trackers(String name) {
        Map<String, AdResponse.Ad.Tracker> trackers = new HashMap<>();
        for (String event : EVENTS) {
            trackers.put(event, AdResponse.Ad.Tracker.newBuilder().addUrl(baseUrl + "track/" + event + "/" + name).build());
        }
        return trackers;
    }

    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(path.hashCode() & 0xffffff));
        graphics.fillRect(0, 0, 320, 50);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // Arguments: [port, default 8089] [data file, default stubs/houseads/banners.txt].
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HouseAdServer server = new HouseAdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/houseads/banners.txt");
        System.out.println("House-ad server at " + server.baseUrl);
    }
}
