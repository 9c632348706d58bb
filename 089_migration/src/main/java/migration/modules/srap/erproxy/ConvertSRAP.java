package migration.modules.srap.erproxy;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This abstract class defines the abstract methods to aid in converting the
 * iPS 3 SRAP configuration XML data to iPS 6 AMConfiguration Data. Actual
 * conversion must be done in the derived classes
 */
public abstract class ConvertSRAP {

	/**
	 * Package-visible so that subclasses read and fill these directly; the ips* maps are set by
	 * the subclass's convert().
	 */
	String idsameBasedir = null;

	String reportfile = null;

	String infile = null;

	String outfile = null;

	String component = null;

	Document srcDocument = null;

	Document destDocument = null;


	HashMap ips3AttributeMappings = null;

	HashMap ips6InstAttributes = null;

	ArrayList ips6NewInstAttributes = null;

	private ConvertSRAP() {
		// Private constructor which will never be called, essential
		// because, java by default creates a public default
		// constructor if no constructor is specified
	}

	/**
	 * Constructor with all the necessary parameters specified
	 * 
	 * @param infile -
	 *            The SRAP XML source document
	 * @param outfile -
	 *            The target File
	 * @param idsameBasedir -
	 *            The base directory of idsame, where SMS DTDs are located
	 * @param reportfile -
	 *            The name of the conversion report file
	 * @param component -
	 *            The name of the SRAP component ("Search : " or "Gateway : ")
	 */
	public ConvertSRAP(String infile, String outfile, String idsameBasedir,
			String reportfile, String component) {
		this.infile = infile;
		this.outfile = outfile;
		this.idsameBasedir = idsameBasedir;
		this.reportfile = reportfile;
		this.component = component;
	}

	/**
	 * This method initializes by creating the w3c.dom.Document representation
	 * of the SRAP XML data
	 * 
	 * @throws SRAPInitException
	 *             on initialization failure
	 */
	protected void init() throws SRAPInitException {
		// The report log is opened first, then the source is parsed, then an empty output document
		// is created; each step fails init with its own message.
		try {
			SRAPUtil.getReportLogHandle(reportfile);
		} catch (Exception ex) {
			throw new SRAPInitException(
					"Error!, could not create the report file, " + reportfile
							+ "\n\t" + "Exception : " + ex.toString());
		}
		try {
			srcDocument = SRAPUtil.create(infile, false, false);
		} catch (SRAPDOMException ex) {
			throw new SRAPInitException(
					"Error!, could not parse the input file, " + infile + "\n\t"
							+ "Exception : " + ex.toString());
		}
		try {
			destDocument = SRAPUtil.create(false, false);
		} catch (SRAPDOMException ex) {
			throw new SRAPInitException(
					"Error!, could not initialize the output file, " + outfile
							+ "\n\t" + "Exception : " + ex.toString());
		}
	}

	/**
	 * This method converts and serializes the contents of the iPS 3.x version
	 * configuration input file into iPS 6.0 version configuration files
	 * 
	 * @throws SRAPConvertException
	 *             on conversion failure
	 */
	protected abstract void convert() throws SRAPConvertException;

	/**
	 * This function searches for all the nodes with the name specifed by the
	 * attrib
	 * 
	 * @param w3cDocument
	 *            from which its required to search
	 * @param attrib
	 *            the name being searched for
	 * @return array of all the SRAPNodes found within the specified
	 *         w3cDocument, if no nodes are found, returns zero length SRAPNode
	 *         array
	 */
	protected SRAPNode[] getAllNodes(Document w3cDocument, String attrib) {
		// Returns null, not an empty array, when the document is null, and an empty array when
		// nothing matches.
		SRAPNode[] lNodes = null;
		if (w3cDocument != null) {
			NodeList nodeList = w3cDocument.getElementsByTagName(attrib);
			int len = nodeList.getLength();
			lNodes = new SRAPNode[len];
			for (int i = 0; i < len; i++) {
				lNodes[i] = new SRAPNode(nodeList.item(i));
			}
		}
		return lNodes;
	}

	/**
	 * This method creates the comment node at the begin of the the destination
	 * document ie.destDocument
	 */
	protected void createCommentNode() {
		Node comment = destDocument.createComment(getDocComment());
		destDocument.appendChild(comment);
	}

	/**
	 * This method returns the text of the comment node placed at the begin of
	 * the destination document ie.destDocument
	 */
	protected String getDocComment() {
		// The text starts and ends with a newline so that the comment markers sit on their own
		// lines.
		return "\n" + "  PROPRIETARY/CONFIDENTIAL/ Use of this product is subject\n"
				+ "  to license terms. Copyright 2001 Example Corp.\n"
				+ "  Some preexisting portions Copyright 2001 Sample\n"
				+ "  Networks Ltd. All rights reserved.\n";
	}

	/**
	 * This method creates the doctype node at the begin of the the destination
	 * document ie.destDocument
	 */
	protected void createDocTypeNode() {
		// Any DOM exception here propagates to the caller; subclasses may override this method to
		// handle it.
		DOMImplementation domImpl = destDocument.getImplementation();
		Node doc = domImpl.createDocumentType("ServicesConfiguration",
				"=//iPlanet//Service Management Services (SMS) 1.0 DTD//EN",
				"file:" + idsameBasedir + "/SUNWam/dtd/sms.dtd");
		destDocument.appendChild(doc);
	}

	/**
	 * This method creates the root node at the begin of the the destination
	 * document ie.destDocument
	 * 
	 * @return the root node of the destDocument
	 */
	protected Node createRootNode() {
		return createRootNode("ServicesConfiguration");
	}

	/**
	 * This method creates the root node at the begin of the the destination
	 * document ie.destDocument
	 * 
	 * @param nodename
	 *            The name of the root node that is to be created
	 * @return root node that is being created
	 */
	protected Node createRootNode(String nodename) {
		// A DOM document accepts only one root element, so this may be called only once per
		// destDocument.
		Node root = destDocument.createElement(nodename);
		destDocument.appendChild(root);
		return root;
	}

	/**
	 * This method creates a node with 'nodename' as the name and is required to
	 * have attributes
	 * 
	 * @param nodename
	 *            Name of the node that is to be created
	 * @param attrList
	 *            Attribute list that is to created in the node
	 * @return reference to the child that has been created
	 */
	protected Node createChildNode(String nodename, ArrayList attrList) {
		// The element is created unattached, so the caller must append it. A null list gives no
		// attributes, and every list entry must be an Attribute.
		Element node = destDocument.createElement(nodename);
		if (attrList != null) {
			int len = attrList.size();
			for (int i = 0; i < len; i++) {
				Attribute attr = (Attribute) attrList.get(i);
				node.setAttribute(attr.getKey(), attr.getValue());
			}
		}
		return node;
	}

	/**
	 * This method creates a sevice node
	 * 
	 * @param parent -
	 *            parent node required for creation of service node
	 * @param attribList -
	 *            Attribute list that is to created in the node
	 * @return reference to the service node that has been created
	 */
	protected Node createServiceNode(Node parent, ArrayList attribList) {
		Node Service = createChildNode("Service", attribList);
		parent.appendChild(Service);
		return Service;
	}
} // ConvertSRAP class ends
