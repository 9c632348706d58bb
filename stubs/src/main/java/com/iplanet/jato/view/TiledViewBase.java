/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.view;

import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;

/**
 * One tile a row of the primary model (at most setMaxDisplayTiles tiles when set). Moving to a
 * tile moves the primary model and the default model to that row.
 */
public class TiledViewBase extends ContainerViewBase implements TiledView {
    private DatasetModel primaryModel;
    private Class primaryModelClass;
    private int tileIndex = -1;
    private int maxDisplayTiles = -1;

    public TiledViewBase(View parent, String name) {
        super(parent, name);
    }

    public DatasetModel getPrimaryModel() {
        if (primaryModel == null && primaryModelClass != null) {
            primaryModel = (DatasetModel) getRequestContext().getModelManager()
                .getModel(primaryModelClass);
        }
        return primaryModel;
    }

    public void setPrimaryModel(DatasetModel model) {
        primaryModel = model;
    }

    public void setPrimaryModelClass(Class modelClass) {
        primaryModelClass = modelClass;
        primaryModel = null;
    }

    public int getMaxDisplayTiles() {
        return maxDisplayTiles;
    }

    public void setMaxDisplayTiles(int max) {
        maxDisplayTiles = max;
    }

    public int getNumTiles() throws ModelControlException {
        DatasetModel model = getPrimaryModel();
        int size = (model == null) ? 0 : model.getSize();
        return (maxDisplayTiles >= 0) ? Math.min(size, maxDisplayTiles) : size;
    }

    public int getTileIndex() {
        return tileIndex;
    }

    public void resetTileIndex() throws ModelControlException {
        tileIndex = -1;
    }

    public boolean nextTile() throws ModelControlException {
        if (tileIndex + 1 >= getNumTiles()) {
            return false;
        }
        setTileIndex(tileIndex + 1);
        return true;
    }

    /**
     * Makes tile index the current one.
     */
    public void setTileIndex(int index) throws ModelControlException {
        tileIndex = index;
        ((DefaultModel) getDefaultModel()).setLocation(index);
        DatasetModel model = getPrimaryModel();
        if (model != null && model != getDefaultModel() && index < model.getSize()) {
            model.setLocation(index);
        }
    }

    /**
     * The child as it is in the given tile.
     */
    public View getChild(String name, int index) throws ModelControlException {
        setTileIndex(index);
        return getChild(name);
    }
}
