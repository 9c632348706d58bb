/*
 * Loads the RegReader native library and exposes its native browser and Java Web Start queries
 * through one shared instance. A static block first tries System.loadLibrary; if that fails, the
 * first getInstance call runs initialize, which extracts RegReader.dll from the jar into a temp
 * directory and loads it by absolute path. The temp directory is found by creating and deleting a
 * throwaway temp file and keeping the directory part of its path. If initialization throws, the
 * temp directory is set to the Java Web Start directory instead.
 */
package com.sun.portal.proxylet.client.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.BrowserConfigurator;
import unnamed.ConsoleWindow;

/**
 * This class is intended to be a facade for all the native access to the
 * browser versions and to determine the location of the files.
 * <p>
 * Usage: NativeBrowserLoader nbl = NativeBrowserLoader.getInstance();
 * nbl.getJWSVersion()
 * <p>
 * This class loads the browser utilities library dynamically and keeps it in
 * memory until the program dies. If the library cannot be loaded from the
 * library path, it is extracted from the jar file and loaded explicitly.
 */
public class NativeBrowserLoader {
    /**
     * Set by getInstance after the first initialize attempt, whether or not it succeeded, so
     * initialize is tried only once.
     */
    boolean initialized = false;
    /**
     * Directory prefix, ending in a backslash, that extractResource joins directly to the resource
     * name; filled lazily by getTempDirectory or initialize, or set through setTempDirectory.
     */
    private String tempDirectory;
    /**
     * Sole instance, since the constructor is private.
     */
    private static final NativeBrowserLoader instance = new NativeBrowserLoader();

    // set to true only once the native library has been loaded
    public static boolean libraryLoaded = false;

    public static final int RETRY_LIMIT = 2;

    // copy the named resource from the jar file to the tempDirectory
    public String extractResource(String name) throws Exception {
        String tempDirName = getTempDirectory();
        // Plain concatenation, so tempDirName must end with a separator, e.g. C:\Temp\ plus
        // RegReader.dll gives C:\Temp\RegReader.dll.
        File dllFile = new File(tempDirName + name);

        InputStream in = NativeBrowserLoader.class.getClassLoader()
                .getResourceAsStream(name);
        // If the resource is not in the jar, nothing is written but the path is still returned.
        if (in != null) {
            BufferedOutputStream bufo = null;
            try {
                if (dllFile.exists()) {
                    dllFile.delete();
                    dllFile.createNewFile();
                }
                try {
                    // If the file cannot be opened, the error is dropped and bufo stays null, so
                    // the copy is skipped.
                    bufo = new BufferedOutputStream(new FileOutputStream(dllFile));
                } catch (FileNotFoundException fe) {
                }
                if (bufo != null) {
                    BufferedInputStream bufi = new BufferedInputStream(in);
                    ProxyletLog.debug("Extracting resource " + name + " to directory " + tempDirName);
                    int size = 2048;
                    int bytesRead = 0;
                    byte[] ba = new byte[size];
                    // Copies in 2048-byte chunks until read returns -1 at end of stream.
                    while ((bytesRead = bufi.read(ba, 0, size)) != -1) {
                        bufo.write(ba, 0, bytesRead);
                    }
                    bufi.close();
                    bufo.close();
                }
            } finally {
                in.close();
                if (bufo != null) {
                    bufo.close();
                }
            }
        }
        // The extracted file is removed when the JVM exits normally.
        dllFile.deleteOnExit();
        ProxyletLog.debug("dllFilePath = " + dllFile.getAbsolutePath());
        System.out.println("dllFilePath = " + dllFile.getAbsolutePath());
        return dllFile.getAbsolutePath();
    }

    /**
     * Maps a browser name to the vendor key passed to getBrowserInstallPath: exactly mozilla
     * becomes mozilla.org, any name containing firefox becomes mozilla, any containing netscape
     * becomes netscape, and others such as msie pass through trimmed and lowercased.
     */
    private String normalizeBrowserName(String suppliedName) {
        String name = suppliedName.trim().toLowerCase();
        if (name.equals("mozilla"))
            return "mozilla.org";
        if (name.indexOf("firefox") != -1)
            return "mozilla";
        if (name.indexOf("netscape") != -1)
            return "netscape";
        return name;
    }

    static {
        // try loading first
        try {
            ProxyletLog.debug("trying to load library... ");
            // Searches java.library.path; catching Throwable covers UnsatisfiedLinkError, leaving
            // libraryLoaded false so initialize falls back to the copy in the jar.
            System.loadLibrary("RegReader");
            ProxyletLog.debug("loaded library..");
            libraryLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            libraryLoaded = false;
        }
    }

    public String getTempDirectory() {
        if (tempDirectory == null || tempDirectory.trim().length() == 0) {
            try {
                // Creates an empty temp file only to learn where the system temp directory is.
                File ctemp = File.createTempFile("abcdd", ".sunxyz");
                tempDirectory = ctemp.getPath();
                // Keeps the path up to and including its last backslash, e.g.
                // C:\Temp\abcdd123.sunxyz gives C:\Temp\; the probe file is then deleted.
                tempDirectory = tempDirectory
                        .substring(0, tempDirectory.lastIndexOf("\\") + 1);
                ctemp.delete();
            } catch (IOException ioe) {
                // On failure tempDirectory keeps its previous value, which may be null.
                ConsoleWindow.showStatus(ProxyletUtil.getString("perr.2",
                        "ERR: installing dll."));
                ioe.printStackTrace();
            }
        }
        return tempDirectory;
    }

    public void loadExplicitly() throws Exception {
        System.out.println("In loadExplicityly");
        // Extraction also fills tempDirectory through getTempDirectory.
        String dllLocation = extractResource("RegReader.dll");
        ProxyletLog.debug("RegReader.dll file location = " + dllLocation);
        System.out.println("RegReader.dll file location = " + dllLocation);
        try {
            // System.load needs an absolute path, which extractResource returns.
            System.load(dllLocation);
            libraryLoaded = true; // set it only when loading succeeds!!
            ProxyletLog.debug("loaded library 'RegReader.dll' explicitly");
            System.out.println("loaded library 'RegReader.dll' explicitly");
        } catch (Throwable e) {
            System.out.println("Exception occured in loadExplicityly");
            libraryLoaded = false;
            // let the caller handle the failure
            throw new Exception(e);
        }
    }

    private NativeBrowserLoader() {

    }

    void initialize() throws Exception {

        try {
            // Only reached when the static loadLibrary attempt failed.
            if (!libraryLoaded) {
                ProxyletLog
                        .info("Loading library explicitly");
                // Exceptions thrown here other than IOException pass straight to getInstance.
                loadExplicitly();
            }
            // Usually already set by the extraction above; this recomputes it if it is unset or
            // not an existing directory, e.g. after setTempDirectory was given a bad path.
            if (tempDirectory == null || !new File(tempDirectory).isDirectory()) {
                File ctemp = File.createTempFile("abcdd", ".sunxyz");
                tempDirectory = ctemp.getPath();
                tempDirectory = tempDirectory
                        .substring(0, tempDirectory.lastIndexOf("\\") + 1);
                ProxyletLog.debug(" tempDirectory = " + tempDirectory);
                ctemp.delete();
            }
        } catch (IOException ioe) {
            System.out.println("Unable to create temp file");
            ConsoleWindow.showStatus(ProxyletUtil.getString("perr.8", "ERR: Unable to write to disk"));
            // Rethrown so getInstance applies its fallback directory.
            throw ioe;
        }
    }

    /*
     * Set the temp directory explicitly.
     */
    public void setTempDirectory(String dirName) {
        this.tempDirectory = dirName;
    }
    /**
     * Implemented in RegReader, so usable only once libraryLoaded is true.
     */
    public native String getBrowserInstallPath(String vendor, String minVer);

    /**
     * This method returns the instance, initializing it on first use. If the
     * initialization fails, the temp directory falls back to the JWS
     * directory.
     */
    public static synchronized NativeBrowserLoader getInstance() {
        if (!instance.initialized) {
            try {
                instance.initialize();
            } catch (Exception e) {
                e.printStackTrace();
                String jwsDirectory = BrowserConfigurator.getJwsDirectory(ConsoleWindow.browserInfo);
                instance.setTempDirectory(jwsDirectory);
            }
            // Set even after a failure, so later calls return the instance without retrying.
            instance.initialized = true;
        }

        return instance;
    }

    public native String getJWSVersion();

    public boolean isJwsVersionSupported() {
        // Expects a string like 1.5.0_06: its first three characters, 1.5, are parsed as a float
        // and compared with 1.4, giving true, while 1.3.1 gives 1.3 and false.
        String jwsVersion = getJWSVersion();
        System.out.println("detect jws installation " + jwsVersion);
        Float jwsVer = new Float(0.0f);
        jwsVer = new Float(jwsVersion.substring(0, 3));
        if (new Float(jwsVer).compareTo(new Float(1.4f)) >= 0)
            return true;
        return false;
    }

    public String getBrowserLaunchCommand(String browserName, String minVer) {

        System.out.println("Inside getBrowserlaunchcommand");
        String bName = browserName.trim().toLowerCase();
        System.out.println("browser name " + bName);
        System.out.println("browser version " + minVer);
        // The lowercased name is normalized for the native lookup, while the msie test below uses
        // the unnormalized name.
        String launchString = getBrowserInstallPath(normalizeBrowserName(bName),
                minVer.trim());
        System.out.println("launch url " + launchString);
        if (bName.indexOf("msie") != -1) {
            // For any name containing msie, \iexplore.exe is appended to the returned path; other
            // browsers get the native result unchanged.
            launchString += "\\iexplore.exe";
        }
        return launchString;
    }
}
