/*
 * Makes the native RegReader library available and exposes its native queries for browser install
 * paths and the Java Web Start version. Loading is tried first from the library path when the
 * class initializes. If that fails, getInstance triggers ensureLoaded, which copies RegReader.dll
 * from the classpath into a temp subdirectory and loads it by absolute path. The static
 * libraryLoaded flag is shared by all three loading steps. getBrowserExecutablePath normalizes the
 * browser name before the native call and appends the executable name for Internet Explorer.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NativeRegReader {
	/**
	 * Set by getInstance after the first load attempt even if that attempt failed, so loading is
	 * never retried.
	 */
	boolean initialized = false;
	private static final NativeRegReader INSTANCE = new NativeRegReader();

	private String tempDir;
	public static boolean libraryLoaded = false;
	public static final int STATUS_CODE = 2;
	/**
	 * Cached lazily by extractResource to reach the class loader that holds the bundled library.
	 */
	static Class selfClass;

	// for getting the specific browser install path
	static 
	{
        // Catching Throwable also covers UnsatisfiedLinkError, so a missing library leaves
        // libraryLoaded false instead of failing class initialization.
        try {
        	
            System.out.println("trying to load library... ");
            System.loadLibrary("RegReader");
            System.out.println("loaded library..");
            libraryLoaded = true;
        } catch(Throwable t) {
            System.out.println("could not load library in static block - "+t.getMessage());
            libraryLoaded = false;
        }
		
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError.
	 */
	static Class classForName (String cname) {
		try {
			return Class.forName (cname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage());
		}
	}
	
	public String extractResource(String resourceName) throws Exception{  
		 String tempDir = getTempDir(); 	  
		 // getTempDir normally returns a path ending with a separator, so the resource name is
		 // appended directly.
		 File file = new File(tempDir+resourceName);  
	
	     if( selfClass == null ) { selfClass = classForName ("unnamed.NativeRegReader") ; } 	
		 // The bare resource name is looked up at the root of the class loader's resources.
		 InputStream in =  selfClass.getClassLoader().getResourceAsStream(resourceName);
		 
	     // When the resource is absent nothing is written, yet the path is still returned and
	     // marked for deletion.
	     if (in != null) {
	       BufferedOutputStream out = null;
	       // An existing file is replaced by an empty one before the copy starts.
	       if (file.exists()) {
	          file.delete();
	          file.createNewFile();
	       }
	       try {
	    	 out = new BufferedOutputStream(new FileOutputStream(file));
	       } catch (FileNotFoundException e) {
	     	 // nothing written; release the resource stream
	     	 in.close();
	       }
	         
	       // out stays null only when opening the target file failed.
	       if (out != null)
	       {
		       BufferedInputStream bis = new BufferedInputStream(in);
		       
		       System.out.println("Extracting resource " + resourceName + " to directory " + tempDir);
		       
		       final int bufferSize = 2048;
		       int amount = 0;
		       byte[] buffer = new byte[bufferSize];
		       // Copies in 2048-byte chunks until read reports end of stream with -1.
		       while ((amount = bis.read(buffer, 0, bufferSize)) != -1) {
		         out.write(buffer, 0, amount);
		       }
		       bis.close();
		       out.close();
	       } 
	     }
	     
	     // The extracted file is removed when the JVM exits.
	     file.deleteOnExit();
	     System.out.println("dllFilePath = "+ file.getAbsolutePath());
	     System.out.println("dllFilePath = "+ file.getAbsolutePath());
	     return file.getAbsolutePath();
	}

	/**
	 * "mozilla" exactly maps to "mozilla.org", any name containing "firefox" to "mozilla", and
	 * e.g. "Mozilla Firefox" becomes "mozilla".
	 */
	private String normalizeBrowserName(String browserName) {
		browserName = browserName.trim().toLowerCase();
		
		if(browserName.equals("mozilla"))
			return "mozilla.org";
		else if(browserName.indexOf("firefox") != -1)
			return "mozilla";
		else if (browserName.indexOf("netscape") != -1)
			return "netscape";
		else
			return browserName;
	}

	/**
	 * @return Returns the tempDir.
	 */
	public  String getTempDir() {
		// Built lazily when unset or blank, e.g. tmpdir "/tmp" gives "/tmp/proxylet001/"; on an
		// exception it falls back to the bare tmpdir.
		if(tempDir == null || tempDir.trim().length() == 0){
			try {
				tempDir = System.getProperty("java.io.tmpdir");
				tempDir += File.separator + "proxylet001" + File.separator;
				File temp = new File(tempDir);
				
				if(!temp.isDirectory()){
					temp.mkdir();
				}
			} catch (Exception e) {
				tempDir = System.getProperty("java.io.tmpdir");
			}	
		}
		
		return tempDir;
	}


	/**
	 * Extraction runs first because System.load needs an absolute file path; on an Exception the
	 * flag is cleared and the exception rethrown.
	 */
	public void loadExplicitly() throws Exception{
		System.out.println("In loadExplicitly");
        String dllFilePath = extractResource("RegReader.dll");
        System.out.println("RegReader.dll file location = "+ dllFilePath); 
		try{
			System.load(dllFilePath);
			libraryLoaded = true;
			System.out.println("loaded library 'RegReader.dll' explicitly");
		}catch(Exception e){
			System.out.println("Exception occured in loadExplicityly");
			libraryLoaded = false;
			throw e;
		}
	}
	
	private NativeRegReader(){
	}
	
	/**
	 * Loads explicitly only when the static block failed, then re-resolves tempDir if it is unset
	 * or no longer a directory.
	 */
	void ensureLoaded() throws Exception{
		try{
			if(!libraryLoaded) {
				System.out.println("Loading library explicitly");
				loadExplicitly();
			}
			
			if (this.tempDir == null || ! new File(this.tempDir).isDirectory())
			{
				this.tempDir = this.getTempDir();
			}
		}catch (IOException e) {
				System.out.println("Unable to create temp file");
				throw e;
		}
    }
	
	/**
	 * Works only after the native library has been loaded.
	 */
	public native String getBrowserInstallPath (String browser, String version);
	
	/**
	 * @param tempDir The tempDir to set.
	 */
	public  void setTempDir(String tempDir) {
		this.tempDir = tempDir;
	}

	/**
	 * Synchronized so only one thread performs the first load; any Throwable is printed and
	 * swallowed, so the instance may be returned without a loaded library.
	 */
	public static synchronized NativeRegReader getInstance(){
        if (!INSTANCE.initialized) {
            try {
                INSTANCE.ensureLoaded();
            } catch (Throwable e) {
					e.printStackTrace();
            }
            INSTANCE.initialized = true;
        }
        return INSTANCE;
	}

	public native String getJWSVersion();
	public boolean isJwsVersionSupported(){
		String jwsVersion = getJWSVersion();
		System.out.println("detect jws installation "+jwsVersion);
		float jwsv =0;
		// Only the first three characters are parsed, e.g. "1.6.0" gives 1.6, which compares at
		// least 1.4 and returns true; a shorter string makes substring throw.
		Float f1 = new Float(jwsVersion.substring(0,3));
		Float f2 = new Float(f1);
		int x = f2.compareTo(new Float(1.4));
		if(x >= 0)return true;
		else return false;
	}

	public String getBrowserExecutablePath(String browserName, String browserVersion) 
	{
		browserName = browserName.trim().toLowerCase();
		System.out.println("browser name "+browserName);
		System.out.println("browser version "+browserVersion);
		String launchUrl = getBrowserInstallPath(normalizeBrowserName(browserName), browserVersion.trim());
		System.out.println("launch url "+launchUrl);
		// For "msie" names the native result is treated as a directory, e.g. "C:\Program
		// Files\Internet Explorer" becomes "...\iexplore.exe".
		if (browserName.indexOf("msie") != -1) {
			launchUrl = launchUrl + "\\iexplore.exe";
		}
		return launchUrl;
	}
	

}
