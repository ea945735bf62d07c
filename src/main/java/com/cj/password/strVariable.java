/*
 * Declares to the JSP translator a String scripting variable named by the tag's id attribute,
 * usable after the tag ends. When no id is given, no variable is declared.
 */
package com.cj.password;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class strVariable extends TagExtraInfo {
    public VariableInfo[] getVariableInfo(TagData data) {
        String vName = data.getAttributeString("id");
        if (vName == null) return null;
        VariableInfo vi = new VariableInfo(
            vName,
            "java.lang.String",
            true,
            VariableInfo.AT_END);
        return new VariableInfo[] {vi};
    }
}
