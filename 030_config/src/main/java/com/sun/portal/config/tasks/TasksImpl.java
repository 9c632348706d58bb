package com.sun.portal.config.tasks;

import com.sun.portal.config.context.DebugContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * <code>TasksImpl</code> implements methods that provide all of the common basic
 * functionality that are used by Gateway, Netlet Proxy, and Rewriter Proxy configuration objects.
 */
public class TasksImpl implements Tasks {
    public static final String FORWARD_SLASH = "/";
    public static final char FORWARD_SLASH_CHAR = '/';

    public static final String BACK_SLASH = "\\";
    public static final char BACK_SLASH_CHAR = '\\';

    /**
     * Opens a file located at the given <code>file path</code>, loads it into
     * the memory, and returns the reference to it, as an instance of type
     * <code>Properties</code>.
     *
     * @param file The absolute path of the file on the file system.
     *
     * @return The instance of the <code>Properties</code> which corresponds to the given <code>file</code>.
     *
     * @throws IOException Throws an exception if the <code>file</code> cannot be found.
     */
    public Properties load(String file) throws java.io.IOException {
        File aFile = new File(file);

        Properties aProperties  = new Properties();
        FileInputStream fis = new FileInputStream(aFile);
        try {
            aProperties.load(fis);
        } finally {
            fis.close();
        }

        return aProperties;
    }

    /**
     * Replaces all instances of a decimal value of <code>back-slash</code> in a
     * given <code>value</code> string with <code>forward-slash</code>. This method will return a string in
     * which all of the occurences of a decimal value of <code>back-slash</code> in
     * the given <code>value</code> string, is replaced with <code>forward-slash</code>.
     *
     * @param value  A <code>string</code> in which a decimal value of <code>back-slash</code> is replaced with <code>forward-slash</code>.
     * @return A string with all of the occurences of a decimal value of <code>back-slash</code> replaced with <code>forward-slash</code>.
     */
    public String replaceBackSlash(String value) {
        String returnString = null;
        // Every backslash becomes a forward slash, so "C:\java\bin" gives "C:/java/bin". A null
        // value is not accepted.
        returnString =  value.replace(BACK_SLASH_CHAR, FORWARD_SLASH_CHAR);
        return returnString;
    }

    /**
     * Copies file contents from source file to destination file.
     *
     * @param srcFile Source file.
     * @param dstFile Destination file.
     */
    protected void copyFile(
        File srcFile,
        File dstFile)
        throws IOException {

        FileInputStream src = new FileInputStream(srcFile);
        try {
        FileOutputStream dst = new FileOutputStream(dstFile);
        try {

        // The source is read until the buffer sized from available() is full or the end is
        // reached. The destination, opened above, is already truncated or created before any
        // byte is read.
        byte [] content = new byte[src.available()];
        int off = 0;
        int n;
        while (off < content.length
               && (n = src.read(content, off, content.length - off)) != -1) {
            off += n;
        }
        dst.write(content, 0, off);

        } finally {
            dst.close();
        }
        } finally {
            src.close();
        }
    }

    /**
     * Copies a file denoted by <code>source</code>, to <code>destination</code>.
     * Overwrites if the overwrite flag is set.
     *
     * @param source The name of the source file.
     * @param destination The name of the destination file.
     * @param overwrite Boolean value to denote whether the destination file
     *        should be overwritten if it exists.
     *
     * @return The Boolean value denoting whether it succeeded (<code>true</code>) or failed (<code>false</code>).
     */
    public Boolean copyFile(
        String source,
        String destination,
        Boolean overwrite) {

        Boolean result = Boolean.TRUE;

        // Check and validate source and destination file details.
        File src = new File(source);

        // A missing source is logged as an error and gives FALSE without touching the destination.
        if (!src.exists()) {
            DebugContext.error("Installation error: Cannot find <" +
                            src.getAbsolutePath()+ ">!" );
            result = Boolean.FALSE;
        }

        if (result.booleanValue())  {
            File dst = new File(destination);
            // An existing destination without overwrite also returns FALSE, though only a message
            // is logged. Callers such as createSelfSignedCertificate treat this as failure.
            if (!overwrite.booleanValue() && dst.exists()) {
                DebugContext.message("File <" + dst.getAbsolutePath() +
                                "> already exists. Not re-copying.");
                result = Boolean.FALSE;
            }
            // Copy the file over.
            if (result.booleanValue()) {
                try {
                    copyFile(src, dst);
                } catch (java.io.IOException ex) {
                    ex.printStackTrace();
                    DebugContext.error("Configuration error: Cannot copy <" +
                                dst.getAbsolutePath() + "> from <" +
                                src.getAbsolutePath() + ">!");
                    result = Boolean.FALSE;
                }
            }
        }

        return result;
    }

    /**
     * Removes a file located at the given <code>filePath</code>.
     *
     * @param filePath The file path.
     *
     * @return The Boolean value denoting whether it succeeded (<code>true</code>) or failed (<code>false</code>).
     */
    public Boolean removeFile(String filePath) {
        Boolean result = Boolean.TRUE;
        File f = new File(filePath);
        // A missing file counts as success. Only a failed delete gives FALSE.
        if (f.exists()) {
            result = f.delete() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            DebugContext.message("File <" + f.getAbsolutePath() +
                        "> did not exist!");
        }
        if (!result.booleanValue()) {
            DebugContext.error("File <" + f.getAbsolutePath() +
                        "> was not deleted!");
        }
        return result;
    }

    /**
     * Creates a directory at the given <code>file  path</code>.
     *
     * @param path The complete file path for the directory to be created.
     *
     * @return A boolean value denoting the status of the operation.
     */
    public Boolean createDirectory(String path) {
        Boolean result = Boolean.TRUE;
        File f = new File(path);
        // Any existing path, even a plain file, counts as success. Missing parent directories are
        // created too.
        if (!f.exists()) {
            result = f.mkdirs() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            DebugContext.message("Directory <" + f.getAbsolutePath() +
                        "> already exists!");
        }
        return result;
    }

    /**
     * Recursively deletes this directory.
     *
     * @param f File object.
     *
     * @return A string denoting error or any other message. Returned by recursive
     *         call.
     */
    protected String removeDirectory(File f) {
        // A null result means everything was deleted, and otherwise it holds the message for the
        // first failure. Deletion stops at that failure, and the directory itself is removed only
        // after all its entries are gone.
        String retVal = null;
        if (f.isDirectory()) {
            Boolean b = Boolean.TRUE;
            File [] files = f.listFiles();
            if (files == null) {
                return "Could not list <" + f.getAbsolutePath() + ">!";
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    retVal = removeDirectory(files[i]);
                    if (retVal != null) {
                        break;
                    }
                } else if (files[i].isFile()) {
                    b = files[i].delete() ? Boolean.TRUE : Boolean.FALSE;
                    if (!b.booleanValue()) {
                        retVal = "Could not delete <" +
                                files[i].getAbsolutePath() + ">!";
                        retVal += " Please delete <" + f.getAbsolutePath() +
                                "> manually.";
                        break;
                    }
                }
            }
            if (retVal == null)  {
                b = f.delete() ? Boolean.TRUE : Boolean.FALSE;
                if (!b.booleanValue()) {
                    retVal = "Could not delete <" + f.getAbsolutePath() + ">!";
                    retVal += " Please delete it manually.";
                }
            }
        } else {
            // Called on a plain file, this deletes nothing and reports an error message.
            retVal = "<" + f.getAbsolutePath() + "> is not a directory!";
        }
        return retVal;
    }

    /**
     * Removes a directory at the given <code>file  path</code>.
     *
     * @param path The complete file path for the directory to be removed.
     *
     * @return A boolean value denoting the status of the operation.
     */
    public Boolean removeDirectory(String path) {
        Boolean result = Boolean.TRUE;
        File f = new File(path);
        // A missing directory counts as success. A failure is logged only as a message, not as an
        // error.
        if (f.exists()) {
            String retVal = removeDirectory(f);
            if (retVal != null) {
                DebugContext.message(retVal);
                result = Boolean.FALSE;
            }
        } else {
            DebugContext.message("Directory <" + f.getAbsolutePath() +
                        "> did not exist!");
        }
        return result;
    }

    /**
     * Replaces tokens with values.
     *
     * @param file The file where tokens are to be replaced.
     * @param tokens A two dimensional array of tokens.
     *
     * @return The Boolean value denoting whether it succeeded (<code>true</code>) or failed (<code>false</code>).
     *
     * @throws IOException Throws an exception if the <code>file</code> cannot be read or written.
     */
    public Boolean replaceTokens(String file, String[][] tokens)
                            throws java.io.IOException {

        Boolean result = Boolean.TRUE;
        File f = new File(file);
        // Open file
        LineNumberReader myFileReader = new LineNumberReader(new FileReader(f));

        File t;
        PrintWriter myTempWriter = null;
        try {
        // Create a temporary file
        t = File.createTempFile("SRA", null, f.getParentFile());
        myTempWriter = new PrintWriter(new FileWriter(t));

        String line = "";
        StringBuffer buffer = null;

        while((line = myFileReader.readLine()) != null) {
            buffer = null;
            for (int i = 0; i < tokens.length; i++) {
                // Find each occurence of tokens[i][0] and replace with tokens[i][1].
                int position = line.indexOf(tokens[i][0]);
                // Each search goes on after the value just inserted, so a value that contains its
                // own token is not replaced again. Tokens are applied in array order, so a value
                // containing a later row's token is replaced as well.
                while (position != -1) {
                    buffer = new StringBuffer(line.substring(0, position));
                    buffer.append(tokens[i][1]);
                    buffer.append(line.substring(position + tokens[i][0].length()));
                    line = buffer.toString();
                    // Are there one more occurence?
                    position = line.indexOf(tokens[i][0], position + tokens[i][1].length());
                }
            }
            // buffer is non-null only if at least one token was replaced in this line.
            if (buffer != null) {
                DebugContext.message("Updated line <" + line + ">");
            }
            myTempWriter.println(line);
        }
        } finally {
            if (myTempWriter != null) {
                myTempWriter.close();
            }
            myFileReader.close();
        }

        // The original is deleted before the temp content is copied over it. If the copy then
        // fails, the original is gone and the new content survives only in the temp file.
        Boolean b = f.delete() ? Boolean.TRUE : Boolean.FALSE;

        if (b.booleanValue()) {
            try {
                copyFile(t, f);
            } catch (java.io.IOException ex) {
                ex.printStackTrace();
                DebugContext.error("Could not copy <" + t.getAbsolutePath() +
                            "> to <" + f.getAbsolutePath() + ">!");
                b = Boolean.FALSE;
            }
            if (b.booleanValue()) {
                b = t.delete() ? Boolean.TRUE : Boolean.FALSE;
                if (!b.booleanValue()) {
                    DebugContext.message("Could not delete <" +
                                    t.getAbsolutePath() + ">!");
                    DebugContext.message("Please delete <" +
                                    t.getAbsolutePath() + ">");
                }
            }
        } else {
            DebugContext.message("Could not delete <" + f.getAbsolutePath() +
                        ">!");
            DebugContext.message("Please copy <" + t.getAbsolutePath() +
                        "> to <" + f.getAbsolutePath() + ">");
        }
        return b;
    }

    /**
     * Replaces all the occurences of <code>string 1</code><code> = </code><code>string 2</code>
     * with <code>Tokens[][0]</code><code> = </code><code>Tokens[][1]</code>.
     *
     * @param file Location of the file where tokens will be replaced.
     * @param nameValues Two dimensional array of NameValues.
     *
     * @return The Boolean value denoting whether it succeeded (<code>true</code>) or failed (<code>false</code>).
     *
     * @throws IOException Throws an exception if the <code>file</code> cannot be found.
     *
     */
    public Boolean addOrReplaceNameValues(String file, String[][] nameValues)
                                        throws java.io.IOException {
        Boolean result = Boolean.TRUE;

        // found[i] records whether nameValues[i] was matched on some line. Unmatched pairs are
        // appended at the end.
        Boolean[] found = new Boolean[nameValues.length];

        for (int i = 0; i < nameValues.length; i++) {
            found[i] = Boolean.FALSE;
        }

        File f = new File(file);
        // Open file
        LineNumberReader myFileReader = new LineNumberReader(new FileReader(f));

        File t;
        PrintWriter myTempWriter = null;
        try {
        // Create a temporary file
        t = File.createTempFile("SRA", null, f.getParentFile());
        myTempWriter = new PrintWriter(new FileWriter(t));

        String line = "";

        while((line = myFileReader.readLine()) != null) {
            int position = 0;
            for (int i = 0; i < nameValues.length; i++) {
                int index1 = line.indexOf(nameValues[i][0]);
                int index2 = line.indexOf("=");
                // A line matches when the name occurs anywhere at or before the first '='.
                // Matching is by substring, so "port" also matches "proxyport=8080", and a
                // commented line such as "#port=1" matches too. The whole line, including any
                // comment, is then replaced by name=value.
                if (index1 != -1 && index2 != -1 && index1 <= index2) {
                    line = nameValues[i][0] + "=" + nameValues[i][1];
                    found[i] = Boolean.TRUE;
                    // Only the first matching name is applied to a line. A name that matches
                    // several lines rewrites every one of them.
                    break;
                }
            }
            myTempWriter.println(line);
        }
        } finally {
            if (myTempWriter != null) {
                myTempWriter.close();
            }
            myFileReader.close();
        }

        Boolean b = f.delete() ? Boolean.TRUE : Boolean.FALSE;

        if (b.booleanValue()) {
            try {
                copyFile(t, f);
            } catch (java.io.IOException ex) {
                ex.printStackTrace();
                DebugContext.error("Could not copy <" + t.getAbsolutePath() +
                            "> to <" + f.getAbsolutePath() + ">!");
                b = Boolean.FALSE;
            }
            if (b.booleanValue()) {
                b = t.delete() ? Boolean.TRUE : Boolean.FALSE;
                if (!b.booleanValue()) {
                    DebugContext.message("Could not delete <" +
                                    t.getAbsolutePath() + ">!");
                    DebugContext.message("Please delete <" +
                                    t.getAbsolutePath() + ">");
                }
            }
        } else {
            DebugContext.message("Could not delete <" + f.getAbsolutePath() +
                        ">!");
            DebugContext.message("Please copy <" + t.getAbsolutePath() +
                        "> to <" + f.getAbsolutePath() + ">");
        }
        // Are there any nameValues that are not there in Original file?
        if (b.booleanValue()) {
            // Opened in append mode after the rewritten content is back in place. A blank line is
            // always written first, even when every pair was found.
            PrintWriter pw = new PrintWriter(new FileWriter(file, true));
            pw.println();
            for (int i = 0; i < nameValues.length; i++) {
                if (!found[i].booleanValue()) {
                    pw.println(nameValues[i][0] + "=" + nameValues[i][1]);
                }
            }
            pw.close();
        }

        return b;
    }

    /**
     * Executes the command with given array of environment parameters.
     *
     * @param cmdarray Command parameters
     * @param envp Environment parameters
     *
     * @return The resulting exit value.
     *
     * @throws IOException Throws an exception if the <code>cmd</code> cannot be executed.
     */
    public int exec(String cmdarray[], String envp[])
                throws java.io.IOException {
        // Blocks until the child exits. The environment rule of Runtime.exec applies: a non-null
        // envp replaces the inherited environment.
        return getExitValue(Runtime.getRuntime().exec(cmdarray, envp));
    }

    /**
     * This method executes the command in a separate process.
     *
     * @param command The command with its arguments to be executed.
     *
     * @return The resulting exit value.
     *
     * @throws IOException Throws an exception if the <code>cmd</code> cannot be executed.
     */
    public int exec(String command)
                throws java.io.IOException {
        return getExitValue(Runtime.getRuntime().exec(command));
    }

    /**
     * Waits for the given thread to complete.
     *
     * @param t Thread object to wait for.
     */
    protected void waitForThread(Thread t) {
        // Interrupts are swallowed and join is retried, so this returns only once the thread has
        // ended.
        boolean done = false;
        while (!done) {
            try {
                t.join();
                done = true;
             } catch (InterruptedException e) {}
        }
    }

    /**
     * Retrieves exit value of the given process.
     *
     * @param p Process object to wait for to get the exit value.
     */
    protected int getExitValue(Process p) {
        int exitValue = 0;
        boolean done = false;

        // Stdout and stderr are read on their own threads while waitFor blocks. This keeps a child
        // that writes a lot from stalling on a full pipe.
        ProcessStreamReader output =
            new ProcessStreamReader(p.getInputStream(), Boolean.FALSE);
        ProcessStreamReader errors =
            new ProcessStreamReader(p.getErrorStream(), Boolean.TRUE);

        output.start();
        errors.start();

        while (!done) {
            try {
                DebugContext.message("Waiting for child process to finish...");
                // An interrupt during waitFor is ignored and the wait is retried, so a real exit
                // code is always returned.
                exitValue = p.waitFor();
                done = true;
                DebugContext.message("Child process finished.");
                output.interrupt();
                errors.interrupt();
            } catch (InterruptedException e){}
        }
        return exitValue;
    }
}
