/*
 * Shows one tile for each database that a DbStatModelImpl reports. beginDisplay builds and fills a
 * new model, sizes the primary model to the database count and rewinds the tiles. Each nextTile
 * then points that model at the tile's database and copies its name and RD count into the two
 * static fields. The nested DbStatListServerView can reach the same model through getDbStatModel,
 * which returns null until beginDisplay has run.
 */
package com.sun.portal.search.admin;

import com.iplanet.jato.model.DatasetModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TiledViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.DisplayEvent;
import com.iplanet.jato.view.html.StaticTextField;
import com.sun.portal.search.admin.model.DbStatModelImpl;

/**
 * One tile a database: its name, its RD count and the list of its servers.
 */
public class DbStatListDBView extends TiledViewBase implements TiledView {

    public static final String DBSTAT_DB_NAME = "DbStatDbName";
    public static final String DBSTAT_DB_NB_RD = "DbStatDbNbRd";
    public static final String DBSTAT_LIST_SERVER_VIEW = "DbStatListServerView";

    private DbStatModelImpl dbModel = null;

    public DbStatListDBView(View parent, String name) {
        super(parent, name);
        // The primary model holds no data itself; it only gets one row per database in
        // beginDisplay, so that the tile loop runs once for each.
        setPrimaryModel((DatasetModel) getDefaultModel());
        registerChild(DBSTAT_DB_NAME, StaticTextField.class);
        registerChild(DBSTAT_DB_NB_RD, StaticTextField.class);
        registerChild(DBSTAT_LIST_SERVER_VIEW, DbStatListServerView.class);
    }

    protected View createChild(String name) {
        if (name.equals(DBSTAT_LIST_SERVER_VIEW)) return new DbStatListServerView(this, name);
        if (name.equals(DBSTAT_DB_NAME) || name.equals(DBSTAT_DB_NB_RD)) return new StaticTextField(this, name, "");
        throw new IllegalArgumentException("Invalid child name [" + name + "]");
    }

    public DbStatModelImpl getDbStatModel() {
        return dbModel;
    }

    public void beginDisplay(DisplayEvent event) throws ModelControlException {
        // A new model on every display means the statistics are read again for each page view
        // instead of being kept between requests.
        dbModel = new DbStatModelImpl();
        try {
            dbModel.retrieve();
        } catch (Exception e) {
            // Wrapping lets any failure of retrieve pass through beginDisplay's
            // ModelControlException signature.
            throw new ModelControlException(e);
        }
        // For example, three databases give a size of 3, so tiles 0, 1 and 2 are shown.
        getPrimaryModel().setSize(dbModel.nbDatabases());
        resetTileIndex();
    }

    public boolean nextTile() throws ModelControlException {
        if (!super.nextTile()) return false;
        // The tile index doubles as the database index, and setDatabase also rewinds the server
        // list, so the nested view starts at this database's first server.
        dbModel.setDatabase(getTileIndex());
        setDisplayFieldValue(DBSTAT_DB_NAME, dbModel.getDatabaseName());
        setDisplayFieldValue(DBSTAT_DB_NB_RD, dbModel.getDatabaseRDCounter());
        return true;
    }
}
