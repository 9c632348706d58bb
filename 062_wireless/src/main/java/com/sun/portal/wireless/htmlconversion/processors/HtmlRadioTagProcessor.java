/*
 * Builds AML choice lists from HTML radio inputs. It has no supported tags of its own and is
 * reached through the input processor under the key "HtmlRadio". The first radio with a given name
 * creates a choice element, appends it to the output container and stores it in parser state under
 * a key built from that name. Later radios with the same name add options to that stored element.
 * getOptionText builds each option's label from nearby AmlText output and pending parser text.
 */
package com.sun.portal.wireless.htmlconversion.processors;

import com.sun.portal.wireless.htmlconversion.GenericHtmlParserCallback;
import com.sun.portal.wireless.htmlconversion.ParserState;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HtmlRadioTagProcessor extends BaseTagProcessor {
    
    public static final String HTML_RADIO = "HtmlRadio";
    
    private static final String[] supportedTags = {};
    private static final String STATE_AML_CHOICE_ELEMENT = HtmlRadioTagProcessor.HTML_RADIO + "ChoiceElement";
    
    public String getAmlTag() {
        return HTML_RADIO;
    }
    
    public String[] getSupportedTags() {
        return supportedTags;
    }
    
    public boolean canHaveChildren(ParserState state) {
        return true;
    }
    
    public Element startTag(String tagName, HashMap attributes, ParserState state) {
        String choiceName = (String) attributes.get(HtmlInputTagProcessor.ATTR_NAME);
        // String concatenation turns a missing name into a key ending in "null", so all unnamed
        // radios share one choice element.
        String stateKey = STATE_AML_CHOICE_ELEMENT + choiceName;
        
        boolean firstOption = false;
        Element amlChoice = (Element) state.getProcessorAttribute(stateKey);                
        if (amlChoice == null) {
            amlChoice = AmlChoiceTagProcessor.createAmlChoice(choiceName, false, false, state);
            GenericHtmlParserCallback.appendChildToOutputContainer(state, amlChoice);
            state.setProcessorAttribute(stateKey, amlChoice);
            firstOption = true;
        }
        
        String optionText = getOptionText(state, firstOption, amlChoice);        
        
        String value = (String) attributes.get(HtmlInputTagProcessor.ATTR_VALUE);
        boolean isSelected = attributes.keySet().contains(HtmlInputTagProcessor.ATTR_CHECKED);
        // A disabled radio still consumes label text through getOptionText but adds no option.
        boolean isHidden = attributes.keySet().contains(HtmlInputTagProcessor.ATTR_DISABLED);
        
        if (!isHidden) {                
            Element amlOption = AmlOptionTagProcessor.createAmlOption(value, isSelected, optionText, 
                                                                      state);
            amlChoice.appendChild(amlOption);
        }
        
        return null;
    }    
    
    /**
     * For the first option, a current AmlText output element supplies the label; it is moved into
     * the output container and the current output tag is rolled back. For later options, every
     * element after the choice in the container is removed, and the AmlText ones among them form
     * the label. For example, a container holding [choice, AmlText "Red"] yields "Red" and is left
     * as [choice]. Pending parser text is appended last in both cases.
     */
    private String getOptionText(ParserState state, boolean firstOption, Element amlChoice) {
        StringBuffer optionTextBuffer = new StringBuffer(); 
        
        if (firstOption) {
            Element currentElement = state.getCurrentOutputTag();
            if (currentElement.getTagName().equals("AmlText")) {
                optionTextBuffer.append(currentElement.getAttribute("text"));                
                GenericHtmlParserCallback.appendChildToOutputContainer(state, currentElement);
                state.rollbackCurrentOutputTag();
            }
        }
        else {
            boolean collectText = false;            
            NodeList children = state.getOutputContainerTag().getChildNodes();
            ArrayList elementsToRemove = new ArrayList();
            
            for (int i = 0; i < children.getLength(); i++) {
                // The cast requires every child node of the output container to be an Element.
                Element el = (Element) children.item(i);
                if (collectText) {
                    if (el.getTagName().equals("AmlText")) {
                        optionTextBuffer.append(el.getAttribute("text"));
                    }
                    elementsToRemove.add(el);
                }
                else if (el == amlChoice) {
                    collectText = true;
                }
            }
            
            // Removal waits until the scan ends because a DOM NodeList is live, and removing nodes
            // while indexing it would shift positions and skip nodes.
            for (int i = 0; i < elementsToRemove.size(); i++) {
                Element el = (Element) elementsToRemove.get(i);
                state.getOutputContainerTag().removeChild(el);                
            }
            
            // The current output tag is rolled back only when text was actually taken from the
            // container.
            if (optionTextBuffer.length() > 0) {                
                state.rollbackCurrentOutputTag();
            }
        }      
        
        if (state.isTextAvailable()) {
            optionTextBuffer.append(state.getText());
            state.clearText();
        }
        
        return optionTextBuffer.toString();
        
    }
}
