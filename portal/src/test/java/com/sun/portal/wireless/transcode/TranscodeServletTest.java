/*
 * Requests the transcode servlet with chosen User-Agent headers and decodes the answer with
 * ImageIO to check its type and size. The first test covers the target type, scaling and a missing
 * image. The second covers images given as http URLs, served either by the portal itself or by a
 * throwaway HttpServer on another port.
 */
package com.sun.portal.wireless.transcode;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.sun.portal.test.PortalServer;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TranscodeServletTest {

    /**
     * Returns the connection unopened; the request goes out on the first call that needs the
     * response, such as getContentType.
     */
    private static HttpURLConnection get(String path, String userAgent) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(PortalServer.url(path)).openConnection();
        c.setRequestProperty("User-Agent", userAgent);
        return c;
    }

    /** The war's PNG as a JPEG for a phone that takes JPEG, scaled; refused for one that doesn't. */
    @Test
    public void transcodesAPngToATypeTheDeviceTakesAndScalesIt() throws Exception {
        // scalex and scaley set the output width and height in pixels, 20 by 10 here.
        HttpURLConnection c = get("/transcode?img=/mobile/logo.png&targetType=image/jpeg&scalex=20&scaley=10",
            "Nokia6600");
        assertEquals("image/jpeg", c.getContentType());
        BufferedImage image = ImageIO.read(c.getInputStream());
        assertEquals(20, image.getWidth());
        assertEquals(10, image.getHeight());

        // A WAP phone takes wireless bitmaps only, whatever type is asked for.
        c = get("/transcode?img=/mobile/logo.png&targetType=image/jpeg", "UP.Browser/4");
        assertEquals("image/vnd.wap.wbmp", c.getContentType());
        // Without scale parameters, the width is the 40 that the other unscaled requests also get.
        assertEquals(40, ImageIO.read(c.getInputStream()).getWidth());

        // An image path with no file behind it answers 404.
        assertEquals(404, get("/transcode?img=/mobile/none.png", "Nokia6600").getResponseCode());
    }

    /** An http:// image of the portal's own server is transcoded; one of another server is not fetched. */
    @Test
    public void transcodesAnHttpImageOfThePortalsOwnServerOnly() throws Exception {
        String own = URLEncoder.encode(PortalServer.url("/mobile/logo.png"), "UTF-8");
        HttpURLConnection c = get("/transcode?img=" + own + "&targetType=image/jpeg", "Nokia6600");
        assertEquals("image/jpeg", c.getContentType());
        assertEquals(40, ImageIO.read(c.getInputStream()).getWidth());

        final byte[] png = Files.readAllBytes(Paths.get("portal/src/main/webapp/mobile/logo.png"));
        // Port 0 takes a free port, and the URL below reads its number back from getAddress.
        HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.createContext("/logo.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        other.start();
        try {
            String img = URLEncoder.encode("http://localhost:" + other.getAddress().getPort() + "/logo.png", "UTF-8");
            // The same PNG served from the other server's port is refused with 404.
            assertEquals(404, get("/transcode?img=" + img + "&targetType=image/jpeg", "Nokia6600").getResponseCode());
        } finally {
            // Stops the extra server even when the check fails.
            other.stop(0);
        }
    }
}
