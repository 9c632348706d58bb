/*
 * Converts a gateway configuration XML file, read as `iwt:Att` elements with `Val` children, into
 * a `Requests` document of attribute/value pairs written to the output file. `main` checks the
 * arguments, builds the converter, then calls the inherited `init()` to parse the input and create
 * `destDocument`, and then `convert()`. `convert()` adds a comment, a doctype and the root, then a
 * `ServiceConfigurationRequests`/`AddSubConfiguration` subtree. Under that subtree it adds one
 * `AttributeValuePair` per mapped source attribute, then the proxy port and protocol pairs, the
 * netlet proxy host and the new attributes, and finally serializes. If the DOM cannot create the
 * doctype, a flag makes serialization insert the DOCTYPE text by hand.
 */
package migration.modules.srap.erproxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Node;

/**
 * This class provides methods to convert the Gateway portion of the iPlanet 3.0
 * SRAP configuration XML file into the iPlanet 6.0 configuration File, which can
 * be loaded into the iPlanet 6.0 SMS using 'amadmin' command line utility
 * 
 */
public class ConvertGateway extends ConvertSRAP {
	/**
	 * Passed to the superclass as the component name and used as the prefix of the success log
	 * line.
	 */
	public static final String COMPONENT = "Gateway : ";

	/**
	 * Added as an extra value of `sunPortalGatewayDefaultDomainAndSubdomains`.
	 */
	private String serverDomain;

	/**
	 * Always added to the `iwtGateway-ForwardCookieURL` values, together with a port-less form
	 * when the port is the protocol default.
	 */
	private String forwardCookieURL;

	/**
	 * Added as an extra value of `sunPortalGatewayPortalServerList`.
	 */
	private String portalServerUrl;

	/**
	 * Forms the host part of the netlet proxy host value and of the
	 * `sunPortalGatewayDomainsAndRulesets` entry.
	 */
	private String portalServerHost;

	/**
	 * Entry point method for the conversion tool
	 */
	public static void main(String[] args) {

		// Ten arguments are required and any extra ones are ignored; each failure path exits with
		// status 1.
		if (args.length < 10) {
			System.out
					.println("Usage : java ConvertGateway input-file output-file idsame-basedir report-file deploy_uri server_domain forward_cookie_url portal_server_url portal_server_host dsame_amserver_url");
			System.exit(1);
		}
		File file = new File(args[0]);
		// Only existence is checked here; a file that cannot be parsed fails later in `init()`.
		if (!file.exists()) {
			System.out
					.println("Usage : java ConvertGateway input-file output-file idsame-basedir report-file deploy_uri server_domain forward_cookie_url portal_server_url portal_server_host dsame_amserver_url");
			System.out.println("Specify a valid input-file.");
			System.exit(1);
		}
		ConvertGateway ConvertGW;
		ConvertGW = new ConvertGateway(args[0], args[1], args[2], args[3],
				args[4], args[5], args[6], args[7], args[8], args[9]);
		try {
			// `init()` must run first because `convert()` reads `srcDocument` and writes into
			// `destDocument`, both of which `init()` creates.
			ConvertGW.init();
		} catch (SRAPInitException ex) {
			SRAPUtil.writelog("Gateway conversion tool initialization failed\n\t"
					+ "Exception : " + ex.toString() + "\n\n");
			System.exit(1);
		}
		try {
			ConvertGW.convert();
		} catch (SRAPConvertException ex) {
			SRAPUtil.writelog("Gateway conversion tool conversion failed\n\t"
					+ "Exception : " + ex.toString() + "\n\n");
			System.exit(1);
		}
		SRAPUtil
				.writelog(COMPONENT
						+ "Conversion from iPS 3.0 to iPS 6.0 completed successfully at "
						+ SRAPUtil.getCurrentDateTime() + "\n\n");
	} // main() ends

	/**
	 * Constructor with all necessary parameters specified
	 * 
	 * @param infile
	 *            The SRAP XML source document (iPS 3.0 Gateway configuration)
	 * @param outfile
	 *            The target File (iPS 6.0 Gateway configuration)
	 * @param idsameBasedir
	 *            The base directory of idsame, where SMS DTDs are located
	 * @param reportfile
	 *            The name of the conversion report file
	 * @param deployURI iPS 6.0 deploy_uri.
	 */
	public ConvertGateway(String infile, String outfile, String idsameBasedir,
			String reportfile, String deployURI, String serverDomain,
			String forwardCookieURL, String portalServerUrl,
			String portalServerHost, String dsameAmserver) {
		super(infile, outfile, idsameBasedir, reportfile, COMPONENT);
		// These are static fields, so they are shared by every instance and the most recently
		// constructed converter sets them.
		GatewayElements.DEPLOY_URI = deployURI;
		GatewayElements.IDSAME_AMSERVER = dsameAmserver;
		this.serverDomain = serverDomain;
		this.forwardCookieURL = forwardCookieURL;
		this.portalServerUrl = portalServerUrl;
		this.portalServerHost = portalServerHost;
	}

	// Method overrides
	private boolean enableDOMWorkAround = false;

	protected void createDocTypeNode() {
		// Reset on each call; if creating or appending the doctype throws, the flag is set and
		// `convert()` writes the DOCTYPE text itself.
		enableDOMWorkAround = false;
		try {
			DOMImplementation domImpl = destDocument.getImplementation();
			Node doc = domImpl.createDocumentType("Requests",
					"=//iPlanet//Service Management Services (SMS) 1.0 DTD//EN",
					"file:" + idsameBasedir + "/SUNWam/dtd/amAdmin.dtd");
			destDocument.appendChild(doc);
		} catch (Exception ex) {
			enableDOMWorkAround = true;
		}
	}

	/**
	 * Creates the iPS 6.0 SMS compatible Gateway configuration XML file from
	 * the iPS 3.0 SRAP configuartion XML file.
	 * 
	 * @throws SRAPConvertException
	 *             on failure to convert the documents
	 */
	protected void convert() throws SRAPConvertException {

		// Defaults used when the source has no such attribute; a null `netletProxyPort` means no
		// netlet proxy host pair is written.
		String eproxyProtocol = "https";
		String eproxyPort = "INST_EPROXY_PORT";
		String netletProxyPort = null;

		ips3AttributeMappings = GatewayElements.getIPS3AttributeMappings();
		ips6InstAttributes = GatewayElements.getIPS6InstAttributes();
		ips6NewInstAttributes = GatewayElements.getIPS6NewInstAttributes();

		// Order matters: the comment and doctype must be appended before `createRootNode` adds the
		// document element.
		createCommentNode();
		createDocTypeNode();

		Node ips6Root = createRootNode("Requests");
		// Every `AttributeValuePair` built below goes under the `AddSubConfiguration` node
		// returned here.
		Node ips6GWInstNode = buildDefualtGWInstNodes(ips6Root);

		SRAPNode[] srcNodes = getAllNodes(srcDocument, "iwt:Att");
		int len = srcNodes.length;
		// Conversion of instance specific attributes
		for (int i = 0; i < len; i++) {
			String attr = srcNodes[i].getAttributeValue("name");
			if (attr != null) {
				attr = attr.trim();
				// Handle special cases
				if (attr.equals("iwtGateway-EProxyProtocol") && srcNodes[i].getChildNodes("Val").length > 0){
					eproxyProtocol = srcNodes[i].getChildNodes("Val")[0].getValue();
					
					continue;
				}

				if (attr.equals("iwtGateway-EProxyPort") && srcNodes[i].getChildNodes("Val").length > 0){
                	eproxyPort = srcNodes[i].getChildNodes("Val")[0].getValue();
					continue;
				}
					
				if (attr.equals("iwtGateway-netletproxy-port") && srcNodes[i].getChildNodes("Val").length > 0){
                	netletProxyPort = srcNodes[i].getChildNodes("Val")[0].getValue();
					continue;
				}
					
				// Source attributes absent from the mapping table produce no output.
				if (!ips3AttributeMappings.containsKey(attr)) {
					continue;
				}
				ArrayList values = new ArrayList();
				InstAttribute ips6InstAttr = (InstAttribute) ips6InstAttributes
						.get(ips3AttributeMappings.get(attr));
				SRAPNode[] nodes = srcNodes[i].getChildNodes("Val");
				// Blank `Val` entries are dropped; with no child list at all, the target
				// attribute's default values are used.
				if (nodes != null) {
					int val = nodes.length;

					for (int j = 0; j < val; j++) {
						if (!nodes[j].getValue().trim().equals("")) {
							values.add(nodes[j].getValue());
						}
					}
				} else {
					values = ips6InstAttr.getValue();
				}
				// Default values are appended after the source values, skipping any already
				// present.
				if (attr.equals("iwtGateway-NonAuthenticatedURLPaths")) {
					Object[] vals = ips6InstAttr.getValue().toArray();
					int length = vals.length;
					for (int j = 0; j < length; j++) {
						if (!values.contains(vals[j]))
							values.add(vals[j]);
					}
				} else if (attr.equals("iwtGateway-ForwardCookieURL")) {
					try {
						URL tmpUrl = new URL(forwardCookieURL);
						if ((tmpUrl.getPort() == 80 && tmpUrl.getProtocol()
								.equalsIgnoreCase("http"))
								|| (tmpUrl.getPort() == 443 && tmpUrl
										.getProtocol().equalsIgnoreCase(
												"https"))) {
							String nonPortVersion = tmpUrl.getProtocol() + "://"
									+ tmpUrl.getHost() + tmpUrl.getPath();

							if (!values.contains(nonPortVersion))
								values.add(nonPortVersion);
						}
					} catch (MalformedURLException exp) {
						// DO NOTHING
					}
					if (!values.contains(this.forwardCookieURL))
						values.add(this.forwardCookieURL);
				} else if (attr.equals("iwtGateway-MimeTypeTranslatorClass")
						&& nodes != null) {
					values = handleMimeTypeConversion(ips6InstAttr.getValue()
							.toArray(), values);
				}
				values.trimToSize();
				// Ignore attributes with empty values
				if (values.size() > 0)
					buildGWInstNode(ips6GWInstNode, ips6InstAttr.getKey(),
							values);
			}
		}

		// The four proxy pairs are always written, whether or not the source named a protocol or
		// port.
		handleEProxyPortProtocolAttribute(ips6GWInstNode, eproxyPort,
				eproxyProtocol);

		if (netletProxyPort != null) {
                
			ArrayList tmpList = new ArrayList();
			// For example, host `portal` and port `10555` give the single value `portal:10555`.
			tmpList.add(portalServerHost + ":" + netletProxyPort);
			tmpList.trimToSize();
			buildGWInstNode(ips6GWInstNode,
					"sunPortalGatewayNetletProxyHost", tmpList);
		}

		// Addition of new, necessary instance specific attributes
		int size = ips6NewInstAttributes.size();
		// Each new attribute is always written; three keys first receive an extra value taken from
		// the constructor arguments.
		for (int i = 0; i < size; i++) {
			InstAttribute attrib = (InstAttribute) ips6NewInstAttributes.get(i);
			if (attrib.getKey().equals(
					"sunPortalGatewayDefaultDomainAndSubdomains")) {
				attrib.getValue().add(serverDomain);
			} else if (attrib.getKey().equals(
					"sunPortalGatewayDomainsAndRulesets")) {
				attrib.getValue().add(portalServerHost
								+ "|default_gateway_ruleset");
			} else if (attrib.getKey().equals(
					"sunPortalGatewayPortalServerList")) {
				attrib.getValue().add(portalServerUrl);
			}
			buildGWInstNode(ips6GWInstNode, attrib.getKey(), attrib.getValue());
		}

		// Finally serialize the ips6 DocumentNode to the file
		// specified
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(outfile);
			// In the fallback path the tree is serialized to memory and the DOCTYPE text is
			// inserted after the first '>', the end of the XML declaration when the serializer
			// writes one; if there is no '>', the text is written unchanged.
			if (enableDOMWorkAround) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				SRAPUtil.serializeDOMTree(destDocument, baos);
				// ISO-8859-1 maps each byte to one char and back, so decoding and re-encoding with
				// it keeps the serialized bytes intact.
				String strContents = new String(baos.toByteArray(), "ISO-8859-1");
				int indx = strContents.indexOf('>');
				if (indx != -1) {
					StringBuffer sb = new StringBuffer();
					sb.append(strContents.substring(0, indx + 1)).append(
							"\n<!DOCTYPE Requests\n").append(
							"PUBLIC \"=//iPlanet//Service Management Services (SMS) 1.0 DTD//EN\"").append(
									" \"file:" + idsameBasedir + "/SUNWam/dtd/amAdmin.dtd\">\n");
					sb.append(strContents.substring(indx + 1));
					strContents = sb.toString();
				}
				fos.write(strContents.getBytes("ISO-8859-1"));
			} else {
				SRAPUtil.serializeDOMTree(destDocument, fos);
			}
			// The stream is closed again in `finally`; closing an already closed stream has no
			// effect.
			fos.close();
		} catch (Exception ex) {
			// Any failure during opening, serialization or writing is reported as a single
			// conversion exception naming the output file.
			throw new SRAPConvertException(
					"Could not serialize the iPS 6.0 document to the specified output file : "
							+ outfile + "\n\t" + "Exception : "
							+ ex.toString());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					// ignore
				}
			}
		}
	} // convert() ends

	// Helper methods
	private ArrayList handleMimeTypeConversion(Object[] defaultValues,
			ArrayList oldValues) {
        // Merges the source translator entries into the target defaults. Defaults are `KEY=value`
        // strings, keyed by the upper-cased key. Only the two translator classes in
        // `conversionMap` are converted, both onto key `HTML`. Each whitespace-separated token of
        // a source value is appended with ';' unless it already appears, ignoring case, among the
        // default's ';'- or ','-separated items. For example, default `HTML=text/html` and source
        // `...URLTranslator=text/html text/x-a` give `HTML=text/html;text/x-a`.
        String attribute;
		String value, newValue, newAttribute;
		HashMap newAttrMap = new HashMap();
		HashMap conversionMap = new HashMap();
		int index = 0;
		StringTokenizer tok1, tok2;
		int tmpIndex;
		// Build the convertsion attribute mappings
		conversionMap.put(
				"com.iplanet.portalserver.gateway.connectionhandler.URLTranslator",
				"HTML");
		conversionMap
				.put(
						"com.iplanet.portalserver.gateway.connectionhandler.HTMLTranslator",
						"HTML");

		// Load newAttrMap with already availble default iPS 6 attributes
		// and their values
		for (; index < defaultValues.length; index++) {
			// Splits each default entry at its first '=' and trims the value part.
			tmpIndex = defaultValues[index].toString().indexOf('=');
			newAttrMap.put(defaultValues[index].toString().substring(0,
					tmpIndex).toUpperCase(), defaultValues[index].toString()
					.substring(tmpIndex + 1).trim());
		}
		// Now convert iPS 3 MimeTypeTranslatorClass to iPS 6
		// DEFAULT-TRANSLATOR-~ ones
		Iterator iter = oldValues.iterator();
		while (iter.hasNext()) {
			attribute = iter.next().toString().trim();
			// Source entries without '=' are skipped.
			index = attribute.indexOf('=');
			if (index == -1) // There is no "=", so attribute is
				// invalid
				continue;

			value = attribute.substring(index + 1).trim();
			attribute = attribute.substring(0, index).trim();
			Object tmp = conversionMap.get(attribute);
			if (tmp == null) // attribute is not there in the
				// conversion table
				continue;
			newAttribute = tmp.toString();
			// TODO : discard the value if invalid
			newValue = newAttrMap.get(newAttribute).toString();

			StringBuffer mergedAttributeValue = new StringBuffer(newValue);
			tok2 = new StringTokenizer(value);
			while (tok2.hasMoreTokens()) {
				String token = tok2.nextToken();
				// The tokenizer is rebuilt for each token because a `StringTokenizer` can be read
				// only once.
				tok1 = new StringTokenizer(newValue, ";,", false);
				boolean present = false;
				while (tok1.hasMoreElements()) {
					if (tok1.nextToken().equalsIgnoreCase(token)) {
						present = true;
						break;
					}
				}
				if (!present)
					mergedAttributeValue.append(";").append(token);
			}
			newValue = mergedAttributeValue.toString();
			newAttrMap.put(newAttribute, newValue);
		}
		ArrayList returnList = new ArrayList();
		// Merge old and new values
		Set keys = newAttrMap.keySet();
		Object[] keyArray = keys.toArray();
		for (index = 0; index < keyArray.length; index++) {
			returnList.add(keyArray[index].toString() + "="
					+ newAttrMap.get(keyArray[index]).toString());
		}
		return returnList;
	}
	
	/**
	 * Turns protocol and port into four pairs. With `https`, HTTPS is enabled on the given port
	 * and HTTP stays disabled on 80. With `http`, HTTP is enabled on the given port and HTTPS is
	 * disabled with port `INST_EPROXY_PORT`. With any other protocol, HTTPS stays enabled but
	 * keeps port `INST_EPROXY_PORT`, ignoring the given port. For example, `http` and `8080` give
	 * false for HTTPS and 8080 as the HTTP port.
	 */
	private void handleEProxyPortProtocolAttribute(Node parent, String eproxyPort, String eproxyProtocol) {
		String enableHttps = "true";
		String enableHttp = "false";
		String httpPort = "80";
		String httpsPort = "INST_EPROXY_PORT";

		if (eproxyProtocol.trim().equalsIgnoreCase("https")) {
			httpsPort = eproxyPort;
		} else if(eproxyProtocol.trim().equalsIgnoreCase("http")) {
			enableHttp = "true";
			enableHttps = "false";
			httpPort = eproxyPort;
		}
		
		ArrayList list1 = new ArrayList();
		list1.add(enableHttp);
		list1.trimToSize();
		buildGWInstNode(parent,
				"sunPortalGatewayEProxyEnableHTTP",
				list1);
		

		ArrayList list2 = new ArrayList();
		list2.add(enableHttps);
		list2.trimToSize();
		buildGWInstNode(parent,
				"sunPortalGatewayEProxyEnableHTTPS", list2);
		
		ArrayList list3 = new ArrayList();
		list3.add(httpPort);
		list3.trimToSize();
		buildGWInstNode(parent,
				"sunPortalGatewayEProxyHTTPPort", list3);
		
		ArrayList list4 = new ArrayList();
		list4.add(httpsPort);
		list4.trimToSize();
		buildGWInstNode(parent,
				"sunPortalGatewayEProxyHTTPSPort", list4);
	}
        
	/**
	 * Adds `ServiceConfigurationRequests` under the root and an `AddSubConfiguration` beneath it,
	 * and returns the latter.
	 */
	private Node buildDefualtGWInstNodes(Node parent) {

		ArrayList attribList = new ArrayList();
		attribList.add(SRAPUtil.getAttribute("serviceName",
				"srapGatewayService"));
		attribList.trimToSize();
		Node child1 = createChildNode("ServiceConfigurationRequests",
				attribList);
		parent.appendChild(child1);

		// Clearing and refilling the shared list is safe because `createChildNode` copies the
		// attributes onto the element when it creates it.
		attribList.clear();
		attribList.add(SRAPUtil.getAttribute("subConfigName",
				"/Gateway-Profiles/migrated"));
		attribList.add(SRAPUtil.getAttribute("subConfigId",
				"One-Instance-Profile"));
		attribList.add(SRAPUtil.getAttribute("priority", "0"));
		attribList.trimToSize();
		Node child11 = createChildNode("AddSubConfiguration", attribList);
		child1.appendChild(child11);

		attribList.clear();
		return child11;
	}

	/**
	 * Appends an `AttributeValuePair` holding an `Attribute` named `name` and one `Value` text
	 * child per list entry, in list order.
	 */
	private void buildGWInstNode(Node parent, String name, ArrayList values) {

		ArrayList attribList = new ArrayList();
		Node child1 = createChildNode("AttributeValuePair", attribList);
		parent.appendChild(child1);

		attribList.add(SRAPUtil.getAttribute("name", name));
		attribList.trimToSize();
		Node child11 = createChildNode("Attribute", attribList);
		child1.appendChild(child11);

		// Cleared so that the `Value` elements carry no attributes; each list entry must be a
		// String or the cast below throws.
		attribList.clear();
		int size = values.size();
		for (int i = 0; i < size; i++) {
			Node child12 = createChildNode("Value", attribList);
			Node child121 = destDocument
					.createTextNode((String) values.get(i));
			child1.appendChild(child12);
			child12.appendChild(child121);
		}
	}

} // ConvertGateway class ends
