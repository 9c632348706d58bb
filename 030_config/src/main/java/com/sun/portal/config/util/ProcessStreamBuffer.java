package com.sun.portal.config.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The <code>ProcessStreamBuffer</code> implements Runnable,
 * thus can be run in a new thread. It reads the given stream
 * (typically the output of a launched process) line by line
 * into a buffer for use by the caller.
 */
public class ProcessStreamBuffer implements Runnable {

    private InputStream istream;
    private InputStreamReader reader;
    public StringBuffer buffer;

    /**
     * Instantiates a ProcessStreamBuffer reading from the given stream.
     */
    public ProcessStreamBuffer(InputStream ps) {
        // No charset is given, so bytes are decoded with the platform default encoding.
        reader = new InputStreamReader(ps);
        buffer = new StringBuffer();
    }

    /**
     * Reads the stream until its end, appending each line to the buffer,
     * then closes the reader.
     */
    public void run() {
        BufferedReader bufferRdr = null;

        try {

            String line = null;

            bufferRdr = new BufferedReader(reader);

            while ((line = bufferRdr.readLine()) != null) {
                // Every line, including a last line without a terminator, ends with "\n", whatever
                // line separator the stream used.
                buffer.append(line + "\n");
            }

        } catch (IOException e) {
            // Reading stops at the first IOException. The buffer keeps whatever lines were read
            // before it.
            Util.debug("Exception caught ");
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the underlying
                // stream.
                bufferRdr.close();
            } catch (IOException e) {
                Util.debug("Exception caught ");
                e.printStackTrace();
            }

        }


    }

    /**
     * Returns the text read so far.
     * To be polled once the thread is over.
     * @return the buffered stream content as a string
     */
    public String output() {
        return buffer.toString();
    }
}
