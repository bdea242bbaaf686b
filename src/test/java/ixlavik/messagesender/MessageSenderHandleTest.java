/*
 * Drives the message sender end to end against a loopback HttpServer that is started once for the
 * class. Each request the server sees is queued on received as method plus URI, Content-Type and
 * first body line. Outcome lines the handle prints to stderr are captured in printed. Tests poll
 * both static queues with timeouts rather than assume a send has finished, and must leave them
 * drained for the next test.
 */
package ixlavik.messagesender;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import ixlavik.messagesender.bean.*;
import ixlavik.messagesender.handle.MessageSenderHandle;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.concurrent.*;
import org.junit.*;

public class MessageSenderHandleTest {

  static final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
  static final BlockingQueue<String> printed = new LinkedBlockingQueue<>();
  static String base;

  @BeforeClass
  public static void startServer() throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      received.add(new String[] {exchange.getRequestMethod() + " " + exchange.getRequestURI(),
          exchange.getRequestHeaders().getFirst("Content-Type"),
          new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine()});
      // The path /missing answers 404 and every other path answers 200; -1 means no response body.
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, -1);
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    // The handle prints its outcome lines with println(String); stack traces print otherwise.
    System.setErr(new PrintStream(System.err, true) {
      @Override
      public void println(String line) {
        printed.add(line);
        super.println(line);
      }
    });
  }

  // Submits a message to url under each protocol; returns the first outcome line printed.
  static String send(TransmitMode mode, String url, ProtocolType... protocols) throws Exception {
    for (ProtocolType protocol : protocols) {
      MessageBean mb = new MessageBean();
      mb.setUrl(url);
      mb.setProtocolType(protocol);
      mb.setTransmitMode(mode);
      mb.setDataBody("消息 body");
      mb.setTimeOut(5000);
      mb.setLog(new LogStructBean());
      MessageSenderHandle.getMessageSenderHandle().submitTask(mb);
    }
    // Waits up to 10 seconds and gives null if nothing is printed by then.
    return printed.poll(10, TimeUnit.SECONDS);
  }

  @Test
  public void getSendsTheUrlEvenWithNoProtocolType() throws Exception {
    // The cast makes null a single vararg element, so the loop runs once with a null protocol.
    assertEquals("ok", send(TransmitMode.GET, base + "/get?a=1", (ProtocolType) null));
    assertEquals("GET /get?a=1", received.remove()[0]);
  }

  @Test
  public void postSendsTheDataBodyWithTheContentType() throws Exception {
    assertEquals("ok", send(TransmitMode.POST, base + "/post", ProtocolType.HTTP));
    String[] request = received.remove();
    assertEquals("POST /post", request[0]);
    assertTrue(request[1], request[1].endsWith(".message+json;"));
    assertEquals("消息 body", request[2]);
  }

  @Test
  public void tcpUdpAndHttpsAreSkipped() throws Exception {
    send(TransmitMode.GET, base + "/http", ProtocolType.TCP, ProtocolType.UDP,
        ProtocolType.HTTPS, ProtocolType.HTTP);
    assertEquals("GET /http", received.remove()[0]);
    // A 500 ms quiet period confirms that only the HTTP submission reached the server.
    assertNull(received.poll(500, TimeUnit.MILLISECONDS));
  }

  @Test
  public void failuresArePrinted() throws Exception {
    assertEquals("not ok", send(TransmitMode.GET, base + "/missing", ProtocolType.HTTP));
    // Nothing is expected to listen on loopback port 1, so the connection fails and the error
    // outcome is printed.
    assertEquals("not ok and error", send(TransmitMode.GET, "http://127.0.0.1:1/", ProtocolType.HTTP));
    // Drops the /missing request so that it cannot be taken by another test's remove().
    received.clear();
  }

  @Test
  public void appPrintsGreeting() {
    PrintStream out = System.out;
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    System.setOut(new PrintStream(stdout, true));
    App.main(new String[0]);
    System.setOut(out);
    assertEquals("Hello World!" + System.lineSeparator(), stdout.toString());
  }
}
