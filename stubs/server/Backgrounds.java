package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the share-ayat backgrounds server: /shareayat/backgrounds/bg_N.jpg (N = 1..COUNT,
 * the list and its thumbnails name the same image) and placeholder.jpg. Each image is made here:
 * odd N a solid colour, even N a top-to-bottom gradient, the hue stepping with N so no two match;
 * the placeholder is plain grey. Any other name is 404.
 */
final class Backgrounds implements HttpHandler {
    /** As many as the app's share_background_count (res/values/share.xml). */
    static final int COUNT = 12;
    static final int SIZE = 720;
    private static final Pattern NAME = Pattern.compile("/shareayat/backgrounds/(?:bg_(\\d+)|(placeholder))\\.jpg");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher m = NAME.matcher(exchange.getRequestURI().getPath());
        BufferedImage image = null;
        if (m.matches() && m.group(2) != null) {
            image = solid(new Color(0x9E9E9E));
        } else if (m.matches()) {
            int n = Integer.parseInt(m.group(1));
            if (n >= 1 && n <= COUNT) image = background(n);
        }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, jpeg.size());
        try (OutputStream out = exchange.getResponseBody()) {
            jpeg.writeTo(out);
        }
    }

    static BufferedImage background(int n) {
        Color color = Color.getHSBColor((n - 1) / (float) COUNT, 0.6f, 0.75f);
        if (n % 2 == 1) return solid(color);
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, color, 0, SIZE, color.darker().darker()));
        g.fillRect(0, 0, SIZE, SIZE);
        g.dispose();
        return image;
    }

    private static BufferedImage solid(Color color) {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, SIZE, SIZE);
        g.dispose();
        return image;
    }
}
