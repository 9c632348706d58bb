/*
 * Static helpers for an installer or configuration tool: file and directory copying, moving and
 * deletion, line-oriented text edits, token substitution, running external commands, and jar
 * extraction and update. Most text edits stream the target through a temp file created by
 * File.createTempFile and then call copyFile to write the temp content back over the original. The
 * directory helpers first collect a flat list with getFiles and then copy each entry with
 * copyFile. runCommandLine sends Windows hosts to executeWindows and others to execute. Each
 * command helper buffers the child's output and error streams and returns one of them according to
 * the exit code.
 */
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

public class Util {

    /**
     * The os.name property is read once, when the class is initialised, and only match compares
     * against it; the other OS checks read the property again on each call.
     */
    protected static String name_ = System.getProperty("os.name");

    /** Method used to print debug messages */
    public static void debug(String message) {
        // Messages print only when the PS_CONFIG_DEBUG system property is exactly "y"; any other
        // value, or no value, keeps the output quiet.
        String debug = System.getProperty("PS_CONFIG_DEBUG");
        if ((debug != null) && (debug.equals("y"))) {
            System.out.println(message);
        }
    }

    /** Find out if the user executing the installer has enough privileges. */
    public static boolean isRoot() {
        String user = System.getProperty("user.name");

        // On Windows no user check is made and the result is always true; elsewhere the result is
        // true only when the user.name property equals "root".
        if (is_windows()) {
            return true;
        } else {
            return (user.equals("root"));
        }
    }

    /** Method to check if a file or directory exists */
    public static boolean fileExists(String filename) {
        try {
            // A null filename makes the File constructor throw NullPointerException, and a
            // SecurityManager denial throws SecurityException; both are reported as false instead
            // of propagating.
            File file = new File(filename);
            if (!file.exists())
                return false;
        } catch (NullPointerException npe) {
            return false;
        } catch (SecurityException se) {
            return false;
        }
        return true;
    }

    /** Method to obtain a filename filter for a given extension */
    public static FilenameFilter getExtensionFilter(String ext) {
        ExtensionFilter filter = new ExtensionFilter(ext);
        return filter;
    }

    /**
     * Method to get a list of all files and directories under a given
     * directory
     */
    public static void getFiles(File pwd, Vector allFiles)
            throws NullPointerException {
        File file = null;
        // listFiles returns null when pwd is not a readable directory, so the loop then throws the
        // declared NullPointerException; callers such as renameDir catch it and treat the
        // directory as empty. Directories are added before their contents, so a parent always
        // comes before its children in allFiles.
        File pwdFiles[] = pwd.listFiles();
        for (int i = 0; i < pwdFiles.length; i++) {
            file = pwdFiles[i];
            if (file.isFile())
                allFiles.add(file);
            else if (file.isDirectory()) {
                allFiles.add(file);
                getFiles(file, allFiles);
            }
        }
    }

    /**
     * Method to get a list of all files under a given directory matching the
     * given extension
     */
    public static void getFilteredFiles(File pwd, Vector allFiles, String ext)
            throws NullPointerException {
        FilenameFilter filter = Util.getExtensionFilter(ext);
        File file = null;
        // The extension filter is applied only to the direct children of pwd.
        File pwdFiles[] = pwd.listFiles(filter);
        for (int i = 0; i < pwdFiles.length; i++) {
            file = pwdFiles[i];
            if (file.isFile()) {
                allFiles.add(file);
            } else if (file.isDirectory()) {
                allFiles.add(file);
                // Recursion uses getFiles, not getFilteredFiles, so every file and directory below
                // an accepted subdirectory is added whatever its extension.
                getFiles(file, allFiles);
            }
        }
    }

    /** Method to move a file */
    public static void moveFile(String fromFilename, String toFilename)
            throws FileNotFoundException, IOException {
        // A move is a full copy followed by deleting the source, not a rename, so it also works
        // across file systems.
        copyFile(new File(fromFilename), new File(toFilename), true);
    }

    /** Method to move a file */
    public static void moveFile(File fromFile, File toFile)
            throws FileNotFoundException, IOException {
        copyFile(fromFile, toFile, true);
    }

    /** Method to copy file */
    public static void copyFile(String fromFilename, String toFilename)
            throws FileNotFoundException, IOException {
        copyFile(new File(fromFilename), new File(toFilename), false);
    }

    /** Method to copy file */
    public static void copyFile(File fromFile, File toFile)
            throws FileNotFoundException, IOException {
        copyFile(fromFile, toFile, false);
    }

    private static byte[] getByteData(InputStream cistream) throws IOException {

        int num;
        // The stream is read in 1024-byte chunks until read returns -1, and the whole content is
        // held in memory. Both failure types are rethrown as a fresh IOException whose message is
        // the original exception's toString.
        byte[] byteBuf = new byte[1024];
        num = 0;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        try {
            while ((num = cistream.read(byteBuf)) != -1)
                bout.write(byteBuf, 0, num);
        } catch (NullPointerException npe) {
            throw new IOException (npe.toString());
        } catch (IOException ioe) {
            throw new IOException (ioe.toString());
        }
        return bout.toByteArray();
    }

    /**
     * Every copy and move overload ends here. The source is read completely into memory before the
     * target is opened, and the target is then overwritten.
     */
    public static void copyFile(File fromFile, File toFile,
            boolean deleteSourceFile) throws FileNotFoundException, IOException {


        // A null argument on either side returns silently and copies nothing.
        if (fromFile == null || toFile == null) {
            return;
        }

        // Create the source file if it is missing
        if (!fromFile.exists()) {
            // A missing source is created as an empty file, so the copy then produces an empty
            // target instead of failing.
            fromFile.createNewFile();
        }
        else if (fromFile.isDirectory()) {
            // can't copy directory
            fromFile.mkdirs();
            // A directory source copies nothing and, on a move, is not deleted; this is why
            // directory entries from getFiles add nothing in copyDir and renameDir.
            return;
        }
        // Delete the toFile, if already exists
        if (toFile.exists() && !toFile.isDirectory()) {
            // Since all dirs will be created during the move of the file,
            // we can't delete for a dir.
            toFile.delete();
        }

        // create all the sub dirs required.
        File parent = toFile.getParentFile();
        // The target's parent directories are created here, and this is how copyDir and renameDir
        // build the destination tree as their files are copied.
        if (parent != null) {
            parent.mkdirs();
        }

        // Read the source fully and write it to the target
        FileInputStream fis = new FileInputStream(fromFile);
        byte[] b;
        try {
            // The input stream is closed in a finally block even when reading fails, and the
            // target is opened only after the read succeeds, so a failed read leaves an existing
            // target untouched.
            b = getByteData(fis);
        } finally {
            fis.close();
        }
        // Opening the FileOutputStream truncates or creates the target, and the whole buffer is
        // written in a single call.
        FileOutputStream fout = new FileOutputStream(toFile);
        try {
            fout.write(b);
        } finally {
            fout.close();
        }

        // delete if move has been requested.
        if (deleteSourceFile == true) {
            // The source is deleted only after the write and close have returned without an
            // exception. If copying fails, the source stays.
            fromFile.delete();
        }
    }

    /** Method to delete a file */
    public static boolean deleteFile(String filename) {
        return deleteFile(new File(filename));
    }

    /** Method to delete a file */
    public static boolean deleteFile(File file) {
        // The result is that of File.delete: false for a missing file or a non-empty directory.
        return file.delete();
    }

    /** Checks whether a directory exists */
    public static boolean directoryExists(String dirName) {
        try {
            File file = new File(dirName);
            if (!file.exists())
                return false;
            // The result is true only for a path that exists and is a directory; a plain file, a
            // null name or a security denial all give false.
            if (!file.isDirectory())
                return false;
        } catch (NullPointerException npe) {
            return false;
        } catch (SecurityException se) {
            return false;
        }
        return true;
    }
    
    /** Method to create a directory */
    public static boolean makeDir(String dirName) {
        File dir = new File(dirName);
        // An existing path of any kind, even a plain file, counts as success. Otherwise mkdirs
        // creates every missing parent and reports whether it succeeded.
        if (dir.exists()) {
            return true;
        } else {
            return dir.mkdirs();
        }
    }

    /** Method to rename a directory */
    public static void renameDir(String fromDirName, String toDirName)
            throws FileNotFoundException, IOException {
        Vector allFiles = new Vector();
        try {
            File source = new File(fromDirName);
            // A source that is missing or unreadable makes getFiles throw NullPointerException;
            // catching it lets the method still create the target and delete the source.
            getFiles(source, allFiles);
        } catch (NullPointerException npe) {
            // there are no files below this dir.
        }
        // create the toDir
        makeDir(toDirName);
        for (int i = 0; i < allFiles.size(); i++) {
            File fromFile = (File) allFiles.get(i);
            String absolutePath = fromFile.getAbsolutePath();
            // The destination is found by cutting fromDirName's length off each absolute path, so
            // fromDirName must be spelled exactly as the absolute path prefix. For example,
            // "/a/src" with file "/a/src/x/y.txt" leaves "/x/y.txt", which is copied to
            // "/a/dst/x/y.txt" when the target is "/a/dst".
            String relativePath = absolutePath.substring(fromDirName.length(),
                    absolutePath.length());
            String destPath = toDirName + relativePath;
            // Only files are copied. Target directories appear through parent.mkdirs in copyFile,
            // so an empty source subdirectory gets no counterpart except the top-level target made
            // by makeDir.
            copyFile(fromFile, new File(destPath));
        }
        // The source tree is removed only after every copy has returned; if any copy throws, the
        // exception leaves the source in place.
        deleteDir(fromDirName);
    }

    /** Method to copy contents of a directory to another directory */
    public static void copyDir(String fromDirName, String toDirName)
            throws FileNotFoundException, IOException {
        Vector allFiles = new Vector();
        try {
            File source = new File(fromDirName);
            getFiles(source, allFiles);
        } catch (NullPointerException npe) {
            //there are no files below this dir.
        }
    	//create the toDir
    	makeDir(toDirName);
        for (int i = 0 ; i < allFiles.size(); i++) {
            File fromFile = (File) allFiles.get(i);
            String absolutePath = fromFile.getAbsolutePath();
            // Paths are mapped the same way as in renameDir, so fromDirName must match the
            // absolute path prefix; unlike renameDir, the source tree is left in place.
            String relativePath = absolutePath.substring(fromDirName.length(), 
                absolutePath.length());
            String destPath = toDirName + relativePath;
            copyFile(fromFile, new File(destPath));
        }
    }

    /**
     * Method to recursively delete all the files and directories under a given
     * directory
     */
    public static boolean deleteDir(String dirName) {
    
	debug("Deleting dir:" + dirName);     
        // A path that is not a directory, including a missing one, is passed to deleteFile and the
        // File.delete result is returned.
        File dir = new File(dirName);
        if (!dir.isDirectory()) {
            return deleteFile(dir);
        }
        return deleteDir(dir);
    }

    /**
     * Method to recursively delete all the files and directories under a given
     * directory
     */
    public static boolean deleteDir(File dir) {
        // Check the toDir
        if (!dir.isDirectory()) {
            return deleteFile(dir);
        }

        // The flag starts false, so a first entry that is neither a file nor a directory makes the
        // loop return false at once.
        boolean deleted = false;
        File file;
        File dirFiles[] = dir.listFiles();
        for (int i = 0; i < dirFiles.length; i++) {
            file = dirFiles[i];
            if (file.isFile()) {
                deleted = deleteFile(file);
            } else if (file.isDirectory()) {
                deleted = deleteDir(file);
            }
            // Deletion stops at the first failure and returns false, so part of the tree may
            // already be gone while the rest remains.
            if (!deleted)
                return false;
        }
        // The directory itself is removed last, once it is empty; an empty directory skips the
        // loop and goes straight here.
        return dir.delete();
    }
    public static boolean isOS(String type) {
	Properties	sysProps = System.getProperties();
        String		osName = sysProps.getProperty("os.name");

        // The comparison is an exact, case-sensitive match on the whole os.name value, unlike
        // is_windows, which searches for a substring.
        if (osName.equals(type)) {
            return (true);
        } else { 
            return (false);
        }
    }

    /** Create Symbolic Link on Sun or Linux*/
    public static void createSymbolicLink( String source, String target ) throws Exception 
    {
	    if (isOS("SunOS")) {
        	// The -f flag replaces an existing target link or file, and -s makes the link
        	// symbolic. Solaris and Linux differ only in where the ln binary lives.
        	String		cmd = "/usr/bin/ln";
        	String[]	args = {"-fs",source, target};
        	runCommandLine(cmd,args);
        } else if (isOS("Linux")) {
        	String		cmd = "/bin/ln";
        	String[]	args = {"-fs",source, target};
        	runCommandLine(cmd,args);
	    } else if (is_windows()) {
            // Windows gets a real copy instead of a link, as a directory or a file; a missing
            // source does nothing there and throws no error.
            File file = new File(source);
            if ( file.exists() ) {
                if ( file.isDirectory() ) {
                    copyDir(source,target);
                } else {
                    copyFile(source,target);
                    }
            }
        } else {
            debug("Util:createSymbolicLink error - unsupported OS");
        }
    }

    /** Change File permission*/
    public static void changeFilePermission( String targetfile, String permission ) throws Exception 
    {
	    if (isOS("SunOS")) {
        	// The permission string is passed unchanged as chmod's mode argument, so it may be
        	// octal ("755") or symbolic ("u+x").
        	String		cmd = "/usr/bin/chmod";
        	String[]	args = {permission,targetfile};
        	runCommandLine(cmd,args);
        } else if (isOS("Linux")) {
        	String		cmd = "/bin/chmod";
        	String[]	args = {permission,targetfile};
        	runCommandLine(cmd,args);
        } else {
            // On other systems only a debug message is written; no exception is thrown, so callers
            // cannot tell that nothing changed.
            debug("Util:changeFilePermission error - unsupported OS");
        }
    }

    public static String decoratePath(String path) {
        String target;
        // Only on Windows, and only when the path contains a space, is it wrapped in double
        // quotes. For example, C:\Program Files\x becomes "C:\Program Files\x". executeWindows
        // joins arguments with spaces into a single command string, so a path with a space must be
        // quoted to stay one argument.
        if(    is_windows() 
            && path != null 
            && path.indexOf(' ') != -1 )  {
            
            StringBuffer quotedPath = new StringBuffer("\"" + path + "\"");
            target = quotedPath.toString();
        } else {
            target=path;
        }

        return target;
    }

    /** Method to append a line to a specified file after the given pattern */
    public static void appendLineInFile(File file, String pattern, 
            StringBuffer text) 
            throws IOException, FileNotFoundException {
        // Create a temp file
        File tmpFile = null;
        try {
            // Each of the temp-file edit helpers wraps createTempFile's unchecked exceptions in
            // IOException, so callers deal with a single checked type.
            tmpFile = File.createTempFile("appendlineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = null;
        BufferedWriter out = null;
        try {
        in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

        String line = null;
        while ((line = in.readLine()) != null) {
            out.write(line);
            // readLine strips line terminators and newLine writes the platform separator, so the
            // rewritten file uses the platform's line endings throughout.
            out.newLine();
            // The text is inserted after every line containing the pattern, not only the first
            // one. An empty pattern matches every line, because indexOf("") is 0.
            if (line.indexOf(pattern) != -1) {
                out.write(text.toString());
                out.newLine();
            }
        }
        in.close();
        out.close();
        // The explicit closes flush the temp file before it is copied back; the finally block
        // closes the streams again and always deletes the temp file.
        copyFile(tmpFile, file);
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            tmpFile.delete();
        }
    }

    /** Method to replace the lines containing the given pattern in a specified file */
    public static void replaceLineInFile(File file, String pattern, 
            StringBuffer text) 
            throws IOException, FileNotFoundException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

        String line = null;
        while ((line = in.readLine()) != null) {
            // Every line containing the pattern is replaced whole by the text, so any other
            // content on those lines is lost.
            if (line.indexOf(pattern) != -1) {
                out.write(text.toString());
                out.newLine();
            } else {
                out.write(line);
                out.newLine();
            }
        }
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /** Method to delete a line containing the given pattern 
     * from the specified a file 
     */
    public static void deleteLineInFile(File file, String pattern) 
        throws IOException, FileNotFoundException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("deletelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

        String line = null;
        while ((line = in.readLine()) != null) {
            // Every line containing the pattern is dropped; an empty pattern empties the file.
            if (line.indexOf(pattern) == -1) {
                out.write(line);
                out.newLine();
            }
        }
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /** 
     * Method to delete upto a blank line the given pattern 
     * from the specified a file 
     */
    public static void deleteUntilBlankLineInFile(File file, String 
            startPattern) throws IOException, FileNotFoundException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("deletelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

        
        // For example, with lines "a", "[x] start", "b", "" and "c" and the start pattern "[x]",
        // the output is "a", "", "c". The blank line that ends the block is kept, and if no blank
        // line follows, everything to the end of the file is dropped.
        boolean doCopy = true;
        String endPattern = "";
        String line = null;

        while ((line = in.readLine()) != null) {
            if (line.indexOf(startPattern) >= 0) {
                doCopy = false;
            }

            // A line counts as blank when it is empty after trim, so a line holding only
            // whitespace also ends the block. The check comes after the start check, so a blank
            // line that contains the start pattern both starts and ends a block and is kept.
            if( !doCopy && line.trim().equals(endPattern))  {
                doCopy = true;
            }

            if( doCopy )  {
                out.write(line);
                out.newLine();
            }
        }
        
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /** Method to append a line at the end of a specified file */
    public static void appendLineEof(File file, String text, 
        boolean checkIfExists) throws IOException, FileNotFoundException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("appendlineeof", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

	boolean found = false;
        String line = null;
        while ((line = in.readLine()) != null) {
	    // The match is an exact, untrimmed line comparison. When checkIfExists is false, found
	    // stays false and the text is always appended.
	    if (checkIfExists && line.equals(text)) {
		found = true;
	    }
            out.write(line);
            out.newLine();
        }
	in.close();

	// The text is written after the last copied line, through the same writer, before the temp
	// file is closed and copied back.
	if (!found) {
            out.write(text);
            out.newLine();
	}

        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /** Method to find first line with the given pattern 
     *  from the specified a file
     */
    public static String findTextInFile(File file, String text) 
            throws FileNotFoundException, IOException {
        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));

        String line = null;
        while ((line = in.readLine()) != null)
            if (line.indexOf(text) >= 0) {
                in.close();
                return line;
            }
        in.close();
        // An empty string means no line matched. An empty search text matches the first line, so
        // the result is then that line, and a file with no lines also gives "".
        return "";
    }

    /** 
     * Method to replace a given token with the new text in the specified file 
     */
    public static void replaceTokenInFile(File origFile, File newFile, 
            String token, String newText)
            throws FileNotFoundException, IOException {
        // The original is left untouched and the result goes to newFile; only the first occurrence
        // of the token on each line is replaced.
        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(origFile), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(newFile), "UTF-8"));
        String line = null;
        while ((line = in.readLine()) != null) {
            // For example, with token "@X@" and new text "1", the line "a=@X@ @X@" becomes "a=1
            // @X@".
            int startIndex = line.indexOf(token);
            if (startIndex >= 0) {
                StringBuffer newLine = new StringBuffer();
                int endIndex = startIndex + token.length();
                newLine.append(line.substring(0, startIndex));
                newLine.append(newText);
                newLine.append(line.substring(endIndex, line.length()));
                out.write(newLine.toString());
                out.newLine();
            } else {
                out.write(line);
                out.newLine();
            }
        }
        in.close();
        out.close();
    }

    /** 
     * Method to replace a given token with the new text in the specified file 
     */
    public static void replaceTokenInFile(File file, String token, 
            String newText) throws FileNotFoundException, IOException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        // This is the same per-line first-occurrence replacement as the two-file form, written
        // through a temp file and then copied back over the same file.
        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));
        
        String line = null;
        while ((line = in.readLine()) != null) {
            int startIndex = line.indexOf(token);
            if (startIndex >= 0) {
                StringBuffer newLine = new StringBuffer();
                int endIndex = startIndex + token.length();
                newLine.append(line.substring(0, startIndex));
                newLine.append(newText);
                newLine.append(line.substring(endIndex, line.length()));
                out.write(newLine.toString());
                out.newLine();
            } else {
                out.write(line);
                out.newLine();
            }
        }
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /** 
     * Method to replace a given array of token with the new text in the 
     * specified file 
     */
    public static void replaceTokenInFile(File file, String[] tokens, 
       String[] values) throws FileNotFoundException, IOException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file), "UTF-8"));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

        String line = null;
        while ((line = in.readLine()) != null) {
            // The values array must be at least as long as tokens. Tokens are applied in array
            // order to the line as it stands, so a later token can match text inserted by an
            // earlier value, and each token still replaces only its first occurrence on the line.
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i];
                int startIndex = line.indexOf(token);
                if (startIndex >= 0) {
                    StringBuffer newLine = new StringBuffer();
                    int endIndex = startIndex + token.length();
                    newLine.append(line.substring(0, startIndex));
                    String newText = values[i];
                    newLine.append(newText);
                    newLine.append(line.substring(endIndex, line.length()));
                    line = newLine.toString();
                }
			}
            out.write(line);
            out.newLine();
        }
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /**
     * Method to extract a string inbetween the given patterns from a file 
     */
    public static void extractPatternFromFile(File file, StringBuffer target, 
        String patternBegin, String patternEnd) 
            throws IOException, FileNotFoundException {
        // Create a buffered reader
        BufferedReader in = new BufferedReader(new FileReader(file));
        String line = null;
        ArrayList lines = new ArrayList();
        while( (line = in.readLine()) != null ) {
            // The reader uses the platform default charset, unlike the UTF-8 helpers. The "\n"
            // added to each line is kept in the text appended to target.
            lines.add(line + "\n");
        }
        in.close();
        int size = lines.size();
        int i = 0;
        int start = 0;
        int end = 0;
        for(i=0;i<size;i++) {
            // Each block runs from a line whose trimmed text starts with patternBegin to the first
            // line, from that same line on, whose trimmed text starts with patternEnd. A line
            // starting with both patterns therefore forms a one-line block.
            if(((String) lines.get(i)).trim().startsWith(patternBegin)) {
                if(i==size)
                    return;
                start = i;
                // The inner loop shares the index i with the outer loop, so scanning goes on after
                // the end line and every later block is appended too. If no end line is found, i
                // reaches size and nothing from that last start is appended.
                for(;i<size;i++) {
                    if(((String) lines.get(i)).trim().startsWith(patternEnd)) {
                        end = i;
                        // the lines from start through end 
                        // can be used for further processing
                        for(int j = start; j <= end; j++) {
                            // For example, with lines "x", "BEGIN", "y", "END" and "z", the target
                            // receives "BEGIN\ny\nEND\n".
                            target.append((String) lines.get(j));
                        }
                        break;
                    }
                } 
            }
        }
    }

    /** Method to convert a dos format file to unix format */
    public static void dos2unix(File file) 
            throws FileNotFoundException, IOException {
        // Create a temp file
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("dos2unix", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException (iae.toString());
        } catch (SecurityException se) {
            throw new IOException (se.toString());
        }

        BufferedReader in = new BufferedReader(
            new InputStreamReader(new FileInputStream(file)));
        BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(tmpFile)));

        String line = null;
        while ((line = in.readLine()) != null) {
			out.write(line);
			// readLine accepts "\r\n", "\r" or "\n" as a line end, and "\n" is written explicitly
			// instead of calling newLine, so the output has LF endings on any platform. The
			// default charset is used for both reading and writing.
			out.write("\n");
        }
        in.close();
        out.close();
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /**
     * Method to run a system command
     */
    public static InputStream runCommandLine(String command) 
        throws Exception {
        // The overloads fill the missing arguments with null. The working directory is used only
        // on Windows, because execute takes no directory and the child inherits the JVM's.
        return runCommandLine(command, null, null, null);
    }
    
    /**
     * Method to run a system command
     */
    public static InputStream runCommandLine(String command, String[] args) 
        throws Exception {
        return runCommandLine(command, args, null, null);
    }
      
    /**
     * Method to run a system command
     */
    public static InputStream runCommandLine(String command, String[] args, 
        Vector envs) throws Exception {
        return runCommandLine(command, args, envs, null);
    }

    /**
     * Method to run a system command
     */
    public static InputStream runCommandLine(String command, String[] args, 
        Vector envs, File dir) throws Exception {
	
        // Windows gets a single quoted command string through executeWindows; other systems get an
        // argument array through execute.
        if(is_windows()) {
	        return executeWindows(command,args, envs, dir);
	    }
        return execute(command,args, envs);
    }
              
    /**
     * Method to run a system command
     */
    public static InputStream execute(String command, String[] args, 
        Vector envs) throws Exception {
        // The command becomes cmd[0] and the arguments follow. For example, "ls" with {"-l",
        // "/tmp"} gives {"ls", "-l", "/tmp"}.
        int length = (args != null)? args.length + 1: 1;
        String[] cmd = new String[length];
        cmd[0] = command;
        if (args != null) {
            for (int i = 0 ; i < args.length; i++) {
                cmd[i + 1] = args[i];
            }
        }

        // Seven fixed variables come first and the caller's entries start at index 7, so two extra
        // entries give a nine-entry array. Because an environment array is passed, the child sees
        // only these variables and not the JVM's environment.
        int envSize = (envs != null)? envs.size() + 7: 7;
        String[] envVars = new String[envSize];
        // The password values come from system properties. String concatenation turns an unset
        // property into the literal text "null".
        envVars[0] = "DEPLOY_ADMIN_PASSWORD=" 
            + System.getProperty("DEPLOY_ADMIN_PASSWORD");
        envVars[1] = "DS_DIRMGR_PASSWORD=" 
            + System.getProperty("DS_DIRMGR_PASSWORD");
        envVars[2] = "IDSAME_LDAPUSER_PASSWORD=" 
            + System.getProperty("IDSAME_LDAPUSER_PASSWORD");
        envVars[3] = "IDSAME_ADMIN_PASSWORD=" 
            + System.getProperty("IDSAME_ADMIN_PASSWORD");
        envVars[4] = "SRA_LOG_USER_PASSWORD=" 
            + System.getProperty("SRA_LOG_USER_PASSWORD");
        envVars[5] = "CERT_DB_PASSWORD=" 
            + System.getProperty("CERT_DB_PASSWORD");
        envVars[6] = "PATH=/usr/bin:/usr/sbin:/bin";
        if (envs != null) {
            for (int i = 0; i < envs.size(); i++) {
                envVars[i + 7] = (String)envs.get(i);
            }
        }

        // An argument containing "_password" or "--password" is logged as is, and the argument
        // after it is logged as asterisks. For example, {"cmd", "--password", "x"} logs cmd[2] as
        // ********.
        boolean inPassword = false;

        // The argument following a password option is masked in the log
        for(int i= 0; i < cmd.length; i++) {
            if(inPassword) {
                inPassword = false;
                debug("cmd[" + i + "] = ********");
            } else {
                if( cmd[i]!=null && (cmd[i].indexOf("_password")!=-1 || cmd[i].indexOf("--password")!=-1) ) {
                        inPassword = true;
                }
                debug("cmd[" + i + "] = " + cmd[i]);
            }
        }

        for (int i = 0; i < envVars.length; i++) {
            // Any variable whose name or value contains "_PASSWORD" is logged only up to its '=',
            // followed by asterisks.
            if (envVars[i] != null && envVars[i].indexOf("_PASSWORD") != -1) {
                int index = envVars[i].indexOf("=");
                if (index != -1) {
                    debug("env[" + i + "] = " 
                        + envVars[i].substring(0, index) + "=********");
                } else {
                    debug("env[" + i + "] = " + envVars[i]);
                }
            } else {
                debug("env[" + i + "] = " + envVars[i]);
            }
        }

        Runtime rt = Runtime.getRuntime();
        Process proc = rt.exec(cmd, envVars);
 	    BufferedInputStream output = 
            new BufferedInputStream(proc.getInputStream());
        // Marking with Integer.MAX_VALUE lets the buffered stream keep everything read after this
        // point, so reset can rewind to the start once the reader threads have consumed it.
        output.mark(Integer.MAX_VALUE);
 	    BufferedInputStream error = 
            new BufferedInputStream(proc.getErrorStream());
        error.mark(Integer.MAX_VALUE);

	    ProcessStreamBuffer inputStream = 
            new ProcessStreamBuffer(output);
	    ProcessStreamBuffer errorStream = 
            new ProcessStreamBuffer(error);
	
        // Both streams are drained at once, so a child that fills one pipe is not stalled.
        Thread inputThread = new Thread(inputStream);
        Thread errorThread = new Thread(errorStream);
        inputThread.start();
        errorThread.start();
        // Both threads are joined before reset. The returned stream rewinds to the start of what
        // the ProcessStreamBuffer threads read, and the debug calls can print their captured text.
        inputThread.join();
        errorThread.join();

        output.reset();
        error.reset();
        
        // The result is the buffered standard output when the exit code is 0, and the buffered
        // error stream for any other exit code; no exception reports failure.
        if (proc.waitFor() == 0) {
            debug("Command - " + command);
            debug("output log:");
            debug(inputStream.output());
            debug("error log:");
            debug(errorStream.output());
            return output;
        } else {
            debug("Command - " + command + " - exited with error");
            debug("output log:");
            debug(inputStream.output());
            debug("error log:");
            debug(errorStream.output());
            return error;
        }
    }
    
    public static InputStream executeWindows(String command, String[] args, 
        Vector envs, File dir) throws Exception {

        // The command is quoted, but arguments are joined with single spaces and not quoted, so an
        // argument containing spaces must already be quoted, for example with decoratePath.
        StringBuffer cmdBuf = new StringBuffer("");
        cmdBuf.append("\"" + command + "\" ");
        if (args != null) {
            for (int i = 0 ; i < args.length; i++) {
                if (i != args.length -1) {
                    cmdBuf.append(args[i] + " ");
                } else {
                    cmdBuf.append(args[i]);
                }
            }
        }

        // The directory is used only if it exists and is a directory; otherwise the child inherits
        // the JVM's working directory.
        boolean isWorkingDirSpecified = false;
        if(dir!=null && dir.exists() && dir.isDirectory()) {
            isWorkingDirSpecified = true;
        }

        Runtime rt = Runtime.getRuntime();
        Process proc = null;
        // With no extra variables, a null environment is passed and the child inherits the JVM's
        // environment. Unlike execute, no password or PATH variables are added on this path.
        if (envs == null || envs.size() == 0) {
            debug(" windows exec:" + cmdBuf.toString());
            if(isWorkingDirSpecified) {
                proc =  rt.exec(cmdBuf.toString(),null,dir);
            } else {
                proc = rt.exec(cmdBuf.toString());
            }
        } else {
            String[] envVars = new String[envs.size()];
            for(int i = 0; i < envs.size(); i++) {
                envVars[i] = (String)envs.get(i);
            }
            debug(" windows exec+env:" + cmdBuf.toString());
            if(isWorkingDirSpecified) {
                proc =  rt.exec(cmdBuf.toString(), envVars, dir);
            } else {
                proc = rt.exec(cmdBuf.toString(), envVars);
            }
        }

	BufferedInputStream output = 
            new BufferedInputStream(proc.getInputStream());
 	BufferedInputStream error = 
            new BufferedInputStream(proc.getErrorStream());	
	// The mark limit is 100000 bytes. BufferedInputStream drops a mark once more than that has
	// been read past it, and reset then throws IOException, so larger output from either stream
	// makes this method fail.
	output.mark(100000);
	error.mark(100000);
	ProcessStreamBuffer istream = new ProcessStreamBuffer(output);
	ProcessStreamBuffer estream = new ProcessStreamBuffer(error);
	Thread ithread = new Thread(istream);
	Thread ethread = new Thread(estream);
	ithread.start();
	ethread.start();
	ithread.join();
	ethread.join();
	output.reset();
	error.reset(); 

	// As in execute, exit code 0 returns the output stream and any other code returns the error
	// stream.
	if (proc.waitFor() == 0) {
            debug(" windows exec success");
            debug("output log:" + istream.output());
            debug("error log:" + estream.output());
            return output;
        } else {
            debug(" windows exec failure");
            debug("output log:" + istream.output());
            debug("error log:" + estream.output());
            return error;
        }
    }

    public static boolean match_os(String os_name) {
        // The comparison ignores case but needs the whole os.name value captured at class load, so
        // "linux" matches "Linux" but "Windows" matches no longer name.
        return (match(os_name));
    }

    public static boolean match(String name) {
        return name_.equalsIgnoreCase(name);
    }

    public static boolean is_windows() {
        // Any os.name containing "indows" counts, so "Windows" variants with any suffix match.
        return (((System.getProperty("os.name").indexOf(
                "indows"))!=-1)?true:false);
    }

    public static boolean is_linux() {
        return System.getProperty("os.name").startsWith(
                "Linux");
    }
    
    public static String replaceToken(String source, String token, String newText) {
        // If any argument is null, the source is returned unchanged, which may itself be null.
        if( token==null || newText==null || source==null ) {
            return source;
        }
        StringBuffer buf = new StringBuffer(source);

        int loc = 0;
        int tokenLen = token.length();
        int ntLen = newText.length();

        // Each search resumes just past the inserted text, so replacement text that contains the
        // token is not replaced again. For example, with source "aXa", token "a" and new text
        // "aa", the first pass gives "aaXa" with loc 2, the next finds index 3 and gives "aaXaa",
        // and the search ends.
        while( (loc = buf.toString().indexOf(token, loc)) != -1 ) {
            buf.replace(loc, loc + tokenLen, newText);
            loc += ntLen;
        }
        
        return buf.toString();
    }

    /**
     * Helper routine to replace tokens in a String
     */
    public static String replaceTokens(String source, String[] tokens, 
       String[] values) {
        // This works like the token-array replaceTokenInFile on a single string: tokens apply in
        // order, each replaces only its first occurrence, and values must be at least as long as
        // tokens.
        String line = source;
        for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i];
            int startIndex = line.indexOf(token);
            if (startIndex >= 0) {
                StringBuffer newLine = new StringBuffer();
                int endIndex = startIndex + token.length();
                newLine.append(line.substring(0, startIndex));
                String newText = values[i];
                newLine.append(newText);
                newLine.append(line.substring(endIndex, line.length()));
                line = newLine.toString();
            }
    	}
        return line;
    }
 
    /**
     * Method to extract a file entry from a Jar file into a temporary file.
     */
    public static File extractFileFromJar( String jarPath, String filePath )
	    throws IOException,FileNotFoundException 
    {
	    // Jar entry names use '/' as the separator, so on Windows backslashes are converted before
	    // the lookup.
	    if ( is_windows() && filePath.indexOf('\\') != -1 ) {
		    filePath=filePath.replace('\\','/');
        }
        System.out.println("Extracting :" + filePath 
                + ":from:" + jarPath);
        JarFile jar = new JarFile(jarPath);

        // A missing entry closes the jar before throwing FileNotFoundException, so the file handle
        // is released.
        ZipEntry entry = jar.getEntry(filePath);
        if (null == entry) {
            jar.close();
            throw new FileNotFoundException("file:" + filePath 
                    + " not in jar file:" + jarPath);
        }
        InputStream inputstream = jar.getInputStream(entry);

        int leafIdx = filePath.lastIndexOf("/");
        // Allow files with no leading "/" in the name.
        if ( leafIdx < 0) {
            leafIdx = -1;
        }
        String fileName = filePath.substring(leafIdx + 1, filePath.length());

        String pfx,sfx;
        // The name is split at the first dot, so "a.tar.gz" gives prefix "a" and suffix "tar.gz".
        // A prefix shorter than the three characters File.createTempFile needs is padded with
        // '_', and a null suffix makes it use ".tmp".
        int extIdx = fileName.indexOf('.');
        // The index must be above zero to count as an extension, so a name such as ".cfg" is used
        // whole as the prefix with the default ".tmp" suffix. A name such as "ab" becomes the
        // prefix "ab_".
        if (extIdx > 0) {
            pfx = fileName.substring(0, extIdx);
            sfx = fileName.substring(extIdx+1);
        } else {
            pfx = fileName;
            sfx = null;
        }
        while (pfx.length() < 3) {
            pfx = pfx + "_";
        }

	    // The extracted file goes into the system temp directory under a generated name, not under
	    // the entry's own name; the caller is responsible for deleting it.
	    File extract = File.createTempFile(pfx,sfx);
        FileOutputStream fileoutputstream = new FileOutputStream(extract);
        
        int length = 0;
        byte buffer[] = new byte[2048];
        // The loop runs until read returns -1; a read of 0 bytes is skipped by the length check.
        while(-1 != length)
        {
            length = inputstream.read(buffer);
            
            if(length > 0)
            {
                fileoutputstream.write(buffer,0,length);
            }
        }
        inputstream.close();
        fileoutputstream.close();
        jar.close();
        return extract;
    }


    /* Add a file to a Jar file, creating a new Jar file
     */
    public static void addFileToJar(String jarPath, String entryName, File 
            file) throws IOException, FileNotFoundException {

        JarFile jarfile=new JarFile(jarPath);
        // The new archive is built beside the original as jarPath plus ".tmp" and replaces the
        // original only after it has been fully written.
        File changedJarFile = new File(jarPath+".tmp");    
        JarOutputStream jarOutputStream = 
                new JarOutputStream(new FileOutputStream(changedJarFile));
        FileInputStream fileInputStream = new FileInputStream(file);
        
        ZipEntry entry = new ZipEntry(entryName);
        jarOutputStream.putNextEntry(entry);

        int length = 0;
        byte buffer[] = new byte[2048];
        // The new entry is written first. The first pass of the do-while writes 0 bytes, and later
        // passes write each chunk read from the file.
        do {
            jarOutputStream.write(buffer,0,length);
        } while((length=fileInputStream.read(buffer,0, buffer.length)) != -1);

        JarEntry jarEntry;
        for (Enumeration jarEntries = jarfile.entries(); 
                jarEntries.hasMoreElements();) {
            jarEntry = (JarEntry)jarEntries.nextElement();
            // An existing entry with the same name is skipped, so the added file replaces it
            // instead of creating a duplicate.
            if (!jarEntry.getName().equals(entryName)) {
                InputStream inputStream = jarfile.getInputStream(jarEntry);
                // Clearing the stored compressed size makes JarOutputStream compute it while
                // compressing, instead of checking it against the value copied from the source
                // archive, which the new compression may not reproduce.
                jarEntry.setCompressedSize(-1);
                jarOutputStream.putNextEntry(jarEntry);
                int entryLength;
                while((entryLength=inputStream.read(buffer)) != -1) {
                    jarOutputStream.write(buffer,0,entryLength);
                }
                inputStream.close();
            }
        }

        fileInputStream.close();
        jarOutputStream.close();
        jarfile.close();
        // The original is deleted before the move, and the move copies the temp archive into place
        // and deletes it.
        deleteFile(jarPath);
        moveFile(changedJarFile.getAbsolutePath(), jarPath);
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
            // An open failure is rethrown with the jar path in the message, and the original
            // cause's message is dropped.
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

        // A trailing separator is ensured, because target paths are built by plain string
        // concatenation with entry names.
        if (!outDir.endsWith(File.separator)) {
            outDir = outDir+File.separator;
        }
        String basePath = new File(outDir).getCanonicalPath();
        // The prefix always ends with a separator, so a base of "/out" accepts "/out/a" but
        // rejects "/outside/a".
        String basePrefix = basePath.endsWith(File.separator)
                ? basePath : basePath + File.separator;
        Enumeration e = jarFile.entries();
        while(e.hasMoreElements()) {
            JarEntry entry = (JarEntry)e.nextElement();
            // Entries under META-INF, including the manifest, are not extracted.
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
                // Canonical paths resolve ".." segments and links, so an entry such as "../x" that
                // lands outside the output directory aborts the extraction with an IOException.
                if (!canonicalTarget.equals(basePath)
                        && !canonicalTarget.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside the target directory: "
                            + entry.getName());
                }
                // Entry names ending in "/" are directory entries: they are created if missing and
                // nothing is written for them.
                if(targetName.endsWith("/")) {
                    if(!file.isDirectory()) {
                        System.out.println("Creating directory: "
                                +targetName);
                        file.mkdirs();
                    }
                    continue;
                }

                // Parent directories are created first, because jar entries may list files before
                // their directories or have no directory entries at all. The content is copied one
                // byte at a time.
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
                // Every I/O failure for an entry is rethrown with the target path. The finally
                // block closes any stream still open, and the outer finally always closes the jar.
                throw new IOException("Could not open file:" + targetName 
                    + ": " + ioe.getMessage());
            } finally {
                if (inStream != null) {
                    inStream.close();
                }
                if (outFile != null) {
                    outFile.close();
                }
            }
		}
        } finally {
            jarFile.close();
        }
	}
}
