/*
 * Tracks nested text styles on a stack kept in the parser state and turns the text gathered inside
 * them into AmlText elements. startTag pushes the current style merged with the tag's style and
 * may return a leading AmlBreak. endTag puts out any pending text in the current style, pops that
 * style and may return a following AmlBreak. Start and end calls must pair up for the stack to
 * stay in step.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.GenericHtmlParserCallback;
import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import org.w3c.dom.Element;

/**
 * Text, in the style of the text tags it stands in (see TextTag: b in h1 is both), as
 * &lt;AmlText text="..." bold="true" italic="true" underline="true" size="big|small"
 * align="..." valign="..." font="..." colour="..."/&gt;; a style's line breaks before and after it
 * as AmlBreak.
 */
public class AmlTextTagProcessor extends BaseTagProcessor {

    public static final String AML_TEXT = "AmlText";

    private static final String STATE_STYLES = "AmlTextStyles";

    private static String[] supportedTags;

    static {
        // Every style tag TextTag knows except the NOSTYLE one is handled here. The names are
        // copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw.
        List tags = new ArrayList(Arrays.asList(TextTag.getStyleTagNames()));
        tags.remove(TextTag.NOSTYLE.getTagName());
        supportedTags = (String[]) tags.toArray(new String[0]);
    }

    public String getAmlTag() {
        return AML_TEXT;
    }

    public String[] getSupportedTags() {
        return supportedTags;
    }

    public boolean canHaveChildren(ParserState state) {
        return false;
    }

    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        TextTag style = TextTag.getStyle(tagName);
        // A font tag gets a style built from its own face, color and size instead of the shared
        // FONT style.
        if (style == TextTag.FONT) {
            style = new TextTag((String) attributes.get("face"), (String) attributes.get("color"),
                                fontSize((String) attributes.get("size")));
        }
        // The pushed style merges the enclosing style with this tag's, so b inside i is both bold
        // and italic.
        styles(state).push(new TextTag(currentStyle(state), style));
        return style.hasLeadingLineBreak() ? AmlBreakTagProcessor.createAmlBreak(state) : null;
    }

    /** Puts out the text in the tag's style, and ends the style. */
    public Element endTag(String tagName, ParserState state) {
        // Text gathered since the last tag is put out before the pop, so it takes this tag's
        // style. It is appended to the output container directly because endTag's return value
        // carries the break.
        if (state.isTextAvailable()) {
            Element text = createAmlText(state.getText(), state);
            GenericHtmlParserCallback.appendChildToOutputContainer(state, text);
            state.setCurrentOutputTag(text);
        }
        state.clearText();
        Stack styles = styles(state);
        // An end with no matching start finds an empty stack and uses NOSTYLE instead of throwing
        // EmptyStackException.
        TextTag style = styles.isEmpty() ? TextTag.NOSTYLE : (TextTag) styles.pop();
        return style.hasFollowingLineBreak() ? AmlBreakTagProcessor.createAmlBreak(state) : null;
    }

    /** An AmlText of the text in the current style. */
    public static Element createAmlText(String text, ParserState state) {
        // Reads the top of the stack without popping, so text put out in endTag must be made
        // before the pop.
        TextTag style = currentStyle(state);
        Element e = state.getDocument().createElement(AML_TEXT);
        e.setAttribute("text", text);
        if (style.isBold()) {
            e.setAttribute("bold", "true");
        }
        if (style.isItalics()) {
            e.setAttribute("italic", "true");
        }
        if (style.isUnderlined()) {
            e.setAttribute("underline", "true");
        }
        // A normal size writes no size attribute; big or small is written through setAttribute,
        // which also skips a null size.
        if (!TextTag.TEXT_SIZE_NORMAL.equals(style.getTextSize())) {
            setAttribute(e, "size", style.getTextSize());
        }
        setAttribute(e, "align", style.getHalign());
        setAttribute(e, "valign", style.getValign());
        setAttribute(e, "font", style.getFont());
        setAttribute(e, "colour", style.getColour());
        return e;
    }

    /**
     * Outside any style tag the stack is empty and text gets NOSTYLE.
     */
    private static TextTag currentStyle(ParserState state) {
        Stack styles = styles(state);
        return styles.isEmpty() ? TextTag.NOSTYLE : (TextTag) styles.peek();
    }

    /**
     * The stack lives in the parser state under STATE_STYLES and is created on first use, so it
     * lasts across the tags of one parse while the processor keeps no fields.
     */
    private static Stack styles(ParserState state) {
        Stack styles = (Stack) state.getProcessorAttribute(STATE_STYLES);
        if (styles == null) {
            styles = new Stack();
            state.setProcessorAttribute(STATE_STYLES, styles);
        }
        return styles;
    }

    /** An HTML font size (1 to 7, or +n, -n) as a text size. */
    private static String fontSize(String size) {
        // A relative size counts only its sign: "+1" and "+4" both become big, "-2" small.
        if (size == null) {
            return null;
        } else if (size.startsWith("+")) {
            return TextTag.TEXT_SIZE_BIG;
        } else if (size.startsWith("-")) {
            return TextTag.TEXT_SIZE_SMALL;
        }
        try {
            // HTML's base font size is 3, so 5 gives big, 2 gives small and 3 gives normal; a
            // non-number such as "x" gives null, the same as no size.
            int n = Integer.parseInt(size.trim());
            return n > 3 ? TextTag.TEXT_SIZE_BIG : n < 3 ? TextTag.TEXT_SIZE_SMALL : TextTag.TEXT_SIZE_NORMAL;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
