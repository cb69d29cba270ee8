package kaixin1.yinyue2;

import java.io.File;
import java.net.Socket;
import java.util.Objects;

/**
 * Runs the stubs server (stubs/server/StubServer.java) for the tests on the port that the JVM's proxy
 * settings name. One server at a time for the whole JVM: it is kept in the system properties, since
 * each Robolectric sandbox has its own statics.
 */
public class Stubs {

    private static final String KEY = "stubs.server", STATUS = "stubs.status";

    /** Serves with config field 3 set to status (null: as the data file says). */
    public static synchronized void serve(String status) throws Exception {
        Object running = System.getProperties().get(KEY);
        if (running != null && Objects.equals(System.getProperties().get(STATUS), String.valueOf(status))) {
            return;
        }
        down();
        File classes = new File("target/stubs-classes");
        if (!new File(classes, "StubServer.class").exists()) {
            classes.mkdirs();
            run(new ProcessBuilder("javac", "-encoding", "UTF-8", "-d", classes.getPath(), "stubs/server/StubServer.java"));
        }
        String port = System.getProperty("http.proxyPort");
        ProcessBuilder pb = new ProcessBuilder("java", "-cp", classes.getPath(), "StubServer", port, "stubs/data");
        if (status != null) {
            pb.environment().put("STUB_STATUS", status);
        }
        Process p = pb.redirectErrorStream(true).redirectOutput(new File("target/stubs-test.log")).start();
        System.getProperties().put(KEY, p);
        System.getProperties().put(STATUS, String.valueOf(status));
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stubs server did not start");
    }

    public static synchronized void down() throws Exception {
        Object running = System.getProperties().remove(KEY);
        System.getProperties().remove(STATUS);
        if (running != null) {
            ((Process) running).destroy();
            ((Process) running).waitFor();
        }
    }

    private static void run(ProcessBuilder pb) throws Exception {
        if (pb.inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("failed: " + pb.command());
        }
    }
}
