/*
 * Counts the distinct line endings of an ISO-8859-9 text file and writes them ordered by their
 * reversed form, so endings that finish alike sit together. main lowercases each line by Turkish
 * rules, drops its first seven characters and tallies the rest as Count objects in a map. It then
 * stores a Turkish-order collator in the static trCollator that NormalComparator reads, so the
 * collator must be built before sorting.
 */
package net.briremex.sort;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SortEkler {

	public static void main(String[] args) throws IOException {

		// Turkish alphabet order: a space precedes every letter, ç, ğ, ş and ü follow c, g, s and
		// u, dotless ı comes before i, and each lower and upper pair differs only by case.
		String rules = "< ' '" + " < a,A < b,B < c,C < ç,Ç < d,D"
				+ " < e,E < f,F < g,G < ğ,Ğ < h,H < ı,I < i,İ "
				+ "< j,J < k,K < l,L < m,M < n,N < o,O "
				+ "< p,P < q,Q < r,R < s,S < ş,Ş < t,T "
				+ "< u,U < ü,Ü < v,V < w,W < x,X < y,Y < z,Z";
		String rules2 = "< a,A < b,B < c,C < d,D" + " < e,E < f,F < g,G < h,H"
				+ " < i,I < j,J < k,K < l,L" + " < m,M < n,N < o,O < p,P"
				+ " < q,Q < r,R < s,S < t,T" + " < u,U < v,V < w,W < x,X"
				+ " < y,Y < z,Z";

		String fileInput = "data/ektoplam.txt";
		String fileOut = "data/eklertoplam.txt";

		FileInputStream fstream = new FileInputStream(fileInput);

		InputStreamReader inputStreamReader = new InputStreamReader(fstream,
				"ISO-8859-9");

		BufferedReader in = new BufferedReader(inputStreamReader);

		long start = System.currentTimeMillis();

		OutputStream out = new FileOutputStream(fileOut);

		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
				out);

		OutputStreamWriter outputWriter = new OutputStreamWriter(
				bufferedOutputStream, "ISO-8859-9");

		Map<String, Count> hashMap = new HashMap<String, Count>();

		String str;

		int ii;

		Count countObject;

		try {

			while ((str = in.readLine()) != null) {

				ii = 6;

				// Lowercases the line by the Turkish rules (I to ı, İ to i), then drops its first 7
				// characters (ii + 1), so "abcdefgxyz" becomes "xyz". A line shorter than 7
				// characters holds no suffix and is skipped.
				if (str.length() <= ii)
					continue;
				str = str.toLowerCase(new Locale("tr")).substring(ii + 1);

				countObject = hashMap.get(str);

				if (countObject == null) {

					hashMap.put(str, new Count(str, 1));
				} else {
					countObject.occurrences++;
				}

			}

		} catch (IOException ex) {
		}

		List rwfList = new ArrayList(hashMap.values());

		try {
			trCollator = new RuleBasedCollator(rules);

		} catch (ParseException pe) {
			pe.printStackTrace();
		}

		// Collections.sort is stable, so suffixes that the collator rates equal stay in the map's
		// iteration order.
		Collections.sort(rwfList, new NormalComparator());

		Object object;

		String word, xword;

		for (Iterator i = rwfList.iterator(); i.hasNext();) {

			object = i.next();

			countObject = (Count) object; // retrieve the reference to the
											// Count object

			word = countObject.word; // from the Count object,

			xword = countObject.xword; // from the Count object,

			System.out.println(xword + " / " + word
					+ (word.length() < 8 ? "\t\t" : "\t")
					+ countObject.occurrences);

			outputWriter.write(xword + "/" + word + "\r\n");

		}

		long finish = System.currentTimeMillis();

		System.out.println("Süre= " + (finish - start) + " miliSaniye");

		in.close();
		inputStreamReader.close();
		fstream.close();

		outputWriter.flush();
		outputWriter.close();

		bufferedOutputStream.close();
		out.close();
	}

	/**
	 * Reverses its input one character at a time, so "ler" gives "rel"; an empty input yields the
	 * empty string.
	 */
	static String ters(String input) {

		String output = "";

		if (input.length() > 0)
			for (int i = input.length() - 1; i >= 0; i--) {
				output += input.substring(i, i + 1);
			}

		return output;
	}

	/**
	 * One distinct suffix, its reversed form computed once for sorting, and how many lines
	 * produced it.
	 */
	static class Count {
		Count(String word, int occurrences) {
			this.word = word;
			xword = ters(word);
			this.occurrences = occurrences;
		}

		String xword;

		String word;

		int occurrences;

	}

	/**
	 * Orders by descending occurrences: comparing a count of 3 with a count of 5 returns 5 - 3 =
	 * 2, so the 5 sorts first.
	 */
	static class CountComparator implements Comparator {
		public int compare(Object o1, Object o2) throws ClassCastException {

			int result;

			if ((o1 == null) || (o2 == null) || (!(o1 instanceof Count))
					|| (!(o2 instanceof Count))) {
				// one or more of the arguments are invalid for comparison
				throw new ClassCastException("Not comparable");
			}

			Count w1 = (Count) o1;
			Count w2 = (Count) o2;

			result = w2.occurrences - w1.occurrences;
			return result;

		}
	}

	/**
	 * Compares reversed words with trCollator, so words group by their endings: "lar" becomes
	 * "ral" and "ler" becomes "rel", and since a precedes e, "lar" sorts first.
	 */
	static class NormalComparator implements Comparator {
		public int compare(Object object1, Object object2)
				throws ClassCastException {
			int result;

			if ((object1 == null) || (object2 == null)
					|| (!(object1 instanceof Count))
					|| (!(object2 instanceof Count))) {
				throw new ClassCastException("Not comparable");
			}

			Count o1 = (Count) object1;
			Count o2 = (Count) object2;

			result = trCollator.compare(o1.xword, o2.xword);

			return result;
		}
	}

	public static RuleBasedCollator trCollator;
}
