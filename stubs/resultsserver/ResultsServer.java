package resultsserver;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.solmeno.rootquizl.ToolMethods;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import unnamed.AesCipher;

/**
 * Replacement for the quiz's results server, on this machine. It takes the app's POST of
 * id=<installation id>&data=<hex of the encrypted payload> and answers with the hex of the
 * encrypted status=<n>: 1 accepted, 0 rejected. Per installation it keeps the open quiz: start 0
 * opens a new one; start n and record n are accepted only for the next question, and a record
 * moves the quiz on and adds up its right answers and seconds. It prints one line per request.
 */
public class ResultsServer implements HttpHandler {
  /** The printed lines, in order. */
  public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

  private final Map<String, int[]> quizzes = new HashMap<String, int[]>();
  private HttpServer server;

  public static void main(String[] args) throws Exception {
    new ResultsServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
  }

  public ResultsServer start(int port) throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/quiz", this);
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void handle(HttpExchange exchange) throws java.io.IOException {
    byte[] reply = new byte[0];
    try {
      Map<String, String> form = fields(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
      String id = form.get("id");
      String key = AesCipher.toHex(MessageDigest.getInstance(ToolMethods.pickAlphabetChars())
          .digest(AesCipher.unshuffle(AesCipher.composeToken()).getBytes())).substring(0, 16);
      AesCipher cipher = new AesCipher(id.substring(0, 16), key);
      String payload = new String(cipher.decrypt(form.get("data"))).trim();
      int status = answer(id, fields(payload));
      int[] quiz = quizzes.get(id);
      String line = "id=" + id + " " + payload + " -> status=" + status
          + (quiz == null ? "" : " (next question " + quiz[0] + ", " + quiz[1] + " right, " + quiz[2] + " s)");
      System.out.println(line);
      lines.add(line);
      reply = AesCipher.toHex(cipher.encrypt("status=" + status)).getBytes("UTF-8");
      exchange.sendResponseHeaders(200, reply.length);
    } catch (Exception e) {
      System.out.println("bad request: " + e);
      exchange.sendResponseHeaders(400, -1);
    }
    OutputStream out = exchange.getResponseBody();
    out.write(reply);
    out.close();
  }

  // Each quiz is {next question, right answers, seconds}
  private synchronized int answer(String id, Map<String, String> payload) {
    int question = Integer.parseInt(payload.get("question"));
    int[] quiz = quizzes.get(id);
    if ("start".equals(payload.get("action")) && question == 0) {
      quizzes.put(id, new int[] {1, 0, 0});
      return 1;
    }
    if (quiz == null || question != quiz[0]) {
      return 0;
    }
    if ("record".equals(payload.get("action"))) {
      quiz[0]++;
      quiz[1] += Integer.parseInt(payload.get("correct"));
      quiz[2] += Integer.parseInt(payload.get("seconds"));
      return 1;
    }
    return "start".equals(payload.get("action")) ? 1 : 0;
  }

  private static Map<String, String> fields(String text) {
    Map<String, String> fields = new HashMap<String, String>();
    for (String pair : text.split("&")) {
      int at = pair.indexOf('=');
      fields.put(pair.substring(0, at), pair.substring(at + 1));
    }
    return fields;
  }
}
