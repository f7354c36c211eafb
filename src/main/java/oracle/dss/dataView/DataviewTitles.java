package oracle.dss.dataView;

/**
 * A title, subtitle or footnote of a view.
 */
public class DataviewTitles
{
}
