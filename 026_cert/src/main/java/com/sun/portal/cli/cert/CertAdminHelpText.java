/*
 * Builds the multi-line help blocks shown by the certificate administration console. Each method
 * starts a StringBuffer with a newline, appends the string CertAdminLocale.getPFString returns for
 * each ht key and its English text, follows each such line with at least one newline, and returns
 * the joined text. The class has no fields, so the methods keep no state and can be called in any
 * order. Each call pairs a key with English text identical to the CertAdminConstants field of the
 * same name.
 */
package com.sun.portal.cli.cert;

import static com.sun.portal.cli.cert.CertAdminConstants.newline;

/**
 * CertAdminHelpText class displays the help text
 *
 */


public class CertAdminHelpText {
    
    
    
    /**
     * displays distinguished name help text
     * (DN - credentials - CN,L,OU,O,C)
     */
    
    static String getDNHelpText() {
        // The result is a line break, the note about "=", and another line break; on Unix-like
        // systems that is "\n" + text + "\n".
        StringBuffer sb = new StringBuffer();
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht1",
                "NOTE: Field entries cannot contain an = character."
                 ));    
        sb.append(newline);
        return sb.toString();
    }
    
    /**
     * displays certificate help text
     */
    static String getCertHelpText() {
        // Seven lines, ht2 to ht26, each followed by newline; the extra newline after ht26 leaves
        // a blank line before whatever is printed next.
        StringBuffer sb = new StringBuffer();
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht2", "To install the certificate you have recieved from the CA, you must put the"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht21", "certificate into a file that can be read in. The certificate begins with"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht22", "line that reads:"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht23", "-----BEGIN CERTIFICATE-----"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht24", "and ends with the line that reads:"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht25", "-----END CERTIFICATE-----"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht26", "include both of those lines in the file)"));
        
        sb.append(newline);
        sb.append(newline);
        return sb.toString();
    }
    
    
    /**
     * The two lines ht3 and ht31 form one sentence split across lines, matching the webmaster
     * email and phone questions q11 and q12.
     */
    static String getCSRAdminHelpText() {
        StringBuffer sb = new StringBuffer();
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht3", "Now input some contact information for the webmaster of the machine"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht31", "that the certificate is to be generated for."));
        sb.append(newline);
        return sb.toString();
        
    }
    /**
     * displays CSR help text
     */
    static String getCSRHelpText() {
        // Framed by the ht4 asterisk border at top and bottom, with blank lines separating the
        // file note, the submission instructions and the warning.
        StringBuffer sb = new StringBuffer();
        sb.append(newline);

 	sb.append(CertAdminLocale.getPFString("ht4", "*********************************************************************"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht41", "CSR was generated into the file:csr."));
        sb.append(newline);
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht42", "Submit this (generally the part between and including the"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht43", "'-----BEGIN NEW CERTIFICATE REQUEST-----' and the"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht44", "'-----END NEW CERTIFICATE REQUEST-----') to your chosen Certificate"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht45", "Authority when you apply for a server/SSL certificate."));
        sb.append(newline);
        sb.append(newline);
       // Together with the newline after ht45, these two leave two empty lines before the warning.
       sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht46", "NOTE: Once you request a certificate from a Certificate Authority (CA),"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht47", "do _not_ delete your certificate database files under: /etc/opt/SUNWportal/cert/profile-name"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht48", "which contains the key pair you just used to generate the CSR) or else"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht49","you will not be able to use the certificate when you get it back from the CA."));
        sb.append(newline);
        // The same ht4 key and text are reused for the closing border, so a change to ht4 alters
        // both borders.
        sb.append(CertAdminLocale.getPFString("ht4", "*********************************************************************"));
	sb.append(newline);	
        sb.append(newline);
        return sb.toString();
        
    }
    
    /**
     * displays token help text
     */
    static String getTokenHelpText() {
        // The Return hint in ht53 matches the empty default "[]" shown in q8.
        StringBuffer sb = new StringBuffer();
        sb.append(newline);

        sb.append(CertAdminLocale.getPFString("ht5", "Token name is needed only if you are not using the default internal (software)"));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht51", "cryptographic module, for example, if you want to use a crypto card (Token names"));
        sb.append(newline);
	sb.append(CertAdminLocale.getPFString("ht52", "could be listed using: modutil -dbdir /etc/opt/SUNWportal/cert/default -list"));
        sb.append(newline);
	sb.append(CertAdminLocale.getPFString("ht53", "Otherwise, just hit Return below."));
        sb.append(newline);
        return sb.toString();
    }
    /**
     * certificate creation help text
    * displays passphrase help text
     */
    static String getPassphraseHelpText() {
        // Two lines, ht6 and ht61, with no trailing blank line after the second.
        StringBuffer sb = new StringBuffer();
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht6", "Creating passphrase to be used for the certificate..."));
        sb.append(newline);
        sb.append(CertAdminLocale.getPFString("ht61", "IMPORTANT: Remember this passphrase, it may be needed later"));
        sb.append(newline);
        return sb.toString();
    }
    
   /**
     * displays trust attribute help text
     */
    static String getTrustHelpText() {
        // Six lines, ht7 to ht75, explain the trust letters from CertAdminConstants through the
        // C,C,C to CT,CT,c example.
        StringBuffer sb = new StringBuffer();
        sb.append(newline);

	sb.append(CertAdminLocale.getPFString("ht7", "This option is used to change the trust attribute of an existing certificate."));
	sb.append(newline);
	sb.append(CertAdminLocale.getPFString("ht71", "For example, a certain root CA may be marked C,C,C which means it is trusted"));
	sb.append(newline);	
	sb.append(CertAdminLocale.getPFString("ht72", "to issue server certificates, but you want it to be also trusted to issue client"));
	sb.append(newline);	
	sb.append(CertAdminLocale.getPFString("ht73", "certificates so that you could use PDC for authentication. In that case, you could"));
	sb.append(newline);
	sb.append(CertAdminLocale.getPFString("ht74", "use this option to change the trust attribute of this certificate to CT,CT,c which"));
	sb.append(newline);
	sb.append(CertAdminLocale.getPFString("ht75", "means it is trusted to issue both server and client certificates."));
        sb.append(newline);
        return sb.toString();
    }
}
