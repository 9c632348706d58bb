/*
 * Flattens the miner's nested map into table rows: for each portlet entry, one row for each user
 * entry under it, in the maps' own iteration order, with the user's set counted.
 */
package com.sun.portal.ubt.report.data.file.derived;

import com.sun.portal.ubt.report.data.file.raw.PortletActionsMiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The portlet table: one row per portlet and user, {portlet, user, number of actions},
 * grouped by portlet, from a PortletActionsMiner.
 */
public class PortletDataSource implements UBTDataSourceI {

    private final PortletActionsMiner miner;

    public PortletDataSource(PortletActionsMiner miner) {
        this.miner = miner;
    }

    public Object[][] getData() {
        List rows = new ArrayList();
        // The data must be a Map of portlet to a Map of user to a Set, else the casts throw
        // ClassCastException.
        Map portlets = (Map) miner.getData();
        for (Iterator p = portlets.entrySet().iterator(); p.hasNext();) {
            Map.Entry portlet = (Map.Entry) p.next();
            Map users = (Map) portlet.getValue();
            for (Iterator u = users.entrySet().iterator(); u.hasNext();) {
                Map.Entry user = (Map.Entry) u.next();
                rows.add(new Object[] {portlet.getKey(), user.getKey(),
                    Integer.valueOf(((Set) user.getValue()).size())});
            }
        }
        // No portlets give an empty array, not null.
        return (Object[][]) rows.toArray(new Object[rows.size()][]);
    }
}
