/*
 * Loads two word lists from text files of key/value lines, merges repeated keys into counted
 * Sozcuk entries, and sorts each list by a Turkish collation key. It then answers range queries by
 * binary search. Both lists, the collator and the progress monitor are static and are filled once
 * by the constructor. The roots load first, because UyakKokOku builds the collator and the monitor
 * that UyakEkOku and every Sozcuk depend on. The query methods reverse a word's ending, so entries
 * are matched on their reversed form; getIlk* and getSon* give the bounds of the range that main
 * prints.
 */
package net.briremex.ilkler;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.CollationKey;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.swing.ProgressMonitor;
import javax.swing.UIManager;

import net.briremex.kaynaklar.ResourceAnchor;

/**
 * 
 * UyakListesi sınıfı kökler ekleri listeler.
 * Bir kelimeden başlanan bir uyak listesi yapar.
 * main metodu ne yaptığını söyler.
 */
public class UyakListesi {
   
	/**
	 * When true, the loaders and range methods print trace lines to standard output.
	 */
	public static boolean debug=false;
	/**
	 * Widens the ranges returned by getIlk* and getSon* by this many positions on each side.
	 */
	private static int delta=1;
	/**
	 * Number of trailing characters of the query word used to find a range; it is shared by all
	 * instances and main also sets it directly.
	 */
	private static int MIN_UYAK_BOYU=3;
	
   	private static RuleBasedCollator trCollator;
   	public static List listKok;
   	public static List listEk;
   	private static HashMap words;
   	
   	/**
   	 * Letter order used by getKucukHarf and getBuyukHarf to step to a neighbouring letter; it
   	 * holds lowercase letters only, with a space in front and '{' after 'z'.
   	 */
   	private static String trkAlfabe = " aâbcçdefgğhıiîjklmnoöpqrsştuûüvwxyz{";
   	/**
   	 * Each '<' starts a new primary letter, and the comma pairs the lowercase and uppercase forms,
   	 * so case is a lesser difference than the letter itself.
   	 */
   	private static String trRules = "< ' ' < a,A < b,B < c,C < ç,Ç <" + 
   	   " d,D < e,E < f,F < g,G < ğ,Ğ < h,H < ı,I < i,İ < j,J <" + 
   	   " k,K < l,L < m,M < n,N < o,O < ö,Ö < p,P < q,Q < r,R <" + 
   	   " s,S < ş,Ş < t,T < u,U < ü,Ü < v,V < w,W < x,X <" + 
   	   " y,Y < z,Z";

 
    /**
     * Constructor 
     *	   iki tane array list hafızaya kök ve ek listesini yükler.
     */
    public  UyakListesi ()
    {                     
    	// Each list loads only while it is still null, so later instances reuse the static lists.
    	// Roots must load first because UyakEkOku closes the monitor that UyakKokOku creates. A
    	// failed load is printed and leaves that list null.
    	try {
    		if (listKok==null){UyakKokOku();}
		} catch (IOException e) {
		  e.printStackTrace();
		}
		try {
			if (listEk==null){UyakEkOku();}
		} catch (IOException e) {
	 	  e.printStackTrace();
		}
    }
    
    public List getListKok(){
    	return listKok;
    }

    /**
     * Takibeden uyakların hesaplanacağı karakter sayısını belirler
     * @param uyakBoyu Takibeden uyakların hesaplanacağı karakter sayısı
     */
    public void setUyakBoyu(int uyakBoyu){
    	// Values of zero or below are ignored; the change affects every instance.
    	if (uyakBoyu>0) MIN_UYAK_BOYU = uyakBoyu;
    }
    
    public List getListEk(){
    	return listEk;
    }
    private static String message;
    private static String note;
    private static String title;
    private static int min = 0;
    private static int max = 100;
    public static ProgressMonitor pm;
    /**
     * Counts calls of UyakKokOku for the console message.
     */
    private static int okundu=1;
    
    public static void UyakKokOku() throws IOException        
    {      	  
      	System.out.println("okunuyor: " + okundu++);

      	String fn = "kaynaklar/data/z-kilavuz-2.txt";
   		message = fn + " okunuyor";
   		note = "subtask";
        title = "Task Title";
        min = 0;
        max = 100;
        // This UIManager key sets the progress dialog's title, which ProgressMonitor reads when it
        // builds the dialog.
        UIManager.put("ProgressMonitor.progressText", title);
        pm = new ProgressMonitor(null, message, note, min, max);
        pm.setMillisToPopup(0);      		
   	  
      	InputStream is = null;  	
      	InputStreamReader dis = null;

		// The path is first opened as a file relative to the working directory; if that fails, it
		// is loaded as a classpath resource through ResourceAnchor's class loader. Both sources
		// are decoded as ISO-8859-9 (Turkish Latin-5).
		try {
	      	// filsiyle
	      	is = new FileInputStream(fn);
	      	dis = new InputStreamReader(is, "ISO-8859-9");
	      	if (debug) System.out.println("external-1");
			} catch (IOException e1) {
				// sisile
		      	ClassLoader cl2=ResourceAnchor.class.getClassLoader();
		      	is=cl2.getResource(fn).openStream();
		      	dis = new InputStreamReader(is, "ISO-8859-9");
		      	if(debug)System.out.println("internal-1");
		      }
      	
	  	BufferedReader br=new BufferedReader(dis);
		String line;
		
		// The map is reset for each load, so duplicate keys are merged only within one file.
		words = new HashMap();
		int i=0;
		int maxokunacak=20000;
		 try {
			// The collator must exist before the first Sozcuk is built, since the Sozcuk
			// constructor takes its collation key from it.
			trCollator = new RuleBasedCollator(trRules);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}
   	  	try {      
   	  		// Dosyayı satır satır oku.
	    	while ( ( line = br.readLine() ) != null )
	    	{      	
	    		// Each line must contain a '/': the text before the first '/' is the key and the
	    		// rest is stored as wword. A repeated key only raises the count of the first entry
	    		// and keeps that entry's wword.
	    		int s=line.indexOf("/");
				String str=line.substring(0,s);   			
	    	    String wstr=line.substring(s+1);	    			    	    
				Sozcuk x=(Sozcuk) words.get(str);
				// HashMap'e koy.	    				    			    
	    	    if ( x==null ){
	    	    	words.put(str,new Sozcuk(str,wstr,1));    	    	    	
	    	    }else{
	    	    	x.count=x.count+1;    	    	    	
	    	    }
				pm.setNote( Integer.toString(++i));
				// Progress assumes about 20000 lines: after 5000 lines it shows 100*5000/20000 =
				// 25.
				pm.setProgress(max*i/maxokunacak);
	        }
	    } catch (IOException e) {
	    }
	    // A read error ends the loop without a message, and the entries read so far are still
	    // listed and sorted.
	    br.close();                  
		listKok = new ArrayList(words.values());
		pm.setNote( "Collections.sort yapılıyor");

		// The list is sorted with the same comparator the binary searches use, which those
		// searches need.
		Collections.sort(listKok,new NormalComparator());
		pm.setNote( "Kök listesi tamamlandı");
    }
    
    public static void UyakEkOku() throws IOException        
    {      	  
		String fn = "kaynaklar/data/eklertoplam.txt"; 
	  	InputStream is=null;
   		message = fn + " okunuyor";
        Sozcuk x;
   		// Closes the monitor left by UyakKokOku, so pm must already exist when this runs.
   		pm.close();
   		note = "subtask";
        title = "Task Title";
        UIManager.put("ProgressMonitor.progressText", title);
        min = 0;
        max = 100;
        pm = new ProgressMonitor(null, message, note, min, max);
        pm.setMillisToPopup(0);      		
        
     	InputStreamReader dis = null;
     	BufferedReader br;

		try {
	      	// filsiyle
	      	is = new FileInputStream(fn);
	      	dis = new InputStreamReader(is, "ISO-8859-9");
	      	if (debug) System.out.println("external-2");	      	
			} catch (IOException e1) {
				// sisile
		      	ClassLoader cl2=ResourceAnchor.class.getClassLoader();
		      	is=cl2.getResource(fn).openStream();
		      	dis = new InputStreamReader(is, "ISO-8859-9");
		      	if(debug)System.out.println("internal-2");
		      }
	  	
	  	br=new BufferedReader(dis);
		String line;
   	  
		int i=0;
		int maxokunacak=20000;
		words = new HashMap();
   	  	try {      
   	  		// Dosyayı satır satır oku.
   	  		
	    	while ( ( line = br.readLine() ) != null )
	    	{      	
	    		int s=line.indexOf("/");
				String str=line.substring(0,s);   			
	    	    String wstr=line.substring(s+1);
	    	    
	    	    x=(Sozcuk) words.get(str);
	    	    // HashMap'e ekle.
	    	    if ( x==null ){
	    	    	words.put(str,new Sozcuk(str,wstr,1));    	    	    	
	    	    }else{
	    	    	x.count=x.count+1;    	    	    	
	    	    }
				pm.setNote( Integer.toString(++i));
				pm.setProgress(max*i/maxokunacak);	   
	        }
	    } catch (IOException e) {
	    }
	    br.close();                  
		listEk = new ArrayList(words.values());
		// The collator is rebuilt only after the entries were made; the keys above come from the
		// collator left by UyakKokOku.
		try {
			trCollator = new RuleBasedCollator(trRules);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}
		pm.setNote( "Collections.sort yapılıyor");
		Collections.sort(listEk,new NormalComparator());
		pm.setNote( "Ek listesi tamamlandı");
    }
    public int getKokUyak(String str){
    	int bulunan=0;
		
		// Returns Collections.binarySearch's result for the reversed query: the index of an equal
		// key, or -(insertion point)-1 when absent. Only the reversed word matters, since str and
		// count only fill the probe.
		String tstr=ters(str);

    	Sozcuk k=new Sozcuk(tstr,str,bulunan);

    	int x=Collections.binarySearch(listKok,k,new NormalComparator());    	
    	return x;
    }

    public int getEkUyak(String str){
    	int bulunan=0;
		
		String tstr=ters(str);

    	Sozcuk k=new Sozcuk(tstr,str,bulunan);
    	
    	// Same search as getKokUyak, but on listEk.
    	int x=Collections.binarySearch(listEk,k,new NormalComparator());    	
    	return x;
    }    
    
    public int getIlkKok(String str){
    	// Example with "el" and size 3: uyakboyu becomes 2, s is "el", c is 'd' (the letter before
    	// 'e'), ss is "zzdl", and the probe is "ldzz". That probe sorts after keys starting with
    	// "ld" and before keys starting with "le".
    	int uyakboyu=MIN_UYAK_BOYU;
    	String ss=null;
    	String s=str;
    	if (str.length()<uyakboyu)uyakboyu=str.length();
    	// An empty word gives the list size.
    	if (uyakboyu<1)return listKok.size();
    	if (str.length()>1)s=str.substring(str.length()-uyakboyu);
    	int len=s.length();
    	char c=getKucukHarf(s.charAt(0));    	
    	String son=s.substring(1,len);
    	
    	ss="zz"+ c+son;
    	int k=getKokUyak(ss);
    	// For an absent key with insertion point p, k becomes p-1, the last entry below the probe;
    	// for a found key, k is the entry before it. A positive k is then lowered by delta, so p =
    	// 10 returns 8.
    	if (k<0){
    		// This change to ss only shows up in the debug line.
    		ss=ss+" - küçük ";
    		k=-k-2;    		
    	}else{
    		k=k-1;    		
    	}
    	if (debug) System.out.println("s=" + s + " ss=" + ss+ " c="+ c + " k="+k);

    	if (k>0){
		 return k-delta;		
		}else{
		 return k;
		}
    }
    
    public int getSonKok(String str){
    	int uyakboyu=MIN_UYAK_BOYU;
    	if (str.length()<uyakboyu)uyakboyu=str.length();
    	if (uyakboyu<1)return listKok.size();
    	String s=str;
    	if (str.length()>1) s=str.substring(str.length()-uyakboyu);
    	
    	int len=s.length();
    	// For "el": c is 'f', ss is "fl", and the probe is "lf", which sorts above keys starting
    	// with "le". An absent probe gives its insertion point p, and the method returns p+delta,
    	// for example 14 when p is 13.
    	char c=getBuyukHarf(s.charAt(0));    	    	
    	String son=s.substring(1,len);
    	
    	String ss=c+son;
    	int k=getKokUyak(ss);
    	if (k<0){
    	    k=-k-1;    		
    	}
    	if (debug) System.out.println("s=" + s + " ss=" + ss+ " c="+ c + " k="+k);
		return k+delta;		
    }

    /**
     * Same computation as getIlkKok, carried out on listEk.
     */
    public int getIlkEk(String str){
    	int uyakboyu=MIN_UYAK_BOYU;
    	String ss=null;
    	String s=str;
    	if (str.length()<uyakboyu)uyakboyu=str.length();
    	if (uyakboyu<1)return listEk.size();
    	if (str.length()>1)s=str.substring(str.length()-uyakboyu);
    	int len=s.length();
    	char c=getKucukHarf(s.charAt(0));
    	
    	String son=s.substring(1,len);
    	
    	ss="zz"+ c+son;
    	int k=getEkUyak(ss);
    	if (k<0){
    		ss=ss+" - küçük ek";
    		
    		k=-k-2;    		
    	}else{
    		k=k-1;
    	}
    	if (debug) System.out.println("s=" + s + " ss=" + ss+ " c="+ c + " k="+k);
		if (k>0){
		return k-delta;		
	    }else{
		return k;
	    }
    }
    
    /**
     * Same computation as getSonKok, carried out on listEk.
     */
    public int getSonEk(String str){
    	int uyakboyu=MIN_UYAK_BOYU;
    	if (str.length()<uyakboyu)uyakboyu=str.length();
    	if (uyakboyu<1)return listEk.size();
    	String s=str;
    	if (str.length()>1) s=str.substring(str.length()-uyakboyu);
    	
    	int len=s.length();
    	char c=getBuyukHarf(s.charAt(0));
    	
    	String son=s.substring(1,len);
    	
    	String ss=c+son;
    	int k=getEkUyak(ss);
    	if (k<0){
    	    k=-k-1;    		
    	}
    	if (debug) System.out.println("s=" + s + " ss=" + ss+ " c="+ c + " k="+k);
		return k+delta;		
    }
    
    
    public static void main( String[] args ) throws IOException    
    {
     	UyakListesi u=new UyakListesi();
     	String str="el";
     	MIN_UYAK_BOYU=3;
     	
     	// Prints entries from getIlkKok+1 up to, but not including, getSonKok-1, four per row,
     	// each key turned back with ters. A word shorter than 8 characters gets two tabs so the
     	// columns line up.
     	int son=u.getSonKok(str)-1;
     	for(int i=u.getIlkKok(str)+1;i<son;i=i+4){
     		String a1=ters(((Sozcuk) u.listKok.get(i)).word);
     		// Cells past the end of the range are left blank.
     		String a2=i+1<son?ters(((Sozcuk) u.listKok.get(i+1)).word):"";
     		String t="\t";
     		if (a1.length()<8)t="\t\t";
     		String s=a1+t+a2;
     		t="\t";
     		if (a2.length()<8)t="\t\t";
     		s=s+t; 
     		a1=i+2<son?ters(((Sozcuk) u.listKok.get(i+2)).word):"";
     		a2=i+3<son?ters(((Sozcuk) u.listKok.get(i+3)).word):"";
     		t="\t";
     		if (a1.length()<8)t="\t\t";
     		s=s + a1+t+a2;

    		System.out.println(s);
     	}

     	System.out.println("");
     	
     	// Same listing, this time for the suffix list.
     	son=u.getSonEk(str)-1;
     	for(int i=u.getIlkEk(str)+1;i<son;i=i+4){
     		String a1=ters(((Sozcuk) u.listEk.get(i)).word);
     		String a2=i+1<son?ters(((Sozcuk) u.listEk.get(i+1)).word):"";
     		String t="\t";
     		if (a1.length()<8)t="\t\t";
     		String s=a1+t+a2;
     		t="\t";
     		if (a2.length()<8)t="\t\t";
     		s=s+t; 
     		a1=i+2<son?ters(((Sozcuk) u.listEk.get(i+2)).word):"";
     		a2=i+3<son?ters(((Sozcuk) u.listEk.get(i+3)).word):"";
     		t="\t";
     		if (a1.length()<8)t="\t\t";
     		s=s + a1+t+a2;

    		System.out.println(s);
     	} 
    	
    }

	
//***************************************************************************************************

    static class Sozcuk{	
		/**
		 * word is the compared key, wword is the text after '/', and count is the number of lines
		 * with this key. k is computed once here so that sorting and searching reuse it.
		 */
		String word;
		String wword;
		int count;   
		CollationKey k;
		Sozcuk(String word,String wword,int count){
			this.word=word;
			this.wword=wword;
			this.count=count;
			k=trCollator.getCollationKey(word);
		}		        
    }


    static class NormalComparator implements Comparator{

        /**
         * Compares the precomputed collation keys; a null or non-Sozcuk argument throws
         * ClassCastException.
         */
        public int compare(Object o1, Object o2) throws ClassCastException {
          if (o1 == null || o2 == null || !(o1 instanceof Sozcuk)
              || !(o2 instanceof Sozcuk)) {
            throw new ClassCastException("Not comparable");
          } else {
            Sozcuk s1 = (Sozcuk) o1;
            Sozcuk s2 = (Sozcuk) o2;                        
            return s1.k.compareTo (s2.k);
          }
        }
    }

 
	public static String ters(String s){
		String ss="";		
		// Builds the reverse one UTF-16 code unit at a time, so "abc" becomes "cba" and "" stays
		// "".
		if (s.length()>0){
			for(int i=s.length()-1;i>=0;i--)
			{
				ss=ss + s.substring(i,i+1);		
			}
		}
		return ss; 		
	}
	
	public char getKucukHarf(char c){
		char k;
		int i=trkAlfabe.indexOf(c);
		// Index 0 is the space, so only characters from 'a' onward step back within trkAlfabe; for
		// example, 'e' becomes 'd'.
		if (i>0){
			k=trkAlfabe.charAt(i-1);
		}else{
			// A character outside trkAlfabe, or the space that has no letter below it, maps to
			// the code unit just below it.
			k=(char)(c-1);	
		}
		return k;
	}

	public char getBuyukHarf(char c){
		char k;
		int i=trkAlfabe.indexOf(c);
		// Any character found in trkAlfabe steps forward within it, so 'z' becomes '{'; any other
		// character moves up one code unit.
		if (i>=0){
			k=trkAlfabe.charAt(i+1);
		}else{
			k=(char)(c+1);	
		}
		return k;
	}
   
	public boolean turkceMi(String s){
   		if  (s==null) return false;
   		// Tests only the first trim().length() positions of the untrimmed s. An empty or all-space
   		// string returns true, and uppercase letters return false because trkAlfabe holds none.
   		for(int i=0;i<s.trim().length();i++){
   	   		int x=trkAlfabe.indexOf(s.charAt(i));  
   	   		if (x<0){// Türkçe harf olmadığı için
   	   		    return false;
   	   		} 		
   		}
   		return true;
   	}

}
