// Stand-in for the smart-practice evaluation server: a WebSocket endpoint that rates a take from the audio it receives.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The practice page's connection (AccompanyActivity) sends text frames {"header":{"commond":..},"body":..} and binary
 * frames of the take, 16-bit little-endian mono PCM at 44100 Hz as the app records it.
 * musicXml: the piece the page sent; its length is "totalTime" in milliseconds. recordStart: a new take.
 * recordEnd: answered with {"header":{"commond":"recordEnd","status":200},"body":{"integrity","score","recordTime","totalTime"}},
 * integrity being the share of the piece's length that was recorded and score the share in which sound was heard
 * (100 ms windows whose RMS is above a silence threshold), both in percent.
 */
public final class EvaluationServer extends WebSocketServer {
    private static final int RATE = 44100, WINDOW = RATE / 10;
    private static final double SILENCE = 500;

    /** One connection's piece and current take. */
    private static final class Take {
        long totalTime, samples, voicedWindows;
        int inWindow;
        double energy;
    }

    private final CountDownLatch started = new CountDownLatch(1);

    private EvaluationServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** Starts on 127.0.0.1 and returns once listening; port 0 picks a free port. */
    public static EvaluationServer start(int port) {
        EvaluationServer s = new EvaluationServer(port);
        s.start();
        try {
            s.started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    /** The address the app connects to, e.g. "ws://127.0.0.1:8081/audioEvaluate". */
    public String url() { return "ws://127.0.0.1:" + getPort() + "/audioEvaluate"; }

    /** Closes the connections and the port. */
    public void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) { conn.setAttachment(new Take()); }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Take take = conn.getAttachment();
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return;
        }
        String command = BackendServer.str(BackendServer.objOf(msg, "header"), "commond");
        if ("musicXml".equals(command)) {
            String total = BackendServer.str(BackendServer.objOf(msg, "body"), "totalTime");
            take.totalTime = total == null ? 0 : (long) Double.parseDouble(total);
        } else if ("recordStart".equals(command)) {
            take.samples = take.voicedWindows = take.inWindow = 0;
            take.energy = 0;
        } else if ("recordEnd".equals(command)) {
            long recordTime = take.samples * 1000 / RATE, total = Math.max(1, take.totalTime);
            JsonObject header = new JsonObject(), body = new JsonObject(), answer = new JsonObject();
            header.addProperty("commond", "recordEnd");
            header.addProperty("status", 200);
            body.addProperty("integrity", Math.min(100, Math.round(recordTime * 100.0 / total)));
            body.addProperty("score", Math.min(100, Math.round(take.voicedWindows * 100 * 100.0 / total)));
            body.addProperty("recordTime", recordTime);
            body.addProperty("totalTime", take.totalTime);
            answer.add("header", header);
            answer.add("body", body);
            conn.send(BackendServer.GSON.toJson(answer));
        }
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer audio) {
        Take take = conn.getAttachment();
        audio.order(ByteOrder.LITTLE_ENDIAN);
        while (audio.remaining() >= 2) {
            double sample = audio.getShort();
            take.energy += sample * sample;
            take.samples++;
            if (++take.inWindow == WINDOW) {
                if (Math.sqrt(take.energy / WINDOW) >= SILENCE) take.voicedWindows++;
                take.inWindow = 0;
                take.energy = 0;
            }
        }
    }
}
