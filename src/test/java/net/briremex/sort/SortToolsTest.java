package net.briremex.sort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.briremex.Calistir;

public class SortToolsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** What the last sort tool run printed. */
  private String printed;

  /**
   * Runs a sort tool in a folder holding a copy of the shipped input with the lines ekle after it,
   * checks that it remakes the shipped output byte for byte, and returns the output's lines.
   */
  private List<String> sirala(Class<?> tool, String input, String output, String ekle)
      throws Exception {
    File data = tmp.newFolder("data");
    String text = new String(Calistir.veri(input), Charset.forName("ISO-8859-9")) + ekle;
    Files.write(new File(data, input).toPath(), text.getBytes("ISO-8859-9"));
    printed = Calistir.java(tmp.getRoot(), tool);
    byte[] made = Files.readAllBytes(new File(data, output).toPath());
    assertArrayEquals(Calistir.veri(output), made);
    text = new String(made, Charset.forName("ISO-8859-9"));
    assertTrue(text.endsWith("\r\n"));
    return Arrays.asList(text.split("\r\n"));
  }

  @Test
  public void sortTextMergesAndSortsByReversedWordInTurkishOrder() throws Exception {
    // A blank line is skipped, and "gel" without a space is a key like "gel f.".
    List<String> lines = sirala(SortText.class, "z-kilavuz.txt", "z-kilavuz-2.txt", "\ngel\n");
    // "yüz" comes twice: one entry, its first line kept, counted twice.
    assertTrue(lines.contains("züy/yüz a."));
    assertFalse(lines.toString().contains("yüz sf."));
    assertTrue(printed.contains("züy / yüz a.\t\t2") && printed.contains("leg / gel f.\t\t2"));
    // ç sorts after c and before k; ı before i.
    sirada(lines, "cas/sac a.", "ças/saç a.", "keçiç/çiçek a.");
    sirada(lines, "rık/kır a.", "rik/kir a.");
  }

  private static void sirada(List<String> lines, String... inOrder) {
    for (int i = 1; i < inOrder.length; i++) {
      int before = lines.indexOf(inOrder[i - 1]);
      assertTrue(inOrder[i], before >= 0 && before < lines.indexOf(inOrder[i]));
    }
  }

  @Test
  public void sortEklerDropsPrefixLowercasesAndMerges() throws Exception {
    // A blank line is skipped, and "MSI" lowercases to "msı" in Turkish, under an English locale.
    List<String> lines =
        sirala(SortEkler.class, "ektoplam.txt", "eklertoplam.txt", "\n000031 MSI\n");
    // "ler" and "LER" are one suffix, and so are the two "el" lines.
    assertEquals(1, lines.stream().filter(l -> l.equals("rel/ler")).count());
    assertEquals(1, lines.stream().filter(l -> l.equals("le/el")).count());
    assertTrue(printed.contains("le / el\t\t2") && printed.contains("rel / ler\t\t2"));
    assertTrue(printed.contains("ısm / msı\t\t2"));
  }
}
