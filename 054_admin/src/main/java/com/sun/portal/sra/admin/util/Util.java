/*
 * Static helpers for the admin tooling that inspect the host OS, walk, copy, move and delete files
 * and directory trees, rewrite text files line by line, run external commands and edit jar files.
 * The in-place text editors share one pattern: stream the file into a fresh temp file with a
 * per-line change applied, then copyFile the temp file over the original and delete the temp file.
 * Command execution branches on is_windows into execute or executeWindows. Each starts stdout and
 * stderr readers on their own threads, waits for exit and returns one captured stream as a Reader.
 * Shared state is limited to the OS name read at class load and two lazily cached Class objects
 * used by addJarToClasspath.
 */
package com.sun.portal.sra.admin.util;

import com.sun.portal.config.util.ExtensionFilter;
import com.sun.portal.config.util.ProcessStreamBuffer;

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
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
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
     * Read once when the class loads. match and match_os compare against this cached value, while
     * is_windows, is_linux and isOS read os.name again on every call.
     */
    protected static String name_ = System.getProperty("os.name") ;
        
    /**
     * Prints to stdout only when the system property PS_CONFIG_DEBUG is exactly "y"; any other
     * value, including "Y", keeps it silent. The command runners send all their logging through
     * here, and execute masks password values before calling it.
     */
    public static void debug(String str) {
       String debug = System.getProperty( "PS_CONFIG_DEBUG" ) ;
       if (debug != null && debug.equals("y")) {
           System.out.println(str);
       }
    }
    
    /*
      Returns true on Windows; otherwise true if user.name system property is equal to "root"
     */
    public static boolean isRoot() {
        String user = System.getProperty("user.name");
        // On Windows no account check is made at all: the result is true whatever user.name holds.
        if(is_windows()) {
          return true;
        }
        return (user.equals("root"));
    }

    /*
      Returns true if filename exists.
     */
    public static boolean fileExists(String filename) {
        // A null filename makes the File constructor throw NullPointerException, and a security
        // manager denial throws SecurityException. Both are reported as false instead of
        // propagating. Directories count as existing here, unlike in directoryExists.
        try {
            File file = new File(filename);
            
            if (file.exists() == false) {
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        } catch (SecurityException se) {
            return false;
        }
    }

    // *********************************************************************************
    // Start helper methods to get list of files (eventually matching file extension)
    // from current working directory including all subdirectories
    // *********************************************************************************
    public static FilenameFilter getExtensionFilter(String ext) {
        // ExtensionFilter decides which names pass; the cast exposes it through the FilenameFilter
        // interface that File.listFiles accepts.
        ExtensionFilter filter = new ExtensionFilter(ext);
        return ((FilenameFilter)filter);
    }
    
    /**
     * Depth-first walk that appends every plain file and directory below pwd, but not pwd itself,
     * to allFiles. Each directory is added before its contents, so callers that copy in list order
     * meet parents first. If pwd does not list as a directory, listFiles returns null and the loop
     * throws NullPointerException; copyDir and renameDir catch this as an empty tree. Entries that
     * are neither files nor directories are skipped.
     */
    public static void getFiles(File pwd, Vector allFiles) throws NullPointerException {
        File[] pwdFiles = pwd.listFiles();
        
        for (int i = 0; i < pwdFiles.length; i++) {

            File file = pwdFiles[i];
            
            if (file.isFile()) {
                allFiles.add(file);
            } else if (file.isDirectory()) {
                allFiles.add(file);
                getFiles(file, allFiles);
            }
        }
    }
    
    /**
     * The extension filter is applied only to the direct entries of pwd. A directory that passes
     * it is then walked with getFiles, which adds every entry beneath it.
     */
    public static void getFilteredFiles(File pwd, Vector allFiles, String ext) throws NullPointerException {
        FilenameFilter filter = getExtensionFilter(ext);
        File[] pwdFiles = pwd.listFiles(filter);
        
        for (int i = 0; i < pwdFiles.length; i++) {

            File file = pwdFiles[i];
            
            if (file.isFile()) {
                allFiles.add(file);
            } else if (file.isDirectory()) {
                allFiles.add(file);
                getFiles(file, allFiles);
            }
        }
    }
    
    /**
     * Returns only the immediate subdirectories selected by DirectoryFilter, or null when parent
     * cannot be listed, as File.listFiles does.
     */
    public static File[] getSubDirectories(File parent) {
        FilenameFilter dirFilter = new DirectoryFilter();
        return (parent.listFiles(dirFilter));
    }
    // *********************************************************************************
    // End helper methods to get list of files (eventually matching file extension)
    // from current working directory including all subdirectories
    // *********************************************************************************
    
    
    public static void moveFile(String fromFilename, String toFilename) throws FileNotFoundException, IOException {
        // A move is a copy followed by deleting the source. It works across file systems but is
        // not atomic, and the source is removed only after the target was written without an
        // exception.
        copyFile(new File(fromFilename), new File(toFilename), true);
    }
        
    public static void moveFile(File fromFile, File toFile) throws FileNotFoundException, IOException {
        copyFile(fromFile, toFile, true);
    }
    
    public static void copyFile(String fromFilename, String toFilename) throws FileNotFoundException, IOException {
        copyFile(new File(fromFilename), new File(toFilename), false);
    }
        
    public static void copyFile(File fromFile, File toFile) throws FileNotFoundException, IOException {
        copyFile(fromFile, toFile, false);
    }

    /**
     * Drains the stream into memory 1K at a time, so a whole file is held as one byte array. A
     * NullPointerException or IOException from read is rethrown as a new IOException whose message
     * is the original's toString, so callers only ever see IOException.
     */
    private static byte[] getByteData(InputStream cistream)
        throws IOException {
        byte[] byteBuf = new byte[1024];  //read in 1K at a time
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        int num=0;
        try {
            while ((num = cistream.read(byteBuf)) != -1) {
                bout.write(byteBuf, 0, num);
            }
        } catch (NullPointerException npe) {
            throw new IOException(npe.toString());
        } catch (IOException ioe) {
            throw new IOException(ioe.toString());
        }
        return bout.toByteArray();
    }
    
    /**
     * Null arguments make this a silent no-op. The source is resolved first. Then any plain target
     * is deleted and missing parent directories are created. The whole source is read into memory
     * before the target is opened for writing.
     */
    public static void copyFile(File fromFile, File toFile, boolean deleteSourceFile) throws FileNotFoundException, IOException {
        if (fromFile != null && toFile != null) {

            // A missing source is created as an empty file, so the copy then produces an empty
            // target instead of throwing FileNotFoundException.
            if (fromFile.exists() == false) {
                fromFile.createNewFile();
            } else {
                // A directory source produces no copy: mkdirs on an existing directory changes
                // nothing, and the method returns with toFile untouched. Directory structure at a
                // destination comes from the parent mkdirs below, done when files inside it are
                // copied.
                if (fromFile.isDirectory()) {
                    fromFile.mkdirs();
                    return;
                }
            }

            // Only a plain target is removed. An existing directory target is left, and opening it
            // as a FileOutputStream then throws FileNotFoundException.
            if (toFile.exists() == true) {
                if (toFile.isDirectory() == false) {
                    toFile.delete();
                }
            }

            
            // Creating parents lets copyDir copy a file deep in a tree before any of its
            // directories exist at the destination.
            File parent = toFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }


            FileInputStream fis = new FileInputStream(fromFile);
            byte[] b;
            try {
                b = getByteData(fis);
            } finally {
                fis.close();
            }

            FileOutputStream fout = new FileOutputStream(toFile);
            try {
                fout.write(b);
            } finally {
                fout.close();
            }
 
            // Reached only if reading and writing both completed. The boolean result of delete is
            // not checked.
            if (deleteSourceFile == true) {
                fromFile.delete();
            }
        }
    }
    
        
   /*
      Deletes the file; returns true if it was deleted.
    */
    public static boolean deleteFile(String filename) {
        return deleteFile(new File(filename));
    }
    
   /*
      Deletes the file; returns true if it was deleted.
    */
    public static boolean deleteFile(File file) {
        // File.delete refuses a non-empty directory and returns false; deleteDir removes whole
        // trees.
        return file.delete();
    }

    /*
      Returns true if directory exists.
     */
    public static boolean directoryExists(String dirName) {
        // Same null and security handling as fileExists, but a path naming a plain file returns
        // false.
        try {
            File file = new File(dirName);

            if (file.exists() == false || file.isDirectory() == false) {
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        } catch (SecurityException se) {
            return false;
        }
    }
    
    /**
     * Returns true whenever the path already exists, even as a plain file. Otherwise it returns
     * the result of mkdirs, which also creates any missing parents.
     */
    public static boolean makeDir(String dirName) {
        File dir = new File(dirName);
        
        if (dir.exists() == false) {
            return (dir.mkdirs());
        } else {
            return true;
        }
    }

    /**
     * Done as copy plus delete rather than File.renameTo. fromDirName must be spelled exactly as
     * getAbsolutePath reports it, because each relative part is cut off by its length. Example:
     * fromDirName "/opt/a", toDirName "/opt/new" and entry "/opt/a/b/c.txt" give relativePath
     * "/b/c.txt" and destination "/opt/new/b/c.txt".
     */
    public static void renameDir(String fromDirName, String toDirName) 
        throws FileNotFoundException, IOException {
        Vector allFiles = new Vector();

        // A NullPointerException here means fromDirName did not list as a directory. The list then
        // stays empty, only the target directory gets created, and deleteDir below removes
        // fromDirName if it is a plain file.
        try {
            getFiles(new File(fromDirName), allFiles);
        } catch (NullPointerException npe) {
        }
        
        makeDir(toDirName);
        
        for (int i = 0; i < allFiles.size(); i++) {
            File fromFile = (File) allFiles.get(i);
            String absolutePath = fromFile.getAbsolutePath();
            String relativePath = absolutePath.substring(fromDirName.length(), absolutePath.length());
            String destPath = toDirName + relativePath;
            copyFile(fromFile, new File(destPath));
        }
        // Runs only after every copy returned normally. A failing copy throws out of the loop and
        // leaves the source tree in place.
        deleteDir(fromDirName);
    }
    
    /**
     * Same walk and path arithmetic as renameDir, without the final delete. Directory entries from
     * the walk go through copyFile, which makes no copy for them.
     */
    public static void copyDir(String fromDirName, String toDirName) throws FileNotFoundException, IOException {
        Vector allFiles = new Vector();

        try {
            getFiles(new File(fromDirName), allFiles);
        } catch (NullPointerException npe) {
        }
        
        // The target root is created even when the source yields no entries.
        makeDir(toDirName);
        
        for (int i = 0; i < allFiles.size(); i++) {
            File fromFile = (File) allFiles.get(i);
            String absolutePath = fromFile.getAbsolutePath();
            String relativePath = absolutePath.substring(fromDirName.length(), absolutePath.length());
            String destPath = toDirName + relativePath;
            copyFile(fromFile, new File(destPath));
        }
    }

    /**
     * A path that is not a directory, including one that does not exist, goes straight to
     * File.delete, which returns false for a missing path.
     */
    public static boolean deleteDir(String dirName) {
        debug("Deleting dir:" + dirName);
        File dir = new File(dirName);

        if (dir.isDirectory() == false) {
            return deleteFile(dir);
        }

        
        return (deleteDir(dir));
    }

    /**
     * Deletes depth first and stops at the first child that fails. It then returns false and
     * leaves the remaining entries, including partly emptied subdirectories, in place. An empty
     * directory skips the loop and is removed directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory() == false) {
            return deleteFile(dir);
        } 
        
        // Starts false, so a first child that is neither file nor directory makes the method
        // return false without deleting anything.
        boolean deleted = false;
        
        File[] dirFiles = dir.listFiles();
        
        for (int i = 0; i < dirFiles.length; i++) {

            File file = dirFiles[i];
            
            if (file.isFile()) {
                deleted = deleteFile(file);
            } else if (file.isDirectory()) {
                deleted = deleteDir(file);
            }
            
            if (deleted == false) {
                return false;
            }
        }
        
        return (dir.delete());
    }
    
    /**
     * Exact, case-sensitive comparison with os.name as the JVM reports it, for example "SunOS" or
     * "Linux". A Windows host matches only when its full name, such as "Windows 2000", is passed.
     */
    public static boolean isOS(String type) {
        Properties sysProps  = System.getProperties();        
        String osName = sysProps.getProperty("os.name");
        
        if (osName.equals(type)) {
            return true; 
        } else {
            return false;
        }
    } 
    
    /**
     * Runs ln with -fs, so an existing link or file at target is replaced. The Reader from
     * runCommandLine is not read, and execute does not throw on a non-zero exit.
     */
    public static void createSymbolicLink(String source, String target) throws Exception {
        if (isOS("SunOS")) {
            String cmd = "/usr/bin/ln";
            String args[] = {"-fs", source, target};
            
            runCommandLine(cmd, args);
        } else if (isOS("Linux")) {
            String cmd = "/bin/ln";
            String args[] = {"-fs", source, target};
        
            runCommandLine(cmd, args);
        } else if (is_windows()) {
            File file = new File(source);
            if(file.exists()) {
                if(file.isDirectory()) {
                    Util.copyDir(source, target);
                } else {
                    Util.copyFile(source, target);
                }
            }
        } else {
            debug("Util:createSymbolicLink error - unsupported OS");
        }
    }
 
    /**
     * permission is handed to chmod as given, so octal forms such as "755" and symbolic forms such
     * as "u+x" both reach it unchanged. Hosts other than SunOS and Linux, Windows included, only
     * get a debug line.
     */
    public static void changeFilePermission(String targetfile, String permission) throws Exception {
        if (isOS("SunOS")) {
            String cmd = "/usr/bin/chmod";
            String args[] = {permission, targetfile};
            
            runCommandLine(cmd, args);
        } else if (isOS("Linux")) {
            String cmd = "/bin/chmod";
            String args[] = {permission, targetfile};
        
            runCommandLine(cmd, args);
        } else {
            debug("Util:changeFilePermission error - unsupported OS");
        }
    } 
    
    /**
     * Example: on Windows, C:\Program Files\app is returned wrapped in double quotes. A path
     * without spaces, a null path, or any path on a non-Windows host is returned unchanged. A path
     * that is already quoted gets a second pair.
     */
    public static String decoratePath(String path) {
     if( (is_windows()) && ((path!=null) && (path.indexOf(' ')!=-1)) ){
       //path has spaces, append quotes in beginning and the end
       StringBuffer quotedPath =new StringBuffer("\""+path+"\"");
       return quotedPath.toString();
     }  
    return path;
   }

    /**
     * Inserts text as a new line directly after the first line containing match; later matching
     * lines are left alone. The boolean reports whether an insertion happened. The file is
     * rewritten even when nothing matched, which converts its line endings to the platform
     * separator and adds a trailing newline. Both sides use UTF-8.
     */
    public static boolean appendLineInFile(File file, String match, String text) throws IOException, FileNotFoundException {
        File tmpFile = null;
        try {
            // createTempFile's unchecked exceptions are rewrapped so that callers only handle
            // IOException. The same wrapping appears in each temp-file editor below.
            tmpFile = File.createTempFile("appendlineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }

        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));
        BufferedWriter out =
                new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(tmpFile),"UTF-8"));
        boolean appended = false;
        String line = null;
        
        try {
        while ((line = in.readLine()) != null) {
            out.write(line);
            out.newLine();
            if ((appended == false) && (line.indexOf(match) != -1)) {
                out.write(text);
                out.newLine();
                appended = true;
            }
        }
        } finally {
            // The nested finally closes the writer even if closing the reader throws. Closing the
            // writer flushes the buffered output before the temp file is copied back.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        
        // copyFile deletes the original and writes the temp content in its place; the temp file is
        // removed afterwards.
        copyFile(tmpFile, file);
        tmpFile.delete();
        
        return appended;
    }
    
    /**
     * Every line containing pattern, not only the first, is replaced whole by text, which may
     * itself span several lines. Example: pattern "port=" turns "  port=80" into exactly the text
     * given, without the original indentation.
     */
    public static void replaceLineInFile(File file, String pattern, StringBuffer text) throws IOException, FileNotFoundException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }
        
        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));
        BufferedWriter out =
                new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(tmpFile),"UTF-8"));
        
        String line = null;
        
        try {
        while ((line = in.readLine()) != null) {
            if (line.indexOf(pattern) != -1) {
                out.write(text.toString());
                out.newLine();
            } else {
                out.write(line);
                out.newLine();
            }
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        
        copyFile(tmpFile, file);
        tmpFile.delete();
    }
    
    /**
     * Drops every line that contains pattern anywhere in it and keeps the rest in order.
     */
    public static void deleteLineInFile(File file, String pattern) throws IOException, FileNotFoundException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("deletelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }
        
        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));
        BufferedWriter out =
                new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(tmpFile),"UTF-8"));
        
        String line = null;
        
        try {
        while ((line = in.readLine()) != null) {
            if (line.indexOf(pattern) == -1) {
                out.write(line);
                out.newLine();
            }
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        
        copyFile(tmpFile, file);
        tmpFile.delete();
    }
    
    /**
     * Removes each block that starts at a line containing startPattern and runs up to, but not
     * including, the next line that is blank or whitespace only; that line itself is kept.
     * Example: lines "a", "[x]", "k=v", "", "b" with startPattern "[x]" leave "a", "", "b".
     * Without a later blank line, everything from the match to end of file is removed. A later
     * match starts a new block.
     */
    public static void deleteUntilBlankLineInFile(File file, String startPattern)
            throws IOException, FileNotFoundException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("deletelineinfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }
        
        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));
        BufferedWriter out =
                new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(tmpFile),"UTF-8"));
        
        boolean doCopy = true;
        String endPattern = "";
        String line = null;
        
        try {
        while ((line = in.readLine()) != null) {
            if (line.indexOf(startPattern) >= 0) { // found matching start of line
                doCopy = false;
            }
            
            if (!doCopy && line.trim().equals(endPattern)){ //stop copying lines
                doCopy = true;
            }
            
            if (doCopy) {
                out.write(line);
                out.newLine();
            }
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        
        copyFile(tmpFile, file);
        tmpFile.delete();
    }
    
    /**
     * Copies the file and adds text as its last line. With checkIfExists true the line is added
     * only if no existing line equals text exactly, so repeated calls add it once. With false it
     * is appended on every call. Leading or trailing spaces make lines differ.
     */
    public static void appendLineEof(File file, String text, boolean checkIfExists) throws IOException, FileNotFoundException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("appendlineeof", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }
        
        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));
        BufferedWriter out =
                new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(tmpFile),"UTF-8"));
        
        String line;
        boolean found = false;
        
        try {
        while ((line = in.readLine()) != null) {
            if (checkIfExists == true) {
                if (line.equals(text)) {
                    found = true;
                }
            }
            
            out.write(line);
            out.newLine();
        }
        
        // This stays inside the try so the writer is still open; after the finally it would
        // already be closed.
        if (found == false) {
            out.write(text);
            out.newLine();
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        
        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /**
     * Returns the whole first line that contains text, not just the matched part, or an empty
     * string when no line does. Reads as UTF-8 and stops at the first hit.
     */
    public static String findTextInFile(File file, String text)
            throws FileNotFoundException, IOException {
        BufferedReader in =
                new BufferedReader(
                        new InputStreamReader(
                                new FileInputStream(file),"UTF-8"));

        String line;

        while ((line = in.readLine()) != null) {
            if (line.indexOf(text) >= 0) {
                in.close();
                return line;
            }
        }

        in.close();
        return "";
    }
    
    // Replace all occurrences of token in file, using a temp file.
    public static void replaceAllInstancesOfTokenInFile(File file, String token, String newText)
            throws FileNotFoundException, IOException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }

        // The four-argument overload does the rewrite into the temp file; this wrapper only copies
        // the result back and removes the temp file.
        replaceAllInstancesOfTokenInFile(file, tmpFile, token, newText);

        copyFile(tmpFile, file);
        tmpFile.delete();
    }
    
    // Replace all occurrence of token in origFile and store in newFile.
    public static void replaceAllInstancesOfTokenInFile(File origFile, File newFile, String token, String newText)
            throws FileNotFoundException, IOException {
        // Unlike the UTF-8 editors above, this uses the platform default charset on both sides. So
        // do the other replaceTokenInFile overloads, dos2unix and the FileReader-based extractors.
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(origFile)));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile)));
        String line;

        try {
        while ((line = in.readLine()) != null) {
        // find each instance of the search string in the input line
            int startIndex = line.indexOf(token);
            while (startIndex >= 0) {
            // replace it with the new string
                int endIndex = startIndex + token.length();
                StringBuffer newLine = new StringBuffer();

                newLine.append(line.substring(0, startIndex));
                newLine.append(newText);
                newLine.append(line.substring(endIndex, line.length()));
                line = new String(newLine);

            // find the next instance of the search string
                int newIndex = startIndex + newText.length();
                startIndex = line.indexOf(token, newIndex);
            }
            out.write(line);
            out.newLine();
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    // Replace the first instance of token in origFile and store in newFile.
    public static void replaceTokenInFile(File origFile, File newFile, String token, String newText)
            throws FileNotFoundException, IOException {
        // Only the first occurrence on each line is replaced, but every line is processed, so a
        // token present on five lines is replaced five times. Example: token "@P@" and newText
        // "8080" turn "a=@P@ b=@P@" into "a=8080 b=@P@".
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(origFile)));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(newFile)));
        String line;

        try {
        while ((line = in.readLine()) != null) {
           int startIndex = line.indexOf(token); 
           if (startIndex >= 0) {
           // replace it with the new string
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
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    /**
     * Same per-line, first-occurrence replacement as the two-file overload, done through a temp
     * file that is copied back over file.
     */
    public static void replaceTokenInFile(File file, String token, String newText)
            throws FileNotFoundException, IOException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile)));
        String line;

        try {
        while ((line = in.readLine()) != null) {
           int startIndex = line.indexOf(token); 
           if (startIndex >= 0) {
           // replace it with the new string
                StringBuffer newLine = new StringBuffer();
                int endIndex = startIndex +token.length();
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
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }

        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /**
     * Applies the tokens in array order to each line, replacing only the first occurrence of
     * tokens[i] with values[i]. values must be at least as long as tokens. A later token also sees
     * text inserted by an earlier one: tokens {"A","B"} with values {"B","C"} turn "A" into "C".
     */
    public static void replaceTokenInFile(File file, String[] tokens, String[] values)
            throws FileNotFoundException, IOException {
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile("replacetokeninfile", ".tmp");
        } catch (IllegalArgumentException iae) {
            throw new IOException(iae.toString());
        } catch (SecurityException se) {
            throw new IOException(se.toString());
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile)));
        String line;

        try {
        while ((line = in.readLine()) != null) {
            for(int i=0; i<tokens.length; i++) {
                String token = tokens[i];
                int startIndex = line.indexOf(token);
                if (startIndex >= 0) {
                    // replace it with the new string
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
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }

        copyFile(tmpFile, file);
        tmpFile.delete();
    }

    /**
     * Finds the first line containing key and returns everything after the first separator on that
     * line, trimmed. Example: key "port", separator "=" and line "port = 8080" give "8080". A line
     * without the separator gives indexOf -1, so the whole trimmed line is returned. No match, or
     * any exception, yields an empty string; exceptions are only logged through debug.
     */
    public static String extractPatternTillEOL(File file, String key, String separator) {
        String rline = "";
        String answer = "";

        BufferedReader inBuff = null;
        try {
            inBuff = new BufferedReader(new FileReader(file));
            do {
                rline = inBuff.readLine();
                if (rline == null) {
                    break;
                }
                if (rline.indexOf(key) >= 0) {
                    answer = rline.substring(rline.indexOf(separator) + 1);
                    answer = answer.trim();
                    break;
                }
            } while (true);
        } catch (Exception e) {
            debug("Error in extracting pattern");
        } finally {
            if (inBuff != null) {
                try {
                    inBuff.close();
                } catch (IOException ioe) {
                }
            }
        }

        return answer;
    }

    /**
     * Reads all lines, then scans them trimmed for the first one holding both markers. It returns
     * the text between the first patternBegin and the next patternEnd after it. Example:
     * "<name>gw</name>" with "<name>" and "</name>" returns "gw". patternEnd must occur after
     * patternBegin on that line; otherwise substring receives -1 and throws
     * StringIndexOutOfBoundsException.
     */
    public static String extractPattern(File file, String patternBegin, String patternEnd)
            throws IOException, FileNotFoundException {
        BufferedReader in = new BufferedReader(new FileReader(file));
        String str = null;
        ArrayList lines = new ArrayList();
        while ((str = in.readLine()) != null) {
            // need to append new line
            lines.add(str+"\n");
        }
        in.close();
        int size = lines.size();
        int i = 0; // line index
        int start = 0;
        int end = 0;
        // Return the text between patternBegin and patternEnd on the first line containing both
        i = 0;
        while (i < size)  {
            str = ((String)lines.get(i)).trim();
            if ((str.indexOf(patternBegin) >= 0) &&
                    str.indexOf(patternEnd) >= 0) {
                str = str.substring(str.indexOf(patternBegin)+patternBegin.length());
                return str.substring(0, str.indexOf(patternEnd));
            } else {
                i++;
            }
        }
        return "";
    }

    /**
     * Lines are compared after trimming but appended untrimmed, each with its newline. The end
     * search starts on the begin line itself, so a line starting with both markers forms a
     * one-line block. Example: lines "<a>", "x", "</a>", "y" with "<a>" and "</a>" append
     * "<a>\nx\n</a>\n". A begin line with no later end appends nothing and ends the scan.
     */
    public static void extractPatternFromFile(File file, StringBuffer target, String patternBegin,
            String patternEnd) throws IOException, FileNotFoundException {
        BufferedReader in = new BufferedReader(new FileReader(file));
        String str = null;
        ArrayList lines = new ArrayList();
        while ((str = in.readLine()) != null) {
            // need to append new line
            lines.add(str+"\n");
        }
        in.close();
        int size = lines.size();
        int i = 0;  // iterator
        int start = 0;
        int end = 0;
        // Append every block of lines from a line starting with patternBegin
        // up to the next line starting with patternEnd
        i = 0;
        while (i < size)  {
            if (((String)lines.get(i)).trim().startsWith(patternBegin)) {
                if (i == size) {
                    return;
                } else {
                    start = i;
                }
                while (i < size)  {
                    if (((String)lines.get(i)).trim().startsWith(patternEnd)) {
                        end = i;
                        for (int j = start; j <= end; j++) {
                            target.append((String)lines.get(j));
                        }
                        break;
                    }
                    i++;
                }
                i++;
            } else {
                i++;
            }
        }
    }

    /**
     * readLine strips "\r\n", "\n" or "\r" endings, and every line is written back with a bare
     * "\n". Files with CRLF or lone CR endings both come out with LF endings and a final newline.
     * Uses the platform default charset.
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

        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmpFile)));
        String line;

        try {
        while ((line = in.readLine()) != null) {
            out.write(line); out.write("\n"); // hard code for new line
        }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }

        copyFile(tmpFile, file);
        tmpFile.delete();
    }
    
    public static Reader runCommandLine(String command) throws Exception {
        return runCommandLine(command, null, null, null);
    }

    public static Reader runCommandLine(String command, String[] args) throws Exception {
        return runCommandLine(command, args, null, null);
    }

    public static Reader runCommandLine(String command, String[] args, Vector envs) throws Exception {
        return runCommandLine(command, args, envs, null);
    }

    /**
     * Chooses the runner by is_windows alone. The Reader holds captured stdout on exit code 0 and
     * captured stderr otherwise. The exit code itself is not returned, and a failed command raises
     * no exception. The shorter overloads pass null for args, envs and dir.
     */
    public static Reader runCommandLine(String command, String[] args, Vector envs, File dir)
            throws Exception {
        if (is_windows()) {
            return executeWindows(command, args, envs, dir);
        } else {
            return execute(command, args, envs, dir);
        }
    }

    /**
     * The child gets only the environment built here, not the caller's. It holds six password
     * variables read from system properties, a fixed PATH of /usr/bin:/usr/sbin:/bin, then any
     * caller entries in NAME=value form. An unset property becomes the literal text "null", as in
     * "DS_DIRMGR_PASSWORD=null". Entry 4 is named sra.log.user.password but read from property
     * SRA_LOG_USER_PASSWORD.
     */
    public static Reader execute(String command, String[] args, Vector envs, File dir)
            throws Exception {

        // The command is argv[0] and args follow unmodified; no shell runs, so quotes and
        // wildcards reach the program literally.
        int length = (args != null) ? args.length + 1 : 1;
        String[] cmd = new String[length];
        
        cmd[0] = command;
        
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                cmd[i+1] = args[i];
            }
        }
        
        // DEPLOY_ADMIN_PASSWORD, DS_DIRMGR_PASSWORD, IDSAME_LDAPUSER_PASSWORD, IDSAME_ADMIN_PASSWORD,
        // sra.log.user.password, certificate.database.password, PATH + additional env pass from caller
        int envSize = (envs != null) ? envs.size() + 7 : 7;
        String[] envVars = new String[envSize];
        
        envVars[0] = "DEPLOY_ADMIN_PASSWORD=" + System.getProperty("DEPLOY_ADMIN_PASSWORD");
        envVars[1] = "DS_DIRMGR_PASSWORD=" + System.getProperty("DS_DIRMGR_PASSWORD");
        envVars[2] = "IDSAME_LDAPUSER_PASSWORD=" + System.getProperty("IDSAME_LDAPUSER_PASSWORD");
        envVars[3] = "IDSAME_ADMIN_PASSWORD=" + System.getProperty("IDSAME_ADMIN_PASSWORD");
        envVars[4] = "sra.log.user.password=" + System.getProperty("SRA_LOG_USER_PASSWORD");
        envVars[5] = "certificate.database.password=" + System.getProperty("certificate.database.password");
        envVars[6] = "PATH=/usr/bin:/usr/sbin:/bin";
        
        // Caller entries are placed from index 7 on, after the fixed ones.
        if (envs != null) {
            for (int i = 0; i < envs.size(); i++) {
                envVars[i+7] = (String) envs.get(i);
            }
        }
        
        // Argument logging masks by position. An argument containing "_password" is printed as is
        // and flags the next argument, which is printed as asterisks. Example:
        // {"--admin_password", "xyz"} logs "--admin_password" followed by "********".
        boolean inPassword = false;
        for(int i=0; i<cmd.length; i++) {
            if (inPassword) {
                inPassword = false;
                debug("cmd[" + i + "] = ********");
            } else {
                if (cmd[i] != null) {
                    if (cmd[i].indexOf("_password") != -1) {
                        inPassword = true;
                    }
                }
                debug("cmd[" + i + "] = " + cmd[i]);
            }
        }
        
        // Environment entries containing PASSWORD in any letter case show only the name before the
        // first "="; all other entries, caller-supplied ones included, are logged in full.
        for(int i=0; i<envVars.length; i++) {
            if (envVars[i] != null) {
                if (envVars[i].toUpperCase().indexOf("PASSWORD") != -1) {
                    int index = envVars[i].indexOf("=");
                    if (index != -1) {
                        debug("env[" + i + "] = " + envVars[i].substring(0, index) + "=********");
                    } else {
                        debug("env[" + i + "] = " + envVars[i]);
                    }
                } else {
                    debug("env[" + i + "] = " + envVars[i]);
                }
            } else {
                debug("env[" + i + "] = " + envVars[i]);
            }
        }
        

        Runtime rt = Runtime.getRuntime();
        Process proc = rt.exec(cmd, envVars, dir);
        BufferedInputStream output = new BufferedInputStream(proc.getInputStream());
        BufferedInputStream error = new BufferedInputStream(proc.getErrorStream());

        ProcessStreamBuffer inputStream = new ProcessStreamBuffer(output);
        ProcessStreamBuffer errorStream = new ProcessStreamBuffer(error);

        // Both stream readers are started on their own threads before waitFor blocks this thread;
        // their output() is read only after the process has exited.
        new Thread(inputStream).start();
        new Thread(errorStream).start();

        // Only the exit status chooses which captured stream is returned; both are logged either
        // way.
        if (proc.waitFor() == 0) {
            debug("Command - " + command);
            debug("output log:");
            debug(inputStream.output());
            debug("error log:");
            debug(errorStream.output());
            return new StringReader(inputStream.output());
        }
        
        debug("Command - " + command + " - exited with error");
        debug("output log:");
        debug(inputStream.output());
        debug("error log:");
        debug(errorStream.output());
        return new StringReader(errorStream.output());
    }

    /**
     * Builds one command string: the command in double quotes, then the args joined by single
     * spaces without quoting. An argument containing spaces must already be quoted by the caller,
     * for example with decoratePath. Unlike execute, no environment variables are added here.
     */
    public static Reader executeWindows(String command, String[] args, Vector envs, File dir)
            throws Exception {

        StringBuffer cmdBuf = new StringBuffer("");
        
        cmdBuf.append("\""+command+"\" ");
        
      	if (args != null) {
	        for (int i = 0; i < args.length; i++) {
	            if(i!=args.length-1) {
                      //dont put a whitespace in  for last arguement.
    	              cmdBuf.append(args[i]+" ");
            	    } else {
                      cmdBuf.append(args[i]);
	            }
               }  
           }
        
        //check if working directory is specified 
        boolean isWorkingDirSpecified=false;
        // A dir that does not exist or is not a directory is ignored, and the child starts in the
        // current working directory instead of failing.
        if(dir!=null){
	      if(dir.exists() && dir.isDirectory()) {
	         isWorkingDirSpecified=true;              
	       }
        }
        Runtime rt = Runtime.getRuntime();
        Process proc=null;
        // With no caller variables the child inherits this JVM's whole environment. With any, it
        // gets only those entries, since a non-null envp replaces the environment.
        if( (envs!=null) && (envs.size()!=0) ){  
           String envVars[] = new String[ envs.size() ];
           for(int i=0; i<envs.size(); i++) {
              envVars[ i ] = (String) envs.get( i );
           }
				
	        if(isWorkingDirSpecified) {   
             debug(" windows exec+env:"+cmdBuf.toString());
             proc = rt.exec(cmdBuf.toString(), envVars, dir);				
          } else {
             debug(" windows exec+env:"+cmdBuf.toString());
             proc = rt.exec(cmdBuf.toString(), envVars);
          }
           	
     } else {
		
	        if(isWorkingDirSpecified) {   
             debug(" windows exec:"+cmdBuf.toString());
             proc = rt.exec(cmdBuf.toString(), null, dir);				
          } else {
             debug(" windows exec:"+cmdBuf.toString());
             proc = rt.exec(cmdBuf.toString());
          }
      }
      
        BufferedInputStream output = new BufferedInputStream(proc.getInputStream());
        BufferedInputStream error = new BufferedInputStream(proc.getErrorStream());

        ProcessStreamBuffer inputStream = new ProcessStreamBuffer(output);
        ProcessStreamBuffer errorStream = new ProcessStreamBuffer(error);

        new Thread(inputStream).start();
        new Thread(errorStream).start();

        if (proc.waitFor() == 0) {
            debug(" windows exec success");
            debug("output log:"+inputStream.output()); 
            debug("error log:"+errorStream.output());
            return new StringReader(inputStream.output()); 
        }
 
        debug(" windows exec "+command+" failure");
        debug("output log:"+inputStream.output()); 
        debug("error log:"+errorStream.output());
        return new StringReader(errorStream.output());
    }

        /**
         * Case-insensitive whole-string comparison against the os.name cached at class load;
         * match_os only forwards to match.
         */
        public static boolean match_os( String os_name) {
                return match( os_name );
    }

        public static boolean match( String name ) {
                return name_.equalsIgnoreCase( name );
    }
    
    /**
     * True for any os.name containing "indows", such as "Windows XP" or "Windows 2003". The test
     * is case-sensitive for those letters.
     */
    public static boolean is_windows() {
        return System.getProperty("os.name").indexOf("indows") != -1;
    }
	
    /**
     * A prefix test, unlike isOS("Linux"), which needs os.name to be exactly Linux.
     */
    public static boolean is_linux() {
        return System.getProperty("os.name").startsWith("Linux");
    }
    /**
     * Replaces occurences of a token with another token.
     *
     * @param source source
     * @param token  token that will be replaced
     * @param newText  token that will replace token
     * @return String
     */
    public static String replaceToken(String source, String token, String newText) {
        // Replaces every occurrence, scanning left to right and resuming after each inserted text
        // so that a newText containing token is not rescanned. Example: "a.b.c" with token "." and
        // newText ".." gives "a..b..c", with loc moving 1, 3, 4, 6. Any null argument returns
        // source as it is.
        if ((token != null) && (newText != null) && (source != null)) {
            StringBuffer buf = new StringBuffer(source);
            int tokenLen = token.length();
            int ntLen = newText.length();
            int loc = 0;
            while ((loc = buf.toString().indexOf(token,loc)) != -1) {
                buf.replace(loc, loc + tokenLen,newText);
                loc = loc+ntLen;
            }
            return buf.toString();
        } else {
            return source;
        }
    }

    /**
     * String version of the array-based file replacer. Only the first occurrence of each token is
     * replaced, in array order, so later tokens see earlier results. source must be non-null, and
     * values at least as long as tokens.
     */
    public static String replaceTokens(String source, String[] tokens, String[] values) {
        String line = source;
        for(int i=0; i<tokens.length; i++) {
            String token = tokens[i];
            int startIndex = line.indexOf(token);
            if (startIndex >= 0) {
                // replace it with the new string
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
     * Extracts a file from a Jar file.
     *
     * @param jarPath Path to the Jar file.
     * @param filePath Path to the file that needs to be copied,
     *                 given the file path in a relative format e.g. META-INF/MANIFEST.MF
     * @return The extracted file as File object.
     *
     */
    public static File extractFileFromJar(String jarPath, String filePath) throws IOException, FileNotFoundException {

       // Jar entry names use '/', so a Windows-style relative path is converted before the lookup.
       if(is_windows()) {
            if(filePath.indexOf('\\') != -1) {
                filePath = filePath.replace('\\','/');
            }
        }

        // Printed unconditionally, not through debug.
        System.out.println("Extracting :"+filePath+":from:"+jarPath);

        JarFile jar = new JarFile(jarPath);
        ZipEntry entry = jar.getEntry(filePath);
        if (null == entry) {
            jar.close();
            throw new FileNotFoundException("file:"+filePath+" not in jar file:"+jarPath);
        }
        InputStream inputstream = jar.getInputStream(entry);
        // Example: "META-INF/MANIFEST.MF" gives leafIdx 8 and fileName "MANIFEST.MF", so the
        // prefix is "MANIFEST" and the suffix "MF". Only the first dot splits the name, so every
        // later dot stays in the suffix.
        int leafIdx = filePath.lastIndexOf("/");
        if(leafIdx < 0)
            leafIdx = 0;
        String fileName = filePath.substring(leafIdx+1, filePath.length());
        int extIdx = fileName.indexOf('.');
        String pfx = null;
        String sfx = null;
        if(extIdx > 0) {
            pfx = fileName.substring(0, extIdx);
            sfx = fileName.substring(extIdx+1);
        } else {
            pfx = fileName;
            sfx = null;
        }
        // createTempFile uses the suffix as given, so the temp name ends in "MF" without a dot, or
        // in ".tmp" when the suffix is null. A prefix shorter than three characters is padded with
        // underscores, since createTempFile rejects it.
        while (pfx.length() < 3) {
            pfx = pfx + "_";
        }
        // The extracted copy is left in the system temp directory and is not deleted here; the
        // caller owns it.
        File extract = File.createTempFile(pfx, sfx);
        FileOutputStream fileoutputstream = new FileOutputStream(extract);

        int length = 0;

        byte[] buffer = new byte[2048];

        // Only positive counts are written. The loop ends after the read that returns -1.
        while (-1 != length) {
            length = inputstream.read(buffer);
            if(length > 0)
        fileoutputstream.write(buffer, 0, length);
        }

        inputstream.close();
        fileoutputstream.close();
        jar.close();
        return extract;
    }

    /**
     * Adds a file to a Jar.
     *
     * @param jarPath Path to the Jar
     * @param entryName The file entry name as it should appear in the Jar
     * @param file The file object that gets added to the jar
     *
     */
    public static void addFileToJar(String jarPath, String entryName, File file) throws IOException, FileNotFoundException {

        // Rebuilds the jar into jarPath+".tmp": the new entry is written first, then every
        // existing entry except one with the same name. The file therefore replaces any earlier
        // entry of that name. The original is then deleted, and the temp jar is moved into its
        // place through copyFile.
        JarFile jarfile = new JarFile(jarPath);
        File changedJarFile = new File(jarPath+".tmp");
        JarOutputStream jarOutputStream = new JarOutputStream(new FileOutputStream(changedJarFile));
        FileInputStream fileInputStream = new FileInputStream(file);
        ZipEntry entry = new ZipEntry(entryName);

        jarOutputStream.putNextEntry(entry);

        byte[] buffer = new byte[2048];
        int length = 0;
        // The first pass writes zero bytes, so in effect each chunk is read and then written. The
        // loop ends when read returns -1.
        do {
            jarOutputStream.write(buffer, 0, length);
            length = fileInputStream.read(buffer, 0, buffer.length);
        } while (-1 != length);

        Enumeration jarEntries = jarfile.entries();
        
        // Copy old jar entries to changedJarFile 
        while (jarEntries.hasMoreElements()) {

            JarEntry jarEntry = (JarEntry) jarEntries.nextElement();
            if (!jarEntry.getName().equals(entryName)){ // skip the entry being replaced
                InputStream inputStream = jarfile.getInputStream(jarEntry);
                // Copied entries are recompressed, so the stored compressed size would no longer
                // match. Setting -1 lets JarOutputStream compute the new size instead of throwing
                // a ZipException.
                jarEntry.setCompressedSize(-1);
                jarOutputStream.putNextEntry(jarEntry);
                int entryLength;
                while ((entryLength = inputStream.read(buffer)) != -1){
                    jarOutputStream.write(buffer, 0, entryLength);
                }
                inputStream.close();
            }
        }

        // All three are closed before the files are swapped. The temp jar is then complete, and
        // the original is no longer held open when it is deleted.
        fileInputStream.close();
        jarOutputStream.close();
        jarfile.close();
        
        //copy changedJarFile over to the old file
        deleteFile(jarPath);
        moveFile(changedJarFile.getAbsolutePath(), jarPath);
    }

    /**
     * Returns the given string; spaces are left unchanged.
     *
     */
    public static String escapeSpaces(String str) {
        if((str != null) && (str.indexOf(" ")) != -1) {
            str.replace(' ',' ');
        }
        return str;
    }
    
    /**
     * Adds jar file path to the class path dynamically
     * so that it can be used by class loader.
     *
     * @param  jarFileName full path of jar file name
     *
     */

    public static void addJarToClasspath( String jarFileName ) {
        //check if the jar is already in the classpath, if not add it
        String classpath = System.getProperty("java.class.path");
        // The new jar is added by reflectively calling URLClassLoader's protected addURL on the
        // system class loader, then appended to java.class.path. The presence test is a plain
        // substring search, so a path contained in a longer classpath entry also counts as
        // present. Where the system loader is not a URLClassLoader the cast throws; that failure,
        // like any other, is only logged through debug.
        if ( classpath == null || classpath.indexOf(jarFileName) == -1 ){
            try {
                File jarFile = new File(jarFileName);
                URLClassLoader sysloader =
                (URLClassLoader)ClassLoader.getSystemClassLoader();      
    
                // The Class objects are looked up on first use and cached in the static fields
                // below; later calls reuse them.
                Class sysclass = (urlClassLoaderClass == null) ?
                    (urlClassLoaderClass = classForName(
                       "java.net.URLClassLoader")) : urlClassLoaderClass;

                Class [] parameters =
                    new Class [] {((urlClass == null) ?
                  (urlClass = classForName("java.net.URL")) : urlClass)};

                Method method = sysclass.getDeclaredMethod("addURL", parameters);
                // addURL is protected, so it must be made accessible before invoke can call it
                // from outside the class.
                method.setAccessible(true);
                method.invoke(sysloader, new Object[] { jarFile.toURL() });

                String ps = System.getProperty("path.separator"); 
                // Recording the jar here lets the substring check above skip it on later calls.
                System.setProperty("java.class.path", classpath+ps+jarFileName);
            } catch(Throwable t) {
                debug("Unable to add " + jarFileName +
                      " to classpath dynmaically. " + t.toString());
            }
        }         
    }

    /**
     * Filled lazily by addJarToClasspath without synchronization, so concurrent first calls may
     * each look the class up, always with the same result.
     */
    static Class urlClassLoaderClass;
    static Class urlClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can sit inside the expressions in addJarToClasspath, whose catch of Throwable still
     * handles it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
