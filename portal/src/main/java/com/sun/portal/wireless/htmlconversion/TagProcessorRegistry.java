/*
 * Builds one shared lookup table when the class is initialized. The private constructor registers
 * each processor under every HTML tag name it supports and under its AML tag name, all in one
 * HashMap; afterwards getProcessor only reads that map. Because both kinds of key share the map
 * and a later put replaces an earlier one, registration order decides which processor owns a name
 * claimed twice.
 */
package com.sun.portal.wireless.htmlconversion;

import com.sun.portal.wireless.htmlconversion.processors.AmlBreakTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlCheckBoxTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlChoiceTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlFormResetTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlFormSubmitTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlFormTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlImageTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlInputTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlLinkTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlOptionTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlTableCellTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlTableRowTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlTableTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.AmlTextTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.HtmlButtonTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.HtmlIgnoreTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.HtmlInputTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.HtmlRadioTagProcessor;
import com.sun.portal.wireless.htmlconversion.processors.HtmlTitleTagProcessor;

import java.util.HashMap;

/**
 * The tag processors of the HTML to AML conversion, by the HTML tags they take and by the AML
 * tag they make. HTML tags no processor takes are left out, keeping what they hold.
 */
public class TagProcessorRegistry {

    /**
     * Eagerly created, so the same processor instances serve every conversion; values for a single
     * conversion belong in ParserState (see setProcessorAttribute).
     */
    private static TagProcessorRegistry instance = new TagProcessorRegistry();

    private HashMap processors = new HashMap();

    private TagProcessorRegistry() {
        // Order matters: for a name two processors claim, the one registered lower in this list is
        // returned, so moving a line can change which processor converts a tag.
        register(new AmlTextTagProcessor());
        register(new AmlBreakTagProcessor());
        register(new AmlLinkTagProcessor());
        register(new AmlImageTagProcessor());
        register(new AmlTableTagProcessor());
        register(new AmlTableRowTagProcessor());
        register(new AmlTableCellTagProcessor());
        register(new AmlFormTagProcessor());
        register(new AmlInputTagProcessor());
        register(new AmlCheckBoxTagProcessor());
        register(new AmlFormSubmitTagProcessor());
        register(new AmlFormResetTagProcessor());
        register(new AmlChoiceTagProcessor());
        register(new AmlOptionTagProcessor());
        register(new HtmlInputTagProcessor());
        register(new HtmlRadioTagProcessor());
        register(new HtmlButtonTagProcessor());
        register(new HtmlIgnoreTagProcessor());
        register(new HtmlTitleTagProcessor());
    }

    private void register(TagProcessor p) {
        String[] tags = p.getSupportedTags();
        for (int i = 0; i < tags.length; i++) {
            processors.put(tags[i], p);
        }
        // A processor with a null AML tag is found only through its HTML tags, and no null key
        // enters the map.
        if (p.getAmlTag() != null) {
            processors.put(p.getAmlTag(), p);
        }
    }

    public static TagProcessorRegistry getInstance() {
        return instance;
    }

    /** The processor of that HTML tag (lower case) or AML tag; null when there is none. */
    public TagProcessor getProcessor(String tag) {
        // Exact, case-sensitive match; no case folding is done here, so callers must pass names as
        // registered.
        return (TagProcessor) processors.get(tag);
    }
}
