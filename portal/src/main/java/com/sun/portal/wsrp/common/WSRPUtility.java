package com.sun.portal.wsrp.common;

import com.sun.portal.wsrp.common.stubs.NamedString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts between WSRP form parameters (NamedString, one per value) and parameter maps
 * (String to String[]).
 */
public class WSRPUtility {

    /** The values of a name, in the order given; a null array gives an empty map. */
    public static Map convertFromNamedString(NamedString[] namedStrings) {
        Map lists = new HashMap();
        for (int i = 0; namedStrings != null && i < namedStrings.length; i++) {
            List values = (List) lists.get(namedStrings[i].getName());
            if (values == null) {
                values = new ArrayList();
                lists.put(namedStrings[i].getName(), values);
            }
            values.add(namedStrings[i].getValue());
        }
        Map map = new HashMap();
        for (Iterator i = lists.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            map.put(e.getKey(), ((List) e.getValue()).toArray(new String[0]));
        }
        return map;
    }

    /** One NamedString per value of each parameter whose name is not in excluded. */
    public static NamedString[] convertToNamedStrings(Map parameters, List excluded) {
        List namedStrings = new ArrayList();
        for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            if (excluded != null && excluded.contains(e.getKey())) {
                continue;
            }
            Object value = e.getValue();
            String[] values = value instanceof String[] ? (String[]) value
                : new String[] {String.valueOf(value)};
            for (int j = 0; j < values.length; j++) {
                namedStrings.add(new NamedString((String) e.getKey(), values[j]));
            }
        }
        return (NamedString[]) namedStrings.toArray(new NamedString[0]);
    }
}
