/*
 * Stand-in for the catalog server: NOT the real catalog server. This is the stand-in's data store.
 */
package org.wh.stub.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stand-in server's tables. Table "name" is the text file [wh.stub.data]/name.txt (the system
 * property wh.stub.data, default "stubs/data" in the working directory): one row a line, fields
 * separated by "|" and trimmed, lines starting with "#" and blank lines skipped. A table is read on
 * first use and then lives in memory: handlers that save change the list, and later reads see the
 * change (the file is not written).
 */
public class WHStubData {

	private static WHStubData gInstance = new WHStubData();

	private HashMap gTables = new HashMap();

	private WHStubData() {
	}

	public static WHStubData get() {
		return gInstance;
	}

	/** The rows of table pName; a missing file throws IllegalStateException. */
	public synchronized List<String[]> table(String pName) {
		List<String[]> lRows = (List<String[]>) gTables.get(pName);
		if (lRows == null) {
			lRows = load(pName);
			gTables.put(pName, lRows);
		}
		return lRows;
	}

	private List<String[]> load(String pName) {
		File lFile = new File(System.getProperty("wh.stub.data", "stubs/data"), pName + ".txt");
		List<String[]> lRows = new ArrayList<String[]>();
		try {
			BufferedReader lReader = new BufferedReader(new InputStreamReader(new FileInputStream(lFile), "UTF-8"));
			try {
				String lLine;
				while ((lLine = lReader.readLine()) != null) {
					if (lLine.trim().length() == 0 || lLine.trim().startsWith("#")) {
						continue;
					}
					String[] lFields = lLine.split("\\|", -1);
					for (int i = 0; i < lFields.length; i++) {
						lFields[i] = lFields[i].trim();
					}
					lRows.add(lFields);
				}
			} finally {
				lReader.close();
			}
		} catch (Exception pException) {
			throw new IllegalStateException("Cannot read stand-in table " + lFile.getPath() + ": " + pException.getMessage(), pException);
		}
		return lRows;
	}
}
