package telnerex.net;

import telnerex.components.StringBank;
import telnerex.cte.common.xml.XMLEncoder;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps restore option objects, encoded as XML, so they can be accessed
 * later. This <code>RestoreServerObject</code> implements the Singleton
 * pattern, so there is one instance in the JVM.
 * <p>
 * saveRestoreOption(<i>Object</i>) A Restore option object may be
 * RestoreOptionsItem/OracleRestoreOptionsItem..etc
 */
public class RestoreServerObject {

	// sole instance reference
	private static RestoreServerObject instance = null;
	/**
	 * Keys are a localized prefix plus a running number; nothing removes entries, so the map only
	 * grows.
	 */
	private HashMap<String, String> map;

	/**
	 * Class <code>RestoreServerObject</code> implements Singleton pattern.
	 * 
	 * @return the only instance of this class
	 */
	public synchronized static RestoreServerObject getInstance() {
		// getInstance is synchronized, so two threads calling it first cannot create two
		// instances.
		if (instance == null) {
			instance = new RestoreServerObject();
		}
		return instance;
	}

	/**
	 * Initialise the members in the constructor
	 */
	private RestoreServerObject() {
		map = new HashMap<String, String>();
	}

	/**
	 * Save the restore options given, you can give any type of objects to save.
	 * The object is encoded as XML, kept under a numbered key and written to a
	 * file.
	 * 
	 * @param restoreOption
	 *            a restore option object to save
	 */
	public void saveRestoreOption(Object restoreOption) {
		String xml = null;
		try {
			xml = XMLEncoder.encode(restoreOption);
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}
		System.out.println("sent xml:" + xml);

		// The number is the count of stored entries plus one: with 3 saved, the next key ends in
		// 4. This stays unique only because entries are never removed.
		int index = map.size() + 1;
		String key = StringBank.RESTORE.getI18n() + index;
		map.put(key, xml);
		// The file name is the key, so each saved option goes to its own file.
		saveStringAsFile(xml, key);
	}

	/**
	 * This method directly dumps an XML String to a file.
	 * 
	 * @param xml
	 *            the XML content to write
	 * @param fileName
	 *            the file name without extension
	 */
	private void saveStringAsFile(String xml, String fileName) {
		try {
			FileOutputStream fos = new FileOutputStream(
					"D:\\Projects\\temp\\" + fileName + ".xml");

			DataOutputStream dos = new DataOutputStream(fos);
			// writeBytes keeps only the low byte of each char, so text outside 8-bit characters is
			// not written intact.
			dos.writeBytes(xml.trim());
			// close also closes the wrapped FileOutputStream.
			dos.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
