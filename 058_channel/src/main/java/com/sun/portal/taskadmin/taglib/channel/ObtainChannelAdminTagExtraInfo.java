/*
 * Declares to the JSP container the scripting variables that ObtainChannelAdminTag makes
 * available: the name separator, five Short type codes and the base DN. Each variable is NESTED,
 * so it is visible only between the tag's start and end.
 */
package com.sun.portal.taskadmin.taglib.channel;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class ObtainChannelAdminTagExtraInfo extends TagExtraInfo {
        public VariableInfo[] getVariableInfo(TagData data) {
                VariableInfo[] vInfos = null;
                int serial = 0;

                // The array size must equal the number of entries below. serial advances once per
                // entry and ends at 7.
                vInfos = new VariableInfo[7];
                // Each name and class here must match a page attribute set in
                // ObtainChannelAdminTag.doStartTag.
                vInfos[serial++] =
                        new VariableInfo("CHANNEL_NAME_SEPARATOR",
                                "String", true, VariableInfo.NESTED);
                vInfos[serial++] =
                        new VariableInfo("STRING_DP", "Short", true,
                                VariableInfo.NESTED);
                vInfos[serial++] =
                        new VariableInfo("INTEGER_DP", "Short", true,
                                VariableInfo.NESTED);
                vInfos[serial++] =
                        new VariableInfo("BOOLEAN_DP", "Short", true,
                                VariableInfo.NESTED);
                vInfos[serial++] =
                        new VariableInfo("COLLECTION_DP", "Short", true,
                                VariableInfo.NESTED);
                vInfos[serial++] =
                        new VariableInfo("UNKNOWN_DP", "Short", true,
                                VariableInfo.NESTED);
                // The base DN is a String like the separator, while the five entries above are
                // Short codes.
                vInfos[serial++] =
                        new VariableInfo("baseDN", "String", true,
                                VariableInfo.NESTED);
                return (vInfos);
        }
}
