/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.model.ModelControlException;

/**
 * A container shown once per row of its primary model.
 */
public interface TiledView extends ContainerView {
    boolean nextTile() throws ModelControlException;

    int getTileIndex();

    void resetTileIndex() throws ModelControlException;

    int getNumTiles() throws ModelControlException;
}
