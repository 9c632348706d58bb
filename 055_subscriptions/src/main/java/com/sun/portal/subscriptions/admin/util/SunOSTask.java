/*
 * Schedules a profiler run or stop command for one organization in the user's crontab. init builds
 * the command from the server root and organization, then reads crontab -l to load the task's
 * existing minutes, hours and days of week from a marked subscriptions section. Update writes the
 * whole crontab to a temporary file and installs it with the crontab command. Inside the section
 * it replaces this task's entry or adds it, and through Remove it drops it. Each entry is a
 * comment line holding " name:organization" followed by one cron line. init must run before Update
 * or Remove.
 */
package com.sun.portal.subscriptions.admin.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

public class SunOSTask implements Task {

    /**
     * Both markers are matched with startsWith. Changing their text means sections already in a
     * crontab are no longer found, and a second section gets appended.
     */
    public static final String CRON_BEGIN = 
        "# Subscriptions cron entries start here. Don't modify this section";
    public static final String CRON_END = 
        "# Subscriptions cron entries end here.";

    /**
     * Arguments are task name, organization, server root, hours, minutes and days of week. A first
     * argument containing "Start" schedules a run; any other name schedules a stop.
     */
    public static void main(String[] args){
        if (args.length < 6) {
            System.out.println(
                "Usage:CronController action org serverroot hours minutes days_of_week");
            return;
        }

        SunOSTask cron = new SunOSTask();            
        cron.init(args[0], args[1], args[2]);
        cron.setValue("Hours", args[3]);
        cron.setValue("Mins", args[4]);
        cron.setValue("DaysOfWeek", args[5]);
        cron.Update();
    }
    
    HashMap valuesMap = new HashMap();
    String name = null;
    String organization = null;
    // The crontab command; LinuxTask runs another
    String crontab = "/bin/crontab";
    
    public void init(String name, String organization, String serverRoot){
        this.name = name;
        this.organization = organization;        
        // The leading space matters. Entry headers are written as "#" + headerName and read back
        // with substring(1), so "StartProfiler" for org "o=a" is stored as "# StartProfiler:o=a".
        String headerName = " " + name + ":" + organization;
        // The organization is escaped because it is placed inside double quotes in a command that
        // cron hands to a shell.
        if (name.indexOf("Start") != -1)
            setValue("Command", serverRoot + File.separator +
                "run-cs-cli profiler run -o \"" + escapeForShell(organization) + "\"");            
        else
            setValue("Command", serverRoot + File.separator +
                "run-cs-cli profiler stop -o \"" + escapeForShell(organization) + "\"");            

        // Read the current schedule for this task from the crontab section
        try {
            Process process=Runtime.getRuntime().exec(crontab + " -l");
            InputStream instream=process.getInputStream();
            BufferedReader buffReader=new BufferedReader(
                new InputStreamReader(instream));
               
            String temp = null;
            boolean inSection = false;
            boolean gotIt = false;
            String theName = null;
            // Lines before CRON_BEGIN are skipped. Inside the section, each "#" line becomes the
            // current header, and only the first line after the matching header is parsed.
            while (((temp=buffReader.readLine())!=null)) {
                if (inSection) {
                    if (temp.startsWith(CRON_END)) {
                        break;
                    } else if (temp.startsWith("#")) {
                        theName = temp.substring(1);
                        continue;        
                    } else if (theName != null && theName.equals(headerName)) {                             
                        int i = 0;
                        String[] f = new String[6];
                        // Fields are split on spaces as minute, hour, day of month, month, day of
                        // week. For "30 2 * * 1,3 cmd ..." this gives Mins 30, Hours 2 and
                        // DaysOfWeek 1,3. A line with fewer than six tokens sets nothing.
                        StringTokenizer st = new StringTokenizer(temp, " ");
                        while (st.hasMoreTokens()) {
                            f[i] = st.nextToken();
                            if (i == 5) {
                                setValue("Hours", f[1]);
                                setValue("Mins", f[0]);
                                setValue("DaysOfWeek", f[4]);
                                gotIt = true;
                                break;
                            }
                            i++;
                        }
                        
                        // Clearing the header means only the single line right after it belongs to
                        // the entry.
                        theName = null;
                        if (gotIt) {
                            break;
                        }
                    }
                } else {
                    if (temp.startsWith(CRON_BEGIN)) {
                        inSection = true;
                    }
                }
            }
            buffReader.close();
            process.getOutputStream().close();
            process.getErrorStream().close();
        }catch (Exception ignored){
        }
    }

    // Escapes characters that keep a special meaning inside a double-quoted shell string
    private static String escapeForShell(String value) {
        // Each backslash, double quote, dollar sign and backquote gets a backslash in front. For
        // example, a"b$c becomes a\"b\$c. null is passed through.
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '"' || c == '$' || c == '`') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    // A cron time field is a single non-empty token without whitespace or control characters
    private static boolean isCronField(String value) {
        // For example, "1,3" and "*" are accepted, while "1 3" and "" are rejected. A field with a
        // space would shift every later column of the cron line.
        if (value == null || value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    // Text written to a crontab line must not contain line breaks or other control characters
    private static boolean isSingleLine(String value) {
        // null counts as single-line here. Any control character, including \n or \r, fails, since
        // it would split one entry across several crontab lines.
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (Character.isISOControl(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Remove goes through the same checks as Update, so Mins, Hours and DaysOfWeek must hold valid
     * values even when the entry is only being removed.
     */
    public void Remove() {
        Update(true);
    }
    
    public void Update() {
        Update(false);
    }
    
    // Rewrites the crontab, replacing or removing this task's entry in the subscriptions section
    private void Update(boolean isDelete) {
        try{
            String headerName = " " + name + ":" + organization;
            // Invalid input makes the method return before crontab is read or written, so nothing
            // changes.
            if (!isSingleLine(headerName) || !isSingleLine(getValue("Command")) ||
                !isCronField(getValue("Mins")) || !isCronField(getValue("Hours")) ||
                !isCronField(getValue("DaysOfWeek"))) {
                return;
            }
            Process process=Runtime.getRuntime().exec(crontab + " -l");
            InputStream instream=process.getInputStream();
            BufferedReader buffReader=new BufferedReader(
                new InputStreamReader(instream));
            
            // The temporary file is newly created under a unique name on each call.
            String tmpFileName = File.createTempFile("ipscron.txt.", null,
                new File("/tmp")).getAbsolutePath();
            FileWriter outf=new FileWriter(tmpFileName);
            
            String temp = null;
            boolean inSection = false;
            boolean gotIt = false;
            String theName = null;
            // Once the entry has been written or dropped, gotIt is set and every remaining line is
            // copied unchanged.
            while (((temp=buffReader.readLine())!=null)) {
                if (gotIt) {
                    outf.write(temp + "\n");
                } else {
                    if (inSection) {
                        // Reaching the end marker without finding the entry means the task is new.
                        // Its header and cron line are written just before the marker, unless this
                        // is a delete.
                        if (temp.startsWith(CRON_END)) {
                            if (!isDelete) {
                                outf.write("#" + headerName + "\n");
                                outf.write(getValue("Mins") + " " + 
                                    getValue("Hours")+ " * * " + 
                                    getValue("DaysOfWeek") + " " + 
                                    getValue("Command") + "\n");
                            }
                            outf.write(CRON_END + "\n");
                            gotIt = true;
                            continue;
                        } else if (temp.startsWith("#")) {
                            theName = temp.substring(1);
                            if (isDelete && theName.equals(headerName)) {
                                continue;
                            }
                            outf.write(temp + "\n");
                            continue;        
                        } else if (theName != null && theName.equals(headerName)) {                             
                            if (!isDelete) {
                                outf.write(getValue("Mins") + " " + 
                                    getValue("Hours")+ " * * " + 
                                    getValue("DaysOfWeek") + " " + 
                                    getValue("Command") + "\n");
                            }
                            gotIt = true;
                            continue;
                        }
                    } else {
                        if (temp.startsWith(CRON_BEGIN)) {
                            System.out.println("CRON_BEGIN reached");                        
                            inSection = true;
                        }
                    }
                    // Lines outside the section, the CRON_BEGIN marker itself and unrelated lines
                    // inside the section are copied as they are.
                    outf.write(temp + "\n");
                }
            }
            buffReader.close();
            process.getOutputStream().close();
            process.getErrorStream().close();

            // Without an existing section, a new section holding this entry is appended, except
            // when called from Remove.
            if (!inSection && !isDelete) {
                outf.write(CRON_BEGIN + "\n");
                outf.write("#" + headerName + "\n");
                outf.write(getValue("Mins") + " " + 
                    getValue("Hours")+ " * * " + 
                    getValue("DaysOfWeek") + " " + 
                    getValue("Command") + "\n");
                outf.write(CRON_END + "\n");
            }
                
            outf.close();            
            
            // Passing the file to crontab replaces the user's whole crontab. waitFor lets the
            // command finish reading the file before it is deleted.
            process=Runtime.getRuntime().exec(crontab + " " + tmpFileName);
            try {
               process.waitFor();
            } catch (InterruptedException ie) {}
            process.getInputStream().close();
            process.getOutputStream().close();
            process.getErrorStream().close();
            File f = new File(tmpFileName);
            f.delete();
        }catch (Exception e){
        }
    }  
    
    public String getValue(String param) {
        return (String)valuesMap.get(param);
    }  
    
    public void setValue(String key, String value) {
        // Any earlier value for the key is replaced. Keys are the Task constants such as "Hours"
        // and "Mins".
        if (valuesMap != null) {
            if (valuesMap.containsKey(key)) {
                valuesMap.remove(key);
            }
            valuesMap.put(key, value);
        }
    }  
    
}
