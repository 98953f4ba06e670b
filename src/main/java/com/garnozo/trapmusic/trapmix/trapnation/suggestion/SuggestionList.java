/*
 * Maps the toplevel XML root to a list of SuggestionItem entries. The inline list means
 * CompleteSuggestion elements sit directly under the root with no wrapper element, and strict
 * false makes Simple XML skip any elements it cannot map.
 */
package com.garnozo.trapmusic.trapmix.trapnation.suggestion;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "toplevel", strict = false)
public class SuggestionList {
    @ElementList(inline = true)
    public ArrayList<SuggestionItem> suggestions;

    public ArrayList<SuggestionItem> getSuggestions() {
        return this.suggestions;
    }
}
