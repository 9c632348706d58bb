package com.sun.portal.config.tasks;

import java.io.IOException;
import java.util.Properties;

/**
 * The following is the common interface for all of the Gateway, Rewriter Proxy
 * and Netlet Proxy Tasks.
 */
public interface Tasks {

    /**
     * Replaces all instances of a decimal value of <code>back-slash</code> in a
     * given <code>value</code> string with <code>forward-slash</code>. This method will return a string in
     * which all of the occurences of a decimal value of <code>back-slash</code> in
     * the given <code>value</code> string, is replaced with <code>forward-slash</code>.
     *
     * @param value  A <code>string</code> in which a decimal value of <code>back-slash</code> is replaced with <code>forward-slash</code>.
     * @return A string with all of the occurences of a decimal value of <code>back-slash</code> replaced with <code>forward-slash</code>.
     */
    public String
    replaceBackSlash(String value);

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
    public Properties
    load(String file) throws IOException;

    /**
     * Creates a directory at the given <code>file  path</code>.
     *
     * @param path The complete file path for the directory to be created.
     *
     * @return A boolean value denoting the status of the operation.
     */
    public Boolean
    createDirectory(String path);

      /**
     * Removes a directory at the given <code>file  path</code>.
     *
     * @param path The complete file path for the directory to be removed.
     *
     * @return A boolean value denoting the status of the operation.
     */
    public Boolean
    removeDirectory(String path);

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
    public Boolean
    copyFile(
        String source,
        String destination,
        Boolean overwrite);

    /**
     * Removes a file located at the given <code>filePath</code>.
     *
     * @param filePath The file path.
     *
     * @return The Boolean value denoting whether it succeeded (<code>true</code>) or failed (<code>false</code>).
     */
    public Boolean
    removeFile(String filePath);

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
    public Boolean
    replaceTokens(String file, String[][] tokens)
        throws java.io.IOException;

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
    public Boolean
    addOrReplaceNameValues(String file, String[][] nameValues)
        throws java.io.IOException;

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
    public int
    exec(String cmdarray[], String envp[])
        throws java.io.IOException;


    /**
     * This method executes the command in a separate process.
     *
     * @param command The command with its arguments to be executed.
     *
     * @return The resulting exit value.
     *
     * @throws IOException Throws an exception if the <code>cmd</code> cannot be executed.
     */
    public int
    exec(String command)
        throws java.io.IOException;
}
