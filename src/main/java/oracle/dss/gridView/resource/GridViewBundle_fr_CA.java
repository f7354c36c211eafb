/*
 * Supplies French-Canadian text for the grid view, stored as key/value pairs keyed by English
 * identifiers. ListResourceBundle looks the pairs up through getContents, and callers fill the {0}
 * and {1} slots with java.text.MessageFormat.
 */
package oracle.dss.gridView.resource;

import java.util.ListResourceBundle;

public class GridViewBundle_fr_CA extends ListResourceBundle
{
 /**
  * Each row is {key, translated text}. In rows with a placeholder, a doubled apostrophe formats to
  * one apostrophe, because MessageFormat reads a single quote as the start of quoted text. Keys
  * must stay unique.
  */
 static final Object[][] resources = {

  {"Graphic Image", "{0} contient une image graphique"},
  {"Bar 1", "{0} et barre graphique"},
  {"Bar 2", "{0} contient une barre graphique"},
  {"horiz break", "{0} Cette rang\u00E9e est suivie d''un saut de page horizontal"},
  {"annotation 1", "{0} et annotation"},
  {"annotation 2", "{0} contient une annotation"},
  {"HeaderFormat", "Format d''en-t\u00EAte {0}"},
  {"ConditionalFormat", "Format conditionnel {0}"},
  {"SelectionFormat", "Format de s\u00E9lection {0}"},
  {"StoplightFormat", "Format de type Feu rouge {0}"},
  {"HeaderFormatPrefix", "Format d'en-t\u00EAte "},
  {"ConditionalFormatPrefix", "Format conditionnel "},
  {"SelectionFormatPrefix", "Format de s\u00E9lection "},
  {"StoplightFormatPrefix", "Format de type Feu rouge "},

  {"AnyDimension", "Tout {0}"},
  {"TOC", "Contenu"},
  {"TOContents", "Table des mati\u00E8res"},
  {"pageFrames", "Cette page utilise des cadres mais votre navigateur ne les prend pas en charge."},
  {"generator", "Oracle BI Beans Excel/HTML Generator 1.0"},
  {"Sheet", "Feuille{0}"},
  {"Unknown", "Inconnu"},
  {"Worksheet", "Feuille de calcul"},
  {"Crosstab", "Tableau crois\u00E9"},
  {"Table", "Table"},
  {"Graph", "Graphique"},
  
  {"fm_InvalidBoolean", "Entrez un ou une ''{0}'' ou ''{1}''"},
  {"fm_InvalidNumber", "Entrez un nombre. N'utilisez pas de symboles"},
  {"fm_InvalidDate", "Entrez une date dans le format jj-mmm-aaaa (exemple : 15-f\u00E9v-2003)."},

 };

  // override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so changing it changes later lookups.
    return resources;
  } 
}
