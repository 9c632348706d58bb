/*
 * Splits text into records one character at a time, reading ahead and pushing one character back
 * through the PushbackReader; its default one-character buffer is enough because each unread
 * character is read again before the next unread. getLine calls readField until a field ends at a
 * line break or the end of the stream. The endOfLine flag carries that across calls and also tells
 * readField when a new line starts, so lineNumber can be counted. getAllValues repeats getLine
 * until it returns null.
 */
package com.sun.portal.ubt.report.data.file.parser;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The CSVParse of a character stream: fields separated by the delimiter (default ','), lines by
 * "\n" or "\r\n"; a field that starts with the quote (default '"') runs to the closing quote,
 * may hold delimiters and line breaks, and a doubled quote in it is one quote.
 */
public class CSVParser implements CSVParse {

    private final PushbackReader in;
    private char delimiter = ',';
    private char quote = '"';
    private int lineNumber;
    /**
     * The line the last field read ended on, counting blank lines and breaks inside quoted fields;
     * 0 before any field.
     */
    private int lastLineNumber;
    /** Whether the field read last ended its line. */
    private boolean endOfLine = true;

    public CSVParser(Reader in) {
        this.in = new PushbackReader(in);
    }

    public String nextValue() throws IOException {
        return readField();
    }

    public int lastLineNumber() {
        return lastLineNumber;
    }

    public int getLastLineNumber() {
        return lastLineNumber;
    }

    public String[] getLine() throws IOException {
        List values = new ArrayList();
        do {
            int c = in.read();
            if (c == -1) {
                // A stream that ends right after a delimiter returns the fields so far, with no
                // empty trailing field: a final "a," gives {"a"}.
                return values.isEmpty() ? null : (String[]) values.toArray(new String[values.size()]);
            }
            // Blank lines are skipped but counted. A line break met after a field is instead read
            // by readField as an empty trailing field, so "a," followed by a line break gives
            // {"a", ""}.
            if (values.isEmpty() && (c == '\n' || c == '\r')) {
                skipLineEnd(c);
                lineNumber++;
                endOfLine = true;
                continue;
            }
            in.unread(c);
            values.add(readField());
        } while (values.isEmpty() || !endOfLine);
        return (String[]) values.toArray(new String[values.size()]);
    }

    public String[][] getAllValues() throws IOException {
        List lines = new ArrayList();
        for (String[] line = getLine(); line != null; line = getLine()) {
            lines.add(line);
        }
        return (String[][]) lines.toArray(new String[lines.size()][]);
    }

    public void changeDelimiter(char newDel) throws BadDelimiterException {
        if (newDel == quote || newDel == '\n' || newDel == '\r') {
            throw new BadDelimiterException("the delimiter cannot be " + newDel);
        }
        delimiter = newDel;
    }

    public void changeQuote(char newQuote) throws BadQuoteException {
        if (newQuote == delimiter || newQuote == '\n' || newQuote == '\r') {
            throw new BadQuoteException("the quote cannot be " + newQuote);
        }
        quote = newQuote;
    }

    public void close() throws IOException {
        in.close();
    }

    /** The next field; null at the end of the stream. */
    private String readField() throws IOException {
        int c = in.read();
        if (c == -1) {
            return null;
        }
        if (endOfLine) {
            lineNumber++;
        }
        StringBuffer field = new StringBuffer();
        if (c == quote) {
            // On a quote the next character is read: a second quote is appended as one quote, and
            // anything else ends the field with c holding it. For example, "a""b", gives a"b with
            // c = ','.
            for (c = in.read(); c != quote || (c = in.read()) == quote; c = in.read()) {
                if (c == -1) {
                    throw new IOException("line " + lineNumber + ": the quote is not closed");
                }
                if (c == '\n') {
                    lineNumber++;
                }
                field.append((char) c);
            }
            if (c != delimiter && c != '\n' && c != '\r' && c != -1) {
                throw new IOException("line " + lineNumber + ": text after the closing quote");
            }
        } else {
            for (; c != delimiter && c != '\n' && c != '\r' && c != -1; c = in.read()) {
                field.append((char) c);
            }
        }
        skipLineEnd(c);
        // Only a field ended by the delimiter leaves the line open; a line break or the end of the
        // stream closes it.
        endOfLine = c != delimiter;
        lastLineNumber = lineNumber;
        return field.toString();
    }

    /** After a '\r', reads the '\n' of a "\r\n". */
    private void skipLineEnd(int c) throws IOException {
        if (c == '\r') {
            int next = in.read();
            if (next != '\n' && next != -1) {
                in.unread(next);
            }
        }
    }
}
