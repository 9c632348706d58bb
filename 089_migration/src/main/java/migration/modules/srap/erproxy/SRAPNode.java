/*
 * Wraps a DOM node so the SRAP configuration can be read as names, text values, attributes and
 * child lists. The constructor copies the node name, its attribute map and the text of its first
 * child. The child lookups wrap each matching DOM child in a new SRAPNode, so callers walk the
 * tree one level per call.
 */
package migration.modules.srap.erproxy;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * MigrationCrawler
 * Class to extract nodes,attributes from the DOM of SRAP Configuration XML File
 */
public final class SRAPNode {
    
    /**
     * Stays null for a null node and, per DOM, for nodes that are not elements, so getAttributes
     * needs a node built from an element.
     */
    private NamedNodeMap nodeMap = null;
    private String name = "";
    private String value = "";
    private Node node;
    private Document source = null;
    
    /** Creates new SRAPNode */
    public SRAPNode(Node node) {
        // A null node leaves name and value as empty strings and node, nodeMap and source as null.
        if (node != null) {
            this.node = node;
            this.source = node.getOwnerDocument();
            this.name = node.getNodeName();
            nodeMap = node.getAttributes();
            
            // Only the first child is read: for <a>text</a> value is "text", while a first child
            // that is an element has a null node value, which becomes "".
            Node childNode = node.getFirstChild();
            if (childNode != null) {
                value = childNode.getNodeValue();
                if (value == null) {
                    value = "";
                }
            }
        }
    }
    
    public String[] getAttributes() {
        int length = nodeMap.getLength();
        String[] attributes = new String[length];
        
        for (int i=0;i<length;i++) {
            Node node = nodeMap.item(i);
            attributes[i] = node.getNodeName();
        }
        
        return attributes;
    }
    
    public String getAttributeValue(String aAtt) {
        if (nodeMap != null) {
            try {
                // A missing attribute makes getNamedItem return null and the chained call throw;
                // the catch prints the node and attribute names and returns null instead.
                return nodeMap.getNamedItem(aAtt).getNodeValue();
            } catch (Exception e) {
                System.out.println("Error: NodeName:"+
                                   this.node.getNodeName() +
                                   " Attribute Absent: " +
                                   aAtt);
                return null;
            }
        } else {
            return null;
        }
    }
    
    public String getValue() {
        return value;
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * Uses the wrapped node, so it needs an instance built from a non-null node.
     */
    public SRAPNode[] getChildNodes() {
        return getChildNodes(this.node);
    }
    
    /**
     * Every child is wrapped, including text nodes such as whitespace between elements, so the
     * result can hold entries named #text.
     */
    public SRAPNode[] getChildNodes(Node node) {
        Vector v = new Vector();
        NodeList list = node.getChildNodes();
        
        for (int i = 0;i<list.getLength();i++) {
            Node lNode = list.item(i);
            v.add(new SRAPNode(lNode));
        }
        
        return (SRAPNode[])v.toArray(new SRAPNode[0]);
    }
    
    public SRAPNode[] getChildNodes(String nodeName) {
        return getChildNodes(this.node,nodeName);
    }
    
    /**
     * Names are compared exactly with equals, so case matters; when nothing matches, the result is
     * an empty array, never null.
     */
    public SRAPNode[] getChildNodes(Node node,String nodeName) {
        Vector v = new Vector();
        NodeList list = node.getChildNodes();
        for (int i = 0;i<list.getLength();i++) {
            Node lNode = list.item(i);
            if (lNode.getNodeName().equals(nodeName)) {
                v.add(new SRAPNode(lNode));
            }
        }
        return (SRAPNode[])v.toArray(new SRAPNode[0]);
    }
    
}
