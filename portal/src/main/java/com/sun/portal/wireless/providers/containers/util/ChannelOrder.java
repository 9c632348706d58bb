package com.sun.portal.wireless.providers.containers.util;

import com.sun.portal.providers.context.ContainerProviderContext;
import com.sun.portal.providers.context.ProviderContextException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The order of a wireless container's channels: by their row in the container's collection
 * property channelsRow (channel: row number; row 1 for a channel it doesn't list), channels of
 * the same row in the order given. A channel is movable as the container's channelsIsMovable
 * says, else as its defaultChannelIsMovable says (true when unset).
 */
public class ChannelOrder {

    public static final String CHANNELS_ROW = "channelsRow";
    public static final String CHANNELS_IS_MOVABLE = "channelsIsMovable";
    public static final String DEFAULT_CHANNEL_IS_MOVABLE = "defaultChannelIsMovable";

    /** The channels in their order, only the movable ones when onlyMovable. */
    public static List order(List channels, String container, ContainerProviderContext cpc,
                             boolean onlyMovable) {
        final Map rows = map(cpc, container, CHANNELS_ROW);
        List ordered = new ArrayList(channels);
        Collections.sort(ordered, new Comparator() {
            public int compare(Object a, Object b) {
                return row(rows, (String) a) - row(rows, (String) b);
            }
        });
        if (onlyMovable) {
            Map movable = map(cpc, container, CHANNELS_IS_MOVABLE);
            boolean defaultMovable = true;
            try {
                defaultMovable = cpc.getBooleanProperty(container, DEFAULT_CHANNEL_IS_MOVABLE);
            } catch (ProviderContextException e) {
            }
            for (int i = ordered.size() - 1; i >= 0; i--) {
                Object m = movable.get(ordered.get(i));
                if (!(m instanceof Boolean ? ((Boolean) m).booleanValue() : defaultMovable)) {
                    ordered.remove(i);
                }
            }
        }
        return ordered;
    }

    private static int row(Map rows, String channel) {
        try {
            return Integer.parseInt(String.valueOf(rows.get(channel)).trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Map map(ContainerProviderContext cpc, String container, String key) {
        try {
            if (cpc.existsCollectionProperty(container, key)) {
                return cpc.getCollectionProperty(container, key);
            }
        } catch (ProviderContextException e) {
        }
        return Collections.EMPTY_MAP;
    }
}
