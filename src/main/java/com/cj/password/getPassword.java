/*
 * Builds a random string when the tag closes, either from digits only or from lowercase letters
 * and digits with each letter uppercased on a coin flip. The result is stored under the id
 * attribute in the chosen scope, or written to the page output when no id is set. The container
 * injects the page context and attributes, then calls doStartTag and doEndTag. After a successful
 * doEndTag the attribute fields return to their defaults, so a reused handler starts fresh.
 */
package com.cj.password;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 *  Custom tag that generates a random password.
 */
public class getPassword implements Tag {
    private PageContext pageContext;
    private Tag parent;
    private String id = null;
    private int length = 6;
    private boolean digits = false;
    private String scope = "page";
    /**
     * Static, so one SecureRandom serves every instance of the tag.
     */
    private static Random rand = new SecureRandom();

    /**
     * 36 characters, so the index computed below ranges from 0 to 35.
     */
    private static String Symbolic = "qwertyuiopzxcvbnmasdfghjkl1357924680";
    private static String Numeric = "1357924680";

    public void setId(String v) {
        id = v;
    }

    public String getId() {
        return id;
    }

    public void setLength(int v) {
        length = v;
    }

    public int getLength() {
        return length;
    }

    public void setDigits(boolean v) {
        digits = v;
    }

    public boolean getDigits() {
        return digits;
    }

    public void setScope(String v) {
        scope = v;
    }

    public String getScope() {
        return scope;
    }


    public int doStartTag() throws JspException {
        // The tag body is never evaluated; all the work happens in doEndTag.
        return (SKIP_BODY);
    }


    public int doEndTag() throws JspException {
        StringBuffer sb = new StringBuffer("");

        // Zero or negative lengths fail here, before any characters are drawn or written.
        if (length <= 0) {
            throw new JspException("Invalid password length:" + length);
        }

        if (digits) {
            int stringMax = Numeric.length();
            for (int i = 1; i <= length; ++i) {
                // nextDouble() is below 1, so the index runs from 0 to the last character
                sb.append(Numeric.charAt((int) (stringMax * rand.nextDouble())));
            }
        } else {
            int stringMax = Symbolic.length();
            for (int i = 1; i <= length; ++i) {
                // nextDouble() is below 1, so the index runs from 0 to the last character
                char ch = Symbolic.charAt((int) (stringMax * rand.nextDouble()));
                // Roughly half of the picks are uppercased; digits pass through toUpperCase
                // unchanged.
                if (rand.nextDouble() > 0.5) {
                    ch = Character.toUpperCase(ch);
                }
                sb.append(ch);
            }
        }

        // With an id set, the value is stored and nothing is printed; strVariable declares a
        // matching String variable.
        if (id != null) {
            pageContext.setAttribute(id, sb.toString(), getRealScope(scope));
        } else {
            try {
                pageContext.getOut().write(sb.toString());
            } catch (IOException ex) {
                throw new JspException("getPassword tag. " +
                        "IO Error: " + ex.getMessage());
            }
        }
        // Resets only the attribute fields; pageContext and parent keep their values.
        dropData();
        return (EVAL_PAGE);
    }


    public void release() {
        dropData();
    }

    private void dropData() {
        id = null;
        digits = false;
        scope = "page";
        length = 6;
    }


    public void setPageContext(PageContext p) {
        pageContext = p;
    }


    public void setParent(Tag t) {
        parent = t;
    }


    public Tag getParent() {
        return parent;
    }

    /**
     * Matching is case-sensitive, so "Session", null or any unknown name falls back to page scope.
     */
    private int getRealScope(String s) {
        if (s == null)
            return PageContext.PAGE_SCOPE;
        else if (s.equals("page"))
            return PageContext.PAGE_SCOPE;
        else if (s.equals("request"))
            return PageContext.REQUEST_SCOPE;
        else if (s.equals("session"))
            return PageContext.SESSION_SCOPE;
        else if (s.equals("application"))
            return PageContext.APPLICATION_SCOPE;
        else
            return PageContext.PAGE_SCOPE; // Default
    }


}
