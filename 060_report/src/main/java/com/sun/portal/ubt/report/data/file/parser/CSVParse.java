package com.sun.portal.ubt.report.data.file.parser;

import java.io.IOException;

/**
 * <code>CSVParse</code> let's you parse a Comma Separated Values file in several ways.This reader
 *         does not take any fancy tricks and just parse the CSV file in the fastest, most basic
 *         way possible. The limitation is that the format must be strict. Leading and trailing
 *         whitespace IS considered part of the field, the delimiting char MUST be between each
 *         field. Alternate delimiters and quotes may be set using the changeDelimiter and
 *         changeQuote methods. You read the file in one of several ways as below
 * 
 */
public interface CSVParse {
    /**
     * Returns the next value object from the open CSV file. The value includes any leading or
     * trailing whitespace as part of the field. If at end of file returns null value.If it fails to
     * parse the CSV file properly, it will spew exceptions, so have one ready.
     */
    public String nextValue() throws IOException;

    /**
     * Returns the line number of the last processed line. This is not changed if the last processed
     * line was a blank line.
     */
    public int lastLineNumber();

    /**
     * Returns the next set of values representing the line until you get to the next EOL. Basically
     * this starts at the current location and spits back an array containing all the values until
     * it runs out and hits a EOL. Next call will spit back the next line's values. This is the
     * preferred way to parse the file. Note that the newline delimiter is valid only between value
     * objects.<br>
     * <br>
     * If used as the only method of parsing, it will ensure that double \n are skipped (blank
     * lines). It will also make sure a quote is closed.If it fails to parse the CSV file properly,
     * it will spew exceptions, so have one ready.
     */
    public String[] getLine() throws IOException;

    /**
     * Returns the line number of the last processed line. This is not changed if the last processed
     * line was a blank line.
     */
    public int getLastLineNumber();

    /**
     * This is the fastest way the CSVParse will take the entire file and parse it into a giant
     * array of all the values. If the file is large, in excess of 100k, you may want to consider
     * using other methods of parsing, or be sure to set our memory properly.
     * <p>
     * If you use this method, the blank-lines will be ignored, so keep that in mind.If it fails to
     * parse the CSV file properly, it will spew exceptions, so have one ready.
     */
    public String[][] getAllValues() throws IOException;

    /**
     * Allows you to change the delimiter any time. changes will take effect immediately.If it fails
     * to parse the CSV file properly, it will spew exceptions, so have one ready.
     */
    public void changeDelimiter(char newDel) throws BadDelimiterException;

    /**
     * Allows you to change the quote any time. changes will take effect immediately.If it fails to
     * parse the CSV file properly, it will spew exceptions, so have one ready.
     */
    public void changeQuote(char newQuote) throws BadQuoteException;

    /**
     * Closes the stream.If it fails to parse the CSV file properly, it will spew exceptions, so
     * have one ready.
     */
    public void close() throws IOException;
}
