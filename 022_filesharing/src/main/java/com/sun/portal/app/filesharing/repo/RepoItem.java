package com.sun.portal.app.filesharing.repo;

import com.sun.portal.app.filesharing.util.ParameterCheck;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * This class represents a simple node in the repository, whether it is a file
 * or directory. It is an immutable object.
 *
 */
public class RepoItem implements Cloneable, Serializable {
    private static final String SEPARATOR = "/";

    /**
     * The only parentless item besides one parsed from "/". Its path is "/", and any item with
     * that path is equal to it.
     */
    public static final RepoItem ROOT = new RepoItem();
    
    private String _name;
    private RepoItem _parent;
    
    private boolean _isDirectory;
    private String _creator;
    private long _created;
    private long _lastModified;
    /**
     * The public constructors leave created, lastModified and length at 0 (except length in the
     * four-argument form), and leave isDirectory and fromRepo false.
     */
    private long _length;
    private boolean _fromRepo;

    private static final String TO_STRING = "RepoItem: name[{0}] parent[{1}]";

    // ROOT constructor
    private RepoItem() {
        _name = SEPARATOR;
        _parent = null;
        _isDirectory = true;
        _creator = "ROOT";
        _fromRepo = true;
    }

    /**
     * Parses and expands the relative File path and name contained in the <code>String</code> argument.
     * Parent, name, and path are all set by parsing the parameter.
     */
    public RepoItem(String filePath, final String creator) throws RepoException {
        ParameterCheck.checkNotEmpty("filepath", filePath, true);
        ParameterCheck.checkNotEmpty("creator", creator, true);
        // Run checks on the filePath string
        if (filePath.indexOf(SEPARATOR) == -1) {
            throw new RepoException("RI00", "Parameter '"+filePath+"' must contain '"+SEPARATOR+"' characters");
        }
        if (filePath.indexOf(SEPARATOR) != 0) {
            throw new RepoException("RI01", "Parameter '"+filePath+"' must begin wiht a '"+SEPARATOR+"' character");
        }
        if (filePath.indexOf(SEPARATOR+SEPARATOR) > -1) {
            throw new RepoException("RI02", "Parameter '"+filePath+"' must not contain consecutive '"+SEPARATOR+"' characters");
        }
        
        if (filePath.equals(SEPARATOR)) {
            _parent = null;
            _name = SEPARATOR;
            _isDirectory = true;
            _creator = "ROOT";
            _fromRepo = true;
        } else {        
            // If filePath ends in SEPARATOR then strip it off for the purposes of splitting it up
            filePath = filePath.endsWith(SEPARATOR) ? filePath.substring(0, filePath.length()-1) : filePath;
            _parent = getParent(filePath);
            _name = getName(filePath, filePath.lastIndexOf(SEPARATOR));
            _creator = creator;
        }
    }
    
    private RepoItem getParent(final String filePath) throws RepoException {
        if (filePath.equals(SEPARATOR)) {
            return ROOT;
        } else {
            int i = filePath.lastIndexOf(SEPARATOR);
            return new RepoItem(getPath(filePath, i), "dummy"); // The creator is ignored for parent objects
        }
    }
    
    private String getPath(final String filePath, final int separatorPos) {
        return filePath.substring(0, separatorPos+1);
    }
    
    private String getName(final String filePath, final int separatorPos) {
        return filePath.substring(separatorPos+1);
    }
 
    /**
     * Creates a new <code>RepoItem</code> instance.
     *
     * @param parent a <code>RepoItem</code> value
     * @param name a <code>String</code> value
     */
    public RepoItem(final RepoItem parent, final String name, final String creator) throws RepoException {
        this(parent, name, false, creator, 0, 0, 0, false);
    }

    /**
     * Creates a new <code>RepoItem</code> instance.
     *
     * @param parent a <code>RepoItem</code> value
     * @param name a <code>String</code> value
     * @param lenght a <code>long</code> value
     */
    public RepoItem(final RepoItem parent, final String name, final String creator, final long lenght) throws RepoException {
        this(parent, name, false, creator, 0, 0, lenght, false);
    }
    
    RepoItem(final RepoItem parent, final String name, 
             final boolean isDir, final String creator, final long created, 
             final long lastMod, final long length, final boolean fromRepo) throws RepoException {
        ParameterCheck.checkNotNull("parent", parent);
        ParameterCheck.checkNotEmpty("name", name, true);
        // A name is a single path segment; slashes are only meaningful in the path-parsing
        // constructor.
        if (name.indexOf(SEPARATOR) > -1) {
            throw new RepoException("RI03", "Parameter '"+name+"' cannot contain '"+SEPARATOR+"' characters");
        }        
        ParameterCheck.checkNotEmpty("creator", creator, true);
        _parent = parent;
        _name = name;
        _isDirectory = isDir;
        _creator = creator;
        _created = created;
        _lastModified = lastMod;
        _length = length;
        _fromRepo = fromRepo;
    }

    public String toString() {
        return MessageFormat.format(TO_STRING, new Object[]{_name, _parent});
    }
    
    /**
     * Identity is the path alone, so items with the same path but different creator, length or
     * times are equal and hash alike.
     */
    public int hashCode() {
        return getPath().hashCode();
    }
    
    public boolean equals(Object other) {
        if (other == null || !(other instanceof RepoItem)) {
            return false;
        } else {
            return ((RepoItem) other).getPath().equals(getPath());
        }
    }

    public Object clone() {
        try {
            // Goes through the validating constructor and wraps its checked exception as
            // unchecked.
            RepoItem retVal = _parent == null ? new RepoItem(SEPARATOR, _creator)
                    : new RepoItem(_parent, _name, _isDirectory, _creator, _created, _lastModified, _length, _fromRepo);
            return retVal;
        } catch (RepoException rex) {
            // It cannot happen
            throw new RuntimeException("It cannot happen");
        }
    }
    
    public String getName() {
        return _name;
    }
    
    public RepoItem getParent() {
        return _parent;
    }

    /**
     * This is an expensive operation in that it will climb the directory structure
     * and construct the path back down to the root.
     */
    public String getPath() {
        String path;
        if (_parent == null) {
            // this is the ROOT object
            path = SEPARATOR;
        } else if (_parent.equals(ROOT)) {
            // the parent IS the ROOT object, no separator needed
            path = SEPARATOR + _name;
        } else {
            // The cost grows with depth, since each ancestor rebuilds its own path. For example,
            // parent "/a" and name "b" give "/a/b". The ROOT test compares by path, so a
            // separately parsed "/" parent also avoids a double slash.
            path = _parent.getPath() + SEPARATOR + _name;
        }
        return path;
    }
    
    public long getLength() {
        return _length;
    }
    
    public boolean isDirectory() {
        return _isDirectory;
    }
    
    public long getCreated() {
        return _created;
    }
    
    public long getLastModified() {
        return _lastModified;
    }
    
    public String getCreator() {
        return _creator;
    }
    
    public boolean isFromRepo() {
        return _fromRepo;
    }
}
