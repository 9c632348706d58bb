/*
 * Node of an organisation tree, identified by a comma-separated DN string. The parsing constructor
 * counts commas to find the level and builds an unparsed stub for the parent DN. Equality ignores
 * case on the name, and ordering is by level and then by name, so shallower organisations sort
 * first. Sub-organisations are added without duplicates under that equality.
 */
package migration.modules.srap.ldap;

import java.util.Vector;

/**
 *
 * 
 * This is a structure used by OrgContainerParser to hold an Org Name and its
 * Sub Org's
 *
 */

public class OrgContainer implements Comparable {
    /**
     * Created only by the parsing constructor; stubs built with doParse false have no list.
     */
    private Vector subOrganisations;

    private String orgName;

    private String parentOrg;

    private OrgContainer parentOrgContainer;

    private int orgLevel;

    private final static char ORG_DELIMITER = ',';

    private boolean isParentOrg;

    private boolean isDummyOrg = false;

    public OrgContainer(String orgName) {
	this(orgName, true);
    }

    public OrgContainer(String orgName, boolean doParse) {
	this.orgName = orgName.trim();
	orgLevel = 1;

	if (doParse) {
	    subOrganisations = new Vector();
	    int indx = -1;

	    // Each comma adds one level: "o=a,o=b" is level 2 with parent "o=b".
	    while ((indx = orgName.indexOf(ORG_DELIMITER, indx + 1)) != -1) {
		orgLevel++;
	    }

	    if (orgLevel <= 1) {
		parentOrg = "";
		isParentOrg = true;
		parentOrgContainer = null;
	    } else {
		parentOrg = orgName.substring(orgName.indexOf(ORG_DELIMITER) + 1).trim();
		isParentOrg = false;
		// The parent stub is level 1 and has neither a sub-organisation list nor a parent of its
		// own.
		parentOrgContainer = new OrgContainer(parentOrg, false);
	    }
	}
    }

    public OrgContainer getParentOrgContainer() {
	return parentOrgContainer;
    }

    /**
     * Marks the node as a root but leaves parentOrgContainer and orgLevel unchanged.
     */
    public void setThisAsRootNode() {
	parentOrg = "";
	isParentOrg = true;
    }

    public String getOrgName() {
	return orgName;
    }

    public boolean equals(Object obj) {
	if (obj instanceof OrgContainer
	    && ((OrgContainer) obj).getOrgName().equalsIgnoreCase(orgName)) {
	    return true;
	} else {
	    return false;
	}
    }

    public void addSubOrganisations(OrgContainer subOrg) {
	if ((subOrg != null) && (!subOrganisations.contains(subOrg))) {
	    subOrganisations.add(subOrg);
	}
    }

    public Vector getSubOrganisations() {
	return subOrganisations;
    }

    public String toString() {
	return orgName;
    }

    public int getOrgLevel() {
	return orgLevel;
    }

    public String getParentOrg() {
	return parentOrg;
    }

    /**
     * Compares the level difference first, then the names case-sensitively, so level 1 sorts
     * before any level 2 entry.
     */
    public int compareTo(Object obj) {
	OrgContainer other = (OrgContainer) obj;
        int orgLevelDiff = this.getOrgLevel() - other.getOrgLevel();

        if (orgLevelDiff == 0) {
            return this.getOrgName().compareTo(other.getOrgName());
        } else {
            return orgLevelDiff;
        }
    }

    public void setDummyOrg() {
	isDummyOrg = true;
    }

    public boolean isDummyOrg() {
	return isDummyOrg;
    }
}
