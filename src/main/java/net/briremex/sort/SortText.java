/*
 * Reads an ISO-8859-9 text file whose lines start with a key, keeps one entry per distinct key,
 * and writes the entries ordered by the reversed key so keys that end alike sit together. main
 * takes each key as the text before the first space, stores the first full line seen for it in a
 * Count and counts repeats. A Turkish-order collator is then placed in the static trCollator that
 * NormalComparator reads, so the collator must be built before sorting. Each entry is printed with
 * its tally and written to the output file as reversed key, a slash, then the full line.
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
import java.util.Map;

public class SortText {

	public static void main(String[] args) throws IOException {

		String rules = "< ' '" + " < a,A < b,B < c,C < ç,Ç < d,D"
				+ " < e,E < f,F < g,G < ğ,Ğ < h,H < ı,I < i,İ "
				+ "< j,J < k,K < l,L < m,M < n,N < o,O "
				+ "< p,P < q,Q < r,R < s,S < ş,Ş < t,T "
				+ "< u,U < ü,Ü < v,V < w,W < x,X < y,Y < z,Z";
		String rules2 = "< a,A < b,B < c,C < d,D" + " < e,E < f,F < g,G < h,H"
				+ " < i,I < j,J < k,K < l,L" + " < m,M < n,N < o,O < p,P"
				+ " < q,Q < r,R < s,S < t,T" + " < u,U < v,V < w,W < x,X"
				+ " < y,Y < z,Z";

		String fileInput = "data/z-kilavuz.txt";
		String fileOut = "data/z-kilavuz-2.txt";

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

		Count countObject;

		try {

			while ((str = in.readLine()) != null) {

				// because there is a space between key and value; a blank line is skipped, and a
				// line without a space is all key
				if (str.length() == 0)
					continue;
				// A line like "kitap book" gives the key "kitap"; a line holding just "kitap" is
				// its own key.
				int ii = str.indexOf(" ");
				if (ii < 0)
					ii = str.length();

				String keyIt = str.substring(0, ii);

				countObject = hashMap.get(keyIt);

				// Only the first line with a key is kept as wword; later duplicates just raise the
				// count, so their remaining text is dropped.
				if (countObject == null) {

					hashMap.put(keyIt, new Count(keyIt, str, 1));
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

		// Stable sort: keys that the collator rates equal keep the map's iteration order.
		Collections.sort(rwfList, new NormalComparator());

		Object object;

		String word, wword, xword;

		for (Iterator i = rwfList.iterator(); i.hasNext();) {

			object = i.next();

			countObject = (Count) object; // retrieve the reference to the
											// Count object

			word = countObject.word; // from the Count object,

			wword = countObject.wword; // from the Count object,

			xword = countObject.xword; // from the Count object,

			// Two tabs after lines shorter than eight characters keep the console count column
			// roughly aligned; the file gets no count.
			System.out.println(xword + " / " + wword
					+ (wword.length() < 8 ? "\t\t" : "\t")
					+ countObject.occurrences);

			outputWriter.write(xword + "/" + wword + "\r\n");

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
	 * Builds the reversed string one character at a time, e.g. "patik" from "kitap".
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
	 * word is the key, xword its reversal used for ordering, wword the full first line and
	 * occurrences the number of lines with that key.
	 */
	static class Count {
		Count(String word, String wword, int occurrences) {
			this.word = word;
			xword = ters(word);
			this.wword = wword;
			this.occurrences = occurrences;

		}

		String xword;

		String word;

		String wword;

		int occurrences;

	}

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

			// Descending by occurrences: counts 3 and 5 give 5 - 3 = 2, placing the 5 first.
			result = w2.occurrences - w1.occurrences;
			return result;

		}
	}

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

			// Ordering by reversed keys groups them by their last letters under the Turkish rules,
			// so ı-ending keys precede i-ending ones.
			result = trCollator.compare(o1.xword, o2.xword);

			return result;
		}
	}

	public static RuleBasedCollator trCollator;
}
