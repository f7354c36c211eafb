/*
 * Supplies the base display strings for the graph GUI bundle, pairing each resource key, such as
 * the style keys used by standard style entries, with the name shown to users.
 */
package oracle.dss.graph.gui.resource;

import java.util.ListResourceBundle;

public class GraphGUIBundleBase extends ListResourceBundle
{
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy; ListResourceBundle reads
		// these key-value pairs to build its lookup table.
		return resources;
	}
	/**
     * Our resource strings for GraphGUIBundleBase.
     */
     static final Object[][] resources =
     {
         { "DefaultStyle", "Default"},
         // --> Standard Styles
         { "CorporateStyle", "Executive"},
         { "ExecutiveStyle", "Executive"},
         { "FinancialStyle", "Financial"},
         { "ProjectionStyle", "Projection"},
         { "RegattaStyle", "Regatta"},		       
         { "AutumnStyle", "Autumn"},
         { "EarthStyle", "Earth"},
         { "BlackWhiteStyle", "Black And White"},
         { "AprilStyle", "April"},
         { "CometStyle", "Comet"},
         { "ConfettiStyle", "Confetti"},
         { "SouthwestStyle", "Southwest"},
         { "NauticalStyle", "Nautical"},
         { "TransparentStyle", "Transparent"},
         { "GlassStyle", "Glass"},
         { "CustomStyle", "Custom"}
    };
}
