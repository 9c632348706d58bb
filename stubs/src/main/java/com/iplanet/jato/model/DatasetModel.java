/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

/**
 * A model of rows; a tiled view shows one tile a row. The location is the current row.
 */
public interface DatasetModel extends Model {
    int getSize() throws ModelControlException;

    void setSize(int size) throws ModelControlException;

    int getLocation() throws ModelControlException;

    void setLocation(int location) throws ModelControlException;
}
