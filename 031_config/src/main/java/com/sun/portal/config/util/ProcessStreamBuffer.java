/*
 * Reads an input stream line by line on its own thread and collects the text into a buffer that
 * output() returns.
 */
package com.sun.portal.config.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class ProcessStreamBuffer implements Runnable {

    private InputStream istream;
    private InputStreamReader reader;
    
    public StringBuffer buffer;
    
    public ProcessStreamBuffer(InputStream istream) {
        this.reader = new InputStreamReader(istream);
        buffer = new StringBuffer();
    }    
    
    public void run() {
        try{
            BufferedReader br_in = new BufferedReader(reader);
            String buff = null;
            
            // readLine drops line terminators, so each line gets one "\n" back, even a final line
            // that had none.
            while ((buff = br_in.readLine()) != null) {
                buffer.append(buff+"\n");
                try{
                    Thread.sleep(100);
                }catch(Exception e){}
            }
        }catch (IOException ioe){
             Util.debug("Exception caught ");
             ioe.printStackTrace();
        }
    } 
    
    /**
     * Returns only what has been read so far, so call it after the reading thread finishes to get
     * the whole stream.
     */
    public String output(){
        return buffer.toString();
    }    
}
