/*
 * Maps one CompleteSuggestion XML element through Simple XML, taking the text from the data
 * attribute of its child element suggestion. For example, <CompleteSuggestion><suggestion
 * data="trap mix"/></CompleteSuggestion> gives the string trap mix.
 */
package com.garnozo.trapmusic.trapmix.trapnation.suggestion;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CompleteSuggestion")
public class SuggestionItem {
    @Attribute(name = "data")
    @Path("suggestion")
    private String suggestion;

    public String getSuggestion() {
        return this.suggestion;
    }
}
