/*
 * Tests UyakListesi against its shipped word lists. Both lists must load strictly sorted by key,
 * and each getIlk/getSon pair must bound exactly the entries ending in the word's last uyakBoyu
 * letters, whatever the case of the word. The tests also cover empty words and turkceMi. Run as a
 * child process, main must print the rhymes of "el" and prefer a list file in its working folder
 * over the classpath copy.
 */
package net.briremex.ilkler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.briremex.Calistir;

public class UyakListesiTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private UyakListesi u;

  @Before
  public void yukle() {
    u = new UyakListesi();
    // Each test starts from a fresh instance with a rhyme length of 3. Tests that change it do so
    // in sequence.
    u.setUyakBoyu(3);
  }

  @Test
  public void listsLoadFromClasspathSortedByReversedWord() throws Exception {
    assertEquals(48, u.getListKok().size());
    assertEquals(28, u.getListEk().size());
    for (List list : new List[] {u.getListKok(), u.getListEk()}) {
      for (int i = 1; i < list.size(); i++) {
        // A strict less-than also proves that no two entries share a key.
        assertTrue(((UyakListesi.Sozcuk) list.get(i - 1)).k
            .compareTo(((UyakListesi.Sozcuk) list.get(i)).k) < 0);
      }
    }
  }

  /** The words of list between ilk and son, less the neighbour that delta adds on each side. */
  private static List<String> arasi(List list, int ilk, int son) {
    List<String> words = new ArrayList<String>();
    // This skips ilk and ilk+1 at the start and son-1 and son at the end. For example, ilk 10 and
    // son 15 yield entries 12 and 13.
    for (int i = ilk + 2; i < son - 1; i++) {
      words.add(UyakListesi.ters(((UyakListesi.Sozcuk) list.get(i)).word));
    }
    return words;
  }

  private static List<String> bitenler(List list, String end) {
    List<String> words = new ArrayList<String>();
    for (Object o : list) {
      String word = UyakListesi.ters(((UyakListesi.Sozcuk) o).word);
      // This scans the whole list in order, so it matches arasi only if all matching entries sit
      // together in the sorted list.
      if (word.endsWith(end)) words.add(word);
    }
    return words;
  }

  private void uyaklarBitenler(String word, String end) {
    List kok = u.getListKok();
    List ek = u.getListEk();
    assertEquals(bitenler(kok, end), arasi(kok, u.getIlkKok(word), u.getSonKok(word)));
    assertEquals(bitenler(ek, end), arasi(ek, u.getIlkEk(word), u.getSonEk(word)));
  }

  @Test
  public void rhymeRangeHoldsEveryEntryEndingInTheLastLetters() {
    uyaklarBitenler("el", "el");
    // This makes sure the check above did not pass on empty lists: twelve entries of the first
    // list end in "el".
    assertEquals(12, bitenler(u.getListKok(), "el").size());
    uyaklarBitenler("güzel", "zel");
    // Here a rhyme length of 0 gives the same range for "güzel" as a length of 3.
    u.setUyakBoyu(0);
    uyaklarBitenler("güzel", "zel");
    // A rhyme length of 2 widens the range to every entry ending in "el".
    u.setUyakBoyu(2);
    uyaklarBitenler("güzel", "el");
    // A space has no letter below it in the alphabet.
    u.setUyakBoyu(3);
    uyaklarBitenler("ak el", " el");
  }

  @Test
  public void capitalsRhymeLikeLowercase() {
    for (String word : new String[] {"el", "güzel"}) {
      String upper = word.toUpperCase();
      // Upper-case words must land on the same indices as their lower-case forms.
      assertEquals(u.getIlkKok(word), u.getIlkKok(upper));
      assertEquals(u.getSonKok(word), u.getSonKok(upper));
      assertEquals(u.getIlkEk(word), u.getIlkEk(upper));
      assertEquals(u.getSonEk(word), u.getSonEk(upper));
    }
  }

  @Test
  public void emptyWordListsNothing() {
    // Both bounds equal the list size, an empty range at the end, so arasi returns nothing.
    assertEquals(u.getListKok().size(), u.getIlkKok(""));
    assertEquals(u.getListKok().size(), u.getSonKok(""));
    assertEquals(u.getListEk().size(), u.getIlkEk(""));
    assertEquals(u.getListEk().size(), u.getSonEk(""));
  }

  @Test
  public void turkceMi() {
    // Lower-case Turkish letters and spaces pass, while a capital, punctuation or null fails.
    assertTrue(u.turkceMi("çiçek ılık güneş"));
    assertFalse(u.turkceMi("Güzel"));
    assertFalse(u.turkceMi("ok!"));
    assertFalse(u.turkceMi(null));
  }

  @Test
  public void mainPrintsTheRhymesOfEl() throws Exception {
    // The temporary folder holds no list files, so the classpath lists are read. Matches print
    // four to a line with double tabs between them, and a blank line separates the two lists.
    assertEquals("okunuyor: 1\n"
        + "ışık\t\tel\t\tbel\t\tgel\n"
        + "kel\t\temel\t\ttemel\t\tsel\n"
        + "tel\t\tyel\t\tezel\t\tözel\n"
        + "güzel\t\t\t\t\t\t\n"
        + "\n"
        + "sal\t\tel\t\tsel\t\t\n", Calistir.java(tmp.getRoot(), UyakListesi.class));
  }

  @Test
  public void listInWorkingFolderIsReadBeforeClasspath() throws Exception {
    Charset latin5 = Charset.forName("ISO-8859-9");
    // The shipped file is ISO-8859-9 with CRLF line ends. Dropping the one temel line leaves a
    // copy that differs only there.
    String kok = new String(Calistir.veri("z-kilavuz-2.txt"), latin5)
        .replace("lemet/temel a.\r\n", "");
    File data = new File(tmp.getRoot(), "kaynaklar/data");
    data.mkdirs();
    // The file goes under kaynaklar/data in the child's working folder.
    Files.write(new File(data, "z-kilavuz-2.txt").toPath(), kok.getBytes(latin5));
    String out = Calistir.java(tmp.getRoot(), UyakListesi.class);
    // temel vanishing while emel and güzel remain shows that the folder copy was read in place of
    // the classpath one.
    assertFalse(out.contains("temel"));
    assertTrue(out.contains("emel") && out.contains("güzel"));
  }
}
