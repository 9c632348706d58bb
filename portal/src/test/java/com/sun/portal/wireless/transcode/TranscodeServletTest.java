package com.sun.portal.wireless.transcode;

import static org.junit.Assert.assertEquals;

import com.sun.portal.test.PortalServer;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;

public class TranscodeServletTest {

    private static HttpURLConnection get(String path, String userAgent) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(PortalServer.url(path)).openConnection();
        c.setRequestProperty("User-Agent", userAgent);
        return c;
    }

    /** The war's PNG as a JPEG for a phone that takes JPEG, scaled; refused for one that doesn't. */
    @Test
    public void transcodesAPngToATypeTheDeviceTakesAndScalesIt() throws Exception {
        HttpURLConnection c = get("/transcode?img=/mobile/logo.png&targetType=image/jpeg&scalex=20&scaley=10",
            "Nokia6600");
        assertEquals("image/jpeg", c.getContentType());
        BufferedImage image = ImageIO.read(c.getInputStream());
        assertEquals(20, image.getWidth());
        assertEquals(10, image.getHeight());

        // A WAP phone takes wireless bitmaps only, whatever type is asked for.
        c = get("/transcode?img=/mobile/logo.png&targetType=image/jpeg", "UP.Browser/4");
        assertEquals("image/vnd.wap.wbmp", c.getContentType());
        assertEquals(40, ImageIO.read(c.getInputStream()).getWidth());

        assertEquals(404, get("/transcode?img=/mobile/none.png", "Nokia6600").getResponseCode());
    }
}
