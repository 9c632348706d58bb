package com.miredex.scd;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Holds one numeric status code; code is set only in the constructor. Codes fall in blocks: 0–50
 * general, 128–136 and 255, 256–260 memory, 320–326 file store, 960–977 intercepted exceptions,
 * 1024–1057 test harness, 1280–1288 call-out, 1536–1615 batch imaging, 1792–1793 pages and
 * 2048–2050 Java. Several constants share a code, so compare with equals, not ==.
 */
public class ExportStatusCode {
    private int code;
    /**
     * Filled by classForName on the first getCodeText call and reused afterwards; only its name is
     * used, as the bundle base name. The null check and assignment are not synchronized, so two
     * threads on a first call may both look the class up.
     */
    static Class exportResourcesClass;
    
    /**
     * Leaves code at 0, which equals SCCERR_OK; only code inside this class can call it.
     */
    private ExportStatusCode() {
    }

    /**
     * No range check is made. Any int is accepted, including negatives and numbers with no
     * constant; these work with getCode and equals, but getCodeText throws
     * MissingResourceException unless the bundle has that key.
     */
    public ExportStatusCode(int code) {
        this.code = code;
    }
    
    /**
     * The raw number; it is both the bundle key source and the only thing equals compares.
     */
    public int getCode() {
        return this.code;
    }
    
    /**
     * Return a human readable messages for a given error code.
     */
    public String getCodeText()
    {
      // The bundle key is the plain decimal form with no padding or prefix, e.g. code 1536 gives
      // "1536" and -1 gives "-1".
      String codeStr = Integer.toString ( code );
      
      // Uses the JVM default locale. A missing ExportResources class surfaces as
      // NoClassDefFoundError from classForName, and a missing key as MissingResourceException;
      // neither is caught here.
      return ResourceBundle.getBundle ( ((exportResourcesClass == null)?((exportResourcesClass = classForName ( "com.miredex.scd.ExportResources" )) ):(exportResourcesClass)).getName() ).getString(codeStr);
    }
    
    /**
     * Same lookup for a chosen locale. ResourceBundle falls back to the default locale and then
     * the base bundle when that locale has no match, and throws NullPointerException for a null
     * locale.
     */
    public String getCodeText ( Locale locale )
    {
        String codeStr = Integer.toString ( code );
        
        return ResourceBundle.getBundle ( ((exportResourcesClass == null)?(exportResourcesClass = classForName ( "com.miredex.scd.ExportResources" ) ):(exportResourcesClass)).getName(), locale ).getString(codeStr);
    }
    
    /**
     * Because this returns the bundle text, printing or concatenating an instance whose code has
     * no key throws MissingResourceException instead of giving a fallback string.
     */
    public String toString () {
      return getCodeText ();
    }
    
    /**
     * Two ExportStatusCodes are equivalent if they have the same errorcode.
     */
    public boolean equals (Object other)
    {
      // instanceof is false for null, so equals(null) returns false; a subclass instance with the
      // same code compares equal.
      if (!(other instanceof ExportStatusCode)) return false;

      // Only the number counts, so aliases such as SCCERR_BI_START and SCCERR_BI_LT are equal, as
      // are new ExportStatusCode(9) and SCCERR_BADFILE.
      if (((ExportStatusCode)other).getCode() == code) return true;
      else return false;
    }

    /**
     * Consistent with equals: codes with the same number hash alike.
     */
    public int hashCode ()
    {
      return code;
    }

          
    /** Return code = 0. */
    public static final ExportStatusCode SCCERR_OK = new ExportStatusCode ( 0 );

    /*
     * Errors associated with the filter itself.
     */
    /** Error processing the request. */
    public static final ExportStatusCode SCCERR_UNKNOWN = new ExportStatusCode ( 18 );
    /** An error in filter processing. */
    public static final ExportStatusCode SCCERR_LEG_UNKNOWNFAILURE = new ExportStatusCode ( 8 );
    /** Invalid parameter passed to function. */
    public static final ExportStatusCode SCCERR_BADPARAM = new ExportStatusCode ( 15 );
    /** Abort operation per caller's request. */
    public static final ExportStatusCode SCCERR_ABORT = new ExportStatusCode ( 32 );
    /** The user canceled the operation. */
    public static final ExportStatusCode SCCERR_CANCEL = new ExportStatusCode ( 20 );
    /** Function called before initialization. */
    public static final ExportStatusCode SCCERR_NOINIT = new ExportStatusCode ( 21 );
    /** Failed to initialize the standard macros. */
    public static final ExportStatusCode SCCERR_MACINITFAILED = new ExportStatusCode ( 28 );
    /** Windows message handled by the filter. */
    public static final ExportStatusCode SCCERR_MESSAGEHANDLED = new ExportStatusCode ( 24 );
    /** No file items selected for processing. */
    public static final ExportStatusCode SCCERR_NOITEM = new ExportStatusCode ( 37 );
    /** No items found. */
    public static final ExportStatusCode SCCERR_NONEFOUND = new ExportStatusCode ( 25 );
    /** More data is expected. */
    public static final ExportStatusCode SCCERR_MORE = new ExportStatusCode ( 35 );
    /** The request was not handled. */
    public static final ExportStatusCode SCCERR_NOTHANDLED = new ExportStatusCode ( 50 );

    /** A problem originating in the processing framework (FS_). */
    public static final ExportStatusCode SCCERR_SYSTEM = new ExportStatusCode ( 128 );
    /** The clients failed to start. */
    public static final ExportStatusCode SCCERR_PROCCREATE = new ExportStatusCode ( 129 );
    /** The clients failed to die in a timely fashion. */
    public static final ExportStatusCode SCCERR_PROCDESTROY = new ExportStatusCode ( 130 );
    /** The clients failed to complete in a timely fashion. */
    public static final ExportStatusCode SCCERR_PROCTIMEOUT = new ExportStatusCode ( 131 );
    /** An assertion failed. */
    public static final ExportStatusCode SCCERR_ASSERTIONFAILED = new ExportStatusCode ( 132 );
    /** An error only present in debug builds. */
    public static final ExportStatusCode SCCERR_DEBUGERROR = new ExportStatusCode ( 133 );
    /** No changes have been made since the last save. */
    public static final ExportStatusCode SCCERR_NOCHANGE = new ExportStatusCode ( 134 );
    /** Failed to open the product's UI. */
    public static final ExportStatusCode SCCERR_DISPLAYOPENFAILED = new ExportStatusCode ( 135 );
    /** A data format mismatch occurred. */
    public static final ExportStatusCode SCCERR_WRONGDATAFORMAT = new ExportStatusCode ( 136 );
    /** Unhandled internal error.*/
    public static final ExportStatusCode SCCERR_UNKNOWNERRORCODE = new ExportStatusCode ( 255 );

    /*
     * Generic memory errors.
     */

    /**
     * Memory allocation failed. This may be a sign of running low on
     * memory, heap corruption or an invalid parameter (e.g. size 0).
     */
    public static final ExportStatusCode SCCERR_ALLOCFAILED = new ExportStatusCode ( 13 );
    /** Out of memory. */
    public static final ExportStatusCode SCCERR_OUTOFMEMORY = new ExportStatusCode ( 30 );
    /**
     * The caller passed an insufficient buffer size. If the user can make a
     * decision based on the error message this may be displayed to the end
     * user.
     */
    public static final ExportStatusCode SCCERR_INSUFFICIENTBUFFER = new ExportStatusCode ( 46 );
    /** Memory leak detected (only available in debug builds). */
    public static final ExportStatusCode SCCERR_MEMORYLEAK = new ExportStatusCode ( 48 );

    /*
     * Memory subsystem errors.
     */

    /** No space left in memory table. */
    public static final ExportStatusCode SCCERR_MEMTABLEFULL = new ExportStatusCode ( 256 );
    /** Invalid memory handle passed in. */
    public static final ExportStatusCode SCCERR_INVALIDHANDLE = new ExportStatusCode ( 257 );
    /** Null memory handle passed in. */
    public static final ExportStatusCode SCCERR_NULLHANDLE = new ExportStatusCode ( 258 );
    /** Attempt to lock an already locked handle. */
    public static final ExportStatusCode SCCERR_LOCKEDHANDLE = new ExportStatusCode ( 259 );
    /** Attempt to unlock a handle that is not locked. */
    public static final ExportStatusCode SCCERR_UNLOCKEDHANDLE = new ExportStatusCode ( 260 );

    /*
     * Generic file errors.
     */

    /**
     * Failed to open input file. Client may be able to convert this error into
     * a meaningful message.
     * <p>
     * <b>NOT TO BE CONFUSED WITH:</b>
     * <p>
     * file access errors in the CIS_XXX_FILE API. The filter may not access the
     * input file directly, but must use the data returned from the CIS_XXX_FILE
     * API instead.
     */
    public static final ExportStatusCode SCCERR_NOFILE = new ExportStatusCode ( 16 );
    /** Failed to open an input file. */
    public static final ExportStatusCode SCCERR_FILEOPENFAILED = new ExportStatusCode ( 7 );
    /**
     * Failed to open the support file.
     * <p>
     * <b>NOT TO BE CONFUSED WITH:</b>
     * <p>
     * file access errors in the CIS_XXX_FILE API. The filter may not access the
     * input file directly, but must use the data returned from the CIS_XXX_FILE
     * API instead.
     */
    public static final ExportStatusCode SCCERR_SUPFILEOPENFAILED = new ExportStatusCode ( 12 );
    /**
     * The format of the input file is not valid.
     * <p>
     * WARNING : do not confuse with "unsupported format", use of the
     * SCCERR_BADFILE error is not appropriate where the file is a valid but
     * unsupported format.
     */
    public static final ExportStatusCode SCCERR_BADFILE = new ExportStatusCode ( 9 );
    /** The format of the input file is not valid since it is empty */
    public static final ExportStatusCode SCCERR_EMPTYFILE = new ExportStatusCode ( 10 );
    /** The input file is "Read-Only" */
    public static final ExportStatusCode SCCERR_PROTECTEDFILE = new ExportStatusCode ( 11 );
    /** The file couldn't be created. */
    public static final ExportStatusCode SCCERR_FILECREATE = new ExportStatusCode ( 34 );
    /** The file has been changed since the file cache last checked it out. */
    public static final ExportStatusCode SCCERR_FILECHANGED = new ExportStatusCode ( 38 );
    /** The file couldn't be written. */
    public static final ExportStatusCode SCCERR_FILEWRITEFAILED = new ExportStatusCode ( 47 );
    /** End of input was reached prematurely. */
    public static final ExportStatusCode SCCERR_EOF = new ExportStatusCode ( 31 );

    /*
     * VFS specific file errors.
     */
    /** Invalid vfs file handle passed in. */
    public static final ExportStatusCode SCCERR_INVALIDFILEHANDLE = new ExportStatusCode ( 320 );
    /** Failed to open the input file. */
    public static final ExportStatusCode SCCERR_OPENINPUTFAILED = new ExportStatusCode ( 321 );
    /**
     * There was a problem while User Manager was copying files for the viewer.
     * This is a user-level error in that a support staff will be able to fix
     * the problem if this error occurs. Most causes of this error are
     * environmental or configuration problems.
     */
    public static final ExportStatusCode SCCERR_FILECOPYFAILED = new ExportStatusCode ( 322 );
    /**
     * indicates that the file is currently not available. Most likely this is
     * because another user has checked out the file to edit.
     */
    public static final ExportStatusCode SCCERR_FILENOTAVAILABLE = new ExportStatusCode ( 323 );
    /** the record the user was viewing was deleted or extracted to edit. */
    public static final ExportStatusCode SCCERR_RECORDDELETED = new ExportStatusCode ( 324 );
    /** the requested url was not recognized by the file store provider. */
    public static final ExportStatusCode SCCERR_INVALIDPATH = new ExportStatusCode ( 325 );
    /**
     * indicates that the file format or version of the requested file is not
     * supported.
     */
    public static final ExportStatusCode SCCERR_INVALIDSPEC = new ExportStatusCode ( 326 );

    /*
     * Generic filter loading and processing errors.
     */

    /** Invalid product ID requesting filter load. */
    public static final ExportStatusCode SCCERR_INVALIDID = new ExportStatusCode ( 1 );
    /**
     * Regardless of the reason, the filter does not support the input file
     * type. Generally a container filter such as the XML filter or the rich
     * text filter might support the file type but the embedded document is not
     * supported. In this case the container filter should return
     * SCCERR_UNSUPPORTEDFORMAT instead of SCCERR_BADFILE.
     */
    public static final ExportStatusCode SCCERR_UNSUPPORTEDFORMAT = new ExportStatusCode ( 14 );
    /** Couldn't find the filter. */
    public static final ExportStatusCode SCCERR_NOFILTER = new ExportStatusCode ( 4 );
    /** Failed to load the filter. */
    public static final ExportStatusCode SCCERR_FILTERLOADFAILED = new ExportStatusCode ( 2 );
    /** Failed to allocate the filter process. */
    public static final ExportStatusCode SCCERR_FILTERALLOCFAILED = new ExportStatusCode ( 3 );
    /** Filter timed out. */
    public static final ExportStatusCode SCCERR_FILTERTIMEOUT = new ExportStatusCode ( 27 );
    /** Fatal filter error: Access Violation. */
    public static final ExportStatusCode SCCERR_FILTEREXCEPTACCESS = new ExportStatusCode ( 39 );
    /** Fatal filter error: Divide by Zero. */
    public static final ExportStatusCode SCCERR_FILTEREXCEPTZERO = new ExportStatusCode ( 40 );
    /** Fatal filter error: Not one of the previous types. */
    public static final ExportStatusCode SCCERR_FILTEREXCEPTOTHER = new ExportStatusCode ( 41 );
    /** Internal filter scramble error. */
    public static final ExportStatusCode SCCERR_FILTERSCRAMBLEERROR = new ExportStatusCode ( 42 );
    /** Filter's request exceeded soft limits. */
    public static final ExportStatusCode SCCERR_FILTERTILEMAXEXCEEDED = new ExportStatusCode ( 43 );

    /*
     * Errors associated with the native display engine.
     */

    /** No native display engine present. */
    public static final ExportStatusCode SCCERR_NODISPLAYENGINE = new ExportStatusCode ( 19 );
    /**
     * Couldn't initialize the native display subsystem.
     */
    public static final ExportStatusCode SCCERR_DISPLAYINITFAILED = new ExportStatusCode ( 5 );
    /** Chunker subsystem initialization failure. */
    public static final ExportStatusCode SCCERR_CHUNKERINITFAILED = new ExportStatusCode ( 6 );
    /** Data is not available. */
    public static final ExportStatusCode SCCERR_DATANOTAVAILABLE = new ExportStatusCode ( 45 );

    /*
     * Filter Internal Errors
     */
    /** Internal viewer filter error. */
    public static final ExportStatusCode SCCERR_VIEWERBAIL = new ExportStatusCode ( 36 );
    /** Internal charmap error. */
    public static final ExportStatusCode SCCERR_CHARMAPFAILED = new ExportStatusCode ( 33 );

    /*
     * Printing Errors
     */
    /** Request to print last page, but already printed it. */
    public static final ExportStatusCode SCCERR_LASTPAGE = new ExportStatusCode ( 22 );
    /**
     * No page of the requested type available (odd or even).
     */
    public static final ExportStatusCode SCCERR_NOPAGE = new ExportStatusCode ( 23 );
    /** Can't print -- other printing (even export) taking place. */
    public static final ExportStatusCode SCCERR_OTHERPRINTING = new ExportStatusCode ( 29 );

    /*
     * Errors associated with raw text support.
     */
    /** A feature was called which is not available on this configuration */
    public static final ExportStatusCode SCCERR_FEATURENOTAVAIL = new ExportStatusCode ( 17 );
    /** RAW text support has been disabled */
    public static final ExportStatusCode SCCERR_RAWTEXTDISABLED = new ExportStatusCode ( 26 );

    /*
     * Errors associated with embedded / contained files.
     */
    /**
     * File data from remote repository is not available. This is for use by
     * filters that encapsulate other vault files.
     */
    public static final ExportStatusCode SCCERR_DATAREMOTEERROR = new ExportStatusCode ( 44 );

    /*
     * Test harness errors
     */
    /**
     * Test may be unimplemented, or inappropriate for the file type.
     */
    public static final ExportStatusCode SCCERR_TESTNOTAVAILABLE = new ExportStatusCode ( 1024 );
    /** Test timed out or hung. */
    public static final ExportStatusCode SCCERR_TESTTIMEOUT = new ExportStatusCode ( 1025 );
    /** Create binary comparison file failed. */
    public static final ExportStatusCode SCCERR_CREATEBINFAILED = new ExportStatusCode ( 1026 );
    /** Open binary comparison file failed. */
    public static final ExportStatusCode SCCERR_OPENBINFAILED = new ExportStatusCode ( 1027 );
    /** Write binary comparison file failed. */
    public static final ExportStatusCode SCCERR_WRITEBINFAILED = new ExportStatusCode ( 1028 );
    /** Read binary comparison file failed. */
    public static final ExportStatusCode SCCERR_READBINFAILED = new ExportStatusCode ( 1029 );
    /** Open dump file failed. */
    public static final ExportStatusCode SCCERR_OPENDUMPFAILED = new ExportStatusCode ( 1030 );
    /** Compare failed. */
    public static final ExportStatusCode SCCERR_COMPAREFAILED = new ExportStatusCode ( 1031 );
    /** The number of runs in memory and in the chunker don't match. */
    public static final ExportStatusCode SCCERR_CHUNKERRUNMISMATCH = new ExportStatusCode ( 1032 );
    /** The number of characters in memory and in the chunker don't match. */
    public static final ExportStatusCode SCCERR_CHUNKERSIZEMISMATCH = new ExportStatusCode ( 1033 );
    /** The chunker returned an error. */
    public static final ExportStatusCode SCCERR_CHUNKERFAILED = new ExportStatusCode ( 1034 );
    /** The comparison file is corrupt. */
    public static final ExportStatusCode SCCERR_CHUNKEROVERRUN = new ExportStatusCode ( 1035 );
    /** The compressor failed. */
    public static final ExportStatusCode SCCERR_COMPRESSIONFAILED = new ExportStatusCode ( 1036 );
    /** Test saw a callout SCC_BailOut. */
    public static final ExportStatusCode SCCERR_STREAMBAIL = new ExportStatusCode ( 1037 );
    /**
     * A required element (document, doctree) couldn't be found in the document.
     */
    public static final ExportStatusCode SCCERR_MISSINGELEMENT = new ExportStatusCode ( 1038 );
    /**
     * Test has been completed.
     */
    public static final ExportStatusCode SCCERR_TESTCOMPLETE = new ExportStatusCode ( 1039 );
    /** Switching from regression test to conversion test. */
    public static final ExportStatusCode SCCERR_TESTMODESWITCH = new ExportStatusCode ( 1040 );
    /**
     * Returned when expected results file is not there.
     */
    public static final ExportStatusCode SCCERR_BASELINEFILENOTFOUND = new ExportStatusCode ( 1041 );
    /**
     * Returned when the original file is not there (for comparison).
     */
    public static final ExportStatusCode SCCERR_COMPAREFILENOTFOUND = new ExportStatusCode ( 1042 );

    /**
     * Test technology may be unimplemented, or if it is multi-platform the
     * selected platform may not be valid.
     */
    public static final ExportStatusCode SCCERR_TECHNOTAVAILABLE = new ExportStatusCode ( 1056 );

    /**
     * Code 1057 is the highest in the test harness block. No constant here uses 1043–1055, so the
     * block has a gap.
     */
    public static final ExportStatusCode SCCERR_TESTFILESEMPTY = new ExportStatusCode ( 1057 );

    /*
     * Errors associated with invalid responses from the call-out process.
     */
    /** The client process returned an invalid response. */
    public static final ExportStatusCode SCCERR_INVALIDRESPONSE = new ExportStatusCode ( 1280 );
    /** The loader reported that the callouts were taking too long. */
    public static final ExportStatusCode SCCERR_COMMTIMEOUT = new ExportStatusCode ( 1281 );
    /** Unknown pipe error returned by the loader. */
    public static final ExportStatusCode SCCERR_COMMUNKNOWN = new ExportStatusCode ( 1282 );
    /** The process may have died or terminated the pipe connection. */
    public static final ExportStatusCode SCCERR_CONNECTIONREFUSED = new ExportStatusCode ( 1283 );
    /**
     * 1284–1288 continue the call-out block in steps of one from SCCERR_INVALIDRESPONSE at 1280;
     * the next free value in this block is 1289.
     */
    public static final ExportStatusCode SCCERR_COMMFAULT = new ExportStatusCode ( 1284 );
    public static final ExportStatusCode SCCERR_CONNECTIONDOWN = new ExportStatusCode ( 1285 );
    public static final ExportStatusCode SCCERR_CONNECTIONUNREACHABLE = new ExportStatusCode ( 1286 );
    public static final ExportStatusCode SCCERR_DISCONNECTED = new ExportStatusCode ( 1287 );
    public static final ExportStatusCode SCCERR_SYNCHRONIZE = new ExportStatusCode ( 1288 );

    /**
     * A fatal exception was intercepted during filtering.
     */
    public static final ExportStatusCode SCCERR_EXCEPTION = new ExportStatusCode ( 960 );

    /**
     * Specific fatal exceptions intercepted during filtering.
     */
    public static final ExportStatusCode SCCERR_EXCEPT_ACCESS_VIOLATION = new ExportStatusCode ( 961 );
    /**
     * 961–977 refine SCCERR_EXCEPTION at 960, one value per listed exception kind, with
     * SCCERR_EXCEPT_UNKNOWN last at 977.
     */
    public static final ExportStatusCode SCCERR_EXCEPT_BREAKPOINT = new ExportStatusCode ( 962 );
    public static final ExportStatusCode SCCERR_EXCEPT_DATATYPE_MISALIGNMENT = new ExportStatusCode ( 963 );
    public static final ExportStatusCode SCCERR_EXCEPT_SINGLE_STEP = new ExportStatusCode ( 964 );
    public static final ExportStatusCode SCCERR_EXCEPT_ARRAY_BOUNDS_EXCEEDED = new ExportStatusCode ( 965 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_DENORMAL_OPERAND = new ExportStatusCode ( 966 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_DIVIDE_BY_ZERO = new ExportStatusCode ( 967 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_INEXACT_RESULT = new ExportStatusCode ( 968 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_INVALID_OPERATION = new ExportStatusCode ( 969 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_OVERFLOW = new ExportStatusCode ( 970 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_STACK_CHECK = new ExportStatusCode ( 971 );
    public static final ExportStatusCode SCCERR_EXCEPT_FLT_UNDERFLOW = new ExportStatusCode ( 972 );
    public static final ExportStatusCode SCCERR_EXCEPT_INT_DIVIDE_BY_ZERO = new ExportStatusCode ( 973 );
    public static final ExportStatusCode SCCERR_EXCEPT_INT_OVERFLOW = new ExportStatusCode ( 974 );
    public static final ExportStatusCode SCCERR_EXCEPT_PRIV_INSTRUCTION = new ExportStatusCode ( 975 );
    public static final ExportStatusCode SCCERR_EXCEPT_NONCONTINUABLE = new ExportStatusCode ( 976 );
    public static final ExportStatusCode SCCERR_EXCEPT_UNKNOWN = new ExportStatusCode ( 977 );

    /* Batch Imaging errors. */

    /** first error message. */
    public static final ExportStatusCode SCCERR_BI_FIRSTERROR = new ExportStatusCode ( 1536 );
    /** Error not specifically accounted for. */
    public static final ExportStatusCode SCCERR_BI_GENERAL = new ExportStatusCode ( 1536 );
    /** No support for trees. */
    public static final ExportStatusCode SCCERR_BI_TREE = new ExportStatusCode ( 1537 );
    /**
     * Invalid value. (Missing BIT template is included in this message).
     */
    public static final ExportStatusCode SCCERR_BI_INVALID_VAL = new ExportStatusCode ( 1538 );

    /**
     * The 1536–1615 block is bracketed by SCCERR_BI_FIRSTERROR and SCCERR_BI_LASTERROR, which
     * equal SCCERR_BI_GENERAL and SCCERR_GRIDCELLLIMITREACHED. A code added above 1615 lies
     * outside that pair unless SCCERR_BI_LASTERROR moves with it. 1597–1599 are unused.
     */
    public static final ExportStatusCode SCCERR_BI_NONE = new ExportStatusCode ( 1539 );

    /**
     * Shares 1540 with SCCERR_BI_ENDBARNEY. They are separate objects, so == between them is false
     * while equals is true, and both give the same bundle text.
     */
    public static final ExportStatusCode SCCERR_BI_ENDMACRO = new ExportStatusCode ( 1540 );
    /** Alias of SCCERR_BI_ENDMACRO. */
    public static final ExportStatusCode SCCERR_BI_ENDBARNEY = new ExportStatusCode ( 1540 );

    /* Compare macros. */

    /** Compare first macro here. */
    public static final ExportStatusCode SCCERR_BI_START = new ExportStatusCode ( 1541 );
    /**
     * Shares 1541 with SCCERR_BI_START, and SCCERR_BI_GT shares 1543 with SCCERR_BI_END. A test of
     * START <= code <= END therefore matches exactly LT, EQ and GT, so these three must stay
     * consecutive.
     */
    public static final ExportStatusCode SCCERR_BI_LT = new ExportStatusCode ( 1541 );
    public static final ExportStatusCode SCCERR_BI_EQ = new ExportStatusCode ( 1542 );
    /** Compare last macro here. */
    public static final ExportStatusCode SCCERR_BI_END = new ExportStatusCode ( 1543 );
    /**
     * Must keep the same number as SCCERR_BI_END, or the START..END bracket stops covering it.
     */
    public static final ExportStatusCode SCCERR_BI_GT = new ExportStatusCode ( 1543 );

    /* EPostscript macros. */
    public static final ExportStatusCode SCCERR_BI_ACTION = new ExportStatusCode ( 1544 );
    /**
     * Shares 1545 with its alias SCCERR_BI_BARNEY; text lookup is by number, so both get the same
     * message.
     */
    public static final ExportStatusCode SCCERR_BI_SECTION = new ExportStatusCode ( 1545 );
    /** Alias of SCCERR_BI_SECTION. */
    public static final ExportStatusCode SCCERR_BI_BARNEY = new ExportStatusCode ( 1545 );
    /**
     * 1544–1552 run without gaps, and getCodeText needs a bundle key for each.
     */
    public static final ExportStatusCode SCCERR_BI_ELEMENT = new ExportStatusCode ( 1546 );
    public static final ExportStatusCode SCCERR_BI_LINK = new ExportStatusCode ( 1547 );
    public static final ExportStatusCode SCCERR_BI_TAG = new ExportStatusCode ( 1548 );
    public static final ExportStatusCode SCCERR_BI_TEMPLATE = new ExportStatusCode ( 1549 );
    public static final ExportStatusCode SCCERR_BI_TYPE = new ExportStatusCode ( 1550 );
    public static final ExportStatusCode SCCERR_BI_TYPENAME = new ExportStatusCode ( 1551 );
    public static final ExportStatusCode SCCERR_BI_DEFINE = new ExportStatusCode ( 1552 );

    public static final ExportStatusCode SCCERR_BI_DOCUMENT = new ExportStatusCode ( 1553 );
    public static final ExportStatusCode SCCERR_BI_GENLINK = new ExportStatusCode ( 1554 );
    public static final ExportStatusCode SCCERR_BI_INSERT = new ExportStatusCode ( 1555 );
    public static final ExportStatusCode SCCERR_BI_REPEAT = new ExportStatusCode ( 1556 );
    public static final ExportStatusCode SCCERR_BI_CHKTRAN = new ExportStatusCode ( 1557 );

    /**
     * 1558 follows SCCERR_BI_CHKTRAN directly. Codes keep this step of one up to 1596, then resume
     * at 1600.
     */
    public static final ExportStatusCode SCCERR_BI_ALLOC = new ExportStatusCode ( 1558 );
    /** Invalid command. */
    public static final ExportStatusCode SCCERR_BI_INVALIDCMD = new ExportStatusCode ( 1559 );
    /** Bad format error! number. */
    public static final ExportStatusCode SCCERR_BI_INVALIDERRNUM = new ExportStatusCode ( 1560 );
    /** For direct use by template. */
    public static final ExportStatusCode SCCERR_BI_HANDLEELEM = new ExportStatusCode ( 1561 );
    /** As is out text. */
    public static final ExportStatusCode SCCERR_BI_ASISOUTTEXT = new ExportStatusCode ( 1562 );
    /** Regular out text. */
    public static final ExportStatusCode SCCERR_BI_OUTTEXT = new ExportStatusCode ( 1563 );
    /** Parse PBT no template. */
    public static final ExportStatusCode SCCERR_BI_NOTEMPLATE = new ExportStatusCode ( 1564 );
    /** File failed to open for write. */
    public static final ExportStatusCode SCCERR_BI_OUTFILEFAIL = new ExportStatusCode ( 1565 );

    /** No end repeat. */
    public static final ExportStatusCode SCCERR_NOENDREPEAT = new ExportStatusCode ( 1566 );
    /** No end if. */
    public static final ExportStatusCode SCCERR_NOENDIF = new ExportStatusCode ( 1567 );
    /** No end ignore. */
    public static final ExportStatusCode SCCERR_NOENDIGNORE = new ExportStatusCode ( 1568 );
    /** Non-existant repeat. */
    public static final ExportStatusCode SCCERR_NONREPEAT = new ExportStatusCode ( 1569 );
    /**
     * End Repeat not on top of repeat stack.
     */
    public static final ExportStatusCode SCCERR_REPEATENDONINDEX = new ExportStatusCode ( 1570 );
    /** End If not on top of if stack. */
    public static final ExportStatusCode SCCERR_IFENDONINDEX = new ExportStatusCode ( 1571 );
    /**
     * 1572 lies in the run 1566–1588. Those names lack the BI_ prefix but still fall inside the
     * SCCERR_BI_FIRSTERROR..SCCERR_BI_LASTERROR bracket.
     */
    public static final ExportStatusCode SCCERR_INSERTENDONINDEX = new ExportStatusCode ( 1572 );
    /** No element. */
    public static final ExportStatusCode SCCERR_NOELEMENT = new ExportStatusCode ( 1573 );
    /** Invalid tag. */
    public static final ExportStatusCode SCCERR_INVALIDTAG = new ExportStatusCode ( 1574 );
    /** No starting tag `-'. */
    public static final ExportStatusCode SCCERR_NOSTARTTAG = new ExportStatusCode ( 1575 );
    /** Invalid type - Type, Typename. */
    public static final ExportStatusCode SCCERR_INVALIDTYPE = new ExportStatusCode ( 1576 );
    /** Missing Value attribute on tag. */
    public static final ExportStatusCode SCCERR_NOVALUE = new ExportStatusCode ( 1577 );
    /** If tag without condition. */
    public static final ExportStatusCode SCCERR_NOCONDITION = new ExportStatusCode ( 1578 );
    /** Invalid Link parameter. */
    public static final ExportStatusCode SCCERR_INVALIDLINKPARAM = new ExportStatusCode ( 1579 );
    /** No Link parameter. */
    public static final ExportStatusCode SCCERR_NOLINKPARAM = new ExportStatusCode ( 1580 );
    /** Bad Element Count or Value in HTREE. */
    public static final ExportStatusCode SCCERR_BADCOUNTORVALUE = new ExportStatusCode ( 1581 );
    /** Invalid ELSE element. */
    public static final ExportStatusCode SCCERR_INVALIDELSE = new ExportStatusCode ( 1582 );

    /** Invalid IF condition. */
    public static final ExportStatusCode SCCERR_INVALIDCOND = new ExportStatusCode ( 1583 );
    /** Template creation failure. */
    public static final ExportStatusCode SCCERR_TEMPLATECREATE = new ExportStatusCode ( 1584 );
    /** Maximum number of elements passed. */
    public static final ExportStatusCode SCCERR_MAXELEMSPASSED = new ExportStatusCode ( 1585 );
    /** Element has no type or typename attribute. */
    public static final ExportStatusCode SCCERR_NOTYPE = new ExportStatusCode ( 1586 );
    /** Element undefined in parsedata. */
    public static final ExportStatusCode SCCERR_CUSTOMELEMENT = new ExportStatusCode ( 1587 );
    /** Elseif tag without proper IF nesting. */
    public static final ExportStatusCode SCCERR_INVALIDELSEIF = new ExportStatusCode ( 1588 );

    /** CSS pragma strings. */
    public static final ExportStatusCode SCCERR_BI_CSSPRAGMA = new ExportStatusCode ( 1589 );
    /** HTML anchors. */
    public static final ExportStatusCode SCCERR_BI_ANCHOR = new ExportStatusCode ( 1590 );
    /** HTML labels. */
    public static final ExportStatusCode SCCERR_BI_LABEL = new ExportStatusCode ( 1591 );
    /** HTREE elements exceeded the pre-defined limit. */
    public static final ExportStatusCode SCCERR_BI_DECKSIZEEXCEEDED = new ExportStatusCode ( 1592 );
    /** Macro function not supported by filter. */
    public static final ExportStatusCode SCCERR_BI_UNSUPPORTEDMACRO = new ExportStatusCode ( 1593 );
    /** Internal unhandled exception in export filter. */
    public static final ExportStatusCode SCCERR_INTERNALEXPORTFILTER = new ExportStatusCode ( 1594 );
    /** The template parser returned an error. */
    public static final ExportStatusCode SCCERR_TEMPLATEPARSE = new ExportStatusCode ( 1595 );
    /** An inconsistency was detected in the output file. */
    public static final ExportStatusCode SCCERR_OUTPUTFILE = new ExportStatusCode ( 1596 );

    /** The maximum number of scalable units has been reached. */
    public static final ExportStatusCode SCCERR_TRUNCATIONLIMITREACHED = new ExportStatusCode ( 1600 );
    /**
     * Repeat tag can not contain BLOCK, HR, HEAD or HEADER tags.
     */
    public static final ExportStatusCode SCCERR_NONBREAKINGREPEAT = new ExportStatusCode ( 1601 );
    /**
     * Template can not break on BLOCK, HR, HEAD or HEADER tags.
     */
    public static final ExportStatusCode SCCERR_NONBREAKINGTEMPLATE = new ExportStatusCode ( 1602 );
    /** Invalid attribute in tag. */
    public static final ExportStatusCode SCCERR_INVALIDATTRIBUTE = new ExportStatusCode ( 1603 );
    /** Invalid value of attribute in tag. */
    public static final ExportStatusCode SCCERR_INVALIDATTRIBVALUE = new ExportStatusCode ( 1604 );
    /** Malformed BI unit removed. */
    public static final ExportStatusCode SCCERR_MALFORMEDUNIT = new ExportStatusCode ( 1605 );
    /** Out text buffer too small. */
    public static final ExportStatusCode SCCERR_TEXTBUFFERTOOSMALL = new ExportStatusCode ( 1606 );
    /** Payload buffer too small to return whole SVG. */
    public static final ExportStatusCode SCCERR_BUFFERTOOSMALLFORGRAPHICS = new ExportStatusCode ( 1607 );
    /** Internal exception while processing a unit. */
    public static final ExportStatusCode SCCERR_INTERNALEXMU = new ExportStatusCode ( 1608 );
    /** Internal exception in the layout manager. */
    public static final ExportStatusCode SCCERR_INTERNALEXLM = new ExportStatusCode ( 1609 );
    /** Internal exception while exporting paragraph info. */
    public static final ExportStatusCode SCCERR_INTERNALPARA = new ExportStatusCode ( 1610 );
    /** Internal exception while exporting style info. */
    public static final ExportStatusCode SCCERR_INTERNALSTYLE = new ExportStatusCode ( 1611 );
    /** Internal exception while exporting table info. */
    public static final ExportStatusCode SCCERR_INTERNALTABLE = new ExportStatusCode ( 1612 );
    /** Internal exception while exporting tag info. */
    public static final ExportStatusCode SCCERR_INTERNALTAGS = new ExportStatusCode ( 1613 );
    /** Internal exception while exporting graphic info. */
    public static final ExportStatusCode SCCERR_INTERNALGRAPHICS = new ExportStatusCode ( 1614 );
    /** Grid cell limit for export filter reached. */
    public static final ExportStatusCode SCCERR_GRIDCELLLIMITREACHED = new ExportStatusCode ( 1615 );

    /** last error message. */
    public static final ExportStatusCode SCCERR_BI_LASTERROR = new ExportStatusCode ( 1615 );

    /* Page-oriented errors. */

    public static final ExportStatusCode SCCERR_STARTPAGEERROR = new ExportStatusCode ( 1792 );
    /**
     * The page block holds only 1792 and 1793.
     */
    public static final ExportStatusCode SCCERR_ENDPAGEERROR = new ExportStatusCode ( 1793 );

    /* -- Java specific errors ---------- */

    public static final ExportStatusCode SCCERR_JAVA_INTERRUPTED = new ExportStatusCode ( 2048 );
    /**
     * 2048 and 2049 are set by ExportThread itself: 2049 when starting the process throws
     * IOException, and 2048 when the wait is interrupted. A child that exits with one of these
     * values cannot be told apart from those cases.
     */
    public static final ExportStatusCode SCCERR_JAVA_IO_ERROR = new ExportStatusCode ( 2049 );
    public static final ExportStatusCode SCCERR_JAVA_TIMEDOUT = new ExportStatusCode ( 2050 );
    
    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can sit inside the
     * conditional expressions in getCodeText, which declare no checked exceptions. Only the
     * message is carried over, not the original exception as cause. Callers catching Exception
     * will not see this.
     */
    static Class classForName ( String name ) {
        try {
            	return Class.forName ( name );
        } catch ( ClassNotFoundException x ) {
            throw new NoClassDefFoundError ( x.getMessage() );
        }
    }
}
/* EOF ExportStatusCode.java */
