package com.sun.portal.config.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class Util {

	/**
	 * Captured once when the class loads; match compares it ignoring case, while isOS reads the
	 * property on each call and compares exactly.
	 */
	protected static String name_ = System.getProperty("os.name");

	/**
	 * PS_CONFIG_DEBUG must be set to 'y' in order to see debugging messages
	 * 
	 * @param message
	 *            debug message
	 */
	public static void debug(String message) {
		String envVar = System.getProperty("PS_CONFIG_DEBUG");

		// This is a system property, set for example with -DPS_CONFIG_DEBUG=y; only the exact
		// lowercase "y" turns on output.
		if ((envVar != null) && (envVar.equals("y"))) {
			System.out.println(message);
		}
	}

	/**
	 * Determines if current user is superuser
	 */
	public static boolean isRoot() {
		String userName = System.getProperty("user.name");

		// On Windows the user is always treated as superuser.
		if (is_windows()) {
			return true;
		}

		if (userName.equals("root")) {
			return true;
		}
		return false;
	}

	/**
	 * Does a file referenced by a pathname exist?
	 * 
	 * @param filepath
	 *            A String representation of the file's pathname
	 */
	public static boolean fileExists(String filepath) {
		File file = null;
		try {
			file = new File(filepath);
			if (!file.exists()) {
				return false;
			}
		} catch (NullPointerException ex1) {
			return false;
		} catch (SecurityException ex2) {
			return false;
		}
		return true;
	}

	public static FilenameFilter getExtensionFilter(String extension) {
		return new ExtensionFilter(extension);
	}

	/**
	 * Gets all files in the directory hierarchy beginning with rootDir and
	 * stores them in the 'files' Vector passed in. Directories are stored as
	 * well as files.
	 * 
	 * @param rootDir
	 *            (root directory)
	 * @param files
	 *            (this vector is filled with sub-dirs and files
	 */
	public static void getFiles(File rootDir, Vector files) throws NullPointerException {
		// listFiles returns null when rootDir is not a readable directory, which raises the
		// declared NullPointerException. Each directory is added before its contents.
		File[] allFiles = rootDir.listFiles();

		for (int x = 0; x < allFiles.length; x++) {
			File file = allFiles[x];

			if (file.isFile()) {
				// if we are a file and not a directory then just add ourselves
				// to the vector
				files.add(file);
			} else if (file.isDirectory()) {
				// we are a directory - add ourselves to the vector
				files.add(file);
				// pick up all the files in the sub-directory and add them to
				// the vector as well
				getFiles(file, files);
			}
		}
	}

	/**
	 * Gets the entries of rootDir accepted by the extension filter and
	 * stores them in the 'files' Vector passed in. Directories are stored as
	 * well as files; sub-directories are walked without the filter.
	 * 
	 * @param rootDir
	 *            (root directory)
	 * @param files
	 *            (this vector is filled with sub-dirs and files
	 * @param filter
	 *            extension passed to the extension filter
	 */
	public static void getFilteredFiles(File rootDir, Vector files, String filter) throws NullPointerException {
		// The filter applies only to rootDir's own entries; directories it accepts are walked with
		// getFiles, which takes everything below them.
		File[] allFiles = rootDir.listFiles(getExtensionFilter(filter));

		for (int x = 0; x < allFiles.length; x++) {
			File file = allFiles[x];

			if (file.isFile()) {
				// if we are a file and not a directory then just add ourselves
				// to the vector
				files.add(file);
			} else if (file.isDirectory()) {
				// we are a directory - add ourselves to the vector
				files.add(file);
				// pick up all the files in the sub-directory and add them to
				// the vector as well
				getFiles(file, files);
			}
		}
	}

	/**
	 * sourcePath file is removed target file is created or overwritten.
	 * 
	 * @param sourcePath -
	 *            file to be moved
	 * @param targetPath -
	 *            file to be moved to
	 */
	public static void moveFile(String sourcePath, String targetPath) throws FileNotFoundException, IOException {
		copyFile(new File(sourcePath), new File(targetPath), true);
	}

	/**
	 * source file is removed target file is created or overwritten
	 * 
	 * @param source -
	 *            file to be moved
	 * @param target -
	 *            file to be moved to
	 */
	public static void moveFile(File source, File target) throws FileNotFoundException, IOException {
		copyFile(source, target, true);
	}

	/**
	 * source file is copied to target target file is created/overwritten if it
	 * already exists
	 * 
	 * @param sourcePath -
	 *            file to be copied
	 * @param targetPath -
	 *            file to be copied to
	 */
	public static void copyFile(String sourcePath, String targetPath) throws FileNotFoundException, IOException {
		copyFile(new File(sourcePath), new File(targetPath), false);
	}

	/**
	 * source file is copied to target target file is created/overwritten if it
	 * already exists
	 * 
	 * @param source -
	 *            file to be copied
	 * @param target -
	 *            file to be copied to
	 */
	public static void copyFile(File source, File target) throws FileNotFoundException, IOException {
		copyFile(source, target, false);
	}

	/**
	 * Util routine. Take an input stream and stuff the contents into a byte
	 * array
	 * 
	 * @param in -
	 *            inputstream of source file
	 */
	private static byte[] getByteData(InputStream in) throws IOException {

		byte[] buf = new byte[1024];
		int len = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try {
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
		} catch (NullPointerException ex) {
			throw new IOException(ex.toString());
		} catch (IOException ex) {
			throw new IOException(ex.toString());
		}
		return bos.toByteArray();
	}

	/**
	 * Copies source to target, overwriting target if it exists. A missing
	 * source is created empty first; a directory source is not copied.
	 * 
	 * @param source -
	 *            file to be copied
	 * @param target -
	 *            file to be copied to
	 * @param delete -
	 *            delete source file when finished
	 */
	public static void copyFile(File source, File target, boolean delete) throws FileNotFoundException, IOException {
		byte[] data;

		if (source == null || target == null) {
			return;
		}

		// A missing source is created as an empty file, so the target ends up empty. A directory
		// source is not copied and nothing is created at target.
		if (!source.exists()) {
			source.createNewFile();
		} else {
			if (source.isDirectory()) {
				source.mkdirs();
				return;
			}
		}

		// An existing target file is removed before writing; a target that is a directory makes
		// FileOutputStream throw FileNotFoundException.
		if (target.exists() && !target.isDirectory()) {
			// if target already exist, remove it first before overwriting
			target.delete();

		}
		// make sure parent dirs exist for target
		File parentDirs = target.getParentFile();
		if (parentDirs != null) {
			parentDirs.mkdirs();
		}
		FileInputStream fs = new FileInputStream(source);
		// The whole source is read into memory before the target is opened.
		try {
			data = getByteData(fs);
		} finally {
			fs.close();
		}
		FileOutputStream fw = new FileOutputStream(target);
		try {
			fw.write(data);
		} finally {
			fw.close();
		}
		if (delete) {
			// The source is deleted only after the target is written, so a failed write leaves the
			// source in place.
			source.delete();
		}
	}

	/**
	 * Deletes a file referenced by a pathname
	 * 
	 * @param filepath
	 *            A String representation of a file's pathname
	 * 
	 * @return boolean success or failure of file deletion, true=success,
	 *         false=failure
	 */
	public static boolean deleteFile(String filepath) {
		return deleteFile(new File(filepath));
	}

	/**
	 * Deletes a file object
	 * 
	 * @param file
	 * 
	 * @return boolean
	 */
	public static boolean deleteFile(File file) {
		return file.delete();
	}

	/**
	 * Does a directory referenced by a pathname exist?
	 * 
	 * @param dirPath
	 *            A String representing the directory's pathname
	 */
	public static boolean directoryExists(String dirPath) {
		try {
			File directory = new File(dirPath);

			if (!directory.exists() || !directory.isDirectory()) {
				return false;
			}
		} catch (NullPointerException ex1) {
			return false;
		} catch (SecurityException ex2) {
			return false;
		}
		return true;
	}

	/**
	 * Creates all directories referenced by the given path
	 * 
	 * @param path
	 *            String representing the directory path to be created
	 */
	public static boolean makeDir(String path) {
		File file = new File(path);

		// Create all directories if they don't already exist.
		if (file.exists()) {
			return true;
		} else {
			return file.mkdirs();
		}
	}

	/**
	 * copies everything within sourceDir into targetDir, re-establishing
	 * the relative paths in targetDir, then deletes sourceDir
	 * 
	 * @param sourceDir
	 * @param targetDir
	 */
	public static void renameDir(String sourceDir, String targetDir) throws FileNotFoundException, IOException {
		int x;
		Vector v = new Vector();

		// listFiles returns null for a missing or unreadable directory and getFiles then throws;
		// the entries gathered so far are still copied and targetDir is still created.
		try {
			getFiles(new File(sourceDir), v);
		} catch (NullPointerException e) {
		}

		// create the target Dir if it doesn't exists
		makeDir(targetDir);

		// copy everything found under sourceDir to targetDir
		for (x = 0; x < v.size(); x++) {
			File f = (File) v.get(x);
			String path = f.getAbsolutePath();
			// The relative part is cut by the length of sourceDir from the absolute path, so
			// sourceDir must be given in absolute form, e.g. "/opt/a" with file "/opt/a/x/y.txt"
			// gives "/x/y.txt", appended to targetDir. Directories in the list produce nothing, so
			// empty directories are not recreated; parents come from copyFile.
			String relativePath = path.substring(sourceDir.length(),
					path.length());
			String newPath = targetDir + relativePath;
			copyFile(f, new File(newPath));

		}
		deleteDir(sourceDir);
	}

	/**
	 * copies sourceDir into targetDir any files and directories that exist
	 * within sourceDir have their relative paths re-established in targetDir
	 * 
	 * @param sourceDir
	 * @param targetDir
	 */
	public static void copyDir(String sourceDir, String targetDir) throws FileNotFoundException, IOException {
		int x;
		Vector v = new Vector();

		try {
			getFiles(new File(sourceDir), v);
		} catch (NullPointerException e) {
		}

		// create the target Dir if it doesn't exists
		makeDir(targetDir);

		// copy everything found under sourceDir to targetDir
		for (x = 0; x < v.size(); x++) {
			File f = (File) v.get(x);
			String path = f.getAbsolutePath();
			// Same rule as renameDir: sourceDir must match the absolute path prefix, e.g. "/opt/a"
			// and "/opt/a/x/y.txt" give targetDir + "/x/y.txt".
			String relativePath = path.substring(sourceDir.length(), path.length());
			String newPath = targetDir + relativePath;
			copyFile(f, new File(newPath));

		}
	}

	/**
	 * deletes all the files and paths below directory passed in. Also deletes
	 * directory passed in.
	 */
	public static boolean deleteDir(String path) {
		debug("Deleting dir:" + path);

		File dir = new File(path);
		// if we're not a directory than just delete ourselves
		if (!dir.isDirectory())
			return deleteFile(dir);
		else
			return deleteDir(dir);
	}

	/**
	 * deletes all the files and paths below directory passed in. Also deletes
	 * directory passed in.
	 */
	public static boolean deleteDir(File dir) {
		if (!dir.isDirectory()) {
			return deleteFile(dir);
		}
		// get all the files under rootDir
		File[] all_files = dir.listFiles();
		// An entry that is neither file nor directory keeps the previous result; as the first
		// entry it makes the method return false. The first failure stops deletion, leaving the
		// remaining entries.
		boolean success = false;
		// start the unpleasant task of deleting everything
		for (int count = 0; count < all_files.length; count++) {
			File file = all_files[count];

			if (file.isFile()) {
				// we are just a file so delete ourselves and continue with next
				// one
				success = deleteFile(file);
			} else if (file.isDirectory()) {
				// we are directory so recursively ask to delete our
				// sub-directory
				success = deleteDir(file);
			}
			if (!success) {
				// if it failed, then return unsuccessfully
				return false;
			}
		}

		// only after all sub-files and sub-dirs are deleted can we be removed
		return dir.delete();
	}

	public static boolean isOS(String os) {
		// "SunOS" or "Linux"
		if (System.getProperties().getProperty("os.name").equals(os))
			return true;
		else
			return false;
	}

	/**
	 * Creates a symbolic link to target from linkTo, in one step duplicates
	 * Unix ln -s syntax
	 */
	public static void createSymbolicLink(String target, String linkTo) throws Exception {
		if (isOS("SunOS")) {
			String[] args = new String[3];
			// ln -fs target linkTo
			args[0] = "-fs";
			args[1] = target;
			args[2] = linkTo;
			runCommandLine("/usr/bin/ln", args);
		} else if (isOS("Linux")) {
			String[] args = new String[3];
			// ln -fs target linkTo
			args[0] = "-fs";
			args[1] = target;
			args[2] = linkTo;
			runCommandLine("/bin/ln", args);
		} else if (is_windows()) {
			// on windows support symlinks by copying the file or directory instead
			File f = new File(target);
			if (f.exists()) {
				if (f.isDirectory()) {
					copyDir(target, linkTo);
				} else {
					copyFile(target, linkTo);
				}
			}
		} else {
			debug("Util:createSymbolicLink error - unsupported OS");
		}
	}

	public static void changeFilePermission(String file, String permissions) throws Exception {
		if (isOS("SunOS")) {
			String[] args = new String[2];
			// chmod permissions file
			args[0] = permissions;
			args[1] = file;
			runCommandLine("/usr/bin/chmod", args);
		} else if (isOS("Linux")) {
			String[] args = new String[2];
			// chmod permissions file
			args[0] = permissions;
			args[1] = file;
			runCommandLine("/bin/chmod", args);
		} else
			debug("Util:changeFilePermission error - unsupported OS");
	}

	// Windows uses double quotes to avoid space in directories, example
	// "/usr/local/This is my directory"
	public static String decoratePath(String str) {
		// Quotes are added only on Windows and only when the path contains a space.
		if (is_windows() && str != null && str.indexOf(' ') != -1) {
			return (new StringBuffer("\"" + str + "\"")).toString();
		} else
			return str;
	}

	/**
	 * appends a line to a file at a location defined by where on any other line
	 * the string 'match' occurs the string 'line' will be inserted below it
	 * 
	 * @param file - the file to modify
	 * @param match - insert line below the line which has this keyword
	 * @param line - insert this line below the keyword line
	 */
	public static void appendLineInFile(File file, String match, StringBuffer line) throws IOException, FileNotFoundException {
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("appendlineinfile", ".tmp");
		} catch (IllegalArgumentException iex1) {
			throw new IOException(iex1.toString());
		} catch (SecurityException iex2) {
			throw new IOException(iex2.toString());
		}
		
		String data;
		BufferedWriter out = null;
		BufferedReader in = null;
		try {
		in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		out = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(tmpFile), "UTF-8"));
		while ((data = in.readLine()) != null) {
			out.write(data);
			out.newLine();
			// The new line is inserted after every matching line, not only the first.
			if (data.indexOf(match) != -1) {
				out.write(line.toString());
				out.newLine();
			}
		}
		in.close();
		out.close();
		// The result is copied back over the original rather than renamed, and the temporary file
		// is then removed.
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}

	/**
	 * Closes the reader and writer of a line rewrite, then removes its temporary file, also when
	 * a close fails.
	 */
	private static void closeRewrite(Reader in, Writer out, File tmpFile) throws IOException {
		try {
			if (in != null) {
				in.close();
			}
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} finally {
				tmpFile.delete();
			}
		}
	}

	public static void replaceLineInFile(File file, String match, StringBuffer line) throws IOException, FileNotFoundException {
		// Write the result to a temp file first, then copy it over
		// the original file
		
		 File tmpFile = null;
		 try {
			 tmpFile = File.createTempFile("replacelineinfile",".tmp");	 
		 } catch (IllegalArgumentException iae) {
			 throw new IOException(iae.toString());
		 } catch (SecurityException se) {
			 throw new IOException(se.toString());
		 }
		
		 String data;
		 BufferedWriter out = null;
		 BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		 try {
		 out =  new BufferedWriter(new OutputStreamWriter(
				 new FileOutputStream(tmpFile), "UTF-8"));
		 while ((data = in.readLine()) != null) {
			 // Every matching line is replaced as a whole by the given line.
			 if (data.indexOf(match) != -1) {
				 out.write(line.toString());
				 out.newLine();
			 } else {
				 out.write(data);
				 out.newLine();
			 }
		 }
		 in.close();
		 out.close();
		 copyFile(tmpFile, file);
		 } finally {
			 closeRewrite(in, out, tmpFile);
		 }
	 }

	public static void deleteLineInFile(File file, String match) throws IOException, FileNotFoundException {
		// See comments in replaceLineInFile() above
		File tmpFile = null;
		try {
			 tmpFile = File.createTempFile("deletelineinfile",".tmp");	 
		 } catch (IllegalArgumentException iae) {
			 throw new IOException(iae.toString());
		 } catch (SecurityException se) {
			 throw new IOException(se.toString());
		 }
		
		 String data;
		 BufferedWriter out = null;
		 BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		 try {
		
		 out =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));
		 while ((data = in.readLine()) != null) {
			 if (data.indexOf(match) == -1) {
				 out.write(data);
				 out.newLine();
			 }
		 }
		 in.close();
		 out.close();
		 copyFile(tmpFile, file);
		 } finally {
			 closeRewrite(in, out, tmpFile);
		 }
	 }
	
	public static void deleteUntilBlankLineInFile(File file, String match) throws IOException, FileNotFoundException {
		// See comments in replaceLineInFile() above
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("deletelineinfile",".tmp");
		} catch (IllegalArgumentException iae) {
			throw new IOException(iae.toString());
		} catch (SecurityException se) {
			throw new IOException(se.toString());
		}

		String data;
		boolean append = true;
		String blank = "";
		BufferedWriter out = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file), "UTF-8"));
		try {

		out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				tmpFile), "UTF-8"));
		while ((data = in.readLine()) != null) {
			// A matching line starts a skipped block that lasts until the next blank line, which
			// is kept. For example "a", "[x]", "k=v", "", "b" with match "[x]" gives "a", "", "b".
			if (data.indexOf(match) >= 0) {
				append = false;
			}
			// This check runs before the write, so a blank line ends the block and is itself
			// written.
			if (append == false && data.trim().equals(blank)) {
				append = true;
			}
			if (append == true) {
				out.write(data);
				out.newLine();
			}
		}
		in.close();
		out.close();
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}
	
	public static void appendLineEof(File file, String line, boolean checkForExisting) throws IOException, FileNotFoundException {
	 
		File tmpFile = null;
		
		try {
			tmpFile = File.createTempFile("appendlineeof", ".tmp");
		} catch (IllegalArgumentException iae) {
			throw new IOException(iae.toString());
		} catch (SecurityException se) {
			throw new IOException(se.toString());
		}

		String data;
		BufferedWriter out = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file), "UTF-8"));
		try {

		out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				tmpFile), "UTF-8"));
		boolean foundExisting = false;
		while ((data = in.readLine()) != null) {
			// Only an exact whole-line match counts; the file is rewritten whether or not the line
			// is added.
			if (checkForExisting && data.equals(line)) {
				foundExisting = true;
			}
			out.write(data);
			out.newLine();
		}
		in.close();

		if (!foundExisting) {
			out.write(line);
			out.newLine();
		}
		
		out.close();
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}
	
	/**
	 * a blank string is returned on failure
	 * @param file
	 * @param token
	 * 
	 * @return String - entire line on first occurrence of the token
	 *
	 */
	public static String findTextInFile(File file, String token) throws FileNotFoundException, IOException {
		String line = "";
		BufferedReader br = new BufferedReader(new InputStreamReader(
				new FileInputStream(file), "UTF-8"));
				
		while ((line = br.readLine()) != null) {
			if (line.indexOf(token) >= 0) {
				br.close();
				return line;
			}
		}

		br.close();
		return "";
	}

	/**
	 * the first occurrence of token on each line is replaced with
	 * replaceToken, the result is written to outputFile
	 * 
	 * @param file
	 * @param outputFile
	 * @param token
	 * @param replaceToken
	 */
	public static void replaceTokenInFile(File file, File outputFile, String token, String replaceToken)
			throws FileNotFoundException, IOException {
		BufferedWriter out = null;
		String data;
		// These readers and writers use the platform default charset, unlike the UTF-8 line
		// methods above.
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file)));

		out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
				outputFile)));

		StringBuffer newToken;
		while ((data = in.readLine()) != null) {
			int position = data.indexOf(token);
			if (position >= 0) {
				newToken = new StringBuffer();
				newToken.append(data.substring(0, position));
				newToken.append(replaceToken);
				newToken
						.append(data.substring(position + token.length(), data
								.length()));
				out.write(newToken.toString());
				out.newLine();
			} else {
				out.write(data);
				out.newLine();
			}
		}
		in.close();
		out.close();
	}

	/**
	 * the first occurrence of token on each line is replaced with
	 * replaceToken
	 * 
	 * @param file
	 * @param token
	 * @param replaceToken
	 */
	public static void replaceTokenInFile(File file, String token, String replaceToken) throws FileNotFoundException, IOException {
		String data;
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
		} catch (IllegalArgumentException iae) {
			throw new IOException(iae.toString());
		} catch (SecurityException se) {
			throw new IOException(se.toString());
		}

		BufferedWriter out = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file)));
		try {
		out = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(tmpFile)));

		StringBuffer newToken;
		while ((data = in.readLine()) != null) {
			int position = data.indexOf(token);
			if (position >= 0) {
				newToken = new StringBuffer();
				newToken.append(data.substring(0, position));
				newToken.append(replaceToken);
				newToken
						.append(data.substring(position + token.length(), data
								.length()));
				out.write(newToken.toString());
				out.newLine();
			} else {
				out.write(data);
				out.newLine();
			}
		}
		in.close();
		out.close();
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}
	
	/**
	 * on each line the first occurrence of token[i] is replaced with
	 * replaceToken[i], tokens applied in order
	 * 
	 * @param file
	 * @param token
	 * @param replaceToken
	 */
	public static void replaceTokenInFile(File file, String[] token, String[] replaceToken) throws FileNotFoundException, IOException {
		String data;
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
		} catch (IllegalArgumentException iae) {
			throw new IOException(iae.toString());
		} catch (SecurityException se) {
			throw new IOException(se.toString());
		}

		BufferedWriter out = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file)));
		try {
		out = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(tmpFile)));

		StringBuffer newToken;
		while ((data = in.readLine()) != null) {
			// Same order rule as replaceTokens: each token replaces its first match on the line,
			// and later tokens see earlier replacements.
			for (int i = 0; i < token.length; i++) {
				int position = data.indexOf(token[i]);
				if (position >= 0) {
					newToken = new StringBuffer();
					newToken.append(data.substring(0, position));
					newToken.append(replaceToken[i]);
					newToken
							.append(data.substring(position + token[i].length(), data
									.length()));
					data = newToken.toString();
				}
			}
			out.write(data);
			out.newLine();
		}
		in.close();
		out.close();
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}
	

	/** Copies everything between start and end pattern (inclusive). For example,
	 * extractPatternFromFile(someFile, buffer, "<aa>","</aa>") copies each block from
	 * a line that starts with "<aa>" up to the next line that starts with "</aa>"
	 * 
	 * @param file - file to be 'searched' and 'extracted' from
	 * @param returnVal - the extracted lines are appended here
	 * @param startPattern - looks at lines that 'starts' with startPattern
	 * @param endPattern - a line that starts is with endPattern - found after startPattern is found
	 */
	public static void extractPatternFromFile(File file,StringBuffer returnVal, String startPattern, String endPattern) throws IOException, FileNotFoundException {
		// The file is read with the default charset and each line gets "\n" back.
		BufferedReader in = new BufferedReader(new FileReader(file));
		String data = null;
		ArrayList lines = new ArrayList();
		while ((data = in.readLine()) != null) {
			lines.add(data + "\n");
		}
		in.close();
		int listSize = lines.size();
		int foundStart = 0, foundEnd = 0;
		int start = 0, end = 0;
		for (int i = 0; i < listSize; i++) {
				if (((String)lines.get(i)).trim().startsWith(startPattern)) {	
					if(i==listSize) {
						break;
					}
					start = i;
					// the search for the end continues from the start line,
					// the outer loop resumes after the end line
					for(; i<listSize; i++) {
						if(((String)lines.get(i)).trim().startsWith(endPattern)) {
							end = i;
							foundEnd = i;
							for(int k=start; k<=end; k++) {
								returnVal.append((String)lines.get(k));
							}
							break;
						}
					}
				}
		}
	}	
	 
	/** perform dos2unix on a file. remove \r from the \r\n
	 * string construct
	 * 
	 * @param file - file to be converted in place
	 */
	public static void dos2unix(File file) throws FileNotFoundException, IOException {
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile("dos2unix", ".tmp");
		} catch (IllegalArgumentException iae) {
			throw new IOException(iae.toString());
		} catch (SecurityException se) {
			throw new IOException(se.toString());
		}
		BufferedWriter out = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(file)));
		try {
		out = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(tmpFile)));
		
		String data;
		while((data = in.readLine()) != null) {
			out.write(data);
			// "\n" is written directly because newLine writes the platform separator, which is
			// "\r\n" on Windows. readLine also treats a lone "\r" as a line end, so it becomes
			// "\n".
			out.write("\n");
		}
		in.close();
		out.close();
		copyFile(tmpFile, file);
		} finally {
			closeRewrite(in, out, tmpFile);
		}
	}	
	
	/**
	 * Executes a command line.
	 * 
	 * @param cmd
	 *            Command to run
	 */
	public static Reader runCommandLine(String cmd) throws Exception {
		return runCommandLine(cmd, null, null, null);
	}

	/**
	 * Executes a command line with parameters reflected in the String array of
	 * command line arguments.
	 * 
	 * @param cmd
	 *            The command to run
	 * @param cmdLineArgs
	 *            - array of command line arguments
	 */
	public static Reader runCommandLine(String cmd, String[] cmdLineArgs) throws Exception {
		return runCommandLine(cmd, cmdLineArgs, null, null);
	}

	/**
	 * Execute a command line.
	 * 
	 * @param cmd
	 *            The command to run
	 * @param cmdLineArgs
	 *            The array of command line arguments
	 * @param envVars
	 *            The set of environment variables. Each element in the array
	 *            looks like NAME=VALUE, eg range=32..127
	 */
	public static Reader runCommandLine(String cmd, String[] cmdLineArgs, Vector envVars) throws Exception {
		return runCommandLine(cmd, cmdLineArgs, envVars, null);
	}

	/**
	 * Runs the command with executeWindows on Windows, otherwise with
	 * execute.
	 * 
	 * @param cmd
	 *            The command to run (executable to run, batch file, ect.).
	 * @param cmdLineArgs
	 *            The array of command line arguments
	 * @param envVars
	 *            The set of environment variables. Each element in the array
	 *            looks like NAME=VALUE
	 * @param workingDirectory
	 *            The directory from which to run the command. The caller's
	 *            current working directory if null.
	 */
	public static Reader runCommandLine(String cmd, String cmdLineArgs[], Vector envVars, File workingDirectory) throws Exception {
		if (is_windows()) {
			return executeWindows(cmd, cmdLineArgs, envVars, workingDirectory);
		} else {
			return execute(cmd, cmdLineArgs, envVars, workingDirectory);
		}
	}

	/**
	 * Execute a command line. The password system properties and a fixed PATH
	 * are passed in the environment ahead of envVars. Returns the output on
	 * success, the error output otherwise.
	 * 
	 * @param cmd
	 *            The command to run
	 * @param cmdLineArgs
	 *            - The array of command line arguments
	 * @param envVars
	 *            - The set of environment variables. Each element in the array
	 *            looks like NAME=VALUE, eg range=32..127
	 * @param workingDirectory
	 *            - The directory from which to run the command. The caller's
	 *            current working directory if null.
	 */
	public static Reader execute(String cmd, String[] cmdLineArgs, Vector envVars, File workingDirectory) throws Exception {
		String[] cmdArray;
		if (cmdLineArgs != null) {
			cmdArray = new String[cmdLineArgs.length + 1];
		} else {
			cmdArray = new String[1];
		}
		cmdArray[0] = cmd;

		if (cmdLineArgs != null) {
			for (int i = 0; i < cmdLineArgs.length; i++) {
				cmdArray[i + 1] = cmdLineArgs[i];
			}
		}

		String[] envVarsArray;
		if (envVars != null) {
			// Seven fixed slots come first: six password variables and PATH; caller's variables
			// follow from index 7. Passing an array to exec gives the child only these variables,
			// nothing inherited, so PATH is set here. An unset property yields "NAME=null".
			envVarsArray = new String[envVars.size() + 7];
		} else {
			envVarsArray = new String[7];
		}

		// pass the password properties in the environment
		envVarsArray[0] = "DEPLOY_ADMIN_PASSWORD="
				+ System.getProperty("DEPLOY_ADMIN_PASSWORD");
		envVarsArray[1] = "DS_DIRMGR_PASSWORD="
				+ System.getProperty("DS_DIRMGR_PASSWORD");
		envVarsArray[2] = "IDSAME_LDAPUSER_PASSWORD="
				+ System.getProperty("IDSAME_LDAPUSER_PASSWORD");
		envVarsArray[3] = "IDSAME_ADMIN_PASSWORD="
				+ System.getProperty("IDSAME_ADMIN_PASSWORD");
		envVarsArray[4] = "SRA_LOG_USER_PASSWORD="
				+ System.getProperty("SRA_LOG_USER_PASSWORD");
		envVarsArray[5] = "CERT_DB_PASSWORD="
				+ System.getProperty("CERT_DB_PASSWORD");
		// add known paths
		envVarsArray[6] = "PATH=/usr/bin:/usr/sbin:/bin";
		if (envVars != null) {
			for (int i = 0; i < envVars.size(); i++) {
				envVarsArray[i + 7] = (String) envVars.get(i);
			}
		}

		// mask out the password being displayed
		boolean foundNextPasswordParameter = false;
		for (int i = 0; i < cmdArray.length; i++) {
			if (foundNextPasswordParameter == true) {
				foundNextPasswordParameter = false;
				debug("cmd[" + i + "] = ********");
			} else if (cmdArray[i] != null && cmdArray[i].indexOf("_password") != -1) {
				foundNextPasswordParameter = true;
				debug("cmd[" + i + "] = " + cmdArray[i]);
			} else {
				debug("cmd[" + i + "] = " + cmdArray[i]);
			}
		}
		for (int i = 0; i < envVarsArray.length; i++) {
			// For variables whose text contains "_PASSWORD", only the part before the first '=' is
			// logged.
			if (envVarsArray[i] != null && envVarsArray[i].indexOf("_PASSWORD") != -1) {
				int index = envVarsArray[i].indexOf("=");
				if (index != -1) {
					debug("env[" + i + "] = "
							+ envVarsArray[i].substring(0, index) + "=********");
				} else {
					debug("env[" + i + "] = " + envVarsArray[i]);
				}
			} else {
				debug("env[" + i + "] = " + envVarsArray[i]);
			}
		}

		Process p = Runtime.getRuntime().exec(cmdArray, envVarsArray, workingDirectory);
		BufferedInputStream out = new BufferedInputStream(p.getInputStream());
		BufferedInputStream err = new BufferedInputStream(p.getErrorStream());

		// Both streams are drained on their own threads while waitFor blocks, so the child is not
		// stalled writing to a full pipe.
		ProcessStreamBuffer outBuf = new ProcessStreamBuffer(out);
		ProcessStreamBuffer errBuf = new ProcessStreamBuffer(err);
		Thread outThread = new Thread(outBuf);
		outThread.start();
		Thread errThread = new Thread(errBuf);
		errThread.start();
		int result = p.waitFor();
		outThread.join();
		errThread.join();
		if (result == 0) {
			debug("Command - " + cmd);
			debug("output log:");
			debug(outBuf.output());
			debug("error log:");
			debug(errBuf.output());
			// The exit code is not returned; callers get standard output on exit 0 and the error
			// output otherwise.
			return new StringReader(outBuf.output());
		}
		debug("Command - " + cmd + " - exited with error");
		debug("output log:");
		debug(outBuf.output());
		debug("error log:");
		debug(errBuf.output());
		return new StringReader(errBuf.output());
	}

	/**
	 * Executes a program on Windows as a single command string: the command
	 * in quotes followed by the arguments separated by spaces. The
	 * environment and working directory are used when given. Returns the
	 * output on success, the error output otherwise.
	 * 
	 * @param sourceCmd -
	 *            The command to run
	 * @param args -
	 *            The array of command line arguments
	 * @param env -
	 *            The set of environment variables. Each element in the array
	 *            looks like NAME=VALUE.
	 * @param dir -
	 *            The working directory, used if it is an existing directory
	 */
	public static Reader executeWindows(String sourceCmd, String[] args, Vector env, File dir) throws Exception {
		StringBuffer cmdStrBuff = new StringBuffer("");

		// around quotes around the command
		cmdStrBuff.append("\"" + sourceCmd + "\" ");

		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (i != args.length - 1) {
					cmdStrBuff.append(args[i] + " ");
				} else {
					cmdStrBuff.append(args[i]);
				}
			}
		}

		boolean exec_dir = false;
		// dir is used only if it exists and is a directory; otherwise the command runs in the
		// caller's current directory.
		if ((dir != null) && (dir.exists()) && (dir.isDirectory())) {
			exec_dir = true;
		}

		String[] env_vars = null;
		Process p = null;

		Runtime aRuntime = Runtime.getRuntime();

		// An empty vector is handled like null: exec gets no environment array and the child
		// inherits this process's environment.
		if ((env != null) && (env.size() != 0)) {
			// extract env
			env_vars = new String[env.size()];
			for (int i = 0; i < env.size(); i++) {
				env_vars[i] = (String) env.get(i);
			}

			debug(" windows exec+env:" + cmdStrBuff.toString());

			if (exec_dir) {
				p = aRuntime.exec(cmdStrBuff.toString(), env_vars, dir);
			} else {
				p = aRuntime.exec(cmdStrBuff.toString(), env_vars);
			}
		} else {
			debug(" windows exec:" + cmdStrBuff.toString());
			
			if (exec_dir) {
				p = aRuntime.exec(cmdStrBuff.toString(), null, dir);
			} else {
				p = aRuntime.exec(cmdStrBuff.toString());
			}
		}

		// read in windows dos output
		BufferedInputStream output = null;
		BufferedInputStream error = null;
		output = new BufferedInputStream(p.getInputStream());
		error = new BufferedInputStream(p.getErrorStream());

		ProcessStreamBuffer outBuf = new ProcessStreamBuffer(output);
		ProcessStreamBuffer errBuf = new ProcessStreamBuffer(error);

		Thread outThread = new Thread(outBuf);
		outThread.start();
		Thread errThread = new Thread(errBuf);
		errThread.start();

		// wait for exit code (0: success, any other number: failure)
		int result = p.waitFor();
		outThread.join();
		errThread.join();
		if (result == 0) {
			debug(" windows exec success");
			debug("output log:" + outBuf.output());
			debug("error log:" + errBuf.output());
			return new StringReader(outBuf.output());
		} else {
			debug(" windows exec " + sourceCmd + " failure");
			debug("output log:" + outBuf.output());
			debug("error log:" + errBuf.output());
			return new StringReader(errBuf.output());
		}
	}

	/**
	 * Does the host's operating system match a string?
	 * 
	 * @param osName
	 * @return True if the host's operating system matches the string argument
	 * 
	 */
	public static boolean match_os(String osName) {
		return match(osName);
	}

	public static boolean match(String osName) {
		return name_.equalsIgnoreCase(osName);
	}

	/**
	 * Are we running Windows?
	 */
	public static boolean is_windows() {
		// Matching "indows" accepts the name whether or not it begins with a capital W.
		return System.getProperty("os.name").indexOf("indows") != -1;
	}

	/**
	 * Are we running Linux?
	 */
	public static boolean is_linux() {
		return System.getProperty("os.name").startsWith("Linux");
	}

	/**
	 * takes a string as input, replaces each occurrence of token 'token' with
	 * string 'replace'
	 * 
	 * @param s1 -
	 *            original string
	 * @param token -
	 *            token to replace
	 * @param replace -
	 *            string to replace token with
	 * @return -final string
	 */
	public static String replaceToken(String s1, String token, String replace) {
		int index = -1;
		int offset = 0;

		// Any null argument returns s1 unchanged.
		if (token == null || replace == null || s1 == null) {
			return s1;
		}
		StringBuffer buf = new StringBuffer(s1);
		int token_len = token.length();
		int result_len = replace.length();
		// Searching resumes after the inserted text, so a replacement containing the token is not
		// matched again, e.g. token "a", replace "ab" on "aa" gives "abab".
		while ((index = (buf.toString()).indexOf(token, offset)) != -1) {
			buf.replace(index, index + token_len, replace);
			offset = index + result_len;
		}
		return buf.toString();
	}

	/**
	 * takes a string as input, replaces the first occurrence of tokens[i] with
	 * replace[i], tokens applied in order.
	 * 
	 * @param inputStr -
	 *            original string
	 * @param tokens -
	 *            array of tokens to replace
	 * @param replace -
	 *            array of string to replace token with
	 * @return -final string
	 */
	public static String replaceTokens(String inputStr, String[] tokens, String[] replace) {

		StringBuffer newToken;
		String replacedStr = inputStr;
	    // Only the first occurrence of each token is replaced, and later tokens see earlier
	    // replacements, e.g. tokens {"A","B"}, replace {"B","C"} turn "A" into "C". replace needs
	    // at least as many elements as tokens.
	    for (int i=0; i<tokens.length; i++) {
	    	int position = replacedStr.indexOf(tokens[i]);
	    	if (position >= 0) {
	    		newToken = new StringBuffer();
	    		newToken.append(replacedStr.substring(0, position));
	    		newToken.append(replace[i]);
	    		newToken.append(replacedStr.substring(position + tokens[i].length(), replacedStr.length()));
	    		replacedStr = newToken.toString();
	    	}
	    }
	    return replacedStr;
	}

	/** Given a filename from a jar file and path to the jar file, this will extracted
	 *  the file from the jar file and put it in a temp file that need to be removed after use
	 * @param jarInZip String to the Jar file
	 * @param filenameInZip String filename to extract
	 * @return temp file extracted from the jar file
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public static File extractFileFromJar(String jarInZip, String filenameInZip) throws IOException,
								FileNotFoundException {
		if (is_windows()) {
			// on windows platform, relace '\' with '/'
			if(filenameInZip.indexOf('\\') != -1){
				filenameInZip=filenameInZip.replace('\\','/');
			}
		}

		System.out.println("Extracting :"+filenameInZip+":from:"+jarInZip);
		
		// Open the ZIP file
		JarFile zip = new JarFile(jarInZip);
		InputStream in = null;
		FileOutputStream out = null;
		try {
		
		// Get the entry and its input stream.
		ZipEntry entry = zip.getEntry(filenameInZip);
		if (null == entry) {
			throw new FileNotFoundException("file:" + filenameInZip + 
						" not in jar file:" + jarInZip);
		}
		in = zip.getInputStream(entry);

		// Temp file name parts come from the entry name, e.g. "conf/app.properties" gives prefix
		// "app" and suffix "properties", passed without a dot. A prefix shorter than the three
		// characters File.createTempFile needs is padded with '_'.
		int loc = filenameInZip.lastIndexOf("/");
		if (loc < 0) {
			loc = -1;
		}
		String prefix = filenameInZip.substring(loc + 1,filenameInZip.length());
		String suffix = null;
		
		// to find the dot after the file name.
		loc = prefix.indexOf('.');
		// Only a dot after the first character splits the name; otherwise suffix stays null and
		// File.createTempFile uses ".tmp".
		if (loc > 0) {
			suffix = prefix.substring(loc + 1);
			prefix = prefix.substring(0, loc);
		}

		while (prefix.length() < 3) {
			prefix = prefix + "_";
		}
		File tmpFile = File.createTempFile(prefix,suffix);
		out = new FileOutputStream(tmpFile);

		// copy from 'in' to 'out' untile reach end of stream
		int len = 0;
		byte[] buffer = new byte[2048];
		// Write comes before read, so the first write has length 0 and the last chunk read is
		// written on the pass after it was read; the loop ends when read returns -1.
		do {
			out.write(buffer, 0, len);
			len = in.read(buffer, 0, buffer.length);
		} while (-1 != len);


		// Close everything up.
		in.close();
		out.close();
		zip.close();
		
		return tmpFile;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					zip.close();
				}
			}
		}
    }

	public static void addFileToJar(String jar, String entryName,
			File file) throws IOException, FileNotFoundException {
		// Open the ZIP file
		JarFile old = new JarFile(jar);
		// The new archive is built beside the original, e.g. "lib/a.jar" is written to
		// "lib/a.jar.tmp" first.
		File newJar = new File(jar + ".tmp");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(newJar));
		
		FileInputStream in = new FileInputStream(file);
		out.putNextEntry(new ZipEntry(entryName));
		int len = 0;
		byte[] buffer = new byte[2048];
		// The first pass writes zero bytes because len starts at 0; after that each chunk is
		// written on the next pass, until read returns -1.
		do {
			out.write(buffer, 0, len);
			len = in.read(buffer, 0, buffer.length);
		} while (-1 != len);

		// Copy the entries from the old archive into the new archive
		emails: for (Enumeration list = old.entries(); list.hasMoreElements();) {
			JarEntry e = (JarEntry) list.nextElement();
			if (e.getName().equals(entryName)) {
				continue emails;
			}
			InputStream entryIn = old.getInputStream(e);
			e.setCompressedSize(-1);
			out.putNextEntry(e);
			// Copy the data of the entry from the archive to
			// the output stream.
			try {
				while ((len = entryIn.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			} finally {
				entryIn.close();
			}
		}
		
		// Close everything up.
		in.close();	
		out.close();
		
		old.close();
		// Use java.io.File to remove the original file and rename the new
		// archive.
		deleteFile(jar);
		moveFile(newJar.getAbsolutePath(),jar);

	}

        /**
     * Helper routine to extract a jar into a specified directory.
     */
    public static void extractFromJar(String jarPath, String outDir) 
            throws IOException {
        JarFile jarFile = null;
        System.out.println("Extracting jar: " + jarPath 
                + ", to: " + outDir);
        try {
            jarFile = new JarFile(jarPath);
        } catch (IOException ioe) {
            throw new IOException("Could not open Jar file:" 
                    + jarPath);
        }

        try {
        File destDir = new File(outDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        if (!outDir.endsWith(File.separator)) {
            outDir = outDir+File.separator;
        }
        String basePath = new File(outDir).getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator)
                ? basePath : basePath + File.separator;
        Enumeration e = jarFile.entries();
        while(e.hasMoreElements()) {
            JarEntry entry = (JarEntry)e.nextElement();
            // Manifest and signature entries under META-INF are never extracted.
            if(entry.getName().startsWith("META-INF")) {
                continue;
            }
            String targetName = outDir+entry.getName();
            InputStream inStream = null;
            OutputStream outFile = null;
            File file = null;
            try {
                file = new File(targetName);
                String canonicalTarget = file.getCanonicalPath();
                // The entry's resolved path must be outDir itself or lie below it. For example, an
                // entry named "../x" resolves outside outDir and aborts the extraction with
                // IOException.
                if (!canonicalTarget.equals(basePath)
                        && !canonicalTarget.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside the target directory: "
                            + entry.getName());
                }
                // Jar entry names always use '/', and a trailing '/' marks a directory entry.
                if(targetName.endsWith("/")) {
                    if(!file.isDirectory()) {
                        System.out.println("Creating directory: "
                                +targetName);
                        file.mkdirs();
                    }
                    continue;
                }

                if(!file.isDirectory()) {
                    file.getParentFile().mkdirs();
                    outFile = new FileOutputStream(targetName);
                    inStream = jarFile.getInputStream(entry);
                    System.out.println("Extracting file: " + targetName);

                    int c; 
                    while ((c = inStream.read()) != -1) {
                        outFile.write(c);
                    }
			        outFile.close();
			        inStream.close();
			    }
		    } catch (IOException ioe) {
                // Every IOException is rethrown with the target path added. Files extracted before
                // the failure stay on disk.
                throw new IOException("Could not open file:" + targetName 
                    + ": " + ioe.getMessage());
            } finally {
                try {
                    if (outFile != null) {
                        outFile.close();
                    }
                } finally {
                    if (inStream != null) {
                        inStream.close();
                    }
                }
            }
		}
        } finally {
            jarFile.close();
        }
	}
}
