package net.briremex;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs a main class in a child java process, in the given working folder, as a user does.
 */
public class Calistir {

  public static String java(File dir, Class<?> main) throws Exception {
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Djava.awt.headless=true", "-Dfile.encoding=UTF-8", "-Dstdout.encoding=UTF-8",
        "-Duser.language=en",
        "-cp", System.getProperty("java.class.path"), main.getName())
        .directory(dir).redirectErrorStream(true).start();
    String out = new String(oku(p.getInputStream()), StandardCharsets.UTF_8);
    assertEquals(out, 0, p.waitFor());
    return out;
  }

  /**
   * The bytes of a shipped word list, as the build copied it to the classpath.
   */
  public static byte[] veri(String name) throws Exception {
    return oku(Calistir.class.getResourceAsStream("/kaynaklar/data/" + name));
  }

  private static byte[] oku(InputStream in) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) > 0;) b.write(buf, 0, n);
    in.close();
    return b.toByteArray();
  }
}
