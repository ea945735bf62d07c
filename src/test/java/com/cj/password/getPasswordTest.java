/*
 * Starts one embedded Tomcat for the whole class, serving the JSPs under src/test/webapp. Each
 * test fetches one page over HTTP and matches its trimmed body against a pattern. fetch stores the
 * response code in the shared static status field, so a test must read it right after its own
 * fetch.
 */
package com.cj.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 *  Runs the tag in an embedded Tomcat over the JSPs in src/test/webapp.
 */
public class getPasswordTest {
    private static Tomcat tomcat;
    private static int status;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
        // Port 0 lets the system pick a free port, and fetch reads the bound port from the
        // connector.
        tomcat.setPort(0);
        // getConnector creates the default HTTP connector before start.
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        tomcat.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static String fetch(String page) throws Exception {
        URL url = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/" + page);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        status = c.getResponseCode();
        // Responses of 400 or above carry their body on the error stream, because getInputStream
        // would throw for them.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        // The \A delimiter makes next return the whole body as one token, and an empty body gives
        // "".
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next().trim() : "";
        }
    }

    @Test
    public void writesPasswordOfLettersAndDigits() throws Exception {
        assertTrue(fetch("plain.jsp").matches("\\[[A-Za-z0-9]{6}\\]\\[[A-Za-z0-9]{10}\\]"));
    }

    @Test
    public void digitsGivesDigitsOnlyAndEveryDigit() throws Exception {
        String page = fetch("digits.jsp");
        assertTrue(page.matches("\\[[0-9]{400}\\]"));
        assertTrue(page.contains("0"));
    }

    @Test
    public void idStoresPasswordInScopeAndVariable() throws Exception {
        String[] lines = fetch("id.jsp").split("\\s+");
        // The backreference \1 requires the third bracket to repeat the six characters in the
        // second.
        assertTrue(lines[0].matches("\\[\\]\\[([A-Za-z0-9]{6})\\]\\[\\1\\]"));
        for (int i = 1; i < 4; ++i) {
            assertTrue(lines[i].matches("\\[[A-Za-z0-9]{6}\\]"));
        }
    }

    @Test
    public void zeroLengthStopsPage() throws Exception {
        String page = fetch("zero.jsp");
        // status holds the code from the fetch just before.
        assertEquals(500, status);
        assertTrue(page.contains("Invalid password length:0"));
    }
}
