package migration.modules.srap.erproxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

// utility class
public class SRAPUtil extends Object {

// random access file handle for logfile
public static RandomAccessFile raf = null ;
// encoding used when reading the input file and serializing DOM trees
public static final String ENCODING = "ISO-8859-1";


  // returns a DOM Document tree created from DOM file 
  public static Document create(String infile, boolean nsAware, boolean validate) throws SRAPDOMException {
  boolean ignoreWhitespace = false;
  boolean ignoreComments = false;
  try {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(nsAware);
      dbf.setValidating(validate);
      dbf.setIgnoringComments(true);
      dbf.setIgnoringElementContentWhitespace(true);
      // do not resolve external general entities
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);

      DocumentBuilder db = dbf.newDocumentBuilder();
      //let's setup and set our own ErrorHandler
      OutputStreamWriter errorWriter = new OutputStreamWriter(System.out, "UTF-8");
      // MyHandler rethrows warnings as well as errors, so any parser warning aborts the parse and
      // ends up as an SRAPDOMException.
      db.setErrorHandler(new MyHandler(new PrintWriter(errorWriter, true)));
      // let's do the parsing now...
        return db.parse(createTmpWithComponent(infile));
   }
   catch(Exception ex) {
     // Every failure, including I/O and parser setup, reaches the caller only as this exception's
     // message text.
     throw new SRAPDOMException(ex.toString());
   }
 }

  
  // creates and returns a new project (empty) DOM document
  static Document create(boolean nsAware, boolean validate) throws SRAPDOMException {
  boolean ignoreWhitespace = false;
  boolean ignoreComments = false;
  try {
      // Since we create a DOM from scratch, we have to make an empty one
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(nsAware);
      dbf.setValidating(validate);
      dbf.setIgnoringComments(true);
      dbf.setIgnoringElementContentWhitespace(true);

      DocumentBuilder db = dbf.newDocumentBuilder();
      //let's setup and set our own ErrorHandler
      OutputStreamWriter errorWriter = new OutputStreamWriter(System.out, "UTF-8");
      db.setErrorHandler(new MyHandler(new PrintWriter(errorWriter, true)));

      return db.newDocument();
   }
   catch(Exception ex) {
     throw new SRAPDOMException(ex.toString());
   }
 }
  

  // Serializes DOM tree to an XML file, written to output stream os
  public static void serializeDOMTree(Document doc, OutputStream os) throws SRAPDOMException {
  try {
       OutputFormat format  = new OutputFormat();
       format.setIndenting(true);
       format.setEncoding(ENCODING);
       format.setVersion("1.0");
       XMLSerializer serializer = new XMLSerializer(format);
       serializer.setOutputByteStream(os);
       serializer.serialize(doc);
   }
   catch(Exception ex) {
     throw new SRAPDOMException(ex.toString());
   }

  }


  // Copies the input file line by line to a temporary file. Every line that
  // starts with a "<iwt:Component" tag gets an empty declaration of the iwt
  // namespace (xmlns:iwt="") inserted right after the tag name, so that the
  // file can be parsed. The temporary file is returned as a (file) input
  // stream to be passed to DocumentBuilder.parse(...)
  private static FileInputStream createTmpWithComponent(String infile) throws Exception{
  String read = null;
  BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(infile) ,ENCODING));
  // The file is created in /tmp with the "wt1234" prefix. The suffix has no leading dot, so names
  // end in "xml". It is removed only when the JVM exits normally.
  File tmp = File.createTempFile("wt1234", "xml", new File("/tmp"));
  tmp.deleteOnExit();
  FileOutputStream out = new FileOutputStream(tmp);
    for (read = br.readLine(); read != null; read = br.readLine()) {
      // The line is trimmed only for this test, so indented tags also match. Only the first
      // "<iwt:Component" on a line gets the declaration.
      if( read.trim().startsWith("<iwt:Component"))
        // line holding the Component tag gets the namespace declaration
        {
         int indx = read.indexOf("<iwt:Component");
         StringBuffer sb = new StringBuffer();
         // 14 is the length of "<iwt:Component", so the declaration lands right after the tag
         // name. For example, "  <iwt:Component a=1>" has indx 2, is cut at 16, and becomes "
         // <iwt:Component xmlns:iwt="" a=1>".
         sb.append(read.substring(0, indx + 14));
         sb.append(" xmlns:iwt=\"\"");
         sb.append(read.substring(indx + 14, read.length()));
         out.write(sb.toString().getBytes(ENCODING));
        }
      else
         out.write(read.getBytes(ENCODING));
      out.write('\n');
   }
  br.close();
  out.flush();
  out.close();
  // The caller owns this stream and must close it.
  return new FileInputStream(tmp);


  }


  /**
   * Prints each parser message to its writer and then rethrows it, so parsing stops at the first
   * warning, error or fatal error.
   */
  private static class MyHandler extends DefaultHandler {

  private PrintWriter out;
  MyHandler(PrintWriter out)  {
  this.out = out;
  }

  private String getParseExceptionInfo(SAXParseException spe) {
  String systemId = spe.getSystemId();
  if (systemId == null) {
        systemId = "null";
  }
  // A missing system id is printed as the text "null".
  String info = "URI = " + systemId +	" Line = " + spe.getLineNumber() +	": " +spe.getMessage();
  return info;
  }

  public void warning(SAXParseException spe) throws SAXException {
  String message = "Warning: " + getParseExceptionInfo(spe);
  out.println(message);
  throw spe;
  }

  public void error(SAXParseException spe) throws SAXException {
  String message = "Error: " + getParseExceptionInfo(spe);
        out.println(message);
        throw spe;
  }

  public void fatalError(SAXParseException spe) throws SAXException {
  String message = "Fatal Error: " +	getParseExceptionInfo(spe);
  out.println(message);
  throw spe;
  }
  }

  public static Attribute getAttribute(String key,String value){
    Attribute attrib = new Attribute();
    attrib.setKey(key);
    attrib.setValue(value);
    return attrib;
  }


  public static InstAttribute getSRAPInstAttribute(String key,ArrayList value)  {
  InstAttribute attrib = new InstAttribute();
  attrib.setKey(key);
  attrib.setValue(value);
  return attrib;
  }



   public static String getCurrentDateTime() {
     Date date = new Date();
     // "kk" gives hours 1-24, so midnight prints as 24 rather than 00.
     SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd kk:mm:ss");
     String sDate = sdf.format(date);
     return sDate.trim();
   }


    // opens the report file and positions at its end for appending
    public static void getReportLogHandle(String reportfile)
    throws Exception {
      // Mode "rw" creates the file if it does not exist. Seeking to the end makes later writes
      // append rather than overwrite.
      raf = new RandomAccessFile(reportfile, "rw");
      raf.seek(raf.length());
        }

   public static void writelog(String message)  {

        try {
            // writeChars writes every char as two bytes, high byte first, and adds no line
            // terminator. If getReportLogHandle was never called, raf is null and the message goes
            // to the console.
            raf.writeChars(message);
        } catch(Exception ex) {
           // fall back to the console if the report file is unavailable
            System.out.println(message);
        }
    }

}
