/*
 * Describes how a text-bearing HTML tag is styled: bold, italic and underline flags, size,
 * alignment, colour, font, and whether line breaks come before or after it. The predefined
 * constants at the end are built with the private constructor, which registers each one in a
 * static map by tag name so getStyle can find it. Nested markup is modelled by the combining
 * constructor, which merges a parent and a child style without registering the result. The
 * three-argument constructor builds styles for the font tag from font attributes.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import java.util.HashMap;

/**
 * TextTag contains the configurable attributes for a text based HTML tag that needs to
 * be put into an XML <AmlText/> Tag.
 */
public class TextTag {

    // possible text sizes
    public static final String TEXT_SIZE_BIG = "big";
    public static final String TEXT_SIZE_NORMAL = "normal";
    public static final String TEXT_SIZE_SMALL = "small";

    // horizontal alignments
    public static final String HALIGN_LEFT = "left";
    public static final String HALIGN_RIGHT = "right";
    public static final String HALIGN_CENTER = "center";
    
    // strictly speaking, there is no 'default' horizontal alignment type
    // it is deduced from the style

    // vertical alignments
    public static final String VALIGN_TOP = "top";
    public static final String VALIGN_BOTTOM = "bottom";
    public static final String VALIGN_MIDDLE = "middle";

    // registers the style objects created by their HTML tag key
    private static HashMap styleRegistry = new HashMap();

    private String tagName;

    private boolean isBold;
    private boolean isItalics;
    private boolean isUnderlined;

    private String textSize;
    private String halign;
    private String valign;
    /**
     * colour and font are set only by the two public constructors, so every registered style
     * leaves them null.
     */
    private String colour;
    private String font;

    private boolean followingLineBreak;
    private boolean leadingLineBreak;

    // the style this one was derived from, if any
    private TextTag parent = null;

    
    
    /**
     * Creates a Style item
     */
    private TextTag(String tagName, boolean isBold, boolean isItalics, boolean isUnderlined,
                   String texSize, String halign, String valign, boolean followingLineBreak,
                   boolean leadingLineBreak) {
        this.tagName = tagName;
        this.isBold = isBold;
        this.isItalics = isItalics;
        this.isUnderlined = isUnderlined;
        this.textSize = texSize;
        this.halign = halign;
        this.valign = valign;
        this.followingLineBreak = followingLineBreak;
        this.leadingLineBreak = leadingLineBreak;

        // Every predefined constant is registered here, so getStyle("h1") returns H1. Styles made
        // by the public constructors are never registered.
        styleRegistry.put(tagName, this);
    }

    /**
     * Allows the creation of style that inherits characteristics from another.
     */
    public TextTag(TextTag parent, TextTag style) {
        // For example, H1 combined with EM gives the name "h1em", bold from H1 and italics from
        // EM. Its size is "big" from H1 because EM's size is null, and it has no line breaks
        // because those flags come from EM alone.
        tagName = parent.getTagName() + style.getTagName();

        // take logical OR from the parent and style for bold, italics and underlining
        isBold = parent.isBold() || style.isBold();
        isItalics = parent.isItalics() || style.isItalics();
        isUnderlined = parent.isUnderlined() || style.isUnderlined();

        // take the child style element
        leadingLineBreak = style.hasLeadingLineBreak();
        followingLineBreak = style.hasFollowingLineBreak();

        // for the items not expressed take the parent element
        textSize = style.getTextSize() == null ? parent.getTextSize() : style.getTextSize();
        halign = style.getHalign() == null ? parent.getHalign() : style.getHalign();
        valign = style.getValign() == null ? parent.getValign() : style.getValign();
        colour = style.getColour() == null ? parent.getColour() : style.getColour();
        font = style.getFont() == null ? parent.getFont() : style.getFont();

        this.parent = parent;
    }

    /**
     * Creates a style with only the FONT dimension tags present
     */
    public TextTag(String font, String colour, String textSize) {
        this.font = font;
        this.colour = colour;
        this.textSize = textSize;

        // The name is taken from the FONT constant, "font", while all flags stay false and both
        // alignments stay null. The style is not registered, so getStyle("font") still returns
        // FONT itself.
        tagName = FONT.getTagName();
    }
    
    public static TextTag getStyle(String tagName) {
        return (TextTag) styleRegistry.get(tagName);
    }
    
    public static String[] getStyleTagNames() {
        // Returns a new array of the registered names in HashMap iteration order, which is
        // unspecified.
        return (String[]) styleRegistry.keySet().toArray(new String[0]);
    }

    public String getTagName() {
        return tagName;
    }

    public String getColour() {
        return colour;
    }

    public String getFont() {
        return font;
    }

    public String getHalign() {
        return halign;
    }

    public boolean isBold() {
        return isBold;
    }
    public boolean isItalics() {
        return isItalics;
    }
    public boolean isUnderlined() {
        return isUnderlined;
    }
    public String getTextSize() {
        return textSize;
    }
    public String getValign() {
        return valign;
    }
    public boolean hasFollowingLineBreak() {
        return followingLineBreak;
    }
    public boolean hasLeadingLineBreak() {
        return leadingLineBreak;
    }
    public TextTag getParent() {
        return parent;
    }
    
    
    /*
     * Standard HTML tags that can be contained in AMLText tags
     */
    public static final TextTag NOSTYLE = new TextTag("NOSTYLE", false, false, false, TEXT_SIZE_NORMAL, null, null, false, false);
    /**
     * The headings set both line-break flags, as do blockquote, address, legend and caption, so
     * their text is separated from the text around it.
     */
    public static final TextTag H1 = new TextTag("h1", true, false, false, TEXT_SIZE_BIG, null, null, true, true);
    public static final TextTag H2 = new TextTag("h2", true, true, false, TEXT_SIZE_BIG, null, null, true, true);
    public static final TextTag H3 = new TextTag("h3", true, false, true, TEXT_SIZE_NORMAL, null, null, true, true);
    public static final TextTag H4 = new TextTag("h4", false, true, true, TEXT_SIZE_NORMAL, null, null, true, true);
    public static final TextTag H5 = new TextTag("h5", false, false, false, TEXT_SIZE_NORMAL, null, null, true, true);
    public static final TextTag H6 = new TextTag("h6", false, false, false, TEXT_SIZE_NORMAL, null, null, true, true);
    public static final TextTag PRE = new TextTag("pre", false, false, false, null, null, null, false, false);
    public static final TextTag BLOCKQUOTE = new TextTag("blockquote", false, false, false, null, null, null, true, true);
    public static final TextTag BDO = new TextTag("bdo", false, false, false, null, null, null, false, false);
    public static final TextTag EM = new TextTag("em", false, true, false, null, null, null, false, false);
    public static final TextTag STRONG = new TextTag("strong", true, false, false, null, null, null, false, false);
    public static final TextTag DFN = new TextTag("dfn", false, true, false, null, null, null, false, false);
    public static final TextTag CODE = new TextTag("code", false, false, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag SAMP = new TextTag("samp", false, false, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag KBD = new TextTag("kbd", false, false, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag VAR = new TextTag("var", false, true, false, null, null, null, false, false);
    public static final TextTag CITE = new TextTag("cite", false, true, false, null, null, null, false, false);
    public static final TextTag ABBR = new TextTag("abbr", false, false, false, null, null, null, false, false);
    public static final TextTag ACRONYM = new TextTag("acronym", false, true, false, null, null, null, false, false);
    public static final TextTag Q = new TextTag("q", false, false, false, null, null, null, false, false);
    public static final TextTag SUB = new TextTag("sub", false, true, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag SUP = new TextTag("sup", false, true, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag TT = new TextTag("tt", false, false, false, TEXT_SIZE_SMALL, null, null, false, false);
    public static final TextTag I = new TextTag("i", false, true, false, null, null, null, false, false);
    public static final TextTag B = new TextTag("b", true, false, false, null, null, null, false, false);
    public static final TextTag U = new TextTag("u", false, false, true, null, null, null, false, false);
    public static final TextTag BIG = new TextTag("big", false, false, false, TEXT_SIZE_BIG, null, null, false, false);
    public static final TextTag SMALL = new TextTag("small", false, false, false, TEXT_SIZE_SMALL, null, null, false, false);
    /**
     * CENTER is the only predefined style with a horizontal alignment, and no predefined style
     * sets a vertical alignment.
     */
    public static final TextTag CENTER = new TextTag("center", false, false, false, null, HALIGN_CENTER, null, false, false);
    public static final TextTag DT = new TextTag("dt", false, false, false, null, null, null, false, false);
    public static final TextTag DD = new TextTag("dd", false, true, false, null, null, null, false, false);
    /**
     * FONT sets no styling itself; font, colour and size come from the three-argument constructor.
     */
    public static final TextTag FONT = new TextTag("font", false, false, false, null, null, null, false, false);
    public static final TextTag ADDRESS = new TextTag("address", false, true, false, null, null, null, true, true);
    public static final TextTag LABEL = new TextTag("label", false, false, false, null, null,null, false, false);
    // OTHERS
    public static final TextTag LEGEND = new TextTag("legend", false, false, false, null, null, null, true, true);
    public static final TextTag CAPTION = new TextTag("caption", false, false, false, null, null, null, true, true);
    

}
